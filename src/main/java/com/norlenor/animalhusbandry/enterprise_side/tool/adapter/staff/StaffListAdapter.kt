/*
 * Lists the staff of one level, showing name, mobile and an edit icon. Rows with a positive num
 * show "name(num)" plus a drop-down icon, and a tap opens the next level through onClickNextLevel;
 * other rows show the plain name and are not clickable. The edit icon calls onEditStaff with the
 * staff id and parentUserId. A long press returns whatever onDeleteStaff returns, so the listener
 * decides whether the press is consumed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnStaffItemClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList

/**
 * 员工列表
 */
class StaffListAdapter(
        data: List<StaffInfoList>,
        val listener: OnStaffItemClickListener
) :
        BaseQuickAdapter<StaffInfoList, BaseViewHolder>(R.layout.management_staff_info_item, data) {

    override fun convert(helper: BaseViewHolder, item: StaffInfoList) {
        // Captured at bind time and passed to both the next-level and delete callbacks.
        val position = helper.absoluteAdapterPosition
        val tvNameStaff = helper.getView<AppCompatTextView>(R.id.tvEmployeeName)
        val numBers = item.num
        // Example: num 3 gives "name(3)" with the icon; num 0 or below takes the plain branch.
        if (numBers > 0) {
            tvNameStaff.text = "${item.name}($numBers)"
            ZhoDrawableUtils.setRightDrawable(
                    mContext,
                    tvNameStaff,
                    6,
                    R.drawable.icon_management_drop_down
            )
            // 进入下一级
            tvNameStaff.setOnClickListener {
                // levelName goes in as parentName and the level number, as a string, as parentId.
                listener.onClickNextLevel(
                        position,
                        item.levelName,
                        item.level.toString(),
                        item.name,
                        item.id,
                )
            }
        } else {
            // Rows with no sub-staff clear the click listener and drop-down icon that a recycled
            // view may still hold from an earlier bind.
            tvNameStaff.text = item.name
            tvNameStaff.setOnClickListener(null)
            // Needed because setting a click listener, even a null one, marks the view clickable
            // again.
            tvNameStaff.isClickable = false
            val drawables = tvNameStaff.compoundDrawables
            // Index 2 is the right slot; the other three drawables are kept as they are.
            tvNameStaff.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
        }

        helper.setText(
                R.id.tvEmployeeMobile,
                item.mobile
        ).getView<AppCompatImageView>(
                R.id.ivEditEmployee
        ).setOnClickListener {
            // Bound on every row, whatever the num value.
            listener.onEditStaff(item.id, item.parentUserId)
        }

        helper.getView<ConstraintLayout>(R.id.clStaffItemLayout).setOnLongClickListener {
            // Returning false would let the long press go unconsumed.
            return@setOnLongClickListener listener.onDeleteStaff(position, item.isAdmin, item.id)
        }
    }
}
