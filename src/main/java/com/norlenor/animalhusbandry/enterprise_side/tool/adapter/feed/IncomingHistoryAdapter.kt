/*
 * Shows feed intake history entries. Each card is rebuilt on every bind as seven title and value
 * rows, built in a fixed order from the entry. The first row carries a delete icon that hands the
 * whole entry to a listener, and that listener must be set before any tap.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.feed

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.IncomingHistory

class IncomingHistoryAdapter : BaseQuickAdapter<IncomingHistory, BaseViewHolder>(R.layout.feed_incoming_history_item) {

    /**
     * Set through setOnDeleteItemListener, and that must happen before a delete icon is tapped, or
     * reading this lateinit property throws.
     */
    private lateinit var onDeleteItemListener: OnDeleteItemListener

    interface OnDeleteItemListener {
        /**
         * Receives the bound entry itself rather than a position, so the caller finds which item
         * to remove.
         */
        fun onDeleteItem(item: IncomingHistory)
    }

    fun setOnDeleteItemListener(listener: OnDeleteItemListener) {
        this.onDeleteItemListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: IncomingHistory) {
        val llIncomingHistoryContent = helper.getView<LinearLayout>(R.id.llIncomingHistoryContent)
        // Clears the rows left from a previous bind of this recycled holder, so the rows are not
        // added twice.
        llIncomingHistoryContent.removeAllViews()
        val menuList = ArrayList<MenuContentList>()
        val position = helper.absoluteAdapterPosition
        // Only the registration time row passes true, so only the first of the seven rows shows a
        // delete icon.
        menuList.add(MenuContentList(StringUtils.getString(R.string.registration_time), item.registrationTime, true))
        menuList.add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName, false))
        // A feedType of 1 shows the fodder label, and any other value, including 2, shows the
        // grass fodder label.
        menuList.add(MenuContentList(StringUtils.getString(R.string.the_type), StringUtils.getString(if (item.feedType == 1) R.string.fodder else R.string.grass_fodder), false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.lot), item.batchNum, false))
        // The unit price text is followed by a localized per-kilogram suffix, and the weight below
        // gets a literal "/kg".
        menuList.add(MenuContentList(StringUtils.getString(R.string.unit_price), item.unitPrice + StringUtils.getString(R.string.unit_price_per_kilogram), false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.the_weight), item.weight + "/kg", false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.brand),item.brand,false))
        menuList.forEach {
            val menuItemView: View = ViewUtils.layoutId2View(R.layout.common_menu_item_three_params)
            val tvLeftTitle = menuItemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = menuItemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            val ivDeleteItem = menuItemView.findViewById<AppCompatImageView>(R.id.ivDeleteItem)
            tvLeftTitle.text = it.leftTitle
            tvRightContent.text = if (TextUtils.isEmpty(it.rightContent)) "" else it.rightContent
            llIncomingHistoryContent.addView(menuItemView)
            // INVISIBLE keeps the icon's space, so all rows keep the same layout whether or not
            // their delete icon shows.
            ivDeleteItem.visibility = if (it.isShowStatus) View.VISIBLE else View.INVISIBLE
            ivDeleteItem.setOnClickListener {
                this.onDeleteItemListener.onDeleteItem(item)
            }
        }
    }

}
