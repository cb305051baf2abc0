/*
 * Shows a paged list of pregnancy and mating reminders for one farm and lets the user act on the
 * selected rows. Each load goes through onGetBreedingReminderList, which sends the current farm
 * ids, search key, mPageNo and mPageSize, then either replaces or appends the adapter data. The
 * farm filter (intent extra or popup), the search key (label search screen or scan event 2050) and
 * pull-to-refresh all set mPageNo to 1 and reload as a refresh, while pull-up loading raises the
 * page and appends. The adapter reports its selection back into mSelectCount. The selection feeds
 * the "ignore" request (behind a confirm dialog) and the registration screen, and a per-row
 * callback sends an ear-tag light-up request.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity.breed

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
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.health.activity.SearchFarmByLabelActivity
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.breed.BreedingReminderAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo
import com.norlenor.animalhusbandry.enterprise_side.home.model.PregnancyOrMatingList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 妊娠孕（配种）提醒
 */
class BreedingReminderActivity : BaseActivity(),
    OnRefreshLoadMoreListener,
    BreedingReminderAdapter.OnBreedReminderClickListener {

    /**
     * Farm filter whose farmId, companyId, groupCode and houseId go into every list request. It is
     * read from the "data" extra, so it is null when that extra is absent, and in that case all
     * four ids are sent as null. A choice in the farm screen popup replaces it.
     */
    private var mFarmInfo: FarmInfo? = null

    private val slSearchKeyWordLayout: ConstraintLayout by lazy {
        findViewById(R.id.clCommonScreenLayout)
    }
    private val tvBreedingReminderScreenKey: AppCompatTextView by lazy {
        findViewById(R.id.tvCommonKeyWord)
    }
    private val tvSelectQuantity: AppCompatTextView by lazy {
        findViewById(R.id.tvSelectQuantity)
    }

    private val mRefreshLayout: SmartRefreshLayout by lazy {
        findViewById(R.id.mRefreshLayout)
    }
    private val mRecyclerView: RecyclerView by lazy {
        findViewById(R.id.mRecyclerView)
    }
    private val clBottomStatusLayout: ConstraintLayout by lazy {
        findViewById(R.id.clBottomStatusLayout)
    }


    /**
     * Selected row count as last reported by the adapter. It is set back to 0 after
     * pull-to-refresh and after a successful ignore, and a value of exactly 1 makes the
     * registration screen also receive a markId.
     */
    internal var mSelectCount = 0

    internal val mBreedingReminderAdapter = BreedingReminderAdapter()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_breeding_reminder
    }

    /**
     * Search key sent with each list request. Together with an empty list, an empty key hides the
     * search bar, so the bar stays visible whenever a key is set even if it matched nothing.
     */
    private var mSearchKey: String = ""

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.breeding_reminder))
        // getParcelableExtra gives null when the extra is missing, which leaves mFarmInfo null.
        mFarmInfo = intent.getParcelableExtra("data")

        ivRightImage.visibility = View.VISIBLE
        ivRightImage.setImageResource(R.drawable.icon_common_filter)

        mRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.adapter = mBreedingReminderAdapter
        mBreedingReminderAdapter.setOnBreedReminderClickListener(this)

        // Gives the adapter a view to show when it has no rows.
        EmptyViewUtils.bindEmptyView(mActivity, mBreedingReminderAdapter)

        tvBreedingReminderScreenKey.setOnClickListener {
            onSearchBreedByLabel()
        }

        // 2050 is the same event code that onDeathWarningEvent handles, which is where a scanned
        // value is turned into a search.
        val ivCommonScanQrCode = findViewById<AppCompatImageView>(R.id.ivCommonScanQrCode)
        ivCommonScanQrCode.setOnClickListener {
            goToScanQRCodeActivity(2050)
        }

        val tvCommonScreening = findViewById<AppCompatTextView>(R.id.tvCommonScreening)
        tvCommonScreening.visibility = View.GONE

        val tvBreedingIgnoreWarning =
            findViewById<ShapeTextView>(R.id.tvBreedingIgnoreWarning)
        tvBreedingIgnoreWarning.setOnClickListener {
            onShowIgnoreWarningDialog()
        }

        val tvBreedingRegistration =
            findViewById<ShapeTextView>(R.id.tvBreedingRegistration)
        tvBreedingRegistration.setOnClickListener {
            onToBreedingRegistration()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads from page 1 as a refresh, replacing the list; the
        // selection count shown below is not reset here.
        mPageNo = 1
        onGetBreedingReminderList(true)
        tvSelectQuantity.text = StringUtils.getString(R.string.have_chosen, mSelectCount)
    }

    /**
     * 获取妊娠孕提醒
     * @param isRefresh Boolean
     */
    internal fun onGetBreedingReminderList(isRefresh: Boolean) {

        EnterpriseSideRequestUtils.onGetPregnancyOrMatingList(
            mActivity, true, mFarmInfo?.farmId,
            mFarmInfo?.companyId,
            mFarmInfo?.groupCode,
            mFarmInfo?.houseId,
            mSearchKey,
            mPageNo, mPageSize, object : MyObserver<List<PregnancyOrMatingList>>(mActivity) {
                override fun onPageBean(response: PageBean?) {
                    response?.let {
                        mTotalCount = it.totalCount
                    }
                }

                // A null list leaves the rows and both layouts unchanged. An empty list still
                // replaces the rows on refresh.
                override fun onSuccess(data: List<PregnancyOrMatingList>?) {
                    data?.let { list ->
                        if (isRefresh) {
                            // On refresh the old rows are cleared before the new page is set, so a
                            // refresh never keeps stale rows.
                            mBreedingReminderAdapter.data.clear()
                            mBreedingReminderAdapter.setNewData(list)
                        } else {
                            mBreedingReminderAdapter.addData(list)
                        }

                        // This check runs on the whole adapter data after the merge, not on the
                        // page just received. For example, an empty second page after ten rows
                        // keeps both layouts visible. An empty refresh with key "" hides both,
                        // while an empty refresh with a key hides only the bottom bar.
                        val isEmptyData = mBreedingReminderAdapter.data.isEmpty()
                        clBottomStatusLayout.visibility =
                            if (isEmptyData) View.GONE else View.VISIBLE
                        slSearchKeyWordLayout.visibility =
                            if (isEmptyData && TextUtils.isEmpty(mSearchKey)) View.GONE else View.VISIBLE
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    // Only a failed load-more lowers the page again, and only above page 1. A
                    // failed refresh leaves mPageNo at 1.
                    if (!isRefresh && mPageNo > 1) mPageNo--
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }
            })
    }

    /**
     * Runs on the main thread. Only code 2050 is handled, and an empty payload is ignored so the
     * previous key and list stay. A non-empty value becomes the key, reloads from page 1 and is
     * shown in the key text view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeathWarningEvent(event: MessageEvent<String>) {
        when (event.eventCode) {
            2050 -> {
                val data = event.data

                if (!TextUtils.isEmpty(data)) {
                    mSearchKey = data
                    mPageNo = 1
                    onGetBreedingReminderList(true)
                    tvBreedingReminderScreenKey.text = mSearchKey
                }
            }
            else -> {
            }
        }
    }

    /**
     * 进入配种登记
     */
    private fun onToBreedingRegistration() {
        // TextUtils.isEmpty is true for both null and "", so either result blocks navigation with
        // the toast.
        val selectIds = mBreedingReminderAdapter.getSelectIds()
        if (TextUtils.isEmpty(selectIds)) {
            ZhoRonToast.getInstance()
                .showCenterText(StringUtils.getString(R.string.at_least_one_breeding_reminder))
        } else {
            val intent = Intent(mActivity, BreedingRegistrationActivity::class.java)
            intent.putExtra("data", selectIds)

            // The markId is added only when mSelectCount is exactly 1. With two or more rows
            // selected, only the id string is passed.
            if (1 == mSelectCount) {
                intent.putExtra("markId", mBreedingReminderAdapter.getItemMarkId())
            }

            ActivityUtils.startActivity(intent)
        }
    }

    private fun onSearchBreedByLabel() {
        // The key and its label are cleared before the search screen opens, but the list is not
        // reloaded here. The rows stay as they were until the listener delivers a new key.
        mSearchKey = ""
        tvBreedingReminderScreenKey.text = ""
        SearchFarmByLabelActivity.start(
            mActivity as BaseActivity, 6,
            object : SearchFarmByLabelActivity.OnSearchLabelKeyListener {
                // A returned key is shown and reloaded from page 1 as a refresh. Selection count
                // is not reset on this path.
                override fun onSearchKey(s: String) {
                    mSearchKey = s
                    tvBreedingReminderScreenKey.text = mSearchKey
                    mPageNo = 1
                    onGetBreedingReminderList(true)
                }
            })
    }

    /**
     * Picking a farm replaces mFarmInfo and reloads from page 1. The type argument is unused, and
     * the current search key is kept.
     */
    override fun onRightImageClickListener() {
        PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(
            mActivity,
            object : PopupWindowUtils.OnFarmScreenClickListener {
                override fun onFarmSearchClick(type: Int, item: FarmInfo) {
                    mFarmInfo = item
                    mPageNo = 1
                    onGetBreedingReminderList(true)
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNo = 1
        onGetBreedingReminderList(true)
        // finishRefresh is called right after the request is started, so the spinner stops before
        // the data arrives.
        refreshLayout.finishRefresh()

        // The count shown is zeroed here, but no adapter method is called to clear its selection.
        mSelectCount = 0
        tvSelectQuantity.text = StringUtils.getString(R.string.have_chosen, mSelectCount)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Example with mPageSize 10: on page 2 with mTotalCount 20, 2*10 >= 20, so the footer
        // reports no more data. With mTotalCount 25, page 3 is requested. mTotalCount comes from
        // the last onPageBean.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            // The page number is raised before the request is sent; a failed load lowers it
            // again, so the next pull-up asks for that page once more.
            mPageNo++
            onGetBreedingReminderList(false)
            // Like refresh, the footer is finished at once rather than when the response comes
            // back.
            refreshLayout.finishLoadMore()
        }
    }

    override fun onBreedItemSelectStatus(mSelectList: List<PregnancyOrMatingList>) {
        // The count is taken as the size of the list the adapter passes, and that size replaces
        // the previous count.
        mSelectCount = mSelectList.size
        tvSelectQuantity.text = StringUtils.getString(R.string.have_chosen, mSelectCount)
    }

    override fun onBreedItemLightEarTag(
        position: Int,
        item: PregnancyOrMatingList
    ) {
        // Only the row's labelNumber and position are forwarded, and the position is used later to
        // update that same row.
        onLightUpTheEarTag(item.labelNumber, position)
    }

    /**
     * 点亮耳标
     * @param label String
     */
    private fun onLightUpTheEarTag(label: String, position: Int) {
        EnterpriseSideRequestUtils.onLightUpLabel(
            mActivity, label,
            object : MyObserver<String>(mActivity) {
                override fun onPageBean(response: PageBean?) {
                }

                override fun onSuccess(data: String?) {
                    ZhoRonToast.getInstance()
                        .showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent))
                    // On success the row at the stored position is read again, marked with
                    // setIsLightUp(1), and redrawn alone through notifyItemChanged. A null item is
                    // skipped.
                    val item = mBreedingReminderAdapter.getItem(position) as PregnancyOrMatingList?
                    if (item != null) {
                        item.setIsLightUp(1)
                        mBreedingReminderAdapter.notifyItemChanged(position)
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }
            })
    }

    /**
     * 显示忽略提醒
     */
    private fun onShowIgnoreWarningDialog() {
        // The ids are read once, before the dialog opens, so the request sends the selection as it
        // was at that moment.
        val selectItemIds = mBreedingReminderAdapter.getSelectItemIds()
        if (selectItemIds.isEmpty()) {
            ZhoRonToast.getInstance()
                .showCenterText(StringUtils.getString(R.string.at_least_one_breeding_reminder))
        } else {
            val string = StringUtils.getString(R.string.ignore_the_breeding_reminders)
            DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, string,
                object : OnCenteringPromptClickListener {
                    override fun onPositiveClick(centerPromptDialog: Dialog) {
                        // The ignore request is sent only on the positive button. The negative
                        // button does nothing.
                        EnterpriseSideRequestUtils.onIgnoreBreedingReminder(
                            mActivity,
                            selectItemIds, object : MyObserver<Any>(mActivity) {
                                override fun onPageBean(response: PageBean?) {
                                }

                                override fun onSuccess(data: Any?) {
                                    ZhoRonToast.getInstance()
                                        .showCenterText(
                                            StringUtils.getString(R.string.ignore_success)
                                        )
                                    // After a successful ignore the list reloads from page 1 and
                                    // the selection count shown drops to 0. A failure only shows
                                    // the server message.
                                    mPageNo = 1
                                    onGetBreedingReminderList(true)
                                    mSelectCount = 0
                                    tvSelectQuantity.text =
                                        StringUtils.getString(R.string.have_chosen, mSelectCount)
                                }

                                override fun onFailure(
                                    code: Int,
                                    e: Throwable?,
                                    errorMsg: String?
                                ) {
                                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                                }
                            })
                    }

                    override fun onNegativeClick(centerPromptDialog: Dialog) {
                    }
                })
        }
    }

}
