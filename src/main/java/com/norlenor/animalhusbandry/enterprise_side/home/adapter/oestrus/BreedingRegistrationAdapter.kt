/*
 * Shows breeding-registration entries, one per animal, each with a fixed info block, a collapsible
 * section and an optional list of recent breeding history. Expansion state lives on the data item
 * as isExpandView, so it survives view recycling. A click flips that flag and asks the adapter to
 * rebind the row, and convert then derives the toggle text, arrow icon and section visibility from
 * it. Both dynamic containers are emptied on every bind before new child views are inflated.
 * getLabelMarks and getAnimalLabels walk the whole current data list to collect identifiers for
 * callers.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.BreedingRegisterList

class BreedingRegistrationAdapter : BaseQuickAdapter<BreedingRegisterList,
        BaseViewHolder>(R.layout.main_oestrus_breeding_registration_item) {

    /**
     * Set through the setter below. The interface it holds declares a deletion callback taking a
     * position and a size.
     */
    private var onOestrusRegistrationRecordsListener: OnOestrusRegistrationRecordsListener? = null

    fun setOnOestrusRegistrationRecordsListener(listener: OnOestrusRegistrationRecordsListener) {
        this.onOestrusRegistrationRecordsListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: BreedingRegisterList) {
        // The position is read once at bind time. The expand click handler below captures it and
        // passes it to notifyItemChanged to rebind this row.
        val index = helper.absoluteAdapterPosition
        helper.setText(R.id.tvBioChipEarLabel, item.labelNumber)
        val tvExpandStatus = helper.getView<AppCompatTextView>(R.id.tvExpandStatus)
        val llBreedRegistrationLayout = helper.getView<LinearLayout>(R.id.llBreedRegistrationLayout)
        val llBreedingContentItemLayout =
            helper.getView<LinearLayout>(R.id.llBreedingContentItemLayout)
        llBreedingContentItemLayout.removeAllViews()
        val clRegistrationRecordLayout =
            helper.getView<ConstraintLayout>(R.id.clRegistrationRecordLayout)
        val llRegistrationRecordsLayout =
            helper.getView<LinearLayout>(R.id.llRegistrationRecordsLayout)
        llRegistrationRecordsLayout.removeAllViews()
        val menuContentList: MutableList<MenuContentList> = ArrayList()
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName))
        // House and column names are joined with no separator, so "A1" and "03" display as "A103".
        menuContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.in_the_house_fence),
                "${item.houseName}${item.columnName}"
            )
        )
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.e_tag_id), item.oldLabelNumber))
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.original_tag_id), item.originalNumber))
        for (information in menuContentList) {
            val itemView =
                ViewUtils.layoutId2View(R.layout.common_menu_item_three_params)
            val tvLeftTitle = itemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = itemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = information.leftTitle
            tvRightContent.text =
                if (TextUtils.isEmpty(information.rightContent)) "" else information.rightContent
            llBreedingContentItemLayout.addView(itemView)
        }
        // The handler flips the flag on the model and rebinds instead of changing views directly.
        // This keeps the toggle text, arrow and visibility in line with what convert draws on the
        // next bind.
        tvExpandStatus.setOnClickListener {
            item.isExpandView = !item.isExpandView
            notifyItemChanged(index)
        }
        tvExpandStatus.text =
            if (item.isExpandView) StringUtils.getString(R.string.pack_up) else StringUtils.getString(R.string.unfold)
        llBreedRegistrationLayout.visibility =
            if (item.isExpandView) View.VISIBLE else View.GONE
        ZhoDrawableUtils.setRightDrawable(
            mContext, tvExpandStatus, 6,
            if (item.isExpandView) R.drawable.icon_breed_up_green else R.drawable.icon_breed_down_green
        )
        val historyRecords = item.historyBreedingRecentRecordOutput
        // A null history list leaves the record section's visibility as it was. An empty list
        // hides the section. A non-empty list shows it with one inflated row per record, in list
        // order.
        if (historyRecords != null) {
            if (historyRecords.isEmpty()) {
                clRegistrationRecordLayout.visibility = View.GONE
            } else {
                clRegistrationRecordLayout.visibility = View.VISIBLE
                for (historyRecord in historyRecords) {
                    val itemView =
                        ViewUtils.layoutId2View(R.layout.common_menu_breed_registration_records_item)
                    // Each row gets fresh layout params with 6dp top and bottom margins, so two
                    // adjacent history rows end up 12dp apart.
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.topMargin = SizeUtils.dp2px(6f)
                    layoutParams.bottomMargin = SizeUtils.dp2px(6f)
                    itemView.layoutParams = layoutParams
                    val tvBreedingDate = itemView.findViewById<AppCompatTextView>(R.id.tvBreedingDate)
                    val tvBreedingMethod =
                        itemView.findViewById<AppCompatTextView>(R.id.tvBreedingMethod)
                    val tvLeftFrozenSemenNumber = itemView
                        .findViewById<AppCompatTextView>(R.id.tvLeftFrozenSemenNumber)
                    val tvFrozenSemenNumber = itemView
                        .findViewById<AppCompatTextView>(R.id.tvFrozenSemenNumber)
                    val tvAnimalBreeder = itemView.findViewById<AppCompatTextView>(R.id.tvAnimalBreeder)

                    // 配种日期
                    tvBreedingDate.text = historyRecord.breedingTime

                    // 1 人工授精、其他 自然交配
                    tvBreedingMethod.text = if (1 == historyRecord.way) {
                        StringUtils.getString(R.string.artificial_insemination)
                    } else {
                        StringUtils.getString(R.string.natural_mating)
                    }

                    // 1 冻精编号、其他 所在轭羊栏
                    tvLeftFrozenSemenNumber.text = if (1 == historyRecord.way) {
                        StringUtils.getString(R.string.the_frozen_semen_number)
                    } else {
                        StringUtils.getString(R.string.oxer)
                    }
                    // The value follows the same way check as its caption. When way is 1 it shows
                    // frozenSemenNumber, and any other way shows matingLabelNumber.
                    tvFrozenSemenNumber.text = if (1 == historyRecord.way) {
                        historyRecord.frozenSemenNumber
                    } else {
                        historyRecord.matingLabelNumber
                    }

                    // 操作人
                    tvAnimalBreeder.text = historyRecord.sceneOperator
                    // Rows are appended in the order the history list gives them, into the
                    // container that was emptied at the top of convert.
                    llRegistrationRecordsLayout.addView(itemView)
                }
            }
        }
    }

    /**
     * Returns one markId per item in the adapter's current data, in list order, with null entries
     * kept. Index i therefore refers to the same item as index i of getAnimalLabels.
     */
    fun getLabelMarks(): ArrayList<String?> {
        val markIds = ArrayList<String?>()
        for (item in mData) {
            markIds.add(item.markId)
        }
        return markIds
    }

    /**
     * Walks the data the same way as getLabelMarks but collects each item's id, so for the same
     * data both lists have equal length.
     */
    fun getAnimalLabels(): ArrayList<String?> {
        val strings = ArrayList<String?>()
        for (item in mData) {
            strings.add(item.id)
        }
        return strings
    }

    /**
     * Callback contract for deleting a record, carrying a position and a size.
     */
    interface OnOestrusRegistrationRecordsListener {
        fun onDeleteRecordItem(position: Int, size: Int)
    }
}
