/*
 * Shows employees grouped by level, with a horizontal row of level entries above the list that
 * narrows it to the staff under one user id. onResume, each click on a level entry, each
 * drill-down and each delete call onGetStaffList with mUserId. That call groups the response by
 * levelName, sorts each group newest first and hides the search box when the list ends up empty.
 * Typing more than two characters searches by name into a popup, and picking a result rebuilds the
 * level row from that employee's parentList. mUserId and mLevelNameList are shared by all these
 * paths, and each reset to the top clears both and hides the level row and its divider.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.staff

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.shape.view.ShapeEditText
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener
import com.norlenor.animalhusbandry.common.dialog.DialogUtils
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff.StaffCompanyAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff.StaffLevelAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnCompanyItemClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnPreviousLevelClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffLevelList
import com.norlenor.animalhusbandry.enterprise_side.tool.popup.QueryStaffPopupWindow
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 * Implements both click listeners so the level row and the company list report their clicks back
 * here.
 */
class StaffManagementActivity : BaseActivity(), OnPreviousLevelClickListener, OnCompanyItemClickListener {
    private val tvScreenKey: ShapeEditText by lazy { findViewById(R.id.tvScreenKey) }
    private val mLevelListRecycler: RecyclerView by lazy { findViewById(R.id.mLevelListRecycler) }
    private val mLevelDivideLine: View by lazy { findViewById(R.id.mLevelDivideLine) }
    private val mStaffCompanyRecycler: RecyclerView by lazy { findViewById(R.id.mStaffCompanyRecycler) }

