/*
 * Runs an Android screen for registering animals entering a slaughter site, and gathers every
 * answer into one SubmitAdmissionData object before sending it. The entry date, the uploaded
 * certificate URL, the vehicle hygiene choice and the checked inspection items are written into
 * that object as the user acts, through picker, upload, radio and adapter callbacks. The text
 * fields are copied in only when submit is tapped. Submission stops with a toast if the date or
 * certificate is empty, and the screen closes when the server call succeeds.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.shape.view.ShapeTextView
import com.makeramen.roundedimageview.RoundedImageView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.oss.OnUploadListener
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.RegexEditText
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push.EventTypeListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils
import com.norlenor.animalhusbandry.slaughter_side.model.SubmitAdmissionData

class EntryRegistrationActivity : BaseActivity() {
    private val tvDateOfEntry by lazy { findViewById<AppCompatTextView>(R.id.tvDateOfEntry) }
    private val ivQuarantineCertificateImage by lazy { findViewById<RoundedImageView>(R.id.ivQuarantineCertificateImage) }
    private val mEditAnimalNumber by lazy { findViewById<RegexEditText>(R.id.mEditAnimalNumber) }
    private val mEditVehicleLicensePlateNumber by lazy { findViewById<RegexEditText>(R.id.mEditVehicleLicensePlateNumber) }
    private val rgVehicleHygieneLayout by lazy { findViewById<RadioGroup>(R.id.rgVehicleHygieneLayout) }
    private val mInspectScopeRecycler by lazy { findViewById<RecyclerView>(R.id.mInspectScopeRecycler) }
    private val mEditQualifiedQuantity by lazy { findViewById<AppCompatEditText>(R.id.mEditQualifiedQuantity) }
    private val mEditUnqualifiedQuantity by lazy { findViewById<AppCompatEditText>(R.id.mEditUnqualifiedQuantity) }
    private val mEditInspectorName by lazy { findViewById<RegexEditText>(R.id.mEditInspectorName) }
    private val mEditMemoInfo by lazy { findViewById<RegexEditText>(R.id.mEditMemoInfo) }


    //检验项目
    private val mEventTypeListAdapter = EventTypeListAdapter()

    /**
     * Shared form state: callbacks fill it piece by piece, and onSubmitAdmissionData reads and
     * sends it.
     */
    private var mSubmitAdmissionData = SubmitAdmissionData()
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar("入场登记")
        tvDateOfEntry.setOnClickListener { onShowChooseDateDialog() }
        ivQuarantineCertificateImage.setOnClickListener { onChooseCertificateImage() }
        // Lays the inspection items out in two columns.
        mInspectScopeRecycler.layoutManager = GridLayoutManager(mActivity, 2)
        mInspectScopeRecycler.adapter = mEventTypeListAdapter
        // Fixed set of five inspection items with ids 1 to 5; it is not loaded from the server.
        val parseAsList = arrayListOf<EventTypeList>()
        parseAsList.add(EventTypeList(1, "精神状态"))
        parseAsList.add(EventTypeList(2, "外貌"))
        parseAsList.add(EventTypeList(3, "立卧走姿态"))
        parseAsList.add(EventTypeList(4, "呼吸"))
        parseAsList.add(EventTypeList(5, "粪尿"))
        mEventTypeListAdapter.setNewData(parseAsList)
        // Defaults the entry date to today as yyyy-MM-dd, for example 2024-03-05, in both the
        // label and the model, so the date check at submit passes unless this value is replaced.
        val dateTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        tvDateOfEntry.text = dateTime;
        mSubmitAdmissionData.enterDate = dateTime
        // Must run after the layout is set, since it walks the group's children that exist at this
        // point.
        setRadioGroupCheckedStatusListener(rgVehicleHygieneLayout)

        mEventTypeListAdapter.setOnSingleItemClickListener(object : EventTypeListAdapter.OnSingleItemClickListener {
            override fun onMultipleItemSelect(isSingle: Boolean, mSingleItem: EventTypeList, mMultipleItemDesc: String) {
                // Single-item events are ignored; only the combined description from multi-select
                // is kept as checkItem.
                if (isSingle) return
                mSubmitAdmissionData.checkItem = mMultipleItemDesc;
            }
        })
        findViewById<ShapeTextView>(R.id.tvSubmitAdmissionData).setOnClickListener { onSubmitAdmissionData() }

    }

    /**
     * Checks the date first, then the certificate, and shows only the first missing one; the other
     * fields are sent without any check.
     */
    private fun onSubmitAdmissionData() {
        if (TextUtils.isEmpty(mSubmitAdmissionData.enterDate)) {
            ZhoRonToast.getInstance().showCenterText("请选择入场时间")
            return
        }
        if (TextUtils.isEmpty(mSubmitAdmissionData.quarantineCert)) {
            ZhoRonToast.getInstance().showCenterText("请上传检疫合格证明")
            return
        }
        // Field text is copied as-is, so an empty box is sent as an empty string.
        mSubmitAdmissionData.enterCount = mEditAnimalNumber.text.toString()
        mSubmitAdmissionData.carNumber = mEditVehicleLicensePlateNumber.text.toString();
        mSubmitAdmissionData.checkResultPassCount = mEditQualifiedQuantity.text.toString()
        mSubmitAdmissionData.checkResultNoPassCount = mEditUnqualifiedQuantity.text.toString()
        mSubmitAdmissionData.checker = mEditInspectorName.text.toString()
        mSubmitAdmissionData.remark = mEditMemoInfo.text.toString()
        // On success a toast is shown and the activity finishes; on failure the server message is
        // shown and the form stays as filled.
        SlaughterSideRequestUtils.SubmitAdmissionData(mActivity, mSubmitAdmissionData, object : MyObserver<Any?>(mActivity) {
            override fun onSuccess(data: Any?) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                finish()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            // Paged responses are not used by this request.
            override fun onPageBean(response: PageBean?) {

            }

        })
    }

    private fun onShowChooseDateDialog() {
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1,
            object : OnSelectTimeClickListener {
                // A picked date overwrites both the label and the stored enterDate, replacing the
                // default set at start.
                override fun onDateTime(dateTime: String) {
                    tvDateOfEntry.text = dateTime;
                    mSubmitAdmissionData.enterDate = dateTime
                }

                override fun onViewDismiss() {

                }

            })
    }

    private fun onChooseCertificateImage() {
        // Upload outcome arrives in these callbacks; each one dismisses the loading dialog.
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, "", object : OnUploadListener {
            override fun onUploadSuccess(resultUrl: String?) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss()
                // A null URL leaves quarantineCert as it was, so submit still blocks if no
                // certificate was stored yet.
                resultUrl?.let {
                    ImageLoadUtil.loadCoverImage(mActivity, resultUrl, ivQuarantineCertificateImage)
                    mSubmitAdmissionData.quarantineCert = resultUrl
                }
            }

            // On failure the previously stored certificate URL, if any, is kept.
            override fun onUploadFailure(error: String?, originalUrl: String?) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss()
                ZhoRonToast.getInstance().showCenterText(error)
            }

            override fun onUploadProgress(progress: Int) {

            }
        })
    }

    /**
     * RadioGroup设置每个RadioButton可以重复点击
     */
    private fun setRadioGroupCheckedStatusListener(radioGroup: RadioGroup) {

        // The group's tag holds the index of the button the user selected, or null when none is
        // selected; this lets a second tap on the same button uncheck it, which a plain RadioGroup
        // does not allow.
        for (index in 0 until radioGroup.childCount) {
            // Children that are not RadioButtons get no listener, but the index still counts every
            // child.
            val childView = radioGroup.getChildAt(index) as? RadioButton
            childView?.let {
                it.setOnClickListener {
                    var radioButtonId = radioGroup.getTag();
                    // With nothing selected, for example tapping child 0, that button is checked
                    // and the tag becomes 0.
                    if (radioButtonId == null) {
                        radioGroup.clearCheck()
                        radioGroup.check(it.getId())
                        radioGroup.setTag(index)
                    } else if (radioButtonId == index) {
                        radioGroup.clearCheck()
                        radioGroup.setTag(null)
                    } else {
                        radioGroup.check(it.getId())
                        radioGroup.setTag(index)
                    }
                    // Stores the tapped button's label as the hygiene level on every click.
                    this.mSubmitAdmissionData.carSanitationLevel = childView.text.toString()
                }
            }
        }
    }

    /**
     * Supplies the layout that BaseActivity inflates, so the lazy findViewById lookups above
     * resolve against it.
     */
    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_entry_registration
    }
}
