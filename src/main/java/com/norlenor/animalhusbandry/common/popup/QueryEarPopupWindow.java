/*
 * Shows a drop-down of QueryAnimalListByLabel records under an anchor view and reports the record
 * the user picks. A lazily created shared instance inflates its layout once and wraps it in one
 * static PopupWindow of fixed size. Each call to onShowAsDownWindow opens that window, then either
 * binds a new adapter over the given list or shows the no-data text. A row tap first notifies the
 * caller and then closes the window. onReleaseUtil clears both statics, and the next getInstance
 * call rebuilds everything.
 */
package com.norlenor.animalhusbandry.common.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.QueryEarLabelInfoAdapter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;

import java.util.List;

/**
 * Describe：查询耳标 popup
 */
public class QueryEarPopupWindow {

    // 弹框View
    protected View mContentView;

    //单例
    private static QueryEarPopupWindow mPopupWindowUtils;

    /**
     * Shared through a static field, so the constructor path is where it is assigned and
     * onReleaseUtil is where it is cleared.
     */
    private static PopupWindow mPopupWindow;

    /**
     * mContentView has to exist before onCreatePopupWindow runs, since the window wraps that view.
     */
    public QueryEarPopupWindow() {
        this.mContentView = ViewUtils.layoutId2View(R.layout.common_query_ear_label_info_layout);
        //根据contentView & width & height 创建PopupWindow
        onCreatePopupWindow(mContentView);
    }

    /**
     * The lock is only taken while the instance is still null. The second check inside it keeps
     * concurrent first calls from creating two windows.
     */
    public static QueryEarPopupWindow getInstance() {
        if (mPopupWindowUtils == null) {
            synchronized (QueryEarPopupWindow.class) {
                if (mPopupWindowUtils == null) {
                    mPopupWindowUtils = new QueryEarPopupWindow();
                }
            }
        }
        return mPopupWindowUtils;
    }

    /**
     * 创建弹框
     *
     * @param contentView
     */
    private void onCreatePopupWindow(View contentView) {
        // The width is the screen width minus 12dp per side. On a 1440px screen at 4x density,
        // that is 1440 - 2 × 48 = 1344px. The height is 200dp, which is 800px.
        int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) * 2;
        int mWidth = screenWidth;
        int pHeight = SizeUtils.dp2px(200);
        onCreatePopupWindow(contentView, mWidth, pHeight);
    }

    /**
     * 创建弹框
     *
     * @param contentView
     */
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

        // The popup is touchable but not focusable, so rows react to taps while focus stays with
        // the window beneath. With outside touches enabled and a background set, tapping elsewhere
        // closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(999999));

        //监听窗体消失事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The window is already hidden when this runs, so the isShowing check keeps the
                // call from dismissing a second time.
                onPopupWindowDismiss();
            }
        });
    }


    /**
     * 消失
     */
    private void onPopupWindowDismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 释放内存
     */
    public void onReleaseUtil() {
        // Once both references are null, obtain the popup again with getInstance; this instance
        // can no longer reach a window.
        if (mPopupWindow != null) {
            mPopupWindow = null;
        }
        mPopupWindowUtils = null;
    }

    /**
     * Receives the record taken from the adapter at the tapped row position.
     */
    public interface OnQueryEarItemListener {
        void onEarItemClick(QueryAnimalListByLabel earInfo);
    }

    /**
     * 向下显示
     *
     * @param parent 当前控件
     */
    public void onShowAsDownWindow(View parent,final List<QueryAnimalListByLabel> earList,
                                   String keyWords, final OnQueryEarItemListener onQueryEarItemListener){
        // Shows the window first at 10dp right of and 2dp below the anchor, then fills it. A null
        // earList would fail at isEmpty.
        mPopupWindow.showAsDropDown(parent, SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        LinearLayout mContentLayout = mContentView.findViewById(R.id.llEarContentLayout);
        TextView mNtTitleView = mContentView.findViewById(R.id.tvNoDataHitTitle);
        // With data, the list container is visible and the no-data text is hidden. Without data,
        // only the no-data text shows, and any adapter from a previous call stays bound behind it.
        if (!earList.isEmpty()){
            mContentLayout.setVisibility(View.VISIBLE);
            mNtTitleView.setVisibility(View.GONE);
            RecyclerView mRecyclerView = mContentView.findViewById(R.id.mQueryEarLabelRecycler);//对应xml文件的id
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContentView.getContext()));

            // Rebuilt on every show with the current list and keywords, so earlier results do not
            // carry over.
            QueryEarLabelInfoAdapter mEarLabelInfoAdapter = new QueryEarLabelInfoAdapter(earList,keyWords);
            mRecyclerView.setAdapter(mEarLabelInfoAdapter);

            mEarLabelInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QueryAnimalListByLabel earInfo = mEarLabelInfoAdapter.getItem(position);
                    // A null listener is allowed; the tap still dismisses the popup.
                    if (onQueryEarItemListener != null) {
                        onQueryEarItemListener.onEarItemClick(earInfo);
                    }
                    onPopupWindowDismiss();
                }
            });
        }else { // 没有数据
            mContentLayout.setVisibility(View.GONE);
            mNtTitleView.setVisibility(View.VISIBLE);
        }
    }

}
