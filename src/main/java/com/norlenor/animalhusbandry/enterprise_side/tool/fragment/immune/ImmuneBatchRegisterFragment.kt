/*
 * Drives a batch immunization form. The user searches for and picks a farm, then a breeding house
 * and a pen, optionally narrows the livestock, enters vaccine details (typed or filled from a text
 * scan) and submits. Every choice is written into one ImmuneBatchRegistrationInfo,
 * mBatchSubmitParams, which click handlers, network callbacks and the EventBus handler all update,
 * and which is replaced after a successful submit. Choices depend on each other: a house needs a
 * farm id, a pen needs a house id, and picking a parent clears its children. Results from the
 * scanner and livestock-selection screens arrive through onScanImmuneEvent rather than activity
 * results.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.immune

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.OcrData
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.ocr.activity.BaiDuOcrScanActivity
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.SearchFarmPopupWindow
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.SelectionLivestockActivity
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegisterRecord
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneBatchRegistrationInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the search box listener so that touch-up, typing and clearing in the farm field all
 * drive the farm popup and reset the dependent selections.
 */
class ImmuneBatchRegisterFragment : BaseFragment(), FarmSearchEditText.OnSearchEditListener {

    /**
     * Each view is looked up by id on first access and then cached by lazy for the rest of the
     * fragment's life, so the lookups in initDataHere are the first ones made.
     */
    private val llImmuneScreeningFarmLayout: LinearLayout by lazy {
        findViewById(R.id.llImmuneScreeningFarmLayout)
    }
    private val mEditSearchFarmName: FarmSearchEditText by lazy {
        findViewById(R.id.mEditSearchFarmName)
    }
    /**
     * Section showing the farm's latest batch record. It starts hidden, is hidden again after a
     * submit, and is shown only when the record query returns at least one item.
     */
    private val llImmunizationRegistration: ShapeLinearLayout by lazy {
        findViewById(R.id.llImmunizationRegistration)
    }
    /**
     * Container that onSetImmunizationRecordToView empties and refills with one label/value row
     * per record field.
     */
    private val llImmunizationRecordLayout: LinearLayout by lazy {
        findViewById(R.id.llImmunizationRecordLayout)
    }
    private val tvBreedingHouseName: AppCompatTextView by lazy {
        findViewById(R.id.tvBreedingHouseName)
    }
    private val tvBreedingColumnName: AppCompatTextView by lazy {
        findViewById(R.id.tvBreedingColumnName)
    }
    private val tvSelectionLivestock: AppCompatTextView by lazy {
        findViewById(R.id.tvSelectionLivestock)
    }
    /**
     * Bound to tvImmunizationDate. Its text is what submit sends as immunityDate, so clearing the
     * label clears the date.
     */
    private val tvImmunizationTime: AppCompatTextView by lazy {
        findViewById(R.id.tvImmunizationDate)
    }
    private val mEditVaccineName: SmartFilterEditText by lazy {
        findViewById(R.id.mEditVaccineName)
    }
    private val mEditMedicationMethods: SmartFilterEditText by lazy {
        findViewById(R.id.mEditMedicationMethods)
    }
    private val mEditDosageMedication: SmartFilterEditText by lazy {
        findViewById(R.id.mEditDosageMedication)
    }
    private val mEditManufacturer: SmartFilterEditText by lazy {
        findViewById(R.id.mEditManufacturer)
    }
    private val mEditManufacturerNumber: SmartFilterEditText by lazy {
        findViewById(R.id.mEditManufacturerNumber)
    }
    /**
     * Its text is sent as sceneOperator on submit.
     */
    private val mEditEpidemicPersonnel: SmartFilterEditText by lazy {
        findViewById(R.id.mEditEpidemicPreventionPersonnel)
    }


    /**
     * Starts empty and is replaced when the getUserFarmList callback delivers the user's farms.
     * Each search keystroke filters this cached list instead of calling the server.
     */
    private var mFarmList = ArrayList<FarmBean>()
    /**
     * Index of the last picked house and pen, passed back to the pickers as the preselected row.
     * They are updated on every pick.
     */
    private var mBreedingHousePosition = 0
    private var mBreedingColumnPosition = 0

