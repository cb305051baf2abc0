/*
 * Builds Android views in code for loan, insurance-order, audit and livestock-count screens. Most
 * add methods create a TextView with dp margins and 10dp extra line spacing, then fill it through
 * SpanUtils with grey label runs followed by darker value runs; others build images, dividers,
 * clickable labels and LinearLayout containers. A lazily created shared instance keeps the Context
 * handed to view constructors and an optional listener that clickable views call with their
 * integer id. View builders must run after getInstance and before onDestroyView, which clears that
 * Context; the two container builders use the application context instead.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnLoadTvClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.InventoryCountBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.CattleInventoryBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * Holds no view state of its own: each call returns a fresh, detached view that the caller must
 * add to a parent.
 */
public class LoanNeedHelper {

    /**
     * Context passed to every TextView, ImageView and ShapeTextView constructor here; it is set
     * once by the constructor and nulled by onDestroyView.
     */
    private Context mContext;
    /**
     * Shared instance handed out by getInstance and dropped by onDestroyView, after which the next
     * getInstance builds a new one.
     */
    private static LoanNeedHelper loanNeedHelper;

    /**
     * Public, so callers may also build private instances; those do not share the listener or the
     * Context of the one returned by getInstance.
     */
    public LoanNeedHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Double-checked lazy creation: the context argument is used only when no instance exists yet,
     * so later calls return the instance bound to the first context until onDestroyView resets it.
     */
    public static LoanNeedHelper getInstance(Context context) {
        if (loanNeedHelper == null) {
            synchronized (LoanNeedHelper.class) {
                // Re-checked inside the lock so two threads that both passed the outer check still
                // create only one instance.
                if (loanNeedHelper == null)
                    loanNeedHelper = new LoanNeedHelper(context);
            }
        }
        return loanNeedHelper;
    }

    /**
     * 释放上下文并清除单例
     */
    public void onDestroyView() {
        // Clears this object's Context and the shared reference together. Any caller that still
        // holds this instance must not build views with it afterwards, because the constructors
        // would receive the cleared Context; the listener is also lost, since the next getInstance
        // returns a new object.
        if (loanNeedHelper != null) {
            mContext = null;
            loanNeedHelper = null;
        }
    }

    /**
     * Pattern without grouping separators, with up to eleven optional fraction digits: a loan
     * amount of 30.0 prints as 30 and 12.50 as 12.5, with no trailing zeros.
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    /**
     * Renders one line: the caller's caption in grey, then a tab, the amount in size 24 bold, and
     * the unit 万 in size 18, both in the confirm colour. For example, an amount of 12.5 shows as
     * the caption followed by 12.5万.
     */
    public View addOrderDetailAmountTextView(InsuredList3045Bean bean, String content) {
        TextView textView = new TextView(mContext);
        // WRAP_CONTENT is declared on ViewGroup, so the LinearLayout names yield the same values
        // inside FrameLayout params; the centre gravity takes effect when the parent is a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        // Aligns text inside the view, while the layout gravity above positions the view itself
        // within its parent.
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        // Adds 10dp in pixels between lines and keeps the multiplier at 1, which spreads out the
        // rows that appendLine creates in the spans.
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);

