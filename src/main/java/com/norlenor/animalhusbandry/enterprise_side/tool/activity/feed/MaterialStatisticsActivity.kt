/*
 * Shows feed and grass cost statistics for one farm over a chosen date range, optionally narrowed
 * to one breeding house and one column. The user first picks a farm from a search field whose
 * popup filters a farm list loaded once at startup. The house picker needs that farm, and the
 * column picker needs that house. Tapping the confirm layout sends three separate requests that
 * read the same selection fields: totals, per-day costs drawn as a bar chart, and a per-house or
 * per-column cost list. Both dates default to today and are replaced by picker results.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.feed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.BarChartValueList
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.SearchFarmPopupWindow
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.BarChartMarkerView
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText
import com.norlenor.animalhusbandry.common.view.VerticalBarChartView
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.feed.HouseOrColumnCostListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.FarmCosts
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.HouseOrColumnCost
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.StatisticalCost
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 * 用料统计
 */
class MaterialStatisticsActivity : BaseActivity(), FarmSearchEditText.OnSearchEditListener {

    /**
     * Each view is looked up on first use instead of at construction, because the Activity has no
     * layout when it is constructed.
     */
    private val tvStartTime: ShapeTextView by lazy { findViewById(R.id.tvStartTime) }

    private val tvEndTime: ShapeTextView by lazy { findViewById(R.id.tvEndTime) }

    private val flDetermineLayout: FrameLayout by lazy { findViewById(R.id.flDetermineLayout) }

    private val mEditFarmStatisticsSearch: FarmSearchEditText by lazy { findViewById(R.id.mEditFarmStatisticsSearch) }

    private val llStatisticsFarmLayout: LinearLayout by lazy { findViewById(R.id.llStatisticsFarmLayout) }

    private val tvStatisticsBreedingHouse: AppCompatTextView by lazy { findViewById(R.id.tvStatisticsBreedingHouse) }

    private val tvStatisticsBreedingColumn: AppCompatTextView by lazy { findViewById(R.id.tvStatisticsBreedingColumn) }

    private val tvTotalCost: AppCompatTextView by lazy { findViewById(R.id.tvTotalCost) }

    private val tvFeedCost: AppCompatTextView by lazy { findViewById(R.id.tvFeedCost) }

    private val tvGrassCost: AppCompatTextView by lazy { findViewById(R.id.tvGrassCost) }

    private val mVerticalWeighingBarChart: VerticalBarChartView by lazy { findViewById(R.id.mVerticalWeighingBarChart) }

    private val tvHouseOrColumnHitTitle: AppCompatTextView by lazy { findViewById(R.id.tvHouseOrColumnHitTitle) }

    private val tvColumnTitleHit: AppCompatTextView by lazy { findViewById(R.id.tvColumnTitleHit) }

    private val mDongSheRecycler: RecyclerView by lazy { findViewById(R.id.mDongSheRecycler) }

    /**
     * Created eagerly, attached to the recycler in initViewsAndEvents, and given new rows each
     * time getHouseOrColumnCostList succeeds.
     */
    private val mHouseOrColumnCostListAdapter = HouseOrColumnCostListAdapter()

    /**
     * Stays empty until the farm-list callback replaces it, so searching before that finds no
     * farms.
     */
    private var mFarmList: ArrayList<FarmBean> = arrayListOf()

    /**
     * An empty value means no farm is chosen, and both the house picker and onStartFilterData
     * refuse to go on. Only a popup item click sets it, and onClearText empties it.
     */
    private var mFarmId: String = ""

    /**
     * An empty house or column id means either nothing is chosen yet or the picked entry carried
     * no id.
     */
    private var mHouseId: String = ""

    private var mColumnId: String = ""

    /**
     * The last picked index is passed back to each picker so it opens on the previous choice.
     */
    private var mHousePosition = 0

    private var mColumnPosition = 0

    /**
     * Set to true when the picked house has an empty id. This switches the column picker to its
     * single "all" entry and changes which ids and titles the requests use.
     */
    private var isAllHouse = false

