/*
 * Shows a dropdown list of ColumnEarTagInfo entries anchored to an input view and reports the
 * entry the user taps. The constructor stores the list, keyword and listener, then builds the
 * popup through CommonPopWindow with this object registered as its ViewClickListener.
 * getChildView, that listener's callback, sets up the RecyclerView and ColumnEarTagAdapter from
 * the stored fields when it receives the content of the list layout. Those fields must therefore
 * be assigned before setCattleFarmPopWindow runs, which the constructor's order of steps ensures.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.ColumnEarTagAdapter;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;

import java.util.ArrayList;
import java.util.List;

public class ColumnEarTagPopWindow implements CommonPopWindow.ViewClickListener {

    private Activity mContext;

    private String keyWords;

    private List<ColumnEarTagInfo> farmList = new ArrayList<>();

    /**
     * All fields are assigned before setCattleFarmPopWindow is called, because getChildView reads
     * keyWords, farmList and the listener while filling the list.
     */
    public ColumnEarTagPopWindow(Activity mContext, List<ColumnEarTagInfo> farmList, String keyWords, View inputView,
                                 OnEarTagItemClickListener onEarTagItemClickListener) {
        this.mContext = mContext;

        this.farmList = farmList;

        this.keyWords = keyWords;

        this.onEarTagItemClickListener = onEarTagItemClickListener;

        CommonPopWindow.dismiss();
        setCattleFarmPopWindow(inputView);
    }

    public void setCattleFarmPopWindow(View inputView) {
        // Returns without showing anything if the Activity is finishing, so no popup is attached
        // to a window that is going away.
        if (mContext.isFinishing())
            return;

        // The width is the screen width less 20dp. For example, a 1080px-wide screen at density 3
        // gives 1080 - 60 = 1020px; the height is fixed at 200dp.
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);

        CommonPopWindow.newBuilder()
                .setView(R.layout.include_column_ear_list_layout)
                .setSize(width, SizeUtils.dp2px(200))
                .setViewOnClickListener(this)
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(mContext)
                .showAsUp(inputView);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View contentView, int layoutResId) {
        // Only the list layout given to the builder above is filled; content for any other layout
        // id is left untouched.
        if (layoutResId == R.layout.include_column_ear_list_layout) {

            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            DividerItemDecoration dividerItem = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItem);
            ColumnEarTagAdapter cattleFarmAdapter = new ColumnEarTagAdapter(mContext);
            recyclerView.setAdapter(cattleFarmAdapter);

            // The keyword and the list are passed to the adapter after it is attached. The list is
            // the same one handed to the constructor.
            cattleFarmAdapter.setKeyWords(keyWords);
            cattleFarmAdapter.setNewFarmList(farmList);

            cattleFarmAdapter.setOnEarTagItemClickListener(new ColumnEarTagAdapter.OnEarTagItemClickListener() {
                @Override
                public void onEarTagItemClick(int position, ColumnEarTagInfo cattleFarmInfo) {
                    // The popup is closed only when a caller listener exists, so with a null
                    // listener a tap neither reports the entry nor dismisses the popup.
                    if (onEarTagItemClickListener != null) {
                        onEarTagItemClickListener.onEarTagItemClick(position, cattleFarmInfo);
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Delegates to the static CommonPopWindow.dismiss() rather than to a particular PopupWindow
     * instance.
     */
    public void onDismiss() {
        CommonPopWindow.dismiss();
    }

    private OnEarTagItemClickListener onEarTagItemClickListener;

    public interface OnEarTagItemClickListener {

        /***
         * 列表Item点击事件
         *
         * @param position        索引
         * @param columnEarTagInfo 栏号数据
         */
        void onEarTagItemClick(int position, ColumnEarTagInfo columnEarTagInfo);
    }
}
