/*
 * Bottom-anchored dialog with one non-cyclic wheel for picking an item from any list. The nested
 * Builder collects title, text size, default position, data, cancelability and listener, and
 * create() inflates the layout, styles the window and wires the buttons. Confirm reports the
 * current index and item, then dismisses; cancel only dismisses. Every way of closing ends in the
 * listener's onClickViewDismiss, so after a confirm the listener sees onWheelDataSelect first and
 * onClickViewDismiss second.
 */
package com.norlenor.animalhusbandry.common.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.cn.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;

import java.util.List;

/**
 * @desc 滚轮选择器弹框
 **/
public class WheelViewDialog extends Dialog {
    public WheelViewDialog(Context context) {
        super(context);
    }

    public WheelViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return the builder for chaining; nothing is built until create(), and each create()
     * call yields a new dialog from the current values.
     */
    public static class Builder{
        private String mTitle;
        /**
         * Defaults to true, so back press and outside touch both dismiss, which also fires
         * onClickViewDismiss.
         */
        private boolean isCancelable = true;
        private Context mContext;
        private List<?> mWheelDataList;
        private OnWheelDataSelectListener onWheelDataSelectListener;
        private int textSize = 16;
        /**
         * Index selected when the dialog opens; left unset it is 0, the first item.
         */
        private int defaultPosition;
        public Builder(Context mContext){
            this.mContext = mContext;
        }
        public Builder setTitle(String text){
            this.mTitle = text;
            return this;
        }
        public Builder setTextSize(int textSize){
            this.textSize = textSize;
            return this;
        }
        public Builder setDefaultPosition(int position){
            this.defaultPosition = position;
            return this;
        }
        public Builder setWheelDataList(List<?> wheelDataList){
            this.mWheelDataList = wheelDataList;
            return this;
        }
        public Builder setCancelable(boolean isCancelable){
            this.isCancelable = isCancelable;
            return this;
        }
        public Builder setOnWheelDataSelectListener(OnWheelDataSelectListener onWheelDataSelectListener){
            this.onWheelDataSelectListener = onWheelDataSelectListener;
            return this;
        }

        /**
         * create() reads the item at the starting position from the adapter right away, so the
         * data list must be set before create() is called.
         */
        public WheelViewDialog create(){
            WheelViewDialog dialog = new WheelViewDialog(mContext, R.style.zhoDialogStyle);
            View view = LayoutInflater.from(mContext).inflate(R.layout.include_wheel_view_dialog_layout, null);
            dialog.setContentView(view);
            // One flag drives both outside-touch and back-press dismissal.
            dialog.setCanceledOnTouchOutside(isCancelable);
            dialog.setCancelable(isCancelable);
            Window dialogWindow = dialog.getWindow();
            // The transparent window background lets the layout's own background show, pinned full
            // width to the bottom of the screen with content height.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity= Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            //头部
            TextView tvDialogTitle = view.findViewById(R.id.tvDialogTitle);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            TextView tvDetermine = view.findViewById(R.id.tvDetermine);
            //滚轮
            WheelView wheelViewData = view.findViewById(R.id.wheelViewData);
            wheelViewData.setTextSize(textSize);
            //设置不循环
            wheelViewData.setCyclic(false);
            wheelViewData.setTextColorCenter(ColorUtils.getColor(R.color.theme_color));
            //标题类型赋值
            if (!TextUtils.isEmpty(mTitle)) tvDialogTitle.setText(mTitle);
            //设置默认值
            wheelViewData.setCurrentItem(defaultPosition);
            //滚轮赋值
            wheelViewData.setAdapter(new ArrayWheelAdapter<>(mWheelDataList));

            // One-element arrays act as mutable holders that the anonymous listeners can write,
            // because captured locals must be effectively final.
            final Object[] wheelData = new Object[1];
            final int[] position = new int[1];
            // Seeded from the wheel's current item, so confirming without scrolling returns the
            // default position and its item.
            position[0] = wheelViewData.getCurrentItem();
            wheelData[0] = wheelViewData.getAdapter().getItem(position[0]);
            wheelViewData.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Keeps both holders in step with each scroll, so confirm reads whatever was
                    // last selected.
                    position[0] = index;
                    wheelData[0] = wheelViewData.getAdapter().getItem(position[0]);
                }
            });
            //取消
            tvCancel.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    dialog.dismiss();
                }
            });
            //确定
            tvDetermine.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View v) {
                    if (onWheelDataSelectListener != null){
                        // Reports before dismissing, so the dismiss listener's onClickViewDismiss
                        // follows onWheelDataSelect.
                        onWheelDataSelectListener.onWheelDataSelect(position[0],wheelData[0]);
                    }
                    dialog.dismiss();
                }
            });
            //隐藏监听
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every close path: cancel, confirm, and back press or outside touch
                    // when cancelable.
                    if (onWheelDataSelectListener != null)
                        onWheelDataSelectListener.onClickViewDismiss();
                }
            });
            return dialog;
        }
    }
}
