/*
 * Binds each oestrus reminder record into a list row by building a title/value block on every
 * bind. convert first empties both containers, because BaseQuickAdapter recycles holders and child
 * views left from an earlier item would otherwise pile up. It then builds four title/value pairs
 * from the item and inflates one row per pair into the record container, so every item shows the
 * same four rows.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusReminderList

class AIOestrusReminderRecordAdapter : BaseQuickAdapter<OestrusReminderList,
        BaseViewHolder>(R.layout.main_oestrus_reminder_record_item) {
    override fun convert(helper: BaseViewHolder, item: OestrusReminderList) {
        val llOestrusReminderRecordContent =
            helper.getView<LinearLayout>(R.id.llOestrusReminderRecordContent)
        val llOestrusMarkContent = helper.getView<LinearLayout>(R.id.llOestrusMarkContent)
        llOestrusMarkContent.visibility = View.VISIBLE
        // Emptying both containers before adding keeps the record block at exactly four rows per
        // bind, whatever the recycled holder showed before.
        llOestrusReminderRecordContent.removeAllViews()
        llOestrusMarkContent.removeAllViews()
        val menuContentList: MutableList<MenuContentList> = ArrayList()
        menuContentList.add(
            MenuContentList(
                "预警时间", item.detectionTime
            )
        )
        menuContentList.add(
            MenuContentList(
                "养殖场", item.farmName
            )
        )
        menuContentList.add(
            MenuContentList(
                "所在栋舍栏", item.houseName
            )
        )
        menuContentList.add(
            MenuContentList(
                "处理时间", item.dealTime
            )
        )
        for (mItem in menuContentList) {
            val itemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = itemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = itemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = mItem.leftTitle
            // TextUtils.isEmpty treats null as empty, so a missing field shows as blank text and
            // the title row is still added.
            tvRightContent.text = if (TextUtils.isEmpty(mItem.rightContent)) "" else mItem.rightContent
            llOestrusReminderRecordContent.addView(itemView)
        }
    }
}
