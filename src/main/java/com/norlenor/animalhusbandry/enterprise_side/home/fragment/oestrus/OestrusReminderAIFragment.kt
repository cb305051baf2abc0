/*
 * Shows an artificial-insemination oestrus reminder screen as a fragment, with a date list on the
 * left and a selectable reminder list beside it. initDataHere binds the views and adapters, reads
 * the farm filter and mode flag from the arguments, then requests the date list. A date click
 * stores the chosen time and asks for that date's reminders. The select-all text toggles one
 * shared flag that drives both its icon and the list adapter. Ignoring reminders sends the
 * selected ids after a confirm dialog, then resets select-all and reloads the dates.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.fragment.oestrus

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener
import com.norlenor.animalhusbandry.common.dialog.DialogUtils
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus.OestrusLeftDateAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus.OestrusReminderJZAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftDateList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 人工授精 - 发情提醒
 */
class OestrusReminderAIFragment : BaseFragment(), OnRefreshListener,
    OestrusLeftDateAdapter.OnOestrusLeftClickListener {

    /**
     * Read from the "type" argument in initDataHere, so it keeps its false default until the view
     * is set up.
     */
    private var isRutting = false

    private lateinit var mRefreshLayout: SmartRefreshLayout

    private lateinit var clAIOestrusBottomLayout: ConstraintLayout
    private lateinit var mLeftDateTimeRecycler: RecyclerView//左侧日期
    private lateinit var tvBreedingSelectAll: AppCompatTextView//全选

    private val mOestrusLeftDateAdapter = OestrusLeftDateAdapter()
    private val mOestrusAIListAdapter = OestrusReminderJZAdapter()

    //首页筛选获取的数据
    private var mFarmInfo: FarmInfo = FarmInfo()

    /**
     * Holds the raw time string of the last clicked left date and stays empty until the first
     * click.
     */
    private var leftFirstDateTime = ""
    /**
     * Flipped by the select-all text and forced back to false after a successful ignore, so the
     * icon and the adapter always follow this one value.
     */
    private var isAllSelect = false

    override fun getContentViewLayoutID(): Int {
        return R.layout.main_oestrus_reminder_ai_fragment
    }

    /**
     * This is a member function, so it needs an existing instance and returns a new fragment
     * instead of setting up the one it is called on.
     */
    fun getInstance(isRutting: Boolean, farmInfo: FarmInfo): OestrusReminderAIFragment {
        val fragment = OestrusReminderAIFragment()
        val bundle = Bundle()
        bundle.putBoolean("type", isRutting)//true-发情 false-产房
        bundle.putParcelable("data", farmInfo)
        fragment.arguments = bundle
        return fragment
    }

    override fun initDataHere(savedInstanceState: Bundle?) {
        mRefreshLayout = requireView().findViewById(R.id.mRefreshLayout)
        mRefreshLayout.setOnRefreshListener(this)
        // Only pull-to-refresh is enabled, because each refresh reloads the whole date list in one
        // request.
        mRefreshLayout.setEnableLoadMore(false)

        clAIOestrusBottomLayout = requireView().findViewById(R.id.clAIOestrusBottomLayout)
        tvBreedingSelectAll = requireView().findViewById(R.id.tvBreedingSelectAll)
        tvBreedingSelectAll.setOnClickListener {
            isAllSelect = !isAllSelect
            onAllSelectOestrusRemind()
        }

        requireView().findViewById<ShapeTextView>(R.id.tvIgnoreBreeding)?.setOnClickListener {
            //人工授精 - 忽略发情
            onAINeglectingEstrus()
        }

        isRutting = requireArguments().getBoolean("type")
        // The !! throws if the fragment was built without the "data" parcel, so it has to be
        // created through getInstance.
        mFarmInfo = requireArguments().getParcelable("data")!!


        //左边的日期
        mLeftDateTimeRecycler = requireView().findViewById(R.id.mLeftDateTimeRecycler)
        mLeftDateTimeRecycler.layoutManager = LinearLayoutManager(_mActivity)
        mLeftDateTimeRecycler.adapter = mOestrusLeftDateAdapter

        //人工授精的列表
        val mOestrusAIRecycler = requireView().findViewById<RecyclerView>(R.id.mOestrusAIRecycler)
        mOestrusAIRecycler?.layoutManager = LinearLayoutManager(_mActivity)
        mOestrusAIRecycler?.adapter = mOestrusAIListAdapter

        // Registers this fragment so a tap on a left date reaches onLeftDateClick.
        mOestrusLeftDateAdapter.onSetOnOestrusLeftClickListener(this)
        //设置空数据view
        EmptyViewUtils.bindEmptyView(_mActivity, mOestrusAIListAdapter)

        //获取左侧的日期列表
        onGetLeftDateList()
    }

    /**
     * 人工授精发情提醒 - 全选
     */
    fun onAllSelectOestrusRemind() {
        // Picks the checked or unchecked icon from isAllSelect, then hands the same flag to the
        // list adapter so the icon and the rows stay in step.
        ZhoDrawableUtils.setLeftDrawable(
            _mActivity,
            tvBreedingSelectAll,
            6,
            ResourceUtils.getDrawable(if (isAllSelect) R.drawable.icon_common_cb_check else R.drawable.icon_common_cb_uncheck)
        )
        mOestrusAIListAdapter.onSetItemSelectStatus(isAllSelect)
    }

    /**
     * 获取左侧的日期列表
     */
    fun onGetLeftDateList() {
        // The farm, group, company and house fields come from mFarmInfo at call time, so whatever
        // filter was stored last decides which dates come back.
        EnterpriseSideRequestUtils.getRuttingOrChildbirthLeftDateList(
            _mActivity,
            true,
            false,
            mFarmInfo.farmId,
            mFarmInfo.groupCode,
            mFarmInfo.companyId,
            mFarmInfo.houseId,
            object : MyObserver<List<RuttingLeftDateList>>(_mActivity) {
                override fun onSuccess(data: List<RuttingLeftDateList>?) {
                }

                override fun onPageBean(response: PageBean?) {
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    // On failure the server's message is shown as a centered toast.
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }
            }
        )
    }

    /**
     * The date is stored before the list request so the fragment keeps the most recent choice.
     */
    override fun onLeftDateClick(originalTime: String) {
        leftFirstDateTime = originalTime
        getAiOestrusReminderList(originalTime)
    }

    /**
     * SimpleDateFormat uses the default locale here and throws a ParseException when the string
     * does not match the pattern from its start.
     */
    private fun onStrTimeToData(strTime: String, pattern: String): Date {
        return SimpleDateFormat(pattern).parse(strTime)
    }

    private fun onDateTimeToString(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern).format(date)
    }

    /**
     * 可更新的数据
     */
    fun onRefreshData(farmInfo: FarmInfo) {
        // The new filter must be stored before onGetLeftDateList runs, or the request would still
        // use the old farm fields.
        mFarmInfo = farmInfo
        //请求的页码值重置
        mPageNo = 1

        //重新获取左侧的日期列表
        onGetLeftDateList()

        //刷新后同步全选的view状态
        onAllSelectOestrusRemind()
    }

    /**
     * 人工授精 - 忽略发情
     */
    private fun onAINeglectingEstrus() {
        //item的ID
        val onSelectItemId = mOestrusAIListAdapter.getSelectItemId()
        // TextUtils.isEmpty is true for both null and an empty string, so having no selection
        // stops here before any dialog opens.
        if (TextUtils.isEmpty(onSelectItemId)) {
            ZhoRonToast.getInstance().showCenterText("请至少勾选一个发情提醒")
            return
        }

        //当前有选中的
        DialogUtils.getInstance().onShowCenterPromptDialog(
            _mActivity,
            "确定要忽略当前选中的发情提醒吗?",
            object : OnCenteringPromptClickListener {
                override fun onPositiveClick(dialog: Dialog?) {
                    // The ids were read before the dialog opened, so the request sends the
                    // selection as it stood when the ignore button was pressed.
                    EnterpriseSideRequestUtils.onNeglectingCameraEstrus(
                        _mActivity,
                        onSelectItemId,
                        object : MyObserver<Any>(_mActivity) {
                            override fun onSuccess(data: Any?) {
                                ZhoRonToast.getInstance().showCenterText("忽略成功")

                                //全选的按钮需要重置一下
                                isAllSelect = false
                                // The flag is cleared first so this call shows the unchecked icon
                                // and passes false to the adapter.
                                onAllSelectOestrusRemind()

                                //提交忽略发情后需要重新更新一下左侧的日期列表数据
                                onGetLeftDateList()
                            }

                            override fun onPageBean(response: PageBean?) {
                            }

                            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                                ZhoRonToast.getInstance().showCenterText(errorMsg)
                            }
                        }
                    )
                }

                override fun onNegativeClick(dialog: Dialog?) {
                }
            }
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The spinner is closed right away instead of when the request ends, so the indicator does
        // not reflect whether the reload succeeded.
        refreshLayout.finishRefresh()
        onGetLeftDateList()//刷新数据
    }


    /**
     * 获取发情提醒的列表
     */
    private fun getAiOestrusReminderList(dateTime: String) {
    }
}
