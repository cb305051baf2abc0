/*
 * Shows a paged list of upcoming-birth reminders for one farm and house, loaded from the server
 * and optionally narrowed by an ear-tag keyword. A new keyword can come from the search screen or
 * a scan event, and a new farm or house from the filter popup. Each of these resets mPageNo to 1
 * and calls onGetLaborReminderList(true), which replaces the adapter data. Pull-up loading appends
 * further pages until mPageNo * mPageSize reaches mTotalCount, which onPageBean keeps current.
 * Each item either asks for confirmation and then ignores its reminder, or opens the birth
 * registration web page.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity.delivery

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener
import com.norlenor.animalhusbandry.common.dialog.DialogUtils
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.delivery.LaborReminderAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.LaborReminderList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 临产提醒
 */
class LaborReminderActivity : BaseActivity(), OnRefreshLoadMoreListener,
        LaborReminderAdapter.OnLaborReminderListener {

    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.mRefreshLayout) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.mRecyclerView) }
    private val clCommonScreenLayout: ConstraintLayout by lazy { findViewById(R.id.clCommonScreenLayout) }
    private val tvCommonKeyWord: AppCompatTextView by lazy { findViewById(R.id.tvCommonKeyWord) }
    internal val mLaborReminderAdapter: LaborReminderAdapter = LaborReminderAdapter()
    /**
     * Sent unchanged as the search parameter of every list request. Only the search screen
     * callback, a scan event or a tap on the keyword view changes it.
     */
    private var mSearchKey: String = ""
    /**
     * Its farmId and houseId filter every list request. The filter popup replaces it, and the
     * search key stays as it is.
     */
    private var mFarmInfo = FarmInfo()

    override fun getContentViewLayoutID(): Int = R.layout.activity_labor_reminder

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.birth_reminder))
        // The starting intent must carry a FarmInfo under "data". Without one, the !! throws and
        // the screen fails to start.
        mFarmInfo = intent.getParcelableExtra("data")!!
        mRefreshLayout.run {
            setOnRefreshLoadMoreListener(this@LaborReminderActivity)
            setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg))
        }
        ivRightImage.run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icon_common_filter)
        }
        // Tapping the keyword view also clears the current key, because onSearchBreedByLabel
        // resets it before opening the search screen.
        tvCommonKeyWord.setOnClickListener { onSearchBreedByLabel() }
        findViewById<AppCompatImageView>(R.id.ivCommonScanQrCode).setOnClickListener {
            // The same value, 2051, is the only event code onDeathWarningEvent acts on, so scan
            // results come back through that event and not through a direct result.
            goToScanQRCodeActivity(2051)
        }
        // The shared screening button is hidden here. Farm and house filtering is done from the
        // toolbar's right image instead.
        findViewById<AppCompatTextView>(R.id.tvCommonScreening).visibility = View.GONE
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = mLaborReminderAdapter
        mLaborReminderAdapter.setOnLaborReminderListener(this)
        EmptyViewUtils.bindEmptyView(mActivity, mLaborReminderAdapter)
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded in full every time the screen resumes. This picks up changes made
        // on the pages opened from it, such as search, scan, filter or the birth registration web
        // page. mPageNo is reset here, so the reload starts again from the first page.
        mPageNo = 1
        onGetLaborReminderList(true)
    }

    /**
     * 根据 耳标 搜索
     */
    private fun onSearchBreedByLabel() {
        // The key is cleared before the search screen opens. If no new key comes back, the reload
        // in onResume runs with the cleared key.
        mSearchKey = ""
        tvCommonKeyWord.text = ""
        SearchFarmByLabelActivity.start(
                mActivity as BaseActivity,
                11,
                object : SearchFarmByLabelActivity.OnSearchLabelKeyListener {
                    override fun onSearchKey(s: String?) {
                        // The !! means a null value from the search screen throws instead of being
                        // treated as no key.
                        mSearchKey = s!!
                        tvCommonKeyWord.text = mSearchKey
                        mPageNo = 1
                        onGetLaborReminderList(true)
                    }
                })
    }

    /**
     * 临产/生产提醒列表
     * @param isRefresh Boolean 是否刷新
     */
    internal fun onGetLaborReminderList(isRefresh: Boolean) {
        // Every request uses the current key, farm, house, page number and page size. Callers must
        // set mPageNo before calling.
        EnterpriseSideRequestUtils.getLaborReminderList(
                mActivity,
                mSearchKey,
                mFarmInfo.farmId,
                mFarmInfo.houseId,
                mPageNo,
                mPageSize,
                object : MyObserver<List<LaborReminderList>>(mActivity) {
                    override fun onSuccess(data: List<LaborReminderList>?) {
                        val list = data
                        // When data is null, the adapter and the filter bar are left unchanged.
                        list?.run {
                            if (isRefresh) {
                                // On refresh the old rows are dropped and replaced. Otherwise the
                                // page is appended. Example: page 1 returns 10 rows, giving 10 in
                                // the list; a load-more for page 2 returning 10 rows gives 20.
                                mLaborReminderAdapter.data.clear()
                                mLaborReminderAdapter.setNewData(this)
                            } else mLaborReminderAdapter.addData(this)
                            val empty = mLaborReminderAdapter.data.isEmpty()
                            // The filter bar is shown only while the list has at least one row.
                            clCommonScreenLayout.visibility = if (empty) View.GONE else View.VISIBLE
                        }
                    }

                    override fun onPageBean(response: PageBean?) {
                        // mTotalCount drives the stop check in onLoadMore. The !! throws if the
                        // page data has no totalCount.
                        response?.run { mTotalCount = this.totalCount!! }
                    }

                    override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                        // Only a failed load-more rolls the page back. A failed refresh keeps
                        // mPageNo at 1.
                        if (!isRefresh && mPageNo > 1) mPageNo--
                        ZhoRonToast.getInstance().showCenterText(errorMsg)
                    }
                })
    }

    override fun onRightImageClickListener() {
        PopupWindowUtils.getInstance()
                .onShowFarmScreenPopupWindow(
                        mActivity,
                        object : PopupWindowUtils.OnFarmScreenClickListener {
                            override fun onFarmSearchClick(type: Int, info: FarmInfo) {
                                // Replaces both farm and house with the popup's choice and reloads
                                // from page 1, keeping mSearchKey.
                                mFarmInfo = info
                                mPageNo = 1
                                onGetLaborReminderList(true)
                            }
                        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeathWarningEvent(event: MessageEvent<String>) {
        // Events with other codes, and empty keys, are ignored, so the current key stays in
        // effect.
        if (event.getEventCode() == 2051) {
            val key = event.data as String
            if (!TextUtils.isEmpty(key)) {
                mSearchKey = key
                tvCommonKeyWord.text = mSearchKey
                mPageNo = 1
                onGetLaborReminderList(true)
            }
        }
    }

    /**
     * A true isIgnore asks for confirmation before ignoring the reminder. A false one opens the
     * birth registration page for the item.
     */
    override fun onIgnoreReminderItem(isIgnore: Boolean, mItem: LaborReminderList) {
        if (isIgnore) {
            DialogUtils.getInstance().onShowCenterPromptDialog(
                    mActivity,
                    StringUtils.getString(R.string.ignore_labor_alerts),
                    object : OnCenteringPromptClickListener {
                        override fun onPositiveClick(dialog: Dialog) {
                            EnterpriseSideRequestUtils.onIgnoreLaborReminder(
                                    mActivity,
                                    mItem.id,
                                    object : MyObserver<Any?>(mActivity) {
                                        override fun onSuccess(data: Any?) {
                                            ZhoRonToast.getInstance()
                                                    .showCenterText(StringUtils.getString(R.string.ignore_success))
                                            // After a successful ignore, the whole list is
                                            // reloaded from the first page so it matches the
                                            // server again.
                                            mPageNo = 1
                                            onGetLaborReminderList(true)
                                        }

                                        override fun onPageBean(response: PageBean?) {}

                                        override fun onFailure(
                                                code: Int,
                                                e: Throwable?,
                                                errorMsg: String?
                                        ) {
                                            ZhoRonToast.getInstance().showCenterText(errorMsg)
                                        }
                                    })
                        }
                        // Cancelling the dialog sends no request and leaves the list as it is.
                        override fun onNegativeClick(dialog: Dialog) {}
                    })
        } else {
            // Built from the item's labelNumber and id. For example, labelNumber A1 and id 7 give
            // "&labelNumber=A1&eventId=7".
            val params = "&labelNumber=${mItem.labelNumber}&eventId=${mItem.id}"
            X5WebViewActivity.start(
                    mActivity, StringUtils.getString(R.string.birth_registration),
                    "breeding317",
                    4, params)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNo = 1
        onGetLaborReminderList(true)
        // The refresh indicator is closed right away, without waiting for the request to finish.
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Stops once the loaded pages cover mTotalCount. With mPageNo 2 and mPageSize 10, a total
        // of 20 gives no more data, while a total of 25 goes on to request page 3.
        if (mPageNo * mPageSize >= mTotalCount) refreshLayout.finishLoadMoreWithNoMoreData() else {
            // mPageNo is advanced before the request is sent. If that request fails, the page
            // number is lowered again and the next load-more asks for that page once more.
            mPageNo++
            onGetLaborReminderList(false)
            // As with refresh, the indicator is closed as soon as the request is sent.
            refreshLayout.finishLoadMore()
        }
    }
}
