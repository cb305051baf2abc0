/*
 * Binds each slaughter history record into a list row by rebuilding a column of label and value
 * rows from the record's fields. It shows the view-detail button only when the adapter is built
 * with isOutboundEntry true. Tapping that button passes the bound record to the listener, which
 * must be set through setOnSlaughterRecordAdapterItemListener before any tap.
 */
package com.norlenor.animalhusbandry.slaughter_side.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterHistoryList

class SlaughterRecordAdapter(private var isOutboundEntry: Boolean = false) : BaseQuickAdapter<SlaughterHistoryList, BaseViewHolder>(R.layout.slaughter_history_record_list_item) {
    /**
     * Declared lateinit, so a detail tap before the listener is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSlaughterRecordAdapterItemListener: OnSlaughterRecordAdapterItemListener
    fun setOnSlaughterRecordAdapterItemListener(onSlaughterRecordAdapterItemListener: OnSlaughterRecordAdapterItemListener) {
        this.onSlaughterRecordAdapterItemListener = onSlaughterRecordAdapterItemListener
    }

    override fun convert(holder: BaseViewHolder, item:SlaughterHistoryList) {
        val llSlaughterHistoryItemContent = holder.getView<LinearLayout>(R.id.llSlaughterHistoryItemContent)
        // Row views are recycled, so old label rows are cleared first; without this, every rebind
        // would add five more rows.
        llSlaughterHistoryItemContent.removeAllViews()
        val listMenu:MutableList<MenuContentList> =ArrayList()
        val itemPosition = holder.absoluteAdapterPosition
        listMenu.add(MenuContentList("耳标号", item.labelNumber))
        listMenu.add(MenuContentList("关联的牌号", item.number))
        listMenu.add(MenuContentList("所属屠宰场", item.farmName))
        // Breed and type share one row, joined by a full-width space.
        listMenu.add(MenuContentList("品种类别", "${item.breedName}　${item.typeName}"))
        listMenu.add(MenuContentList("屠宰时间", item.slaughteTime))
        for (mItem in listMenu) {
            val viewVaccineHistoryItem = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = viewVaccineHistoryItem.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = viewVaccineHistoryItem.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = mItem.leftTitle
            // TextUtils.isEmpty treats null and empty alike, so both show as blank text.
            tvRightContent.text = if (TextUtils.isEmpty(mItem.rightContent)) "" else mItem.rightContent
            llSlaughterHistoryItemContent.addView(viewVaccineHistoryItem)
        }
        // setGone hides the view when its flag is true, so the button is gone when isOutboundEntry
        // is false.
        holder.setGone(R.id.tvViewDetail,!isOutboundEntry)
        // The listener is set again on each bind, so it reports this row's current record.
        holder.getView<ShapeTextView>(R.id.tvViewDetail).setOnClickListener {
            onSlaughterRecordAdapterItemListener.onViewDetailClick(item)
        }
    }
    interface OnSlaughterRecordAdapterItemListener {
        fun onViewDetailClick(slaughterHistoryList: SlaughterHistoryList)
    }
}
