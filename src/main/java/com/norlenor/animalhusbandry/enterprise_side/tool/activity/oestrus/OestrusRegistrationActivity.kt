/*
 * Runs a screen for registering oestrus on animals found by ear label, which can be typed or
 * scanned. A typed label of three or more characters triggers a label search whose popup pick,
 * like a scan result delivered by event, loads that animal's registration info. Before the info is
 * added to the screen list, a fresh list of oestrus phenomena is fetched and attached to it. The
 * adapter always shows a copy of the backing list, sorted newest-added first. Submitting sends the
 * adapter's register list and, on success, clears the input and every list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.oestrus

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
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.oestrus.OestrusRegistrationAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push.EventTypeListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistration
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistrationInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import java.util.Comparator
import java.util.stream.Collectors
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 管理-发情-发情登记
 */
class OestrusRegistrationActivity : BaseActivity(), OestrusRegistrationAdapter.OnOestrusRegistrationListener {

    private val mEditLabelNumber: RegexEditText? by lazy { findViewById(R.id.mEditLabelNumber) }
    private val llOestrusScreeningEarLayout: LinearLayout? by lazy { findViewById(R.id.llOestrusScreeningEarLayout) }
    private val mOestrusListRecycler: RecyclerView? by lazy { findViewById(R.id.mOestrusListRecycler) }
    private val mOestrusRegistrationAdapter: OestrusRegistrationAdapter = OestrusRegistrationAdapter()
    private val mEventTypeListAdapter: EventTypeListAdapter = EventTypeListAdapter()

