/*
 * Collects one breeding registration for a batch of animals and sends it in a single request. On
 * start it reads the event IDs and the mark ID from the intent. It loads the matching animals into
 * a list whose header row holds the form. Date pickers, the method radio group and the submit
 * button all write into one shared BreedingRegistrationSubmit. When a mark ID is present, picking
 * a breeding date also fetches warning day counts and pre-fills the pregnancy-test and expected
 * birth dates, which the user can still change by hand. Submitting checks the required fields,
 * copies the text inputs and the adapter's labels into that object, and closes the screen on
 * success.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity.breed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus.BreedingRegistrationAdapter
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.ObtainDeliveryTime
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegisterList
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegistrationSubmit
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 *   描述说明：配种　登记
 *   包含配种时间、孕检时间和分娩时间的登记
 */
class BreedingRegistrationActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {


    /**************************************************控件**************************************************/
    private var mMarkId: String? = null

    /**
     * The header is inflated while the activity object is constructed, before onCreate. The lazy
     * header views below look themselves up in mHeadView rather than in the activity, so they do
     * not depend on the content view.
     */
    private val mHeadView: View = ViewUtils.layoutId2View(R.layout.main_oestrus_breeding_registration_foot_layout)
    private val tvRegistrationDate: AppCompatTextView by lazy { mHeadView.findViewById(R.id.tvRegistrationDate) }
    private val rgBreedingMethodLayout: RadioGroup by lazy { mHeadView.findViewById(R.id.rgBreedingMethodLayout) }
    private val mEditFrozenSemenNumber: SmartFilterEditText by lazy { mHeadView.findViewById(R.id.mEditFrozenSemenNumber) }
    private val mEditAnimalBreeder: SmartFilterEditText by lazy { mHeadView.findViewById(R.id.mEditAnimalBreeder) }
    private val tvBreedFrozenSemenNumber: AppCompatTextView by lazy { mHeadView.findViewById(R.id.tvBreedFrozenSemenNumber) }
    private val tvBreedingQuantity: AppCompatTextView by lazy { mHeadView.findViewById(R.id.tvBreedingQuantity) }
    private val tvPregnancyDate: AppCompatTextView by lazy { mHeadView.findViewById(R.id.tvPregnancyDate) }
    private val tvDeliveryDate: AppCompatTextView by lazy { mHeadView.findViewById(R.id.tvDeliveryDate) }
    private val mEditMemoInfo: SmartFilterEditText by lazy { mHeadView.findViewById(R.id.mEditMemoInfo) }

    /**
     * This must stay lazy, because the activity's findViewById only finds this view after the
     * content layout is set. Its first access is in initViewsAndEvents.
     */
    private val mBreedingRegisterRecycler: RecyclerView by lazy { findViewById(R.id.mBreedingRegisterRecycler) }
    private val mBreedingRegistrationAdapter = BreedingRegistrationAdapter()

    /***************************************************数据**************************************************/

    /**
     *  这里只有使用该集合提交数据
     */
    private var onRegistrationParams: BreedingRegistrationSubmit = BreedingRegistrationSubmit()

    /**
     * Event IDs passed to the list request. If the "data" extra is missing, toString() on the null
     * result gives the text "null", so this field is never null.
     */
    private var mEventIDs: String = ""


