/*
 * Shows the submitted meat yield results as a paged list, and lets the user enter or edit each
 * animal's net meat weight. Paging state comes from BaseListFragment: mPageNo, mPageSize and
 * mTotalCount. The list reloads from page 1 each time the fragment resumes, and refresh or
 * load-more requests are sent through one request method. A weight is entered in a dialog and sent
 * to the server, and the row is then updated in place with the actual meat rate the server
 * returns.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;

import com.norlenor.animalhusbandry.base.BaseListFragment;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.MeatYieldAnalysisResultAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisResultList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class MeatYieldAnalysisListFragment extends BaseListFragment implements MeatYieldAnalysisResultAdapter.OnMeatYieldAnalysisResultListener {

    private MeatYieldAnalysisResultAdapter mMeatYieldAnalysisResultAdapter;

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // The adapter starts with no data, so the empty view shows until the first response
        // arrives.
        mMeatYieldAnalysisResultAdapter = new MeatYieldAnalysisResultAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mMeatYieldAnalysisResultAdapter);
        mMeatYieldAnalysisResultAdapter.setOnMeatYieldAnalysisResultListener(this::onInputOrEditNetMeatWeight);
        //绑定空数据界面
        EmptyViewUtils.bindEmptyView(_mActivity, mMeatYieldAnalysisResultAdapter, "暂无数据");
        //点击AI识别结果时，预览该条出肉率照片信息
        mMeatYieldAnalysisResultAdapter.setOnPreviewAnimalImageListener(imagePath ->
                PictureSelectorUtils.previewOnePictureOfFragment(this, imagePath));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets to page 1 and refreshes, which drops any pages loaded earlier. This
        // picks up results that were submitted on the other screen.
        mPageNo = 1;
        onGetResultsOfMeatYieldAnalysis(true);
    }

    //获取上传出肉率的结果
    public void onGetResultsOfMeatYieldAnalysis(boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetResultsOfMeatYieldAnalysis(_mActivity, mPageNo, mPageSize, new MyObserver<List<MeatYieldAnalysisResultList>>(_mActivity) {
            @Override
            public void onSuccess(List<MeatYieldAnalysisResultList> t) {
                // A refresh replaces the adapter data with the response, while a load-more appends
                // the response to the rows already shown.
                if (isRefresh) {
                    //刷新 清空旧数据载入新数据
                    mMeatYieldAnalysisResultAdapter.getData().clear();
                    mMeatYieldAnalysisResultAdapter.setNewData(t);
                } else {
                    mMeatYieldAnalysisResultAdapter.addData(t);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (null != pageBean) {
                    // Missing page info leaves the previous total count in place.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // After a failed load-more past page 1, mPageNo steps back by one, so the next
                // attempt asks for the same page. A failed refresh leaves mPageNo unchanged.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    @Override
    protected void onRefreshOrLoadMoreData(boolean isRefresh) {
        //刷新或加载更多同理然后调用对应方法即可
        onGetResultsOfMeatYieldAnalysis(isRefresh);
    }


    /**
     * isInput only picks the success toast text. Entering and editing use the same dialog and the
     * same request.
     */
    @Override
    public void onInputOrEditNetMeatWeight(boolean isInput, int position, String mAnimalId) {
        DialogUtils.getInstance().onInputMeatWeightDialog(_mActivity, new DialogUtils.OnInputMeatWeightListener() {
            @Override
            public void onInputMeatWeight(String inputWeight) {
                //点击确定后调用接口，录入/编辑净肉重量
                onInputOrChangeMeatWeight(isInput, position, mAnimalId, inputWeight);
            }
        });
    }

    private void onInputOrChangeMeatWeight(boolean isInput, int position, String mAnimalId, String inputWeight) {
        EnterpriseSideRequestUtils.onInputOrChangeMeatWeight(_mActivity, mAnimalId, inputWeight, new MyObserver<Double>(_mActivity) {
            @Override
            public void onSuccess(Double actualMeatRate) {
                //修改界面条目的数据
                mMeatYieldAnalysisResultAdapter.getItem(position).setNetWeight(inputWeight);
                // The server returns the recomputed actual meat rate, which is stored with the
                // entered weight, and only this row is redrawn.
                mMeatYieldAnalysisResultAdapter.getItem(position).setActualMeatRate(actualMeatRate);
                mMeatYieldAnalysisResultAdapter.notifyItemChanged(position);
                ZhoRonToast.getInstance().showCenterText(isInput ? "填写成功" : "修改成功");
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // On failure the row keeps its old weight and rate, and the message is shown to
                // the user.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });

    }

}
