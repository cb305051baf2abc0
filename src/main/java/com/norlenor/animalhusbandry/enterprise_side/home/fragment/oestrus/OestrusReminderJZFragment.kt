/*
 * Shows a paged list of oestrus reminders for one farm and lets the user select entries, ignore
 * the selected ones on the server, or filter the list by a scanned tag number. Every load goes
 * through getJZEstrusReminderList, which sends the farm ids, keyword and page fields and then
 * replaces or extends the adapter data. Pull-to-refresh, onResume, onRefreshData, a scan result
 * and a successful ignore all reset to page 1 and reload. Load-more moves the page forward only
 * while the total count from the last response says more rows exist. Select-all state is kept in
 * isAllSelect and synced both ways with the adapter.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.fragment.oestrus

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
import com.blankj.utilcode.util.ResourceUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener
import com.norlenor.animalhusbandry.common.dialog.DialogUtils
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus.OestrusReminderJZAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.JZOestrusReminderList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own refresh and load-more listener, so the refresh layout calls onRefresh and
 * onLoadMore here.
 */
class OestrusReminderJZFragment : BaseFragment(), OnRefreshLoadMoreListener {

    private var isRutting = false

    private lateinit var mRefreshLayout: SmartRefreshLayout//刷新控件
    private lateinit var tvWarningDeathScreenKey: AppCompatTextView
    private lateinit var tvBreedingSelectAll: AppCompatTextView
    private lateinit var clJZOestrusBottomLayout: ConstraintLayout
    private var mFarmInfo: FarmInfo = FarmInfo()

    internal var isAllSelect = false

    /**精准配种列表适配器*/
    internal  val mOestrusJZListAdapter = OestrusReminderJZAdapter()
    /**
     * Sent as the keyword on every list request; set from a scan event and cleared by tapping the
     * key label.
     */
    private var mKeyWords = ""//标签号

    /**
     * Builds a new fragment rather than returning this one; the "type" and "data" keys must match
     * what initDataHere reads back.
     */
    fun getInstance(isRutting : Boolean, farmInfo: FarmInfo): OestrusReminderJZFragment {
        val fragment = OestrusReminderJZFragment()
        val bundle = Bundle()
        bundle.putBoolean("type",isRutting)
        bundle.putParcelable("data",farmInfo)
        fragment.arguments = bundle
        return fragment
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.main_oestrus_reminder_jz_fragment
    }

