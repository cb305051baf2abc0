/*
 * Renders each oestrus-processing entry as a vertical stack of eight title/value rows, rebuilt on
 * every bind. Titles come from string resources and values come from the item. The container is
 * emptied first, so a recycled holder never keeps rows from the previous item. The row layout and
 * the rule that null values show as blank text are the same as in the two reminder-record adapters
 * of this package.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus

import android.text.TextUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.EstrusProcessingList

class EstrusProcessingAdapter : BaseQuickAdapter<EstrusProcessingList,
        BaseViewHolder>(R.layout.main_oestrus_estrus_processing_item) {
    override fun convert(helper: BaseViewHolder, item: EstrusProcessingList) {
        val llEstrusProcessingContentLayout =
            helper.getView<LinearLayout>(R.id.llEstrusProcessingContentLayout)
        llEstrusProcessingContentLayout.removeAllViews()
        val menuContentList: MutableList<MenuContentList> = ArrayList()
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.detection_time), item.detectionTime))
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.last_date_of_breeding), item.lastHybridizationTime))
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName))
        // House and column are joined without a separator, so "B2" and "07" display as "B207".
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.in_the_house_fence), "${item.houseName}${item.columnName}"))
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id), item.labelNumber))
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.e_tag_id), item.oldLabelNumber))
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.original_tag_id), item.originalNumber))
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.Process_time), item.dealTime))
        for (mItem in menuContentList) {
            val itemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = itemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = itemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = mItem.leftTitle
            // A null or empty value renders as an empty string, but its title row is still added,
            // so every item shows all eight rows.
            tvRightContent.text = if (TextUtils.isEmpty(mItem.rightContent)) "" else mItem.rightContent
            llEstrusProcessingContentLayout.addView(itemView)
        }
    }
}
