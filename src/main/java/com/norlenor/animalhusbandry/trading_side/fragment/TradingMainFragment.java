/*
 * Hosts the trading-side home page as a web page inside an X5 web view and bridges it to native
 * screens and to map navigation. The page URL carries the login token and a flag for one secondary
 * menu. The page calls native code through the methods exposed as "jsinterface", and native code
 * answers through onSendParamToJs and onSendDataToJs. Navigation starts from the page with a
 * destination; when no coordinates are given, the address is geocoded first, and then the user
 * picks an installed map app. Geocoding is set up only after the map privacy dialog is accepted,
 * and an address picked on another screen returns through EventBus and reaches the page as JSON.
 */
package com.norlenor.animalhusbandry.trading_side.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.location.GPSConvertUtils;
import com.norlenor.animalhusbandry.common.location.MapJudgmentUtils;
import com.norlenor.animalhusbandry.common.location.MapPrivacyRightUtils;
import com.norlenor.animalhusbandry.common.location.OnMapPrivacyRightsClickListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;
import com.norlenor.animalhusbandry.trading_side.activity.ShippingAddressActivity;
import com.norlenor.animalhusbandry.trading_side.dialog.NavigationDialog;
import com.norlenor.animalhusbandry.trading_side.model.NavigationInfo;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description：交易侧-首页
 * ---------------------------------------------------------<br>
 */
public class TradingMainFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener {

    private FrameLayout flHomeContent;
    private ZhoX5WebView mAgentWeb;
    private GeocodeSearch geoCoderSearch;
    /**
     * Shared destination record; both the geocode callback and the direct-coordinate path fill it
     * before goToNavigation reads it.
     */
    private NavigationInfo navigationInfo = new NavigationInfo();

    public static TradingMainFragment getInstance() {
        return new TradingMainFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.trading_main_fragment_layout;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        initToolbarWithMainDrawable(StringUtils.getString(R.string.main_home), R.color.white);
        // Alpha 1 out of 255, so the status bar is black that is almost fully transparent.
        BarUtils.setStatusBarColor(_mActivity, Color.argb(1, 0, 0, 0));
        flHomeContent = getView().findViewById(R.id.flHomeContent);
        initWebView();
    }

    private void initWebView() {
        // True when the menu config contains the given secondary entry; it is sent to the page as
        // secondBtn.
        boolean showStock = MenuConfigUtils.getInstance().onCheckSecondaryMenuExist("buyer_main", "in_sale_livestock_div");
        // The path sits after "#/", so the token and the flag belong to the hash route that the
        // page reads, not to the server request.
        String path = "dealHome?" + "token=" + UserInfoUtils.getUserLoginInfo().getToken() + "&secondBtn=" + showStock;
        String url = "https://h5.trade-portal.example/" + "#/" + path;
        mAgentWeb = X5WebViewUtils.getInstance().onCreateX5WebView(_mActivity, flHomeContent);
        mAgentWeb.loadUrl(url);
        // After this call, the page reaches the JsInterface methods below under the name
        // jsinterface.
        mAgentWeb.addJavascriptInterface(new JsInterface(), "jsinterface");
        // The privacy prompt decides whether geocoding gets set up at all.
        onShowPrivacyDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZhoLogUtils.d("TradingMainFragment  onResume");
        // Asks the page to reload its list on every resume, for example after returning from the
        // address screen.
        mAgentWeb.onSendParamToJs("refreshMainList");
    }

