/*
 * Binds each weighing record to a list row by building seven label and value rows into a container
 * that is cleared on every bind. It also forwards taps on the row's detail button to a listener.
 * Missing weights and weighing dates are replaced by the there_is_no string, while the tag, farm
 * and house fields fall back to a blank cell.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight

import android.text.TextUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightManageList

class WeightManageAdapter : BaseQuickAdapter<WeightManageList, BaseViewHolder>(R.layout.management_weight_manage_list_item) {
    /**
     * Must be set before any detail button is tapped; it is lateinit and read only inside the
     * click handler.
     */
    private lateinit var onWeightManageItemClickListener: OnWeightManageItemClickListener

    fun setOnWeightManageItemClickListener(listener: OnWeightManageItemClickListener) {
        this.onWeightManageItemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: WeightManageList) {
        val llWeightInfoContentLayout = helper.getView<LinearLayout>(R.id.llWeightInfoContent)
        // Cleared because holders are recycled; otherwise rows from the previously bound item
        // would remain above this item's rows.
        llWeightInfoContentLayout.removeAllViews()
        val absoluteAdapterPosition = helper.absoluteAdapterPosition
        val contentList = mutableListOf<MenuContentList>()
        contentList.add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id), item.labelNumber))
        contentList.add(MenuContentList(StringUtils.getString(R.string.owned_farm), item.farmName))
        // Joined with no separator, e.g. house "H2" and column "05" give "H205".
        contentList.add(MenuContentList(StringUtils.getString(R.string.owning_house_column), item.houseName + item.columnName))
        // A weight has the kilogram string appended, e.g. "52.5" shows as "52.5" followed by that
        // unit text; a null or empty weight shows the there_is_no string with no unit.
        contentList.add(MenuContentList(StringUtils.getString(R.string.last_weight), if (TextUtils.isEmpty(item.lastWeightStr)) StringUtils.getString(R.string.there_is_no) else item.lastWeightStr + StringUtils.getString(R.string.kilogram)))
        contentList.add(MenuContentList(StringUtils.getString(R.string.day_weight), if (TextUtils.isEmpty(item.weightStr)) StringUtils.getString(R.string.there_is_no) else item.weightStr + StringUtils.getString(R.string.kilogram)))
        // Dates get the same placeholder but no unit.
        contentList.add(MenuContentList(StringUtils.getString(R.string.date_last_weighing), if (TextUtils.isEmpty(item.lastReportTime)) StringUtils.getString(R.string.there_is_no) else item.lastReportTime))
        contentList.add(MenuContentList(StringUtils.getString(R.string.weigh_in_date), if (TextUtils.isEmpty(item.reportTime)) StringUtils.getString(R.string.there_is_no) else item.reportTime))
        for (menuItem in contentList) {
            val menuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = menuItemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = menuItemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = menuItem.leftTitle
            // Only the tag, farm and house fields can reach the blank case here, because the other
            // four were already given the placeholder.
            tvRightContent.text = if(TextUtils.isEmpty(menuItem.rightContent)) "" else menuItem.rightContent
            llWeightInfoContentLayout.addView(menuItemView)
        }
        val tvViewDetail = helper.getView<ShapeTextView>(R.id.tvViewDetail)
        // The listener receives the bound item itself rather than a position, so the callback does
        // not depend on where the row sits when tapped.
        tvViewDetail.setOnClickListener {
            onWeightManageItemClickListener.onViewDetailClick(item)
        }
    }

    interface OnWeightManageItemClickListener {
        /**
         * Declared nullable, but this adapter only ever passes the non-null bound item.
         */
        fun onViewDetailClick(item: WeightManageList?)
    }
}
