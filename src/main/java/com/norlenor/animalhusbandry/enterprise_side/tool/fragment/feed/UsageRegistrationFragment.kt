/*
 * Registers feed and forage usage for a farm. The user picks a farm from a search popup that
 * filters a farm list loaded once at start, then a house, then a column, and enters feed and
 * forage amounts with their batch numbers; submitting sends them to the server. All selections
 * collect in the one mUsageRegistrationInfo object, and each picker writes to both its label and
 * that object. Order is enforced by toasts: a farm must be chosen before a house or a batch, and a
 * house before a column. Choosing a farm clears the house and column and fills both batch labels
 * from the server, and choosing a house clears the column.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.feed

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.SearchFarmPopupWindow
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText
import com.norlenor.animalhusbandry.common.view.LimitDecimalEditText
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRegistrationInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import java.util.ArrayList

/**
 * 饲料、饲草使用登记 fragment
 */
class UsageRegistrationFragment : BaseFragment(), FarmSearchEditText.OnSearchEditListener {


    /**
     * Each view is found by findViewById on its first read and then cached by the lazy delegate.
     */
    private val tvRegistrationDate: AppCompatTextView by lazy {
        findViewById(R.id.tvRegistrationDate)
    }
    /**
     * Search box whose callbacks (onTouchActionUp, onAfterTextChanged, onClearText) are handled by
     * this fragment and drive farm selection.
     */
    private val mEditFarmDosageSearch: FarmSearchEditText by lazy {
        findViewById(R.id.mEditFarmDosageSearch)
    }
    /**
     * Anchor view under which the farm search popup is shown.
     */
    private val llUsageFarmLayout: LinearLayout by lazy {
        findViewById(R.id.llUsageFarmLayout)
    }
    private val tvBreedingHouse: AppCompatTextView by lazy {
        findViewById(R.id.tvBreedingHouse)
    }
    private val tvBreedingColumn: AppCompatTextView by lazy {
        findViewById(R.id.tvBreedingColumn)
    }
    private val tvFeedBatch: AppCompatTextView by lazy {
        findViewById(R.id.tvFeedBatch)
    }
    private val tvGrassFeedBatch: AppCompatTextView by lazy {
        findViewById(R.id.tvGrassFeedBatch)
    }
    /**
     * Amount inputs, limited in initDataHere to 10 integer digits and 2 decimal digits.
     */
    private val mEditFeedDosage: LimitDecimalEditText by lazy {
        findViewById(R.id.mEditFeedDosage)
    }
    private val mEditGrassFeedUsage: LimitDecimalEditText by lazy {
        findViewById(R.id.mEditGrassFeedUsage)
    }
    private val llFeedBatchLayout: LinearLayout by lazy {
        findViewById(R.id.llFeedBatchLayout)
    }
    private val llGrassBatchLayout: LinearLayout by lazy {
        findViewById(R.id.llGrassBatchLayout)
    }
    private val tvSubmitUsageRegistration: ShapeTextView by lazy {
        findViewById(R.id.tvSubmitUsageRegistration)
    }

    override fun getContentViewLayoutID(): Int = R.layout.feed_usage_registration_fragment

    /**
     * Last chosen indexes, passed back to the pickers as the preselected row. Both are reset to 0
     * when the farm changes, but choosing a new house leaves mColumnPosition as it was.
     */
    private var mColumnPosition: Int = 0     //栏位置
    private var mHousePosition: Int = 0      //舍位置


    /**
     * Filled asynchronously by getUserFarmList; until that callback runs, the search filters an
     * empty list.
     */
    private var mFarmList: ArrayList<FarmBean> = ArrayList()
    /**
     * Id of the farm picked in the popup, used for the batch-number queries and copied into
     * mUsageRegistrationInfo.farmId.
     */
    private var mFarmId: String = ""
    /**
     * One request object reused across submissions, so the farm, house, column and date stay set
     * after a successful submit.
     */
    private val mUsageRegistrationInfo = UsageRegistrationInfo()

