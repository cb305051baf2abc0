/*
 * Shows time slots as outlined boxes and lets the user pick only slots whose time has been
 * reached. Each DayTimeList item supplies its label and an isAfterCurTime flag. Binding uses that
 * flag both for the gray styling and for the click check, so a future slot is grayed and answers a
 * tap with a toast instead of calling the listener. setNewDayTimeList swaps the whole list and
 * redraws every slot.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DayTimeList;

import java.util.List;

public class DayTimeListAdapter extends RecyclerView.Adapter<DayTimeListAdapter.DayTimeViewHolder> {

    private Context mContext;
    private List<DayTimeList> mDayTimeList;

    /**
     * Public as well as settable; while it is null, taps on reached slots do nothing.
     */
    public OnDayTimeClickListener onDayTimeClickListener;

    public void setOnDayTimeClickListener(OnDayTimeClickListener onDayTimeClickListener) {
        this.onDayTimeClickListener = onDayTimeClickListener;
    }

    public DayTimeListAdapter(Context mContext, List<DayTimeList> mDayTimeList) {
        this.mContext = mContext;
        this.mDayTimeList = mDayTimeList;
    }

    public void setNewDayTimeList(List<DayTimeList> mDayTimeList) {
        // Stores the caller's list itself, not a copy, and redraws every slot.
        this.mDayTimeList = mDayTimeList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShapeTextView mShapeTextView = new ShapeTextView(mContext);
        // Every slot is a fixed 62dp by 30dp box, with 4dp side margins and 6dp vertical margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(62), SizeUtils.dp2px(30));
        layoutParams.setMargins(SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6));
        mShapeTextView.setLayoutParams(layoutParams);
        mShapeTextView.setTextColor(ColorUtils.getColor(R.color.theme_color));
        mShapeTextView.setGravity(Gravity.CENTER);
        return new DayTimeViewHolder(mShapeTextView);

    }

    @Override
    public void onBindViewHolder(@NonNull DayTimeViewHolder holder, int position) {
        DayTimeList dayTimeList = mDayTimeList.get(position);
        holder.tvDayTime.setText(dayTimeList.getTimeText());
        // A slot whose time is still ahead gets gray text and a gray outline. A reached slot uses
        // the theme color for both, on a white fill with a 1dp stroke and 4dp corners.
        holder.tvDayTime.setTextColor(dayTimeList.isAfterCurTime() ? ColorUtils.getColor(R.color.line_999999) : ColorUtils.getColor(R.color.theme_color));
        holder.tvDayTime.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeColor(dayTimeList.isAfterCurTime() ? ColorUtils.getColor(R.color.line_999999) : ColorUtils.getColor(R.color.theme_color))
                .setStrokeWidth(SizeUtils.dp2px(1)).setRadius(SizeUtils.dp2px(4))
                .intoBackground();

        holder.tvDayTime.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // The listener receives only the slot's text, not its position.
                if (!dayTimeList.isAfterCurTime()) {//时间已到才可以点击
                    if (null != onDayTimeClickListener) {
                        onDayTimeClickListener.onDayTimeChoose(dayTimeList.getTimeText());
                    }
                } else {
                    // The toast says the time has not been reached, so the slot cannot be tapped.
                    ZhoRonToast.getInstance().showCenterText("时间未到，不可点击");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDayTimeList.size();
    }

    public class DayTimeViewHolder extends RecyclerView.ViewHolder {

        private ShapeTextView tvDayTime;

        public DayTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDayTime = (ShapeTextView) itemView;
        }

    }

    public interface OnDayTimeClickListener {
        void onDayTimeChoose(String dayTime);
    }

}
