/*
 * Lets a user register an incoming batch of feed or forage for a farm, and shows and manages the
 * history of such registrations. Picker, radio-group and popup listeners fill one shared
 * IncomingRegistration object, mIncomingParam, as the user works through the form. onSubmitData
 * checks the farm, batch and unit price in that order, copies the text fields into that object,
 * and sends it. A successful submit or delete clears or refreshes the form and then refetches the
 * history list. The farm list used by the search popup is fetched once at start, and onDestroy
 * releases the singleton helpers the screen uses.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment.feed

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseFragment
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener
import com.norlenor.animalhusbandry.common.dialog.DialogUtils
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper
import com.norlenor.animalhusbandry.common.popup.SearchFarmPopupWindow
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText
import com.norlenor.animalhusbandry.common.view.LimitDecimalEditText
import com.norlenor.animalhusbandry.common.view.RegexEditText
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.feed.IncomingHistoryAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingHistory
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingRegistration
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 * The fragment handles farm search events, feed-type radio changes and history delete taps itself,
 * so these callbacks all share mIncomingParam.
 */
class IncomingMaterialRegistrationFragment : BaseFragment(),
    FarmSearchEditText.OnSearchEditListener, RadioGroup.OnCheckedChangeListener,
    IncomingHistoryAdapter.OnDeleteItemListener {

    private val tvRegistrationDate: AppCompatTextView by lazy { findViewById(R.id.tvRegistrationDate) }
    private val mEditFarmSearch: FarmSearchEditText by lazy { findViewById(R.id.mEditFarmSearch) }
    private val llSearchFarmLayout: LinearLayout by lazy { findViewById(R.id.llSearchFarmLayout) }
    private val rgFeedLayout: RadioGroup by lazy { findViewById(R.id.rgFeedLayout) }
    private val rbFeedButton: RadioButton by lazy { findViewById(R.id.rbFeedButton) }
    private val rbGrassButton: RadioButton by lazy { findViewById(R.id.rbGrassButton) }
    private val mIncomingBatch: RegexEditText by lazy { findViewById(R.id.mIncomingBatch) }
    private val mEditIncomingUnitPrice: LimitDecimalEditText by lazy { findViewById(R.id.mEditIncomingUnitPrice) }
    private val mEditIncomingWeight: LimitDecimalEditText by lazy { findViewById(R.id.mEditIncomingWeight) }
    private val mEditIncomingBrand: AppCompatEditText by lazy { findViewById(R.id.mEditIncomingBrand) }
    private val tvSubmitData: ShapeTextView by lazy { findViewById(R.id.tvSubmitData) }
    private val tvIncomingHistory: TextView by lazy { findViewById(R.id.tvIncomingHistory) }
    private val llBrandNameLayout: LinearLayout by lazy { findViewById(R.id.llBrandNameLayout) }
    private val tvChooseBrandName: AppCompatTextView by lazy { findViewById(R.id.tvChooseBrandName) }

    /**
     * Created with the fragment and attached to the RecyclerView in initDataHere. Each history
     * fetch replaces its whole data set.
     */
    private val mHistoryAdapter: IncomingHistoryAdapter = IncomingHistoryAdapter()
    /**
     * Starts empty and is replaced only when the farm list request returns. Until then, farm
     * searches filter an empty list.
     */
    private var mFarmList: ArrayList<FarmBean> = ArrayList()
    /**
     * Kept equal to mIncomingParam.farmId. It is set together with it on popup selection and
     * cleared together with it in onClearText.
     */
    private var mFarmId: String = ""
    /**
     * Request body built up over the screen's life. Date, feed type, farm and brand are written by
     * listeners, and batch, price and weight are written at submit.
     */
    private val mIncomingParam = IncomingRegistration()

    override fun getContentViewLayoutID(): Int {
        return R.layout.feed_incoming_material_fragment
    }

    override fun initDataHere(savedInstanceState: Bundle?) {
        // Registered before rbFeedButton is checked below, so that default check also goes through
        // onCheckedChanged.
        rgFeedLayout.setOnCheckedChangeListener(this)

        tvRegistrationDate.setOnClickListener {
            onChooseRegistrationTime()
        }
        tvChooseBrandName.setOnClickListener {
            onChooseBrandName()
        }
        tvSubmitData.setOnClickListener {
            onSubmitData()
        }

        mIncomingBatch.addFilters(InputFilter.LengthFilter(20))
        // Price and weight get the same limits (10 and 2), so both fields accept the same numeric
        // shape.
        mEditIncomingUnitPrice.setmNumberPlaces(10)
        mEditIncomingUnitPrice.setmDecimalPlaces(2)
        mEditIncomingWeight.setmNumberPlaces(10)
        mEditIncomingWeight.setmDecimalPlaces(2)
        // The RecyclerView is looked up directly rather than lazily. If the root view is null, no
        // adapter is attached.
        view?.findViewById<RecyclerView>(R.id.mHistoryRecycler)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(_mActivity)
            recyclerView.adapter = mHistoryAdapter
        }

        mHistoryAdapter.setOnDeleteItemListener(this)
        mEditFarmSearch.setOnSearchEditListener(this)

        // 录入时间默认为当前时间
        val nowDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // The default date goes to both the label and the request, so a submit that never opens
        // the picker still carries a date.
        tvRegistrationDate.text = nowDate
        mIncomingParam.registrationTime = nowDate
        rbFeedButton.isChecked = true
        // Explicitly matches the checked feed button. Per the brand chooser note, 1 means feed and
        // 2 means forage.
        mIncomingParam.feedType = 1

        // Assigning filters replaces any filters already on the brand field, leaving only the
        // emoji filter and a 10-character limit.
        mEditIncomingBrand.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(10))

        // Both requests start independently, so farm search and history display do not wait on
        // each other.
        getUserFarmList()
        onGetIncomingMaterialHistory()
    }

    /**
     * Stores the returned farms in mFarmList, which onShowSearchFarmPopup filters on each search.
     */
    fun getUserFarmList() {
        AnimalBindEarUtils.getInstance()
            .getUserFarmList(_mActivity, "", object : AnimalBindEarUtils.OnGetFarmListListener {
                override fun onFarmList(farmList: MutableList<FarmBean>?) {
                    mFarmList = farmList as ArrayList<FarmBean>
                }
            })
    }

    /**
     * 选择品牌名称
     * rbFeedButton: Int = 1 | rbGrassButton: Int = 2
     */
    private fun onChooseBrandName() {
        val searchText = mEditIncomingBrand.text.toString()
        // Passes the current feedType, so the brand choices follow the selected feed or forage
        // radio button.
        FarmHouseColumnSelectUtils.getInstance().onChooseFeedBrandName(_mActivity,
            StringUtils.getString(R.string.historical_record), "", mIncomingParam.feedType,
            object : OnSelectFarmListener<String> {
                override fun onSelectListener(position: Int, bean: String) {
                    mEditIncomingBrand.setText(bean)
                    // The picked brand is written into the edit field, and submit reads the brand
                    // back from that field. Any edit the user makes after choosing is what gets
                    // sent.
                    mIncomingParam.brand = bean
                    // Moves the cursor to the end of the inserted brand text.
                    mEditIncomingBrand.setSelection(bean.length)
                }

            })
    }

    /**
     * 获取饲料\草料入库 输入记录
     */
    private fun onGetIncomingMaterialHistory() {
        EnterpriseSideRequestUtils.onGetIncomingMaterialHistory(_mActivity,
            object : MyObserver<List<IncomingHistory>>(_mActivity) {
                override fun onSuccess(data: List<IncomingHistory>?) {
                    // Null and empty results are treated alike: the header is hidden and the
                    // adapter is emptied, so deleting the last record leaves no stale row.
                    if (data.isNullOrEmpty()) {
                        tvIncomingHistory.visibility = View.GONE
                        mHistoryAdapter.setNewData(ArrayList())
                    } else {
                        tvIncomingHistory.visibility = View.VISIBLE
                        mHistoryAdapter.setNewData(data)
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
     * The record is deleted only on the positive button. Cancelling does nothing.
     */
    override fun onDeleteItem(item: IncomingHistory) {
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity,
            StringUtils.getString(R.string.sure_you_want_to_delete_incoming_record),
            object : OnCenteringPromptClickListener {
                override fun onPositiveClick(dialog: Dialog?) {
                    // The server call identifies the record by its batch number and feed type
                    // together.
                    val batchNum = item.batchNum
                    val feedType = item.feedType
                    onDeleteHistoryItem(batchNum, feedType)

                }

                override fun onNegativeClick(dialog: Dialog?) {

                }

            }
        )
    }

    /**
     * 删除指定饲料入库记录
     * batchNum: String 批次号
     * feedType: Int 饲料类型
     */
    private fun onDeleteHistoryItem(batchNum: String, feedType: Int) {
        // On success the fragment shows a toast and refetches the history instead of removing the
        // row locally.
        EnterpriseSideRequestUtils.onDeleteHistoryItem(_mActivity, batchNum, feedType,
            object : MyObserver<Any?>(_mActivity) {
                override fun onSuccess(data: Any?) {
                    ZhoRonToast.getInstance()
                        .showCenterText(StringUtils.getString(R.string.successfully_deleted))
                    onGetIncomingMaterialHistory()
                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {
                }
            })
    }

    /**
     * 选择 录入日期
     */
    private fun onChooseRegistrationTime() {
        // If the picker is dismissed without a selection, the previous date stays in both the
        // label and the request.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(_mActivity, 1,
            object : OnSelectTimeClickListener {
                override fun onDateTime(dateTime: String) {
                    tvRegistrationDate.text = dateTime
                    mIncomingParam.registrationTime = dateTime
                }

                override fun onViewDismiss() {

                }
            })
    }

    /**
     * 提交入库数据
     */
    private fun onSubmitData() {
        // Raw text from each field is read here. Weight and brand are never validated and may be
        // empty.
        val incomingBatch = mIncomingBatch.text.toString()
        val incomingUnitPrice = mEditIncomingUnitPrice.text.toString()
        val incomingWeight = mEditIncomingWeight.text.toString()
        val incomingBrand = mEditIncomingBrand.text.toString()
        // Checks run in order and stop at the first failure. For example, with no farm and no
        // batch, only the farm prompt appears.
        when {
            // The farm is validated through mIncomingParam.farmId, which only a popup item
            // selection sets. Typing a farm name alone does not satisfy this check.
            TextUtils.isEmpty(mIncomingParam.farmId) -> {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.farm_selection_int))
                return
            }
            TextUtils.isEmpty(incomingBatch) -> {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.please_enter_batch))
                return
            }
            TextUtils.isEmpty(incomingUnitPrice) -> {
                ZhoRonToast.getInstance()
                    .showCenterText(StringUtils.getString(R.string.please_enter_unit_price))
                return
            }
            else -> {
                mIncomingParam.batchNum = incomingBatch
                // Parsed only after the non-empty check above.
                mIncomingParam.unitPrice = incomingUnitPrice.toDouble()
                // An empty weight becomes null. For example, "12.5" gives 12.5 and "" gives null.
                mIncomingParam.weight = incomingWeight.toDoubleOrNull()
                mIncomingParam.brand = incomingBrand
                // Sends the whole shared object, including the date, feed type and farm set
                // earlier by listeners.
                EnterpriseSideRequestUtils.onIncomingRegistration(_mActivity, mIncomingParam,
                    object : MyObserver<Any?>(_mActivity) {
                        override fun onSuccess(data: Any?) {
                            ZhoRonToast.getInstance()
                                .showCenterText(StringUtils.getString(R.string.submit_success))
                            // Clears only the typed fields before reloading, so the farm, date and
                            // feed type carry over to the next entry.
                            onClearInputData()
                            onGetIncomingMaterialHistory()
                        }

                        override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                            ZhoRonToast.getInstance().showCenterText(errorMsg)
                        }

                        override fun onPageBean(response: PageBean?) {
                        }
                    })
            }
        }
    }

    /**
     * 清除输入数据
     */
    private fun onClearInputData() {
        mIncomingBatch.text?.clear()
        mEditIncomingUnitPrice.text?.clear()
        mEditIncomingWeight.text?.clear()
        mEditIncomingBrand.text?.clear()
        // Resets the matching request fields, keeping the object in step with the cleared inputs.
        // The farm, date and type are left untouched.
        mIncomingParam.batchNum = ""
        mIncomingParam.unitPrice = null
        mIncomingParam.weight = null
        mIncomingParam.brand = ""
    }

    //********************************************* 选择农场名称 *******************************************/

    override fun onTouchActionUp() {
        // Touching the search field shows the popup filtered by the text already in it.
        onShowSearchFarmPopup(mEditFarmSearch.text.toString())
    }

    /**
     * Every text change filters again and re-shows the popup.
     */
    override fun onAfterTextChanged(editText: String?) {
        onShowSearchFarmPopup(editText)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rbFeedButton) {
            mIncomingParam.feedType = 1
        } else if (checkedId == R.id.rbGrassButton) {
            mIncomingParam.feedType = 2
        }
    }

    private fun onShowSearchFarmPopup(editText: String?) {
        // Filters the fetched farm list by the typed text. The result's emptiness is passed to the
        // popup along with the list.
        val list = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, editText)
        // The popup is anchored under the search layout. A tap on an item is the only path that
        // sets the selected farm.
        SearchFarmPopupWindow.getInstance().onShowAsDownWindow(llSearchFarmLayout,
            list.isNotEmpty(), list, editText, object : SearchFarmPopupWindow.OnFarmItemClickListener {
                override fun onItemClick(position: Int, bean: FarmBean) {
                    mFarmId = bean.id
                    mIncomingParam.farmId = mFarmId
                    mEditFarmSearch.setText(bean.name)
                    // Puts the cursor after the chosen name and hides the keyboard, ending the
                    // search.
                    mEditFarmSearch.setSelection(bean.name.length)
                    KeyboardUtils.hideSoftInput(_mActivity)
                }
            })
    }

    /**
     * Clears the farm id as well as the text, so submit asks for a farm again until a new one is
     * picked.
     */
    override fun onClearText() {
        mFarmId = ""
        mIncomingParam.farmId = mFarmId
        mEditFarmSearch.text?.clear()
    }

    /**
     * The released helpers are obtained through getInstance, so their state outlives this fragment
     * unless it is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnimalBindEarUtils.getInstance().onRelease()
        SearchFarmPopupWindow.getInstance().onReleaseUtil()
        DialogUtils.getInstance().onDestroyInstance()
    }

}