        // In SpanUtils each style call applies to the segment appended just before it, so every
        // colour or size call must follow its own append; create() then sets the styled result as
        // the view's text.
        SpanUtils.with(textView)
                .append(content)
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .append("\t" + decimalFormat.format(bean.getLoanAmount()))
                .setForegroundColor(ColorUtils.getColor(R.color.dialog_ear_upload_confirm))
                .setFontSize(24, true)
                .setBold()
                .append("万")
                .setForegroundColor(ColorUtils.getColor(R.color.dialog_ear_upload_confirm))
                .setFontSize(18, true)
                .create();
        return textView;
    }

    /**
     * Two rows, contact name and contact phone, each as a grey label, a tab and a dark value. The
     * top margin is 5dp rather than the usual 12dp.
     */
    public View addOrderDetailTextView(InsuredList3045Bean bean) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(5);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);

        // appendLine after the name ends the first row; the phone uses plain append, so the text
        // ends without a trailing line break.
        SpanUtils.with(textView)
                .append("联系人")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine("\t" + bean.getContactsName())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("联系电话")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .append("\t" + bean.getContactsPhone())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .create();
        return textView;
    }

    /**
     * 审核信息
     */
    public View addAuditInformationTextView(InsuredList3045Bean bean) {
        // Shows auditor and audit time, each guarded so that a null field prints as an empty
        // value. The labels end in a full-width colon, not the tab the other audit views use.
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(ColorUtils.getColor(R.color.login_text));

        // Both values are added with appendLine, so the text ends in a line break and therefore in
        // one empty row plus line spacing.
        SpanUtils.with(textView)
                .append("审核人：")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getAuditUser() == null ? "" : bean.getAuditUser())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("审核时间：")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getAuditTime() != null ? bean.getAuditTime() : "")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .create();
        return textView;
    }

    /**
     * 将日期时间字符串格式化为日期，解析失败时返回空串
     */
    public static String formatDate(String date) {
        //使用DateFormat类
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        // Input must start with a full date-and-time value in this pattern; a string holding only
        // the day part stops at the missing time and throws ParseException, which yields the empty
        // result.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays empty whenever parsing throws, so callers get "" instead of an exception.
        String format = "";
        try {
            // Parses with the date-time pattern and formats with the day-only pattern. Both
            // formatters use the default time zone, so the calendar day is kept and only the time
            // of day is dropped.
            format = dateFormat1.format(dateFormat2.parse(date));

        } catch (Exception e) {
            // The failure is only printed; the method still returns normally with the empty
            // string.
            e.printStackTrace();
        }
        return format;
    }


    /**
     * 审核信息
     */
    public View addAuditInformationPassTextView(InsuredList3045Bean bean) {
        // Four rows: auditor, audit time, loan term and payment date. It alone of the audit views
        // adds a 5dp bottom margin, and its last row uses append, so no line break trails the
        // text.
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);
        layoutParams.bottomMargin = SizeUtils.dp2px(5);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(ColorUtils.getColor(R.color.login_text));

        SpanUtils.with(textView)
                .append("审核人\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getAuditUser() == null ? "" : bean.getAuditUser())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("审核时间\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getAuditTime() == null ? "" : bean.getAuditTime())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))

                .append("放款期限\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getAuditedTerm() == null ? "" : bean.getAuditedTerm() + "个月")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))

                .append("放款时间\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .append(bean.getPaymentTime() != null ? formatDate(bean.getPaymentTime()) : "")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .create();
        return textView;
    }


    /**
     * Insurance order summary. Company name and order number put their values on the line below
     * their labels, because appendLine follows the label; the remaining fields use a label, a tab
     * and the value on one row. The phone row closes the text without a line break.
     */
    public View addInsuredOrderDetailTextView(InsuredList3045Bean bean) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(ColorUtils.getColor(R.color.login_text));

        // A confId of 0 selects the 政策性保险 label; any other value, negative ones included, selects
        // 商业性保险.
        String type = bean.getConfId() == 0 ? "政策性保险" : "商业性保险";
        SpanUtils.with(textView)
                .appendLine("投保公司")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getInsuranceCompanyName())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .appendLine("保险订单号")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine("" + bean.getOrderNo())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("保险类型\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(type)
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("投保品种\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getBreedNames())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("投保类别\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getTypeName())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))

                .append("投保数量\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(bean.getInsuredNum() + "头")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))

                .append("联系人")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine("\t" + bean.getPolicyholder())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))

                .append("联系电话\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .append(bean.getPhoneNo())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .create();
        return textView;
    }

    /**
     * 养殖户(场)地址
     */
    public LinearLayout addFarmUI(Activity activity, String veterinaryRegno) {
        // Goes through getInstance rather than this, so if the shared instance was cleared it is
        // recreated here with the activity. Height comes first in createLinearLayout: this row is
        // full width, wraps its height and is horizontal, since orientation 0 equals
        // LinearLayout.HORIZONTAL.
        LinearLayout inventoryDetailll = LoanNeedHelper.getInstance(activity)
                .createLinearLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, Gravity.LEFT, 0);
        // Label with margins left 12dp, top 10dp, right 0 and bottom 12dp; the 12dp left margin of
        // the value view gives the gap between label and value.
        inventoryDetailll.addView(addNormalTextView("养殖户(场)地址",
                ColorUtils.getColor(R.color.line_999999),
                SizeUtils.dp2px(12), SizeUtils.dp2px(10),
                0, SizeUtils.dp2px(12)));
        // The second argument is shown as the value, in the dark text colour, beside the label.
        inventoryDetailll.addView(addNormalTextView(veterinaryRegno,
                ColorUtils.getColor(R.color.login_text),
                SizeUtils.dp2px(12), SizeUtils.dp2px(10),
                SizeUtils.dp2px(12), SizeUtils.dp2px(12)));
        return inventoryDetailll;
    }

    /**
     * Single grey line of three livestock counts. There is no top margin, and the bottom margin is
     * set to 0; the text colour comes from the view because the Cattle overload of
     * setSpanUtilsText sets no span colours.
     */
    public View addCattleDetailTextView(CattleInventoryBean bean) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = SizeUtils.dp2px(0);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(ColorUtils.getColor(R.color.line_999999));
        setSpanUtilsText(textView, bean);
        return textView;
    }

    /**
     * Picks the audit layout by state. A state of 2 shows only auditor and time; any other state
     * adds a third row with the decision, labelled 退回原因 when isRefuse is true and 拒绝原因 when it is
     * false.
     */
    public View addReviewerInformationTextView(InsuredList3045Bean bean, int state, boolean isRefuse) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        // For example, state 2 uses the two-row overload whatever isRefuse is; state 3 with
        // isRefuse false shows 拒绝原因 followed by the decision.
        if (state == 2) {
            setSpanUtilsText(textView, bean);
        } else {
            setSpanUtilsText(textView, bean, isRefuse ? "退回原因" : "拒绝原因");
        }
        return textView;
    }

    /**
     * Chosen over the InsuredList3045Bean overloads by argument type. It appends the insured,
     * live-count and health-warning numbers on one line, separated by three tabs each, for example
     * 投保数量10头, then tabs, then 实时盘点9头.
     */
    private void setSpanUtilsText(TextView textView, CattleInventoryBean bean) {
        SpanUtils.with(textView)
                .append("投保数量" + bean.getInsuredSize() + "头\t\t\t")
                .append("实时盘点" + bean.getInventorySize() + "头\t\t\t")
                .append("健康预警" + bean.getHealthSize() + "头")
                .create();
    }

    /**
     * Same first two rows as the two-argument overload, plus a row labelled with s and followed by
     * a tab, showing the decision in the masking colour. Every segment sets size 16 explicitly.
     */
    private void setSpanUtilsText(TextView textView, InsuredList3045Bean bean, String s) {
        SpanUtils.with(textView)
                .append("审核人\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .setFontSize(16, true)
                .appendLine(bean.getAuditUser() == null ? "" : bean.getAuditUser())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("审核时间\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .setFontSize(16, true)
                .appendLine(bean.getAuditTime() != null ? bean.getAuditTime() : "")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append(s + "\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .setFontSize(16, true)
                .appendLine(bean.getDecision())
                .setForegroundColor(ColorUtils.getColor(R.color.color_Masking))
                .setFontSize(16, true)
                .create();
    }

    /**
     * The two-row audit form, auditor and audit time, used for state 2 and ending in a line break.
     */
    private void setSpanUtilsText(TextView textView, InsuredList3045Bean bean) {
        SpanUtils.with(textView)
                .append("审核人\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .setFontSize(16, true)
                .appendLine(bean.getAuditUser() == null ? "" : bean.getAuditUser())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("审核时间\t")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .setFontSize(16, true)
                .appendLine(bean.getAuditTime() != null ? bean.getAuditTime() : "")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .create();
    }

    /**
     * 资产盘点
     */
    public View addNumberStocksTextView(InventoryCountBean bean) {
        // No setTextSize call here: each span sets size 18 bold itself. A null live count prints
        // as 0, so a count of 35 shows 存栏数量, two tabs, 35 in the theme colour, then a tab and 头.
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(ColorUtils.getColor(R.color.login_text));

        SpanUtils.with(textView)
                .append("存栏数量\t\t")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(18, true)
                .setBold()
                .append(bean.getLiveCount() == null ? "0" : bean.getLiveCount())
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setFontSize(18, true)
                .setBold()
                .appendLine("\t头")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(18, true)
                .setBold()
                .create();
        return textView;
    }

    /**
     * Unlike most builders, margins arrive already in pixels and are applied as given, so callers
     * convert dp first, as addFarmUI does with dp2px. The layout params set no gravity, and the
     * text is plain with the caller's colour.
     */
    public View addNormalTextView(String info, int textColor, int left, int top, int right, int bottom) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(textColor);
        textView.setText(info);
        return textView;
    }


    /**
     * MATCH_PARENT width with centred text puts the number in the middle of the parent's width.
     * Only the number uses the colour argument; the 头 unit is always grey at size 16.
     */
    public View addInventoryTextView(String quantity, int color) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(ColorUtils.getColor(R.color.login_text));

        SpanUtils.with(textView)
                .append(quantity)
                .setForegroundColor(color)
                .setFontSize(24, true)
                .setBold()
                .append("头")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .setFontSize(16, true)
                .create();
        return textView;
    }

    /**
     * 牲畜统计
     */
    public View addTypeNumberTextView(String quantity) {
        // Has no margins and no base text size; both number and 头 use the same green, at sizes 24
        // bold and 18.
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(ColorUtils.getColor(R.color.login_text));

        SpanUtils.with(textView)
                .append(quantity)
                .setForegroundColor(ColorUtils.getColor(R.color.color_36BE98))
                .setFontSize(24, true)
                .setBold()
                .append("头")
                .setForegroundColor(ColorUtils.getColor(R.color.color_36BE98))
                .setFontSize(18, true)
                .create();
        return textView;
    }


    /**
     * Stored per instance and read when a click happens, so it may be set after views are built;
     * while it is null, clicks do nothing.
     */
    private OnLoadTvClickListener onLoadTvClickListener;

    public void setOnLoadTvClickListener(OnLoadTvClickListener onLoadTvClickListener) {
        this.onLoadTvClickListener = onLoadTvClickListener;
    }

    /**
     * Fills the parent in both directions, with a 20dp right margin, and draws the text
     * right-aligned and vertically centred. A click passes the given id to the listener.
     */
    public View addRightTextView(int id, String content, int color) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = SizeUtils.dp2px(20);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        textView.setTextSize(16);
        textView.setText(content);
        textView.setTextColor(color);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        textView.setOnClickListener(v -> {
            if (onLoadTvClickListener != null) {
                onLoadTvClickListener.onTvClickListener(id);
            }
        });
        return textView;
    }

    /**
     * Full form the other overloads delegate to. Margins are given in dp in top, bottom, left,
     * right order and converted here; width is used as given, so it must already be pixels or a
     * MATCH_PARENT or WRAP_CONTENT constant. The flag b draws fake bold via the paint.
     */
    public View addLoanRecordHistoryTextView(String content, int color, int top, int bottom, int left, int right, int width,
                                             int gravity, boolean b, int fontSize) {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(top);
        layoutParams.bottomMargin = SizeUtils.dp2px(bottom);
        layoutParams.rightMargin = SizeUtils.dp2px(right);
        layoutParams.leftMargin = SizeUtils.dp2px(left);

        textView.setLayoutParams(layoutParams);
        textView.setGravity(gravity);
        // Fake bold thickens strokes on the paint itself, so it works with fonts that have no bold
        // face.
        if (b)
            textView.getPaint().setFakeBoldText(true);
        textView.setTextSize(fontSize);
        textView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        textView.setTextColor(color);
        textView.setText(content);
        return textView;
    }

    public View addLoanRecordHistoryTextView(String content, int color, int top, int bottom, int left, int right, int width,
                                             int gravity) {
        // Keeps the caller's gravity, with plain weight and size 16.
        return addLoanRecordHistoryTextView(content, color, top, bottom, left, right, width, gravity, false, 16);
    }

    public View addLoanRecordHistoryTextView(String content, int color, int top, int bottom, int left, int right, int width) {
        // Left-aligned, plain weight, size 16.
        return addLoanRecordHistoryTextView(content, color, top, bottom, left, right, width, Gravity.LEFT, false, 16);
    }

    public View addLoanRecordHistoryTextView(String content, int color, int top, int bottom, int left, int right, int width,
                                             boolean b, int fontSize) {
        // Left-aligned, with the caller's bold flag and font size.
        return addLoanRecordHistoryTextView(content, color, top, bottom, left, right, width, Gravity.LEFT, b, fontSize);
    }

    /**
     * Full-width divider 1dp high: an empty TextView whose only visible part is its background
     * colour.
     */
    public View addLine() {
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(1));
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(ColorUtils.getColor(R.color.refuse_bg));
        return textView;
    }

    /**
     * Card-style container built from the application context, so it does not depend on mContext.
     * It is full width, wraps its height, centres children vertically and gets a white background
     * with 5dp corners and a 5dp shadow.
     */
    public ShapeLinearLayout createStatusLinearLayout(int mOrientation) {
        ShapeLinearLayout linearLayout = new ShapeLinearLayout(Utils.getApp());
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(mOrientation);
        // setMargins takes raw pixels, so these tens are not scaled to dp like the other sizes
        // here.
        linearLayoutParams.setMargins(10, 10, 10, 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        // intoBackground builds the configured shape and installs it as the view's background; the
        // settings before it have no effect without that call.
        linearLayout.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(5))
                .setShadowSize(SizeUtils.dp2px(5))
                .setShadowColor(ColorUtils.getColor(R.color.shadowColor))
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .intoBackground();
        return linearLayout;
    }

    /**
     * 获取单个订单的信息
     */
    public View addOrderTextView(String name, String time) {
        // Weight 1 lets this view take the leftover width of a horizontal LinearLayout. It shows
        // the name in bold on the first row and the application time on the second, with a null
        // time printed as empty.
        TextView orderTextView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);

        orderTextView.setLayoutParams(layoutParams);
        orderTextView.setGravity(Gravity.LEFT);
        orderTextView.setTextSize(18);
        orderTextView.setTextColor(ColorUtils.getColor(R.color.login_text));
        orderTextView.setLineSpacing(SizeUtils.dp2px(10), 1f);
        SpanUtils.with(orderTextView)
                .appendLine(name)
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(18, true)
                .setBold()
                .append("申请时间：")
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .setFontSize(18, true)
                .appendLine((time == null ? ("") : time))
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(18, true)
                .create();
        return orderTextView;
    }

    /**
     * Fixed 80 by 60 dp image. The top padding is 8dp, but the right padding of 15 is in raw
     * pixels.
     */
    public View addOrderImg(int drawableId) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                SizeUtils.dp2px(80), SizeUtils.dp2px(60));
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(drawableId);
        imageView.setPadding(0, SizeUtils.dp2px(8), 15, 0);
        return imageView;
    }

    /**
     * 20dp square with no drawable set; the caller supplies the image after creation.
     */
    public ImageView addLoadingImg() {
        ImageView imageView = new ImageView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                SizeUtils.dp2px(20),
                SizeUtils.dp2px(20));
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0, 0, 15, 0);
        return imageView;
    }

    /**
     * 删除图片
     */
    public View addIdCarImg() {
        // Sets no layout params, so the parent's default params apply when the view is added.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.loan_cancel);
        imageView.setPadding(0, SizeUtils.dp2px(8), 0, 0);
        return imageView;
    }

    /**
     * Height comes before width here, and the LinearLayout.LayoutParams constructor gets them back
     * in width, height order. For example, addFarmUI passes WRAP_CONTENT then MATCH_PARENT to get
     * a full-width row. A weight of 0 takes no share of spare space.
     */
    public LinearLayout createLinearLayout(int mTopContentLayoutHeight,
                                           int mTopContentLayoutWidth,
                                           int mOrientation, int gravity,
                                           int weight) {
        LinearLayout contentLayout = new LinearLayout(Utils.getApp());
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                mTopContentLayoutWidth,
                mTopContentLayoutHeight, weight);
        contentLayout.setGravity(gravity);
        contentLayout.setOrientation(mOrientation);
        contentLayout.setLayoutParams(contentLayoutParams);
        return contentLayout;
    }

    /**
     * Same as the five-argument form, plus margins that are applied as raw pixels with no dp
     * conversion.
     */
    public LinearLayout createLinearLayout(int mTopContentLayoutHeight,
                                           int mTopContentLayoutWidth,
                                           int mOrientation, int gravity,
                                           int weight,
                                           int left, int top, int right, int bottom) {
        LinearLayout contentLayout = new LinearLayout(Utils.getApp());
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                mTopContentLayoutWidth,
                mTopContentLayoutHeight, weight);
        contentLayoutParams.leftMargin = left;
        contentLayoutParams.topMargin = top;
        contentLayoutParams.rightMargin = right;
        contentLayoutParams.bottomMargin = bottom;
        contentLayout.setGravity(gravity);
        contentLayout.setOrientation(mOrientation);
        contentLayout.setLayoutParams(contentLayoutParams);
        return contentLayout;
    }

    /**
     * Clickable label with an optional icon drawn above its text and 8dp by 4dp padding. The id is
     * both the value passed to the listener on click and a style switch: 1 leaves the default
     * background, and any other value gets a rounded outlined shape. B draws the text in fake
     * bold.
     */
    public View addImgTv(String name, int img_id, int id, int color, int color_bg,
                         int color_tv, int left, int top, int right, int bottom, boolean B, int weight) {
        ShapeTextView shapeTextView = new ShapeTextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight);

        shapeTextView.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(4), SizeUtils.dp2px(8), SizeUtils.dp2px(4));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        layoutParams.rightMargin = right;
        layoutParams.bottomMargin = bottom;

        layoutParams.rightMargin = SizeUtils.dp2px(8);
        shapeTextView.setLayoutParams(layoutParams);
        // An img_id of 0 means no icon; any other value is loaded as a drawable resource.
        if (img_id != 0) {
            Drawable drawable = ResourceUtils.getDrawable(img_id);
            // setCompoundDrawables draws only within a drawable's bounds, so the bounds are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shapeTextView.setCompoundDrawables(null, drawable, null, null);
        }
        shapeTextView.setTextSize(14);
        shapeTextView.setTextColor(color_tv);
        shapeTextView.setText(name);
        shapeTextView.setTextColor(color_tv);
        if (B)
            shapeTextView.getPaint().setFakeBoldText(true);
        // For example, id 2 gets a fill of color, a 1dp stroke of color_bg and 10dp corners, while
        // id 1 keeps the view's default background.
        if (1 != id) {
            shapeTextView.getShapeDrawableBuilder().setSolidColor(color)
                    .setStrokeColor(color_bg)
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setRadius(SizeUtils.dp2px(10))
                    .intoBackground();
        }
        // The listener is looked up at click time, so views built before setOnLoadTvClickListener
        // still report their id.
        shapeTextView.setOnClickListener(v -> {
            if (onLoadTvClickListener != null) {
                onLoadTvClickListener.onTvClickListener(id);
            }
        });
        return shapeTextView;
    }

    public View addImgTv(String name, int img_id, int id, int color, int color_bg,
                         int color_tv, int left, int top, int right, int bottom, int weight) {
        // Not bold, with the caller's margins and weight.
        return addImgTv(name, img_id, id, color, color_bg,
                color_tv, left, top, right, bottom, false, weight);
    }


    public View addImgTv(String name, int img_id, int id, int color, int color_bg,
                         int color_tv, int left, int top, int right, int bottom) {
        // Not bold and weight 0, so the view sizes to its content in a LinearLayout.
        return addImgTv(name, img_id, id, color, color_bg,
                color_tv, left, top, right, bottom, false, 0);
    }

    public View addImgTv(String name, int img_id, int id, int color, int color_bg, int color_tv) {
        // Zero margin arguments, not bold, weight 0.
        return addImgTv(name, img_id, id, color, color_bg, color_tv, 0, 0, 0, 0, false, 0);
    }

    public View addImgTv(String name, int img_id, int id, int color, int color_bg, int color_tv, boolean B) {
        // Zero margin arguments with the caller's bold flag and weight 0.
        return addImgTv(name, img_id, id, color, color_bg, color_tv, 0, 0, 0, 0, B, 0);
    }

    public View addImgTv(String name, int img_id, int id, int color, int color_bg, int color_tv, boolean B, int weight) {
        // Zero margin arguments with the caller's bold flag and weight.
        return addImgTv(name, img_id, id, color, color_bg, color_tv, 0, 0, 0, 0, B, weight);
    }
}
