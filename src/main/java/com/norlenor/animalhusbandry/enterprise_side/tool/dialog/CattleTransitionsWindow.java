/*
 * Shows a small popup under an anchor view with two text options and reports which one was tapped
 * through OnCattleTransitionsClickListener. The option labels depend on a show type from 1 to 4.
 * The constructor builds and shows the popup at once through CommonPopWindow, which is handed this
 * object as its view listener so getChildView can set labels and click handlers on the inflated
 * content. The first option reports false and the second true, and the popup closes only when a
 * listener is present.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;

public class CattleTransitionsWindow implements CommonPopWindow.ViewClickListener {
    private Context mContext;
    /**
     * Picks the label set in getChildView from the values 1, 2, 3 or 4; any other value keeps the
     * labels defined in the layout.
     */
    private int mShowType;
    private OnCattleTransitionsClickListener mOnCattleTransitionsClickListener;

    public CattleTransitionsWindow(Context context, int showType, View anchorView, OnCattleTransitionsClickListener onCattleTransitionsClickListener) {
        this.mContext = context;
        this.mShowType = showType;
        this.mOnCattleTransitionsClickListener = onCattleTransitionsClickListener;
        setCattleTransitionsPopup(anchorView);
    }

    private void setCattleTransitionsPopup(View anchorView) {
        // The popup wraps its content, dims the screen behind it to 0.6 alpha, closes on an
        // outside touch, and is placed below the anchor with a horizontal offset of -26dp.
        CommonPopWindow.newBuilder()
                .setView(R.layout.menagement_cattle_transitions_window)
                .setSize(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(mContext)
                .showAsDown(anchorView, -SizeUtils.dp2px(26), 0);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View contentView, int mLayoutResId) {
        // The layout id check limits the wiring to this popup's own layout.
        if (mLayoutResId == R.layout.menagement_cattle_transitions_window) {
            AppCompatTextView tvHandTransfer = contentView.findViewById(R.id.tvHandTransfer);
            AppCompatTextView tvTransitionRecord = contentView.findViewById(R.id.tvTransitionRecord);

            //显示成字筛格式
            if (1 == mShowType) {
                tvHandTransfer.setText(StringUtils.getString(R.string.camera_screening));
                tvTransitionRecord.setText(StringUtils.getString(R.string.processing_record));
            } else if (2 == mShowType) {//显示上栏格式
                tvHandTransfer.setText(StringUtils.getString(R.string.hand_transfer));
                tvTransitionRecord.setText(StringUtils.getString(R.string.transfer_record));
            } else if (3 == mShowType) {//显示饲喂格式
                tvHandTransfer.setText(StringUtils.getString(R.string.feed_allocation));
                tvTransitionRecord.setText(StringUtils.getString(R.string.manual_registration));
            } else if (4 == mShowType) {//防疫管理
                // Type 4 shares its second label with type 1; only the first label differs.
                tvHandTransfer.setText(StringUtils.getString(R.string.filter));
                tvTransitionRecord.setText(StringUtils.getString(R.string.processing_record));
            }

            tvHandTransfer.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View view) {
                    if (mOnCattleTransitionsClickListener != null) {
                        // false stands for the first option, whatever its label under the current
                        // show type; with a null listener the tap does nothing and the popup stays
                        // open.
                        mOnCattleTransitionsClickListener.onCattleTransitionsClick(false);
                        mPopupWindow.dismiss();
                    }
                }
            });

            tvTransitionRecord.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View view) {
                    if (mOnCattleTransitionsClickListener != null) {
                        // true stands for the second option; the same null-listener rule applies.
                        mOnCattleTransitionsClickListener.onCattleTransitionsClick(true);
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    public interface OnCattleTransitionsClickListener {
        void onCattleTransitionsClick(boolean isTransitionRecord);
    }
}
