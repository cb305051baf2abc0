/*
 * Registers pregnancy-check results for one animal, identified by the "label" and "markId" intent
 * extras. Loading is a chain of two requests. The label fetches the registration info, then the
 * list of possible check results is attached to it as unselected options before the item is
 * appended to the list and shown. Picking a check date on a row also asks the server for birth
 * warning days and fills that row's birthTime from the picked date. Submitting reads the rows back
 * from the adapter, requires a check time and result on each, posts them, and closes the screen on
 * success.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity.pregnancy

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.pregnancy.PregnancyRegistrationAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistration
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistrationInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyResult
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.ObtainDeliveryTime
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 * 产检登记
 */
class PregnancyRegisterActivity : BaseActivity(), PregnancyRegistrationAdapter.OnPregnancyRegistrationListener {

    private val mPregnancyListRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.mPregnancyListRecycler) }

    /**
     * Backing list handed to the adapter; each successful load appends one item and nothing here
     * clears it.
     */
    internal val mPregnancyRegistrationList = ArrayList<PregnancyRegistrationInfo>()

    internal val mPregnancyRegistrationAdapter = PregnancyRegistrationAdapter(false)

    /**
     * Label number from the intent, used only to query the registration info.
     */
    private var mLabelNumber = ""

    /**
     * 动物ID
     */
    private var mMarkId = ""

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.pregnancy_test_registration))

        mPregnancyListRecycler.layoutManager = LinearLayoutManager(mActivity)
        mPregnancyListRecycler.adapter = mPregnancyRegistrationAdapter

        mPregnancyRegistrationAdapter.setOnPregnancyRegistrationListener(this)

        // A missing extra does not fail: calling toString() on a null String gives the text
        // "null", which is then sent as the label or mark id.
        mLabelNumber = intent.getStringExtra("label").toString()
        mMarkId = intent.getStringExtra("markId").toString()

        findViewById<ShapeTextView>(R.id.tvSubmitPregnancyData).setOnClickListener {
            onSubmitPregnancyData()
        }

        // Starts the two-step load; nothing shows until both requests succeed.
        getPregnancyRegistrationInfoByLabel(mLabelNumber)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_pregnancy_register
    }

    /**
     * 产检登记信息
     */
    private fun getPregnancyRegistrationInfoByLabel(labelNumber: String) {
        EnterpriseSideRequestUtils.getPregnancyRegistrationInfoByLabel(mActivity, labelNumber, object : MyObserver<PregnancyRegistrationInfo?>(mActivity) {
            override fun onSuccess(data: PregnancyRegistrationInfo?) {
                // A null body adds nothing and shows no message, so the list stays empty.
                data?.let { onGetPregnancyResults(it) }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    /**
     * 获取妊检结果
     */
    private fun onGetPregnancyResults(mPregnancyItem: PregnancyRegistrationInfo) {
        // The item from the first request is passed in so the result options can be attached to it
        // before it is displayed.
        EnterpriseSideRequestUtils.onGetPregnancyResults(mActivity, object : MyObserver<MutableList<PregnancyResult>>(mActivity) {
            override fun onSuccess(data: MutableList<PregnancyResult>) {
                val mEventTypeList = ArrayList<EventTypeList>()

                data.forEach {
                    // Every option starts unselected, so the user must choose a result before
                    // submitting.
                    mEventTypeList.add(EventTypeList(it.id, it.name, false))
                }

                mPregnancyItem.eventType = mEventTypeList

                // Stamps the item with the current time in milliseconds when it is added to the
                // list.
                mPregnancyItem.addToViewTime = TimeUtils.getNowMills()
                mPregnancyRegistrationList.add(mPregnancyItem)

                // The whole list is passed again, so the adapter always shows every item loaded so
                // far.
                mPregnancyRegistrationAdapter.setNewData(mPregnancyRegistrationList)
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    /**
     * 提交妊检登记
     */
    private fun onSubmitPregnancyData() {
        // This local shadows the field of the same name and holds what the adapter built from the
        // user's input, not the loaded items.
        val mPregnancyRegistrationList: ArrayList<PregnancyRegistration> = mPregnancyRegistrationAdapter.getRegistrationDataList()
        // The first row missing a date or result stops everything: return inside the inline
        // forEach leaves onSubmitPregnancyData, so no request is sent. An empty list passes the
        // check and is submitted as is.
        mPregnancyRegistrationList.forEach {
            if (TextUtils.isEmpty(it.checkTime)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_pregnancy_test_date))
                return
            }

            if (TextUtils.isEmpty(it.checkResult)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_the_pregnancy_test_results))
                return
            }
        }

        EnterpriseSideRequestUtils.onSubmitPregnancyRegistration(mActivity, mPregnancyRegistrationList, object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any?) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                // The screen closes only on success; on failure the entered data stays for another
                // try.
                finish()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    /**
     * 非分娩类 -> 选择时间
     */
    override fun onChoosePregnancyData(position: Int) {
        // After a date is picked, it is stored on the row and the row is redrawn, then the
        // delivery time lookup runs for that same position.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, object : OnSelectTimeClickListener {
            override fun onDateTime(dateTime: String) {
                (mPregnancyRegistrationAdapter.getItem(position) as PregnancyRegistrationInfo?)?.pregnancyData = dateTime
                // The write above is skipped when getItem returns null, but the row is still
                // notified.
                mPregnancyRegistrationAdapter.notifyItemChanged(position)

                /**
                 * 获取分娩时间
                 */
                onGetObtainDeliveryTime(mMarkId, dateTime, position)
            }

            override fun onViewDismiss() {
            }
        })
    }

    /**
     * 获取分娩时间
     */
    private fun onGetObtainDeliveryTime(markId: String, dateTime: String, position: Int) {
        // The warning days are requested by mark id each time a date is picked; the picked
        // dateTime and position are captured for when the reply arrives.
        EnterpriseSideRequestUtils.getObtainDeliveryTime(mActivity, markId, object : MyObserver<ObtainDeliveryTime?>(mActivity) {
            override fun onSuccess(data: ObtainDeliveryTime?) {
                data?.let {
                    // birthTime is computed by getFutureDay from the picked check date and the
                    // server's birthWarningDays.
                    val futureDay = PickerViewTimeHelper.getFutureDay(dateTime, it.birthWarningDays)
                    (mPregnancyRegistrationAdapter.getItem(position) as PregnancyRegistrationInfo?)?.birthTime = futureDay
                    mPregnancyRegistrationAdapter.notifyItemChanged(position)
                }
            }

            // A failed lookup is silent and leaves the row's birthTime as it was.
            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {}
            override fun onPageBean(response: PageBean?) {}
        })
    }

    /**
     * 分娩类 -> 选择时间
     */
    override fun onChooseDeliveryDate(position: Int) {
        // Delivery rows set birthTime straight from the picker with no server lookup. The picker
        // is bounded by currentCalendar() and endCalendar(1), whereas the check-date picker gets
        // no bounds.
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(mActivity, 1, object : OnSelectTimeClickListener {
            override fun onDateTime(dateTime: String) {
                (mPregnancyRegistrationAdapter.getItem(position) as PregnancyRegistrationInfo?)?.birthTime = dateTime
                mPregnancyRegistrationAdapter.notifyItemChanged(position)
            }

            override fun onViewDismiss() {}
        }, PickerViewTimeHelper.currentCalendar(), PickerViewTimeHelper.endCalendar(1))
    }

    /**
     * 删除产检登记
     */
    override fun onDeletePregnancyItem(position: Int, labelNumber: String) {

    }
}
