/*
 * A BaseQuickAdapter over InsuredList3045Bean whose convert leaves each inflated row as it is. It
 * offers helpers for building rows: formatDate shortens a date-time string to its date, two
 * factories create horizontal LinearLayouts, and addShowTv builds a rounded, outlined
 * ShapeTextView. Each such view reports its (position, index) pair to the registered listener when
 * tapped. The isLoan flag is only stored and exposed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredList3045Bean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoanRecords3045ListAdapter extends BaseQuickAdapter<InsuredList3045Bean, BaseViewHolder> {
    private OnTextViewOnClickListener onTextViewOnClickListener;
    /**
     * Has no grouping, drops trailing zeros and keeps up to 11 fraction digits, so 12.50 formats
     * as "12.5" and 3.0 as "3".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    private boolean isLoan;

    public LoanRecords3045ListAdapter(List<InsuredList3045Bean> data) {
        super(R.layout.include_loan_underwriting_item_view, data);
    }

    public boolean isLoan() {
        return isLoan;
    }

    public void setLoan(boolean loan) {
        isLoan = loan;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" and returns only the "yyyy-MM-dd" part. Null or non-matching
     * input makes parse throw, and the catch then returns "". New formatter instances are created
     * on each call, so no SimpleDateFormat is shared between calls.
     */
    public static String formatDate(String dateString) {
        // 原始日期字符串的格式
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 目标日期字符串的格式
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 解析原始日期字符串
            Date date = originalFormat.parse(dateString);
            // 格式化日期为目标格式
            return targetFormat.format(date);
        } catch (Exception e) {
            // 处理解析异常
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds a centred horizontal row with FrameLayout params. The margins 20, 0, 20 and 10 are
     * raw pixels, not dp.
     */
    public LinearLayout createBottomLinearLayout() {
        LinearLayout valueView = new LinearLayout(Utils.getApp());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 0, 20, 10);
        valueView.setGravity( Gravity.CENTER);
        //底部横向布局
        valueView.setOrientation(LinearLayout.HORIZONTAL);
        valueView.setLayoutParams(params);
        return valueView;
    }

    /**
     * Builds a full-width horizontal row whose children are pushed to the right and centred
     * vertically.
     */
    public LinearLayout createLinearLayout() {
        LinearLayout valueView = new LinearLayout(Utils.getApp());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueView.setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueView.setOrientation(LinearLayout.HORIZONTAL);
        valueView.setLayoutParams(params);
        return valueView;
    }

    /**
     * position and index are not used in layout; they are only passed back to the listener when
     * the view is tapped. Text size 16 is in sp, and padding and margin are converted from dp.
     */
    public View addShowTv(String tvValue, int strokeColor, int textColor, int colorBackground, int position, int index) {
        // 动态布局
        ShapeTextView valueView = new ShapeTextView(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // 设置按钮的右方的外边距
        params.rightMargin = SizeUtils.dp2px(10);
        // 设置四周内边距
        valueView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(4),SizeUtils.dp2px(10), SizeUtils.dp2px(4));
        valueView.setLayoutParams(params);
        // 设置文字大小
        valueView.setTextSize(16);
        // 设置按钮的文本
        valueView.setText(tvValue);
        // Solid fill, 1dp stroke and 5dp corner radius are combined into one background drawable.
        valueView.getShapeDrawableBuilder()
                //设置底色
                .setSolidColor(colorBackground)
                //设置描边颜色
                .setStrokeColor(strokeColor)
                //设置描边线条粗细
                .setStrokeWidth(SizeUtils.dp2px(1))
                //设置圆角大小
                .setRadius(SizeUtils.dp2px(5))
                //显示效果
                .intoBackground();
        // 设置字体颜色
        valueView.setTextColor(textColor);
        // The listener is looked up at tap time, so one set after the view was built still
        // applies; while it is null, taps do nothing.
        valueView.setOnClickListener(v -> {
            if(onTextViewOnClickListener != null){
                onTextViewOnClickListener.tvOnClickListener(position, index);
            }
        });
        return valueView;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InsuredList3045Bean item) {

    }

    public void setOnTextViewOnClickListener(OnTextViewOnClickListener onTextViewOnClickListener) {
        this.onTextViewOnClickListener = onTextViewOnClickListener;
    }

    /**
     * positionIndex and index are the two values given to addShowTv for the tapped view.
     */
    public interface OnTextViewOnClickListener{
        void tvOnClickListener(int positionIndex, int index);
    }
}
