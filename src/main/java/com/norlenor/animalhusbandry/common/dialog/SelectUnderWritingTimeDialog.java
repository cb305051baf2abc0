/*
 * Lets the user pick an insurance start date and end date, each through a bottom time picker, and
 * returns both as yyyy-MM-dd strings. It uses the layout id, the initView and onViewClick hooks,
 * get() and mContext from BaseDialogView. Tapping a date field opens a new picker whose selection
 * is written straight into that field. Confirm checks that both fields have text, then dismisses
 * and passes the two strings to the listener.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cn.pickerview.builder.TimePickerBuilder;
import com.cn.pickerview.listener.OnTimeSelectListener;
import com.cn.pickerview.view.TimePickerView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.common.callback.OnSelectunderWritingTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;

import java.util.Date;

public class SelectUnderWritingTimeDialog extends BaseDialogView {

    private TextView tvTitleTxt, tvNegativeTxt, tvPositiveTxt, startTime, endTime;
    private OnSelectunderWritingTimeClickListener onSelectunderWritingTimeClickListener;
    /**
     * The activity is needed so the picker can attach to the activity's content view as its decor
     * view.
     */
    private Activity mActivity;

    public SelectUnderWritingTimeDialog(Context context, Activity mActivity) {
        super(context);
        this.mActivity = mActivity;
    }

    public SelectUnderWritingTimeDialog(Context context, Activity mActivity, OnSelectunderWritingTimeClickListener onSelectunderWritingTimeClickListener) {
        super(context);
        this.mActivity = mActivity;
        this.onSelectunderWritingTimeClickListener = onSelectunderWritingTimeClickListener;
    }

    /**
     * A new picker is built on each tap. Only year, month and day wheels are enabled, it starts at
     * the current date, and it is limited to the range from currentCalendar() to endCalendar(2).
     */
    private void showWheelDialogView(final TextView tv) {
        TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is formatted as, e.g., 2-digit month and day with a 4-digit
                // year, and it overwrites the field that opened the picker.
                String times = PickerViewTimeHelper.getDateTime(date, "yyyy-MM-dd");
                tv.setText(times);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setDate(PickerViewTimeHelper.currentCalendar())
                .setRangDate(PickerViewTimeHelper.currentCalendar(), PickerViewTimeHelper.endCalendar(2))
                .setDividerColor(ColorUtils.getColor(R.color.refuse_bg))
                .setTextColorCenter(ColorUtils.getColor(R.color.theme_color))
                .setCancelColor(ColorUtils.getColor(R.color.theme_color))
                .setSubmitColor(ColorUtils.getColor(R.color.theme_color))
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setContentTextSize(16)
                .build();
        // In dialog mode the picker uses its own Dialog. Its dim is removed, its container is
        // given full width with zero margins, and it is pinned to the bottom of the screen.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0));
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pickerView.show();
    }

    @Override
    public void initView() {
        tvTitleTxt = (TextView) get(R.id.tvTitleText);
        startTime = (TextView) get(R.id.tvStartTime);
        endTime = (TextView) get(R.id.tvEndTime);
        tvNegativeTxt = (TextView) get(R.id.tvCancel);
        tvPositiveTxt = (TextView) get(R.id.tvDetermine);
        // All four views route to onViewClick, which dispatches on the view id.
        startTime.setOnClickListener(this::onViewClick);
        endTime.setOnClickListener(this::onViewClick);
        tvPositiveTxt.setOnClickListener(this::onViewClick);
        tvNegativeTxt.setOnClickListener(this::onViewClick);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvStartTime:
                showWheelDialogView(startTime);
                break;
            case R.id.tvEndTime:
                showWheelDialogView(endTime);
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDetermine:
                // Validation only checks that each field's trimmed text is non-empty, and shows a
                // toast naming the missing field without closing the dialog.
                String statrTime = startTime.getText().toString().trim();
                String endsTime = endTime.getText().toString().trim();
                if (TextUtils.isEmpty(statrTime)) {
                    ZhoRonToast.getInstance().showCenterText("请输入承保开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endsTime)) {
                    ZhoRonToast.getInstance().showCenterText("请输入承保结束时间");
                    return;
                }
                // The dialog is dismissed before the callback receives the two strings; with no
                // listener set, confirm leaves the dialog open and does nothing.
                if (onSelectunderWritingTimeClickListener != null) {
                    dismiss();
                    onSelectunderWritingTimeClickListener.onPositiveClick(this, statrTime, endsTime);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_select_underwriting_time_dialog_layout;
    }

    @Override
    public void initData() {

    }
}
