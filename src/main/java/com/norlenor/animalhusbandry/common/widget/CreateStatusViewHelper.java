/*
 * Builds the loan-application status panel. createLoanStatusView clears a given LinearLayout and
 * fills it with an image and text lines, plus a button for some statuses, chosen by a uiStatus
 * code from 1 to 6. Callers take the shared instance from getInstance, register an
 * OnLoanStatusViewListener, then call createLoanStatusView. Button clicks report back through that
 * listener. onDestroyView drops the static instance, so the next getInstance builds a fresh helper
 * with no listener set. Views are created against the application context and sized in dp through
 * SizeUtils.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;

import java.text.DecimalFormat;

public class CreateStatusViewHelper {

    /**
     * Lazily created shared instance. It is reset to null by onDestroyView.
     */
    private static CreateStatusViewHelper createStatusViewHelper;
    /**
     * Formats the audited amount with no grouping and no trailing zeros, keeping up to 11 fraction
     * digits: 12.50 prints as "12.5" and 3.0 prints as "3".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * racing callers from each creating one.
     */
    public static CreateStatusViewHelper getInstance() {
        if (createStatusViewHelper == null) {
            synchronized (CreateStatusViewHelper.class) {
                if (createStatusViewHelper == null) {
                    createStatusViewHelper = new CreateStatusViewHelper();
                }
            }
        }
        return createStatusViewHelper;
    }


    /**
     * Clearing the static reference also discards the registered listener, which must be set again
     * on the instance the next getInstance returns.
     */
    public void onDestroyView() {
        if (createStatusViewHelper != null) {
            createStatusViewHelper = null;
        }
    }

    /**
     * uiStatus echoes the status that built the button. type is 1 for the button on the returned
     * status and 6 for the button on the submitted status.
     */
    public interface OnLoanStatusViewListener {
        void onViewClick(int uiStatus, int type);
    }

    private OnLoanStatusViewListener onLoanStatusViewListener;

    public void setOnLoanStatusViewListener(OnLoanStatusViewListener onLoanStatusViewListener) {
        this.onLoanStatusViewListener = onLoanStatusViewListener;
    }

    /**
     * Removing old children first makes repeated calls replace the panel instead of stacking onto
     * it. dataBean is read for statuses 2 to 5 and must be non-null then. A uiStatus outside 1 to
     * 6 leaves the layout empty.
     */
    public void createLoanStatusView(LinearLayout linearLayout, LoanRecordList dataBean, int uiStatus) {//uiStatus 1 审核中 2 通过 3 退回 4 拒绝 5 取消 6 提交成功
        if (linearLayout == null) {
            return;
        }
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        if (uiStatus == 1) {//贷款申请正在审核
            linearLayout.addView(createImageView(R.mipmap.loaning, 80, 10));
            linearLayout.addView(createTextView("贷款申请正在审核...", R.color.line_999999, 18, 2, 2));
            linearLayout.addView(createTextView("请保持电话畅通", R.color.login_text, 18, 20, 20));
        } else if (uiStatus == 2) {//贷款申请成功
            // Status 2 inflates a fixed detail layout below the success image and fills its text
            // views from dataBean.
            View layout = ViewUtils.layoutId2View(R.layout.include_loan_success);
            linearLayout.addView(createImageView(R.mipmap.loan_success, 80, 10));
            linearLayout.addView(layout);

            TextView LoanNumber = layout.findViewById(R.id.tvLoanNumber);
            TextView BankName = layout.findViewById(R.id.tvBankName);
            TextView tvLoanDKQX = layout.findViewById(R.id.tvLoanDKQX);
            TextView tvLoanHKFS = layout.findViewById(R.id.tvLoanHKFS);
            TextView tvtvLoanFKSj = layout.findViewById(R.id.tvLoanFKSj);

            //卡号只显示后4位
            String bankCardNumber = dataBean.getBankCardNumber();
            String cardNo;
            // Card masking keeps the last four digits: "123456789" shows as "(6789)". A number of
            // four or fewer characters is shown whole in brackets, and an empty one adds nothing
            // after the bank name.
            if (!TextUtils.isEmpty(bankCardNumber)) {
                if (bankCardNumber.length() <= 4) {
                    cardNo = "(" + bankCardNumber + ")";
                } else {
                    cardNo = "(" + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()) + ")";
                }
            } else {
                cardNo = "";
            }

            // SpanUtils applies the theme color only to the amount part, so an amount of 5.5
            // renders as the plain label followed by a colored "5.5万元".
            SpanUtils.with(LoanNumber).append("放款金额").append(decimalFormat.format(dataBean.getAuditedAmount()) + "万元")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_color)).create();
            BankName.setText(dataBean.getBankName() + cardNo);
            tvLoanDKQX.setText(dataBean.getAuditedTerm() + "个月");
            //只显示空格前的日期部分
            String paymentTime = dataBean.getPaymentTime();
            // Only the text before the first space is shown, so a date-and-time value displays
            // just its date. A value without a space shows whole, and an empty one leaves the view
            // untouched.
            if (!TextUtils.isEmpty(paymentTime)) {
                String[] split = paymentTime.split(" ");
                tvtvLoanFKSj.setText(split[0]);
            }
            tvLoanHKFS.setText(dataBean.getRepaymentTypeName());
        } else if (uiStatus == 3) {//贷款申请被退回
            linearLayout.addView(createImageView(R.mipmap.loan_reture, 80, 10));
            linearLayout.addView(createTextView("贷款申请被退回", R.color.line_999999, 18, 2, 2));
            linearLayout.addView(createTextView(dataBean.getRemark(), R.color.login_text, 18, 30, 20));
            TextView btn = createTextView("修改资料", R.color.white, 18, 20, 20);
            // New 200 by 46 dp params replace the ones from createTextView, so that method's
            // margins no longer apply to the button.
            btn.setLayoutParams(new FrameLayout.LayoutParams(SizeUtils.dp2px(200), SizeUtils.dp2px(46)));
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn.setGravity(Gravity.CENTER);
            btn.setBackground(ZhoDrawableUtils.getShapeDrawable(23, R.color.theme_color));
            // A click goes through OnMultiClickListener(250) and then to the registered listener,
            // if any, with type 1.
            btn.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    if (onLoanStatusViewListener != null) {
                        onLoanStatusViewListener.onViewClick(uiStatus, 1);
                    }
                }
            });
            linearLayout.addView(btn);
        } else if (uiStatus == 4) {//贷款申请被拒绝
            linearLayout.addView(createImageView(R.mipmap.loan_refuse, 80, 10));
            linearLayout.addView(createTextView("贷款拒绝", R.color.line_999999, 18, 2, 2));
            // The rejected status shows dataBean's remark as the explanation line.
            linearLayout.addView(createTextView(dataBean.getRemark(), R.color.login_text, 18, 30, 20));
        } else if (uiStatus == 5) {//贷款申请被取消
            linearLayout.addView(createImageView(R.mipmap.loan_cancel, 80, 10));
            linearLayout.addView(createTextView("贷款取消", R.color.line_999999, 18, 2, 2));
            linearLayout.addView(createTextView("您已经取消了贷款申请", R.color.login_text, 18, 26, 4));
            // The update time is appended exactly as dataBean supplies it.
            linearLayout.addView(createTextView("取消时间:" + dataBean.getUpdateTime(), R.color.line_999999, 18, 4, 4));
        } else if (uiStatus == 6) {//我的资料提交成功
            linearLayout.addView(createImageView(R.mipmap.loan_pass, 80, 0));
            linearLayout.addView(createTextView("贷款申请成功", R.color.line_999999, 18, 2, 45));
            TextView btn = createTextView("查看贷款记录", R.color.white, 18, 45, 20);
            btn.setLayoutParams(new FrameLayout.LayoutParams(SizeUtils.dp2px(200), SizeUtils.dp2px(46)));
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn.setGravity(Gravity.CENTER);
            btn.setBackground(ZhoDrawableUtils.getShapeDrawable(23, R.color.theme_color));
            // Same button styling as status 3, but the click reports type 6.
            btn.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    if (onLoanStatusViewListener != null) {
                        onLoanStatusViewListener.onViewClick(uiStatus, 6);
                    }
                }
            });
            linearLayout.addView(btn);
        }
    }

    /**
     * Builds a wrap-content image with its top and bottom margins converted from dp.
     */
    private ImageView createImageView(@DrawableRes int id, int top, int bottom) {
        ImageView imageView = new ImageView(Utils.getApp());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(top);
        layoutParams.bottomMargin = SizeUtils.dp2px(bottom);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(id);
        return imageView;
    }

    /**
     * Margins are converted from dp, with fixed 20 dp sides. setTextSize with a plain number reads
     * it as sp.
     */
    private TextView createTextView(String str, @ColorRes int color, int textSize, int top, int bottom) {
        TextView textView = new TextView(Utils.getApp());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = SizeUtils.dp2px(20);
        layoutParams.rightMargin = SizeUtils.dp2px(20);
        layoutParams.topMargin = SizeUtils.dp2px(top);
        layoutParams.bottomMargin = SizeUtils.dp2px(bottom);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(str);
        textView.setTextColor(ColorUtils.getColor(color));
        textView.setTextSize(textSize);
        return textView;
    }
}