    override fun initDataHere(savedInstanceState: Bundle?) {

        // The fragment itself receives the search box events.
        mEditFarmDosageSearch.setOnSearchEditListener(this)
        //基础点击事件
        tvRegistrationDate.setOnClickListener { onChooseRegistrationTime() }
        // Both labels share one method, and the flag chooses between house and column.
        tvBreedingHouse.setOnClickListener { onChooseHouseOrColumn(true) }
        tvBreedingColumn.setOnClickListener { onChooseHouseOrColumn(false) }
        llFeedBatchLayout.setOnClickListener {
            // Type 1 means feed and 2 means forage, the same codes passed to onQueryBatchNumber in
            // onGetFeedBatchNumber and onGetGrassBatchNumber.
            onQueryBarthNumberData(
                1,
                llFeedBatchLayout
            )
        }
        llGrassBatchLayout.setOnClickListener {
            onQueryBarthNumberData(
                2,
                llGrassBatchLayout
            )
        }
        tvSubmitUsageRegistration.setOnClickListener { onSubmitUsageRegistration() }


        //设置用量输入的整数位数与小数位数
        mEditFeedDosage.setmNumberPlaces(10)
        mEditFeedDosage.setmDecimalPlaces(2)
        mEditGrassFeedUsage.setmNumberPlaces(10)
        mEditGrassFeedUsage.setmDecimalPlaces(2)

        //设置时间
        val nowString =
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // Today's date in yyyy-MM-dd form goes to both the label and the request, so a submit made
        // without opening the date picker still carries a date.
        tvRegistrationDate.text = nowString
        mUsageRegistrationInfo.registrationTime = nowString


        //获取养殖场列表
        getUserFarmList()


    }

    /**
     * 获取账号关联的所有养殖场
     */
    fun getUserFarmList() {
        AnimalBindEarUtils.getInstance()
            .getUserFarmList(_mActivity, "", object : AnimalBindEarUtils.OnGetFarmListListener {
                override fun onFarmList(list: MutableList<FarmBean>?) {
                    // Replaces the list that onShowSearchFarmPopup filters.
                    mFarmList = list as ArrayList<FarmBean>
                }
            })
    }

    /**
     * 选择登记日期
     */
    private fun onChooseRegistrationTime() {
        PickerViewTimeHelper.getInstance()
            .onShowChooseTimeDialog(_mActivity, 1, object : OnSelectTimeClickListener {
                // The picked string is written to both the label and the request, so both always
                // show the same date.
                override fun onDateTime(dateTime: String) {
                    tvRegistrationDate.text = dateTime
                    mUsageRegistrationInfo.registrationTime = dateTime
                }

                override fun onViewDismiss() {
                }

            })

    }

    /**
     * 选择养殖舍或栏
     */
    private fun onChooseHouseOrColumn(isHouse: Boolean) {
        if (isHouse) {
            //选择养殖舍
            if (TextUtils.isEmpty(mUsageRegistrationInfo.farmId)) {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.farm_selection_int))
                return
            }