    override fun getContentViewLayoutID(): Int = R.layout.activity_breeding_registration
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.breeding_registration))

        mEventIDs = intent.getStringExtra("data").toString()

        // Stays null when the extra is absent. In that case picking a breeding date does not fetch
        // or fill the pregnancy and delivery dates.
        mMarkId = intent.getStringExtra("markId")

        mBreedingRegisterRecycler.layoutManager = LinearLayoutManager(mActivity)
        mBreedingRegisterRecycler.addItemDecoration(DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.color_home_page_bg), 12))
        mBreedingRegisterRecycler.adapter = mBreedingRegistrationAdapter
        // Adding the form as the adapter's header makes it scroll together with the animal rows
        // beneath it.
        mBreedingRegistrationAdapter.addHeaderView(mHeadView)

        rgBreedingMethodLayout.setOnCheckedChangeListener(this)

        //选择　配种时间
        tvRegistrationDate.setOnClickListener { onChooseRegistrationTime() }

        //　选择 孕检　时间
        tvPregnancyDate.setOnClickListener { onShowPregnancyOrDelivery(true) }

        //选择　分娩　时间
        tvDeliveryDate.setOnClickListener { onShowPregnancyOrDelivery(false) }

        //　提交数据
        findViewById<ShapeTextView>(R.id.tvSubmitData).setOnClickListener { onSubmitData() }

        // onCheckedChanged only fires on an actual change, so way is seeded here. Until natural
        // mating is checked, submission treats the number field as the frozen semen number.
        onRegistrationParams.way = 1

        // The adapter reports the remaining row count after a delete. The head count label is
        // rewritten from it so it matches the rows that will be submitted.
        mBreedingRegistrationAdapter.setOnOestrusRegistrationRecordsListener(object : BreedingRegistrationAdapter.OnOestrusRegistrationRecordsListener {
            override fun onDeleteRecordItem(position: Int, size: Int) {
                tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, size)
            }
        })

        //获取配种登记列表用于填写配种、孕检、分娩事件统一上传
        getBreedingRegisterListByLabels()

    }

    /**
     * 根据配种时间获取孕检时间和分娩时间
     */
    private fun onGetObtainDeliveryTime(dateTime: String) {
        // The request is keyed only by mMarkId. The chosen dateTime is used locally as the base to
        // which each returned day count is added.
        EnterpriseSideRequestUtils.getObtainDeliveryTime(mActivity, mMarkId, object : MyObserver<ObtainDeliveryTime?>(mActivity) {
            override fun onSuccess(data: ObtainDeliveryTime?) {
                // A null body changes nothing, so any dates already shown and stored stay in
                // place.
                if (data != null) {
                    val futureDay = PickerViewTimeHelper.getFutureDay(dateTime, data.pregnancyWarningDays)
                    val futureDay1 = PickerViewTimeHelper.getFutureDay(dateTime, data.birthWarningDays)
                    tvPregnancyDate.text = futureDay
                    // Label and request field are written as a pair so the submitted pregnancy
                    // date always matches what the user sees. The same applies to the birth date
                    // below.
                    onRegistrationParams.pregnancyTestTime = futureDay
                    tvDeliveryDate.text = futureDay1
                    onRegistrationParams.expectBirthTime = futureDay1
                }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                // A failure only shows the message. The previous pregnancy and delivery dates, if
                // any, are kept.
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    /**
     * 获取配种登记列表信息
     */
    private fun getBreedingRegisterListByLabels() {
        EnterpriseSideRequestUtils.getBreedingRegisterList(mActivity, mEventIDs, object : MyObserver<List<BreedingRegisterList?>?>(mActivity) {

            override fun onSuccess(data: List<BreedingRegisterList?>?) {
                // addData appends rather than replaces, so any rows already in the adapter stay in
                // the list.
                mBreedingRegistrationAdapter.addData(data!!)
                // The count is read back from the adapter's full data, not from the response, so
                // it covers every row the list holds.
                val size = mBreedingRegistrationAdapter.data.size
                //数量
                tvBreedingQuantity.text = StringUtils.getString(R.string.the_head, size)
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    private fun onChooseRegistrationTime() {
        // Unlike the pregnancy and delivery pickers, this dialog is opened without a start and end
        // calendar range.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, object : OnSelectTimeClickListener {
            override fun onDateTime(dateTime: String) {
                tvRegistrationDate.text = dateTime
                onRegistrationParams.breedingTime = dateTime
                //当选择配种时间时，根据配种时间计算孕检时间和分娩时间
                if (mMarkId != null) {
                    // This overwrites any pregnancy or delivery date the user picked by hand
                    // before changing the breeding date.
                    onGetObtainDeliveryTime(dateTime)
                }
            }

            override fun onViewDismiss() { /*Nothing*/
            }
        })
    }

    /**
     * Way codes 1 and 2 are the same values onSubmitData branches on. Only the label is rebuilt,
     * with a red asterisk in front, so the single number field serves as either the frozen semen
     * number or the bull number.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbArtificialInseminationButton -> {  //人工授精　　１
                onRegistrationParams.way = 1
                SpanUtils.with(tvBreedFrozenSemenNumber)
                    .append("*").setForegroundColor(ColorUtils.getColor(R.color.color_F52937))
                    .append(StringUtils.getString(R.string.the_frozen_semen_number))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                    .create()
            }
            R.id.rbNaturalMatingButton -> {   //    自然交配　　２
                onRegistrationParams.way = 2
                SpanUtils.with(tvBreedFrozenSemenNumber)
                    .append("*")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_F52937))
                    .append(StringUtils.getString(R.string.oxer))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                    .create()
            }
        }
    }

    /**
     *  选择孕检时间或分娩时间
     */
    private fun onShowPregnancyOrDelivery(isPregnancy: Boolean) {
        // The selectable range runs from PickerViewTimeHelper.currentCalendar() to endCalendar(1).
        // One dialog serves both targets, and isPregnancy decides which label and field receive
        // the result.
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(mActivity,
                1,
                object : OnSelectTimeClickListener {
                    override fun onDateTime(dateTime: String) {
                        if (isPregnancy) {
                            tvPregnancyDate.text = dateTime
                            onRegistrationParams.pregnancyTestTime = dateTime
                        } else {
                            tvDeliveryDate.text = dateTime
                            onRegistrationParams.expectBirthTime = dateTime
                        }
                    }

                    override fun onViewDismiss() { /*Nothing*/
                    }
                },
                PickerViewTimeHelper.currentCalendar(),
                PickerViewTimeHelper.endCalendar(1))
    }


    /***
     * 新增配种登记人工授精  传值  way 1
     * 新增配种登记自然交配  传值  way 2
     */
    private fun onSubmitData() {

        // The breeding date is the first required value. It can only be set through the picker,
        // which stores it in onRegistrationParams.
        if (TextUtils.isEmpty(onRegistrationParams.breedingTime)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_breeding_date))
            return
        }

        // One text field feeds two properties. With way 1 it goes to frozenSemenNumber, with way 2
        // to matingLabelNumber, and an empty value stops submission with a message specific to
        // that way.
        val s = mEditFrozenSemenNumber.text.toString()
        if (1 == (onRegistrationParams.way)) {
            if (TextUtils.isEmpty(s)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_jelly_number))
                return
            } else {
                onRegistrationParams.frozenSemenNumber = s
            }
        } else if (2 == (onRegistrationParams.way)) {
            if (TextUtils.isEmpty(s)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_bull_number))
                return
            } else {
                onRegistrationParams.matingLabelNumber = s
            }
        }

        val s1 = mEditAnimalBreeder.text.toString()
        // Operator and remark are optional. Empty text is sent as an empty string without any
        // check.
        onRegistrationParams.sceneOperator = s1

        val s2 = mEditMemoInfo.text.toString()
        onRegistrationParams.remark = s2

        // Animal labels come from the adapter's current rows with nulls dropped. If nothing is
        // left, the method returns silently, with no message and no request.
        onRegistrationParams.ids = mBreedingRegistrationAdapter.getAnimalLabels().filterNotNull()
        if (onRegistrationParams.ids.isEmpty()) {
            return
        }
        //提交配种登记
        EnterpriseSideRequestUtils.onSubmitBreedingRegistration(mActivity, onRegistrationParams, object : MyObserver<Any?>(mActivity) {
            // Only success closes the screen. On failure the activity stays open with
            // onRegistrationParams intact, so pressing submit again resends the same data after
            // re-validation.
            override fun onSuccess(data: Any?) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success))
                //销毁界面
                finish()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })


    }


}
