/*
 * Collects one batch treatment record for a farm, house and pen, then submits it and shows the
 * farm's latest stored record. Choices flow one way, farm then house then pen then animals, and
 * each step clears the ones after it, since they belong to the earlier choice. Every choice is
 * written into the single shared TreatmentBatchSubmit in mBatchSubmitParams. That happens through
 * picker callbacks, the farm search popup and EventBus results from the OCR and livestock screens.
 * Submission reads the remaining text fields, checks the required ones in order, and on success
 * clears the form and replaces the params object.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.treatment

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
import com.hjq.shape.view.ShapeTextView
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
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.SelectionLivestockActivity
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentBatchSubmit
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用药批量登记
 */
class TreatmentBatchFragment : BaseFragment(), FarmSearchEditText.OnSearchEditListener {
    /**
     * Anchor view under which the farm search popup is shown.
     */
    private val llTreatmentScreeningFarmLayout: LinearLayout by lazy { findViewById(R.id.llTreatmentScreeningFarmLayout) }
    private val mEditSearchFarmName: FarmSearchEditText by lazy { findViewById(R.id.mEditSearchFarmName) }

    /**
     * Card holding the latest record; shown only when the record request returns a non-empty list,
     * and hidden again after a successful submit.
     */
    private val llTreatmentRegistrationInfo: ShapeLinearLayout by lazy { findViewById(R.id.llTreatmentRegistrationInfo) }
    /**
     * Container that onSetTreatmentRecordToView refills with one label/value row per field of the
     * record.
     */
    private val llTreatmentRecordLayout: LinearLayout by lazy { findViewById(R.id.llTreatmentRecordLayout) }

    //栋舍、栏位、选择活体、用药时间
    private val tvBreedingHouseName: AppCompatTextView by lazy { findViewById(R.id.tvBreedingHouseName) }
    private val tvBreedingColumnName: AppCompatTextView by lazy { findViewById(R.id.tvBreedingColumnName) }
    private val tvSelectionLivestock: AppCompatTextView by lazy { findViewById(R.id.tvSelectionLivestock) }
    private val tvTreatmentTime: AppCompatTextView by lazy { findViewById(R.id.tvDateOfTreatment) }//用药时间
    //药名，剂量，生产厂家
    private val mEditDrugName: SmartFilterEditText by lazy { findViewById(R.id.mEditDrugName) }
    private val mEditDosageMedication: SmartFilterEditText by lazy { findViewById(R.id.mEditDosageMedication) }
    private val mEditManufacturer: SmartFilterEditText by lazy { findViewById(R.id.mEditManufacturer) }
    //疾病，症状，兽医
    private val mEditDiseaseName: SmartFilterEditText by lazy { findViewById(R.id.mEditDiseaseName) }
    private val mEditDiseaseSymptoms: SmartFilterEditText by lazy { findViewById(R.id.mEditDiseaseSymptoms) }
    private val mEditVeterinary: SmartFilterEditText by lazy { findViewById(R.id.mEditVeterinary) }

    //=数据
    private var mFarmList: ArrayList<FarmBean> = ArrayList()
    /**
     * Single accumulator for the form, written by the house/pen pickers, the farm popup, the date
     * picker, the EventBus handler and submit; replaced with a fresh instance after a successful
     * submit.
     */
    private var mBatchSubmitParams = TreatmentBatchSubmit()
    /**
     * Animal ids from the livestock picker; sent back to the picker as the current selection and
     * shared with markIds.
     */
    private var mSelectAnimalList = ArrayList<String>()
    /**
     * Passed to the house picker as its current position so the previous choice is preselected.
     */
    private var mHousePosition = 0 //当前选择的栋舍Position
    /**
     * Passed to the pen picker the same way as mHousePosition.
     */
    private var mColumnPosition = 0 //当前选择的栏位Position
    /**
     * Head count of the chosen pen as reported by the server; used to decide whether a picker
     * selection is the whole pen.
     */
    private var mAllAnimalCount = 0 //栏位动物的总数量

    override fun getContentViewLayoutID(): Int {
        return R.layout.management_treatment_batch_register_fragment_layout
    }

