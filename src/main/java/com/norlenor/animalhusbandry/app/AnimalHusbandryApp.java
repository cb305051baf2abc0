/*
 * Sets up process-wide state when the app starts. The static block sets list refresh defaults.
 * onCreate then sets up the utility library, the static app reference and flag, crash handling,
 * push when allowed, and one shared WebView. Work tied to the main process (the preference store,
 * logging, the photo picker and the thread pool) runs only when the current process name equals
 * the app process name. Logging and the picker are moved onto a worker thread. Other classes read
 * this state through static getters, while the selected farm and the has-farm flag are instance
 * fields that callers set directly.
 */
package com.norlenor.animalhusbandry.app;

import android.os.Looper;
import android.os.StrictMode;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ProcessUtils;
import com.taldavio.convenientlog.CLog;
import com.taldavio.utils.DataKeeperUtils;
import com.taldavio.utils.ThreadPool;
import com.norlenor.animalhusbandry.common.CrashHandler;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.widget.GreyClassicsHeader;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.tool.PackageUtil;
import com.norlenor.animalhusbandry.view.GlideImagesLoader;
import com.norlenor.animalhusbandry.view.GlidePauseOnScrollListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Application entry point that holds process-wide singletons; static fields are set in onCreate
 * and stay null until then.
 */
public class AnimalHusbandryApp extends MultiDexApplication {

    private static AnimalHusbandryApp app;
    private static boolean blueFlag;
    private static DataKeeperUtils sDataKeeperUtils;
    /**
     * destroyWebView acts only on the WebView passed to it, so this field keeps pointing at the
     * same object after that call.
     */
    private static WebView mWebView;
    /**
     * 当前选中的养殖场
     */
    private FarmInfo mFarmBean = new FarmInfo();
    /**
     * 当前用户是否已有养殖场
     */
    private boolean isUserHaveFarm;

    static {
        // Every list's refresh header and footer (no layout holds one). Without a footer,
        // finishLoadMoreWithNoMoreData and setNoMoreData call each other until the stack runs out.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new GreyClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化 utilcode（其清单中的 FileProvider 通常负责，此构建不合并库清单）
        com.blankj.utilcode.util.Utils.init(this);

        // Set first so getApp() returns this instance to anything the rest of onCreate starts.
        setApp(this);
        setFlag(true);

        // Both names are taken from the current context; a null current name counts as a non-main
        // process and skips the store and background setup.
        String packageName = PackageUtil.getAppProcessName(this);
        String processName = ProcessUtils.getCurrentProcessName();
        // Only the main process builds the preference store and starts background setup; other
        // processes leave getDataKeeper() returning null.
        if (processName != null && processName.equals(packageName)) {
            // Every caller of getDataKeeper shares this one store under this file name.
            sDataKeeperUtils = new DataKeeperUtils(this, "prefers_electr_config");
            initApp();
        }
//        处理log
        CrashHandler mCrashHandler = CrashHandler.getInstance();
        // Installed in every process, including secondary ones, because it sits outside the
        // process-name check.
        mCrashHandler.init(getApplicationContext());

        // 已同意隐私政策时，启动即初始化第三方服务
        if (UserInfoUtils.gutShowDialogIsFirst()) {
            // Push setup sits outside the process-name test, so it runs in every process once the
            // dialog check passes.
            onSetThirdPartyConfig();
        }

        //解决 64k 的问题
        MultiDex.install(this);
        // One shared WebView is created on the main thread for the whole process; getWebView()
        // returns null before this runs.
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside the same WebView instead of opening an outside browser, since
                // the method returns true.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Photo picker and log setup run on a separate thread, so they may not be done when onCreate
     * returns.
     */
    private void initApp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Looper.prepare gives this worker thread a message queue for setup code that
                // needs one; the loop itself is never started.
                Looper.prepare();
                CLog.init(false);
                initPhotoPick();
            }
        }).start();
        // Started on the calling thread right after the worker is launched, so it does not wait
        // for logging or the picker to finish.
        ThreadPool.startup();
    }

    private void initPhotoPick() {
        ThemeConfig themeConfig = ThemeConfig.CYAN;
        // The camera, crop limited to a square, preview and edit are all enabled, and the theme
        // and image loader chosen here apply to every later GalleryFinal use.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCamera(true)
                .setEnableCrop(true).setCropSquare(true).setEnablePreview(true).setEnableEdit(true).build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, new GlideImagesLoader(), themeConfig)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(new GlidePauseOnScrollListener(false, true))
                .build();
        // Runs on the worker thread, so code that opens the picker very early in startup can reach
        // GalleryFinal before this init has finished.
        GalleryFinal.init(coreConfig);

        // The policy is built and applied before detectFileUriExposure is called on the builder,
        // so the applied policy does not include that detection.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 同意隐私政策后初始化第三方服务（推送）
     */
    public void onSetThirdPartyConfig() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    public FarmInfo getFarmBean() {
        return mFarmBean;
    }

    /**
     * Only the field initializer creates a default FarmInfo, so passing null here makes
     * getFarmBean return null.
     */
    public void setFarmBean(FarmInfo farmBean) {
        this.mFarmBean = farmBean;
    }

    public boolean isUserHaveFarm() {
        return isUserHaveFarm;
    }

    public void setUserHaveFarm(boolean userHaveFarm) {
        isUserHaveFarm = userHaveFarm;
    }

    public static DataKeeperUtils getDataKeeper() {
        return sDataKeeperUtils;
    }

    public static AnimalHusbandryApp getApp() {
        return app;
    }

    public static void setApp(AnimalHusbandryApp app) {
        AnimalHusbandryApp.app = app;
    }

    /**
     * Process-wide flag; onCreate always sets it to true.
     */
    public static void setFlag(boolean flag) {
        blueFlag = flag;
    }

    public static boolean getFlag() {
        return blueFlag;
    }

    public static WebView getWebView() {
        return mWebView;
    }

    /**
     * 防止内存泄漏
     */
    public static void destroyWebView(WebView webView) {
        // A null argument does nothing.
        if (webView != null) {
            // Loads an empty page and clears history before destroy so the WebView lets go of its
            // current content.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
        }
    }
}
