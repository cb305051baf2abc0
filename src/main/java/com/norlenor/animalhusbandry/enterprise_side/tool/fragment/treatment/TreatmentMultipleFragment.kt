/*
 * Registers one treatment (date, drug, dose, manufacturer, disease, symptoms and vet) for several
 * animals at once, each identified by an ear tag number. A tag enters the list from a typed search
 * popup, from a QR scan delivered as EventBus code 1999, or from a popup pick, and every route
 * ends in getRegistrationInfoByLabel, which fetches the animal's record and shows the list newest
 * first. The shared form lives in the adapter's footer view, and OCR results (code 2043) fill its
 * drug name and manufacturer. mSubmitTreatmentParams is written by the date picker, the OCR
 * handler and submit, and a successful submit replaces it and empties both the list and the form.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.treatment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.OcrData
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.ocr.activity.BaiDuOcrScanActivity
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.RegexEditText
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.treatment.TreatmentMultipleAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentMultipleSubmit
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentRegistrationInfo
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import java.util.Comparator
import java.util.stream.Collectors
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 多项治疗数据注册Fragment
 */
class TreatmentMultipleFragment : BaseFragment(), TreatmentMultipleAdapter.OnMultipleItemClickListener {

    //筛选标签的父布局
    private val llTreatmentScreeningLabelLayout
            by lazy { findViewById<LinearLayout>(R.id.llTreatmentScreeningLabelLayout) }
    //耳号
    private val mEditTreatmentLabelNumber
            by lazy { findViewById<RegexEditText>(R.id.mEditTreatmentLabelNumber) }
    //适配器
    private val mTreatmentMultipleAdapter = TreatmentMultipleAdapter()
    //已添加的治疗登记数据
    private val mTreatmentMultipleRegisterList = mutableListOf<TreatmentRegistrationInfo>()
    //提交参数
    private var mSubmitTreatmentParams = TreatmentMultipleSubmit()
    //空布局（FootView）
    private var mEmptyView: View = ViewUtils.layoutId2View(R.layout.management_treatment_register_hit_view)
    /**
     * These lookups search mEmptyView, not the fragment layout, because the form fields belong to
     * the footer view that is inflated when the fragment is constructed.
     */
    private val tvDateOfTreatment by lazy { mEmptyView.findViewById<AppCompatTextView>(R.id.tvDateOfTreatment) }
    private val mEditDrugName by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditDrugName) }
    private val flScanDrugName by lazy { mEmptyView.findViewById<FrameLayout>(R.id.flScanDrugName) }
    private val mEditDosageMedication by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditDosageMedication) }
    private val mEditManufacturer by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditManufacturer) }
    private val flManufacturer by lazy { mEmptyView.findViewById<FrameLayout>(R.id.flManufacturer) }
    private val mEditDiseaseName by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditDiseaseName) }
    private val mEditDiseaseSymptoms by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditDiseaseSymptoms) }
    private val mEditVeterinary by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditVeterinary) }


    /**
     * Sets up the list with the form as its footer, then wires the scan, date, submit and
     * tag-search inputs.
     */
    override fun initDataHere(savedInstanceState: Bundle?) {
        val mTreatmentRecycler = view?.findViewById<RecyclerView>(R.id.mTreatmentRecycler)
        mTreatmentRecycler?.layoutManager = LinearLayoutManager(_mActivity)
        mTreatmentRecycler?.addItemDecoration(DivideLineItemDecoration(
            _mActivity, ColorUtils.getColor(R.color.color_home_page_bg), 12)
        )
        mTreatmentRecycler?.adapter = mTreatmentMultipleAdapter
        // Because the form is a footer, it stays below the tag rows and is still shown when no
        // tags have been added.
        mTreatmentMultipleAdapter.addFooterView(mEmptyView)
        mTreatmentMultipleAdapter.setOnMultipleItemClickListener(this)

        //设置扫一扫点击事件
        flScanDrugName.setOnClickListener { onStartScanOCR() }
        // Both scan buttons open the same OCR screen, and one result can fill both the drug name
        // and the manufacturer.
        flManufacturer.setOnClickListener { onStartScanOCR() }
        //设置选择日期
        tvDateOfTreatment.setOnClickListener { onChooseDataTime() }
        //设置扫一扫二维码事件
        findViewById<FrameLayout>(R.id.flTreatmentScanLabel)?.setOnClickListener {
            // The same 1999 code is the eventCode matched in onScanTreatmentEvent to receive the
            // scanned tag.
            goToScanQRCodeActivity(1999)
        }
        //设置提交治疗信息
        findViewById<ShapeTextView>(R.id.tvSubmitMultipleTreatmentData)?.setOnClickListener {
            onSubmitMultipleTreatmentData()
        }

        //输入数字和字母
        mEditTreatmentLabelNumber.inputType = InputType.TYPE_CLASS_NUMBER
        // The key listener limits accepted characters to those listed in the string resource, even
        // though inputType asks for a numeric keyboard.
        mEditTreatmentLabelNumber.keyListener = DigitsKeyListener.getInstance(
            StringUtils.getString(R.string.alphabet_and_number))
        //设置字符监听
        mEditTreatmentLabelNumber.addTextChangedListener(object : OnAfterTextChangedListener() {
            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                // Skips empty text, text equal to the last scanned tag, and text of one or two
                // characters, so "12" is ignored and "123" starts a search.
                if(TextUtils.isEmpty(s) || TextUtils.equals(mLabelNumber, s) || s.length <= 2) return
                // Later keystrokes do not cancel this delay, so each qualifying change sends its
                // own query with the text captured at that moment.
                ThreadUtils.runOnUiThreadDelayed({ onShowSearchLabelPopup(s) },250)
            }
        })
    }

    /**
     * 提交多项治疗数据
     */
    private fun onSubmitMultipleTreatmentData() {
        //耳标编号
        mSubmitTreatmentParams.markIdList = mTreatmentMultipleAdapter.getRegisterMarkIdList()
        //日期
        mSubmitTreatmentParams.treatmentDate = tvDateOfTreatment.text.toString()
        //药品名称
        mSubmitTreatmentParams.medicationName = mEditDrugName.text.toString()

        // The checks run in order: tags, then date, then drug name. The first failure shows a
        // toast and stops, and the other fields are optional. The three checked values are already
        // written into the params before validation.
        if(mSubmitTreatmentParams.markIdList.isEmpty()){
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.input_or_scan_ear_number))
            return
        }

        if(TextUtils.isEmpty(mSubmitTreatmentParams.treatmentDate)){
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_treatment_date))
            return
        }

        if(TextUtils.isEmpty(mSubmitTreatmentParams.medicationName)){
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_drug_name))
            return
        }
        //用药剂量
        mSubmitTreatmentParams.medicationDose = mEditDosageMedication.text.toString()
        //厂家
        mSubmitTreatmentParams.manufacturer = mEditManufacturer.text.toString()
        //疾病名称
        mSubmitTreatmentParams.diseaseName = mEditDiseaseName.text.toString()
        //临床症状
        mSubmitTreatmentParams.symptom = mEditDiseaseSymptoms.text.toString()
        //兽医名称
        mSubmitTreatmentParams.sceneOperator = mEditVeterinary.text.toString()

        // The optional fields are read only after validation passes, so the request always carries
        // what the form shows at submit time.
        EnterpriseSideRequestUtils.onSubmitTreatmentMultipleRegistrationData(
            _mActivity, mSubmitTreatmentParams, object : MyObserver<Any?>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                    // On success the backing list is emptied and the adapter is given the empty
                    // list, so a new batch starts from scratch.
                    mTreatmentMultipleRegisterList.clear()
                    mTreatmentMultipleAdapter.setNewData(mTreatmentMultipleRegisterList)
                    //清空FootView输入提交参数
                    onClearFootViewInputText()
                }
                // On failure the list and the form are left as they are, so the user can retry
                // without re-entering anything.
                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }
                override fun onPageBean(response: PageBean?) {}
            }
        )
    }

    /**
     * 清空FootView输入提交参数
     */
    private fun onClearFootViewInputText(){
        // Replacing the params object drops values set earlier by the date picker or OCR. Clearing
        // the tag field fires the text watcher with empty text, which returns at once.
        // mLabelNumber is not reset here.
        mSubmitTreatmentParams = TreatmentMultipleSubmit()
        mEditTreatmentLabelNumber.text?.clear()
        tvDateOfTreatment.text = ""
        mEditDrugName.text?.clear()
        mEditDosageMedication.text?.clear()
        mEditManufacturer.text?.clear()
        mEditDiseaseName.text?.clear()
        mEditDiseaseSymptoms.text?.clear()
        mEditVeterinary.text?.clear()
    }

    /**
     * 选择器时间
     */
    private fun onChooseDataTime(){
        // The picked string goes into both the params and the text view, and submit reads the date
        // back from the text view.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(_mActivity, 1,
            object : OnSelectTimeClickListener{
                override fun onViewDismiss() {}
                override fun onDateTime(dateTime: String) {
                    mSubmitTreatmentParams.treatmentDate = dateTime
                    tvDateOfTreatment.text = dateTime
                }
            }
        )
    }


    /**
     * Holds the last scanned tag. The text watcher compares against it, so writing a scanned tag
     * into the field does not open a search popup.
     */
    private var mLabelNumber: String = ""
    /**
     * 根据填写的耳标进行筛选展示
     * @param mKeyWord 关键字
     */
    private fun onShowSearchLabelPopup(mKeyWord: String) {
        if (TextUtils.isEmpty(mKeyWord)) return

        // Matches are shown in a popup below llTreatmentScreeningLabelLayout, and picking one goes
        // through the same fetch path as a scan.
        EnterpriseSideRequestUtils.onQueryDebugLabel(
            _mActivity, mKeyWord, 20,
            object : MyObserver<List<QueryAnimalListByLabel>?>(_mActivity,false) {
                override fun onSuccess(data: List<QueryAnimalListByLabel>?) {
                    QueryEarPopupWindow.getInstance().onShowAsDownWindow(
                        llTreatmentScreeningLabelLayout, data, mKeyWord,
                        object : QueryEarPopupWindow.OnQueryEarItemListener {
                            override fun onEarItemClick(label: QueryAnimalListByLabel?) {
                                // A null pick is ignored.
                                if (label != null) getRegistrationInfoByLabel(label.labelNumber)
                            }
                        }
                    )
                }
                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }
                override fun onPageBean(response: PageBean?) {}
            })
    }


    /**
     * 获取治疗注册信息（根据标签）
     * @param labelNumber 标签
     */
    private fun getRegistrationInfoByLabel(labelNumber: String) {
        // Duplicates are checked against the adapter's current data. If the tag is already listed,
        // the method returns before any request is sent.
        val data = mTreatmentMultipleAdapter.getData()
        if (!data.isNullOrEmpty()) {
            //已存在相同的数据，不再请求在列表
            for (index in data){
                if(TextUtils.equals(labelNumber, index.labelNumber)) return
            }
        }

        EnterpriseSideRequestUtils.getTreatmentRegistrationInfoByLabel(
            _mActivity, labelNumber, object : MyObserver<TreatmentRegistrationInfo?>(_mActivity) {
                override fun onSuccess(data: TreatmentRegistrationInfo?) {
                    data?.let {
                        // The add time drives ordering: if A is added at 1000 ms and B at 2000 ms,
                        // the descending sort shows [B, A].
                        it.addToViewTime = TimeUtils.getNowMills()
                        mTreatmentMultipleRegisterList.add(it)
                        //排序集合
                        val collect = mTreatmentMultipleRegisterList.stream().sorted(
                            Comparator.comparing(TreatmentRegistrationInfo::addToViewTime).reversed()
                        ).collect(Collectors.toList())
                        // The adapter receives a sorted copy, while mTreatmentMultipleRegisterList
                        // keeps insertion order and stays the source for later rebuilds.
                        mTreatmentMultipleAdapter.setNewData(collect)
                    }
                }
                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }
                override fun onPageBean(response: PageBean?) {}
            }
        )
    }

    /**
     * 多项删除数据（耳标）
     * @param position 下标
     * @param labelNumber 标签
     */
    override fun onMultipleDeleteClick(position: Int, labelNumber: String) {
        // position is not used. Every entry with this tag is removed from the backing list, and
        // the adapter gets a fresh copy sorted newest first, matching the order used when adding.
        mTreatmentMultipleRegisterList.removeAll { TextUtils.equals(labelNumber, it.labelNumber) }
        mTreatmentMultipleAdapter.setNewData(
            mTreatmentMultipleRegisterList.sortedByDescending { it.addToViewTime }.toMutableList()
        )
    }

    /**
     * 拍照OCr识别
     */
    private fun onStartScanOCR(){
        //防止短时间内重复点击
        if (DoubleClickHelper.isOnDoubleClick(1000)) return
        //检测权限
        val permission = StringUtils.getString(R.string.app_name) +
                StringUtils.getString(R.string.camera_will_be_turned_on_for_text_recognition)
        // The prompt joins the app name with the camera explanation. If permission is granted the
        // OCR screen opens; otherwise a toast asks the user to enable the camera.
        XXPermissionsUtils.getInstance().onGetCameraPermissionUseScanOCR(
            _mActivity, permission, object : OnSinglePermissionListener {
                override fun onRequestResult(result: Boolean) {
                    if(result){
                        val intent = Intent(_mActivity, BaiDuOcrScanActivity::class.java)
                        // 2043 is the code that onScanTreatmentEvent matches to receive the
                        // recognized text.
                        intent.putExtra("type", 2043)
                        ActivityUtils.startActivity(intent)
                    }else{
                        ZhoRonToast.getInstance().showCenterText(
                            StringUtils.getString(R.string.please_open_camera_permissions))
                    }
                }
            }
        )
    }

    /**
     * 扫一扫、扫描拍照获取到的标签
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    fun onScanTreatmentEvent(event: MessageEvent<Any?>) {
        // Runs on the main thread, so results can update the views directly.
        when(event.eventCode){
            //扫描耳标二维码
            1999 ->{
                // event.data is cast to String. mLabelNumber is set before setText, so the text
                // watcher sees an equal value and skips the search popup.
                mLabelNumber = event.data as String
                if(TextUtils.isEmpty(mLabelNumber)) return
                mEditTreatmentLabelNumber.setText(mLabelNumber)
                mEditTreatmentLabelNumber.setSelection(mLabelNumber.length)
                // A scanned tag skips the popup and goes straight to the duplicate check and
                // fetch.
                getRegistrationInfoByLabel(mLabelNumber)
            }
            //拍照OCR识别
            2043 ->{
                // Only non-empty OCR values overwrite the form, so a blank recognition keeps what
                // the user typed. Submit re-reads both fields from the views anyway.
                val ocrData = event.data as OcrData
                if(!TextUtils.isEmpty(ocrData.firstParameter)){
                    mEditDrugName.setText(ocrData.firstParameter)
                    mSubmitTreatmentParams.medicationName = ocrData.firstParameter
                }
                if(!TextUtils.isEmpty(ocrData.secondParameter)){
                    mEditManufacturer.setText(ocrData.secondParameter)
                    mSubmitTreatmentParams.manufacturer = ocrData.secondParameter
                }
            }
        }
    }

    /**
     * Returns true. Scan and OCR results reach this fragment only through EventBus delivery to
     * onScanTreatmentEvent.
     */
    override fun registerEventBus(): Boolean {
        return true
    }
    /**
     * This layout holds the list, tag input, scan and submit buttons, while the form fields come
     * from the footer's own layout.
     */
    override fun getContentViewLayoutID(): Int {
        return R.layout.management_treatment_multiple_register_fragment_layout
    }
}
