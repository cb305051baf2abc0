/*
 * Screen for adding a new employee or editing an existing one, with a name, a phone or email
 * field, one role and the farms the employee belongs to. Setup reads the intent extras and wires
 * the views. In edit mode it fetches the staff details first, then the roles. In add mode it
 * fetches the roles directly. The role response starts the farm request, whose rows are grouped
 * into letter sections. The shared mAddEmployeesInfo and isSelectAll are filled in by these
 * callbacks and by user taps, then checked and submitted by onConfirmData.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.staff

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.view.LetterNavigationView
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push.EventTypeListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff.BelongsFarmAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnBelongsFarmClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.AddEmployeesInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.BelongsFarmList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.EmployeeRoleInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.FarmBaseMultiQuickItem
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffDetails
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

class AddEmployeesActivity : BaseActivity(), OnBelongsFarmClickListener {

    /**
     * Inflated when the activity is constructed and later attached as the farm adapter's header
     * view, so the form scrolls together with the farm rows; the lazy lookups below search this
     * view, not the activity layout.
     */
    private val mHeadView = ViewUtils.layoutId2View(R.layout.common_manage_staff_add_employees_head_view)

    private val mEditEmployeesName by lazy { mHeadView.findViewById<SmartFilterEditText>(R.id.mEditEmployeesName) }
    private val mEditEmployeesMobile by lazy { mHeadView.findViewById<SmartFilterEditText>(R.id.mEditEmployeesMobile) }
    private val mRoleRecyclerView by lazy { mHeadView.findViewById<RecyclerView>(R.id.mRoleRecyclerView) }
    private val clSelectAllFarmLayout by lazy { mHeadView.findViewById<ConstraintLayout>(R.id.clSelectAllFarmLayout) }
    private val tvSelectAllFarm by lazy { mHeadView.findViewById<AppCompatTextView>(R.id.tvSelectAllFarm) }

    /**
     * Lazy so the lookup is deferred until first use inside initViewsAndEvents.
     */
    private val mStaffRecyclerView by lazy { findViewById<RecyclerView>(R.id.mStaffRecyclerView) }
    private val svSideBarView by lazy { findViewById<LetterNavigationView>(R.id.svSideBarView) }

    /**
     * Kept as a field because the side bar listener scrolls through it.
     */
    private val mLinearLayoutManager = LinearLayoutManager(mActivity)
    private val mEventTypeListAdapter = EventTypeListAdapter(true)
    private var isSelectAll = false //default not select all belongs farms
    private var isEditEmployeeInfo = false // false add employees info , true - update employees info
    /**
     * Request body built up across several steps: edit-mode details, role taps, the farm response
     * and finally onConfirmData.
     */
    private var mAddEmployeesInfo = AddEmployeesInfo()
    /**
     * The same list instance is handed to mBelongsFarmAdapter; onSortFarmListToViews appends rows
     * to it and then calls setNewData.
     */
    private var mBelongsFarmList = ArrayList<FarmBaseMultiQuickItem>()
    private val mBelongsFarmAdapter = BelongsFarmAdapter(mBelongsFarmList, this)
    /**
     * mUserId is only used for the details request, while mParentId scopes the role and farm
     * requests.
     */
    private var mUserId = ""
    private var mParentId = ""
    /**
     * Stays 0 in add mode; in edit mode it is matched against each roleDbLevelId to preselect the
     * current role.
     */
    private var mUserLevel = 0 //员工职位等级
    /**
     * Farms the edited employee already belongs to, used to tick matching farm rows.
     */
    private var mOwnedFarmList = ArrayList<BelongsFarmList>()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_add_employees
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        // A true "type" extra selects edit mode.
        isEditEmployeeInfo = intent.getBooleanExtra("type", false)
        // A missing extra becomes the text "null" through toString on the nullable result.
        mUserId = intent.getStringExtra("id").toString()
        mParentId = intent.getStringExtra("parentId").toString()
        initToolbar(StringUtils.getString(if (isEditEmployeeInfo) R.string.edit_account else R.string.add_account))
        mRoleRecyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        mStaffRecyclerView.layoutManager = mLinearLayoutManager
        // The letter side bar starts hidden, but its scroll listener is still registered below.
        svSideBarView.visibility = View.GONE
        findViewById<ShapeTextView>(R.id.tvConfirmData).setOnClickListener {
            onConfirmData()
        }

        // Toggles select-all; onSelectAllFarm then updates the icon and, when turning it on, calls
        // onSetFarmStatus(false) on the farm adapter.
        tvSelectAllFarm.setOnClickListener {
            isSelectAll = !isSelectAll
            onSelectAllFarm()
        }
        mRoleRecyclerView.adapter = mEventTypeListAdapter
        mStaffRecyclerView.adapter = mBelongsFarmAdapter
        // The header occupies adapter position 0, which is why side-bar scrolling adds one to the
        // data position.
        mBelongsFarmAdapter.addHeaderView(mHeadView)
        // When isEnglish is true, the mobile field takes an email address; otherwise it takes
        // digits.
        if (isEnglish) {
            mEditEmployeesMobile.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            mEditEmployeesMobile.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // The role grid stays empty until the role request answers.
        mEventTypeListAdapter.setNewData(ArrayList())
        // SpanUtils styles the last appended part, so only the auto-associate text gets the colour
        // and the 12 sp size.
        SpanUtils.with((tvSelectAllFarm as TextView?))
            .append(StringUtils.getString(R.string.all_farm))
            .append(StringUtils.getString(R.string.automatically_associate_new_farms))
            .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
            .setFontSize(12, true)
            .create()

        // Only single selections write roleId; any other callback leaves the previous role in
        // place.
        mEventTypeListAdapter.setOnSingleItemClickListener(object : EventTypeListAdapter.OnSingleItemClickListener {
            override fun onMultipleItemSelect(isSingle: Boolean, mSingleItem: EventTypeList, mMultipleItemDesc: String) {
                if (isSingle) {
                    mAddEmployeesInfo.roleId = mSingleItem.eventType
                }
            }
        })

        svSideBarView.setOnNavigationScrollerListener(object : LetterNavigationView.OnNavigationScrollerListener {
            override fun onScroll(letter: String?, position: Int) {
                letter?.run {
                    // Returns -1 when no section has that letter; for example, a section at data
                    // index 3 is scrolled to position 4 because of the header.
                    var selectPosition = mBelongsFarmAdapter.getPositionForSelection(letter)
                    if (selectPosition != -1) {
                        // shift by one for the header view
                        mLinearLayoutManager.scrollToPosition(++selectPosition)
                    }
                }
            }

            override fun onDown() {
            }

            override fun onUp() {
            }
        })
        // Edit mode chains details, then roles, then farms; add mode starts at roles.
        if (isEditEmployeeInfo) {
            onStaffDetailsByUserId()
        } else {
            onGetEmployeeRole()
        }
    }

    /**
     * onRoleRequest is only reached from a successful details response, so mUserLevel and
     * mOwnedFarmList are set before roles are preselected and farms ticked; a failure shows a
     * toast and stops the chain.
     */
    private fun onStaffDetailsByUserId() {
        EnterpriseSideRequestUtils.onStaffDetailsByUserId(mActivity, mUserId, object : MyObserver<StaffDetails?>(mActivity) {
            override fun onSuccess(employeeInfo: StaffDetails?) {
                employeeInfo?.run {
                    mUserLevel = level
                    mEditEmployeesName.setText(name)
                    mEditEmployeesMobile.setText(mobile)
                    // hasAllData of 1 means the employee is bound to all farms.
                    isSelectAll = 1 == hasAllData
                    mAddEmployeesInfo.userId = id
                    mAddEmployeesInfo.name = name
                    mAddEmployeesInfo.mobile = mobile
                    // Seeding roleId with the level lets the role check in onConfirmData pass even
                    // before any role is tapped.
                    mAddEmployeesInfo.roleId = level
                    mAddEmployeesInfo.isAll = hasAllData
                    // A null farm list leaves mOwnedFarmList empty, so no farm rows get ticked.
                    farmList?.run {
                        mOwnedFarmList.addAll(this)
                    }
                    onGetEmployeeRole()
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
     * Starts the farm request before building the role grid, so the two responses can arrive in
     * either order.
     */
    private fun onGetEmployeeRole() {
        EnterpriseSideRequestUtils.onGetEmployeeRole(mActivity, mParentId, object : MyObserver<EmployeeRoleInfo?>(mActivity) {
            override fun onSuccess(employeeRoleInfo: EmployeeRoleInfo?) {
                employeeRoleInfo?.run {
                    onGetStaffBelongsFarmList()
                    // The select-all row is only offered when the role response has hasAll equal
                    // to 1.
                    clSelectAllFarmLayout.visibility = if (1 == hasAll) View.VISIBLE else View.GONE
                    // Refreshes the icon for an isSelectAll value the details response may have
                    // set.
                    onSelectAllFarm()
                    val mTotalList = java.util.ArrayList<EventTypeList>()
                    for (mDataItem in belowList) {
                        // With mUserLevel 3 and roles 2 and 3, only the second is marked selected
                        // and roleId becomes 3; in add mode no role is marked unless one has id 0.
                        if (mUserLevel == mDataItem.roleDbLevelId) {
                            mTotalList.add(
                                EventTypeList(
                                    mDataItem.roleDbLevelId,
                                    mDataItem.roleDesc, true
                                )
                            )
                            mAddEmployeesInfo.roleId = mDataItem.roleDbLevelId
                        } else {
                            mTotalList.add(
                                EventTypeList(
                                    mDataItem.roleDbLevelId,
                                    mDataItem.roleDesc, false
                                )
                            )
                        }
                    }
                    mEventTypeListAdapter.setNewData(mTotalList)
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
     * 获取 归属的牧场 列表
     */
    private fun onGetStaffBelongsFarmList() {
        // Cleared before the request is sent, so repeated calls do not stack duplicate rows.
        if (mBelongsFarmList.isNotEmpty()) {
            mBelongsFarmList.clear()
        }
        EnterpriseSideRequestUtils.onStaffBelongsFarmList(mActivity, mParentId, object : MyObserver<List<BelongsFarmList>?>(mActivity) {
            override fun onSuccess(list: List<BelongsFarmList>?) {
                // Copies only id and name into fresh objects.
                val mTotalList = java.util.ArrayList<BelongsFarmList>()
                list?.forEach {
                    mTotalList.add(BelongsFarmList(it.id, it.name))
                }
                onSortFarmListToViews(mTotalList)
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    private fun onSortFarmListToViews(mTotalList: ArrayList<BelongsFarmList>) {
        // An empty or null response leaves the adapter with whatever data it already had.
        if (mTotalList.isEmpty()) return
        // toSortedMap orders the sections by the natural String order of the letters, so groups
        // "B" and "A" come out as A, then B.
        var map = mTotalList.groupBy {
            it.firstLetter
        }.toSortedMap()
        val mNavigationList = java.util.ArrayList<String>()
        for ((key, mList) in map) {
            mNavigationList.add(key)
            // item type 1: letter header, item type 2: farm
            mBelongsFarmList.add(FarmBaseMultiQuickItem(1, BelongsFarmList("0", key)))
            // All items in a group share the same letter, and sortedBy is stable, so farms keep
            // their response order inside a section.
            for (mItem in mList.sortedBy { it.firstLetter }) {
                mBelongsFarmList.add(
                    FarmBaseMultiQuickItem(
                        2,
                        BelongsFarmList(mItem.id, mItem.name)
                    )
                )
            }
        }

        //标记员工已归属的牧场
        if (isEditEmployeeInfo) {
            // Ticks every row whose id equals one of the owned farm ids; the cost is the product
            // of the two list sizes.
            mBelongsFarmList.forEach {
                mOwnedFarmList?.forEach { mFarmList ->
                    if (it.mFrmItem.id == mFarmList.id) {
                        it.mFrmItem.isSelect = true
                    }
                }
            }
            mBelongsFarmAdapter.setNewData(mBelongsFarmList)
            // Prefills farmIds from the ticked rows only when the employee is not bound to all
            // farms.
            if (!isSelectAll) {
                mAddEmployeesInfo.farmIds = mBelongsFarmAdapter.getSelectFarmIds()
            }
        } else {
            mBelongsFarmAdapter.setNewData(mBelongsFarmList)
        }
    }


    private fun onSelectAllFarm() {
        // Shows the selected or unselected circle icon to match isSelectAll.
        ZhoDrawableUtils.setLeftDrawable(mActivity, tvSelectAllFarm, 6, if (isSelectAll) ResourceUtils.getDrawable(R.drawable.icon_circle_select) else ResourceUtils.getDrawable(R.drawable.icon_circle_not_select))
        if (isSelectAll) mBelongsFarmAdapter.onSetFarmStatus(false)
    }

    /**
     * Any non-empty selection turns select-all off, so the two options are exclusive; clearing
     * every farm does not turn it back on.
     */
    override fun onBelongsFarmClick(position: Int, isSelect: Boolean, mSelectFarmIds: MutableList<String>) {
        if (mSelectFarmIds.isNotEmpty()) {
            isSelectAll = false
        }
        ZhoLogUtils.d("Belongs Farm  Position:$position ,isSelect:$isSelect , mCount:${mSelectFarmIds.size} , isSelectAll:$isSelectAll ")
        onSelectAllFarm()
    }

    /**
     * Checks run in order (name, phone or email, role, farms), and the first failure returns
     * without sending anything.
     */
    private fun onConfirmData() {
        val mEmployeesName = mEditEmployeesName.text.toString()
        val mEmployeesMobile = mEditEmployeesMobile.text.toString()
        if (TextUtils.isEmpty(mEmployeesName)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_edit_employee_name))
            return
        }
        if (!isCheckMobileOrEmail(mEmployeesMobile)) {
            return
        }
        // A roleId of 0 means no role has been chosen yet.
        if (mAddEmployeesInfo.roleId == 0) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_role))
            return
        }
        // The farm check is skipped when select-all is on.
        if (!isSelectAll) {
            if (TextUtils.isEmpty(mBelongsFarmAdapter.getSelectFarmIds())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_your_farm))
                return
            }
        }

        mAddEmployeesInfo.name = mEmployeesName
        mAddEmployeesInfo.mobile = mEmployeesMobile
        // farmIds is sent even when select-all is on, alongside isAll 1.
        mAddEmployeesInfo.farmIds = mBelongsFarmAdapter.getSelectFarmIds()
        mAddEmployeesInfo.isAll = if (isSelectAll) 1 else 0

        // isEditEmployeeInfo chooses between the add and edit requests; the screen finishes only
        // on success, so after a failure the user can retry.
        EnterpriseSideRequestUtils.onAddOrEditEmployee(mActivity, isEditEmployeeInfo, mAddEmployeesInfo, object : MyObserver<Any?>(mActivity) {
            override fun onSuccess(`object`: Any?) {
                if (isEditEmployeeInfo) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.update_success))
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.save_successful))
                }
                finish()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }
}
