/*
 * Shows a form for creating or editing a push notification configuration: a farm picked through a
 * search popup, event types chosen from a two-column grid, SMS and/or email as push methods, and a
 * list of recipients. The boolean "type" intent extra selects edit mode. In edit mode the event
 * types are fetched first, and the saved configuration keyed by the "id" extra is then loaded and
 * applied over them, so its selections land on an already filled adapter. Farm, event types, push
 * methods and recipients are gathered into one shared AddPushConfigInfo. onSavePushConfig
 * validates it, fills it in from the recipient list, submits it, and closes the screen on success.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.push

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.popup.SearchFarmPopupWindow
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText
import com.norlenor.animalhusbandry.common.view.RegexEditText
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push.EventTypeListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push.PushAudienceAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.AddPushConfigInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.PushConfigList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.RecipientInfoList
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 * @describe 添加配置，编辑配置
 */
class AddPushConfigActivity: BaseActivity(), FarmSearchEditText.OnSearchEditListener {
    /**
     * The views are looked up lazily on first access, so none of them may be touched before the
     * layout is inflated.
     */
    private val llSearchFarmLayout: LinearLayout by lazy { findViewById(R.id.llSearchFarmLayout) }
    private val mEditFarmSearch: FarmSearchEditText by lazy { findViewById(R.id.mEditFarmSearch) }
    private val cbSMSCode: CheckBox by lazy { findViewById(R.id.cbMessage) }
    private val cbEmail: CheckBox by lazy { findViewById(R.id.cbEmail) }
    private val mEditAudienceMobile: AppCompatEditText by lazy { findViewById(R.id.mEditAudienceMobile) }
    private val mEditUserName: RegexEditText by lazy { findViewById(R.id.mEditUserName) }
    private val tvAddAudience: AppCompatTextView by lazy { findViewById(R.id.tvAddAudience) }
    private val mEventTypeListAdapter = EventTypeListAdapter()
    /**
     * The data of this adapter is the only record of recipients; both the duplicate check and the
     * save step read it directly.
     */
    private val mPushAudienceAdapter = PushAudienceAdapter()
    // 是否为编辑配置
    private var isEditConfig = false
    // 是否勾选短信推送方式
    private var isSMSCheck = false
    // 是否勾选邮件推送方式
    private var isEmailCheck = false
    // 是否点击了养殖场编辑框
    private var isClickFarmEdit = false
    /**
     * These are the farms offered by the search popup; the list stays empty until the
     * getUserFarmList callback replaces it.
     */
    private var mFarmList = arrayListOf<FarmBean>()
    /**
     * This value is mirrored into addConfigParam.farmId, and that copy is the one the save step
     * checks.
     */
    private var mFarmId = ""
    /**
     * In add mode this stays empty; in edit mode it is the key sent with the details request.
     */
    private var mBatchId = ""
    // 存值对象
    private val addConfigParam = AddPushConfigInfo()

    override fun getContentViewLayoutID(): Int = R.layout.activity_add_push_config