    /**
     * Holds the last scanned label. The text watcher skips the search when the field text equals
     * it, so filling the field from a scan does not also open the search popup.
     */
    private var mLabelNumber: String = ""
    /**
     * Backing list of added animals. The adapter gets a sorted copy of it, so every add or delete
     * must change this list and then re-sort into the adapter.
     */
    private val mEstrusRegistrationList: ArrayList<EstrusRegistrationInfo> = ArrayList()
    /**
     * Inflated when the activity object is built. It carries the event-type grid that is shown
     * while the registration list is empty.
     */
    private val mEmptyView: View =
        ViewUtils.layoutId2View(R.layout.management_oestrus_register_empty_hit_view)

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_oestrus_registration
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.oestrus))
        // 2021 is the same code that onEventOestrusLabel matches, so the scanned label comes back
        // through that handler.
        findViewById<FrameLayout>(R.id.flScanLabel).setOnClickListener {
            goToScanQRCodeActivity(2021)
        }
        findViewById<ShapeTextView>(R.id.tvSubmitData).setOnClickListener {
            onSubmitData()
        }

        mOestrusListRecycler?.layoutManager = LinearLayoutManager(mActivity)
        mOestrusListRecycler?.addItemDecoration(
            DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.color_home_page_bg), 12)
        )

        // The listener is a no-op, so picks in this grid change nothing in the activity.
        mEmptyView.findViewById<RecyclerView>(R.id.mEventTypeRecycler).run {
            layoutManager = GridLayoutManager(mActivity, 2)
            adapter = mEventTypeListAdapter
            mEventTypeListAdapter.setOnSingleItemClickListener(object :
                EventTypeListAdapter.OnSingleItemClickListener {
                override fun onMultipleItemSelect(
                    isSingle: Boolean,
                    mSingleItem: EventTypeList,
                    mMultipleItemDesc: String
                ) {
                }
            })
        }

        mOestrusListRecycler?.adapter = mOestrusRegistrationAdapter
        mOestrusRegistrationAdapter.setEmptyView(mEmptyView)
        mOestrusRegistrationAdapter.setOnOestrusRegistrationListener(this)
        // true sends the phenomena to the empty view's grid only; no animal row is created.
        onGetOestrusPhenomenon(true, EstrusRegistrationInfo())

        mEditLabelNumber?.inputType = InputType.TYPE_CLASS_NUMBER
        mEditLabelNumber?.keyListener =
            DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number))
        mEditLabelNumber?.addTextChangedListener(object : OnAfterTextChangedListener() {
            override fun afterTextChanged(editable: Editable?) {
                val mKeyWord = editable.toString()
                // The search runs only for non-empty text that differs from the scanned label and
                // has at least three characters: "123" searches, "12" does not. Each keystroke
                // that passes schedules its own search 250 ms later.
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

    private fun onSubmitData() {
        // The adapter builds the payload. An empty list or any item without oestrusDate stops here
        // with a toast, and no request is sent.
        val estrusRegistrationList: ArrayList<EstrusRegistration> = mOestrusRegistrationAdapter.getRegisterList()
        if (estrusRegistrationList.isEmpty()) {
            ZhoRonToast.getInstance()
                .showCenterText(StringUtils.getString(R.string.input_or_scan_ear_number))
            return
        }
        for (item in estrusRegistrationList) {
            if (TextUtils.isEmpty(item.oestrusDate)) {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.please_select_your_estrus_date))
                return
            }
        }
        EnterpriseSideRequestUtils.onSubmitEstrusRegistration(
            mActivity,
            estrusRegistrationList,
            object : MyObserver<Any?>(mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                    // Clearing the text fires the watcher, but empty text fails its check, so no
                    // search starts.
                    mEditLabelNumber?.text?.clear()
                    mEstrusRegistrationList.clear()
                    mOestrusRegistrationAdapter.data.clear()
                    // The backing list was just cleared, so the adapter is empty again and shows
                    // the empty view.
                    mOestrusRegistrationAdapter.setNewData(mEstrusRegistrationList)
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            })
    }

    /**
     * 发情登记-发情表现列表获取
     */
    private fun onGetOestrusPhenomenon(isDefault: Boolean, mEstrusItem: EstrusRegistrationInfo) {
        // Each call fetches the phenomenon list anew. Entries become EventTypeList items numbered
        // by position, all unselected, so every added animal gets its own list.
        EnterpriseSideRequestUtils.onGetOestrusPhenomenon(
            mActivity,
            object : MyObserver<List<String>>(mActivity) {
                override fun onSuccess(data: List<String>) {
                    val mEventTypeLists: ArrayList<EventTypeList> = ArrayList()
                    for ((index, itemValue) in data.withIndex()) {
                        mEventTypeLists.add(EventTypeList(index, itemValue, false))
                    }
                    if (isDefault) {
                        mEventTypeListAdapter.setNewData(mEventTypeLists)
                    } else {
                        // Each animal is stamped with the current time, which is the sort key.
                        // Example: with items added at 1000 and then at 2000, the 2000 item is
                        // shown first.
                        mEstrusItem.eventType = mEventTypeLists
                        mEstrusItem.addToViewTime = TimeUtils.getNowMills()
                        mEstrusRegistrationList.add(mEstrusItem)
                        val collect =
                            mEstrusRegistrationList.stream()
                                .sorted(Comparator.comparing(EstrusRegistrationInfo::addToViewTime)
                                    .reversed())
                                .collect(Collectors.toList())
                        mOestrusRegistrationAdapter.setNewData(collect)
                    }
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            })
    }

    private fun onShowSearchLabelPopup(mKeyWord: String) {
        if (TextUtils.isEmpty(mKeyWord)) {
            return
        }
        // Passes the keyword and 20 to the label query. The popup anchors under the ear-number
        // layout, and a tapped entry leads into the same lookup that a scan uses.
        EnterpriseSideRequestUtils.onQueryDebugLabel(mActivity, mKeyWord, 20, object :
            MyObserver<List<QueryAnimalListByLabel>>(mActivity, false) {
            override fun onSuccess(data: List<QueryAnimalListByLabel>) {
                QueryEarPopupWindow.getInstance().onShowAsDownWindow(
                    llOestrusScreeningEarLayout,
                    data,
                    mKeyWord,
                    object : QueryEarPopupWindow.OnQueryEarItemListener {
                        override fun onEarItemClick(label: QueryAnimalListByLabel?) {
                            if (label != null) {
                                getEstrusRegistrationInfoByLabel(label.labelNumber)
                            }
                        }
                    })
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    private fun getEstrusRegistrationInfoByLabel(labelNumber: String) {
        // The return inside forEach is a non-local return from the whole method. A label already
        // on screen therefore makes no request and adds no duplicate.
        if (mOestrusRegistrationAdapter.data.isNotEmpty()) {
            run breaking@{
                mOestrusRegistrationAdapter.data.forEach {
                    if (TextUtils.equals(labelNumber, it.labelNumber)) {
                        return
                    }
                }
            }
        }
        EnterpriseSideRequestUtils.getEstrusRegistrationInfoByLabel(
            mActivity, labelNumber, object : MyObserver<EstrusRegistrationInfo?>(mActivity) {
                override fun onSuccess(estrusRegistrationInfo: EstrusRegistrationInfo?) {
                    // A null result adds nothing. A non-null one still waits for the phenomenon
                    // request before it appears in the list.
                    if (estrusRegistrationInfo != null) {
                        onGetOestrusPhenomenon(false, estrusRegistrationInfo)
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
     * Delivered on the main thread, so the field and list can be updated directly. The cast
     * assumes that events with code 2021 carry a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOestrusLabel(event: MessageEvent<*>) {
        when (event.eventCode) {
            2021 -> {
                mLabelNumber = event.data as String
                if (!TextUtils.isEmpty(mLabelNumber)) {
                    mEditLabelNumber?.setText(mLabelNumber)
                    mEditLabelNumber?.setSelection(mLabelNumber.length)
                    getEstrusRegistrationInfoByLabel(mLabelNumber)
                }
            }
        }
    }

    override fun onOestrusDeleteItem(position: Int, labelNumber: String) {
        // The position is in the adapter's sorted view, so getItem gives the shown item, and that
        // item is removed from the backing list. After that, the list is re-sorted into the
        // adapter to keep newest-first order.
        mOestrusRegistrationAdapter.getItem(position)?.let { mEstrusRegistrationList.remove(it) }
        mOestrusRegistrationAdapter.setNewData(
            mEstrusRegistrationList.stream()
                .sorted(Comparator.comparing(EstrusRegistrationInfo::addToViewTime).reversed())
                .collect(Collectors.toList())
        )
    }

    override fun onChooseOestrusData(position: Int, labelNumber: String) {
        // Opens the shared time picker. The chosen string is written onto the item at this adapter
        // position, and only that row is redrawn.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(
            mActivity,
            1,
            object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    mOestrusRegistrationAdapter.getItem(position)?.oestrusData = dateTime
                    mOestrusRegistrationAdapter.notifyItemChanged(position)
                }

                override fun onViewDismiss() {
                }
            })
    }

    override fun onDestroy() {
        // Releases the shared picker helper before the activity is torn down.
        PickerViewTimeHelper.getInstance().onReleaseUtils()
        super.onDestroy()
    }
}
