/*
 * Shows a popup to the left of a given view that lists ear tags with abnormal temperature during
 * transport, and passes a tap on a row to a listener the caller supplies. setEarErrorPopWindow
 * builds and shows the popup through CommonPopWindow, which calls back getChildView with the
 * inflated view. The list adapter is created only in that callback, so setNewData has an effect
 * only after the popup has been shown. The item listener is read at tap time, so it can be set
 * before or after the popup is shown.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport.TemperatureErrorAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TemperatureErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:     运输途中温度异常耳标
 **/
public class TransportEarErrorPopWindow implements CommonPopWindow.ViewClickListener {
    /**
     * Activity that hosts the popup. onViewDestroy clears it, and setEarErrorPopWindow
     * dereferences it, so the popup must not be shown after onViewDestroy.
     */
    private Activity mContext;
    private TemperatureErrorAdapter temperatureErrorAdapter;

    public TransportEarErrorPopWindow(Activity mContext) {
        this.mContext = mContext;
    }

    private OnEarErrorItemClickListener onEarErrorItemClickListener;

    public void setOnEarErrorItemClickListener(OnEarErrorItemClickListener onEarErrorItemClickListener) {
        this.onEarErrorItemClickListener = onEarErrorItemClickListener;
    }

    public void setEarErrorPopWindow(View v) {
        // Width is half the screen plus 10dp and height is half the screen minus 94dp. For
        // example, on a 1080x2340 px screen at 3x density the width is 540 + 30 = 570 px and the
        // height is 1170 - 282 = 888 px.
        int popWidth = ScreenUtils.getScreenWidth() / 2 + SizeUtils.dp2px(10);
        int popHeight = ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(94);
        // While the activity is finishing nothing is built, so no popup is attached to an activity
        // that is closing.
        if (!mContext.isFinishing()) {
            CommonPopWindow.newBuilder()
                    .setView(R.layout.include_ear_rrror_popwindow_layout)
                    .setSize(popWidth, popHeight)
                    .setViewOnClickListener(this)
                    .setOutsideTouchable(true)
                    .setBackgroundAlpha(0.6f)
                    .setAnimationStyle(R.style.rightToLeftAnim)
                    .setBackgroundDrawable(new ColorDrawable(999999))
                    .build(mContext)
                    .showAsLeft(v);
        }
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View popView, int layoutResId) {
        // A callback for any other layout is ignored, so the list is set up only for this popup's
        // own layout.
        if (layoutResId == R.layout.include_ear_rrror_popwindow_layout) {
            RecyclerView rvErrorRecycler = popView.findViewById(R.id.rvErrorRecycler);
            rvErrorRecycler.setLayoutManager(new LinearLayoutManager(mContext));

            rvErrorRecycler.addItemDecoration(new DivideLineItemDecoration(mContext,
                    ColorUtils.getColor(R.color.refuse_bg), 2));
            // Each time the popup view is built, a new empty adapter replaces any earlier one.
            // Data must therefore be pushed again with setNewData after each show.
            temperatureErrorAdapter = new TemperatureErrorAdapter(new ArrayList<>());
            rvErrorRecycler.setAdapter(temperatureErrorAdapter);
            temperatureErrorAdapter.setOnErrorEarTagItemClickListener(
                    (earTag, devEui) -> {
                        // The null check runs at tap time, so taps before a listener is set are
                        // dropped without error.
                        if (null != onEarErrorItemClickListener) {
                            onEarErrorItemClickListener.onEarErrorItemClick(earTag, devEui);
                        }
                    }
            );
        }

    }

    public void setNewData(List<TemperatureErrorInfo> errorInfos) {
        // Before the first show the adapter is null, and the data is discarded rather than kept
        // for later.
        if (null != temperatureErrorAdapter) {
            temperatureErrorAdapter.setNewData(errorInfos);
        }
    }

    public void onViewDestroy() {
        mContext = null;
        CommonPopWindow.newBuilder().onViewDestroy();
    }

    public interface OnEarErrorItemClickListener {
        void onEarErrorItemClick(String earTag, String devEui);
    }
}