    private var isAllColumn = false

    /**
     * Both dates start in yyyy-MM-dd form and are later replaced by whatever string the time
     * picker returns.
     */
    private var mStartTime = ""

    private var mEndTime = ""

    override fun getContentViewLayoutID(): Int = R.layout.activity_material_statistics

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // The right-hand title is handled by onRightTitleClickListener, which opens the usage
        // records screen.
        initToolbar("统计报表", "用量记录")

        mDongSheRecycler.layoutManager = LinearLayoutManager(mActivity)
        mDongSheRecycler.adapter = mHouseOrColumnCostListAdapter

        mEditFarmStatisticsSearch.setOnSearchEditListener(this)

        flDetermineLayout.setOnClickListener { onStartFilterData() }
        tvStartTime.setOnClickListener { onChooseRegistrationTime(true) }
        tvEndTime.setOnClickListener { onChooseRegistrationTime(false) }

        tvStatisticsBreedingHouse.setOnClickListener { onChooseHouseOrColumn(true) }
        tvStatisticsBreedingColumn.setOnClickListener { onChooseHouseOrColumn(false) }

        // Start and end are the same day, so a query sent before any date is picked covers only
        // today.
        mStartTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        mEndTime = mStartTime
        tvStartTime.text = mStartTime
        tvEndTime.text = mEndTime
        // The farm list is requested only here, once per Activity instance.
        getUserFarmList()
    }

    fun getUserFarmList() {
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity,"",object : AnimalBindEarUtils.OnGetFarmListListener{
            override fun onFarmList(list: List<FarmBean>) {
                // This replaces the cached list that onShowSearchFarmPopup filters.
                mFarmList = list as ArrayList<FarmBean>
            }
        })
    }


    /**
     * The house branch needs a farm. The column branch either offers one "all" wheel entry when
     * all houses are chosen, or needs a concrete house id before loading that house's columns.
     */
    private fun onChooseHouseOrColumn(isHouse: Boolean) {
        if (isHouse) {
            if (TextUtils.isEmpty(mFarmId)) {
                ZhoRonToast.getInstance().showCenterText(
                    StringUtils.getString(R.string.farm_selection_int)
                )
                return
            }
            FarmHouseColumnSelectUtils.getInstance()
                .onGetBreedingHouse(
                    mActivity,
                    StringUtils.getString(R.string.breeding_title),
                    mFarmId,
                    mHousePosition,
                    object : OnSelectFarmListener<BreedingHouse> {
                        override fun onSelectListener(i: Int, house: BreedingHouse?) {
                            mHousePosition = i
                            mHouseId = house!!.id
                            tvStatisticsBreedingHouse.text = house.placeName
                            // An entry with an empty id marks all houses. For example, picking it
                            // sets isAllHouse, and the next column tap shows only the single "all"
                            // option.
                            isAllHouse = TextUtils.isEmpty(mHouseId)
                            /**
                             * 只要变更栋舍，就会自动将圈舍清空
                             */
                            mColumnId = ""
                            // Columns belong to the previous house, so changing the house clears
                            // the column id and its label.
                            tvStatisticsBreedingColumn.text = mColumnId
                        }
                    })

        } else {
            // With all houses selected, the wheel offers one item at index 0. Picking it empties
            // the column id and sets isAllColumn.
            if (isAllHouse) {
                val columnBean = ArrayList<String>()
                columnBean.add("全部养殖栏")
                WheelViewSelectUtils.getInstance()
                    .onShowWheelView(
                        mActivity,
                        columnBean, 0,
                        StringUtils.getString(R.string.breeding_pen_title),
                        object : OnWheelDataSelectListener {
                            override fun onWheelDataSelect(position: Int, wheelItemBean: Any) {
                                val column = wheelItemBean as String
                                mColumnPosition = position
                                mColumnId = ""
                                isAllColumn = true
                                tvStatisticsBreedingColumn.text = column
                            }

                            override fun onClickViewDismiss() {

                            }
                        })
            } else {
                // A column list can only be loaded for a concrete house, and the house id is empty
                // both when none is picked and after an "all" pick.
                if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(
                        StringUtils.getString(R.string.selection_breeding_houses_hint)
                    )
                    return
                }

                FarmHouseColumnSelectUtils.getInstance().onGetColumnFrom(
                    mActivity,
                    StringUtils.getString(R.string.breeding_pen_title),
                    mHouseId,
                    mColumnPosition,
                    object : OnSelectFarmListener<ColumnsBean> {
                        override fun onSelectListener(i: Int, bean: ColumnsBean?) {
                            mColumnPosition = i
                            mColumnId = bean!!.id
                            tvStatisticsBreedingColumn.text = bean.placeName
                            // The empty-id rule from the house picker applies here: an entry
                            // without an id marks all columns.
                            isAllColumn = TextUtils.isEmpty(mColumnId)
                        }
                    })
            }
        }
    }


    /**
     * Only the farm is required, because house, column and dates always have values. The three
     * requests are sent together, their callbacks may arrive in any order, and each one updates
     * only its own views.
     */
    private fun onStartFilterData() {
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText(
                StringUtils.getString(R.string.farm_selection_int)
            )
            return
        }
        /**
         * 总用料统计
         */
        getStatisticalReport()
        /**
         * 每日成本统计
         */
        getFarmCostList()
        /**
         * 各成本对比
         */
        getHouseOrColumnCostList()
    }


    /**
     * 选择全部栋舍或全部圈舍时，不按编号筛选
     */
    private fun getStatisticalReport() {
        EnterpriseSideRequestUtils.getStatisticalReport(mActivity, mFarmId,
            if (isAllHouse) "" else mHouseId,
            if (isAllColumn) "" else mColumnId,
            mStartTime, mEndTime,
            object : MyObserver<StatisticalCost>(mActivity) {
                override fun onSuccess(data: StatisticalCost?) {
                    // Each amount is shown as received, with the yuan suffix added.
                    tvTotalCost.text = "${data!!.allPrice}元"
                    tvFeedCost.text = "${data.fodderPrice}元"
                    tvGrassCost.text = "${data.grassPrice}元"
                }

                override fun onFailure(code: Int, e: Throwable, errorMsg: String) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            })
    }

    /**
     * 每日统计
     */
    private fun getFarmCostList() {
        // This request uses only the farm and the dates, so the house and column choice does not
        // affect the chart. Generic type checks are erased at runtime, so the outer cast is not
        // checked; the payload arrives through onSuccess(Any?) and is cast to a list there.
        EnterpriseSideRequestUtils.getFarmCosts(mActivity, mFarmId, mStartTime, mEndTime, object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any?) {
                // A null payload is ignored, so the chart keeps its previous bars.
                data?.let { onSuccess(data as List<FarmCosts>) }
            }

            private fun onSuccess(data: List<FarmCosts>?) {
                if (data != null) {
                    onSetFarmDataToVires(data)
                }
            }

            override fun onFailure(code: Int, e: Throwable, errorMsg: String) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        } as MyObserver<List<FarmCosts>>)
    }


    /**
     * 设置每日成本数据
     */
    fun onSetFarmDataToVires(data: List<FarmCosts>) {
        // Each day entry becomes one bar, labelled with its time and sized by its allPrice, in the
        // order received. For example, a three-day range returning three entries draws three bars.
        val costList = arrayListOf<BarChartValueList>()
        data.forEach { dongSheMarker ->
            costList.add(BarChartValueList(dongSheMarker.time, dongSheMarker.allPrice, false))
        }
        mVerticalWeighingBarChart.onSetBarChartData(costList, "总成本　单位:元")
        // The marker is built over the same list as the bars, so the detail shown for a tapped bar
        // comes from that day's entry.
        val barChartMarkerView = BarChartMarkerView(mActivity, costList, 2)
        barChartMarkerView.setChartView(this.mVerticalWeighingBarChart)
        this.mVerticalWeighingBarChart.marker = barChartMarkerView
    }

    /**
     * 各栋舍或各舍栏的成本
     */
    private fun getHouseOrColumnCostList() {
        // Raw ids are sent together with the "all" flags, unlike getStatisticalReport, which
        // blanks the ids itself before sending.
        EnterpriseSideRequestUtils.getHouseOrColumnCostList(mActivity, mFarmId, mHouseId, mColumnId, isAllHouse, isAllColumn, mStartTime, mEndTime, object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any?) {
                onSuccess(data as List<HouseOrColumnCost>?)
            }

            private fun onSuccess(data: List<HouseOrColumnCost>?) {
                // Per-house titles are used only when all houses but not all columns are selected.
                // Every other case, including all houses with all columns, gets the per-column
                // titles.
                if (isAllHouse && !isAllColumn) {
                    tvHouseOrColumnHitTitle.text = "各栋舍的成本"
                    tvColumnTitleHit.text = "栋舍"
                } else {
                    tvHouseOrColumnHitTitle.text = "各舍栏的成本"
                    tvColumnTitleHit.text = "舍栏"
                }
                // The adapter's rows are replaced by this response, including a null one.
                mHouseOrColumnCostListAdapter.setNewData(data)
            }

            override fun onFailure(code: Int, e: Throwable, errorMsg: String) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        } as MyObserver<List<HouseOrColumnCost>>)
    }


    /**
     * One picker serves both ends of the range, and the flag decides which field and label get the
     * picked string.
     */
    private fun onChooseRegistrationTime(isStartTime: Boolean) {
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1,
            object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    if (isStartTime) {
                        mStartTime = dateTime
                        tvStartTime.text = mStartTime
                    } else {
                        mEndTime = dateTime
                        tvEndTime.text = mEndTime
                    }
                }

                override fun onViewDismiss() {

                }
            })
    }


    override fun onRightTitleClickListener() {
        /**
         * 喂料记录
         */
        val intent = Intent(mActivity, RecordOfForageUseActivity::class.java)
        // The current farm id is passed on and is empty when no farm has been picked.
        intent.putExtra("farmId", mFarmId)
        ActivityUtils.startActivity(intent)
    }


    private fun onShowSearchFarmPopup(editText: String?) {
        // The cached farm list is filtered by the typed text. The popup opens below the farm row
        // and is told whether any match exists.
        val searchFarmList = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList,editText)
        SearchFarmPopupWindow.getInstance()
            .onShowAsDownWindow(llStatisticsFarmLayout, searchFarmList.isNotEmpty(), searchFarmList, editText
                , object : SearchFarmPopupWindow.OnFarmItemClickListener {

                    override fun onItemClick(i: Int, bean: FarmBean) {
                        // This is the only place a farm id is set. The house and column fields are
                        // left as they were.
                        mFarmId = bean.id
                        mEditFarmStatisticsSearch.setText(bean.name)
                        // The cursor is moved to the end of the inserted farm name.
                        mEditFarmStatisticsSearch.setSelection(bean.name.length)
                        KeyboardUtils.hideSoftInput(mActivity)
                    }
                })
    }


    /**
     * Touching the field reopens the popup for its current text, so the farm list can be browsed
     * again without typing.
     */
    override fun onTouchActionUp() {
        onShowSearchFarmPopup(mEditFarmStatisticsSearch.getText().toString())
    }

    /**
     * Each text change filters the farm list again and refreshes the popup.
     */
    override fun onAfterTextChanged(editText: String) {
        onShowSearchFarmPopup(editText)
    }

    override fun onClearText() {
        // Clearing the search empties the farm, house and column ids and their labels, so a farm
        // must be picked again before the house picker or the query will run.
        mFarmId = ""
        mHouseId = ""
        mColumnId = ""
        mEditFarmStatisticsSearch.text?.clear()
        tvStatisticsBreedingHouse.text = mHouseId
        tvStatisticsBreedingColumn.text = mColumnId
    }


}