    /**
     * 初始化地理编码搜索
     */
    private void initGeocodeSearch() {
        try {
            // GeocodeSearch can throw AMapException on construction; in that case geoCoderSearch
            // stays null and only the stack trace is printed.
            geoCoderSearch = new GeocodeSearch(_mActivity);
            geoCoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only a success code with a non-empty address list is used, and the first match becomes
        // the destination; any other outcome ends here without a message.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                    !geocodeResult.getGeocodeAddressList().isEmpty()) {
                GeocodeAddress destination = geocodeResult.getGeocodeAddressList().get(0);
                if (destination != null) {
                    if (navigationInfo != null) {
                        navigationInfo.setDestination(destination.getFormatAddress());
                        navigationInfo.setStLatitude(destination.getLatLonPoint().getLatitude());
                        navigationInfo.setStLongitude(destination.getLatLonPoint().getLongitude());
                        goToNavigation();
                    }
                }
            }
        }
    }

    /**
     * No reverse geocoding is requested, so this callback has nothing to do.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 显示隐私提示
     */
    private void onShowPrivacyDialog() {
        MapPrivacyRightUtils.getInstance().onShowPrivacyDialog(_mActivity, new OnMapPrivacyRightsClickListener() {
            @Override
            public void onMapPrivacyAgree(boolean isAgree) {
                // Geocoding is set up only on agreement; refusing leaves geoCoderSearch unset.
                if (isAgree) {
                    initGeocodeSearch();
                }
            }
        });
    }

    @Override
    public boolean registerEventBus() {
        // Opts this fragment into EventBus so that the @Subscribe method below receives events.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MapPrivacyRightUtils.getInstance().onDestroyInstance();
    }

    private void goToNavigation() {
        // The picker shows only when at least one package from MAP_PACKAGES is installed;
        // otherwise a toast says no navigation app is installed.
        if (!MapJudgmentUtils.checkInstalledPackage(MapJudgmentUtils.MAP_PACKAGES).isEmpty()) {
            onShowNavigationDialog(navigationInfo);
        } else {
            ZhoRonToast.getInstance().showCenterText("手机未安装导航APP");
        }
    }

    private void onShowNavigationDialog(NavigationInfo miniAnimalBean) {
        NavigationDialog navigationDialog = new NavigationDialog();
        // The listener is attached after show(); the user's choice arrives later, through
        // onMapNavigation.
        navigationDialog.show(getChildFragmentManager(), "navigation");
        navigationDialog.setOnMapNavigationListener(new NavigationDialog.OnMapNavigationListener() {
            @Override
            public void onMapNavigation(int type) {
                if (1 == type) { //高德
                    Log.e("xy", "高德地图：Lat：" + miniAnimalBean.getStLatitude() + "---Lat:" + miniAnimalBean.getStLongitude());
                    MapJudgmentUtils.invokeAuToNaveMap(_mActivity, miniAnimalBean);
                } else if (2 == type) {//百度
                    // The pair returned by gcj02_To_Bd09 overwrites the coordinates of the shared
                    // NavigationInfo in place. Index 0 is stored as latitude and index 1 as
                    // longitude, so any later use of this object sees the converted values.
                    double[] lonLat = GPSConvertUtils.gcj02_To_Bd09(miniAnimalBean.getStLatitude(), miniAnimalBean.getStLongitude());
                    miniAnimalBean.setStLatitude(lonLat[0]);
                    miniAnimalBean.setStLongitude(lonLat[1]);
                    Log.e("xy", "百度地图：Lat：" + lonLat[0] + "---Lat:" + lonLat[1]);
                    MapJudgmentUtils.invokeBaiDuMap(_mActivity, miniAnimalBean);
                } else if (3 == type) {
                    Log.e("xy", "腾讯地图：Lat：" + miniAnimalBean.getStLatitude() + "---Lat:" + miniAnimalBean.getStLongitude());
                    MapJudgmentUtils.invokeQQMap(_mActivity, miniAnimalBean);
                }
            }
        });
    }

    class JsInterface {
        @JavascriptInterface
        public void showOutLogin() {
            UserInfoUtils.gotoLogin();
        }

        @JavascriptInterface
        public void filePageJustDetailsPage(String title, String name, String code) {
            // Opens the native web screen using the code, title and name that the page supplies.
            X5WebViewActivity.start(_mActivity, code, title, 14, name);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void jumpSelectAddressPage() {
            // Opens the address picker; the chosen address comes back through onEventMainThread,
            // not from this call.
            ShippingAddressActivity.start(_mActivity, true);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void onStartNavigation(String destination, String latitude, String longitude) {
            Log.e("xy", "address:" + destination + "--latitude:" + latitude + "--longitude:" + longitude);
            // Geocoding runs only when both strings are empty, using the destination text and an
            // empty city, and onGeocodeSearched carries the flow on from there. Otherwise both
            // strings are parsed as doubles and navigation starts at once.
            if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
                GeocodeQuery query = new GeocodeQuery(destination, "");
                geoCoderSearch.getFromLocationNameAsyn(query);
            } else {
                if (navigationInfo != null) {
                    navigationInfo.setDestination(destination);
                    navigationInfo.setStLatitude(Double.parseDouble(latitude));
                    navigationInfo.setStLongitude(Double.parseDouble(longitude));
                    goToNavigation();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the web view back to X5WebViewUtils for removal when the view is destroyed.
        X5WebViewUtils.getInstance().onRemoveWebView(mAgentWeb);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent<ShippingAddressBean> event) {
        if (event != null) {
            int eventCode = event.getEventCode();
            // Event code 204 carries the picked shipping address, which is turned into JSON with
            // Gson and sent to the page under selectAddress; events with other codes are ignored.
            if (eventCode == 204) {//选择地址
                ShippingAddressBean addressBean = event.getData();
                String jsonData = new Gson().toJson(addressBean);
                mAgentWeb.onSendDataToJs("selectAddress", jsonData);
            }
        }
    }

}
