/*
 * Shows a paged list of pregnancy and mating reminders for one farm. The user can filter it by
 * ear-tag keyword or by farm, light up an ear tag, ignore a reminder, or open the mating report
 * screen. Every full reload goes through onRequestDateList, which resets the page to 1 and calls
 * onGetPregnancyOrMatingList in refresh mode. Load-more calls the same method with the next page
 * in append mode. mFarmInfo and mSearchKey are the filter state that every request reads, and each
 * change to them here is followed by a reload.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity.pregnancy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.pregnancy.PregnancyListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.PregnancyOrMatingList;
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
 * 妊娠与配种
 */
public class PregnancyActivity extends BaseActivity implements OnRefreshLoadMoreListener, PregnancyListAdapter.OnPregnancyOrMatingItemClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ConstraintLayout clSearchKeyWordLayout;
    private AppCompatTextView tvPregnancyOrMatingScreenKey;

    /**
     * Farm whose ids filter every list request; it is read from the intent extra "data" and
     * replaced when a farm is picked in the filter popup.
     */
    private FarmInfo mFarmInfo;//企业
    /**
     * Ear-tag keyword sent with each list request. It is set by the search callback or the scan
     * event, and cleared when the keyword text is tapped.
     */
    private String mSearchKey = "";

    /**
     * 妊娠与配种列表
     */
    private PregnancyListAdapter mPregnancyOrMatingAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pregnancy_or_mating;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {
        initToolbar(StringUtils.getString(R.string.pregnancy_test_reminder));

        //通过列表页面传递过来的企业，进行搜索企业
        mFarmInfo = getIntent().getParcelableExtra("data");

        clSearchKeyWordLayout = findViewById(R.id.clCommonScreenLayout);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));

        //选择筛选企业
        ivRightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.icon_common_filter);

        tvPregnancyOrMatingScreenKey = findViewById(R.id.tvCommonKeyWord);
        tvPregnancyOrMatingScreenKey.setOnClickListener(onClickListener);
        findViewById(R.id.ivCommonScanQrCode).setOnClickListener(onClickListener);
        // The shared screening button is hidden, so only the keyword field and the scan icon act
        // on this screen.
        findViewById(R.id.tvCommonScreening).setVisibility(View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts empty; rows arrive only through onGetPregnancyOrMatingList.
        mPregnancyOrMatingAdapter = new PregnancyListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mPregnancyOrMatingAdapter);
        // Row buttons report back to onPregnancyOrMatingItemClick with a view id that selects the
        // action.
        mPregnancyOrMatingAdapter.setOnWarningDetailItemClickListener(this::onPregnancyOrMatingItemClick);
        EmptyViewUtils.bindEmptyView(mActivity, mPregnancyOrMatingAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on every resume, not only once, so it is current again
        // after returning from the mating report screen. initViewsAndEvents itself sends no
        // request.
        onRequestDateList();
    }

    @Override
    public void onRightImageClickListener() {
        PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
            @Override
            public void onFarmSearchClick(int position, FarmInfo farmData) {
                // Picking a farm swaps the filter and reloads from page 1; the current keyword is
                // kept.
                mFarmInfo = farmData;
                onRequestDateList();
            }
        });
    }

    /**
     * 获取妊娠与配种列表
     *
     * @param isRefresh 是否刷新
     */
    private void onGetPregnancyOrMatingList(boolean isRefresh) {
        // The request reads the farm, company, group and house ids from mFarmInfo, plus mSearchKey
        // and the inherited paging fields mPageNo and mPageSize. In refresh mode the received page
        // replaces the adapter's rows; otherwise it is appended to them.
        EnterpriseSideRequestUtils.onGetPregnancyOrMatingList(mActivity, false, mFarmInfo.getFarmId(),
                mFarmInfo.getCompanyId(), mFarmInfo.getGroupCode(), mFarmInfo.getHouseId(), mSearchKey, mPageNo, mPageSize, new MyObserver<List<PregnancyOrMatingList>>(mActivity) {

                    @Override
                    public void onSuccess(List<PregnancyOrMatingList> pregnancyOrMatingList) {
                        // A null result leaves the rows unchanged, but the keyword bar visibility
                        // below is still updated.
                        if (null != pregnancyOrMatingList) {
                            if (isRefresh) {
                                mPregnancyOrMatingAdapter.getData().clear();
                                mPregnancyOrMatingAdapter.setNewData(pregnancyOrMatingList);
                            } else {
                                mPregnancyOrMatingAdapter.addData(pregnancyOrMatingList);
                            }
                        }
                        // The keyword bar is shown only while the list has rows, so an empty
                        // result hides it.
                        boolean isEmpty = mPregnancyOrMatingAdapter.getData().isEmpty();
                        clSearchKeyWordLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // mTotalCount keeps the server's total, which onLoadMore compares
                            // against to decide when paging stops.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // A failed load-more rolls the page counter back, so the next load-more
                        // asks for the same page again; for example, if page 3 fails, mPageNo
                        // returns to 2. A failed refresh keeps page 1.
                        if (!isRefresh && mPageNo > 1) mPageNo--;
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivCommonScanQrCode://扫一扫
                // Starts the scanner with code 2036; onDeathWarningEvent accepts only events that
                // carry this same code.
                goToScanQRCodeActivity(2036);
                break;

            case R.id.tvCommonKeyWord://搜索关键词
                // The old keyword is cleared before the search screen opens. A key returned by the
                // callback becomes the filter, is shown in the keyword view and triggers a reload
                // from page 1.
                mSearchKey = "";
                tvPregnancyOrMatingScreenKey.setText("");
                SearchFarmByLabelActivity.start((BaseActivity) mActivity, 5, new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                    @Override
                    public void onSearchKey(String searchLabelKey) {
                        mSearchKey = searchLabelKey;
                        tvPregnancyOrMatingScreenKey.setText(mSearchKey);
                        onRequestDateList();
                    }
                });
                break;
        }
    }


    /**
     * Delivered on the main thread, since it updates the keyword view and starts a reload. Events
     * with another code, or with a null or empty label, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeathWarningEvent(MessageEvent<String> messageEvent) {
        int eventCode = messageEvent.getEventCode();
        if (eventCode == 2036) {
            String labelKey = messageEvent.getData();
            if (!TextUtils.isEmpty(labelKey)) {
                mSearchKey = labelKey;
                tvPregnancyOrMatingScreenKey.setText(labelKey);
                onRequestDateList();
            }
        }
    }

    /**
     * 请求数据列表
     */
    private void onRequestDateList() {
        // Resetting to page 1 before a refresh makes later load-more requests count from the first
        // page.
        mPageNo = 1;
        onGetPregnancyOrMatingList(true);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging stops once the pages already requested cover the total. With mPageSize 10 and
        // mTotalCount 25: at page 2, 20 < 25, so page 3 is requested; at page 3, 30 >= 25, so no
        // more data is reported.
        if ((mPageNo * mPageSize) >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo += 1;
            onGetPregnancyOrMatingList(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same page reset as onRequestDateList, followed by ending the refresh indicator.
        mPageNo = 1;
        onGetPregnancyOrMatingList(true);
        refreshLayout.finishRefresh();
    }


    @Override
    public void onPregnancyOrMatingItemClick(int viewId, int position, PregnancyOrMatingList pregnancyOrMatingList) {
        // Id 1 lights up the row's ear tag, and id 2 asks for confirmation before ignoring the
        // reminder. Id 3 opens PregnancyRegisterActivity with the row's ear-tag number and mark id
        // as the extras "label" and "markId".
        if (1 == viewId) {//点亮耳标
            onLightUpTheEarTag(pregnancyOrMatingList.getLabelNumber(), position);
        } else if (2 == viewId) {//忽略
            // Ignore type 4 goes unchanged through the confirmation dialog into onIgnoreWarning,
            // together with the row's id.
            int type = 4;
            onShowIgnoreWarningDialog(type, pregnancyOrMatingList.getId());
        } else if (3 == viewId) {//上报配种
            String labelNumber = pregnancyOrMatingList.getLabelNumber();
            String markIdStr = pregnancyOrMatingList.getMarkId();
            Intent intent = new Intent(mActivity, PregnancyRegisterActivity.class);
            intent.putExtra("label", labelNumber);
            intent.putExtra("markId", markIdStr);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 点亮耳标
     *
     * @param eartagCode 耳标编号
     * @param position   数据的角标
     */
    private void onLightUpTheEarTag(String eartagCode, int position) {
        // On success only the clicked row changes: its isLightUp flag is set to 1 and just that
        // position is redrawn, without reloading the list.
        EnterpriseSideRequestUtils.onLightUpLabel(mActivity, eartagCode, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String baseResponse) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent));
                // position is the row index captured when the row was clicked.
                PregnancyOrMatingList pregnancyOrMatingList = mPregnancyOrMatingAdapter.getItem(position);
                pregnancyOrMatingList.setIsLightUp(1);
                mPregnancyOrMatingAdapter.notifyItemChanged(position);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * @param labelType 待忽略类型
     * @param ignoreId  待忽略的ID
     */
    private void onShowIgnoreWarningDialog(int labelType, String ignoreId) {
        // Asks for confirmation first. Only the positive button sends the ignore request; the
        // negative button does nothing here.
        String messageStr = StringUtils.getString(R.string.Are_you_sure_you_want_to_ignore_it);
        OnCenteringPromptClickListener onCenteringPromptClickListener = new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onIgnoreWarning(labelType, ignoreId);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        };
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, messageStr, onCenteringPromptClickListener);
    }

    /**
     * 忽略
     *
     * @param labelType 待忽略类型
     * @param ignoreId  待忽略的ID
     */
    private void onIgnoreWarning(int labelType, String ignoreId) {
        // After a successful ignore, the list reloads from page 1 so it matches the server. A
        // failure only shows the error message and leaves the rows as they were.
        EnterpriseSideRequestUtils.onIgnoreWarning(mActivity, labelType, ignoreId, "",
                new MyObserver<Object>(mActivity) {
                    @Override
                    public void onSuccess(Object baseResponse) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                        //刷新列表，重新请求数据
                        onRequestDateList();
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

}
