/*
 * Debug switch built on the SHOW_LOG constant. While it is false, isShowLog always returns false
 * and log writes nothing. Turning it on lets log pass messages to ZhoLogUtils.d and makes
 * isShowLog true for a user who has a token.
 */
package com.norlenor.animalhusbandry.tool;

import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;

/**
 * 调试日志开关：打开时列表显示序号并输出日志
 */
public class LoggingManager {

    /**
     * 发布版关闭
     */
    private static final boolean SHOW_LOG = false;
    private static LoggingManager instance;

    public static synchronized LoggingManager getInstance() {
        if (instance == null) {
            instance = new LoggingManager();
        }
        return instance;
    }

    /**
     * 已登录且调试开关打开时为 true
     */
    public static boolean isShowLog(UserDataBean user) {
        // The checks short-circuit from the left, so user is only looked at when SHOW_LOG is true.
        return SHOW_LOG && user != null && user.getToken() != null;
    }

    public void log(String msg) {
        if (SHOW_LOG) {
            ZhoLogUtils.d(msg);
        }
    }
}
