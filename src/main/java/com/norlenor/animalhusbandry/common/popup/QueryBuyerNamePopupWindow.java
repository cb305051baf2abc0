/*
 * Drops a fixed-size list of QueryAllStaffList records below an anchor view and hands the tapped
 * record back to the caller. getInstance lazily builds one shared instance, whose constructor
 * inflates the layout and configures a single static PopupWindow around it. onShowAsDownWindow
 * shows that window, switches between the list and a no-data message, and binds a fresh adapter on
 * each call. Tapping a row calls the listener first and then closes the popup. onReleaseUtil
 * clears both static references, so the next getInstance call starts over with a new layout and a
 * new window.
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
import com.norlenor.animalhusbandry.common.adapter.QueryBuyerNameInfoAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QueryAllStaffList;

import java.util.List;

public class QueryBuyerNamePopupWindow {

    // 弹框View
    protected View mContentView;

    //单例
    private static QueryBuyerNamePopupWindow mPopupWindowUtils;

    /**
     * Static, so it belongs to whichever instance getInstance hands out. It is set during
     * construction and cleared by onReleaseUtil.
     */
    private static PopupWindow mPopupWindow;

    /**
     * The layout must be inflated before the window is created, because the PopupWindow is built
     * around mContentView.
     */
    public QueryBuyerNamePopupWindow() {
        this.mContentView = ViewUtils.layoutId2View(R.layout.common_query_buyer_name_layout);
        //根据contentView & width & height 创建PopupWindow
        onCreatePopupWindow(mContentView);
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each building a window.
     */
    public static QueryBuyerNamePopupWindow getInstance() {
        if (mPopupWindowUtils == null) {
            synchronized (QueryBuyerNamePopupWindow.class) {
                if (mPopupWindowUtils == null) {
                    mPopupWindowUtils = new QueryBuyerNamePopupWindow();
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
        // Leaves a 12dp margin on each side. On a 1080px screen at 3x density, dp2px(12) is 36, so
        // the width is 1080 - 72 = 1008px. The height is a fixed 200dp, which is 600px.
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

        // These settings work together. The popup is touchable, so it takes taps on its rows. It
        // is not focusable, so input focus stays with the window beneath it. It is
        // outside-touchable and has a background set, so a touch outside it dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(999999));

        //监听窗体消失事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // By the time this listener runs, the window is no longer showing. The isShowing
                // guard therefore makes this call a no-op rather than a second dismiss.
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
        // After this, fetch a new instance through getInstance before showing again, because the
        // static window reference is now null.
        if (mPopupWindow != null) {
            mPopupWindow = null;
        }
        mPopupWindowUtils = null;
    }

    /**
     * Callback for a tapped row. It receives the record the adapter holds at the tapped position.
     */
    public interface OnQueryBuyerNameListener {
        void onEarItemClick(QueryAllStaffList earInfo);
    }

    /**
     * 向下显示
     *
     * @param parent 当前控件
     */
    public void onShowAsDownWindow(View parent,final List<QueryAllStaffList> earList,
                                   String keyWords, final OnQueryBuyerNameListener onQueryBuyerNameListener){
        // The window is shown before its content is filled in, offset 10dp right of and 2dp below
        // the anchor. earList must be non-null, because isEmpty is called on it.
        mPopupWindow.showAsDropDown(parent, SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        LinearLayout mContentLayout = mContentView.findViewById(R.id.llBuyerNameContentLayout);
        TextView mNtTitleView = mContentView.findViewById(R.id.tvNoDataHitTitle);
        // A non-empty list shows the list container and hides the no-data text. An empty list does
        // the reverse and leaves any earlier adapter bound but hidden.
        if (!earList.isEmpty()){
            mContentLayout.setVisibility(View.VISIBLE);
            mNtTitleView.setVisibility(View.GONE);
            RecyclerView mRecyclerView = mContentView.findViewById(R.id.mQueryBuyerNameRecycler);//对应xml文件的id
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContentView.getContext()));

            // A new adapter is built on each call with the list and the keywords, so each show
            // reflects only the latest results.
            QueryBuyerNameInfoAdapter mEarLabelInfoAdapter = new QueryBuyerNameInfoAdapter(earList,keyWords);
            mRecyclerView.setAdapter(mEarLabelInfoAdapter);

            mEarLabelInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QueryAllStaffList earInfo = mEarLabelInfoAdapter.getItem(position);
                    // The listener may be null; the popup still closes after a tap.
                    if (onQueryBuyerNameListener != null) {
                        onQueryBuyerNameListener.onEarItemClick(earInfo);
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
