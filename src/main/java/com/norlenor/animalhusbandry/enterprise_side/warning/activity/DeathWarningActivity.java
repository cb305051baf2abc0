/*
 * Shows a paged list of death warnings for the farm passed in the intent, filtered by an optional
 * label key typed in, scanned, or chosen through a farm filter popup. Every route that changes the
 * filter resets to page one through onRequestDateList, and onLoadMore and onRefresh share the same
 * paging counters with getDeathAnimalList. Row actions from the adapter either call the server to
 * light up an ear tag or to ignore a warning, check the animal before opening the death record
 * screen, or open the electronic record page. The current farm, search key and filter flag are
 * shared state that decides both the request arguments and whether the screen bar is shown.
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
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.death.DeathActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.adapter.WarningDeathAdapter;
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
 *  死亡预警
 */
public class DeathWarningActivity extends BaseActivity implements OnRefreshLoadMoreListener, WarningDeathAdapter.OnWarningDetailItemClickListener {

    private ConstraintLayout clCommonScreenLayout;

    /**
     * Farm whose group, company, farm and house ids scope every list request; it starts from the
     * intent and is replaced by the filter popup.
     */
    private FarmInfo mFarmInfo;

    private SmartRefreshLayout refreshLayout;

    private androidx.recyclerview.widget.RecyclerView recyclerView;

    private androidx.appcompat.widget.AppCompatTextView tvWarningDeathScreenKey;

    /**
     * Label key sent with each list request; an empty string means no label filter.
     */
    private String mSearchKey = "";

    private WarningDeathAdapter warningDeathAdapter;

