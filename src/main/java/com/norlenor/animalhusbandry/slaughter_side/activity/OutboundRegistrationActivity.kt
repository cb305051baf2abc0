/*
 * Records one outbound shipment for a slaughter record and sends it to the server. A single
 * SubmitOutboundData object is filled in stages. The slaughter record id comes from the
 * record-list callback, the date from the time dialog and the certificate URL from the upload
 * callback. The three text fields are copied only when submit is pressed. Submit checks the record
 * id, then the date, then the buyer, stops at the first empty one with a toast, and closes the
 * screen only after the request succeeds.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity

import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.StringUtils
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
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils
import com.norlenor.animalhusbandry.slaughter_side.model.SubmitOutboundData

/*
 屠宰端 - 出库登记
 */
class OutboundRegistrationActivity : BaseActivity() {

    private val tvAssociatedSlaughterRecords: AppCompatTextView by lazy { findViewById(R.id.tvAssociatedSlaughterRecords) }
    private val tvOutboundDate: AppCompatTextView by lazy { findViewById(R.id.tvOutboundDate) }
    private val mEditBuyerName: RegexEditText by lazy { findViewById(R.id.mEditBuyerName) }
    private val mEditTransportVehicles: RegexEditText by lazy { findViewById(R.id.mEditTransportVehicles) }
    private val mEditOutboundPersonnel: RegexEditText by lazy { findViewById(R.id.mEditOutboundPersonnel) }
    private val ivCertificateImage: RoundedImageView by lazy { findViewById(R.id.ivCertificateImage) }
    /**
     * Shared form state that every callback writes into. Picking again overwrites the earlier
     * value, and nothing is read from it until submit.
     */
    private val mSubmitOutboundData = SubmitOutboundData()

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar("出库登记")
        tvAssociatedSlaughterRecords.setOnClickListener { onAssociatedSlaughterhouses() }
        tvOutboundDate.setOnClickListener { onShowChooseDateDialog() }
        ivCertificateImage.setOnClickListener { onChooseCertificateImage() }
        findViewById<ShapeTextView>(R.id.tvSubmitOutboundData).setOnClickListener { onSubmitOutboundData() }
    }

    /* 关联屠宰记录 */
    private fun onAssociatedSlaughterhouses(){
        // The chosen record comes back through the listener object rather than an activity result,
        // so this screen stays open while the list is shown.
        SlaughterRecordsActivity.start(
            mActivity as BaseActivity,
            true,
            object : SlaughterRecordsActivity.OnSlaughterRecordSelectListener {
                override fun onSlaughterFarmNumber(number: String, itemId: String?) {
                    tvAssociatedSlaughterRecords.text = number
                    // The label is updated even when itemId is null. In that case the id kept for
                    // submission stays as it was, and if none was set yet the first submit check
                    // still fails.
                    if (itemId != null) {
                        mSubmitOutboundData.slaughterRecordId = itemId
                    }
                }
            })
    }

    /* 校验并提交出库数据 */
    private fun onSubmitOutboundData(){
        if (TextUtils.isEmpty(mSubmitOutboundData.slaughterRecordId)){
            ZhoRonToast.getInstance().showCenterText("请选择屠宰记录")
            return
        }
        if (TextUtils.isEmpty(mSubmitOutboundData.outStockDate)){
            ZhoRonToast.getInstance().showCenterText("请选择出库日期")
            return
        }

        // The fields are copied here on every attempt, so edits made after a failed validation are
        // picked up on the next press.
        mSubmitOutboundData.buyer = mEditBuyerName.text.toString()
        mSubmitOutboundData.carNumber = mEditTransportVehicles.text.toString()
        mSubmitOutboundData.outStockPerson = mEditOutboundPersonnel.text.toString()

        // Vehicle and personnel are sent even when empty, since the buyer is the only typed field
        // that is required.
        if (TextUtils.isEmpty(mSubmitOutboundData.buyer)){
            ZhoRonToast.getInstance().showCenterText("请输入购买方")
            return
        }

        // 提交出库登记
        SlaughterSideRequestUtils.onOutboundRegistration(mActivity, mSubmitOutboundData, object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any?) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                finish() // 提交成功后，关闭页面
            }
            // On failure the screen and all entered data stay in place, so the user can resubmit
            // without re-entering anything.
            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }
            override fun onPageBean(response: PageBean?) {}
        })
    }


    /*
     打开选择出库日期对话框
     */
    private fun onShowChooseDateDialog(){
        // The date string is stored exactly as the dialog formats it and is sent unchanged as
        // outStockDate.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, object: OnSelectTimeClickListener {
            override fun onDateTime(dateTime: String) {
                tvOutboundDate.text = dateTime
                mSubmitOutboundData.outStockDate = dateTime
            }

            override fun onViewDismiss() {}
        })
    }


    /*
     选择上传证明图片
     */
    private fun onChooseCertificateImage(){
        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, "", object :  OnUploadListener {
            override fun onUploadSuccess(resultUrl: String?) {
                // Both upload outcomes dismiss the loading dialog. A null URL on success leaves
                // the previous image and qualityCert untouched.
                LoadingDialog.getInstance(mActivity).onDialogDismiss()
                if (resultUrl != null) {
                    ImageLoadUtil.loadCoverImage(mActivity, resultUrl, ivCertificateImage)
                    mSubmitOutboundData.qualityCert = resultUrl
                }
            }

            override fun onUploadFailure(error: String?, originalUrl: String?) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss()
                ZhoRonToast.getInstance().showCenterText(error)
            }

            // Progress updates are ignored, so only the loading dialog signals that an upload is
            // running.
            override fun onUploadProgress(progress: Int) {

            }
        })
    }


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_outbound_registration
    }
}
