/*
 * Renders each detection-reminder record into a fixed stack of title/value rows with hard-coded
 * Chinese titles. It uses the same item layout as the AI reminder adapter but hides the mark
 * container. Before any rows are inflated, the numeric dealStatus is mapped to readable result
 * text, so the row count is the same for every item. The container is emptied on each bind before
 * the rows are added again.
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
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.JZOestrusReminderList

class JZOestrusReminderRecordAdapter : BaseQuickAdapter<JZOestrusReminderList,
        BaseViewHolder>(R.layout.main_oestrus_reminder_record_item) {
    override fun convert(helper: BaseViewHolder, item: JZOestrusReminderList) {
        val llOestrusReminderRecordContent =
            helper.getView<LinearLayout>(R.id.llOestrusReminderRecordContent)
        val llOestrusMarkContent = helper.getView<LinearLayout>(R.id.llOestrusMarkContent)
        llOestrusReminderRecordContent.removeAllViews()
        // Visibility is set on every bind, because a recycled holder keeps whatever visibility it
        // had before.
        llOestrusMarkContent.visibility = View.GONE
        val menuContentList: MutableList<MenuContentList> = ArrayList()
        menuContentList.add(
            MenuContentList(
                "检测时间", item.time
            )
        )
        menuContentList.add(
            MenuContentList(
                "最近配种日期", item.lastBreedingTime
            )
        )
        menuContentList.add(
            MenuContentList(
                "养殖场", item.farmName
            )
        )
        menuContentList.add(
            MenuContentList(
                "所在栋舍栏", "${item.houseName}${item.columnName}"
            )
        )
        menuContentList.add(
            MenuContentList(
                "生物芯片耳标号", item.labelNumber
            )
        )
        menuContentList.add(
            MenuContentList(
                "电子耳标号", item.oldLabelNumber
            )
        )
        menuContentList.add(
            MenuContentList(
                "原场耳标号", item.originalNumber
            )
        )
        // Status codes map to result text: 0 is unprocessed, 1 is bred and 2 is ignored. For
        // example, dealStatus 1 adds the row 处理结果 / 已配种.
        when (item.dealStatus) {
            0 -> {
                menuContentList.add(
                    MenuContentList(
                        "处理结果", "未处理"
                    )
                )
            }

            1 -> {
                menuContentList.add(
                    MenuContentList(
                        "处理结果", "已配种"
                    )
                )
            }

            2 -> {
                menuContentList.add(
                    MenuContentList(
                        "处理结果", "已忽略"
                    )
                )
            }
        }
        // Any other code, such as 3 or -1, matches no branch of the when and gets a blank result
        // row here. Each item therefore gets exactly one result row, which keeps the total at nine
        // rows.
        if (item.dealStatus != 0 && item.dealStatus != 1 && item.dealStatus != 2) {
            menuContentList.add(
                MenuContentList(
                    "处理结果", ""
                )
            )
        }
        menuContentList.add(
            MenuContentList(
                "处理时间", item.dealTime
            )
        )
        // Each pair becomes one inflated row, appended in list order, and null or empty values are
        // shown blank.
        for (mItem in menuContentList) {
            val itemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = itemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = itemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = mItem.leftTitle
            tvRightContent.text = if (TextUtils.isEmpty(mItem.rightContent)) "" else mItem.rightContent
            llOestrusReminderRecordContent.addView(itemView)
        }
    }
}
