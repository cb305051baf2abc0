/*
 * A small popup for choosing a time scale. Constructing it immediately builds and shows a
 * CommonPopWindow below an anchor view, with this object as the view callback. When the popup
 * hands over its inflated layout, getChildView picks a left or right background and fills a
 * two-column grid with four fixed options: 5, 10 and 30 minutes and 1 hour. It highlights the
 * option whose label matches the preselected text. A tap travels from the adapter's listener to an
 * inner wrapper, which forwards it to the caller's listener, dismisses the popup and clears the
 * stored context.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.blankj.utilcode.util.ColorUtils.getColor;
import static com.blankj.utilcode.util.SizeUtils.dp2px;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DayTimeList;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 选择时间刻度 popup
 */
public class ChooseTimeScalePopupWindow implements CommonPopWindow.ViewClickListener {
    /**
     * onViewDestroy sets this to null, and the adapter's onCreateViewHolder uses it. It is only
     * valid until an option has been chosen.
     */
    private Context mContext;
    private boolean isShowLeftBg;
    /**
     * Compared with option labels such as "10分钟", not with the minute value. If the text matches
     * no label, no option is highlighted.
     */
    private String mChooseTimeScale;
    private OnChooseTimeScaleListener onChooseTimeScaleListener;

    public ChooseTimeScalePopupWindow(Context mContext, View anchor,
                                      boolean isShowLeftBg, String chooseTimeScale,
                                      OnChooseTimeScaleListener onChooseTimeScaleListener) {
        this.mContext = mContext;
        this.isShowLeftBg = isShowLeftBg;
        this.mChooseTimeScale = chooseTimeScale;
        this.onChooseTimeScaleListener = onChooseTimeScaleListener;
        // The popup is shown from inside the constructor, so callers never call a separate show
        // method.
        setTimeScalePopup(anchor);
    }

    private void setTimeScalePopup(View anchor) {
        // The negative x offset of 26dp shifts the popup to the left of the anchor.
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_time_scale_popup_layout)
                .setSize(WRAP_CONTENT, WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(mContext)
                .showAsDown(anchor, -dp2px(26), 0);

    }

    public void onViewDestroy() {
        CommonPopWindow.newBuilder().onViewDestroy();
        // Clears the context after notifying the builder. Rows cannot be created after this call.
        mContext = null;
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutId) {
        // Acts only on this popup's own layout id and ignores any other layout.
        if (layoutId == R.layout.include_time_scale_popup_layout) {
            FrameLayout flTimeScaleBg = view.findViewById(R.id.flTimeScaleBg);
            // isShowLeftBg chooses between the left-pointing and the right-pointing background
            // image.
            flTimeScaleBg.setBackground(ResourceUtils.getDrawable(isShowLeftBg ? R.mipmap.icon_choose_time_left_bg : R.mipmap.icon_choose_time_right_bg));
            RecyclerView mTimeScaleRecycler = view.findViewById(R.id.mTimeScaleRecycler);
            List<DayTimeList> mTimeScaleList = new ArrayList<>();
            mTimeScaleList.add(new DayTimeList(5, "5分钟"));
            mTimeScaleList.add(new DayTimeList(10, "10分钟"));
            mTimeScaleList.add(new DayTimeList(30, "30分钟"));
            mTimeScaleList.add(new DayTimeList(60, "1小时"));
            // TextUtils.equals accepts null. A null mChooseTimeScale therefore matches nothing,
            // while "30分钟" marks only the third option, because the four labels are distinct.
            for (DayTimeList timeScale : mTimeScaleList) {
                if (TextUtils.equals(mChooseTimeScale, timeScale.getTimeText())) {
                    timeScale.setSelect(true);
                }
            }
            // With two columns, the four options form a grid of two rows.
            mTimeScaleRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            TimeScaleAdapter timeScaleAdapter = new TimeScaleAdapter(mTimeScaleList);
            mTimeScaleRecycler.setAdapter(timeScaleAdapter);
            // The order matters: the caller is notified first, then the popup is dismissed, and
            // onViewDestroy runs last, after which mContext is null.
            timeScaleAdapter.setOnChooseTimeScaleListener(new OnChooseTimeScaleListener() {
                @Override
                public void onTimeScale(DayTimeList timeScale) {
                    if (onChooseTimeScaleListener != null) {
                        onChooseTimeScaleListener.onTimeScale(timeScale);
                    }
                    mPopupWindow.dismiss();
                    onViewDestroy();
                }
            });
        }
    }

    public interface OnChooseTimeScaleListener {
        void onTimeScale(DayTimeList timeScale);
    }

    public class TimeScaleAdapter extends RecyclerView.Adapter<TimeScaleViewHolder> {
        /**
         * This field shadows the outer class's field of the same name. It holds the wrapper set in
         * getChildView, not the caller's listener.
         */
        private OnChooseTimeScaleListener onChooseTimeScaleListener;
        private List<DayTimeList> mTimeScaleList;

        public TimeScaleAdapter(List<DayTimeList> mTimeScaleList) {
            this.mTimeScaleList = mTimeScaleList;
        }

        public void setOnChooseTimeScaleListener(OnChooseTimeScaleListener onChooseTimeScaleListener) {
            this.onChooseTimeScaleListener = onChooseTimeScaleListener;
        }

        @NonNull
        @Override
        public TimeScaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code as fixed 76×24dp text views with 4dp side margins and 6dp
            // vertical margins, using the outer mContext.
            ShapeTextView textView = new ShapeTextView(mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp2px(76), dp2px(24));
            params.setMargins(dp2px(4), dp2px(6), dp2px(4), dp2px(6));
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            return new TimeScaleViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull TimeScaleViewHolder holder, int position) {
            DayTimeList timeScale = mTimeScaleList.get(position);
            holder.tvTimeScale.setText(timeScale.getTimeText());
            // A selected option gets theme_color text and stroke. The others get text_color text
            // and a color_CCCCCC stroke. All options share a white fill, a 1dp stroke and a 4dp
            // corner radius.
            holder.tvTimeScale.setTextColor(timeScale.isSelect() ? getColor(R.color.theme_color) : getColor(R.color.text_color));
            holder.tvTimeScale.getShapeDrawableBuilder()
                    .setSolidColor(getColor(R.color.white))
                    .setStrokeColor(timeScale.isSelect() ? getColor(R.color.theme_color) : getColor(R.color.color_CCCCCC))
                    .setStrokeWidth(dp2px(1))
                    .setRadius(dp2px(4))
                    .intoBackground();
            // The click captures the timeScale bound at this position and passes that object to
            // the listener.
            holder.tvTimeScale.setOnClickListener(new OnMultiClickListener(250) {
                @Override
                protected void onViewClick(View view) {
                    if (onChooseTimeScaleListener != null) {
                        onChooseTimeScaleListener.onTimeScale(timeScale);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTimeScaleList.size();
        }
    }

    public class TimeScaleViewHolder extends RecyclerView.ViewHolder {
        private ShapeTextView tvTimeScale;

        public TimeScaleViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds only because onCreateViewHolder always creates a ShapeTextView as the
            // item view.
            tvTimeScale = (ShapeTextView) itemView;
        }
    }
}
