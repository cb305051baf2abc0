/*
 * Runs a batch breeding registration form in which the user picks a farm, then a house, then a
 * column, optionally narrows the column's animals, sets dates and a breeding method, and submits
 * everything as one BreedBatchSubmit. That params object is the shared state: the farm search
 * popup, the house and column pickers, the date pickers, the radio group and the EventBus handler
 * each write their own fields into it, and onSubmitBreedBatchData validates and sends it. Picking
 * a column triggers a count query that makes the whole column the default selection, while picking
 * a farm loads and shows that farm's latest registration. The steps must follow farm, house,
 * column order, because each picker refuses to open until the previous id is set. A successful
 * submit swaps in a fresh params object and blanks the views.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.breed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.SearchFarmPopupWindow
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.SelectionLivestockActivity
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedBatchSubmit
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own listener for the breeding method radio group and for the farm search box's
 * touch, text and clear callbacks.
 */
class BreedBatchFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener,
    FarmSearchEditText.OnSearchEditListener {
    companion object {
        /**
         * Takes no arguments; all setup happens in initDataHere.
         */
        fun newInstance(): BreedBatchFragment {
            return BreedBatchFragment()
        }
    }

    /**
     * Total animals in the chosen column as returned by onQueryAnimalCount; it stays 0 until that
     * query succeeds, and onScanBreedEvent compares it with the selected list size to decide
     * whether the whole column was chosen.
     */
    private var mAllAnimalCount = 0
    /**
     * Index of the last picked house, handed back to the picker as its starting position.
     */
    private var mHousePosition = 0
    /**
     * Index of the last picked column, used the same way for the column picker.
     */
    private var mColumnPosition = 0

    /**
     * These views are resolved lazily on first access, so none of them may be touched before the
     * fragment's layout exists; initDataHere is the first place they are used.
     */
    private val llBreedScreeningFarmLayout: LinearLayout by lazy { findViewById(R.id.llBreedScreeningFarmLayout) }
    private val mEditBatchSearchFarmName: FarmSearchEditText by lazy { findViewById(R.id.mEditBatchSearchFarmName) }

    private val llBreedingRegistration: ShapeLinearLayout by lazy { findViewById(R.id.llBreedingRegistration) }
    private val llRegistrationRecordLayout: LinearLayout by lazy { findViewById(R.id.llRegistrationRecordLayout) }

    private val tvBreedingHouseName: AppCompatTextView by lazy { findViewById(R.id.tvBreedingHouseName) }
    private val tvBreedingColumnName: AppCompatTextView by lazy { findViewById(R.id.tvBreedingColumnName) }
    private val tvSelectionLivestock: AppCompatTextView by lazy { findViewById(R.id.tvSelectionLivestock) }

    private val tvRegistrationDate: AppCompatTextView by lazy { findViewById(R.id.tvRegistrationDate) }

    private val rgBreedingMethodLayout: RadioGroup by lazy { findViewById(R.id.rgBreedingMethodLayout) }
    private val tvBreedFrozenSemenNumber: AppCompatTextView by lazy { findViewById(R.id.tvBreedFrozenSemenNumber) }

    private val mEditFrozenSemenNumber: SmartFilterEditText by lazy { findViewById(R.id.mEditFrozenSemenNumber) }

    private val mEditAnimalBreeder: SmartFilterEditText by lazy { findViewById(R.id.mEditAnimalBreeder) }

    private val llBreedingQuantity: LinearLayout by lazy { findViewById(R.id.llBreedingQuantity) }
    private val tvBreedingQuantity: AppCompatTextView by lazy { findViewById(R.id.tvBreedingQuantity) }

    private val mEditMemoInfo: SmartFilterEditText by lazy { findViewById(R.id.mEditMemoInfo) }

    private val tvPregnancyDate:AppCompatTextView by lazy { findViewById(R.id.tvPregnancyDate) }
    private  val tvDeliveryDate:AppCompatTextView by lazy { findViewById(R.id.tvDeliveryDate) }

    /**
     * Starts empty and is replaced wholesale when the getUserFarmList callback fires, so a search
     * typed before then filters an empty list.
     */
    private var mFarmList = ArrayList<FarmBean>()
    /**
     * Request body that is filled field by field as the user makes choices and is sent as-is on
     * submit; it is replaced by a new instance after a successful submit.
     */
    private var mBatchSubmitParams = BreedBatchSubmit()

    /**
     * Wires every click and change listener, sets the default method and quantity text, then
     * starts loading the farm list used by the search popup.
     */
    override fun initDataHere(savedInstanceState: Bundle?) {
        //选择育种舍
        tvBreedingHouseName.setOnClickListener {
            onChooseHouseOrColumn(true)
        }

        //选择育种栏
        tvBreedingColumnName.setOnClickListener {
            onChooseHouseOrColumn(false)
        }

        //选择舍内活体
        tvSelectionLivestock.setOnClickListener {
            onSelectionLivestock()
        }

        //选择配种时间
        tvRegistrationDate.setOnClickListener {
            onChooseDataTime()
        }

        // A single date picker routine serves both optional dates; the boolean decides which label
        // and field receive the result.
        tvPregnancyDate.setOnClickListener { onChoosePregnancyOrDeliveryDate(true) }
        tvDeliveryDate.setOnClickListener { onChoosePregnancyOrDeliveryDate(false) }

        rgBreedingMethodLayout.setOnCheckedChangeListener(this)
        mEditBatchSearchFarmName.setOnSearchEditListener(this)

        // The quantity row starts hidden, yet its text is still kept in step with the selection
        // everywhere below.
        llBreedingQuantity.visibility = View.GONE

        // Way 1 is the value onCheckedChanged assigns for the artificial insemination button, so a
        // submit made without touching the radio group demands a frozen semen number.
        mBatchSubmitParams.way = 1

        // With mAllAnimalCount still 0, this shows a zero head count until a column has been
        // queried.
        tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, mAllAnimalCount)

        //提交登记信息
        findViewById<ShapeTextView>(R.id.tvSubmitBreedBatchData).setOnClickListener {
            onSubmitBreedBatchData()
        }
        getUserFarmList()
    }

    /**
     * Loads the user's farms and stores the callback result cast to ArrayList, which
     * onShowSearchFarmPopup later filters locally by the typed word.
     */
    fun getUserFarmList(){
        AnimalBindEarUtils.getInstance().getUserFarmList(_mActivity, "") {
            //农场数据
            mFarmList = it as ArrayList<FarmBean>
        }
    }
    /**
     * 选择舍内活体，跳转到选择界面
     */
    private fun onSelectionLivestock() {
        // Passes the current farm, house and column ids plus the ids already chosen; the activity
        // is started without a request code, so the new choice comes back only through
        // onScanBreedEvent, which matches the same BREED_BATCH code.
        val intent = Intent(_mActivity, SelectionLivestockActivity::class.java)
        intent.putExtra("farmId", mBatchSubmitParams.farmId)
        intent.putExtra("mHouseId", mBatchSubmitParams.houseId)
        intent.putExtra("mColumnId", mBatchSubmitParams.columnId)
        intent.putStringArrayListExtra("data", mSelectAnimalList)
        intent.putExtra("type", SelectionLivestockActivity.BREED_BATCH)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Writes the picked date both to the visible label and to the matching params field,
     * pregnancyTestTime or birthRecordTime; neither date is checked on submit.
     */
    private fun onChoosePregnancyOrDeliveryDate(isPregnancy: Boolean){

        PickerViewTimeHelper.getInstance().showChooseTimeDialog(
            _mActivity,1,object:OnSelectTimeClickListener{
                override fun onDateTime(dateTime: String) {
                    if(isPregnancy){
                        tvPregnancyDate.text = dateTime
                        mBatchSubmitParams.pregnancyTestTime = dateTime
                    }else{
                        tvDeliveryDate.text = dateTime
                        mBatchSubmitParams.birthRecordTime = dateTime
                    }
                }
                override fun onViewDismiss() {}
            },PickerViewTimeHelper.currentCalendar(),PickerViewTimeHelper.endCalendar(1)
        )
    }

    /**
     * Guards the order of selection: a house needs a farm id and a column needs a house id,
     * otherwise a toast is shown and no picker opens.
     */
    private fun onChooseHouseOrColumn(isHouse: Boolean) {
        if (isHouse) {
            if (TextUtils.isEmpty(mBatchSubmitParams.farmId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int))
                return
            }
            FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(
                _mActivity,
                StringUtils.getString(R.string.breeding_title),
                mBatchSubmitParams.farmId, mHousePosition, object : OnSelectFarmListener<BreedingHouse> {
                    override fun onSelectListener(i: Int, any: BreedingHouse?) {
                        mHousePosition = i
                        mBatchSubmitParams.houseId = any?.id.toString()
                        tvBreedingHouseName.text = any?.placeName.toString()

                        // Columns belong to a house, so choosing a house drops the previously
                        // chosen column id and label.
                        mBatchSubmitParams.columnId = ""
                        tvBreedingColumnName.text = ""
                    }
                }
            )
        } else {
            if (TextUtils.isEmpty(mBatchSubmitParams.houseId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint))
                return
            }
            FarmHouseColumnSelectUtils.getInstance().onChooseColumnFromList(
                _mActivity,
                StringUtils.getString(R.string.breeding_pen_title),
                mBatchSubmitParams.houseId, mColumnPosition, object : OnSelectFarmListener<ColumnsBean> {
                    override fun onSelectListener(i: Int, any: ColumnsBean?) {
                        mColumnPosition = i
                        mBatchSubmitParams.columnId = any?.id.toString()
                        tvBreedingColumnName.text = any?.placeName.toString()
                        // A new empty list is created rather than clearing the old one, and
                        // markIds is pointed at that same instance, so ids picked in the previous
                        // column are not sent.
                        mSelectAnimalList = arrayListOf()
                        mBatchSubmitParams.markIds = mSelectAnimalList

                        // The count query then marks the whole column as selected by default.
                        onQueryAnimalCount()
                    }
                }
            )
        }
    }

    /**
     * 查询舍内活体数据
     */
    private fun onQueryAnimalCount() {
        // Asks for the number of animals in the chosen farm, house and column. On success a
        // numeric reply of 12 becomes 12, both labels show it, isAll becomes true and count
        // becomes 12. The failure callback leaves every field as it was.
        EnterpriseSideRequestUtils.getAnimalInColumnCount(_mActivity,
            mBatchSubmitParams.farmId,
            mBatchSubmitParams.houseId,
            mBatchSubmitParams.columnId,
            object : MyObserver<Any>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    onSuccess((data as Number).toInt())
                }

                // A private overload taking Int; the override above resolves to it by parameter
                // type after converting the reply through Number.
                private fun onSuccess(data: Int) {
                    mAllAnimalCount = data

                    tvSelectionLivestock.text =
                        StringUtils.getString(R.string.animal_count, mAllAnimalCount)

                    tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, mAllAnimalCount)

                    mBatchSubmitParams.isAll = true
                    mBatchSubmitParams.count = mAllAnimalCount
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                }

                override fun onPageBean(response: PageBean?) {
                }
            } as MyObserver<Int>)
    }

    /**
     * 选择配种时间
     */
    private fun onChooseDataTime() {
        // Only the breeding date set here is required by onSubmitBreedBatchData; the pregnancy and
        // delivery dates are optional.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(
            _mActivity, 1, StringUtils.getString(R.string.the_breeding_date),
            object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    tvRegistrationDate.text = dateTime
                    mBatchSubmitParams.breedingTime = dateTime
                }

                override fun onViewDismiss() {
                }
            })
    }

    /**
     * 提交登记数据
     */
    private fun onSubmitBreedBatchData() {
        // Read once before validation; depending on way, this one input is used as either the
        // frozen semen number or the bull number.
        val editText = mEditFrozenSemenNumber.text.toString()

        // Checks run in the order farm, house, column, breeding date, then the method-specific
        // number; the first missing value shows a toast and returns before anything is sent.
        if (TextUtils.isEmpty(mBatchSubmitParams.farmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int))
            return
        }

        if (TextUtils.isEmpty(mBatchSubmitParams.houseId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint))
            return
        }

        if (TextUtils.isEmpty(mBatchSubmitParams.columnId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.select_the_breeding_pen))

            return
        }

        if (TextUtils.isEmpty(mBatchSubmitParams.breedingTime)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_breeding_date))
            return
        }

        when {
            1 == mBatchSubmitParams.way -> {
                if (TextUtils.isEmpty(editText)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_jelly_number))
                    return
                }

                mBatchSubmitParams.frozenSemenNumber = editText
            }
            2 == mBatchSubmitParams.way -> {
                if (TextUtils.isEmpty(editText)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_bull_number))
                    return
                }

                mBatchSubmitParams.matingLabelNumber = editText

            }
        }

        // Operator and remark are optional and are sent as whatever text the fields hold, empty
        // included.
        mBatchSubmitParams.sceneOperator = mEditAnimalBreeder.text.toString()
        mBatchSubmitParams.remark = mEditMemoInfo.text.toString()
        // Copies the last fetched column total into count only when the whole column is selected,
        // keeping the count set when a subset was selected.
        if (mBatchSubmitParams.isAll) mBatchSubmitParams.count = mAllAnimalCount

        // On success the form is reset through onClearViewInputText; on failure the server message
        // is shown and every input stays in place so the user can retry.
        EnterpriseSideRequestUtils.onSubmitBreedBatchRegistration(_mActivity, mBatchSubmitParams, object : MyObserver<Any>(_mActivity) {
            override fun onSuccess(data: Any?) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                onClearViewInputText()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    /**
     * 提交成功，清空页面数据
     */
    private fun onClearViewInputText() {
        // Hides the last-record panel and blanks every label and input the user filled, including
        // the optional dates.
        llBreedingRegistration.visibility = View.GONE

        mEditBatchSearchFarmName.text?.clear()

        tvBreedingHouseName.text = ""
        tvBreedingColumnName.text = ""

        tvRegistrationDate.text = ""
        tvSelectionLivestock.text = ""

        mEditFrozenSemenNumber.text?.clear()
        mEditAnimalBreeder.text?.clear()
        tvBreedingQuantity.text = ""
        mEditMemoInfo.text?.clear()

        tvPregnancyDate.text = ""
        tvDeliveryDate.text = ""

        // A new params object drops every id, time and selection; way is set again from the
        // button the radio group keeps checked.
        mBatchSubmitParams = BreedBatchSubmit()
        mBatchSubmitParams.way = if (rgBreedingMethodLayout.checkedRadioButtonId == R.id.rbNaturalMatingButton) 2 else 1

    }

    /**
     * 查询农场中的批量配种登记记录
     */
    private fun onGetBreedRegisterRecord() {
        // Uses the farm id that onItemClick has just stored; a non-empty reply shows only its
        // first record in the panel, and an empty one hides the panel.
        EnterpriseSideRequestUtils.onGetBreedBatchRecordByFarmId(
            _mActivity,
            mBatchSubmitParams.farmId,
            object : MyObserver<Any>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    onSuccess(data as List<BreedBatchSubmit>)
                }

                private fun onSuccess(data: List<BreedBatchSubmit>) {

                    if (data.isNotEmpty()) {
                        llBreedingRegistration.visibility = View.VISIBLE
                        onSetBreedRecordToView(data[0])
                    } else {
                        llBreedingRegistration.visibility = View.GONE
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            } as MyObserver<List<BreedBatchSubmit>>)
    }

    /**
     * Ids of the animals chosen on the selection screen; it is replaced rather than changed in
     * place, both by onScanBreedEvent and on column change, and is also handed to the selection
     * screen as its starting list.
     */
    private var mSelectAnimalList = arrayListOf<String>()

    /**
     * Builds one label-value row per field of a past registration. removeAllViews runs first, so
     * repeated calls replace the rows instead of stacking them. When isAll is set, the quantity
     * uses the animal_count text, otherwise the_head; way 1 shows artificial insemination with the
     * frozen semen number, any other way shows natural mating with the bull number.
     */
    private fun onSetBreedRecordToView(mRecordItem: BreedBatchSubmit) {
        llRegistrationRecordLayout.removeAllViews()

        val list = ArrayList<MenuContentList>()
        list.add(MenuContentList(StringUtils.getString(R.string.farming), mRecordItem.farmName))
        list.add(MenuContentList(StringUtils.getString(R.string.breeding_house), mRecordItem.houseName))
        list.add(MenuContentList(StringUtils.getString(R.string.breeding_pen), mRecordItem.columnName))

        val animalQuantity =
            if (mRecordItem.isAll) StringUtils.getString(R.string.animal_count, mRecordItem.count) else StringUtils.getString(
                R.string.the_head,
                mRecordItem.count
            )
        list.add(MenuContentList(StringUtils.getString(R.string.selection_livestock), animalQuantity))

        list.add(MenuContentList(StringUtils.getString(R.string.the_breeding_date), mRecordItem.breedingTime))
        val string = if (1 == mRecordItem.way) R.string.artificial_insemination else R.string.natural_mating
        list.add(MenuContentList(StringUtils.getString(R.string.the_breeding_method), StringUtils.getString(string)))
        if (1 == mRecordItem.way) {
            list.add(
                MenuContentList(
                    StringUtils.getString(R.string.the_frozen_semen_number),
                    mRecordItem.frozenSemenNumber
                )
            )
        } else {
            list.add(MenuContentList(StringUtils.getString(R.string.oxer), mRecordItem.matingLabelNumber))
        }

        list.add(MenuContentList(StringUtils.getString(R.string.animal_breeder), mRecordItem.sceneOperator))

        // Each row is a freshly inflated common_menu_item_curtilage_center view whose left text is
        // the title and whose right text is the value.
        for (temp in list) {
            val itemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val viewLefText = itemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val viewRightText = itemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            viewLefText.text = temp.leftTitle
            // A null or empty value is shown as a blank right-hand text.
            viewRightText.text = if (TextUtils.isEmpty(temp.rightContent)) "" else temp.rightContent
            llRegistrationRecordLayout.addView(itemView)
        }
    }

    /**
     * Receives the selection screen's result on the main thread, which is possible only because
     * registerEventBus returns true. With 20 animals in the column, 20 returned ids give isAll
     * true, count 20 and the animal_count text, while 5 ids give isAll false, count 5 and the_head
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanBreedEvent(any: MessageEvent<Any>) {

        // Events with any other code are ignored.
        if (any.eventCode == SelectionLivestockActivity.BREED_BATCH) {
            @Suppress("UNCHECKED_CAST")
            mSelectAnimalList = any.data as ArrayList<String>
            //是否选择全部
            val isAll = mAllAnimalCount == mSelectAnimalList.size
            val quantity = if (isAll) mAllAnimalCount else mSelectAnimalList.size
            val text =
                if (isAll) StringUtils.getString(R.string.animal_count, mAllAnimalCount) else StringUtils.getString(
                    R.string.the_head,
                    mSelectAnimalList.size
                )

            mBatchSubmitParams.isAll = isAll
            mBatchSubmitParams.count = quantity
            mBatchSubmitParams.markIds = mSelectAnimalList

            tvSelectionLivestock.text = text
            tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, quantity)
        }

    }

    /**
     * 监听选择的配种方式
     * @param group RadioGroup
     * @param checkedId Int
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rbArtificialInseminationButton) {
            mBatchSubmitParams.way = 1
            SpanUtils.with(tvBreedFrozenSemenNumber)
                .append("*").setForegroundColor(ColorUtils.getColor(R.color.color_F52937))
                .append(StringUtils.getString(R.string.the_frozen_semen_number))
                .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                .create()
        } else if (checkedId == R.id.rbNaturalMatingButton) {
            mBatchSubmitParams.way = 2
            SpanUtils.with(tvBreedFrozenSemenNumber)
                .append("*").setForegroundColor(ColorUtils.getColor(R.color.color_F52937))
                .append(StringUtils.getString(R.string.oxer))
                .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                .create()
        }
    }

    /**
     * 显示搜索到的农场数据
     * @param editText String
     */
    private fun onShowSearchFarmPopup(editText: String) {
        // Filters the locally held farm list by the typed word and anchors the popup below the
        // farm search row; the second argument says whether any farm matched.
        val chooseFarmForWord = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, editText)
        SearchFarmPopupWindow.getInstance().onShowAsDownWindow(
            llBreedScreeningFarmLayout,
            chooseFarmForWord.isNotEmpty(),
            chooseFarmForWord, editText,
            object : SearchFarmPopupWindow.OnFarmItemClickListener {
                override fun onItemClick(i: Int, bean: FarmBean) {
                    // Picking a farm sets the farm id and clears the house and column ids from the
                    // previous farm.
                    mBatchSubmitParams.farmId = bean.id
                    mBatchSubmitParams.houseId = ""
                    mBatchSubmitParams.columnId = ""
                    tvBreedingHouseName.text = ""
                    tvBreedingColumnName.text = ""
                    tvSelectionLivestock.text = ""
                    mEditBatchSearchFarmName.setText(bean.name)
                    // Puts the cursor after the farm name that was just filled in.
                    mEditBatchSearchFarmName.setSelection(bean.name.length)

                    KeyboardUtils.hideSoftInput(_mActivity)
                    //请求后台查询 此农场内的配种记录
                    onGetBreedRegisterRecord()
                }
            }
        )
    }

    /**
     * On touch release, the popup is shown for the current text even when it is empty, unlike
     * onAfterTextChanged.
     */
    override fun onTouchActionUp() {
        val inputValue = mEditBatchSearchFarmName.text.toString()
        onShowSearchFarmPopup(inputValue)
    }

    /**
     * Typing only searches when text is present, so deleting the last character does not open the
     * popup.
     */
    override fun onAfterTextChanged(editText: String) {
        if (!TextUtils.isEmpty(editText)) {
            onShowSearchFarmPopup(editText)
        }
    }

    /**
     * Clearing the search box drops the farm, house and column ids and their labels; dates,
     * method, numbers and the record panel are left untouched.
     */
    override fun onClearText() {
        mEditBatchSearchFarmName.text?.clear()
        tvBreedingHouseName.text = ""
        tvBreedingColumnName.text = ""
        tvSelectionLivestock.text = ""
        mBatchSubmitParams.farmId = ""
        mBatchSubmitParams.houseId = ""
        mBatchSubmitParams.columnId = ""

    }

    /**
     * Layout inflated for this fragment; every lazy view lookup above resolves against it.
     */
    override fun getContentViewLayoutID(): Int = R.layout.management_breed_batch_register_fragment_layout

    /**
     * Must stay true, or onScanBreedEvent never receives the livestock selection.
     */
    override fun registerEventBus(): Boolean = true

}