    /**
     * The request body under construction. Ids, count, isAll and markIds are set as the user
     * picks. Text fields are copied in at submit time or from a scan.
     */
    private var mBatchSubmitParams = ImmuneBatchRegistrationInfo()

    /** 当前选中的牲畜耳标号*/
    private var mSelectAnimalList = arrayListOf<String>()
    /**
     * Number of animals in the chosen pen, from onQueryAnimalCount. A livestock selection of
     * exactly this size is treated as the whole pen.
     */
    private var mAnimalCount = 0

    /**
     * Hides the record section, wires every click target, then starts loading the farm list so the
     * search has data to filter.
     */
    override fun initDataHere(savedInstanceState: Bundle?) {
        llImmunizationRegistration.visibility = View.GONE
        mEditSearchFarmName.setOnSearchEditListener(this)
        tvBreedingHouseName.setOnClickListener { onChooseHouseOrColumn(true) }
        tvBreedingColumnName.setOnClickListener { onChooseHouseOrColumn(false) }
        tvSelectionLivestock.setOnClickListener { onSelectionLivestock() }
        tvImmunizationTime.setOnClickListener { onChooseDataTime() }

        // 用于扫描仪
        findViewById<FrameLayout>(R.id.flScanVaccineName).setOnClickListener { onStartScanOCR() }
        // All three scan buttons start the same scan. Its result can fill vaccine name,
        // manufacturer and lot number at once, whichever button was tapped.
        findViewById<FrameLayout>(R.id.flImmuneManufacturer).setOnClickListener { onStartScanOCR() }
        findViewById<FrameLayout>(R.id.flManufacturerNumber).setOnClickListener { onStartScanOCR() }


        findViewById<AppCompatTextView>(R.id.tvSubmitImmuneBatchData)
            .setOnClickListener { onSubmitImmuneBatchData() }

        getUserFarmList()
    }

    /**
     * The call is asynchronous, so mFarmList stays as it was until the callback fires.
     */
    fun getUserFarmList() {
        AnimalBindEarUtils.getInstance()
            .getUserFarmList(_mActivity, "", object : AnimalBindEarUtils.OnGetFarmListListener {
                override fun onFarmList(list: MutableList<FarmBean>?) {
                    // Replaces the whole cached list rather than merging, so a repeat call drops
                    // the previous farms.
                    mFarmList = list as ArrayList<FarmBean>
                }
            })
    }


    /**
     * 按养殖场、舍、栏选择牲畜
     */
    private fun onSelectionLivestock() {
        // Passes the current farm, house and column ids plus the ear tags already chosen. The
        // screen's result comes back as an EventBus event with code IMMUNE_BATCH, the same
        // constant sent as "type", and is handled in onScanImmuneEvent.
        val intent = Intent(_mActivity, SelectionLivestockActivity::class.java)
        intent.putExtra("farmId", mBatchSubmitParams.farmId)
        intent.putExtra("mHouseId", mBatchSubmitParams.houseId)
        intent.putExtra("mColumnId", mBatchSubmitParams.columnId)
        intent.putStringArrayListExtra("data", mSelectAnimalList)
        intent.putExtra("type", SelectionLivestockActivity.IMMUNE_BATCH)
        ActivityUtils.startActivity(intent)
    }