    /**
     * Order matters here: the checkbox listeners are registered before the default states are set.
     * In add mode, setting cbSMSCode to true fires its listener, which syncs isSMSCheck and
     * switches the hint to phone input with an 11-character limit. In edit mode the box is already
     * unchecked, so setting it to false fires nothing.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar("新增推送配置")
        val eventTypeRecycler = findViewById<RecyclerView>(R.id.mEventTypeRecycler)
        val pushAudienceRecycler = findViewById<RecyclerView>(R.id.mPushAudienceRecycler)
        val tvSaveConfig = findViewById<ShapeTextView>(R.id.tvSaveConfig)
        tvSaveConfig.setOnClickListener { onSavePushConfig() }
        eventTypeRecycler.layoutManager = GridLayoutManager(mActivity, 2)
        pushAudienceRecycler.layoutManager = LinearLayoutManager(mActivity)
        tvAddAudience.setOnClickListener { onAddAudience() }
        eventTypeRecycler.adapter = mEventTypeListAdapter
        pushAudienceRecycler.adapter = mPushAudienceAdapter
        // 事件类型多选监听
        mEventTypeListAdapter.setOnSingleItemClickListener(object : EventTypeListAdapter.OnSingleItemClickListener {
            // This callback is left empty because the selected event types are read from the
            // adapter at save time.
            override fun onMultipleItemSelect(isSingle: Boolean, mSingleItem: EventTypeList, mMultipleItemDesc: String) {
            }
        })
        // 移除已添加的推送人群
        mPushAudienceAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvDeleteAudience -> {
                    // Removes the tapped recipient; the full refresh afterwards redraws every row
                    // so their positions match the data again.
                    adapter.remove(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // A value of true puts the screen into edit mode; any other value means add mode.
        isEditConfig = intent.getBooleanExtra("type", false)
        // The add screen is opened without an "id" extra.
        mBatchId = intent.getStringExtra("id") ?: ""
        mEditFarmSearch.setOnSearchEditListener(this)
        mEditUserName.addFilters(InputFilter.LengthFilter(10))
        // Each checkbox keeps its own flag in sync and refreshes the hint and input filters of the
        // recipient field.
        cbSMSCode.setOnCheckedChangeListener { button, isChecked ->
            isSMSCheck = isChecked
            onChangeHitText()
        }
        cbEmail.setOnCheckedChangeListener { button, isChecked ->
            isEmailCheck = isChecked
            onChangeHitText()
        }
        if (isEditConfig) {
            // 编辑配置
            isSMSCheck = false
            cbSMSCode.isChecked = isSMSCheck // 默认
            // Details are requested once the event type list has loaded (see getEventTypeList).
        } else {
            // 新增配置
            isSMSCheck = true
            cbSMSCode.isChecked = isSMSCheck // 默认
        }
        // Both requests start together; in edit mode the details request waits for the event type
        // callback.
        getUserFarmList()
        getEventTypeList()
    }

    /**
     * 选中的推送方式改变输入框提示
     */
    private fun onChangeHitText() {
        // The checks run in sequence, so the last one that matches wins. Both boxes checked ends
        // on the phone/email hint with a 20-character limit, SMS alone gives an 11-character
        // limit, and neither box leaves the previous hint and filters in place.
        if (isSMSCheck) {
            // 勾选手机号
            mEditAudienceMobile.hint = "请输入手机号"
            mEditAudienceMobile.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(11))
        }
        if (isEmailCheck) {
            // 勾选邮箱
            mEditAudienceMobile.hint = "请输入邮箱"
            mEditAudienceMobile.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(20))
        }
        if (isSMSCheck && isEmailCheck) {
            // 手机号，邮箱都勾选
            mEditAudienceMobile.hint = "请输入手机号/邮箱"
            mEditAudienceMobile.filters = arrayOf(EmojiInputFilter(), InputFilter.LengthFilter(20))
        }
        // Moves focus to the recipient field so the user can type right after changing the push
        // method.
        mEditAudienceMobile.isFocusable = true
        mEditAudienceMobile.isFocusableInTouchMode = true
        mEditAudienceMobile.requestFocus()
        mEditAudienceMobile.findFocus()
    }

    /**
     * 获取用户设置养殖场列表
     */
    fun getUserFarmList() {
        AnimalBindEarUtils.getInstance().getPushConfigFarmList(mActivity, object : AnimalBindEarUtils.OnGetFarmListListener{
            override fun onFarmList(list: MutableList<FarmBean>?) {
                // Replaces the list that onShowSearchFarmPopup filters.
                mFarmList = list as ArrayList<FarmBean>
            }
        })
    }

    /**
     * 获取事件类型
     */
    private fun getEventTypeList() {
        EnterpriseSideRequestUtils.getEventTypeList(mActivity, object : MyObserver<List<EventTypeList>?>(mActivity) {
            override fun onSuccess(data: List<EventTypeList>?) {
                mEventTypeListAdapter.setNewData(data)
                if (isEditConfig) {
                    // Details are requested only after the event types are set, and this happens
                    // on both success and failure, so the edit screen loads its configuration in
                    // either case.
                    getPushConfigDetails()
                }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
                if (isEditConfig) {
                    getPushConfigDetails()
                }
            }

            override fun onPageBean(response: PageBean?) {

            }

        })

    }

    /**
     * 获取推送详情
     * 推送人群按"recipient"格式分类：手机号归入短信列表，邮箱归入邮件列表
     */
    private fun getPushConfigDetails() {
        EnterpriseSideRequestUtils.getPushConfigDetails(mActivity, mBatchId, object : MyObserver<PushConfigList?>(mActivity) {
            override fun onSuccess(data: PushConfigList?) {
                mFarmId = data?.farmId.toString()
                mEditFarmSearch.setText(data?.farmName)
                val pushTypeList = data?.pushTypeList
                val recipientInfoList = data?.recipientInfoList
                // 根据事件类型进行勾选相应的事件类型-获取所有事件类型，勾选返回的事件类型
                val eventTypeList = mEventTypeListAdapter.data
                // The nested loop marks an available type as selected when any returned type has
                // the same eventType. For example, with A, B and C available and only B returned,
                // only B is marked. The adapter's own list is changed in place and then passed
                // back to it.
                eventTypeList.map { eventType ->
                    data?.eventTypeList!!.map {
                        if (it.eventType == eventType.eventType) {
                            eventType.isSelect = true
                        }
                    }
                }
                // 更新选中事件类型状态
                mEventTypeListAdapter.setNewData(eventTypeList)
                // 更新推送人群数据
                mPushAudienceAdapter.setNewData(recipientInfoList)
                // 取出选中事件类型，用于存值
                val selectEventList = mEventTypeListAdapter.getSelectEventList()
                // 存值对象
                val pushTypeSet = LinkedHashSet<String>() // 监听推送方式，去重保存
                // Setting a checkbox here fires its listener and updates the hint. The set records
                // "1" and "2" in the order they appear, with no duplicates.
                pushTypeList?.map {
                    if (1 == it.pushType) {
                        // 手机号
                        isSMSCheck = true
                        cbSMSCode.isChecked = isSMSCheck
                        pushTypeSet.add("1")
                    } else if (2 == it.pushType) {
                        // 邮箱
                        isEmailCheck = true
                        cbEmail.isChecked = isEmailCheck
                        pushTypeSet.add("2")
                    }
                }
                val smsList = arrayListOf<RecipientInfoList>()
                val emailList = arrayListOf<RecipientInfoList>()
                // Each recipient is sorted by its format and tagged with type 1 or 2. An entry
                // that matches neither pattern goes into neither list.
                recipientInfoList?.map {
                    if (RegexUtils.isMobileSimple(it.recipient)) {
                        it.type = 1 // 手机
                        smsList.add(it)
                    } else if (RegexUtils.isEmail(it.recipient)){
                        it.type = 2 // 邮箱
                        emailList.add(it)
                    }
                }
                // Filling these in now lets an unchanged edit pass the farm check on save and
                // carry the batchId along.
                addConfigParam.farmId = mFarmId // 养殖场id
                addConfigParam.batchId = data?.batchId.toString() // 批次号
                addConfigParam.eventTypeList = selectEventList // 事件类型
                addConfigParam.pushTypeList = pushTypeSet // 通知方式
                addConfigParam.emailRecipientList = emailList // 邮件列表
                addConfigParam.smsRecipientList = smsList // 短信列表

            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {

            }

        })
    }

    /**
     * 添加到推送人群列表
     */
    private fun onAddAudience() {
        val uName = mEditUserName.text.toString()
        val uMobileOrEmail = mEditAudienceMobile.text.toString()
        if (!TextUtils.isEmpty(uMobileOrEmail)) {
            // The checkbox state decides which format is accepted and which type code (3, 1 or 2)
            // is stored with the recipient.
            if (cbSMSCode.isChecked && cbEmail.isChecked) {
                // 输入类型为手机号或邮箱， 检测输入是否有效
                if (!onCheckInputUserInfo(uMobileOrEmail, 3)) {
                    val audience = RecipientInfoList(uMobileOrEmail, uName, 3)
                    mPushAudienceAdapter.addData(audience)
                }
            } else if (cbSMSCode.isChecked) {
                // 输入类型为手机号， 检测输入是否有效
                if (!onCheckInputUserInfo(uMobileOrEmail, 1)) {
                    val audience = RecipientInfoList(uMobileOrEmail, uName, 1)
                    mPushAudienceAdapter.addData(audience)
                }
            } else if (cbEmail.isChecked) {
                // 输入类型为邮箱， 检测输入是否有效
                if (!onCheckInputUserInfo(uMobileOrEmail, 2)) {
                    val audience = RecipientInfoList(uMobileOrEmail, uName, 2)
                    mPushAudienceAdapter.addData(audience)
                }
            }
            // 推送人群输入框清空
            mEditUserName.text?.clear()
            mEditAudienceMobile.text?.clear()
        } else {
            // If neither box is checked, no message is shown.
            if(cbSMSCode.isChecked && cbEmail.isChecked) {
                ZhoRonToast.getInstance().showCenterText("请输入手机号码/邮箱")
            } else if (cbSMSCode.isChecked) {
                ZhoRonToast.getInstance().showCenterText("请输入手机号码")
            } else if (cbEmail.isChecked) {
                ZhoRonToast.getInstance().showCenterText("请输入邮箱")
            }
        }
    }

    /**
     * 检测输入手机号和邮箱的格式是否对，去重
     * @param inputType 1 手机号，2 邮箱，3 手机号/邮箱
     * @return true 输入有误，false 输入无误
     */
    private fun onCheckInputUserInfo(uMobileOrEmail: String, inputType: Int): Boolean {
        val audienceList = mPushAudienceAdapter.data
        if (1 == inputType) {
            // 输入类型为手机号, 检测输入是否有效
            if (!RegexUtils.isMobileSimple(uMobileOrEmail)) {
                ZhoRonToast.getInstance().showCenterText("手机号不正确")
                return true
            }
        } else if (2 == inputType) {
            // 输入类型为邮箱，检测输入是否有效
            if (!RegexUtils.isEmail(uMobileOrEmail)) {
                ZhoRonToast.getInstance().showCenterText("邮箱格式不对")
                return true
            }
        } else {
            // Type 3 accepts input that is either a valid mobile number or a valid email.
            if (!RegexUtils.isMobileSimple(uMobileOrEmail) && !RegexUtils.isEmail(uMobileOrEmail)) {
                ZhoRonToast.getInstance().showCenterText("手机号码/邮箱格式不对")
                return true
            }
        }
        // 是否重复添加
        audienceList.map {
            if (TextUtils.equals(uMobileOrEmail, it.recipient)) {
                ZhoRonToast.getInstance().showCenterText("请勿重复添加")
                return true
            }
        }
        return false
    }

    /**
     * 保存推送配置
     */
    private fun onSavePushConfig() {
        // 事件类型列表
        val eventTypeList = mEventTypeListAdapter.getSelectEventList()
        // farmId is set only by picking a farm in the popup or by loading details, and onClearText
        // empties it again.
        if (TextUtils.isEmpty(addConfigParam.farmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int))
            return
        }
        if (eventTypeList.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText("请选择事件类型")
            return
        }
        if (!cbSMSCode.isChecked && !cbEmail.isChecked) {
            ZhoRonToast.getInstance().showCenterText("请选择推送方式")
            return
        }
        addConfigParam.eventTypeList = eventTypeList
        val audienceList = mPushAudienceAdapter.data
        if (audienceList.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText("请添加推送人群")
            return
        }
        // 分类推送人群，数据转换
        var smsList = arrayListOf<RecipientInfoList>()
        var emailList = arrayListOf<RecipientInfoList>()
        // 监听推送方式，去重保存
        val pushTypeSet = LinkedHashSet<String>()
        // These flags are the ones the checkbox listeners keep in sync.
        val isBothCheck = isSMSCheck && isEmailCheck
        // The push types are taken from the recipients, not from the checkboxes. For example, with
        // both boxes checked but only phone numbers added, pushTypeList becomes {"1"} and the
        // email list is empty.
        audienceList.map {
            // type: 推送方式;1:短信 2:邮箱
            if (RegexUtils.isMobileSimple(it.recipient)) {
                smsList.add(it)
                pushTypeSet.add("1") // 手机号
            } else if (RegexUtils.isEmail(it.recipient)) {
                emailList.add(it)
                pushTypeSet.add("2") // 邮箱
            }
        }
        // 只勾选一种推送方式时，校验对应的推送人群
        if (!isBothCheck) {
            if (isSMSCheck && smsList.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText("请添加手机号")
                return
            }
            if (isEmailCheck && emailList.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText("请添加邮箱")
                return
            }
        }

        addConfigParam.pushTypeList = pushTypeSet // 通知方式
        addConfigParam.smsRecipientList = smsList // 短信列表
        addConfigParam.emailRecipientList = emailList // 邮件列表
        // On success the screen shows a toast and closes; on failure it stays open with the server
        // message.
        val disposableObserver = object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any?) {
                ZhoRonToast.getInstance().showCenterText("新增成功")
                finish()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {

            }

        }
        EnterpriseSideRequestUtils.addPushConfig(mActivity, addConfigParam, disposableObserver)
    }

    // 养殖场搜索框
    override fun onTouchActionUp() {
        // This flag gates onAfterTextChanged, so text set in code before the first touch, such as
        // the farm name loaded in edit mode, does not open the popup.
        isClickFarmEdit = true
        onShowSearchFarmPopup(mEditFarmSearch.text.toString())
    }

    override fun onAfterTextChanged(editText: String?) {
        if (isClickFarmEdit) {
            onShowSearchFarmPopup(editText)
        }
    }

    /**
     * 执行弹窗操作
     */
    private fun onShowSearchFarmPopup(editText: String?) {
        // The loaded farms are filtered by the typed text, and the popup is told whether any farm
        // matched.
        val chooseFarmForWord = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, editText)
        val popupWindow = SearchFarmPopupWindow.getInstance()
        // 展示弹窗
        popupWindow.onShowAsDownWindow(llSearchFarmLayout, chooseFarmForWord.isNotEmpty(), chooseFarmForWord, editText, object : SearchFarmPopupWindow.OnFarmItemClickListener{
            override fun onItemClick(position: Int, bean: FarmBean) {
                // Picking a farm updates both farm id fields, shows the farm name, and moves the
                // cursor to its end.
                mFarmId = bean.id
                addConfigParam.farmId = mFarmId // 目的为获取养殖场id赋值
                mEditFarmSearch.setText(bean.name)
                mEditFarmSearch.setSelection(bean.name.length)
            }
        })
    }

    override fun onClearText() {
        // Clearing the search empties the farm id, so save is rejected until a new farm is chosen.
        // It also resets the touch flag.
        mFarmId = ""
        addConfigParam.farmId = "" // 用于判断是否选择了养殖场
        mEditFarmSearch.setText("")
        isClickFarmEdit = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls onRelease on the shared AnimalBindEarUtils instance when the screen is destroyed.
        AnimalBindEarUtils.getInstance().onRelease()
    }

}
