/*
 * Registers pregnancy-test results for a batch of animals identified by ear-tag number. A label
 * comes either from the scanner, returned through an EventBus event with code 2009, or from typing
 * at least three characters, which opens a search popup. Picking a label fetches that animal's
 * registration info; onGetPregnancyResults attaches the result options to it and inserts it into a
 * newest-first list. Each row lets the user pick a test date, which fills in a delivery date from
 * the server, or set that delivery date directly. Submitting checks every row, sends the whole
 * batch and clears the list on success.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.pregnancy

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.RegexEditText
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.ObtainDeliveryTime
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.pregnancy.PregnancyRegistrationAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push.EventTypeListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistration
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistrationInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyResult
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @item 孕检,登记
 */
class PregnancyRegistrationActivity : BaseActivity(),
    PregnancyRegistrationAdapter.OnPregnancyRegistrationListener {
    private val mEditPregnancyLabelNumber: RegexEditText? by lazy { findViewById(R.id.mEditPregnancyLabelNumber) }
    private val llPregnancyScreeningLabelLayout: LinearLayout? by lazy { findViewById(R.id.llPregnancyScreeningLabelLayout) }
    private val mPregnancyListRecycler: RecyclerView? by lazy { findViewById(R.id.mPregnancyListRecycler) }
    /**
     * Label last delivered by the scanner event. The text watcher compares against it, so putting
     * the scanned value into the field does not also open the search popup.
     */
    private var mLabelNumber = ""
    private var mMarkId = ""

    //孕检结果
    private val mEventTypeListAdapter = EventTypeListAdapter(true)
    /**
     * Inflated once and handed to the list adapter as its empty view. It carries the grid of
     * pregnancy-result options, which is filled by the default call to onGetPregnancyResults.
     */
    private val mEmptyView: View = ViewUtils.layoutId2View(R.layout.management_pregnancy_register_empty_hit_view)
    /**
     * Backing list for the registration rows, kept sorted newest-first by addToViewTime. Every
     * change to it is pushed to the adapter with setNewData.
     */
    private val mPregnancyRegistrationList = ArrayList<PregnancyRegistrationInfo>()
    private val mPregnancyRegistrationAdapter = PregnancyRegistrationAdapter(true)


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_pregnancy_registration
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.pregnancy_test_registration))
        // 2009 is the same code that onPregnancyOestrusLabel matches, so the scanned label comes
        // back through that subscriber.
        findViewById<FrameLayout>(R.id.flPregnancyScanLabel).setOnClickListener { goToScanQRCodeActivity(2009) }
        findViewById<ShapeTextView>(R.id.tvSubmitPregnancyData).setOnClickListener { onSubmitPregnancyData() }
        mPregnancyListRecycler?.layoutManager = LinearLayoutManager(mActivity)
        mPregnancyListRecycler?.addItemDecoration(DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.color_home_page_bg), 12))
        // The result grid lives inside the empty view rather than in the activity layout, so it is
        // looked up on mEmptyView.
        val mTypeResultRecycler = mEmptyView.findViewById<RecyclerView>(R.id.mTypeResultRecycler)
        mTypeResultRecycler.layoutManager = GridLayoutManager(mActivity, 2)
        mTypeResultRecycler.adapter = mEventTypeListAdapter
        mEventTypeListAdapter.setOnSingleItemClickListener(object : EventTypeListAdapter.OnSingleItemClickListener {
            override fun onMultipleItemSelect(
                isSingle: Boolean,
                mSingleItem: EventTypeList,
                mMultipleItemDesc: String
            ) {

            }
        })
        mPregnancyListRecycler?.adapter = mPregnancyRegistrationAdapter
        mPregnancyRegistrationAdapter.setEmptyView(mEmptyView)
        mPregnancyRegistrationAdapter.setOnPregnancyRegistrationListener(this)
        // The default call only fills the empty view's result grid; the blank
        // PregnancyRegistrationInfo passed here is never added to the list.
        onGetPregnancyResults(true, PregnancyRegistrationInfo())
        mEditPregnancyLabelNumber?.inputType = InputType.TYPE_CLASS_NUMBER
        // The characters the key listener accepts come from the alphabet_and_number string
        // resource.
        mEditPregnancyLabelNumber?.keyListener = DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number))
        mEditPregnancyLabelNumber?.addTextChangedListener(object : OnAfterTextChangedListener() {
            override fun afterTextChanged(editable: Editable?) {
                val mKeyWord = editable.toString()
                // Skips empty text and text equal to the last scanned label, so a scan does not
                // trigger a second lookup through this watcher.
                if (!TextUtils.isEmpty(mKeyWord) && !TextUtils.equals(mLabelNumber, mKeyWord)) {
                    // Only three or more characters start a search: "12" does nothing, while "123"
                    // schedules one. Each qualifying edit posts its own lookup 250 ms later, using
                    // the keyword it had at that moment.
                    if (mKeyWord.length > 2) {
                        ThreadUtils.runOnUiThreadDelayed({ onShowSearchLabelPopup(mKeyWord) }, 250)
                    }
                }
            }
        })
    }

    /**
     * 获取孕检结果
     */
    private fun onGetPregnancyResults(
        isDefault: Boolean,
        mPregnancyItem: PregnancyRegistrationInfo
    ) {
        // The same request serves both uses. With isDefault it refreshes the result grid;
        // otherwise it attaches a fresh copy of the options to the fetched row before that row is
        // listed.
        EnterpriseSideRequestUtils.onGetPregnancyResults(mActivity, object : MyObserver<List<PregnancyResult>>(mActivity) {
            override fun onSuccess(data: List<PregnancyResult>) {
                val mNewData = ArrayList<EventTypeList>()
                for (i in data.indices) {
                    val result = data[i]
                    // Every option starts unselected, so each new row begins with no result
                    // chosen.
                    val eventTypeList = EventTypeList(result.id, result.name, false)
                    mNewData.add(eventTypeList)
                }
                if (isDefault) {
                    mEventTypeListAdapter.setNewData(mNewData)
                } else {
                    // mMarkId holds the markId of the animal added most recently, and the
                    // delivery-time lookup falls back to it when the row cannot be read.
                    mMarkId = mPregnancyItem.markId
                    mPregnancyItem.eventType = mNewData
                    // The insertion time decides the row's place in the list.
                    mPregnancyItem.addToViewTime = TimeUtils.getNowMills()
                    mPregnancyRegistrationList.add(mPregnancyItem)
                    // Newest rows come first. For example, a row added at time 2000 sorts above
                    // one added at 1000, so the most recently looked-up animal appears at the top.
                    mPregnancyRegistrationList.sortByDescending { it.addToViewTime }
                    mPregnancyRegistrationAdapter.setNewData(mPregnancyRegistrationList)
                }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    /**
     * 提交孕检登记结果
     */
    private fun onSubmitPregnancyData() {
        // The payload is built by the adapter from its rows, not read from
        // mPregnancyRegistrationList.
        val registrationDataList = mPregnancyRegistrationAdapter.getRegistrationDataList()
        if (registrationDataList.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.input_or_scan_ear_number))
            return
        }
        // Validation stops at the first row lacking a check time or result and shows a single
        // toast, so nothing is sent until every row is complete.
        for (registration in registrationDataList) {
            if (TextUtils.isEmpty(registration.checkTime)) {
                //请选择孕检日期
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_pregnancy_test_date))
                return
            }
            if (TextUtils.isEmpty(registration.checkResult)) {
                //请选择孕检结果
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_the_pregnancy_test_results))
                return
            }
        }
        EnterpriseSideRequestUtils.onSubmitPregnancyRegistration(
            mActivity,
            registrationDataList,
            object : MyObserver<Any>(mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                    // Clearing the field, the list and the adapter resets the screen for the next
                    // batch. The result grid in the empty view is left as it was.
                    mEditPregnancyLabelNumber?.text?.clear()
                    mPregnancyRegistrationList.clear()
                    mPregnancyRegistrationAdapter.setNewData(mPregnancyRegistrationList)
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            }
        )
    }

    /**
     * 查询耳标号
     */
    private fun onShowSearchLabelPopup(mKeyWord: String) {
        if (TextUtils.isEmpty(mKeyWord)) {
            return
        }
        // Asks for up to 20 matching labels. The false flag passed to MyObserver is kept as it
        // stands.
        EnterpriseSideRequestUtils.onQueryDebugLabel(
            mActivity, mKeyWord, 20, object : MyObserver<List<QueryAnimalListByLabel>>(mActivity, false) {
                override fun onSuccess(data: List<QueryAnimalListByLabel>?) {
                    // The popup is anchored below the label input layout. Choosing an entry loads
                    // that animal's registration info; a null selection is ignored.
                    QueryEarPopupWindow.getInstance()
                        .onShowAsDownWindow(llPregnancyScreeningLabelLayout, data, mKeyWord) { label ->
                            if (label != null) {
                                getPregnancyRegistrationInfoByLabel(label.labelNumber)
                            }
                        }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            }
        )
    }

    /**
     * 获取孕检登记信息
     */
    private fun getPregnancyRegistrationInfoByLabel(labelNumber: String) {
        val mAllData = mPregnancyRegistrationAdapter.data
        // A label already shown in the list returns early, so the same animal cannot be added
        // twice.
        if (mAllData.isNotEmpty()) {
            for (mItemData in mAllData) {
                if (TextUtils.equals(labelNumber, mItemData.labelNumber)) {
                    return
                }
            }
        }
        EnterpriseSideRequestUtils.getPregnancyRegistrationInfoByLabel(mActivity, labelNumber,
            object : MyObserver<PregnancyRegistrationInfo>(mActivity) {
                override fun onSuccess(data: PregnancyRegistrationInfo?) {
                    if (data != null) {
                        // A row is added only after the result-option list has loaded as well. If
                        // that second request fails, the user sees a toast and no row is added.
                        onGetPregnancyResults(false, data)
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPregnancyOestrusLabel(event: MessageEvent<*>) {
        when (event.eventCode) {
            2009 -> {
                // The label is stored before setText so the text watcher sees a matching value and
                // skips the popup. The lookup then runs directly.
                mLabelNumber = event.data as String
                if (!TextUtils.isEmpty(mLabelNumber)) {
                    mEditPregnancyLabelNumber?.setText(mLabelNumber)
                    mEditPregnancyLabelNumber?.setSelection(mLabelNumber.length)
                    getPregnancyRegistrationInfoByLabel(mLabelNumber)
                }
            }
            else -> {}
        }
    }

    override fun onDeletePregnancyItem(position: Int, labelNumber: String) {
        // Removes the row by adapter position from the backing list and republishes the list. The
        // labelNumber argument is not used.
        mPregnancyRegistrationList.removeAt(position)
        mPregnancyRegistrationAdapter.setNewData(mPregnancyRegistrationList)
    }

    override fun onChoosePregnancyData(position: Int) {
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, object : OnSelectTimeClickListener {
            override fun onDateTime(dateTime: String) {
                // If the row cannot be read, the chosen date is not stored. The delivery-date
                // lookup still runs, using mMarkId.
                val itemData = mPregnancyRegistrationAdapter.getItem(position) as PregnancyRegistrationInfo?
                if (itemData != null) {
                    itemData.pregnancyData = dateTime
                }
                mPregnancyRegistrationAdapter.notifyItemChanged(position)
                // Choosing a test date always triggers a delivery-date lookup for the same
                // position.
                onGetObtainDeliveryTime(itemData?.markId ?: mMarkId, dateTime, position)
            }

            override fun onViewDismiss() {

            }
        })
    }

    /**
     * 预产期
     */
    private fun onGetObtainDeliveryTime(markId: String, dateTime: String, position: Int) {
        EnterpriseSideRequestUtils.getObtainDeliveryTime(
            mActivity, markId, object : MyObserver<ObtainDeliveryTime>(mActivity) {
                override fun onSuccess(data: ObtainDeliveryTime?) {
                    if (data != null) {
                        // The delivery date is computed by PickerViewTimeHelper.getFutureDay from
                        // the chosen test date and the server's birthWarningDays. It overwrites
                        // any delivery date already set on the row.
                        val futureDay = PickerViewTimeHelper.getFutureDay(dateTime, data.birthWarningDays)
                        val itemData = mPregnancyRegistrationAdapter.getItem(position) as PregnancyRegistrationInfo?
                        if (itemData != null) {
                            itemData.birthTime = futureDay
                        }
                        mPregnancyRegistrationAdapter.notifyItemChanged(position)
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            }
        )
    }

    /**
     * Lets the user set the delivery date by hand, replacing the computed value. Unlike the
     * test-date picker, this one uses showChooseTimeDialog with the range
     * PickerViewTimeHelper.currentCalendar() to endCalendar(1).
     */
    override fun onChooseDeliveryDate(position: Int) {
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(mActivity, 1, object : OnSelectTimeClickListener {
            override fun onDateTime(dateTime: String) {
                val itemData = mPregnancyRegistrationAdapter.getItem(position) as PregnancyRegistrationInfo?
                if (itemData != null) {
                    itemData.birthTime = dateTime
                }
                mPregnancyRegistrationAdapter.notifyItemChanged(position)
            }

            override fun onViewDismiss() {

            }
        }, PickerViewTimeHelper.currentCalendar(), PickerViewTimeHelper.endCalendar(1))
    }
}
