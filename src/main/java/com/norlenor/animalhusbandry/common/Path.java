/*
 * Holds the app's shared string constants: the HTTP endpoint URLs it calls and the local folders
 * it writes to. Each endpoint is one of three base URLs with a relative route appended, so every
 * base must keep its trailing slash. Every URL field is a compile-time constant, so javac copies
 * its value into each class that uses it. The storage paths, by contrast, are built at runtime
 * from the external storage directory when this class is first initialized.
 */
package com.norlenor.animalhusbandry.common;

import android.os.Environment;

import java.io.File;

/**
 * Has only static constants and no instance state. Nothing here sends a request or creates a
 * folder, so callers build requests and make directories from these strings themselves.
 */
public class Path {
    //线上
    public final static String SERVER_BASIC_PATH = "https://203.0.113.10:8081/app-admin/";
    /**
     * Routes are appended exactly as written, with case and spelling kept, because the server
     * matches them literally. Changing a route string here changes the request path for every
     * caller after recompiling.
     */
    public final static String LOGIIN_PATH = SERVER_BASIC_PATH + "login";
    public final static String REGISTER_PATH = SERVER_BASIC_PATH + "register";
    public final static String FORGET_PWD_PATH = SERVER_BASIC_PATH + "forgetPwd";
    public final static String CHENGE_PASSWORD = SERVER_BASIC_PATH + "loginUpd";
    public final static String CHECK_CHECK_CODE_PATH = SERVER_BASIC_PATH + "forgetPwdCheckCode";
    public final static String CHECK_CHECK_CODE_REG_PATH = SERVER_BASIC_PATH + "registerCheckCode";
    public final static String DATA_CAR_HOST_SEARCH_PATH = SERVER_BASIC_PATH + "findCmsPeopleCarCount";
    public final static String GET_CHECK_CODE_PATH = SERVER_BASIC_PATH + "forgetPwdCode";
    public final static String GET_CHECK_CODE_REG_PATH = SERVER_BASIC_PATH + "registerCode";
    public final static String GET_INDEX_ORG_SELECT_PATH = SERVER_BASIC_PATH + "index/getIndexOrgSelect";
    public final static String SAVE_INDEX_ORG_SELECT_PATH = SERVER_BASIC_PATH + "index/saveIndexOrgSelect";
    public final static String GET_INDEX_MORE_INFO_PATH = SERVER_BASIC_PATH + "index/getIndexMoreInfo";
    public final static String GET_INDEX_SAFE_INFO_PATH = SERVER_BASIC_PATH + "index/getIndexSafeInfo";
    public final static String GET_CAR_NUM_PREFIX = SERVER_BASIC_PATH + "cms/cmscar/getCnoPrefix";//获取车牌前缀
    public final static String PRE_REGISTRATION_PATH = SERVER_BASIC_PATH + "Presave";
    public final static String IDEA_BACK = SERVER_BASIC_PATH + "personal/Feedback";
    public final static String GROUP_LABEL_BIND = SERVER_BASIC_PATH + "Business/BindingOfflineLable";
    public final static String GROUP_LABEL_CHECK = SERVER_BASIC_PATH + "cms/cmslabel/checkLabel";
    /**
     * This uses LOCATION_TRACE_BASIC_PATH, which is declared further down. The forward use
     * compiles and gives the full URL only because the reference is qualified with Path and that
     * base is a literal constant folded at compile time. If the base were ever computed at
     * runtime, this field would be set before it and would hold "null" followed by the route.
     */
    public final static String GET_CAR_TRACE = Path.LOCATION_TRACE_BASIC_PATH + "tlblblocus/getLabelLblocus";
    public final static String GET_UNBIND_CAR_INFO = SERVER_BASIC_PATH + "findPrecmsCar";
    /**
     * Uses the same location-trace base and forward reference as GET_CAR_TRACE, so the same
     * constant-folding condition applies.
     */
    public final static String GET_CAR_LAST_POSITION = Path.LOCATION_TRACE_BASIC_PATH + "tlblocation/getLabelLocation";
    public final static String UPDATE_CAR_OWNER_INFO = SERVER_BASIC_PATH + "UpdateUserList";
    public final static String UPDATE_CAR_INFO = SERVER_BASIC_PATH + "UpdateParCar";
    public final static String SEE_E_POLICY = SERVER_BASIC_PATH + "cms/PayOrderform/findElectronicWarranty";
    public final static String SEE_PAPER_POLICY = SERVER_BASIC_PATH + "cms/PayOrderform/findPaperWarranty";
    public final static String PRE_UPLOAD_CAR_INFO_PATH = SERVER_BASIC_PATH + "ParCarSave";
    public final static String CHECK_PHONE = SERVER_BASIC_PATH + "checkPhone";
    public final static String SEARCH_CAR_OWNER_NAME = SERVER_BASIC_PATH + "root/findSearchFor";
    public final static String GET_CAR_DETAIL_INFO = SERVER_BASIC_PATH + "findCarDetails";
    public final static String DELETE_CAR_INFO = SERVER_BASIC_PATH + "delParCar";
    public final static String PRE_CHECK_CAR_NUM_PATH = SERVER_BASIC_PATH + "cms/cmscar/checkCno";
    public final static String GET_CAR_BRAND = SERVER_BASIC_PATH + "cms/cmscar/findCarBrands";
    public final static String GET_CAR_TYPE = SERVER_BASIC_PATH + "cms/cmscar/findCarTypesinfo";
    public final static String GET_CAR_COLOR = SERVER_BASIC_PATH + "cms/cmscar/findCarColourinfo";
    public final static String GET_ID_CAR_INFO = SERVER_BASIC_PATH + "findPrecmsCarinfo";
    public final static String PRE_CHECK_IDCARD_PATH = SERVER_BASIC_PATH + "checkidcard";
    public final static String USER_CANCEL_ORDER = SERVER_BASIC_PATH + "cms/PayOrderform/cancelOrder";
    public final static String GET_POLICY_TYPE = SERVER_BASIC_PATH + "index/getCarInsuranceInfo";
    public final static String UPLOAD_PAPER_POLICY = SERVER_BASIC_PATH + "cms/PayOrderform/addPaperWarranty";
    public final static String GET_INSTALL_POINT = SERVER_BASIC_PATH + "personal/findMountingPoint";
    public final static String CHECK_LOW_EFFECT_USER = SERVER_BASIC_PATH + "cms/PayOrderform/checkPidDibaoInfo";
    public final static String GET_COUPON_INFO = SERVER_BASIC_PATH + "cms/cmscouponinfo/findCouponInfoPriceByCode";
    public final static String GET_CNO_STOCK = SERVER_BASIC_PATH + "personal/findGetCno";
    public final static String GET_LABEL_STOCK = SERVER_BASIC_PATH + "personal/findGetLabel";
    public final static String UPLOAD_USER_AVATER = SERVER_BASIC_PATH + "personal/Uploadtou";
    public final static String OFFLINE_CREATE_ELE_POLICY = SERVER_BASIC_PATH + "cms/PayOrderform/OfflinePolicy";
    public final static String GET_INSTALL_RECORD = SERVER_BASIC_PATH + "cms/PayOrderform/findAdminInstallation"; //获取车辆安装后续记录
    public final static String CREATE_UNPAYED_ORDER = SERVER_BASIC_PATH + "cms/PayOrderform/OnlinePolicyUndone";  //微信/支付宝未支付成功
    public final static String USE_FREE_PWD_PAY = SERVER_BASIC_PATH + "cms/PayOrderform/checkPasswordCode";//使用免密码支付
    public final static String GET_CAR_BIND_RECORD = SERVER_BASIC_PATH + "cms/PayOrderform/findBusinessUserId";//根据前台用户ID查找绑定或者申请记录
    public final static String GET_ALARM_INFO = SERVER_BASIC_PATH + "personal/findAlarmCar";
    public final static String GET_PHONE_LOCATION = SERVER_BASIC_PATH + "findPhoneArea";
    /**
     * This route and the next two already carry their own query string. Extra parameters must
     * therefore be joined with "&", not started with another "?".
     */
    public final static String SEARCH_CAR_DOWNLOAD = SERVER_BASIC_PATH + "servlet/showpage?eventID=32&&app_res=App_Demo";
    public final static String GET_ILLEGAL_TYPE = SERVER_BASIC_PATH + "servlet/showpage?eventID=34&&app_res=App_Demo";
    public final static String UPLOAD_ILLEGAL_INFO = SERVER_BASIC_PATH + "servlet/showpage?eventID=35&&app_res=App_Demo";
    public final static String UPLOAD_POINT_INFOS = SERVER_BASIC_PATH + "toolbox/UploadCheckpoints";
    public final static String GET_POINTS_INFO = SERVER_BASIC_PATH + "toolbox/findPoint";
    public final static String UPDATE_POINTS_INFO = SERVER_BASIC_PATH + "toolbox/UpdatePoint";
    public final static String GET_MANAGER_TOOLS = SERVER_BASIC_PATH + "root/findTool";
    public final static String CHECK_STATION_HAS = SERVER_BASIC_PATH + "toolbox/findEquipment";
    public final static String UPLOAD_STATION_INFO = SERVER_BASIC_PATH + "toolbox/saveEquipment";
    public final static String GET_STATION_PROBLEM = SERVER_BASIC_PATH + "toolbox/findEqnoMalfunction";
    public final static String UPLOAD_STATION_PROBLEM = SERVER_BASIC_PATH + "toolbox/UpdateEqnoMalfunction";
    public final static String GET_CONVINIENCE = SERVER_BASIC_PATH + "toolbox/findServicepoints";
    public final static String UPLOAD_CONVINIENCE_POINT = SERVER_BASIC_PATH + "toolbox/Servicepoints";
    public final static String UPDATE_CONVINIENCE_POINT = SERVER_BASIC_PATH + "toolbox/UpdateServicepoints";
    public final static String GET_STATION_LOCATION = SERVER_BASIC_PATH + "toolbox/FindEqnoLocationBelief";
    public final static String GET_ALARM_TAG_INFOS = SERVER_BASIC_PATH + "toolbox/TagSearch";
    public final static String GET_VERSION_INFO = SERVER_BASIC_PATH + "toolbox/findVersion";
    public final static String GET_BIND_RECORD_NUM = SERVER_BASIC_PATH + "cms/PayOrderform/findBusinessUserIdCount";
    public final static String DEVICE_UPDATE_PATH = SERVER_BASIC_PATH + "toolbox/findBluetoothUpgrade";
    public final static String CHECK_PAY_OK = SERVER_BASIC_PATH + "cms/PayOrderform/checkPayment"; //判断保险是否支付成功
    /**
     * Written out in full instead of built from SERVER_BASIC_PATH. Editing that base leaves this
     * download location unchanged, so both must be kept in step by hand.
     */
    public final static String APK_DOWNLOAD_URL = "https://203.0.113.10:8081/app-admin/APK/base.apk";
    public final static String NOTICE_PAY_OK = SERVER_BASIC_PATH + "cms/PayOrderform/PaymentNoticeSuccess";
    /**
     * A second base on a different port. Within this class it is used only by the five fields that
     * follow LOCATION_TRACE_BASIC_PATH.
     */
    public final static String PAY_BASIC_PATH = "https://203.0.113.10:8099/";
    /**
     * A third base that already ends inside a nested route. Routes appended to it, such as those
     * of GET_CAR_TRACE and GET_CAR_LAST_POSITION, must be relative to that deeper path.
     */
    public final static String LOCATION_TRACE_BASIC_PATH = "https://203.0.113.10:8083/tlb-provider/tlb/";
    /**
     * For example, this resolves to PAY_BASIC_PATH followed by "payCheck". PAY_BASIC_PATH is
     * declared just above and is a constant, so no forward-reference issue arises here.
     */
    public final static String GET_PAY_RESULT = PAY_BASIC_PATH + "payCheck";
    public final static String GET_XQ_PAY_INFO = PAY_BASIC_PATH + "puFaPay";
    public final static String H5_PAY_NOW = PAY_BASIC_PATH + "LocalH5Pay";
    public final static String SAO_MA_PAY_NOW = PAY_BASIC_PATH + "scanPay";
    public final static String CANCEL_PAY_PATH = PAY_BASIC_PATH + "payClose";      // 取消本地支付
    /**
     * Although it sits among the payment URLs, this one is built on SERVER_BASIC_PATH, so the
     * request goes to the main server base rather than PAY_BASIC_PATH.
     */
    public final static String GET_PAY_INFO = SERVER_BASIC_PATH + "cms/PayOrderform/PayImmediately";//支付
    /**
     * A plain name, not a URL or a directory; nothing in this class joins it to a path.
     */
    public static final String RECORD_LOG = "norlenor_log";
    /**
     * Not a compile-time constant: it is evaluated once, when Path is initialized. Reading a URL
     * constant from another class does not trigger that initialization, because those values are
     * inlined. It ends with a separator, so each folder constant below appends a name directly and
     * also ends with a separator, ready for a file name.
     */
    public static final String PROJECT_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator
            + "com.norlenor.animalhusbandry" + File.separator;
    /**
     * 录音文件保存的路径名
     */
    public static final String RECORD_FILE_PATH = PROJECT_FILE_PATH + "record" + File.separator;
    /**
     * 图片压缩后保存的临时路径（拍照或者从相册选择）
     */
    public static final String IMAGE_TEMP_FILE_PATH = PROJECT_FILE_PATH + "temp_image" + File.separator;
    /**
     * apk文件保存的临时路径
     */
    public static final String APK_FILE_PATH = PROJECT_FILE_PATH + "apk" + File.separator;
    /**
     * SharedPreferences配置文件的名字
     */
    public static final String PREFERS_CONFIG = "prefers_electr_config";
}
