/*
 * Draws a breadcrumb of staff levels. Every entry except the last shows "name >" in one colour,
 * the last shows the plain name in another, and a one-entry list is drawn plain in the first
 * colour. Tapping any entry reports its bind-time position, name and id to the listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnPreviousLevelClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffLevelList

/**
 * 员工层级管理
 */
class StaffLevelAdapter(private var linstener: OnPreviousLevelClickListener) :
        BaseQuickAdapter<StaffLevelList, BaseViewHolder>(R.layout.management_staff_level_item) {

    override fun convert(helper: BaseViewHolder, item: StaffLevelList) {
        val mPosition = helper.absoluteAdapterPosition
        // Example: with three levels, positions 0 and 1 get the arrow and the 00B306 colour, and
        // position 2 is drawn in 1A1A1A.
        if (mPosition == data.size - 1) {
            helper.setText(
                    R.id.tvRoleLevelName,
                    item.levelName
            ).setTextColor(
                    R.id.tvRoleLevelName, ColorUtils.getColor(R.color.color_1A1A1A)
            )
        } else {
            helper.setText(
                    R.id.tvRoleLevelName,
                    "${item.levelName} >"
            ).setTextColor(
                    R.id.tvRoleLevelName, ColorUtils.getColor(R.color.color_00B306)
            )
        }

        // With one entry, position 0 is also the last, so this overrides the dark styling chosen
        // above.
        if (data.size == 1) {
            helper.setText(
                    R.id.tvRoleLevelName,
                    item.levelName
            ).setTextColor(
                    R.id.tvRoleLevelName, ColorUtils.getColor(R.color.color_00B306)
            )
        }
        helper.getView<AppCompatTextView>(R.id.tvRoleLevelName).setOnClickListener {
            // mPosition is the value captured when this row was bound.
            linstener.onClickPreviousLevel(mPosition, item.levelName, item.levelId)
        }
    }

}