    /**
     * The true result asks for EventBus registration; onScanTreatmentEvent depends on it to
     * receive the OCR and livestock results.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Wires every click and search listener first, then starts the farm list request so search
     * matches become available once it returns.
     */
    override fun initDataHere(savedInstanceState: Bundle?) {
        mEditSearchFarmName.setOnSearchEditListener(this)//监听搜索框的响应事件
        //栋舍和栏位选择
        tvBreedingHouseName.setOnClickListener { onChooseHouseOrColumn(true) }
        tvBreedingColumnName.setOnClickListener { onChooseHouseOrColumn(false) }
        //选择活体
        tvSelectionLivestock.setOnClickListener { onSelectionLivestock() }
        //日期选择
        tvTreatmentTime.setOnClickListener { onChooseDataTime() }
        //扫描OCR
        findViewById<FrameLayout>(R.id.flScanDrugName).setOnClickListener { onStartScanOCR() }
        findViewById<FrameLayout>(R.id.flManufacturer).setOnClickListener { onStartScanOCR() }
        //提交数据
        findViewById<ShapeTextView>(R.id.tvSubmitTreatmentBatchData).setOnClickListener { onSubmitTreatmentBatchData() }
        //获得所有的养殖场
        getUserFarmList()
    }

    //获得用户下的养殖场列表
    fun getUserFarmList() {
        // The returned list replaces mFarmList wholesale; later searches filter whatever list is
        // current.
        AnimalBindEarUtils.getInstance().getUserFarmList(_mActivity, "", object : AnimalBindEarUtils.OnGetFarmListListener {
            override fun onFarmList(list: MutableList<FarmBean>?) {
                mFarmList = list as ArrayList<FarmBean>
            }
        })
    }

    //选择活体
    private fun onSelectionLivestock() {
        // Passes farm, house and pen ids plus the current selection so the picker can show the
        // pen's animals with earlier picks marked.
        val intent = Intent(_mActivity, SelectionLivestockActivity::class.java)
        intent.putExtra("farmId", mBatchSubmitParams.farmId)
        intent.putExtra("mHouseId", mBatchSubmitParams.houseId)
        intent.putExtra("mColumnId", mBatchSubmitParams.columnId)
        intent.putStringArrayListExtra("data", mSelectAnimalList)
        // The same TREATMENT_BATCH constant is matched in onScanTreatmentEvent, where the picked
        // ids come back as the event data.
        intent.putExtra("type", SelectionLivestockActivity.TREATMENT_BATCH)//选择活体的请求码
        // Started without a result callback; the selection returns through EventBus instead.
        ActivityUtils.startActivity(intent)
    }

