/*
 * Collects a bio-chip ear tag label number and an associated brand number, either typed or
 * scanned, and submits them with the slaughter farm id as one registration. On start it fetches
 * the farm, shows its name and stores its id in the shared SubmitSlaughterData instance. The scan
 * events and the submit step write into that same instance. The scan buttons open the scanner with
 * a request code, and the EventBus handler uses that code to route the returned text to the
 * matching field. Submission checks both fields, sends the data and clears the inputs on success
 * so another animal can be registered.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.RegexEditText
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterFarm
import com.norlenor.animalhusbandry.slaughter_side.model.SubmitSlaughterData

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SlaughterRegistrationActivity : BaseActivity() {

    private val mEditLabelNumber by lazy { findViewById<RegexEditText>(R.id.mEditLabelNumber) }
    private val mEditAssociatedBrand by lazy { findViewById<RegexEditText>(R.id.mEditAssociatedBrand) }
    private val tvAssociatedSlaughter by lazy { findViewById<AppCompatTextView>(R.id.tvAssociatedSlaughter) }

    /**
     * One request object is reused across submissions. farmId stays set after the fetch, while the
     * two numbers are overwritten at each submit and reset after success.
     */
    private val mSubmitSlaughterData = SubmitSlaughterData()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_slaughter_registration
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar("屠宰登记")

        // 2046: scan result for the label number, 2047: scan result for the associated brand
        findViewById<FrameLayout>(R.id.flScanLabelNumber).setOnClickListener {
            goToScanQRCodeActivity(2046)
        }

        findViewById<FrameLayout>(R.id.flScanAssociatedBrand).setOnClickListener {
            goToScanQRCodeActivity(2047)
        }

        findViewById<ShapeTextView>(R.id.tvSubmitSlaughterData).setOnClickListener {
            onSubmitSlaughterData()
        }

        // The farm request runs once per creation. If it fails or returns null, farmId is never
        // filled from the server and the farm name stays unchanged.
        getSlaughterFarm()
    }

    private fun getSlaughterFarm() {
        SlaughterSideRequestUtils.getSlaughterFarm(
            mActivity,
            object : MyObserver<SlaughterFarm>(mActivity) {
                override fun onSuccess(data: SlaughterFarm?) {
                    data?.let {
                        tvAssociatedSlaughter.text = it.name
                        mSubmitSlaughterData.farmId = it.id
                    }
                }

                override fun onFailure(errCode: Int, throwable: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {}
            })
    }

    private fun onSubmitSlaughterData() {
        // Both fields are read again at submit time, so typed edits override any value a scan
        // stored earlier.
        mSubmitSlaughterData.labelNumber = mEditLabelNumber.text.toString()
        mSubmitSlaughterData.number = mEditAssociatedBrand.text.toString()
        // The label number is checked before the brand number, so when both are empty only the
        // first prompt shows and nothing is sent.
        if (TextUtils.isEmpty(mSubmitSlaughterData.labelNumber)) {
            ZhoRonToast.getInstance().showCenterText("请输入或扫码录入生物芯片耳标号")
            return
        }
        if (TextUtils.isEmpty(mSubmitSlaughterData.number)) {
            ZhoRonToast.getInstance().showCenterText("请输入或扫码录入牌号")
            return
        }
        SlaughterSideRequestUtils.onSubmitSlaughterData(
            mActivity,
            mSubmitSlaughterData,
            object : MyObserver<Any>(mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance().showCenterText("登记成功")
                    // Inputs and the two numbers are cleared after success. farmId is kept, so the
                    // next registration reuses the same farm without another fetch.
                    mEditLabelNumber.text?.clear()
                    mEditAssociatedBrand.text?.clear()
                    mSubmitSlaughterData.labelNumber = ""
                    mSubmitSlaughterData.number = ""
                }

                override fun onFailure(errCode: Int, throwable: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {}
            })
    }

    /**
     * Handles scanner results posted to the event bus, on the main thread. The event code chosen
     * when the scan started decides which field gets the text, and any other code is ignored. The
     * data is cast to String before the code is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSlaughterRegistrationEvent(event: MessageEvent<Any>) {
        val code = event.eventCode
        val tag: String = event.data as String
        if (code == 2046) {
            mEditLabelNumber.setText(tag)
            // Puts the cursor after the inserted text, e.g. at position 8 for an 8-character tag.
            mEditLabelNumber.setSelection(tag.length)
            mSubmitSlaughterData.labelNumber = tag
        } else if (code == 2047) {
            mEditAssociatedBrand.setText(tag)
            mEditAssociatedBrand.setSelection(tag.length)
            mSubmitSlaughterData.number = tag
        }
    }
}