    /**
     * Built with this activity, so its clicks arrive in onClickPreviousLevel.
     */
    private val mStaffLevelAdapter: StaffLevelAdapter = StaffLevelAdapter(this)
    /**
     * Entries for the level row; when filled through the paths below, index 0 is the "all" entry
     * with id "0". It is a var because onClickPreviousLevel replaces it with a truncated copy.
     */
    private var mLevelNameList: ArrayList<StaffLevelList> = ArrayList()
    private val mStaffCompanyAdapter: StaffCompanyAdapter = StaffCompanyAdapter(this)
    /**
     * Id passed to the employee-list request; an empty string is the top-level view, and every
     * reset sets it back to "".
     */
    private var mUserId: String = ""

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_staff_management
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.account_management_title), StringUtils.getString(R.string.new_account))
        mLevelListRecycler.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mLevelListRecycler.adapter = mStaffLevelAdapter
        mStaffCompanyRecycler.layoutManager = LinearLayoutManager(mActivity)
        mStaffCompanyRecycler.adapter = mStaffCompanyAdapter
        //设置默认暂无数据页面
        EmptyViewUtils.bindEmptyView(mActivity, mStaffCompanyAdapter)
        tvScreenKey.addTextChangedListener(object : OnAfterTextChangedListener() {
            override fun afterTextChanged(s: Editable?) {
                // Queries only above two characters, so "ab" sends nothing and "abc" sends a
                // request; each later keystroke sends another. Shortening the text does not
                // restore the full list.
                if (s != null && s.length > 2) {
                    onQueryStaffByName(s.toString())
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so changes made in AddEmployeesActivity show on return; the
        // current mUserId keeps the user at the level they were viewing.
        onGetStaffList()
    }

    override fun onRightTitleClickListener() {
        val intent = Intent(mActivity, AddEmployeesActivity::class.java)
        // false with empty id and parentId, unlike onEditStaff, which passes true and the
        // employee's ids.
        intent.putExtra("type", false)
        intent.putExtra("id", "")
        intent.putExtra("parentId", "")
        ActivityUtils.startActivity(intent)
    }

    fun onQueryStaffByName(keyWord: String) {
        EnterpriseSideRequestUtils.onSearchEmployeeByName(mActivity, keyWord, object : MyObserver<List<StaffInfoList>>(mActivity) {
            override fun onSuccess(data: List<StaffInfoList>?) {
                // A null result shows no popup; an empty list is still handed to the popup.
                if (data != null) {
                    QueryStaffPopupWindow.getInstance(mActivity).showAsDropDown(tvScreenKey, keyWord, data, object : QueryStaffPopupWindow.OnStaffItemClickListener {
                        override fun onStaffItemClick(item: StaffInfoList) {
                            //显示职务层级列表
                            mLevelListRecycler.visibility = View.VISIBLE
                            mLevelDivideLine.visibility = View.VISIBLE
                            // If parentList is null, the level row is made visible but keeps
                            // whatever entries it already had.
                            item.parentList?.let {
                                if (mLevelNameList.isNotEmpty()) {
                                    mLevelNameList.clear()
                                }
                                // The "all" entry goes first so that a click at position 0 takes
                                // the reset branch of onClickPreviousLevel.
                                mLevelNameList.add(StaffLevelList(StringUtils.getString(R.string.all), "0"))
                                if (it.isNotEmpty()) {
                                    for (item in it) {
                                        mLevelNameList.add(StaffLevelList(item.name, item.id))
                                    }
                                }
                                mStaffLevelAdapter.setNewData(mLevelNameList)
                            }
                            //显示员工列表
                            val staffList = ArrayList<StaffInfoList>()
                            val staffInfo = StaffInfoList()
                            staffInfo.levelName = item.levelName
                            val parentList = ArrayList<StaffInfoList>()
                            val tmp = StaffInfoList()
                            tmp.name = item.name
                            tmp.mobile = item.mobile
                            tmp.id = item.id
                            parentList.add(tmp)
                            staffInfo.parentList = parentList
                            staffList.add(staffInfo)
                            mStaffCompanyAdapter.setNewData(staffList)
                        }
                    })
                }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                // On failure only the error text is shown; the list and the level row stay as they
                // were.
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    private fun onGetStaffList() {
        EnterpriseSideRequestUtils.onGetEmployeeList(mActivity, mUserId, object : MyObserver<List<StaffInfoList>>(mActivity) {
            override fun onSuccess(data: List<StaffInfoList>?) {
                // A null result leaves the adapter's current rows in place.
                if (data != null) { //按职务层级名称分组,每组内按创建时间降序排列
                    val newList = ArrayList<StaffInfoList>()
                    // mutableMapOf keeps insertion order, so groups appear in the order each
                    // levelName first occurs. For example, levels A, B, A give group A with 2
                    // items, then B with 1.
                    val map = mutableMapOf<String, MutableList<StaffInfoList>>()
                    data.forEach {
                        val levelName = it.levelName
                        // Fetches the group's list, creating and storing an empty one the first
                        // time a levelName is seen.
                        val list = map[levelName] ?: mutableListOf<StaffInfoList>().also { map[levelName] = it }
                        list.add(it)
                    }
                    map.forEach {
                        ZhoLogUtils.d("sort level:${it.key}  size:${it.value.size}")
                        val staffInfo = StaffInfoList()
                        staffInfo.levelName = it.key
                        // Newest createTime comes first within each group; entries with equal
                        // times keep their response order.
                        staffInfo.parentList = it.value.sortedByDescending { level ->
                            level.createTime
                        }
                        newList.add(staffInfo)
                    }
                    mStaffCompanyAdapter.setNewData(newList)
                }
                // Runs even when data is null, so visibility follows whatever the adapter still
                // holds.
                val isEmpty = mStaffCompanyAdapter.data.isEmpty()
                tvScreenKey.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    override fun onClickPreviousLevel(position: Int, itemName: String, itemId: String) {
        ZhoLogUtils.d("level click position:$position,name:$itemName,id:$itemId")
        // Position 0 is the "all" entry: it clears the filter and the level row, then reloads the
        // top level.
        if (position == 0) {
            mUserId = ""
            mLevelNameList.clear()
            mLevelListRecycler.visibility = View.GONE
            mLevelDivideLine.visibility = View.GONE
            onGetStaffList()
        } else {
            mUserId = itemId
            // Keeps entries up to and including the clicked one. For example, [all, A, B, C]
            // clicked at position 2 leaves [all, A, B] and loads B's staff, since mUserId is now
            // B's id.
            mLevelNameList = mLevelNameList.take(position + 1) as ArrayList<StaffLevelList>
            mStaffLevelAdapter.setNewData(mLevelNameList)
            onGetStaffList()
        }
    }

    override fun onClickNextLevel(parentPosition: Int, parentName: String, parentId: String, childPosition: Int, childName: String, childUserId: String) {
        ZhoLogUtils.d("parentName:$parentName ,parentId:$parentId,childName:$childName,childUserId:$childUserId")
        // Drilling down from a company row shows the level row even if it was hidden at the top
        // level.
        mLevelListRecycler.visibility = View.VISIBLE
        mLevelDivideLine.visibility = View.VISIBLE
        mUserId = childUserId
        val allObj = StaffLevelList(StringUtils.getString(R.string.all), "0")
        // Adds "all" only when no equal entry exists yet, so the first drill-down starts the row
        // with it; whether an entry counts as equal depends on StaffLevelList's equals.
        if (!mLevelNameList.contains(allObj)) {
            mLevelNameList.add(allObj)
        }
        // Each drill-down appends one entry, so the row grows by one per level entered.
        mLevelNameList.add(StaffLevelList(childName, childUserId))
        mStaffLevelAdapter.setNewData(mLevelNameList)
        onGetStaffList()
    }

    override fun onEditStaff(userId: String, parentId: String) {
        val intent = Intent(mActivity, AddEmployeesActivity::class.java)
        // true marks edit mode, with the employee id and parent id passed alongside.
        intent.putExtra("type", true)
        intent.putExtra("id", userId)
        intent.putExtra("parentId", parentId)
        ActivityUtils.startActivity(intent)
    }

    /**
     * isAdmin picks the dialog that adds the administrator warning text. Both dialogs confirm into
     * the private single-argument onDeleteStaff, and cancelling does nothing.
     */
    override fun onDeleteStaff(parentPosition: Int, childPosition: Int, isAdmin: Boolean, userId: String) {
        if (isAdmin) {
            DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, StringUtils.getString(R.string.delete_this_employee), StringUtils.getString(R.string.deleting_administrator_content),
                object : OnCenteringPromptClickListener {
                    override fun onPositiveClick(dialog: Dialog?) {
                        onDeleteStaff(userId)
                    }

                    override fun onNegativeClick(dialog: Dialog?) {
                    }
                })
        } else {
            DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, StringUtils.getString(R.string.delete_this_employee), object : OnCenteringPromptClickListener {
                override fun onPositiveClick(dialog: Dialog?) {
                    onDeleteStaff(userId)
                }

                override fun onNegativeClick(dialog: Dialog?) {
                }
            })
        }
    }

    /**
     * Overloaded by parameter count: the four-argument version is the listener callback, and this
     * one sends the delete request.
     */
    private fun onDeleteStaff(userId: String) {
        EnterpriseSideRequestUtils.onDeleteEmployee(mActivity, userId, object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.successfully_deleted))
                // After a delete it performs the same reset as clicking the "all" entry, reloading
                // from the top level.
                mUserId = ""
                mLevelNameList.clear()
                mLevelListRecycler.visibility = View.GONE
                mLevelDivideLine.visibility = View.GONE
                onGetStaffList()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                // A failed delete only shows the error text; the current view and filter stay
                // unchanged.
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }
}
