/*
 * Assorted app helpers with no state of their own. Login flags and drafts live in SPUtils' default
 * store, beans as JSON through GsonUtils and flags as booleans. The login redirects clear user
 * info through UserInfoUtils before restarting at a login page. The rest are standalone checks and
 * conversions: input validation, a Luhn check for bank cards, view and dialog helpers, and turning
 * an image file into a Base64 JPEG string.
 */
package com.norlenor.animalhusbandry.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.bean.claim_settlement.ConfirmInsuranceUploadBean;
import com.norlenor.animalhusbandry.bean.tool.VersionBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.RegularUtil;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.ui.login.InputPhoneActivity;
import com.norlenor.animalhusbandry.ui.login.PwdActivity;
import com.norlenor.animalhusbandry.ui.login.VerificationActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 通用工具：登录信息、本地暂存、输入校验、图片转 base64
 */
public class Utils {

    /**
     * Keys in the default SPUtils store; renaming one leaves values saved under the old key
     * unread.
     */
    private static final String VERSION_INFO = "old_version_update_info";
    private static final String INSURED_INFO = "insured_info";
    private static final String HEALTH_GUIDE = "show_health_guide";
    /**
     * 图片转 base64 时长边的上限（像素）
     */
    private static final int MAX_PIC_SIZE = 1280;

    /**
     * 进程 id 对应的进程名，找不到时为 null
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager is handled like a null process list, and both lead to null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        // Linear scan over the running processes; the first entry with a matching pid wins.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    public static void putUserLoginInfo(UserDataBean data) {
        UserInfoUtils.putUserLoginInfo(data);
    }

    /**
     * 是否已登录（登录成功时写入 is_user_first）
     */
    public static boolean getUserIsFirst() {
        return SPUtils.getInstance().getBoolean("is_user_first", false);
    }

    public static void putUpdateVersionInfo(VersionBean data) {
        SPUtils.getInstance().put(VERSION_INFO, GsonUtils.toJson(data));
    }

    public static VersionBean getUpdateVersionInfo() {
        // Reads back what putUpdateVersionInfo stored as JSON, so both sides must use the same key
        // and class.
        return GsonUtils.fromJson(SPUtils.getInstance().getString(VERSION_INFO), VersionBean.class);
    }

    /**
     * 投保信息草稿
     */
    public static void putInsuredInfo(ConfirmInsuranceUploadBean data) {
        SPUtils.getInstance().put(INSURED_INFO, GsonUtils.toJson(data));
    }

    public static ConfirmInsuranceUploadBean getInsuredInfo() {
        return GsonUtils.fromJson(SPUtils.getInstance().getString(INSURED_INFO), ConfirmInsuranceUploadBean.class);
    }

    public static void clearInsurance() {
        SPUtils.getInstance().remove(INSURED_INFO);
    }

    public static boolean getHealthGuide() {
        return SPUtils.getInstance().getBoolean(HEALTH_GUIDE, false);
    }

    public static void putShowHealthGuide(boolean isShow) {
        SPUtils.getInstance().put(HEALTH_GUIDE, isShow);
    }

    /**
     * 清除登录信息后回到输入手机号登录
     */
    public static void gotoInputPhoneLogin(String phone) {
        gotoLoginPage(InputPhoneActivity.class, phone);
    }

    /**
     * 清除登录信息后回到验证码登录
     */
    public static void gotoSmsLogin(String phone) {
        gotoLoginPage(VerificationActivity.class, phone);
    }

    /**
     * 清除登录信息后回到密码登录
     */
    public static void gotoPwdLogin(String phone) {
        gotoLoginPage(PwdActivity.class, phone);
    }

    private static void gotoLoginPage(Class<? extends Activity> clazz, String phone) {
        // User info is cleared before the new page starts, so the login page never sees the old
        // session.
        UserInfoUtils.clear();
        Intent intent = new Intent(com.blankj.utilcode.util.Utils.getApp(), clazz);
        intent.putExtra("phone", phone);
        // NEW_TASK is needed because the intent is built on the application context; CLEAR_TASK
        // drops every page of the old task, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static boolean isMainThread() {
        // myLooper is null on a thread without a looper, which compares unequal and gives false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isMobilePhone(String phone) {
        return RegexUtils.isMobileSimple(phone);
    }

    public static boolean isNumeric(String str) {
        return UserInfoUtils.isNumeric(str);
    }

    /**
     * 名称只含中文、字母、数字时为 true
     */
    public static boolean checkChineseName(String name) {
        return RegularUtil.checkName(name);
    }

    /**
     * 含有特殊字符时为 true
     */
    public static boolean isSpecialChar(String str) {
        return !RegularUtil.containsSpecialSymbol(str);
    }

    /**
     * 奇数为 true（身份证第 17 位奇数为男）
     */
    public static boolean oddOrEven(int number) {
        // Java's % keeps the sign, so -3 % 2 is -1; comparing with != 0 still reports negative odd
        // numbers as odd.
        return number % 2 != 0;
    }

    /**
     * 银行卡号 Luhn 校验
     */
    public static boolean checkBankCard(String cardNo) {
        // Only 12 to 19 ASCII digits pass; null, spaces, dashes or other lengths return false
        // before the checksum.
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        // Walks from the rightmost digit and doubles every second one; a doubled digit over 9
        // loses 9, which equals adding its two digits (7 → 14 → 5).
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        // Example: "000000000018" counts 8 as is and doubles 1 to 2, so the sum is 10 and it
        // passes; "000000000017" sums to 9 and fails.
        return sum % 10 == 0;
    }

    /**
     * 以逗号连接
     */
    public static String listToString(List<String> list) {
        // Items are joined with a bare comma and no spaces: ["a","b"] gives "a,b", an empty list
        // gives "", and a null item appears as "null".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 显示圆角弹框，宽高单位 dp
     */
    public static AlertDialog showCornerDialog(Context context, View contentView, float width, float height) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(contentView).create();
        // show comes before setLayout because the dialog window is sized when it is shown, so a
        // size set earlier would be replaced.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // A fully transparent background lets the content view's own rounded shape show
            // instead of the dialog's default frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(SizeUtils.dp2px(width), SizeUtils.dp2px(height));
        }
        return dialog;
    }

    /**
     * 图片文件转 base64（JPEG），isCompress 时长边缩到 MAX_PIC_SIZE 以内；读不出图片时为 ""
     */
    public static String base64Pic(Activity activity, String path, boolean isCompress) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (isCompress) {
            // The first pass decodes only the bounds, filling outWidth and outHeight without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            // Doubles the sample size until the long side divided by it fits. A 4000 x 3000 image
            // tries 4000, then 2000, then 1000 ≤ 1280, so it is decoded with sample size 4 at
            // about 1000 x 750. If reading the bounds fails, outWidth and outHeight are -1 and the
            // loop does not run.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_PIC_SIZE) {
                sampleSize *= 2;
            }
            // Fresh options, so the second decode really loads pixels and sets only the sample
            // size.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap covers both a missing file and one that is not an image.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always JPEG, at quality 80 when compressing and 100 otherwise; NO_WRAP keeps the Base64
        // on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, isCompress ? 80 : 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
