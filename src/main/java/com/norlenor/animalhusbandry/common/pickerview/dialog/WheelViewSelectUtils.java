/*
 * Shared singleton entry point that builds a WheelViewDialog from a default position, title, data
 * list and listener, and shows it at once. Text size and cancelability keep the builder's
 * defaults, 16 and true.
 */
package com.norlenor.animalhusbandry.common.pickerview.dialog;

import android.content.Context;

import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;

import java.util.List;

/**
 * @desc 滚轮选择器工具类
 **/
public class WheelViewSelectUtils{
    /**
     * Lazily created instance; onReleaseUtil clears it, so the next getInstance builds another.
     */
    private static WheelViewSelectUtils viewSelectUtils;

    public static WheelViewSelectUtils getInstance(){
        if (viewSelectUtils == null){
            synchronized (WheelViewSelectUtils.class){
                if (viewSelectUtils == null)
                    viewSelectUtils = new WheelViewSelectUtils();
            }
        }
        return viewSelectUtils;
    }

    public void onReleaseUtil(){
        if (viewSelectUtils != null)
            viewSelectUtils = null;
    }

    /**
     * 加载滚轮查询
     * @param context 上下文
     * @param mWheelDataList 滚轮数据源
     * @param defaultPosition 默认选中位置
     * @param title 上端标题
     * @param onWheelDataSelectListener 滚轮回调
     */
    public void onShowWheelView(Context context, List<?> mWheelDataList, int defaultPosition,
                                String title,
                                OnWheelDataSelectListener onWheelDataSelectListener){
        // Each call builds and shows a new dialog and keeps no reference to it, so closing it is
        // left to the dialog's own buttons, back press or outside touch.
        WheelViewDialog.Builder builder = new WheelViewDialog.Builder(context);
        builder.setDefaultPosition(defaultPosition)
                .setTitle(title)
                .setWheelDataList(mWheelDataList)
                .setOnWheelDataSelectListener(onWheelDataSelectListener)
                .create().show();
    }
}
