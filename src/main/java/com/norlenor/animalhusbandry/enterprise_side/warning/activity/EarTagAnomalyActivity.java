/*
 * Lists the ear-tag device anomaly warnings for one farm scope, page by page, through
 * EnterpriseSideRequestUtils.getEquipmentAbnormalList, using the farm fields of mFarmInfo and an
 * optional keyword. Every reload goes through onRequestDate, which resets to page 1. It runs on
 * each onResume, on pull-to-refresh, after a label search, after a QR scan result (EventBus code
 * 2034), after a filter choice from the popup, and after a successful ignore. Load-more advances
 * the inherited page counter and appends instead of replacing. Row actions can confirm and ignore
 * a warning, open EarTagGoAwayActivity to handle it, or open the animal's electronic record in a
 * web page.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.loadH5.X5WebElectronicFileActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.adapter.EarTagAnomalyAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备预警 - 耳标设备异常
 */

public class EarTagAnomalyActivity extends BaseActivity implements OnRefreshLoadMoreListener, EarTagAnomalyAdapter.OnEarTagAnomalyItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ConstraintLayout clEarTagAnomalySearchLayout;
    private AppCompatTextView tvEarTagAnomalyScreenKey;

    /**
     * Starts with an empty list. Each result list is put into it or appended to it, and whether it
     * is empty afterwards decides whether the search bar is shown.
     */
    private EarTagAnomalyAdapter mAbnormalWarningAdapter;

    /**
     * Keyword sent with each request, where empty means no keyword filter. It is set by the label
     * search page or by a scan, and cleared whenever the label search is opened.
     */
    private String mKeyWords = "";
    /**
     * Farm scope for every request. It starts as the "data" extra of the launching intent and is
     * later replaced by the popup filter's choice. Each request calls five of its getters, so it
     * must be non-null by the time onResume first runs.
     */
    private FarmInfo mFarmInfo;
    /**
     * Becomes true after the first filter choice and is never reset. From then on, results no
     * longer hide or show the search bar.
     */
    private boolean isClickFilter = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ear_tag_anomaly;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.warning_device_two));
        clEarTagAnomalySearchLayout = findViewById(R.id.clCommonScreenLayout);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        tvEarTagAnomalyScreenKey = findViewById(R.id.tvCommonKeyWord);
        tvEarTagAnomalyScreenKey.setOnClickListener(onClickListener);
        findViewById(R.id.ivCommonScanQrCode).setOnClickListener(onClickListener);
        findViewById(R.id.tvCommonScreening).setOnClickListener(onClickListener);

        mFarmInfo = getIntent().getParcelableExtra("data");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAbnormalWarningAdapter = new EarTagAnomalyAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAbnormalWarningAdapter);
        mAbnormalWarningAdapter.setOnEarTagAnomalyItemClickListener(this::onEarTagItemClick);
        // Gives the list its default empty view before any data arrives. The success callback may
        // later swap it for a text-only view when a keyword search returns nothing.
        EmptyViewUtils.bindEmptyView(mActivity, mAbnormalWarningAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every return to this screen, so the list is refetched after a page
        // opened from here closes.
        onRequestDate();
    }

    private void onRequestDate() {
        // Page numbers start at 1, and onStartRequestData(true) then replaces the list rather than
        // appending to it.
        mPageNo = 1;
        onStartRequestData(true);
    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivCommonScanQrCode:
                //扫码
                goToScanQRCodeActivity(2034);
                break;
            case R.id.tvCommonKeyWord:
                //新建页面搜搜标签
                mKeyWords = "";
                tvEarTagAnomalyScreenKey.setText("");
                SearchFarmByLabelActivity.start((BaseActivity) mActivity, 4, new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                    @Override
                    public void onSearchKey(String keyWord) {
                        tvEarTagAnomalyScreenKey.setText(keyWord);
                        mKeyWords = keyWord;
                        onRequestDate();
                    }
                });
                break;
            case R.id.tvCommonScreening:
                //筛选
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
                    @Override
                    public void onFarmSearchClick(int farmType, FarmInfo farmInfo) {
                        mFarmInfo = farmInfo;
                        isClickFilter = true;
                        onRequestDate();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.getEventCode()) {
            case 2034:
                //扫码
                String keyWord = (String) event.getData();
                // An empty scan result leaves the previous keyword and list in place.
                if (!TextUtils.isEmpty(keyWord)) {
                    mKeyWords = keyWord;
                    onRequestDate();
                }
                break;
            default:
                break;
        }
    }


    private void onStartRequestData(boolean isRefresh) {
        // Sends the farm scope, keyword and current page. mPageNo, mPageSize and mTotalCount are
        // inherited from BaseActivity, and isRefresh decides whether the result replaces or
        // extends the rows.
        EnterpriseSideRequestUtils.getEquipmentAbnormalList(mActivity, mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(),
                mFarmInfo.getFarmId(), mFarmInfo.getHouseId(), mKeyWords, mPageNo, mPageSize, new MyObserver<List<DiseaseBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<DiseaseBean> bean) {
                        // A null list is handled as no data: the adapter keeps its current items
                        // and only the empty view changes.
                        if (bean != null) {
                            if (isRefresh) {
                                // A refresh replaces every row with the new first page, while a
                                // load-more appends its page to the rows already shown.
                                mAbnormalWarningAdapter.getData().clear();
                                mAbnormalWarningAdapter.setNewData(bean);
                            } else {
                                mAbnormalWarningAdapter.addData(bean);
                            }
                        } else {
                            // With a keyword, an empty result shows a text-only message using
                            // The_ear_tag_equipment_is_normal. Without a keyword, the default
                            // empty view is bound again.
                            if (!TextUtils.isEmpty(mKeyWords)) {
                                EmptyViewUtils.setEmptyViewNoImage(EarTagAnomalyActivity.this.mActivity, mAbnormalWarningAdapter, false, StringUtils.getString(R.string.The_ear_tag_equipment_is_normal));
                            }else {
                                EmptyViewUtils.bindEmptyView(EarTagAnomalyActivity.this.mActivity, mAbnormalWarningAdapter);
                            }
                        }
                        // Emptiness is judged on the adapter's whole list after the update, not on
                        // this page alone. For example, an empty load-more page keeps the bar
                        // visible while earlier rows remain.
                        boolean isDataSourceEmpty = mAbnormalWarningAdapter.getData().isEmpty();
                        if (!isClickFilter){
                            clEarTagAnomalySearchLayout.setVisibility(isDataSourceEmpty ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // The total is what onLoadMore compares against. A null page bean
                            // keeps the previous total.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        // Only a failed load-more rolls the counter back. If page 3 fails, mPageNo
                        // returns to 2, so the next load-more asks for page 3 again; a failed
                        // refresh leaves it at 1.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Stops once the pages already requested cover the total. With mPageNo 2, mPageSize 10 and
        // mTotalCount 20, 20 >= 20 ends paging; with a total of 25 it goes on to request page 3.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onStartRequestData(false);
        }
        // The load-more indicator is closed at once, before the asynchronous request returns.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRequestDate();
        // As with load-more, the refresh indicator closes before the reload's response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup was shown through the shared instance from getInstance(), so its window is
        // released when this screen is destroyed.
        PopupWindowUtils.getInstance().onReleasePopupWindow();
    }

    @Override
    public void onEarTagItemClick(int viewId, int position, DiseaseBean item) {
        // Values 2, 3 and 4 select ignore, handle and view record; any other viewId does nothing.
        if (2 == viewId) {
            //忽略弹窗
            onShowIgnoreWarningDialog(1, item.getId());
        } else if (3 == viewId) {
            //更换耳标
            Intent intent = new Intent();
            // EarTagGoAwayActivity reads "id" as the warning to handle, so this passes the row's
            // mark id. The "type" value true selects that page's ear-tag anomaly mode.
            intent.putExtra("id", item.getMarkId());
            intent.putExtra("farmId", item.getFarmId());
            intent.putExtra("type", true);
            intent.setClass(mActivity, EarTagGoAwayActivity.class);
            ActivityUtils.startActivity(intent);
        } else if (4 == viewId) {
            //查看详情
            String html_content = "&id=" + item.getLabelNumber() + "&mark=" + item.getMarkId() + "&showMenu=true";
            html_content += "&permissionStr=" + MenuConfigUtils.getInstance().getElectronicFilePermission();
            html_content += "&recordPermission=" + GsonUtils.toJson(MenuConfigUtils.getInstance().getFileRegisterRecordPermission());
            X5WebElectronicFileActivity.start(mActivity, StringUtils.getString(R.string.electronic_livestock_records), "animalFilecc", 11, html_content);
        }
    }

    /**
     * 忽略弹窗
     */
    private void onShowIgnoreWarningDialog(int type, String itemId) {
        // The type argument is passed unchanged to onIgnoreWarning, and this screen always passes
        // 1. Only the positive button sends the request; the negative button's handler is empty.
        String message = StringUtils.getString(R.string.Are_you_sure_you_want_to_ignore_it);
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, message, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onIgnoreWarning(type, itemId);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    /**
     * Posts the ignore request for one warning with an empty fourth argument. On success it shows
     * a toast and reloads from page 1 so the list is refetched; on failure it only shows the
     * server message.
     */
    private void onIgnoreWarning(int type, String id) {
        EnterpriseSideRequestUtils.onIgnoreWarning(mActivity, type, id, "", new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object bean) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                onRequestDate();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


}
