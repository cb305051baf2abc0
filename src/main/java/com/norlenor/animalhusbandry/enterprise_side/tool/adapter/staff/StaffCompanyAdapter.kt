/*
 * Lists hierarchy levels, and each row holds its own nested RecyclerView driven by a
 * StaffListAdapter built from item.parentList. Callbacks from the nested list are forwarded to the
 * OnCompanyItemClickListener with the outer row's position added, so the receiver gets both the
 * level row and the staff row within it. A new layout manager and nested adapter are created on
 * every bind.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnCompanyItemClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnStaffItemClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList

/**
 * 员工列表视图组
 */
class StaffCompanyAdapter(val listener: OnCompanyItemClickListener) :
    BaseQuickAdapter<StaffInfoList, BaseViewHolder>(R.layout.management_staff_hierarchy_layout) {
    override fun convert(helper: BaseViewHolder, item: StaffInfoList) {
        // Captured at bind time and shared by every forwarded callback created in this bind.
        val parentPosition = helper.absoluteAdapterPosition
        helper.setText(
            R.id.tvLevelName,
            item.levelName
        )
        val mStaffListRecycler = helper.getView<RecyclerView>(R.id.mStaffListRecycler)
        mStaffListRecycler.layoutManager = LinearLayoutManager(mContext)
        // A null parentList sets the adapter to null, so a recycled row does not keep staff from
        // an earlier bind.
        mStaffListRecycler.adapter = item.parentList?.let {
            StaffListAdapter(
                it,
                object : OnStaffItemClickListener {
                    override fun onClickNextLevel(
                        position: Int,
                        parentName: String,
                        parentId: String,
                        userName: String,
                        userId: String
                    ) {
                        // The inner position moves from first to fourth argument, and the outer
                        // parentPosition comes first.
                        listener.onClickNextLevel(
                            parentPosition,
                            parentName,
                            parentId,
                            position,
                            userName,
                            userId
                        )
                    }

                    override fun onEditStaff(userId: String, parentId: String) {
                        listener.onEditStaff(userId, parentId)
                    }

                    override fun onDeleteStaff(
                        position: Int,
                        isAdmin: Boolean,
                        userId: String
                    ): Boolean {
                        // Always returns true, which StaffListAdapter hands back from its
                        // long-click listener, so a long press is always consumed.
                        listener.onDeleteStaff(parentPosition, position, isAdmin, userId)
                        return true
                    }
                }
            )
        }
    }

}