            FarmHouseColumnSelectUtils.getInstance()
                .onChooseBreedingHouseFromList(
                    _mActivity,
                    StringUtils.getString(R.string.breeding_title),
                    mUsageRegistrationInfo.farmId,
                    mHousePosition,
                    object : OnSelectFarmListener<BreedingHouse> {
                        override fun onSelectListener(i: Int, house: BreedingHouse?) {
                            // The index is kept so the next opening of the picker preselects this
                            // house.
                            mHousePosition = i
                            tvBreedingHouse.text = house?.placeName.toString()
                            mUsageRegistrationInfo.houseId = house?.id.toString()

                            //更换养殖舍后，清空已选的栏
                            mUsageRegistrationInfo.columnId = ""
                            tvBreedingColumn.text = ""
                        }
                    })
        } else {
            //选择养殖栏
            if (TextUtils.isEmpty(mUsageRegistrationInfo.houseId)) {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint))
                return
            }

            FarmHouseColumnSelectUtils.getInstance()
                .onChooseColumnFromList(
                    _mActivity,
                    StringUtils.getString(R.string.breeding_pen_title),
                    mUsageRegistrationInfo.houseId,
                    mColumnPosition,
                    object : OnSelectFarmListener<ColumnsBean> {
                        override fun onSelectListener(i: Int, bean: ColumnsBean?) {
                            mColumnPosition = i
                            tvBreedingColumn.text = bean?.placeName.toString()
                            mUsageRegistrationInfo.columnId = bean?.id.toString()
                        }
                    })
        }
    }

    /**
     * 查询料、草批号
     */
    private fun onQueryBarthNumberData(type: Int, view: LinearLayout) {
        // Batch numbers are listed per farm, so a farm must be chosen first.
        if (TextUtils.isEmpty(mUsageRegistrationInfo.farmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int))
            return
        }

        val title: String = if (1 == type) {
            StringUtils.getString(R.string.select_feed_lot)
        } else {
            StringUtils.getString(R.string.select_the_forage_batch)
        }
        FarmHouseColumnSelectUtils.getInstance()
            .onQueryBarthNumberByFarmId(
                _mActivity,
                title,
                mUsageRegistrationInfo.farmId,
                type,
                object : OnSelectFarmListener<String> {
                    override fun onSelectListener(i: Int, s: String?) {
                        // Only the label changes here; the request's batch fields are copied from
                        // the labels in onSubmitUsageRegistration.
                        if (1 == type) {
                            tvFeedBatch.text = s
                        } else {
                            tvGrassFeedBatch.text = s
                        }
                    }

                })
    }

    /**
     * 提交使用登记信息
     */
    private fun onSubmitUsageRegistration() {

        // All four values are read from the views at submit time, so the labels are the source of
        // truth for the batches.
        val feedUse = mEditFeedDosage.getText().toString()
        val feedBatch = tvFeedBatch.getText().toString()
        val grassFeedUse = mEditGrassFeedUsage.getText().toString()
        val grassBatch = tvGrassFeedBatch.getText().toString()

        // Only the farm and the amounts are checked here; an empty house or column is not rejected
        // by this method.
        if (TextUtils.isEmpty(mUsageRegistrationInfo.farmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int))
            return
        }

        // At least one amount is required, for example feed "12.5" with forage left empty passes.
        if (TextUtils.isEmpty(feedUse) && TextUtils.isEmpty(grassFeedUse)) {
            ZhoRonToast.getInstance()
                .showCenterText(StringUtils.getString(R.string.fill_in_at_least_the_amount_of_feed_or_forage))
            return
        }

        // A batch is sent only together with its amount. If the feed amount is empty,
        // fodderBatchNum becomes "" even when tvFeedBatch shows a batch.
        if (!TextUtils.isEmpty(feedUse)) {
            mUsageRegistrationInfo.fodderBatchNum = feedBatch
            mUsageRegistrationInfo.fodderUseWeight = feedUse
        } else {
            mUsageRegistrationInfo.fodderBatchNum = ""
            mUsageRegistrationInfo.fodderUseWeight = ""
        }

        if (!TextUtils.isEmpty(grassFeedUse)) {
            mUsageRegistrationInfo.grassBatchNum = grassBatch
            mUsageRegistrationInfo.grassUseWeight = grassFeedUse
        } else {
            mUsageRegistrationInfo.grassBatchNum = ""
            mUsageRegistrationInfo.grassUseWeight = ""
        }

        EnterpriseSideRequestUtils.onSubmitUsageRegistration(
            _mActivity,
            mUsageRegistrationInfo,
            object : MyObserver<Any>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance()
                        .showCenterText(StringUtils.getString(R.string.submit_success))
                    // On failure the server's message is shown and the inputs are kept for a
                    // retry.
                    onClearInputData()
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }

            })


    }

    /**
     * 清空输入框数据
     */
    fun onClearInputData() {
        // Only the amounts and the request's batch and weight fields are cleared. The batch labels
        // keep their text, so the next submit picks them up again.
        mEditFeedDosage.text?.clear()
        mEditGrassFeedUsage.text?.clear()
        mUsageRegistrationInfo.fodderBatchNum = ""
        mUsageRegistrationInfo.grassBatchNum = ""
        mUsageRegistrationInfo.fodderUseWeight = ""
        mUsageRegistrationInfo.grassUseWeight = ""
    }

    /******************************实现接口*****************************/
    override fun onTouchActionUp() {
        // Touching the box reopens the popup with the text already typed.
        onShowSearchFarmPopup(mEditFarmDosageSearch.getText().toString())
    }

    override fun onAfterTextChanged(editText: String?) {
        onShowSearchFarmPopup(editText)
    }

    /**
     * 展示筛选出来的关于关键字的养殖场
     */
    private fun onShowSearchFarmPopup(editText: String?) {
        // The popup receives whether any farm matched, along with the matches and the keyword.
        val list = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, editText)
        SearchFarmPopupWindow.getInstance().onShowAsDownWindow(
            llUsageFarmLayout,
            list.isNotEmpty(),
            list,
            editText,
            object : SearchFarmPopupWindow.OnFarmItemClickListener {
                override fun onItemClick(pos: Int, farmBean: FarmBean) {
                    // A new farm makes the old house and column meaningless, so their ids, labels
                    // and picker positions are all reset.
                    mFarmId = farmBean.id
                    mUsageRegistrationInfo.farmId = mFarmId
                    //更换养殖场后，清空已选的舍和栏
                    mUsageRegistrationInfo.houseId = ""
                    mUsageRegistrationInfo.columnId = ""
                    tvBreedingHouse.text = ""
                    tvBreedingColumn.text = ""
                    mHousePosition = 0
                    mColumnPosition = 0
                    mEditFarmDosageSearch.setText(farmBean.name)
                    mEditFarmDosageSearch.setSelection(farmBean.name.length)

                    //选中后，查询该养殖场的饲料、饲草批号
                    onGetFeedBatchNumber()
                    onGetGrassBatchNumber()

                }

            })
    }

    /**
     * 查询饲料批号，取列表的第一条数据
     */
    private fun onGetFeedBatchNumber() {
        EnterpriseSideRequestUtils.onQueryBatchNumber(
            _mActivity, mFarmId, 1,
            object : MyObserver<Any>(_mActivity) {
                // The response arrives as Any and is cast to List<String>, then handed to the
                // overload below.
                override fun onSuccess(data: Any) {
                    onSuccess(data as List<String>)
                }

                fun onSuccess(data: List<String>) {
                    // On an empty list the label keeps whatever batch it showed before.
                    if (data.isNotEmpty()) {
                        tvFeedBatch.text = data[0]
                    }
                }

                // Failures are silent, and the label keeps its previous text.
                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                }

                override fun onPageBean(response: PageBean?) {
                }


            } as MyObserver<List<String>>)
    }

    /**
     * 查询草批号，取列表的第一条数据
     */
    private fun onGetGrassBatchNumber() {
        EnterpriseSideRequestUtils.onQueryBatchNumber(
            _mActivity, mFarmId, 2,
            object : MyObserver<Any>(_mActivity) {
                // Same handling as in onGetFeedBatchNumber, but with type 2 and the forage label.
                override fun onSuccess(data: Any) {
                    onSuccess(data as List<String>)
                }

                fun onSuccess(data: List<String>) {
                    if (data.isNotEmpty()) {
                        tvGrassFeedBatch.text = data[0]
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                }

                override fun onPageBean(response: PageBean?) {
                }

            } as MyObserver<List<String>>)


    }

    /**
     * Clearing the search box drops the farm and both batch labels, but the house and column ids
     * in the request and their labels are left as they were.
     */
    override fun onClearText() {
        mFarmId = ""
        mUsageRegistrationInfo.farmId = ""
        mEditFarmDosageSearch.setText("")
        tvFeedBatch.text = ""
        tvGrassFeedBatch.text = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared helper instances obtained through getInstance when the fragment is
        // destroyed.
        AnimalBindEarUtils.getInstance().onRelease()
        SearchFarmPopupWindow.getInstance().onReleaseUtil()
    }

}
