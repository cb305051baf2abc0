/*
 * Presents FarmBean search results as a drop-down below an anchor view and reports the chosen farm
 * together with its row position. A single shared instance, created on first getInstance, inflates
 * its layout and builds one static PopupWindow. onShowAsDownWindow opens the window and, for a
 * non-empty list, binds a fresh adapter and optionally shows a title bar. For an empty list it
 * shows only the no-data text instead. Picking a row forwards it to the caller and closes the
 * window, and onReleaseUtil clears the statics so the next getInstance call starts from scratch.
 */
package com.norlenor.animalhusbandry.common.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.CommonSelectFarmAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;

import java.util.List;

public class SearchFarmPopupWindow {

    // 弹框View
    protected View mContentView;

    //单例
    private static SearchFarmPopupWindow mSearchPopupWindow;

    /**
     * Static and shared by the singleton. It is assigned while the instance is constructed and
     * nulled by onReleaseUtil.
     */
    private static PopupWindow mPopupWindow;

    /**
     * The window is built around mContentView, so inflation has to come first.
     */
    public SearchFarmPopupWindow() {
        this.mContentView = ViewUtils.layoutId2View(R.layout.common_search_farm_popup_window);
        //根据contentView & width & height 创建PopupWindow
        onCreatePopupWindow(mContentView);
    }

    /**
     * The unlocked check skips synchronisation after the first creation. The locked recheck stops
     * racing first calls from each making an instance.
     */
    public static SearchFarmPopupWindow getInstance() {
        if (mSearchPopupWindow == null) {
            synchronized (SearchFarmPopupWindow.class) {
                if (mSearchPopupWindow == null) {
                    mSearchPopupWindow = new SearchFarmPopupWindow();
                }
            }
        }
        return mSearchPopupWindow;
    }

    private void onCreatePopupWindow(View contentView) {
        // Uses a 15dp margin per side, wider than a 12dp one. On a 1080px screen at 3x density,
        // 1080 - 2 × 45 = 990px wide, and the height is 200dp, which is 600px.
        int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15) * 2;
        int mWidth = screenWidth;
        int pHeight = SizeUtils.dp2px(200);
        onCreatePopupWindow(contentView, mWidth, pHeight);
    }


    private void onCreatePopupWindow(View contentView, int mWidth, int pHeight) {
        // 创建PopupWindow实例
        mPopupWindow = new PopupWindow(contentView, mWidth, pHeight);
        // 设置PopupWindow是否可触摸
        mPopupWindow.setTouchable(true);
        // 设置PopupWindow是否获取焦点
        mPopupWindow.setFocusable(false);
        // 允许弹框超出屏幕边界
        mPopupWindow.setClippingEnabled(false);
        // 设置PopupWindow外部区域是否可触摸
        mPopupWindow.setOutsideTouchable(true);

        // The popup is touchable, so rows get taps, and not focusable, so focus stays with the
        // window below. Because outside touches are enabled and a background is set, a tap outside
        // closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(999999));

        //监听窗体消失事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // When this listener fires the window is already hidden, so the isShowing guard
                // prevents a repeated dismiss.
                onPopupWindowDismiss();
            }
        });
    }


    private void onPopupWindowDismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 释放内存
     */
    public void onReleaseUtil() {
        // After this, call getInstance again before showing anything, because the static window
        // reference is cleared.
        if (mPopupWindow != null) {
            mPopupWindow = null;
        }
        mSearchPopupWindow = null;
    }

    public interface OnFarmItemClickListener {
        /**
         * position is the adapter row that was tapped, and farmInfo is the farm at that row.
         */
        void onItemClick(int position, FarmBean farmInfo);
    }

    public void onShowAsDownWindow(View parent,boolean isShowTitle,final List<FarmBean> farmList,
                                   String keyWords,final OnFarmItemClickListener onFarmItemClickListener){
        // Opens the window 10dp right of and 2dp below the anchor before its content is set.
        // farmList must not be null, since isEmpty is called on it.
        mPopupWindow.showAsDropDown(parent, SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        LinearLayout mContentLayout = mContentView.findViewById(R.id.llHaveFarmDataLayout);
        ConstraintLayout mTitleLayout = mContentView.findViewById(R.id.clTitleLayout);
        RecyclerView mFarmRecycler = mContentView.findViewById(R.id.mFarmRecycler);
        AppCompatTextView mNtTitleView = mContentView.findViewById(R.id.tvNoFarmDataHitTitle);
        if (!farmList.isEmpty()){
            mContentLayout.setVisibility(View.VISIBLE);
            mNtTitleView.setVisibility(View.GONE);
            // The title bar depends on isShowTitle only when there is data. In the empty case this
            // flag has no effect.
            mTitleLayout.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
            mFarmRecycler.setLayoutManager(new LinearLayoutManager(mContentView.getContext()));
            CommonSelectFarmAdapter mSelectFarmAdapter = new CommonSelectFarmAdapter(mContentView.getContext());
            mFarmRecycler.setAdapter(mSelectFarmAdapter);
            // The keywords are handed over before the list, so they are already set when the rows
            // are supplied.
            mSelectFarmAdapter.setKeyWords(keyWords);
            mSelectFarmAdapter.setNewFarmList(farmList);
            mSelectFarmAdapter.setOnFarmItemClickListener(new CommonSelectFarmAdapter.OnFarmItemClickListener() {
                @Override
                public void onFarmItemClick(int position, FarmBean farmInfo) {
                    // A null listener is tolerated; the popup still closes after the pick.
                    if (onFarmItemClickListener != null){
                        onFarmItemClickListener.onItemClick(position,farmInfo);
                    }
                    onPopupWindowDismiss();
                }
            });
        }else { // 没有数据
            // With no farms, the data container is hidden and only the no-data text remains
            // visible.
            mContentLayout.setVisibility(View.GONE);
            mNtTitleView.setVisibility(View.VISIBLE);
        }
    }

}
