/*
 * Holds one OkHttp WebSocket to the address in wsUrl, passes each incoming text frame to a
 * registered callback, and retries after failures. setWsUrl must be called before connect, because
 * the request is built from wsUrl. A failure schedules a new connect on the main thread five
 * seconds later, and each new connect replaces the webSocket field. Once close sets the closed
 * flag, no further retries happen, because nothing resets the flag.
 */
package com.norlenor.animalhusbandry.common.websocket;

import android.os.Handler;
import android.os.Looper;

import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.BackendUrlInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketManager {
    private String wsUrl;

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    /**
     * OkHttp sends a ping every 30 seconds. When no pong comes back, the socket fails, which
     * reaches onFailure and so leads to a retry.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)  // 心跳包发送间隔
            .addInterceptor(new BackendUrlInterceptor())
            .build();

    private WebSocket webSocket;

    /**
     * Marked volatile because close writes it, while the main-thread retry task and OkHttp's
     * listener thread read it.
     */
    private volatile boolean closed;

    /**
     * Bound to the main looper, so each retry and the connect call it makes run on the main
     * thread.
     */
    private final Handler reconnectHandler = new Handler(Looper.getMainLooper());

    // 连接WebSocket
    public void connect() {
        Request request = new Request.Builder()
                .url(wsUrl)
                .build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                ZhoLogUtils.i("WebSocket连接已建立 " + wsUrl);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                ZhoLogUtils.i("WebSocket连接收到文本消息 " + text);
                // The callback is read on every message, so one set after connect still receives
                // later messages; with no callback set, the text is only logged.
                if (onMessageBlock != null) {
                    onMessageBlock.onNewMessage(webSocket, text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are only logged as hex and never reach the callback.
                ZhoLogUtils.i("WebSocket连接收到二进制消息 " + bytes.hex());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                ZhoLogUtils.i("WebSocket连接关闭中：" + code + "/" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // A clean close does not lead to a retry; only onFailure does.
                ZhoLogUtils.i("WebSocket连接已关闭：" + code + "/" + reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Each failure, including a failed retry, schedules one more attempt. Retries
                // therefore repeat every five seconds until a connection opens or close is called.
                ZhoLogUtils.i("WebSocket连接失败 " + t);
                // 连接失败后重连
                reconnect();
            }
        });
    }

    // 发送消息
    public void sendMessage(String message) {
        // Does nothing if connect has never been called.
        if (webSocket != null) {
            webSocket.send(message);
        }
    }

    // 断开WebSocket连接
    public void close() {
        // The flag is set before the pending callbacks are removed, so a failure that arrives
        // during close cannot schedule a new retry.
        closed = true;
        reconnectHandler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            // 1000 is the WebSocket protocol's normal-closure status code.
            webSocket.close(1000, "WebSocket连接正常关闭");
        }
        // Shuts down the client's dispatcher executor, so this manager cannot open new sockets
        // after close.
        client.dispatcher().executorService().shutdown();
    }

    // 重连逻辑
    private void reconnect() {
        // 在主线程延时后重新连接
        if (closed) {
            return;
        }
        reconnectHandler.postDelayed(() -> {
            // Checked again in case close ran during the five-second wait.
            if (closed) {
                return;
            }
            ZhoLogUtils.i("WebSocket连接重新连接");
            connect();
        }, 5000);  // 延时 5 秒后重新连接
    }

    // 定义 onMessageBlock 接口
    public interface onMessageBlock {
        /**
         * Invoked on OkHttp's listener thread, not on the main thread.
         */
        void onNewMessage(WebSocket webSocket, String newMessage);
    }

    // 定义 onMessageBlock 变量
    private onMessageBlock onMessageBlock;

    // setter 方法
    public void setOnMessageBlock(onMessageBlock onMessageBlock) {
        this.onMessageBlock = onMessageBlock;
    }
}
