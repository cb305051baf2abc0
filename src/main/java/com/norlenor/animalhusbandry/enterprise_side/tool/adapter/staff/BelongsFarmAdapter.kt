/*
 * Renders a mixed list of letter headers (type 1) and selectable farm rows (type 2), with
 * selection stored on each item's mFrmItem.isSelect. Tapping a farm row flips its flag, rebinds
 * that row and reports the position, new state and ids of all selected items to the listener
 * passed in. getPositionForSelection finds where a letter starts, getSelectFarmIds joins selected
 * ids with commas, and onSetFarmStatus sets every item at once. The data loops read mFrmItem on
 * every item regardless of its type.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnBelongsFarmClickListener
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.FarmBaseMultiQuickItem

/**
 * 所属牧场
 */
class BelongsFarmAdapter(
        date: ArrayList<FarmBaseMultiQuickItem>,
        private var listener: OnBelongsFarmClickListener
) :
        BaseMultiItemQuickAdapter<FarmBaseMultiQuickItem, BaseViewHolder>(date) {

    /**
     * Each item's reported type picks the layout, so types 1 and 2 must match what
     * FarmBaseMultiQuickItem returns.
     */
    init {
        // 1: 首字母索引项, 2: 牧场项
        addItemType(1, R.layout.management_staff_index_item)
        addItemType(2, R.layout.management_staff_farm_info_item)
    }

    override fun convert(helper: BaseViewHolder, item: FarmBaseMultiQuickItem) {
        when (helper.itemViewType) {
            1 -> {
                // 按首字母标记
                helper.setText(R.id.tvEmployeeIndex, item.mFrmItem.firstLetter)
            }
            2 -> {
                helper.setImageResource(
                        R.id.ivCheckStatus,
                        if (item.mFrmItem.isSelect) R.drawable.icon_circle_select else R.drawable.icon_circle_not_select
                ).setText(
                        R.id.tvFarmName,
                        item.mFrmItem.name
                )
                helper.getView<ConstraintLayout>(R.id.clFarmItemLayout).setOnClickListener {
                    item.mFrmItem.isSelect = !item.mFrmItem.isSelect
                    // The position is read at click time rather than at bind time, so it reflects
                    // the row's current place in the list.
                    helper.absoluteAdapterPosition.let { position ->
                        notifyItemChanged(position)
                        // The third argument is the list of selected ids, not a number.
                        listener.onBelongsFarmClick(position, item.mFrmItem.isSelect, getSelectCount())
                    }
                }
            }
        }
    }

    /**
     * 获取所有已选牧场数量
     */
    private fun getSelectCount(): MutableList<String> {
        val selectCount: MutableList<String> = mutableListOf()
        data.forEach {
            if (it.mFrmItem.isSelect) {
                selectCount.add(it.mFrmItem.id)
            }
        }
        return selectCount
    }

    /**
     * 根据首字母
     * 获取相应Icon的位置,并精确匹配列表项子项的位置
     */
    fun getPositionForSelection(letter: String): Int {
        // Returns the index of the first item whose firstLetter equals letter, or -1 when none
        // does; TextUtils.equals treats two nulls as equal.
        return data.indexOfFirst { TextUtils.equals(it.mFrmItem.firstLetter, letter) }
    }

    fun getSelectFarmIds(): String {
        var selectStr = ""
        val builderStr = StringBuffer()
        data.forEach {
            if (it.mFrmItem.isSelect) {
                builderStr.append("${it.mFrmItem.id},")
            }
        }
        // Same trailing-comma trim as descriptions: ids "3" and "7" become "3,7,", then "3,7".
        if (builderStr.length > 1) {
            selectStr = builderStr.substring(0, builderStr.length - 1)
        }
        return selectStr
    }

    /**
     * 全选/全不选
     */
    fun onSetFarmStatus(isAll: Boolean) {
        // Sets every item in data to the same state, including items bound as headers.
        for (mFrmItem in data) {
            mFrmItem.mFrmItem.isSelect = isAll
        }
        // A full refresh is needed because any number of rows may have changed.
        notifyDataSetChanged()
    }
}
