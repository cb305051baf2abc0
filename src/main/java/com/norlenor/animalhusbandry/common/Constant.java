/*
 * Holds only compile-time constants: int result codes, string keys, page route names, and URL
 * fragments meant to be concatenated onto paths. None of them is computed at runtime, so each
 * value is inlined into the code that reads it.
 */
package com.norlenor.animalhusbandry.common;

public class Constant {
    /**
     * 广播相关
     */
    public static final String DOWNLOAD_SERVICE
            = "com.norlenor.animalhusbandry.tool.update.UpdateManager.ShowDialogReceiver";
    /**
     * 0xfe = 254. Together with QR_CONTENT (255), HEALTH_DEAL_BACK (250) and WARNING_SUCCESS (253)
     * these are distinct ints, so a new code in this range must avoid those values.
     */
    public static final int CHANGE_FARM_LIST = 0xfe;
    public static final int QR_CONTENT = 0xff;
    public static final int HEALTH_DEAL_BACK = 0xfa;
    public final static String JS_BASE_PATH = "file:///android_asset/animalAPP/index.html#";
    public final static String APP_NAME = "养殖场";
    public final static String APP_TYPE = "Android";
    public final static String RESET_MOBILE = "resetMobile";
    public final static String RESET_PASSWORD = "resetPassword";
    public final static String TAB = "tab0";
    public final static String WEBVIEW_TITLE = "webview_title";
    public static final String URL_PATH = "URL_PATH";
    public static final String PAGE_TAG = "page_Tag";
    public static final String VIDEO_NAME = "video_name";
    public final static String ADDHOUSE = "addHouse";
    public final static String MOVEHOUSE = "moveHouse";
    /**
     * CONTROL and WARNING_CONTROL differ only in case ("Control" vs "control"), and string
     * comparison is case-sensitive, so they are separate keys.
     */
    public final static String CONTROL = "Control";
    public final static String CONTROL_WARNING = "Control2";
    public final static String BREEDING = "Breeding";
    public final static String PREGNANCY = "Pregnancy";
    public final static String IMMUNITY = "Immunity";
    public final static String HOUSECONFIG = "HouseConfig";
    public final static String WARNING_CONTROL = "control";
    public final static String WARNING_BREEDING = "breeding";
    public final static String WARNING_PREGNANCY = "pregnancy";
    public final static String WARNING_ELIMINATED = "eliminated";
    public final static String WARNING_MOVEHOUSE = "movehouse";
    /**
     * Same text as DEATHANIMAL, so equals() between the two is true and they cannot be told apart
     * as keys.
     */
    public final static String WARNING_DEATHANIMAL = "deathAnimal";
    public final static String WARNING_IMMUNITY = "moveHouseDetail";
    public final static String SURVEILLANCE = "Surveillance";
    public final static String ACHIEVE = "achieve";
    public final static String HARMLESS = "Harmless";
    public final static String SLAUGHTERINSPECTION = "SlaughterInspection";
    public final static String ELIMINATED = "Eliminated";
    public final static String MYINSURANCE = "myinsurance";
    public final static String INSURANCEPROJECT = "insuranceProject";
    public final static String CLAIMSETTLEMENT = "claimSettlement";
    public final static String SLAUGHTERMANAGEMENT = "SlaughterManagement";
    public final static String PEOPLEDETAIL = "peopleDetail";
    public final static String FACILITYMANAGEMENT = "facilityManagement";
    public final static String DETAILEDINFORMATION = "detailedInformation";
    public final static String GUARANTEESLIP = "guaranteeslip";
    public final static String CLAIMHISTORY = "claimHistory";
    public final static String OVERVIEW = "overview";
    public final static String REVIEWDETAIL = "ReviewDetail";
    public final static String USERAGREEMENT = "userAgreement";
    public final static String PRIVACY_AGREEMENT = "userAgreementcopy";
    public final static String DEATHANIMAL = "deathAnimal";
    public final static String VIDEO_PLAY = "video_play";
    public final static String PEOPLEMANAGEMENT = "peopleManagement";
    public final static String LABELREGISTRATION = "labelRegistration";
    public final static String INFO = "&info=";
    public final static String SUB_TITLE_URL = "SUB_TITLE_URL";
    public final static String LETTER_TITLE = "LETTER_TITLE";
    public final static String IS_SHOW_SUB_URL = "IS_SHOW_SUB_URL";
    public final static String URL_JUST = "URL_JUST";
    public final static int WARNING_SUCCESS = 0xfd;
    /**
     * 0x2AFA = 11002, well apart from the 0xfa–0xff block above, so it cannot collide with those
     * codes.
     */
    public final static int REQ_QR_CODE = 0x2AFA;
    public final static String NOMDETAILS = "nomdetails";
    public final static String FOWLSTATISTICS = "fowlStatistics";
    public final static String TAB3 = "tab3";
    public final static String SAVE_EAR_LIST = "save_ear_list";
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    /**
     * Starts with '?', so it must come before INFO and INSURE, which start with '&'; e.g.
     * "overview" + ADD_TOKEN + "t" + INFO + "x" gives "overview?token=t&info=x".
     */
    public final static String ADD_TOKEN = "?token=";
    /**
     * A JPEG data-URI header: appending a base64 payload "abc=" gives
     * "data:image/jpeg;base64,abc=".
     */
    public final static String BASE64_PREFIX = "data:image/jpeg;base64,";
    public final static String INSURE = "&insure=1";
    public final static String NEW_SUB_TITLE = "NEW_SUB_TITLE";
    /**
     * 100 × 1024 = 102,400 bytes, and the L suffix makes it a long so it compares directly with
     * long sizes such as File.length() results.
     */
    public static final long PIC_SIZE_LIMIT = 100 * 1024L;
}
