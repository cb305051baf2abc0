/*
 * Shows the popups used to look up animals by ear label: a request by label type and key, then
 * either a list of matching animals or a no-match notice anchored below a given view, plus an
 * explanation popup shown above one. Results are kept in mAnimalList and mLabelKeyNumber.
 * getChildView, registered on each CommonPopWindow builder through setViewOnClickListener(this),
 * reads them when it fills a list layout chosen by layout id. Tapping an animal passes it to the
 * registered listener and then calls onReleaseWindow, which closes the popup and drops the
 * singleton, so the next getInstance returns a fresh object with no listener.
 */
package com.norlenor.animalhusbandry.common.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.QueryAnimalListAdapter;
import com.norlenor.animalhusbandry.common.adapter.QueryEarLabelInfoAdapter;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhoPopupWindowUtils implements CommonPopWindow.ViewClickListener {

    /**
     * Holds the single instance of this class, created lazily by getInstance.
     */
    private static ZhoPopupWindowUtils mPopupWindow;

    /**
     * Label key of the last non-empty query, given to both adapters together with mAnimalList.
     */
    private String mLabelKeyNumber;
    /**
     * Replaced by each non-empty result and set to null by onReleaseWindow; a fresh instance
     * starts with an empty list.
     */
    private List<QueryAnimalListByLabel> mAnimalList = new ArrayList<>();
    private OnQueryAnimalItemClickListener onQueryAnimalItemClickListener;

    public interface OnQueryAnimalItemClickListener {
        void onAnimalClickItem(QueryAnimalListByLabel animalListByLabel);
    }

    public static ZhoPopupWindowUtils getInstance() {
        if (mPopupWindow == null) {
            synchronized (ZhoPopupWindowUtils.class) {
                if (mPopupWindow == null) {
                    mPopupWindow = new ZhoPopupWindowUtils();
                }
            }
        }
        return mPopupWindow;
    }

    /**
     * The shared popup is dismissed first, and then the list and the singleton are dropped. The
     * listener set on this instance goes with it, so callers must set it again after the next
     * getInstance.
     */
    public void onReleaseWindow() {
        CommonPopWindow.newBuilder().onDismiss();
        mAnimalList = null;
        if (mPopupWindow != null) {
            mPopupWindow = null;
        }
    }

    public void setOnQueryAnimalItemClickListener(OnQueryAnimalItemClickListener onItemClickListener) {
        this.onQueryAnimalItemClickListener = onItemClickListener;
    }

    /***
     * 查询对应耳标对应的牛只信息
     * @param earLabelType ：标签类型
     * @param mLabelKey ：标签唯一编号
     */
    public void onShowQueryInfoByLabel(Activity mActivity,
                                       final String earLabelType,
                                       final String mLabelKey,
                                       View mContentView) {
        // An empty or null key sends no request and shows nothing.
        if (TextUtils.isEmpty(mLabelKey)) {
            return;
        }
        EnterpriseSideRequestUtils.onQueryAnimalInfoByLabel(mActivity,
                earLabelType,
                mLabelKey,
                new MyObserver<List<QueryAnimalListByLabel>>(mActivity, false) {
                    @Override
                    public void onSuccess(List<QueryAnimalListByLabel> bean) {
                        // Only a non-empty result replaces the stored list and label. A null or
                        // empty result shows the no-match popup and leaves earlier data in place.
                        if (bean != null && !bean.isEmpty()) {
                            mAnimalList = bean;
                            mLabelKeyNumber = mLabelKey;
                            setQueryInfoByLabelPopup(mActivity, mContentView);
                        } else {
                            onSetNoDataPopWindow(mActivity, mContentView);
                        }
                    }

                    @Override
                    public void onFailure(int resultCode, Throwable e, String errorMsg) {
                        // A failure only shows the error message as a toast; no popup opens.
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                    }
                });
    }

    private void setQueryInfoByLabelPopup(Activity mActivity, View mContentView) {
        // Screen width minus 24 dp and 220 dp tall, shown below mContentView with the background
        // dimmed to 0.6 and closed by an outside touch.
        int windowWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24);
        int windowHeight = SizeUtils.dp2px(220);
        CommonPopWindow.newBuilder()
                .setView(R.layout.common_query_label_info_window)
                .setSize(windowWidth, windowHeight).setViewOnClickListener(this)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.6f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(mActivity).showAsDown(mContentView);
    }

    /***
     * 牧场暂无数据
     * @param activity
     * @param mContentView
     */
    public void onSetNoDataPopWindow(Activity activity, View mContentView) {
        // Screen width minus 30 dp and 200 dp tall. It does not take focus, and an outside touch
        // closes it.
        int windowWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
        int windowHeight = SizeUtils.dp2px(200);
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_not_cattle_farm_layout)
                .setSize(windowWidth, windowHeight)
                .setViewOnClickListener(this)
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .build(activity)
                .showAsDown(mContentView);
    }

    /**
     * Branches on layoutResId. A layout with no branch here, such as the explanation popup, gets
     * no extra setup.
     */
    @Override
    public void getChildView(PopupWindow popupWindow, View mContentView, int layoutResId) {
        //牧场暂无数据
        if (layoutResId == R.layout.include_not_cattle_farm_layout) {
            TextView tvHitTitle = mContentView.findViewById(R.id.tvHitTitle);
            tvHitTitle.setText(StringUtils.getString(R.string.no_matching_ear_label_was_retrieved));
        }
        //活体牛查询
        else if (layoutResId == R.layout.common_query_label_info_window) {
            // Builds the list from the stored results, which onShowQueryInfoByLabel sets before it
            // calls setQueryInfoByLabelPopup.
            RecyclerView mQueryAnimalRecycler = mContentView.findViewById(R.id.mQueryAnimalRecycler);
            mQueryAnimalRecycler.setLayoutManager(new LinearLayoutManager(mContentView.getContext()));
            QueryAnimalListAdapter mQueryAnimalListAdapter = new QueryAnimalListAdapter(mAnimalList, mLabelKeyNumber);
            mQueryAnimalRecycler.setAdapter(mQueryAnimalListAdapter);
            mQueryAnimalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read before onReleaseWindow nulls mAnimalList, and the listener
                    // is notified before the instance is dropped.
                    QueryAnimalListByLabel listByLabel = mQueryAnimalListAdapter.getItem(position);
                    if (onQueryAnimalItemClickListener != null) {
                        onQueryAnimalItemClickListener.onAnimalClickItem(listByLabel);
                    }
                    onReleaseWindow();
                }
            });
        }
        //其他牛只信息
        else if (layoutResId == R.layout.common_query_ear_label_info_layout) {
            // Same flow as the list above, with a different layout and adapter over the same
            // stored results.
            RecyclerView mQueryEarLabelRecycler = mContentView.findViewById(R.id.mQueryEarLabelRecycler);
            mQueryEarLabelRecycler.setLayoutManager(new LinearLayoutManager(mContentView.getContext()));
            QueryEarLabelInfoAdapter mEarLabelInfoAdapter = new QueryEarLabelInfoAdapter(mAnimalList, mLabelKeyNumber);
            mQueryEarLabelRecycler.setAdapter(mEarLabelInfoAdapter);
            mEarLabelInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QueryAnimalListByLabel listByLabel = mEarLabelInfoAdapter.getItem(position);
                    if (onQueryAnimalItemClickListener != null) {
                        onQueryAnimalItemClickListener.onAnimalClickItem(listByLabel);
                    }
                    onReleaseWindow();
                }
            });
        }
    }


    /****
     * 耳标原文解释
     * @param mActivity
     * @param mContentView
     */
    public void onExplanationOriginalEarLabel(Activity mActivity, View mContentView) {
        // Sized to its content and shown above the anchor view; its layout has no branch in
        // getChildView.
        CommonPopWindow.newBuilder()
                .setView(R.layout.common_explanation_original_label)
                .setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .build(mActivity)
                .showAsUp(mContentView);
    }
}
