/*
 * Turns a request Throwable into a localized message for BaseObserver.onError. HTTP status errors
 * are matched against the status constants below, and each status picks its own string resource.
 * Other failures are classified by exception type. Any unlisted status or exception type yields
 * the unknown-error string with the exception message filled in, and is also passed to
 * CrashManagerUtils for reporting; the listed cases are not reported.
 */
package com.norlenor.animalhusbandry.retrofit_rxjava;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.CrashManagerUtils;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

/**
 * 网络请求错误类型
 */
public class RxExceptionUtil {
    //- 请先登录 - 400
    private static final int NO_LOGIN = 400;
    //- 登录超时了 - 402
    private static final int LOGIN_TIMEOUT = 402;
    //- 请登录 - 408
    private static final int LOGIN_FAILED = 408;
    //- 该操作无使用权限！- 405
    private static final int URL_FORBIDDEN = 405;
    //- 需要授予权限 - 401
    private static final int UNAUTHORIZED = 401;
    //- 服务拒绝访问 - 403
    private static final int NO_SIGN = 403;
    //- 访问地址不存在 - 404
    private static final int NOT_FOUND = 404;
    //- 服务器当前繁忙 - 500
    private static final int INTERNAL_SERVER_ERROR = 500;
    //- 请求次数超过限制 - 410
    private static final int EXCEED_LIMIT_REQUEST = 410;
    //- 网关超时 - 504
    private static final int GATEWAY_TIMEOUT = 504;
    //- 您的访问太过频繁 - 600
    private static final int READ_LIMIT_LUA_ERROR = 600;

    /**
     * The checks run top to bottom, so the first matching branch decides. For example, an
     * HttpException with status 500 yields the server-busy string, while status 502 falls to the
     * default branch.
     */
    public static String handleException(Throwable e) {
        String errorMsg;
        if (e instanceof HttpException) {
            // Only the status code is read; the body of the HTTP error response is not inspected.
            int code = ((HttpException) e).code();
            switch (code) {
                case NO_LOGIN:
                    errorMsg = StringUtils.getString(R.string.please_log_in_first);
                    break;
                case LOGIN_TIMEOUT:
                    errorMsg = StringUtils.getString(R.string.login_timeout);
                    break;
                case LOGIN_FAILED:
                    errorMsg = StringUtils.getString(R.string.login_failure);
                    break;
                case URL_FORBIDDEN:
                    errorMsg = StringUtils.getString(R.string.operation_without_permission);
                    break;
                case UNAUTHORIZED:
                    errorMsg = StringUtils.getString(R.string.Temporary_absence_authority);
                    break;
                case NO_SIGN:
                    errorMsg = StringUtils.getString(R.string.service_denial_access);
                    break;
                case NOT_FOUND:
                    errorMsg = StringUtils.getString(R.string.access_address_does_not_exist);
                    break;
                case INTERNAL_SERVER_ERROR:
                    errorMsg = StringUtils.getString(R.string.server_is_busy_at_the_moment);
                    break;
                case EXCEED_LIMIT_REQUEST:
                    errorMsg = StringUtils.getString(R.string.number_of_requests_exceeded_the_limit);
                    break;
                case GATEWAY_TIMEOUT:
                    errorMsg = StringUtils.getString(R.string.gateway_timeout);
                    break;
                case READ_LIMIT_LUA_ERROR:
                    errorMsg = StringUtils.getString(R.string.your_visits_are_too_frequent);
                    break;
                // For example, status 418 gives the unknown-error text formatted with
                // e.getMessage() and also triggers a crash report, so every unlisted status is
                // reported.
                default:
                    errorMsg = StringUtils.getString(R.string.unknown_error, e.getMessage());
                    CrashManagerUtils.getInstance().onCrashThrowableInfo(e);
                    break;
            }
        } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
            errorMsg = StringUtils.getString(R.string.request_timed_out);
        } else if (e instanceof UnknownHostException) {
            errorMsg = StringUtils.getString(R.string.network_unavailable);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            errorMsg = StringUtils.getString(R.string.data_parsing_exception);
        } else if (e instanceof ConnectException) {
            errorMsg = StringUtils.getString(R.string.request_failure);
        } else if (e instanceof SSLHandshakeException) {
            errorMsg = StringUtils.getString(R.string.certificate_verification_failure);
        } else {
            errorMsg = StringUtils.getString(R.string.unknown_error, e.getMessage());
            CrashManagerUtils.getInstance().onCrashThrowableInfo(e);
        }
        return errorMsg;
    }


}
