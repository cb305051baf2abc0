/*
 * Registers breeding for several animals at once: ear label numbers are typed or scanned, and each
 * resolved animal becomes a row in a list above a shared footer form. Typing more than two
 * characters opens a search popup after a short delay. Picking a result, or a scan result arriving
 * through EventBus with code 2044, fetches that label's registration record. Records are kept
 * newest first and duplicates are skipped. Pickers and the method radio group write straight into
 * mSubmitBreedParams, and the text fields are copied in at submit time. Submitting validates,
 * posts, and on success empties both the list and the form.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.breed

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.RegexEditText
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegisterList
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.breed.BreedMultipleAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.breed.BreedMultipleSubmit
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 多条配种登记
 */
class BreedMultipleFragment : BaseFragment(), BreedMultipleAdapter.OnMultipleItemClickListener,
    RadioGroup.OnCheckedChangeListener {

    /**
     * Lives in the fragment layout, not the footer; it is the anchor the label search popup drops
     * down from.
     */
    private val llBreedScreeningLabelLayout by lazy { findViewById<LinearLayout>(R.id.llBreedScreeningLabelLayout) }
    private val mEditBreedLabelNumber by lazy { findViewById<RegexEditText>(R.id.mEditBreedLabelNumber) }

    /*-------------------------------------------------------------------------------------------*/

    private val mBreedMultipleRegisterList = ArrayList<BreedingRegisterList>()
    /**
     * Never edited in place here; every change hands it a list through setNewData, so its data and
     * mBreedMultipleRegisterList can be different list objects.
     */
    private val mBreedMultipleAdapter = BreedMultipleAdapter()

    /**
     * A var because onClearFootViewInputText swaps in a new instance after a successful submit;
     * anything still holding the old object keeps the old values.
     */
    private var mSubmitBreedParams = BreedMultipleSubmit()

    /**
     * Last label delivered by a scan; the text watcher skips the search popup when the typed text
     * equals it, so filling the box from a scan does not also open the popup.
     */
    @JvmField
    var mLabelNumber = ""

    companion object {
        fun newInstance(): BreedMultipleFragment {
            return BreedMultipleFragment()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.management_breed_multiple_register_fragment_layout
    }

    /*-------------------------------------------------------------------------------------------*/
    private var mEmptyView: View = ViewUtils.layoutId2View(R.layout.main_oestrus_breeding_registration_foot_layout)
    /**
     * Every footer view is looked up inside mEmptyView, which is inflated when the fragment is
     * constructed, because those views sit in the adapter footer rather than in the fragment
     * layout.
     */
    private val tvRegistrationDate by lazy { mEmptyView.findViewById<AppCompatTextView>(R.id.tvRegistrationDate) }
    /**
     * Declared nullable, so its listener is attached with a safe call below.
     */
    private val rgBreedingMethodLayout: RadioGroup? by lazy { mEmptyView.findViewById<RadioGroup>(R.id.rgBreedingMethodLayout) }
    private val rbArtificialInseminationButton by lazy { mEmptyView.findViewById<RadioButton>(R.id.rbArtificialInseminationButton) }
    private val rbNaturalMatingButton by lazy { mEmptyView.findViewById<RadioButton>(R.id.rbNaturalMatingButton) }
    private val tvBreedFrozenSemenNumber by lazy { mEmptyView.findViewById<AppCompatTextView>(R.id.tvBreedFrozenSemenNumber) }
    private val mEditFrozenSemenNumber by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditFrozenSemenNumber) }
    private val mEditAnimalBreeder by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditAnimalBreeder) }
    private val tvBreedingQuantity by lazy { mEmptyView.findViewById<AppCompatTextView>(R.id.tvBreedingQuantity) }
    private val tvPregnancyDate by lazy { mEmptyView.findViewById<AppCompatTextView>(R.id.tvPregnancyDate) }
    private val tvDeliveryDate by lazy { mEmptyView.findViewById<AppCompatTextView>(R.id.tvDeliveryDate) }
    private val mEditMemoInfo by lazy { mEmptyView.findViewById<SmartFilterEditText>(R.id.mEditMemoInfo) }

    /*-------------------------------------------------------------------------------------------*/

    override fun initDataHere(savedInstanceState: Bundle?) {
        val mBreedRecycler = view?.findViewById<RecyclerView>(R.id.mBreedRecycler)
        mBreedRecycler?.apply {
            layoutManager = LinearLayoutManager(_mActivity)
            // Draws a divider between rows in the home page background colour.
            addItemDecoration(DivideLineItemDecoration(_mActivity, ColorUtils.getColor(R.color.color_home_page_bg), 12))
        }

        // 2044：扫码结果的请求码与事件码
        view?.findViewById<FrameLayout>(R.id.flBreedScanLabel)?.setOnClickListener { goToScanQRCodeActivity(2044) }
        view?.findViewById<ShapeTextView>(R.id.tvSubmitMultipleBreedData)?.setOnClickListener { onSubmitMultipleBreedData() }
        mBreedRecycler?.adapter = mBreedMultipleAdapter
        // The form is attached as a footer, so it scrolls below the last row and is still shown
        // when no label has been added.
        mBreedMultipleAdapter.addFooterView(mEmptyView)
        mBreedMultipleAdapter.setOnMultipleItemClickListener(this)

        tvPregnancyDate.setOnClickListener { onChoosePregnancyOrDeliveryDate(true) }
        tvDeliveryDate.setOnClickListener { onChoosePregnancyOrDeliveryDate(false) }
        tvRegistrationDate.setOnClickListener { onChooseDataTime() }

        rgBreedingMethodLayout?.setOnCheckedChangeListener(this)
        // The radio listener fires only when the checked button changes, so the artificial
        // insemination value (1) is stored up front for a form submitted without touching the
        // group.
        mSubmitBreedParams.way = 1
        // Shows a count of 0 head until the first record arrives.
        tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, 0)

        mEditBreedLabelNumber.run {
            inputType = InputType.TYPE_CLASS_NUMBER
            // The allowed characters come from a string resource.
            keyListener = DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number))
            addTextChangedListener(object : OnAfterTextChangedListener() {
                override fun afterTextChanged(editable: Editable?) {
                    editable.toString().let {
                        // Searches only non-empty text that differs from the last scanned label
                        // and is at least 3 characters long. For example, "12" does nothing, while
                        // "123" schedules a search. Each qualifying keystroke schedules its own
                        // call 250 ms later, and earlier ones are not cancelled.
                        if (!TextUtils.isEmpty(it) && !TextUtils.equals(mLabelNumber, it) && it.length > 2)
                            ThreadUtils.runOnUiThreadDelayed({ onShowSearchLabelPopup(it) }, 250)
                    }
                }
            })
        }
    }

    /**
     * One picker serves both dates: true writes the pregnancy test date and false writes the
     * delivery date, each to its text view and its submit field. The range runs from
     * currentCalendar() to endCalendar(1).
     */
    private fun onChoosePregnancyOrDeliveryDate(isPregnancy: Boolean) {
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(_mActivity,
            1,
            object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    if (isPregnancy) {
                        tvPregnancyDate.text = dateTime
                        mSubmitBreedParams.pregnancyTestTime = dateTime
                    } else {
                        tvDeliveryDate.text = dateTime
                        mSubmitBreedParams.birthRecordTime = dateTime
                    }
                }

                override fun onViewDismiss() {}
            }, PickerViewTimeHelper.currentCalendar(), PickerViewTimeHelper.endCalendar(1)
        )
    }

    /**
     * way is 1 for artificial insemination and 2 for natural mating. The same footer edit text
     * serves both methods, so only its title is rebuilt: a red asterisk followed by either the
     * frozen semen text or the bull text.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbArtificialInseminationButton -> {
                mSubmitBreedParams.way = 1
                SpanUtils.with(tvBreedFrozenSemenNumber).run {
                    append("*").setForegroundColor(ColorUtils.getColor(R.color.color_F52937))
                    append(StringUtils.getString(R.string.the_frozen_semen_number)).setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                }.create()
            }
            R.id.rbNaturalMatingButton -> {
                mSubmitBreedParams.way = 2
                SpanUtils.with(tvBreedFrozenSemenNumber).run {
                    append("*").setForegroundColor(ColorUtils.getColor(R.color.color_F52937))
                    append(StringUtils.getString(R.string.oxer)).setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                }.create()
            }
        }
    }

    /**
     * breedingTime is the one date that submission always requires.
     */
    private fun onChooseDataTime() {
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(_mActivity, 1,
            StringUtils.getString(R.string.the_breeding_date), object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    mSubmitBreedParams.breedingTime = dateTime
                    tvRegistrationDate.text = dateTime
                }

                override fun onViewDismiss() {}
            }
        )
    }

    //搜索耳标信息
    private fun onShowSearchLabelPopup(mKeyWord: String?) {
        if (TextUtils.isEmpty(mKeyWord)) return

        // Uses the keyword captured when the delay was scheduled, which may no longer match the
        // text box.
        EnterpriseSideRequestUtils.onQueryDebugLabel(_mActivity, mKeyWord, 20,
            object : MyObserver<List<QueryAnimalListByLabel>>(_mActivity, false) {
                override fun onSuccess(data: List<QueryAnimalListByLabel>?) {
                    // Opens the results below the label layout; choosing a row fetches that
                    // animal's record and adds it to the list.
                    QueryEarPopupWindow.getInstance().onShowAsDownWindow(llBreedScreeningLabelLayout, data,
                        mKeyWord, object : QueryEarPopupWindow.OnQueryEarItemListener {
                            override fun onEarItemClick(label: QueryAnimalListByLabel?) {
                                if (label != null) getRegistrationInfoByLabel(label.labelNumber)
                            }
                        }
                    )
                }

                // Failures only show the server message; nothing is added to the list.
                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {}
            }
        )
    }

    /*************************************************************************************************/
    fun getRegistrationInfoByLabel(labelNumber: String) {
        //标签已经存在，不能重复添加
        mBreedMultipleAdapter.data.run {
            // The return leaves getRegistrationInfoByLabel itself, so a label already shown in the
            // adapter causes no request at all.
            if (isNotEmpty()) for (breedInfo in this) {
                if (TextUtils.equals(labelNumber, breedInfo.labelNumber)) {
                    return
                }
            }
        }

        EnterpriseSideRequestUtils.getBreedRegistrationInfoByLabel(
            _mActivity, labelNumber, object : MyObserver<BreedingRegisterList>(_mActivity) {
                override fun onSuccess(data: BreedingRegisterList?) {
                    data?.run {
                        // Stamped with the arrival time so the list can sort newest first. For
                        // example, A arriving at 1000 and B at 2000 gives the order B, A. Only a
                        // sorted copy reaches the adapter; the backing list keeps insertion order.
                        addToViewTime = TimeUtils.getNowMills()
                        mBreedMultipleRegisterList.add(this)
                        mBreedMultipleAdapter.setNewData(
                            mBreedMultipleRegisterList.sortedByDescending { it.addToViewTime })
                        // The head count follows the backing list size.
                        tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, mBreedMultipleRegisterList.size)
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
     * The position indexes the adapter's current data, so the row object is looked up there and
     * then removed from the backing list by object.
     */
    override fun onMultipleDeleteClick(position: Int, labelNumber: String) {
        mBreedMultipleRegisterList.remove(mBreedMultipleAdapter.data[position])
        mBreedMultipleAdapter.setNewData(mBreedMultipleRegisterList)
        tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, mBreedMultipleRegisterList.size)
    }

    //提交数据
    private fun onSubmitMultipleBreedData() {
        // Built from the adapter's rows before any check, so an empty list is caught by the first
        // validation below.
        mSubmitBreedParams.labelNumberList = mBreedMultipleAdapter.getRegisterLabelNumberList()
        // One edit text feeds two fields: the frozen semen number for artificial insemination,
        // otherwise the bull's label number.
        if (rbArtificialInseminationButton.isChecked) {
            mSubmitBreedParams.frozenSemenNumber = mEditFrozenSemenNumber.text.toString()
        } else {
            mSubmitBreedParams.matingLabelNumber = mEditFrozenSemenNumber.text.toString()
        }
        mSubmitBreedParams.apply {
            sceneOperator = mEditAnimalBreeder.text.toString()
            remark = mEditMemoInfo.text.toString()

            // Checks run in a fixed order: labels, then breeding date, then the field for the
            // chosen method. The first failure shows its toast, and the return inside apply exits
            // onSubmitMultipleBreedData without sending anything.
            if (labelNumberList.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.input_or_scan_ear_number))
                return
            }

            if (TextUtils.isEmpty(breedingTime)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_breeding_date))
                return
            }

            // A checked method requires only its own number. Pregnancy and delivery dates are
            // checked only in the branch where neither button is checked.
            if (rbArtificialInseminationButton.isChecked) {
                if (TextUtils.isEmpty(frozenSemenNumber)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_jelly_number))
                    return
                }
            } else if (rbNaturalMatingButton.isChecked) {
                if (TextUtils.isEmpty(matingLabelNumber)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_bull_number))
                    return
                }
            } else {
                if (TextUtils.isEmpty(pregnancyTestTime)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_pregnancy_test_date))
                    return
                }
                if (TextUtils.isEmpty(birthRecordTime)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_delivery_date))
                    return
                }
            }
        }

        EnterpriseSideRequestUtils.onSubmitBreedMultipleRegistration(_mActivity, mSubmitBreedParams,
            object : MyObserver<Any>(_mActivity) {
                // Runs only after the server accepts the submission; a failure leaves the list and
                // form untouched so the user can retry.
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                    //清空列表与输入框信息
                    mBreedMultipleRegisterList.clear()
                    mBreedMultipleAdapter.setNewData(mBreedMultipleRegisterList)
                    onClearFootViewInputText()
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {}
            }
        )
    }

    private fun onClearFootViewInputText() {
        mEditBreedLabelNumber.text?.clear()
        tvRegistrationDate.text = ""
        // If natural mating was selected, checking this button fires onCheckedChanged. That
        // restores the frozen semen title and writes way to the params object that is replaced two
        // lines below.
        rbArtificialInseminationButton.isChecked = true
        mEditFrozenSemenNumber.text?.clear()
        mEditAnimalBreeder.text?.clear()
        tvBreedingQuantity.text = ""
        mEditMemoInfo.text?.clear()
        tvPregnancyDate.text = ""
        tvDeliveryDate.text = ""
        // A fresh BreedMultipleSubmit drops all earlier values, including dates and labels. Its
        // way field is set to 1 here to match the artificial insemination button checked above.
        mSubmitBreedParams = BreedMultipleSubmit()
        mSubmitBreedParams.way = 1
    }

    /**
     * Returning true subscribes the fragment to EventBus, which onBreedScanEvent needs in order to
     * receive scan results.
     */
    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread because the handler writes to views. Code 2044 matches the scan
     * started from the scan button, and its payload must be a non-null String or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBreedScanEvent(event: MessageEvent<Any>) {
        when (event.eventCode) {
            2044 -> {
                // Assigned before setText, so the text watcher sees matching text and skips the
                // search popup; the record is then fetched directly.
                mLabelNumber = event.data as String
                if (!TextUtils.isEmpty(mLabelNumber)) {
                    mEditBreedLabelNumber.setText(mLabelNumber)
                    mEditBreedLabelNumber.setSelection(mLabelNumber.length)
                    getRegistrationInfoByLabel(mLabelNumber)
                }
            }
        }
    }
}
