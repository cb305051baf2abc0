/*
 * Lists the animals waiting for sale in pages and lets the user take one off sale. The list
 * reloads from page one on every resume, on pull-to-refresh, when the host calls onRefreshData,
 * and after a successful off-shelf request. Load-more appends further pages, with mPageNo,
 * mPageSize and mTotalCount tracking position and total. Taking an item off sale first checks its
 * order status locally, then asks for confirmation, sends the request, and reloads the list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.online_sale.WaitingForSaleAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.WaitingForSaleList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  待出售Fragment界面
 */

public class WaitingForSaleFragment extends BaseFragment implements OnRefreshLoadMoreListener, WaitingForSaleAdapter.OnOffShelfClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Owns the displayed list. A refresh clears its data, and a load-more appends to it.
     */
    private WaitingForSaleAdapter mWaitingForSaleAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_waiting_for_sale_fragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        refreshLayout = getView().findViewById(R.id.mRefreshLayout);
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        // The adapter starts empty and shows off-shelf buttons. The empty view has no image and
        // carries a prompt text.
        mWaitingForSaleAdapter = new WaitingForSaleAdapter(new ArrayList<>());
        recyclerView.setAdapter(mWaitingForSaleAdapter);
        mWaitingForSaleAdapter.setOnOffShelfClickListener(this::onOffShelfClick);
        mWaitingForSaleAdapter.setShowOffShelf(true);

        EmptyViewUtils.setEmptyViewNoImage(_mActivity, mWaitingForSaleAdapter,false,"暂无售卖牲畜，请前往发布");
        // Tapping an animal image previews that single picture.
        mWaitingForSaleAdapter.setOnPreviewAnimalImageListener(new WaitingForSaleAdapter.OnPreviewAnimalImageListener() {
            @Override
            public void onPreviewAnimalImage(String imageItemPath) {
                PictureSelectorUtils.previewOnePictureOfFragment(WaitingForSaleFragment.this,imageItemPath);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The reload on resume passes isSpecial false, while user-driven reloads pass true. The
        // flag only goes to MyObserver.
        getWaitingForSaleList(true,false);
    }


    /**
     * Lets the host reload the list from page one.
     */
    public void onRefreshData(){
        getWaitingForSaleList(true,true);
    }

    /**
     * 获取待出售列表
     */
    private void getWaitingForSaleList(boolean isRefresh, boolean isSpecial) {
        // A refresh starts again from the first page before it replaces the list.
        if (isRefresh) {
            mPageNo = 1;
        }
        EnterpriseSideRequestUtils.getWaitingForSaleList(_mActivity, mPageNo, mPageSize,
                new MyObserver<List<WaitingForSaleList>>(_mActivity,isSpecial) {
                    @Override
                    public void onSuccess(List<WaitingForSaleList> waitingForSaleLists) {
                        // A null response leaves the current list unchanged, whether for a refresh
                        // or a load-more.
                        if (waitingForSaleLists != null) {
                            if (isRefresh) {
                                mWaitingForSaleAdapter.getData().clear();
                                mWaitingForSaleAdapter.setNewData(waitingForSaleLists);
                            } else {
                                mWaitingForSaleAdapter.addData(waitingForSaleLists);
                            }
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean != null) {
                            // mTotalCount drives the stop check in onLoadMore.
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String errorMsg) {
                        // Only a failed load-more steps the page back, so a retry asks for the
                        // same page again.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With mPageSize 20 and a total of 20, page 1 gives 20 ≥ 20, so no further request is
        // made. With a total of 21, page 2 is requested.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            getWaitingForSaleList(false,true);
            // The footer spinner is finished as soon as the request is sent, not when the response
            // arrives.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getWaitingForSaleList(true,true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog helper singleton when the fragment is destroyed.
        DialogUtils.getInstance().onDestroyInstance();
    }


    //退市
    @Override
    public void onOffShelfClick(WaitingForSaleList clickItem) {
        // Status -1 is the only case that leads to the confirm dialog. Any other status shows a
        // notice dialog and sends no request.
        if (-1 == clickItem.getOrderStatus()) {//自身可以判断  无需请求接口
            showOffShelfDialog(clickItem.getDetailsId());
        } else {
            DialogUtils.getInstance().onShowHitCenterDialog(_mActivity, "该牲畜已被售卖，暂时不允许下架请及时与买家进行交易相关事项", "确认");
        }
    }

    private void showOffShelfDialog(String detailsId){
        // The negative button does nothing; only the positive button sends the off-shelf request
        // for detailsId.
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, "是否下架停止售卖牲畜？",
                new OnCenteringPromptClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
            }
            @Override
            public void onPositiveClick(Dialog dialog) {
                onOffTheShelfAnimal(detailsId);
            }
        });
    }

    /**
     * 退市
     */
    private void onOffTheShelfAnimal(String detailsId) {
        // A success reloads page one, so the item that was taken off sale drops out of the list.
        EnterpriseSideRequestUtils.offTheShelfAnimal(_mActivity, detailsId, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object object) {
                //刷新数据
                getWaitingForSaleList(true,true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable throwable, String errorMsg) {
                // Code 501 shows the server message in a dialog that must be confirmed; any other
                // failure shows it as a toast.
                if (501 == code) {
                    DialogUtils.getInstance().onShowHitCenterDialog(_mActivity, errorMsg, "确认");
                } else {
                    ZhoRonToast.getInstance().showCenterText(errorMsg);
                }
            }
        });
    }

}
