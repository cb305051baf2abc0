/*
 * Stores the signed-in user's data, the current farm, version update info and several one-time
 * flags as JSON or booleans through SPUtils, and reads them back. It also masks phone numbers and
 * email addresses, checks digit strings and reads the system language. User and farm reads return
 * empty beans instead of null, while getUpdateVersionInfo and onJsonToArray return whatever Gson
 * yields. clear wipes the preferences but carries loginPersonIsFarm over and resets the first-run
 * and dialog flags. gotoLogin builds on clear: it also closes the database, resets the app's farm
 * and leaves only the phone input screen open.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.db.DaoManager;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.AnimalBodyInfo;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserInfoUtils {

    /**
     * Sequence number passed to the push SDK with the alias set and delete calls.
     */
    public static final int JPUSH_VALUE = 1000251;


    /**
     * 存储用户登录信息
     * @param data
     */
    public static void putUserLoginInfo(UserDataBean data) {
        // A null bean leaves both the stored data and the push alias unchanged.
        if (data != null) {
            SPUtils.getInstance().put("user_login_info", GsonUtils.toJson(data));
            //设置别名
            JPushInterface.setAlias(Utils.getApp(), JPUSH_VALUE, data.getId());
        }
    }

    public static UserDataBean getUserLoginInfo() {
        String result = SPUtils.getInstance().getString("user_login_info");
        // Gson yields null for an empty or missing entry, and the fallback bean spares callers a
        // null check.
        UserDataBean userDataBean = GsonUtils.fromJson(result, UserDataBean.class);
        if (userDataBean != null) {
            return userDataBean;
        } else {
            return new UserDataBean();
        }
    }

    /**
     * 获取应用当前语言环境
     * 0:表示跟随系统
     * 1:表示中文
     * 2:表示英文
     * 3:表示西班牙文
     * @return
     */
    public static int getLanguageStatus() {
        Locale locale = LanguageUtils.getSystemLanguage();
        String language = locale.getLanguage();
        int languageStatus = 0;
        // Maps the system language code to the values listed in the Javadoc; any other language,
        // such as "fr", falls through to 0.
        switch (language) {
            case "zh":
                languageStatus = 1;
                break;
            case "en":
                languageStatus = 2;
                break;
            case "es":
                languageStatus = 3;
                break;
            default:
                languageStatus = 0;
                break;
        }
        return languageStatus;
    }

    /**
     * Reads the device locale, not an in-app setting, so the result follows the system settings.
     */
    public static boolean isEnglishLanguage(){
        Locale locale = LanguageUtils.getSystemLanguage();
        String language = locale.getLanguage();
        return TextUtils.equals("en",language);
    }

    public static boolean isChineseLanguage(){
        Locale locale = LanguageUtils.getSystemLanguage();
        String language = locale.getLanguage();
        return TextUtils.equals("zh",language);
    }

    /**
     * Stored under the generic key "data", which clear removes along with everything else.
     */
    public static void onSetFarmInfo(FarmInfo farmInfo){
        //缓存当前农场信息
        SPUtils.getInstance().put("data", GsonUtils.toJson(farmInfo));

    }

    public static FarmInfo getFarmInfo() {
        String data = SPUtils.getInstance().getString("data");
        // An empty entry skips parsing; both a missing entry and a failed parse give a blank
        // FarmInfo.
        if (!TextUtils.isEmpty(data)){
            FarmInfo farmInfo = GsonUtils.fromJson(data, FarmInfo.class);
            if (farmInfo != null) {
                return farmInfo;
            } else {
                return new FarmInfo();
            }
        } else {
            return new FarmInfo();
        }
    }

    /**
     * 加密手机号码
     *
     * @param str
     * @return
     */
    public static String mobileEncrypt(String str) {
        // Only 11-character input is masked and other lengths come back unchanged; the regex keeps
        // the first 3 and last 4 digits, so 12345678901 becomes 123****8901.
        if (!TextUtils.isEmpty(str) && str.length() == 11) {

            return str.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }

        return str;
    }

    /**
     * Applies the same mask without the length check, so it rewrites every 11-digit run found in
     * the string.
     */
    public static String hitMobile(String phone) {

        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String hideEmail(String email) {
        return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    /**
     * 存储版本更新信息
     * @param data
     */
    public static void putUpdateVersionInfo(VersionBean data) {
        SPUtils.getInstance().put("version_update_info", GsonUtils.toJson(data));
    }

    public static VersionBean getUpdateVersionInfo() {
        String result = SPUtils.getInstance().getString("version_update_info");
        // Returns null when nothing has been stored.
        VersionBean versionBean = GsonUtils.fromJson(result, VersionBean.class);
        return versionBean;
    }

    public static void putUserIsFirst(boolean isFirst) {
        SPUtils.getInstance().put("is_user_first_2300", isFirst);
    }

    public static boolean getUserIsFirst() {
        // Reports false until putUserIsFirst(true) has been called.
        return SPUtils.getInstance().getBoolean("is_user_first_2300", false);
    }


    public static void clear() {
        putUserLoginInfo(new UserDataBean());
        JPushInterface.deleteAlias(Utils.getApp(), JPUSH_VALUE);
        SPUtils.getInstance().remove("user_login_info");
        // Read before the wipe so that this role flag survives it and can be written back.
        boolean loginPersonIsFarm = SPUtils.getInstance().getBoolean("loginPersonIsFarm");
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("loginPersonIsFarm",loginPersonIsFarm);
        // After the wipe, skip and the first-user flag are false and the privacy dialog flag is
        // true.
        SPUtils.getInstance().put("skip",false);
        putUserIsFirst(false);
        putShowDialogIsFirst(true);
    }

    public static void gotoLogin() {
        // Preferences are cleared before the database closes; the login screen starts before the
        // other activities finish, so one activity stays open.
        clear();
        DaoManager.getInstance().onCloseDataBase();
        AnimalHusbandryApp.getApp().setFarmBean(new FarmInfo());
        ActivityUtils.startActivity(InputPhoneActivity.class);
        ActivityUtils.finishOtherActivities(InputPhoneActivity.class);
    }

    /**
     * 检验输入的字符是不是数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str){
        // matches() requires the whole string to be digits; "12a" gives false, and the empty
        // string also matches, so "" gives true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }


    /**
     * 设置是不是弹框
     * @param isFirst
     */
    public static void putShowDialogIsFirst(boolean isFirst) {
        SPUtils.getInstance().put("is_show_privacy_agreement_dialog", isFirst);
    }
    /**
     * Defaults to false when never written; clear sets it to true.
     */
    public static boolean gutShowDialogIsFirst() {
        return SPUtils.getInstance().getBoolean("is_show_privacy_agreement_dialog", false);
    }



    /**
     * 设置是否显示地图隐私协议弹框
     * @param isShow
     */
    public static void putShowMapPrivacyDialog(boolean isShow){
        SPUtils.getInstance().put("is_show_map_privacy_agreement_dialog",isShow);
    }

    public static boolean getShowMapPrivacyDialog(){
        // Defaults to false when never written.
        return SPUtils.getInstance().getBoolean("is_show_map_privacy_agreement_dialog",false);
    }



    /**
     * Json转数组
     * @param data : {[name=haha msg=jssj],[name=haha1 msg=jssj1]}
     * @return ,返回一个数组
     */
    public static List<AnimalBodyInfo> onJsonToArray(String data) {
        // The anonymous TypeToken subclass keeps the element type, so each array entry is parsed
        // as an AnimalBodyInfo.
        return GsonUtils.fromJson(data, new TypeToken<ArrayList<AnimalBodyInfo>>(){}.getType());
    }
}
