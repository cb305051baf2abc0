/*
 * Holds only static final constants, namely string keys and type values plus one disk-cache size
 * in bytes, so nothing here is computed at runtime.
 */
package com.norlenor.animalhusbandry.common;

public class AppConstants {
    /*SP文件存放数据的关键字*/
    //用户第一次启动
    public static final String IS_USER_FIRST = "is_user_first";
    public static final String DEATH_GUIDE = "death_guide";
    public static final String HEALTH_GUIDE = "health_guide";
    public static final String IS_DATA_FARM_LIST = "is_data_farm_list";
    /**
     * 80 × 1024 × 1024 = 83,886,080 bytes (80 MiB), well inside int range.
     */
    public static final int DISK_MAX_CACHE_SIZE = 80 * 1024 * 1024;
    public static final String USER_LOGIN_INFO = "user_login_info";
    public static final String GET_SMS_ANIMAL_APP = "animal_app";
    public static final String GET_SMS_LOGIN = "login";
    public static final String GET_SMS_RESET_PWD = "resetPassword";
    //版本更新信息临时存储
    public static final String VERSION_UPDATE_INFO = "version_update_info";
    public static final String USER_INSURED = "user_insured";
}
