/*
 * Shows estrus reminders for one farm. A left column lists month headers and their days, and a
 * paged list on the right shows the reminders for the selected day, optionally filtered by a label
 * keyword. The screen starts by reading the FarmInfo extra, then onGetLeftDateList builds the date
 * column, picks the first day and triggers getAiOestrusReminderList. Most reloads reset mPageNo to
 * 1 and read the shared leftFirstDateTime, mLabelNumber and isAllSelect. Ignore and confirm
 * actions ask in a dialog, send the request, then clear the selection and reload page one.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity.oestrus

import android.app.Dialog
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
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener
import com.norlenor.animalhusbandry.common.dialog.DialogUtils
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus.OestrusLeftDateAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus.OestrusReminderMultiAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftDateList
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.IgnoreEstrus
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusLeftData
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusReminderList
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.CattleTransitionsWindow
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own refresh/load-more listener and its own left-date click listener, so pull
 * gestures and date taps all end up in the methods below.
 */
class OestrusReminderActivity : BaseActivity(), OnRefreshLoadMoreListener, OestrusLeftDateAdapter.OnOestrusLeftClickListener {

    /**
     * This is the common screening bar holding the keyword box. It is shown or hidden together
     * with the date column and bottom bar whenever the date list loads.
     */
    private val slKeyWordSearchLayout: ConstraintLayout by lazy { findViewById(R.id.clCommonScreenLayout) }
    private val mLeftDateTimeRecycler: RecyclerView by lazy { findViewById(R.id.mLeftDateTimeRecycler) }
    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.mRefreshLayout) }
    private val mOestrusAIRecycler: RecyclerView by lazy { findViewById(R.id.mOestrusAIRecycler) }
    /**
     * The bottom action bar holds select-all and bulk ignore. It is visible only while the
     * reminder list has items.
     */
    private val clAIOestrusBottomLayout: ConstraintLayout by lazy { findViewById(R.id.clAIOestrusBottomLayout) }
    private val tvCommonKeyWord: AppCompatTextView by lazy { findViewById(R.id.tvCommonKeyWord) }
    private val tvBreedingSelectAll: AppCompatTextView by lazy { findViewById(R.id.tvBreedingSelectAll) }

    private val mOestrusLeftDateAdapter: OestrusLeftDateAdapter = OestrusLeftDateAdapter()
    private val mOestrusAIListAdapter: OestrusReminderMultiAdapter = OestrusReminderMultiAdapter(ArrayList())
    private var mFarmInfo: FarmInfo = FarmInfo()
    /**
     * This holds the currently selected date, not only the first one. Every list request uses it,
     * and it stays empty until a date list with at least one day has loaded.
     */
    private var leftFirstDateTime: String = ""
    /**
     * This select-all flag is also stamped onto every newly loaded item, so pages fetched while it
     * is set arrive already selected.
     */
    private var isAllSelect = false
    /**
     * The keyword filter is sent with every list request. It persists across date and farm changes
     * because neither of those paths resets it.
     */
    private var mLabelNumber: String = ""

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_oestrus_reminder
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.estrus_reminder))
        // The `!!` throws if the starting intent has no "data" extra, so callers must always pass
        // a FarmInfo.
        mFarmInfo = intent.getParcelableExtra("data")!!

        ivRightImage.visibility = View.VISIBLE
        ivRightImage.setImageResource(R.drawable.icon_management_cattle_turn_more)

        tvCommonKeyWord.setOnClickListener { onGoToSearchKeyWordPage() }
        // The scan uses request code 2052, which is the same eventCode that onDeathWarningEvent
        // accepts as a keyword.
        findViewById<AppCompatImageView>(R.id.ivCommonScanQrCode).setOnClickListener { goToScanQRCodeActivity(2052) }
        findViewById<AppCompatTextView>(R.id.tvCommonScreening).visibility = View.GONE
        findViewById<ShapeTextView>(R.id.tvIgnoreBreeding).setOnClickListener { onAINeglectingEstrus() }


        mRefreshLayout.setOnRefreshLoadMoreListener(this)
        mLeftDateTimeRecycler.layoutManager = LinearLayoutManager(mActivity)
        mLeftDateTimeRecycler.adapter = mOestrusLeftDateAdapter
        mOestrusAIRecycler.layoutManager = LinearLayoutManager(mActivity)
        mOestrusAIRecycler.adapter = mOestrusAIListAdapter
        mOestrusLeftDateAdapter.onSetOnOestrusLeftClickListener(this)
        EmptyViewUtils.bindEmptyView(mActivity, mOestrusAIListAdapter)
        // The flag is flipped first so that onAllSelectOestrusRemind pushes the new state to both
        // the header icon and every loaded item.
        tvBreedingSelectAll.setOnClickListener { isAllSelect = !isAllSelect; onAllSelectOestrusRemind() }
        mOestrusAIListAdapter.setOnAnimalBreedingClickListener(object : OestrusReminderMultiAdapter.OnOestrusReminderClickListener {
            // This handles the per-item ignore or confirm. The dialog text depends on isIgnore,
            // and only the positive button sends the request.
            override fun onIgnoreOrConfirmationEstrus(position: Int, isIgnore: Boolean, sourceType: String, eventIds: String) {
                val messageHint = if (isIgnore) StringUtils.getString(R.string.ignore_instructions) else StringUtils.getString(R.string.confirm_that_cow_in_heat)
                DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, messageHint, object : OnCenteringPromptClickListener {
                    override fun onPositiveClick(dialog: Dialog?) { onIgnoreOrConfirmationEstrus(isIgnore, sourceType, eventIds) }
                    override fun onNegativeClick(dialog: Dialog?) {}
                })
            }

            // The adapter reports the combined selection state here. Only the flag and icon are
            // updated, without calling onAllSelectOestrusRemind, so the user's individual item
            // choices are not overwritten.
            override fun onSelectStatus(isSelectStatus: Boolean) {
                isAllSelect = isSelectStatus
                ZhoDrawableUtils.setLeftDrawable(mActivity, tvBreedingSelectAll, 6, ResourceUtils.getDrawable(if (isSelectStatus) R.drawable.icon_common_cb_check else R.drawable.icon_common_cb_uncheck))
            }

            // Video URLs are fetched per item on demand rather than with the list.
            override fun onGetVideoUrlByDeviceCode(position: Int, item: OestrusReminderList) {
                onGetVideoUrl(item.deviceCode, item.detectionTime, position)
            }

        })
        // This starts the load chain: the date list, then the reminder list for the first day.
        onGetLeftDateList()
    }

    private fun onGoToSearchKeyWordPage() {
        // The search page is scoped to the currently selected date. A returned keyword replaces
        // the filter and reloads page one.
        SearchFarmByLabelActivity.start(mActivity as BaseActivity, 9, leftFirstDateTime, object : SearchFarmByLabelActivity.OnSearchLabelKeyListener {
            override fun onSearchKey(keyword: String) {
                mLabelNumber = keyword
                tvCommonKeyWord.text = keyword
                mPageNo = 1
                getAiOestrusReminderList(leftFirstDateTime, true)
            }
        })
    }

    /**
     * This listens on the main thread for MessageEvents. Only eventCode 2052 with a non-empty
     * keyword is acted on, so an empty scan result keeps the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeathWarningEvent(event: MessageEvent<String>) {
        if (event.eventCode == 2052) {
            val keyword = event.data as String
            if (!TextUtils.isEmpty(keyword)) {
                mLabelNumber = keyword
                tvCommonKeyWord.text = keyword
                mPageNo = 1
                getAiOestrusReminderList(leftFirstDateTime, true)
            }
        }
    }

    /**
     * A single event is sent both as an IgnoreEstrus object and as a one-element list. isIgnore
     * selects between ignoring and confirming.
     */
    private fun onIgnoreOrConfirmationEstrus(isIgnore: Boolean, sourceType: String, eventIds: String) {
        val ignoreEstrus = IgnoreEstrus(sourceType, eventIds)
        val ignoreEstrusList: ArrayList<IgnoreEstrus> = ArrayList()
        ignoreEstrusList.add(ignoreEstrus)
        EnterpriseSideRequestUtils.onIgnoreOrConfirmationEstrus(mActivity, isIgnore, ignoreEstrus, ignoreEstrusList, object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any?) {
                if (isIgnore) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.ignore_success))
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.confirm_success))
                }
                // The flag is cleared before onAllSelectOestrusRemind so the icon and all items
                // become unchecked. The list then reloads from page one, because the handled
                // event's status has changed.
                isAllSelect = false
                mPageNo = 1
                onAllSelectOestrusRemind()
                getAiOestrusReminderList(leftFirstDateTime, true)
            }

            override fun onPageBean(response: PageBean?) {}
            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }
        })
    }

    /**
     * This opens the right-hand menu. When isErotic is true it opens the processing record screen
     * for the current farm. Otherwise a farm picker replaces mFarmInfo and reloads the date
     * column, which in turn reloads the list; the keyword filter is kept.
     */
    override fun onRightImageClickListener() {
        CattleTransitionsWindow(mActivity, 4, ivRightImage, object : CattleTransitionsWindow.OnCattleTransitionsClickListener {
            override fun onCattleTransitionsClick(isErotic: Boolean) {
                if (isErotic) {
                    val intent = Intent(mActivity, EroticProcessingRecordActivity::class.java)
                    intent.putExtra("data", mFarmInfo)
                    ActivityUtils.startActivity(intent)
                } else {
                    PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, object : PopupWindowUtils.OnFarmScreenClickListener {
                        override fun onFarmSearchClick(position: Int, postEvalItem: FarmInfo) {
                            mFarmInfo = postEvalItem
                            mPageNo = 1
                            onGetLeftDateList()
                        }
                    })
                }
            }

        })
    }

    /**
     * The URL is written into whichever item sits at the captured position when the response
     * arrives. Only that row is redrawn, and a null result changes nothing.
     */
    private fun onGetVideoUrl(deviceCode: String, mStartTime: String, position: Int) {
        EnterpriseSideRequestUtils.getVideoUrlByDeviceCode(mActivity, deviceCode, mStartTime, false, object : MyObserver<String>(mActivity) {
            override fun onSuccess(data: String?) {
                if (data != null) {
                    mOestrusAIListAdapter.getItem(position)?.videoUrl = data
                    mOestrusAIListAdapter.notifyItemChanged(position)
                }
            }

            override fun onPageBean(response: PageBean?) {}
            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

        })
    }


    /**
     * This pushes isAllSelect to the header checkbox icon and to every item currently in the
     * adapter. Callers set the flag before calling it.
     */
    fun onAllSelectOestrusRemind() {
        ZhoDrawableUtils.setLeftDrawable(mActivity, tvBreedingSelectAll, 6, ResourceUtils.getDrawable(if (isAllSelect) R.drawable.icon_common_cb_check else R.drawable.icon_common_cb_uncheck))
        mOestrusAIListAdapter.onSetItemSelectStatus(isAllSelect)

    }

    /**
     * On success with data, this shows the search bar, date column and bottom bar and rebuilds the
     * column. A null or empty result hides all three and clears the list but leaves
     * leftFirstDateTime as it was.
     */
    private fun onGetLeftDateList() {
        EnterpriseSideRequestUtils.getRuttingOrChildbirthLeftDateList(mActivity, true, false, mFarmInfo.farmId, mFarmInfo.groupCode, mFarmInfo.companyId, mFarmInfo.houseId, object : MyObserver<List<RuttingLeftDateList>>(mActivity) {
            override fun onSuccess(data: List<RuttingLeftDateList>?) {
                if (data != null && data.isNotEmpty()) {
                    slKeyWordSearchLayout.visibility = View.VISIBLE
                    mLeftDateTimeRecycler.visibility = View.VISIBLE
                    clAIOestrusBottomLayout.visibility = View.VISIBLE
                    // Each month entry is followed by its days; the very first day becomes the selected date
                    val timeList: MutableList<OestrusLeftData> = ArrayList()
                    var leftData: OestrusLeftData
                    for ((yearMonthIndex, dateBean) in data.withIndex()) {
                        // The "yyyy-MM" value is re-formatted with pattern "M", which drops the
                        // leading zero. A month part of "03" becomes display "3" plus the month
                        // suffix, with timeId 3.
                        val monthTime = onDateTimeToString(onStrTimeToData(dateBean.yearMonth, "yyyy-MM"), "M")
                        leftData = OestrusLeftData()
                        leftData.originalTime = dateBean.yearMonth
                        leftData.displayTime = monthTime + StringUtils.getString(R.string.the_month)
                        leftData.isMonth = true
                        // The "M" pattern yields only digits, so toInt parses it.
                        leftData.timeId = monthTime.toInt()
                        timeList.add(leftData)
                        val daysList: List<String> = dateBean.days

                        for (dayIndex in daysList.indices) {
                            val dateTime = daysList[dayIndex]
                            leftData = OestrusLeftData()
                            // Only the first day of the first month is flagged isToday and
                            // selected, whatever the real date. If the first month has no days,
                            // nothing is flagged and leftFirstDateTime keeps its previous value.
                            if (yearMonthIndex == 0 && dayIndex == 0) {
                                leftFirstDateTime = daysList[0]
                                leftData.isToday = true
                            }
                            leftData.originalTime = dateTime
                            // Pattern "dd" keeps the leading zero for display while timeId drops
                            // it: a day part of "05" shows "05" with timeId 5.
                            val displayTime = onDateTimeToString(onStrTimeToData(dateTime, "yyyy-MM-dd"), "dd")
                            leftData.displayTime = displayTime
                            leftData.timeId = displayTime.toInt()
                            timeList.add(leftData)
                        }
                    }
                    mOestrusLeftDateAdapter.setNewData(timeList)
                    // The list is refreshed for the newly chosen first day right after the column
                    // is replaced.
                    getAiOestrusReminderList(leftFirstDateTime, true)
                } else {
                    slKeyWordSearchLayout.visibility = View.GONE
                    mLeftDateTimeRecycler.visibility = View.GONE
                    clAIOestrusBottomLayout.visibility = View.GONE
                    mOestrusAIListAdapter.setNewData(ArrayList())
                }
            }

            override fun onPageBean(response: PageBean?) {}
            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

        })
    }

    /**
     * Every item gets an itemType for the multi-layout adapter and the current select-all state. A
     * refresh clears the adapter and replaces its data, while load-more appends. Null data leaves
     * the list untouched, but the bottom bar is still re-evaluated.
     */
    fun getAiOestrusReminderList(dateTime: String, isRefresh: Boolean) {
        EnterpriseSideRequestUtils.getAiOestrusReminderList(mActivity, mFarmInfo.farmId, mFarmInfo.groupCode, mFarmInfo.companyId, "", dateTime, mLabelNumber, mPageNo, mPageSize, object : MyObserver<List<OestrusReminderList>>(mActivity) {
            override fun onSuccess(data: List<OestrusReminderList>?) {
                if (data != null) {
                    val reminderResult: MutableList<OestrusReminderList> = ArrayList()
                    data.forEach {
                        // Camera pre-relation events use their own item layout
                        if (TextUtils.equals(it.sourceType, "camera_event_recognition_pre_relation")) {
                            it.itemType = 1
                        } else {
                            it.itemType = 2
                        }
                        it.isSelect = isAllSelect
                        reminderResult.add(it)
                    }
                    if (isRefresh) {
                        // The adapter's data is cleared before setNewData, so a refresh never
                        // shows rows from an earlier date or filter.
                        mOestrusAIListAdapter.data.clear()
                        mOestrusAIListAdapter.setNewData(reminderResult)
                    } else {
                        mOestrusAIListAdapter.addData(reminderResult)
                    }
                }
                clAIOestrusBottomLayout.visibility = if (mOestrusAIListAdapter.data.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onPageBean(response: PageBean?) {
                if (response != null) {
                    // The total count stored here is what onLoadMore compares against to decide
                    // whether another page exists.
                    mTotalCount = response.totalCount
                }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                // A failed load-more undoes the increment made in onLoadMore, so the next scroll
                // asks for the same page again. Refresh failures leave the page at 1.
                if (!isRefresh && mPageNo > 1) mPageNo--
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner is stopped at once rather than when the response arrives.
        refreshLayout.finishRefresh()
        mPageNo = 1
        getAiOestrusReminderList(leftFirstDateTime, true)
        // When select-all is on, the icon and the items still showing are re-marked immediately.
        // The incoming page also receives isAllSelect in onSuccess.
        if (isAllSelect) onAllSelectOestrusRemind()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With a page size of 10 and a total of 20, page 2 gives 20 >= 20, so loading stops. With
        // a total of 25, page 3 is requested.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            ++mPageNo
            getAiOestrusReminderList(leftFirstDateTime, false)
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Picking a date clears select-all and restarts paging, so no selection carries over to
     * another day's reminders.
     */
    override fun onLeftDateClick(originalTime: String) {
        leftFirstDateTime = originalTime
        ZhoLogUtils.d("leftFirstDateTime:$leftFirstDateTime")
        isAllSelect = false
        mPageNo = 1
        onAllSelectOestrusRemind()
        getAiOestrusReminderList(leftFirstDateTime, true)
    }

    private fun onStrTimeToData(strTime: String, formatStr: String): Date {
        // SimpleDateFormat uses the default locale, and parse throws ParseException when the text
        // does not match the pattern.
        val dateFormat = SimpleDateFormat(formatStr)
        return dateFormat.parse(strTime)
    }

    /**
     * This formats the Date with the given pattern. It pairs with onStrTimeToData to pull month or
     * day parts out of server strings.
     */
    private fun onDateTimeToString(time: Date?, mDateFormat: String): String {
        val mStringDateFormatter = SimpleDateFormat(mDateFormat)
        return mStringDateFormatter.format(time)
    }

    private fun onAINeglectingEstrus() {
        // The selection is captured before the dialog opens, so changes made while the dialog is
        // shown are not included in the request.
        val mSelectList = mOestrusAIListAdapter.getSelectList()
        // With nothing selected, a toast is shown and no dialog or request is made.
        if (mSelectList.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.check_least_one_estrus_reminder))
            return
        }
        val messageHint = StringUtils.getString(R.string.ignore_instructions)
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, messageHint, object : OnCenteringPromptClickListener {
            override fun onPositiveClick(dialog: Dialog?) {
                // This always sends an ignore (isIgnore true) for the whole captured selection. On
                // success it clears select-all and reloads page one, the same as the single-item
                // path.
                EnterpriseSideRequestUtils.onIgnoreOrConfirmationEstrus(mActivity, true, IgnoreEstrus("", ""), mSelectList, object : MyObserver<Any>(mActivity) {
                    override fun onSuccess(data: Any?) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.ignore_success))
                        isAllSelect = false
                        mPageNo = 1
                        onAllSelectOestrusRemind()
                        getAiOestrusReminderList(leftFirstDateTime, true)
                    }

                    override fun onPageBean(response: PageBean?) {}
                    override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg)
                    }

                })
            }

            override fun onNegativeClick(dialog: Dialog?) {}
        })
    }


}
