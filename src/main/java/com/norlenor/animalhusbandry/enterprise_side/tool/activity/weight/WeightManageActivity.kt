/*
 * Shows a paged list of weight registration records and lets the user filter it by a keyword from
 * the label search screen or from a scanned ear tag. Every reload goes through
 * getWeightManageList. A refresh replaces the adapter data and a load-more appends to it. The
 * fields mPageNo and mTotalCount are shared between the refresh listeners and the request
 * callbacks, and mTotalCount decides when load-more stops. Any path that sets a new keyword first
 * resets mPageNo to 1, so the replaced list matches page one.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight.WeightManageAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManageList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeightManageActivity : BaseActivity(), OnRefreshLoadMoreListener {

    private val mRefreshLayout by lazy { findViewById<SmartRefreshLayout>(R.id.mRefreshLayout) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }
    private val clWeightScreenLayout by lazy { findViewById<ConstraintLayout>(R.id.clWeightScreenLayout) }
    private val tvWeightScreenKey by lazy { findViewById<AppCompatTextView>(R.id.tvWeightScreenKey) }

    private val mWeightManageAdapter = WeightManageAdapter() //体重管理适配器
    /**
     * Sent as the search filter with every request. Together with the row count, it also decides
     * whether the filter bar stays visible.
     */
    private var mKeyWords = ""

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_weight_manage
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.weight_management))

        mRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = mWeightManageAdapter

        findViewById<ShapeTextView>(R.id.tvManualRegistration).setOnClickListener {
            //手动登记
            ActivityUtils.startActivity(ManualRegisteredWeightActivity::class.java)
        }
        tvWeightScreenKey.setOnClickListener {
            //关键词搜索
            tvWeightScreenKey.text = ""
            SearchFarmByLabelActivity.start(
                mActivity as BaseActivity,
                10,
                object : SearchFarmByLabelActivity.OnSearchLabelKeyListener {
                    override fun onSearchKey(keyword: String) {
                        tvWeightScreenKey.text = keyword
                        mKeyWords = keyword
                        mPageNo = 1
                        getWeightManageList(true)
                    }
                })
        }
        findViewById<AppCompatImageView>(R.id.ivScanWeightLabelCode).setOnClickListener {
            //扫描耳标，扫码结果通过事件码 2045 返回
            goToScanQRCodeActivity(2045)
        }
        EmptyViewUtils.bindEmptyView(mActivity, mWeightManageAdapter)
        mWeightManageAdapter.setOnWeightManageItemClickListener(object :
            WeightManageAdapter.OnWeightManageItemClickListener {
            // A null item is ignored; otherwise its id goes to the detail screen under the extra
            // key "id".
            override fun onViewDetailClick(item: WeightManageList?) { //查看详情
                if (item != null) {
                    val intent = Intent(mActivity, ViewWeightDetailsActivity::class.java)
                    intent.putExtra("id", item.id)
                    ActivityUtils.startActivity(intent)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including the return from the registration or detail
        // screens, so new records appear. mPageNo is reset here so the full replace matches page 1.
        mPageNo = 1
        getWeightManageList(true) //加载体重登记列表
    }

    /**
     * 加载体重登记列表
     */
    private fun getWeightManageList(isRefresh: Boolean) {
        // Only the keyword and paging arguments change between calls; the five leading string
        // arguments are always passed empty.
        EnterpriseSideRequestUtils.onGetWeightManageList(
            mActivity,
            "",
            "",
            "",
            "",
            "",
            mKeyWords,
            mPageNo,
            mPageSize,
            object : MyObserver<List<WeightManageList>>(mActivity) {
                override fun onSuccess(data: List<WeightManageList>) {
                    // On a refresh the adapter's whole list is replaced, while a load-more keeps
                    // the loaded rows and appends the new page after them.
                    if (isRefresh) {
                        mWeightManageAdapter.data.clear()
                        mWeightManageAdapter.setNewData(data)
                    } else mWeightManageAdapter.addData(data)
                    // The filter bar is shown while the list has rows or a keyword is active.
                    clWeightScreenLayout.visibility =
                        if (mWeightManageAdapter.data.isEmpty() && TextUtils.isEmpty(mKeyWords)) View.GONE else View.VISIBLE
                }

                // mTotalCount changes only when a page bean arrives, so without one it keeps its
                // previous value for the load-more check.
                override fun onPageBean(pageBean: PageBean?) {
                    if (pageBean != null) {
                        mTotalCount = pageBean.totalCount
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    // A failed load-more rolls the page back, for example from 3 to 2, so the next
                    // pull asks for page 3 again. A failed refresh leaves mPageNo at 1.
                    if (!isRefresh) mPageNo--
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeightEvent(event: MessageEvent<Any>) {
        when (event.eventCode) {
            2045 -> {
                // For event code 2045 the event data must be a String, or this cast throws.
                val tagCode = event.data as String
                mKeyWords = tagCode
                // mKeyWords is already overwritten above this check, so an empty scan result
                // clears the filter without triggering a reload.
                if (!TextUtils.isEmpty(mKeyWords)) {
                    mPageNo = 1
                    tvWeightScreenKey.text = tagCode //设置耳标号
                    getWeightManageList(true)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator is closed before the request starts, not when data arrives.
        refreshLayout.finishRefresh()
        mPageNo = 1
        getWeightManageList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, with mPageNo 2 and mPageSize 10, twenty rows are loaded. If mTotalCount is
        // 20, no more data is shown; if it is 25, page 3 is requested.
        if (mPageNo * mPageSize >= mTotalCount) refreshLayout.finishLoadMoreWithNoMoreData()
        else {
            mPageNo++
            getWeightManageList(false)
            // Like finishRefresh, this closes the footer right away, while the appended page
            // arrives later in onSuccess.
            refreshLayout.finishLoadMore()
        }
    }
}
