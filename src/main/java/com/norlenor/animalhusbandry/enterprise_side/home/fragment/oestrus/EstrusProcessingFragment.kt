/*
 * Shows a paged list of estrus-processing records for one farm and house, either ignored or
 * pending depending on a flag. newInstance stores the flag and farm info in the arguments, and
 * doBusiness reads them, attaches the adapter and loads the first page. Later refreshes and
 * load-mores come through onRefreshOrLoadMoreData or onRefreshData, and each response either
 * replaces or appends rows.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.fragment.oestrus

import android.os.Bundle

import com.norlenor.animalhusbandry.base.BaseListFragment
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus.EstrusProcessingAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.EstrusProcessingList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 * 发情处理Fragment
 */
class EstrusProcessingFragment : BaseListFragment() {

    private var isIgnored = false //是否忽略
    private var mFarmInfo: FarmInfo = FarmInfo() //列表搜索信息

    private var mEstrusProcessingAdapter: EstrusProcessingAdapter = EstrusProcessingAdapter()

    override fun doBusiness(savedInstanceState: Bundle?) {
        arguments?.let {
            isIgnored = it.getBoolean("type")
            // When arguments exist, "data" must be present or the !! throws; newInstance always
            // supplies it.
            mFarmInfo = it.getParcelable("data")!!
        }

        mRecyclerView.adapter = mEstrusProcessingAdapter
        EmptyViewUtils.bindEmptyView(_mActivity, mEstrusProcessingAdapter)

        getEstrusProcessingList(true)
    }

    /**
     * 发情记录列表刷新
     */
    fun onRefreshData(farmInfo: FarmInfo) {
        // New filter values start again from page 1 and replace the whole list.
        this.mFarmInfo = farmInfo
        mPageNo = 1

        getEstrusProcessingList(true)
    }

    /**
     * 获取发情处理记录列表
     */
    private fun getEstrusProcessingList(isRefresh: Boolean) {
        EnterpriseSideRequestUtils.onEstrusProcessingRecords(
            _mActivity, mFarmInfo.farmId, mFarmInfo.houseId,
            if (isIgnored) "2" else "1", mPageNo, mPageSize, object : MyObserver<List<EstrusProcessingList>>(_mActivity) {
                override fun onSuccess(data: List<EstrusProcessingList>) {
                    // A refresh replaces the rows, while a load-more appends the page after the
                    // existing ones.
                    if (isRefresh) {
                        mEstrusProcessingAdapter.data.clear()
                        mEstrusProcessingAdapter.setNewData(data)
                    } else {
                        mEstrusProcessingAdapter.addData(data)
                    }
                }

                override fun onPageBean(pageBean: PageBean?) {
                    pageBean?.let {
                        // Stores the server's total record count; a null page bean keeps the
                        // previous total.
                        mTotalCount = it.totalCount
                    }
                }

                override fun onFailure(errorCode: Int, e: Throwable?, errorMessage: String?) {
                    // A failed load-more rolls the page number back so a retry asks for the same
                    // page again. Refreshes and page 1 are left unchanged.
                    if (!isRefresh && mPageNo > 1) mPageNo--
                    ZhoRonToast.getInstance().showCenterText(errorMessage)
                }
            })
    }

    override fun onRefreshOrLoadMoreData(isRefreshData: Boolean) {
        getEstrusProcessingList(isRefreshData)
    }

    companion object {
        fun newInstance(isIgnored: Boolean, mFarmInfo: FarmInfo): EstrusProcessingFragment {
            val fragment = EstrusProcessingFragment()
            val bundle = Bundle()
            bundle.putBoolean("type", isIgnored)
            bundle.putParcelable("data", mFarmInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