    //数据提交
    private fun onSubmitTreatmentBatchData() {
        //=赋值
        mBatchSubmitParams.treatmentDate = tvTreatmentTime.text.toString()
        // Date and drug name are read from the views here because they are checked below; the
        // other fields are copied only after every check passes.
        mBatchSubmitParams.medicationName = mEditDrugName.text.toString()
        //=判断是否为空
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
        if (TextUtils.isEmpty(mBatchSubmitParams.treatmentDate)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_treatment_date))
            return
        }
        if (TextUtils.isEmpty(mBatchSubmitParams.medicationName)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_drug_name))
            return
        }
        //=其他值赋值
        mBatchSubmitParams.medicationDose = mEditDosageMedication.text.toString()
        mBatchSubmitParams.manufacturer = mEditManufacturer.text.toString()
        mBatchSubmitParams.diseaseName = mEditDiseaseName.text.toString()
        mBatchSubmitParams.symptom = mEditDiseaseSymptoms.text.toString()
        mBatchSubmitParams.sceneOperator = mEditVeterinary.text.toString()
        //=上传
        EnterpriseSideRequestUtils.onSubmitTreatmentBatchRegistration(_mActivity, mBatchSubmitParams,
            object : MyObserver<Any>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                    // Clearing only after success keeps the input on screen when the request
                    // fails, so the user can retry.
                    onClearViewInputText()
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    // Failure shows the message from MyObserver and leaves the form and params
                    // untouched.
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {}
            })
    }

    //提交数据成功后清空界面操作
    private fun onClearViewInputText() {
        // Hides the last-record card as well, since no farm is chosen after the reset.
        llTreatmentRegistrationInfo.visibility = View.GONE
        //=EditText
        mEditSearchFarmName.text?.clear()
        tvBreedingHouseName.text = ""
        tvBreedingColumnName.text = ""
        tvSelectionLivestock.text = ""
        tvTreatmentTime.text = ""
        mEditDrugName.text?.clear()
        mEditDosageMedication.text?.clear()
        mEditManufacturer.text?.clear()
        mEditDiseaseName.text?.clear()
        mEditDiseaseSymptoms.text?.clear()
        mEditVeterinary.text?.clear()
        //重置提交参数
        mBatchSubmitParams = TreatmentBatchSubmit()
    }

    //获得用药记录
    private fun onGetTreatmentRecord() {
        // Loads the stored records for the farm just chosen; only the first one is displayed.
        EnterpriseSideRequestUtils.onGetTreatmentBatchRecordByFarmId(_mActivity, mBatchSubmitParams.farmId, object : MyObserver<Any>(_mActivity) {
            override fun onSuccess(data: Any?) {
                val list = data as List<TreatmentBatchSubmit>
                // An empty list hides the card, so a farm with no records shows nothing rather
                // than stale rows from a previous farm.
                if (list.isNotEmpty()) {
                    llTreatmentRegistrationInfo.visibility = View.VISIBLE
                    onSetTreatmentRecordToView(list[0])//显示第一条
                } else {
                    llTreatmentRegistrationInfo.visibility = View.GONE
                }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        } as MyObserver<List<TreatmentBatchSubmit>>)
    }

    //添加记录
    private fun onSetTreatmentRecordToView(mRecordItem: TreatmentBatchSubmit) {
        // Cleared first so that loading another farm replaces the rows instead of appending to
        // them.
        llTreatmentRecordLayout.removeAllViews()
        val contentList: MutableList<MenuContentList> = ArrayList()
        contentList.add(MenuContentList(StringUtils.getString(R.string.farming), mRecordItem.farmName))
        contentList.add(MenuContentList(StringUtils.getString(R.string.breeding_house), mRecordItem.houseName))
        contentList.add(MenuContentList(StringUtils.getString(R.string.breeding_pen), mRecordItem.columnName))
        // Whole-pen records use the animal_count text and partial ones the the_head text; e.g.
        // isAll true with count 30 formats animal_count with 30.
        val countStr = if (mRecordItem.isAll) {
            StringUtils.getString(R.string.animal_count, mRecordItem.count)
        } else {
            StringUtils.getString(R.string.the_head, mRecordItem.count)
        }
        contentList.add(MenuContentList(StringUtils.getString(R.string.selection_livestock), countStr))
        contentList.add(MenuContentList(StringUtils.getString(R.string.treatment_date), mRecordItem.treatmentDate))
        contentList.add(MenuContentList(StringUtils.getString(R.string.drug_name_text), mRecordItem.medicationName))
        contentList.add(MenuContentList(StringUtils.getString(R.string.dose_per_head), mRecordItem.medicationDose))
        contentList.add(MenuContentList(StringUtils.getString(R.string.manufacturer), mRecordItem.manufacturer))
        contentList.add(MenuContentList(StringUtils.getString(R.string.name_of_disease), mRecordItem.diseaseName))
        contentList.add(MenuContentList(StringUtils.getString(R.string.symptom), mRecordItem.symptom))
        contentList.add(MenuContentList(StringUtils.getString(R.string.veterinarian), mRecordItem.sceneOperator))
        // One row layout is inflated per entry, keeping the order of contentList, so the display
        // order is set by the add calls above.
        for (i in contentList.indices) {
            val contentBean = contentList[i]
            val inflate = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = inflate.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val mEditTitleContent = inflate.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = contentBean.leftTitle
            // Null or empty values show as blank text.
            mEditTitleContent.text = if (TextUtils.isEmpty(contentBean.rightContent)) "" else contentBean.rightContent
            llTreatmentRecordLayout.addView(inflate)//添加到父布局上
        }
    }

    //选择日期
    private fun onChooseDataTime() {
        // The picked date goes into both the view and the params; submit re-reads it from the
        // view, so the two stay equal.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(_mActivity, 1, object : OnSelectTimeClickListener {
            override fun onDateTime(dateTime: String) {
                tvTreatmentTime.text = dateTime
                mBatchSubmitParams.treatmentDate = dateTime
            }

            override fun onViewDismiss() {

            }
        })
    }

    //选择扫描OCR
    private fun onStartScanOCR() {
        // Returns early when DoubleClickHelper.isOnDoubleClick(1000) reports a repeat tap, so a
        // fast second tap does not start a second permission flow or scanner.
        if (DoubleClickHelper.isOnDoubleClick(1000)) return
        // Prompt text is the app name followed by the camera notice, shown by the permission
        // helper before asking.
        val formatCameraText = "${StringUtils.getString(R.string.app_name)}${StringUtils.getString(R.string.camera_will_be_turned_on_for_text_recognition)}"
        XXPermissionsUtils.getInstance().onGetCameraPermissionUseScanOCR(_mActivity, formatCameraText, object : OnSinglePermissionListener {
            override fun onRequestResult(isSuccess: Boolean) {
                if (isSuccess) {
                    val intent = Intent(_mActivity, BaiDuOcrScanActivity::class.java)
                    // The same 2043 code is matched in onScanTreatmentEvent, where the recognised
                    // drug name and manufacturer arrive.
                    intent.putExtra("type", 2043)//OCR扫描的请求码
                    ActivityUtils.startActivity(intent)
                } else {
                    // A denied permission only shows a hint; no scanner is opened.
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_open_camera_permissions))
                }
            }
        })
    }

    //栋舍和栏位选择
    private fun onChooseHouseOrColumn(isHouse: Boolean) {
        // Enforces the selection chain: a house needs a farm, and a pen needs a house, each
        // checked against mBatchSubmitParams rather than the visible text.
        if (isHouse) {
            //=选择栋舍
            if (TextUtils.isEmpty(mBatchSubmitParams.farmId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int))
                return
            }
            FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(_mActivity, StringUtils.getString(R.string.breeding_title),
                mBatchSubmitParams.farmId, mHousePosition, object : OnSelectFarmListener<BreedingHouse> {
                    // A new house makes the earlier pen invalid, so the pen id and its label are
                    // cleared here.
                    override fun onSelectListener(position: Int, beanHouse: BreedingHouse?) {
                        mHousePosition = position
                        mBatchSubmitParams.houseId = beanHouse?.id.toString()
                        tvBreedingHouseName.text = beanHouse?.placeName.toString()
                        mBatchSubmitParams.columnId = ""
                        tvBreedingColumnName.text = ""
                    }
                })
        } else {
            //=选择栏位
            if (TextUtils.isEmpty(mBatchSubmitParams.houseId)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint))
                return
            }
            FarmHouseColumnSelectUtils.getInstance().onChooseColumnFromList(_mActivity, StringUtils.getString(R.string.breeding_pen_title),
                mBatchSubmitParams.houseId, mColumnPosition, object : OnSelectFarmListener<ColumnsBean> {
                    // Picking a pen drops any earlier animal selection by assigning a new empty
                    // list to both mSelectAnimalList and markIds, then asks the server for the
                    // pen's total.
                    override fun onSelectListener(position: Int, beanColumn: ColumnsBean?) {
                        mColumnPosition = position
                        mBatchSubmitParams.columnId = beanColumn?.id.toString()
                        tvBreedingColumnName.text = beanColumn?.placeName.toString()
                        mSelectAnimalList = arrayListOf()
                        mBatchSubmitParams.markIds = mSelectAnimalList
                        onQueryAnimalCount()
                    }
                })
        }
    }

    //请求当前栏位的动物总数
    private fun onQueryAnimalCount() {
        // Sends the current farm, house and pen ids, so it must run after the pen id is stored in
        // the callback above.
        EnterpriseSideRequestUtils.getAnimalInColumnCount(_mActivity, mBatchSubmitParams.farmId,
            mBatchSubmitParams.houseId, mBatchSubmitParams.columnId, object : MyObserver<Any>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    // Selecting a column resets the batch to the whole column: isAll becomes true
                    // and count becomes the server total, so a submit without opening the
                    // livestock picker covers every animal in the column. An earlier partial pick
                    // was cleared when the column was chosen.
                    mAllAnimalCount = (data as Number).toInt()
                    tvSelectionLivestock.text = StringUtils.getString(R.string.animal_count, mAllAnimalCount)
                    mBatchSubmitParams.isAll = true
                    mBatchSubmitParams.count = mAllAnimalCount
                }

                // A failed count request is ignored: no hint is shown, and the label, isAll, count
                // and mAllAnimalCount keep their previous values.
                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                }

                override fun onPageBean(response: PageBean?) {
                }
            } as MyObserver<Int>)
    }

    //OCR识别与选择活体完成后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanTreatmentEvent(event: MessageEvent<Any>) {
        // Delivered on the main thread, so views can be updated directly; other event codes are
        // ignored.
        when (event.eventCode) {
            2043 -> {
                val ocrData = event.data as OcrData
                // Only non-empty OCR fields overwrite the form, so a scan that reads just the drug
                // name keeps the typed manufacturer.
                if (!TextUtils.isEmpty(ocrData.firstParameter)) {
                    mEditDrugName.setText(ocrData.firstParameter)//药名
                    mBatchSubmitParams.medicationName = ocrData.firstParameter
                }
                if (!TextUtils.isEmpty(ocrData.secondParameter)) {
                    mEditManufacturer.setText(ocrData.secondParameter)//生产厂家
                    mBatchSubmitParams.manufacturer = ocrData.secondParameter
                }
            }
            SelectionLivestockActivity.TREATMENT_BATCH -> {
                // The picked ids replace the earlier selection and are stored directly as markIds.
                mSelectAnimalList = event.data as ArrayList<String>
                //=判断为全部还是部分
                val isTotal = mAllAnimalCount == mSelectAnimalList.size
                val headCount = if (isTotal) mAllAnimalCount else mSelectAnimalList.size
                val animalCount = if (isTotal) {
                    StringUtils.getString(R.string.animal_count, mAllAnimalCount)
                } else {
                    StringUtils.getString(R.string.the_head, mSelectAnimalList.size)
                }
                //=赋值
                mBatchSubmitParams.isAll = isTotal
                mBatchSubmitParams.count = headCount
                mBatchSubmitParams.markIds = mSelectAnimalList
                tvSelectionLivestock.text = animalCount
            }
        }
    }

    //显示匹配到的下拉列表数据
    private fun onShowSearchFarmPopup(editText: String) {
        // Filters mFarmList by the typed text; the popup receives the matches and whether any were
        // found.
        val list = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, editText)
        SearchFarmPopupWindow.getInstance().onShowAsDownWindow(llTreatmentScreeningFarmLayout, list.isNotEmpty(), list,
            editText, object : SearchFarmPopupWindow.OnFarmItemClickListener {
                override fun onItemClick(position: Int, bean: FarmBean) {
                    // Choosing a farm sets the farm id and clears any house and column already in
                    // the params, since they belong to the previous farm. The
                    // cursor is moved to the end of the inserted name, and the latest record for
                    // that farm is then loaded.
                    mBatchSubmitParams.farmId = bean.id
                    // Clearing the ids but also the labels keeps the screen in step with the
                    // params, so the house picker reopens for the new farm.
                    mBatchSubmitParams.houseId = ""
                    mBatchSubmitParams.columnId = ""
                    tvBreedingHouseName.text = ""
                    tvBreedingColumnName.text = ""
                    tvSelectionLivestock.text = ""
                    mEditSearchFarmName.setText(bean.name)
                    // Moves the cursor to the end of the inserted farm name.
                    mEditSearchFarmName.setSelection(bean.name.length)
                    KeyboardUtils.hideSoftInput(_mActivity)//隐藏键盘
                    // Loads the newly chosen farm's latest record.
                    onGetTreatmentRecord()//获得用药记录
                }
            })
    }

    //搜索框的相关监听事件start=============================
    override fun onTouchActionUp() {
        // Touching the box re-runs the search with its current text, so the popup reopens without
        // typing.
        onShowSearchFarmPopup(mEditSearchFarmName.text.toString())
    }

    override fun onAfterTextChanged(editText: String) {
        // Every text change re-filters and redraws the popup.
        onShowSearchFarmPopup(editText)
    }

    /**
     * Clearing the search box also drops the farm, house and pen from the params and their labels,
     * so a later house or pen tap is refused until a farm is chosen again.
     */
    override fun onClearText() {
        mEditSearchFarmName.text?.clear()
        tvBreedingHouseName.text = ""
        tvBreedingColumnName.text = ""
        tvSelectionLivestock.text = ""
        //赋值
        mBatchSubmitParams.farmId = ""
        mBatchSubmitParams.houseId = ""
        mBatchSubmitParams.columnId = ""
    }
    //搜索框的相关监听事件end===============================
}