    /**
     * Set once the user picks a filter, after which empty results no longer hide the screen bar.
     */
    private boolean isClickFilter = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_warning_death;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.warning_death));
        clCommonScreenLayout = (ConstraintLayout) findViewById(R.id.clCommonScreenLayout);
        refreshLayout = findViewById(R.id.mRefreshLayout);
        recyclerView = findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvWarningDeathScreenKey = findViewById(R.id.tvCommonKeyWord);
        tvWarningDeathScreenKey.setOnClickListener(onClickListener);
        findViewById(R.id.ivCommonScanQrCode).setOnClickListener(onClickListener);
        findViewById(R.id.tvCommonScreening).setOnClickListener(onClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        warningDeathAdapter = new WarningDeathAdapter(new ArrayList<>());
        recyclerView.setAdapter(warningDeathAdapter);
        warningDeathAdapter.setOnWarningDetailItemClickListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, warningDeathAdapter);
        // Every later list request reads its ids from this farm.
        mFarmInfo = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page one each time the screen becomes visible, including the
        // first showing and the return from the death record screen.
        onRequestDateList();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommonScanQrCode:
                goToScanQRCodeActivity(2035);
                break;
            case R.id.tvCommonKeyWord:
                // The old key is cleared at once, so until a new key comes back no label is shown.
                mSearchKey = "";
                tvWarningDeathScreenKey.setText("");
                SearchFarmByLabelActivity.start((BaseActivity) mActivity, 2, new SearchFarmByLabelActivity.OnSearchLabelKeyListener() {
                    @Override
                    public void onSearchKey(String key) {
                        mSearchKey = key;
                        tvWarningDeathScreenKey.setText(mSearchKey);
                        onRequestDateList();
                    }
                });
                break;
            case R.id.tvCommonScreening:
                PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, new PopupWindowUtils.OnFarmScreenClickListener() {
                    @Override
                    public void onFarmSearchClick(int searchFilter, FarmInfo farmInfo) {
                        // The chosen farm replaces the intent farm for all later requests,
                        // including refresh and load more.
                        mFarmInfo = farmInfo;
                        isClickFilter = true;
                        onRequestDateList();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeathWarningEvent(MessageEvent messageEvent) {
        // Only events with code 2035 are handled, the same number the scan button passes when it
        // starts scanning; an empty label is ignored and leaves the current key and list
        // unchanged.
        if (messageEvent.getEventCode() == 2035) {
            String label = (String) messageEvent.getData();
            if (!TextUtils.isEmpty(label)) {
                mSearchKey = label;
                // The scanned label becomes the key, but the key text view is not updated here.
                onRequestDateList();
            }
        }
    }

    /**
     * 请求 数据
     */
    private void onRequestDateList() {
        // Resetting to page one before the call makes the request replace the list instead of
        // appending to it.
        mPageNo = 1;
        getDeathAnimalList(true);
    }

    /**
     * 获取 死亡预警 列表
     */
    private void getDeathAnimalList(boolean isUpdate) {
        // The farm ids, search key and paging counters are read when the request is built, so
        // later changes affect only the next request.
        EnterpriseSideRequestUtils.onGetDeathList(mActivity, mFarmInfo.getGroupCode(), mFarmInfo.getCompanyId(), mFarmInfo.getFarmId(), mFarmInfo.getHouseId(), mSearchKey, mPageNo, mPageSize, new MyObserver<List<DiseaseBean>>(mActivity) {
            @Override
            public void onSuccess(List<DiseaseBean> diseaseBeans) {
                // A null list leaves the current rows and screen bar untouched.
                if (diseaseBeans != null) {
                    if (isUpdate) {
                        // The old rows are cleared before the new page is set, so a refresh never
                        // mixes old and new pages.
                        warningDeathAdapter.getData().clear();
                        warningDeathAdapter.setNewData(diseaseBeans);
                    } else {
                        warningDeathAdapter.addData(diseaseBeans);
                    }
                    boolean isEmpty = warningDeathAdapter.getData().isEmpty();
                    // The screen bar follows the list only while no filter and no key are set, so
                    // once the user filters or searches, the bar stays visible even when nothing
                    // matches and the filter can still be changed.
                    if (!isClickFilter && TextUtils.isEmpty(mSearchKey)) {
                        clCommonScreenLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // The server total is what onLoadMore compares with to decide whether more
                    // pages exist.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // A failed load more steps the page back, so the next load more asks for the same
                // page again; for example a failed request for page 3 leaves mPageNo at 2.
                if (!isUpdate && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * 点亮耳标请求
     */
    private void onLightUpTheEarTag(String number, int position) {
        EnterpriseSideRequestUtils.onLightUpLabel(mActivity, number, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String data) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent));
                // The row is marked lit and redrawn in place instead of refetching the list, so
                // the position must still point at the same item when the reply arrives.
                DiseaseBean bean = warningDeathAdapter.getItem(position);
                bean.setIsLightUp(1);
                warningDeathAdapter.notifyItemChanged(position);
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
     * 按加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With a page size of 10, page 2 and a total of 20, 2 × 10 >= 20, so the footer shows no
        // more data and no request is sent.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            showLoadDialog();
            // The page number is raised before the request so that getDeathAnimalList asks for the
            // next page and appends it.
            mPageNo++;
            getDeathAnimalList(false);
            // The footer is closed right away, not when the reply arrives.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 按刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull to refresh restarts at page one and replaces the rows, keeping the current farm,
        // key and filter.
        mPageNo = 1;
        showLoadDialog();
        getDeathAnimalList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onWarningDetailItemClick(int viewId, int position, DiseaseBean diseaseBean) {
        // The adapter passes 1 to light up the tag, 2 to ignore the warning, 3 to open the death
        // record and 10 to open the electronic record; any other value does nothing.
        if (viewId == 1) {
            onLightUpTheEarTag(diseaseBean.getLabelNumber(), position);
        } else if (viewId == 2) {
            onShowIgnoreWarningDialog(3, diseaseBean.getId());
        } else if (viewId == 3) {
            getJudgingTheStateOfAnimal(diseaseBean.getLabelNumber());
        } else if (viewId == 10) {
            // The parameters are built as a query fragment starting with "&", carrying the label
            // number, mark id, a fixed showMenu flag and the current permissions, with the record
            // permissions encoded as JSON.
            String sb = "&id=" + diseaseBean.getLabelNumber() + "&mark=" + diseaseBean.getMarkId() + "&showMenu=" + true +
                    "&permissionStr=" + MenuConfigUtils.getInstance().getElectronicFilePermission() +
                    "&recordPermission=" + GsonUtils.toJson(MenuConfigUtils.getInstance().getFileRegisterRecordPermission());
            X5WebElectronicFileActivity.start(mActivity,  StringUtils.getString(R.string.electronic_livestock_records), "animalFilecc", 11, sb);
        }
    }

    /**
     * 获取动物状态
     */
    private void getJudgingTheStateOfAnimal(String labelNumber) {
        // The death record screen opens only when this request succeeds, so a failure shows the
        // error and stays on the list.
        EnterpriseSideRequestUtils.deathAnimal(mActivity, labelNumber, new MyObserver<DeathAnimalBean>(mActivity) {
            @Override
            public void onSuccess(DeathAnimalBean data) {
                Intent intent = new Intent();
                intent.putExtra("number", labelNumber);
                intent.putExtra("type", true);
                intent.setClass(mActivity, DeathActivity.class);
                ActivityUtils.startActivity(intent);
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
     * 是否忽略预警
     */
    private void onShowIgnoreWarningDialog(int type, String typeId) {
        String content = StringUtils.getString(R.string.Are_you_sure_you_want_to_ignore_it);
        // Nothing is sent unless the user confirms, and cancelling does nothing.
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, content, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onIgnoreWarning(type, typeId);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    /**
     * 忽略预警
     */
    private void onIgnoreWarning(int type, String typeId) {
        EnterpriseSideRequestUtils.onIgnoreWarning(mActivity, type, typeId, "", new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                // After a successful ignore the list is reloaded from page one, so the ignored row
                // leaves the list without any local removal.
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