    /**
     * Needs arguments from getInstance: requireArguments throws without them, and the farm
     * parcelable is force-unwrapped, so a missing "data" entry crashes here.
     */
    override fun initDataHere(savedInstanceState: Bundle?) {
        isRutting = requireArguments().getBoolean("type" )
        mFarmInfo = requireArguments().getParcelable("data")!!

        tvWarningDeathScreenKey = view?.findViewById<AppCompatTextView>(R.id.tvWarningDeathScreenKey)!!
        clJZOestrusBottomLayout =  view?.findViewById<ConstraintLayout>(R.id.clJZOestrusBottomLayout)!!
        tvBreedingSelectAll = view?.findViewById<AppCompatTextView>(R.id.tvBreedingSelectAll)!!
        tvBreedingSelectAll.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view : View?) {
                // Flips the flag first so that onAllSelectOestrusRemind applies the new state to
                // the icon and to every item.
                isAllSelect = !isAllSelect
                onAllSelectOestrusRemind()
            }
        })

        view?.findViewById<AppCompatImageView>(R.id.ivJzScreenScanQrCode)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Request code 2006 is the same code onOestrusReminderEvent checks, so the scan
                // result comes back through the event bus.
                goToScanQRCodeActivity(2006)
            }
        })

        view?.findViewById<ShapeTextView>(R.id.tvIgnoreBreeding)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onIgnoreBreeding()
            }
        })

        mRefreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)!!
        mRefreshLayout.setOnRefreshLoadMoreListener(this)
        val mRecycler = view?.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Gives the list full width, wrap-content height and no horizontal margins inside the
        // refresh layout.
        val linearParams = SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT)
        linearParams.marginStart = 0
        linearParams.marginEnd = 0
        mRecycler?.layoutParams = linearParams
        mRecycler?.addItemDecoration(DivideLineItemDecoration(_mActivity,ColorUtils.getColor(R.color.color_home_page_bg),12))
        mRecycler?.layoutManager = LinearLayoutManager(_mActivity)
        mRecycler?.adapter = mOestrusJZListAdapter


        mOestrusJZListAdapter.setOnOestrusReminderJZClickBreedListener(object : OestrusReminderJZAdapter.OnOestrusReminderJZClickBreedListener{
            override fun onClickBreed(label: String) {
            }

            // The adapter reports the combined selection state here, so only the flag and icon are
            // updated; nothing is pushed back to the items.
            override fun onSelectStatus(isSelectStatus: Boolean) {
                isAllSelect = isSelectStatus
                ZhoDrawableUtils.setLeftDrawable(_mActivity,
                    tvBreedingSelectAll,6, ResourceUtils.getDrawable(if (isSelectStatus) R.drawable.icon_common_cb_check else R.drawable.icon_common_cb_uncheck))
            }

    })


        tvWarningDeathScreenKey.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view : View?) {
                // Clears the filter for the next load but does not start a reload itself.
                mKeyWords = ""
                tvWarningDeathScreenKey.text = ""
            }
        })

    }


    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the fragment resumes, so any earlier paging is dropped.
        mPageNo = 1
        getJZEstrusReminderList(true)
    }

    /**全选取消全选精准配种*/
    internal fun onAllSelectOestrusRemind() {
        ZhoDrawableUtils.setLeftDrawable( _mActivity,
            tvBreedingSelectAll,6, ResourceUtils.getDrawable(if (isAllSelect) R.drawable.icon_common_cb_check else R.drawable.icon_common_cb_uncheck))
        // Pushes the flag to every item, so select-all and deselect-all both act on the whole
        // loaded list.
        mOestrusJZListAdapter.onSetItemSelectStatus(isAllSelect)
    }

    /**
     * Runs on the main thread, so the list request and the UI updates it triggers start there;
     * events arrive only because registerEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOestrusReminderEvent(event : MessageEvent<Any>){
        if (event.eventCode == 2006){
            // The cast throws if an event with code 2006 carries anything other than a String; an
            // empty barcode leaves the current filter and list unchanged.
            val barcode = event.getData() as String
            if (!TextUtils.isEmpty(barcode)){
                mKeyWords = barcode
                mPageNo = 1
                getJZEstrusReminderList(true)
            }
        }
    }

    /**
     * Swaps in another farm and reloads its first page with the current keyword.
     */
    fun onRefreshData(farmInfo: FarmInfo){
        mFarmInfo = farmInfo
        mPageNo = 1
        getJZEstrusReminderList(true)
    }




    /**获取配种列表*/
    internal fun getJZEstrusReminderList(isRefresh : Boolean){
        EnterpriseSideRequestUtils.getJZEstrusReminderList(_mActivity,
            mFarmInfo.farmId,
            mFarmInfo.groupCode,
            mFarmInfo.companyId,
            "",
            mKeyWords,
            mPageNo,
            mPageSize,
            object : MyObserver<List<JZOestrusReminderList>>(_mActivity){
                override fun onSuccess(data : List<JZOestrusReminderList>?) {
                    val items = data
                    // A refresh replaces all rows; load-more appends, and a null page is skipped
                    // when appending.
                    if (isRefresh){
                        mOestrusJZListAdapter.data.clear()
                        mOestrusJZListAdapter.setNewData(items)
                    }else{
                        items?.apply { mOestrusJZListAdapter.addData(this) }
                    }

                    // The bottom action bar is hidden whenever no rows are loaded, whether after a
                    // refresh or an append.
                    val dataEmpty = mOestrusJZListAdapter.data.isEmpty()
                    clJZOestrusBottomLayout.visibility = if(dataEmpty) View.GONE else View.VISIBLE
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String) {
                    // Undoes the increment made in onLoadMore so the next load-more asks for the
                    // same page again, for example a failed page 3 sets mPageNo back to 2.
                    if (!isRefresh && mPageNo > 1) mPageNo--
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean) {
                    // This total is what onLoadMore compares against.
                    mTotalCount = response.totalCount
                }
            }
        )
    }

    /**发情提醒忽略发情*/
    private fun onIgnoreBreeding(){
        // The adapter returns the selected ids as one string; an empty string means nothing is
        // selected.
        val selectItemId = mOestrusJZListAdapter.getSelectItemId()
        if (TextUtils.isEmpty(selectItemId)){
            ZhoRonToast.getInstance().showCenterText("请至少勾选一个发情提醒")
            return
        }
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity,"确定要忽略当前选中的发情提醒吗?",object : OnCenteringPromptClickListener{
            override fun onPositiveClick(dialog : Dialog) {
                EnterpriseSideRequestUtils.onJZEroticReminderIgnored(_mActivity,
                    selectItemId,
                    object : MyObserver<Any>(_mActivity){
                        override fun onSuccess(data: Any?) {
                            ZhoRonToast.getInstance().showCenterText("忽略成功")
                            // Clears select-all and resets every item before reloading page 1, so
                            // no selection carries over to the reloaded list.
                            isAllSelect = false
                            onAllSelectOestrusRemind()
                            mPageNo = 1
                            getJZEstrusReminderList(true)
                        }

                        override fun onFailure(code: Int, e: Throwable?, errorMsg: String) {
                            ZhoRonToast.getInstance().showCenterText(errorMsg)
                        }

                        override fun onPageBean(response: PageBean) {}

                    })
            }

            override fun onNegativeClick(dialog: Dialog) {}

        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPageNo = 1
        getJZEstrusReminderList(true)
        // Finishes the refresh animation as soon as the request is sent, not when the response
        // arrives.
        refreshLayout.finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Stops when the loaded pages already cover the total: with a page size of 10 and page 2
        // loaded, a total of 20 gives 20 >= 20 and no more data, while a total of 25 moves on to
        // request page 3.
        if (mPageNo * mPageSize >= mTotalCount){
            refreshLayout.finishLoadMoreWithNoMoreData()
        }else{
            mPageNo++
            getJZEstrusReminderList(false)
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Turns on event bus registration so that onOestrusReminderEvent receives scan results.
     */
    override fun registerEventBus(): Boolean {
        return true
    }
}
