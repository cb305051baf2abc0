/*
 * Builds a batch immunization record: the user collects animals by typing or scanning ear label
 * numbers, each chosen label is fetched from the server and added to a list, and a form in the
 * list's footer gathers the vaccination details. Typed label text drives a delayed server query
 * whose results appear in a popup, and picking one loads that animal's registration info. Scanner
 * and OCR results come back through EventBus as codes 2010 and 2041 and fill the label box or the
 * form fields. Submitting checks labels, date and vaccine name, posts mSubmitParams, then resets
 * the list and the form.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.immune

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
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.immune.ImmuneMultipleRegisterAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationSubmit
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

import java.util.Comparator
import java.util.stream.Collectors

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description : 免疫
 */
class ImmuneMultipleRegisterFragment : BaseFragment(),
    ImmuneMultipleRegisterAdapter.OnImmuneMultipleItemClickListener {

    /**
     * Assigned in initDataHere; it anchors the label search popup, so it must be set before any
     * search result arrives.
     */
    lateinit var llImmuneScreeningLabelLayout: LinearLayout
    lateinit var mEditImmuneLabelNumber: RegexEditText

    /**
     * The label last delivered by a scan event. The text watcher skips text equal to it, so
     * writing a scanned label into the box does not also open the search popup.
     */
    var mLabelNumber: String = ""
    private val mImmuneMultipleRegisterAdapter = ImmuneMultipleRegisterAdapter()
    /**
     * Holds the chosen animals in the order they were added. The adapter shows either a sorted
     * copy of this list or the list itself, depending on which method last called setNewData.
     */
    private val mImmuneMultipleRegisterList = ArrayList<ImmuneRegistrationInfo>()
    /**
     * Inflated when the fragment is constructed and added as the adapter's footer, so the
     * vaccination form scrolls below the chosen animals rather than sitting apart from them.
     */
    private var mEmptyView: View = ViewUtils.layoutId2View(R.layout.management_immune_register_bottom_hit_view)

    /**
     * Every footer field below is looked up lazily inside mEmptyView; the first access happens in
     * initDataHere when the click listeners are wired.
     */
    private val tvImmunizationDate: AppCompatTextView by lazy { mEmptyView.findViewById(R.id.tvImmunizationDate) }
    private val mEditVaccineName: SmartFilterEditText by lazy { mEmptyView.findViewById(R.id.mEditVaccineName) }
    private val flScanVaccineName: FrameLayout by lazy { mEmptyView.findViewById(R.id.flScanVaccineName) }
    private val mEditMedicationMethods: SmartFilterEditText by lazy { mEmptyView.findViewById(R.id.mEditMedicationMethods) }
    private val mEditDosageMedication: SmartFilterEditText by lazy { mEmptyView.findViewById(R.id.mEditDosageMedication) }
    private val mEditManufacturer: SmartFilterEditText by lazy { mEmptyView.findViewById(R.id.mEditManufacturer) }
    private val flManufacturer: FrameLayout by lazy { mEmptyView.findViewById(R.id.flImmuneManufacturer) }
    private val mEditManufacturerNumber: SmartFilterEditText by lazy { mEmptyView.findViewById(R.id.mEditManufacturerNumber) }
    private val flManufacturerNumber: FrameLayout by lazy { mEmptyView.findViewById(R.id.flManufacturerNumber) }
    private val mEditEpidemicPreventionPersonnel: SmartFilterEditText by lazy { mEmptyView.findViewById(R.id.mEditEpidemicPreventionPersonnel) }
    /**
     * Collects the values to submit across several callbacks (date picker, OCR event, submit). It
     * is replaced with a fresh object after a successful submit.
     */
    private var mSubmitParams: ImmuneRegistrationSubmit = ImmuneRegistrationSubmit()

    override fun getContentViewLayoutID(): Int {
        return R.layout.management_immune_multiple_register_fragment_layout
    }


    /**
     * Returning true registers the fragment with EventBus, which is what lets onScanImmuneEvent
     * receive scanner and OCR results.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    override fun initDataHere(savedInstanceState: Bundle?) {
        llImmuneScreeningLabelLayout = view?.findViewById(R.id.llImmuneScreeningLabelLayout)!!
        mEditImmuneLabelNumber = view?.findViewById(R.id.mEditImmuneLabelNumber)!!

        view?.findViewById<FrameLayout>(R.id.flImmuneScanLabel)?.setOnClickListener {
            // The request code 2010 is the same eventCode that onScanImmuneEvent checks when it
            // handles a scanned label.
            goToScanQRCodeActivity(2010)
        }
        view?.findViewById<ShapeTextView>(R.id.tvSubmitImmuneData)?.setOnClickListener {
            onSubmitImmuneMultipleData()
        }
        val mRecyclerView = view?.findViewById<RecyclerView>(R.id.mImmuneRecycler)
        mRecyclerView?.layoutManager = LinearLayoutManager(_mActivity)
        mRecyclerView?.addItemDecoration(
            DivideLineItemDecoration(
                _mActivity,
                ColorUtils.getColor(R.color.color_home_page_bg), 12
            )
        )

        tvImmunizationDate.setOnClickListener {
            onChooseDataTime()
        }
        // All three scan frames start the same OCR flow, and one OCR result can fill the vaccine
        // name, manufacturer and batch number together.
        flScanVaccineName.setOnClickListener {
            onStartScanOCR()
        }
        flManufacturer.setOnClickListener {
            onStartScanOCR()
        }
        flManufacturerNumber.setOnClickListener {
            onStartScanOCR()
        }

        mRecyclerView?.adapter = mImmuneMultipleRegisterAdapter
        // The footer must be added after the adapter is attached; it stays in place when
        // setNewData later replaces the rows.
        mImmuneMultipleRegisterAdapter.addFooterView(mEmptyView)
        mImmuneMultipleRegisterAdapter.setOnImmuneMultipleItemClickListener(this)
        mEditImmuneLabelNumber.inputType = InputType.TYPE_CLASS_NUMBER
        // The key listener limits accepted characters to those in the alphabet_and_number
        // resource, overriding the plain number input type set just above.
        mEditImmuneLabelNumber.keyListener =
            DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number))
        mEditImmuneLabelNumber.addTextChangedListener(object : OnAfterTextChangedListener() {
            override fun afterTextChanged(editable: Editable?) {
                val mKeyWord = editable.toString()
                // Empty text is ignored, which covers the clear() after a popup pick, and so is
                // text equal to the last scanned label. Only text longer than 2 characters
                // schedules a search: "12" does nothing, while "123" queries 250 ms later.
                if (!TextUtils.isEmpty(mKeyWord) && !TextUtils.equals(mLabelNumber, mKeyWord)) {
                    if (mKeyWord.length > 2) {
                        ThreadUtils.runOnUiThreadDelayed({
                            onShowSearchLabelPopup(mKeyWord)
                        }, 250)
                    }
                }
            }
        })
    }

    fun onShowSearchLabelPopup(mKeyWord: String) {
        if (TextUtils.isEmpty(mKeyWord)) {
            return
        }
        // Passes the typed keyword and the fixed value 20 to the label query. The `false` given to
        // MyObserver differs from the other requests in this class, which use the single-argument
        // constructor.
        EnterpriseSideRequestUtils.onQueryDebugLabel(_mActivity, mKeyWord, 20, object : MyObserver<List<QueryAnimalListByLabel?>?>(_mActivity, false) {

            override fun onSuccess(data: List<QueryAnimalListByLabel?>?) {
                QueryEarPopupWindow.getInstance().onShowAsDownWindow(
                    llImmuneScreeningLabelLayout,
                    data,
                    mKeyWord, object : QueryEarPopupWindow.OnQueryEarItemListener {
                        // Picking a label loads its registration info and then empties the search
                        // box. The resulting empty text is ignored by the watcher, so no new
                        // search starts.
                        override fun onEarItemClick(label: QueryAnimalListByLabel?) {
                            if (label != null) {
                                val labelNumber = label.labelNumber
                                getRegistrationInfoByLabel(labelNumber)
                                mEditImmuneLabelNumber.text?.clear()
                            }
                        }
                    })
            }

            override fun onFailure(code: Int, e: Throwable, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    fun getRegistrationInfoByLabel(labelNumber: String) {
        val data = mImmuneMultipleRegisterAdapter.data
        // A label already shown in the adapter is skipped without a request, so the same animal
        // cannot appear twice by being picked again.
        if (data.isNotEmpty()) {
            for (immuneRegistrationInfo in data) {
                if (TextUtils.equals(labelNumber, immuneRegistrationInfo.labelNumber) ){
                    return
                }
            }
        }

        EnterpriseSideRequestUtils.getImmuneRegistrationInfoByLabel(_mActivity, labelNumber,
            object : MyObserver<ImmuneRegistrationInfo?>(_mActivity) {
                override fun onSuccess(data: ImmuneRegistrationInfo?) {
                    if (data != null) {
                        // The time stamp is the sort key. Animals added at 100 and 200 ms are
                        // shown as [200, 100], newest first. Sorting builds a new list, so the
                        // adapter holds a copy rather than mImmuneMultipleRegisterList itself.
                        data.addToViewTime = TimeUtils.getNowMills()
                        mImmuneMultipleRegisterList.add(data)
                        //按照加入时间倒序
                        val response: List<ImmuneRegistrationInfo> = mImmuneMultipleRegisterList.stream().sorted(Comparator.comparing(ImmuneRegistrationInfo::addToViewTime).reversed())
                                .collect(Collectors.toList())
                        mImmuneMultipleRegisterAdapter.setNewData(response)
                    }
                }

                override fun onFailure(code: Int, e: Throwable, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {}
            })
    }

    /**
     * 开启OCR 文字识别
     */
    private fun onStartScanOCR() {
        // All three scan frames share this method, so this one early return guards them together.
        if (DoubleClickHelper.isOnDoubleClick(1000)) {
            return
        }
        val title =
            StringUtils.getString(R.string.app_name) + StringUtils.getString(R.string.camera_will_be_turned_on_for_text_recognition)
        XXPermissionsUtils.getInstance()
            .onGetCameraPermissionUseScanOCR(_mActivity, title, object : OnSinglePermissionListener {
                override fun onRequestResult(isSuc: Boolean) {
                    if (isSuc) {
                        val intent = Intent(_mActivity, BaiDuOcrScanActivity::class.java)
                        // Type 2041 matches the eventCode that onScanImmuneEvent reads as OCR
                        // results for the footer fields.
                        intent.putExtra("type", 2041)

                        ActivityUtils.startActivity(intent)
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_open_camera_permissions))
                    }
                }
            })
    }

    private fun onChooseDataTime() {
        PickerViewTimeHelper.getInstance()
            .onShowChooseTimeDialog(_mActivity, 1, object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    // The stored value only lasts until submit, which re-reads immunityTime from
                    // tvImmunizationDate; the text set below is what is finally sent.
                    mSubmitParams.immunityTime = dateTime
                    tvImmunizationDate.text = dateTime
                }
                override fun onViewDismiss() {}
            })
    }

    /**
     * Removes the tapped row's animal from the backing list and then shows that list, so the adapter
     * switches from the sorted copy to the list in the order items were added.
     */
    override fun onImmuneMultipleClick(position: Int, labelNumber: String?) {
        // The position indexes the adapter's current data, which may be the sorted copy. The
        // sorted copy holds the same objects as the backing list, so remove finds the matching
        // entry there.
        val item = mImmuneMultipleRegisterAdapter.data[position]
        mImmuneMultipleRegisterList.remove(item)
        mImmuneMultipleRegisterAdapter.setNewData(mImmuneMultipleRegisterList)
    }

    private fun onSubmitImmuneMultipleData() {
        // Mark ids come from the rows the adapter currently holds. The checks run in a fixed
        // order, labels first, then date, then vaccine name, and the first failure shows its toast
        // and stops.
        mSubmitParams.markIdList = mImmuneMultipleRegisterAdapter.getRegisterMarkIdList()
        mSubmitParams.immunityTime = tvImmunizationDate.text.toString()
        mSubmitParams.immunityName = mEditVaccineName.text.toString()

        if (mSubmitParams.markIdList.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.input_or_scan_ear_number))
            return
        }

        if (TextUtils.isEmpty(mSubmitParams.immunityTime)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_the_immunization_date))
            return
        }
        if (TextUtils.isEmpty(mSubmitParams.immunityName)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_vaccine_name))
            return
        }

        // Optional fields are read only after the required checks pass. Empty text is sent as an
        // empty string rather than being rejected.
        mSubmitParams.useWay = mEditMedicationMethods.text.toString()
        mSubmitParams.dose = mEditDosageMedication.text.toString()
        mSubmitParams.manufacturer = mEditManufacturer.text.toString()
        mSubmitParams.batchNum = mEditManufacturerNumber.text.toString()
        mSubmitParams.sceneOperator = mEditEpidemicPreventionPersonnel.text.toString()

        EnterpriseSideRequestUtils.onSubmitImmuneMultipleRegistrationData(
            _mActivity,
            mSubmitParams,
            object : MyObserver<Any?>(_mActivity) {

                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                    // Clearing the label box produces empty text, which the watcher ignores. The
                    // cleared backing list becomes the adapter data, so the rows disappear while
                    // the footer stays.
                    mEditImmuneLabelNumber.text?.clear()
                    mImmuneMultipleRegisterList.clear()
                    mImmuneMultipleRegisterAdapter.setNewData(mImmuneMultipleRegisterList)
                    onClearFootViewInputText()
                }

                override fun onFailure(code: Int, e: Throwable, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {}
            }
        )
    }

    /**
     * Empties the date text and every footer edit field, then replaces mSubmitParams. Any values
     * stored earlier, including mark ids, are dropped with the old object.
     */
    private fun onClearFootViewInputText() {
        tvImmunizationDate.text = ""

        mEditVaccineName.text?.clear()
        mEditMedicationMethods.text?.clear()
        mEditDosageMedication.text?.clear()
        mEditManufacturer.text?.clear()
        mEditManufacturerNumber.text?.clear()
        mEditEpidemicPreventionPersonnel.text?.clear()

        // A new object is needed because onChooseDataTime and the OCR event write into
        // mSubmitParams directly between submits.
        mSubmitParams = ImmuneRegistrationSubmit()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScanImmuneEvent(event: MessageEvent<Any>) {
        val eventCode = event.eventCode
        // mLabelNumber is set before setText, so the text watcher sees text equal to it and does
        // not open a search popup. The label is then loaded straight away, and a repeat label is
        // skipped by the adapter check.
        if (eventCode == 2010) {
            mLabelNumber = event.data as String
            if (!TextUtils.isEmpty(mLabelNumber)) {
                mEditImmuneLabelNumber.setText(mLabelNumber)
                mEditImmuneLabelNumber.setSelection(mLabelNumber.length)
                getRegistrationInfoByLabel(mLabelNumber)
            }
        } else if (eventCode == 2041) {
            // Each OCR value fills its field only when non-empty, so a scan that reads only the
            // vaccine name keeps the manufacturer and batch number already entered. Submit
            // re-reads these edit fields, so the text shown in them is what is sent.
            val ocrData: OcrData = event.data as OcrData
            if (!TextUtils.isEmpty(ocrData.firstParameter)) {
                mEditVaccineName.setText(ocrData.firstParameter)
                val firstParameter = ocrData.firstParameter
                mSubmitParams.immunityName = firstParameter!!
            }
            if (!TextUtils.isEmpty(ocrData.secondParameter)) {
                mEditManufacturer.setText(ocrData.secondParameter)
                val secondParameter = ocrData.secondParameter
                mSubmitParams.manufacturer = secondParameter!!
            }
            if (!TextUtils.isEmpty(ocrData.thirdParameter)) {
                mEditManufacturerNumber.setText(ocrData.thirdParameter)
                val thirdParameter = ocrData.thirdParameter
                mSubmitParams.batchNum = thirdParameter!!
            }
        }
    }
}