    /**
     * 使用百度Scan OCR
     */
    private fun onStartScanOCR() {
        // Ignores a tap the helper reports as a repeat, so fast taps on the scan buttons do not
        // open the scanner twice.
        if (DoubleClickHelper.isOnDoubleClick(1000)) {
            return
        }
        // Rationale text shown with the camera permission request: the app name followed by the
        // explanation string.
        val string = "${StringUtils.getString(R.string.app_name)}${
            StringUtils.getString(R.string.camera_will_be_turned_on_for_text_recognition)
        }"
        XXPermissionsUtils.getInstance()
            .onGetCameraPermissionUseScanOCR(_mActivity,
                string, object : OnSinglePermissionListener {
                    override fun onRequestResult(isResult: Boolean) {
                        if (isResult) {
                            val intent = Intent(_mActivity, BaiDuOcrScanActivity::class.java)
                            // The scan screen reports back through a MessageEvent with the same
                            // code, 2042. onScanImmuneEvent matches that code and reads the text
                            // as OcrData.
                            intent.putExtra("type", 2042)
                            ActivityUtils.startActivity(intent)
                        } else {
                            // When the camera is refused, the scanner is not opened and only a
                            // hint is shown.
                            ZhoRonToast.getInstance().showCenterText(
                                StringUtils.getString(R.string.please_open_camera_permissions)
                            )
                        }
                    }
                })
    }


    /**
     * 选择养殖舍或养殖栏
     */
    private fun onChooseHouseOrColumn(isChooseHouse: Boolean) {
        if (isChooseHouse) {
            // A house list is loaded by farm id, so without a farm the picker is not opened and
            // the user is told to pick a farm first.
            if (TextUtils.isEmpty(mBatchSubmitParams.farmId)) {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.farm_selection_int))
                return
            }
            FarmHouseColumnSelectUtils.getInstance()
                .onChooseBreedingHouseFromList(_mActivity,
                    StringUtils.getString(R.string.breeding_title),
                    mBatchSubmitParams.farmId,
                    mBreedingHousePosition,
                    object : OnSelectFarmListener<BreedingHouse> {
                        override fun onSelectListener(position: Int, bean: BreedingHouse?) {
                            mBreedingHousePosition = position
                            // The house id is stored as a string built from bean.id, and the label
                            // shows the house's placeName.
                            mBatchSubmitParams.houseId = "${bean?.id}"
                            tvBreedingHouseName.text = "${bean?.placeName}"
                            // A new house invalidates the old pen, so the column id and label are
                            // cleared and a pen must be picked again before submit passes
                            // validation.
                            mBatchSubmitParams.columnId = ""
                            tvBreedingColumnName.text = ""
                        }
                    })
        } else {
            // Pens are listed per house, so without a house id the picker is not opened.
            if (TextUtils.isEmpty(mBatchSubmitParams.houseId)) {
                ZhoRonToast.getInstance().showCenterText(
                    StringUtils.getString(R.string.selection_breeding_houses_hint)
                )
                return
            }
            FarmHouseColumnSelectUtils.getInstance()
                .onChooseColumnFromList(_mActivity,
                    StringUtils.getString(R.string.breeding_pen_title),
                    mBatchSubmitParams.houseId,
                    mBreedingColumnPosition,
                    object : OnSelectFarmListener<ColumnsBean> {
                        override fun onSelectListener(position: Int, bean: ColumnsBean?) {
                            mBreedingColumnPosition = position
                            mBatchSubmitParams.columnId = "${bean?.id}"
                            tvBreedingColumnName.text = "${bean?.placeName}"
                            // A new list replaces the old selection, and markIds points at that
                            // same list, so the field and the request stay in step.
                            mSelectAnimalList = arrayListOf()
                            mBatchSubmitParams.markIds = mSelectAnimalList
                            // A pen pick then triggers the count query, which resets the selection
                            // to the whole pen.
                            onQueryAnimalCount()
                        }
                    })
        }

    }

    /** 按栏查询牲畜数量 */
    private fun onQueryAnimalCount() {
        EnterpriseSideRequestUtils.getAnimalInColumnCount(_mActivity,
            mBatchSubmitParams.farmId,
            mBatchSubmitParams.houseId,
            mBatchSubmitParams.columnId,
            object : MyObserver<Int>(_mActivity) {
                override fun onSuccess(data: Int) {
                    mAnimalCount = data
                    tvSelectionLivestock.text =
                        StringUtils.getString(R.string.animal_count, mAnimalCount)
                    // After a pen is chosen the default is the whole pen. For example, a pen of 25
                    // gives count 25 and isAll true until the livestock screen returns a narrower
                    // selection.
                    mBatchSubmitParams.isAll = true
                    mBatchSubmitParams.count = mAnimalCount
                }

                // Failure is silent: the label, mAnimalCount, isAll and count keep whatever values
                // they had before.
                override fun onFailure(code: Int, throwable: Throwable?, errorMsg: String?) {
                }

                override fun onPageBean(pageBean: PageBean?) {
                }
            })
    }


    private fun onSubmitImmuneBatchData() {
        // Date and vaccine name are read from the views before validation because the checks below
        // test them. The optional fields are read only once the checks pass.
        mBatchSubmitParams.immunityDate = tvImmunizationTime.text.toString()
        mBatchSubmitParams.immunityName = mEditVaccineName.text.toString()
        // Checks run in order and stop at the first empty field. With farm and house set but no
        // pen, only the pen hint is shown, even if the date is also empty.
        when {
            TextUtils.isEmpty(mBatchSubmitParams.farmId) -> {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.farm_selection_int))
                return
            }
            TextUtils.isEmpty(mBatchSubmitParams.houseId) -> {
                ZhoRonToast.getInstance().showCenterText(
                    StringUtils.getString(R.string.selection_breeding_houses_hint)
                )
                return
            }
            TextUtils.isEmpty(mBatchSubmitParams.columnId) -> {
                ZhoRonToast.getInstance().showCenterText(
                    StringUtils.getString(R.string.select_the_breeding_pen)
                )
                return
            }
            TextUtils.isEmpty(mBatchSubmitParams.immunityDate) -> {
                ZhoRonToast.getInstance().showCenterText(
                    StringUtils.getString(R.string.please_select_the_immunization_date)
                )
                return
            }
            TextUtils.isEmpty(mBatchSubmitParams.immunityName) -> {
                ZhoRonToast.getInstance().showCenterText(
                    StringUtils.getString(R.string.please_enter_the_vaccine_name)
                )
                return
            }
        }

        // Optional fields are copied without checks, so empty strings are sent as they are.
        mBatchSubmitParams.useWay = mEditMedicationMethods.text.toString()
        mBatchSubmitParams.dose = mEditDosageMedication.text.toString()
        mBatchSubmitParams.manufacturer = mEditManufacturer.text.toString()
        mBatchSubmitParams.batchNumber = mEditManufacturerNumber.text.toString()
        mBatchSubmitParams.sceneOperator = mEditEpidemicPersonnel.text.toString()

        // Success resets the whole form. Failure shows the server's message and keeps every input
        // so the user can resubmit.
        EnterpriseSideRequestUtils.onSubmitImmunizationBatchRegistration(_mActivity,
            mBatchSubmitParams, object : MyObserver<Any>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance()
                        .showCenterText(StringUtils.getString(R.string.submit_success))
                    onClearViewInputText()
                }

                override fun onFailure(code: Int, throwable: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(pageBean: PageBean?) {
                }
            })

    }

    /** 成功提交，清空页面数据 */
    private fun onClearViewInputText() {
        // Clears every visible input and hides the record section.
        llImmunizationRegistration.visibility = View.GONE
        mEditSearchFarmName.text?.clear()
        tvBreedingHouseName.text = ""
        tvBreedingColumnName.text = ""
        tvImmunizationTime.text = ""
        tvSelectionLivestock.text = ""
        mEditVaccineName.text?.clear()
        mEditMedicationMethods.text?.clear()
        mEditDosageMedication.text?.clear()
        mEditManufacturer.text?.clear()
        mEditManufacturerNumber.text?.clear()
        mEditEpidemicPersonnel.text?.clear()

        // A fresh instance drops all ids, markIds, isAll and count. mSelectAnimalList,
        // mAnimalCount and the picker positions are held outside it and keep their values.
        mBatchSubmitParams = ImmuneBatchRegistrationInfo()

    }


    /**
     * The chosen string goes to both the label and the params. Submit reads the label again, so
     * the label is the value that counts.
     */
    private fun onChooseDataTime() {
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(_mActivity,
            1, object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    tvImmunizationTime.text = dateTime
                    mBatchSubmitParams.immunityDate = dateTime
                }

                override fun onViewDismiss() {
                }
            })
    }

    /** 根据farmId查询批量免疫记录 */
    private fun onGetImmunizationRecord() {
        // Loads the batch records for the selected farm so the latest one can be shown under the
        // search box.
        EnterpriseSideRequestUtils.onGetImmunizationBatchRecordByFarmId(_mActivity,
            mBatchSubmitParams.farmId, object : MyObserver<List<ImmuneBatchRegisterRecord>>(_mActivity) {
                override fun onSuccess(data: List<ImmuneBatchRegisterRecord>) {
                    // Only the first item is displayed. An empty list hides the section, so a farm
                    // with no records shows nothing.
                    if (data.isNotEmpty()) {
                        llImmunizationRegistration.visibility = View.VISIBLE
                        onSetImmunizationRecordToView(data[0])
                    } else {
                        llImmunizationRegistration.visibility = View.GONE
                    }
                }

                override fun onFailure(code: Int, throwable: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(pageBean: PageBean?) {
                }
            })
    }


    /** 将最近一条免疫记录展示到页面 */
    private fun onSetImmunizationRecordToView(mRecordItem: ImmuneBatchRegisterRecord) {
        // Old rows are removed first so that picking another farm does not stack a second record
        // under the first.
        llImmunizationRecordLayout.removeAllViews()
        val mRecordList = ArrayList<MenuContentList>()
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.farming),
                mRecordItem.farmName
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.breeding_house),
                mRecordItem.houseName
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.breeding_pen),
                mRecordItem.columnName
            )
        )
        // isAll chooses the wording: animal_count for the whole pen, the_head for a partial
        // selection. Both are formatted with count.
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.selection_livestock),
                if (mRecordItem.isAll) {
                    StringUtils.getString(R.string.animal_count, mRecordItem.count)
                } else {
                    StringUtils.getString(R.string.the_head, mRecordItem.count)
                }
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.the_immunization_date),
                mRecordItem.immunityDate
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.the_vaccine_name),
                mRecordItem.immunityName
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.medication_pattern),
                mRecordItem.useWay
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.dose_per_head),
                mRecordItem.dose
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.manufacturer),
                mRecordItem.manufacturer
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.manufacturer_lot_number),
                mRecordItem.batchNumber
            )
        )
        mRecordList.add(
            MenuContentList(
                StringUtils.getString(R.string.epidemic_prevention_officer),
                mRecordItem.sceneOperator
            )
        )

        // Inflates one row layout per label/value pair in the order added. An empty value is shown
        // as an empty string.
        mRecordList.forEach {
            val mRecordView =
                ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            mRecordView.findViewById<AppCompatTextView>(R.id.tvLeftTitle).text = it.leftTitle
            mRecordView.findViewById<AppCompatTextView>(R.id.tvRightContent).text =
                if (TextUtils.isEmpty(it.rightContent)) "" else it.rightContent
            llImmunizationRecordLayout.addView(mRecordView)
        }

    }


    /**
     * Runs on the main thread because it writes to views. It receives events only while the
     * fragment is registered with EventBus, which registerEventBus requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanImmuneEvent(event: MessageEvent<Any?>) {
        when (event.eventCode) {
            2042 -> {
                // Each non-empty scanned value overwrites both its field and the request. An empty
                // one leaves the existing input. For example, a scan with a name and lot but no
                // manufacturer keeps the typed manufacturer.
                val mData = event.data as OcrData
                if (!TextUtils.isEmpty(mData.firstParameter)) {
                    mEditVaccineName.setText(mData.firstParameter)
                    mBatchSubmitParams.immunityName = mData.firstParameter
                }
                if (!TextUtils.isEmpty(mData.secondParameter)) {
                    mEditManufacturer.setText(mData.secondParameter)
                    mBatchSubmitParams.manufacturer = mData.secondParameter
                }
                if (!TextUtils.isEmpty(mData.thirdParameter)) {
                    mEditManufacturerNumber.setText(mData.thirdParameter)
                    mBatchSubmitParams.batchNumber = mData.thirdParameter
                }
            }
            SelectionLivestockActivity.IMMUNE_BATCH -> {
                // The selected ear tags replace the current selection and are sent as markIds.
                mSelectAnimalList = event.data as ArrayList<String>

                // The whole pen counts as chosen only when the selection size equals the pen
                // count. A pen of 25 with 25 chosen gives isAll true, count 25 and the
                // animal_count label. With 10 chosen it gives isAll false, count 10 and the_head.
                val isAll = mAnimalCount == mSelectAnimalList.size
                val mAnimalNumber = if (isAll) mAnimalCount else mSelectAnimalList.size
                val mAnimalName = if (isAll) {
                    StringUtils.getString(R.string.animal_count, mAnimalCount)
                } else {
                    StringUtils.getString(R.string.the_head, mSelectAnimalList.size)
                }

                mBatchSubmitParams.isAll = isAll
                mBatchSubmitParams.count = mAnimalNumber
                mBatchSubmitParams.markIds = mSelectAnimalList
                tvSelectionLivestock.text = mAnimalName
            }

        }
    }


    /** 根据名称搜索展示列表 */
    private fun onShowSearchFarmPopup(word: String?) {
        // Filters the cached farms by the typed word. The list size is logged.
        val list = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, word)
        ZhoLogUtils.d("list:${list.size}")
        // Anchors the popup below the farm search layout. Whether it shows depends on
        // list.isNotEmpty().
        SearchFarmPopupWindow.getInstance().onShowAsDownWindow(llImmuneScreeningFarmLayout,
            list.isNotEmpty(),
            list,
            word,
            object : SearchFarmPopupWindow.OnFarmItemClickListener {
                override fun onItemClick(position: Int, bean: FarmBean) {
                    // Picking a farm sets the farm id and clears the house and column. It then
                    // loads that farm's latest batch record.
                    mBatchSubmitParams.farmId = bean.id
                    mBatchSubmitParams.houseId = ""
                    mBatchSubmitParams.columnId = ""
                    tvBreedingHouseName.text = ""
                    tvBreedingColumnName.text = ""
                    tvSelectionLivestock.text = ""
                    // Puts the farm name in the box and moves the cursor to its end. The soft
                    // keyboard is then hidden.
                    mEditSearchFarmName.setText(bean.name)
                    mEditSearchFarmName.setSelection(bean.name.length)
                    KeyboardUtils.hideSoftInput(_mActivity)
                    // Shows the new farm's latest record once the selection state is reset.
                    onGetImmunizationRecord()
                }
            })
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.management_immune_batch_register_fragment_layout
    }

    /**
     * Tapping the box re-opens the suggestions for its current text without any typing.
     */
    override fun onTouchActionUp() {
        onShowSearchFarmPopup(mEditSearchFarmName.text.toString())
    }

    /**
     * Each text change filters the list again and refreshes the popup.
     */
    override fun onAfterTextChanged(word: String?) {
        onShowSearchFarmPopup(word)
    }

    /**
     * Clearing the search drops the farm, house and column ids and their labels. The date, vaccine
     * fields, selection list and record section are left as they are.
     */
    override fun onClearText() {
        mEditSearchFarmName.text?.clear()
        tvBreedingHouseName.text = ""
        tvBreedingColumnName.text = ""
        tvSelectionLivestock.text = ""
        mBatchSubmitParams.farmId = ""
        mBatchSubmitParams.houseId = ""
        mBatchSubmitParams.columnId = ""
    }

    /**
     * Returning true asks for EventBus registration, which onScanImmuneEvent relies on to receive
     * scan and livestock-selection results.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

}
