/*
 * Binds each immune registration entry to a list row. The row holds five label rows and, below
 * them, one boxed block per immunity record, with a toggle that shows or hides those blocks. The
 * expand flag is stored on the item itself, so a toggle click flips it and rebinds that row
 * through notifyItemChanged, which runs convert again and rebuilds every child view. Only the
 * first label row shows its delete icon, and its click reports the bound position and label number
 * to the registered listener. getRegisterMarkIdList gathers the mark ids of all loaded entries.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.immune

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.immune.ImmuneRegistrationInfo

class ImmuneMultipleRegisterAdapter : BaseQuickAdapter<ImmuneRegistrationInfo , BaseViewHolder>
    (R.layout.management_immune_multiple_registration_item_view) {

    interface OnImmuneMultipleItemClickListener {
        fun onImmuneMultipleClick(position : Int , labelNumber : String ?)
    }

    /**
     * setOnImmuneMultipleItemClickListener must be called before any delete icon is clicked,
     * because reading this lateinit field while unset throws UninitializedPropertyAccessException.
     */
    private lateinit  var onImmuneMultipleItemClickListener : OnImmuneMultipleItemClickListener

    fun setOnImmuneMultipleItemClickListener(listener : OnImmuneMultipleItemClickListener) {
        onImmuneMultipleItemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: ImmuneRegistrationInfo) {
        // The position is captured at bind time and later used by the click lambdas below, so a
        // click reports the position the row had when it was last bound.
        val position = helper.absoluteAdapterPosition
        val labelInfoLayout = helper.getView<LinearLayout>(R.id.llLabelInfoContentLayout)
        // Row views are recycled and convert runs again on every rebind, so the containers are
        // cleared first; otherwise label and record views from earlier binds would pile up.
        labelInfoLayout.removeAllViews()
        val recordLayout = helper.getView<ConstraintLayout>(R.id.clRecordLayout)
        val immuneRecordLayout = helper.getView<LinearLayout>(R.id.llImmuneRecordLayout)
        immuneRecordLayout.removeAllViews()
        val expandStatusView = helper.getView<AppCompatTextView>(R.id.tvExpandStatus)

        //展示 label
        val labelList = ArrayList<MenuContentList>().apply {
            // Only this farm row is built with the show flag set to true, so it is the single row
            // whose delete icon becomes visible.
            add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName, true))
            // House and column names are joined with no separator; for example, "A1" and "3"
            // display as "A13".
            add(MenuContentList(StringUtils.getString(R.string.in_the_house_fence), "${item.houseName}${item.columnName}", false))
            add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id), item.labelNumber, false))
            add(MenuContentList(StringUtils.getString(R.string.e_tag_id), item.oldLabelNumber, false))
            add(MenuContentList(StringUtils.getString(R.string.original_tag_id), item.originalNumber, false))
        }

        labelList.forEach { menu ->
            val itemLayout = ViewUtils.layoutId2View(R.layout.common_menu_item_three_params)
            val tvLeftTitle = itemLayout.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = itemLayout.findViewById<AppCompatTextView>(R.id.tvRightContent)
            val ivDeleteItem = itemLayout.findViewById<AppCompatImageView>(R.id.ivDeleteItem)
            tvLeftTitle.text = menu.leftTitle
            // TextUtils.isEmpty treats null and "" alike, so a missing value shows as blank text.
            tvRightContent.text = if (TextUtils.isEmpty(menu.rightContent)) "" else menu.rightContent
            // INVISIBLE rather than GONE keeps the icon's space in rows that hide it.
            ivDeleteItem.visibility = if (menu.isShowStatus) View.VISIBLE else View.INVISIBLE
            labelInfoLayout.addView(itemLayout)
            ivDeleteItem.setOnClickListener {
                onImmuneMultipleItemClickListener.onImmuneMultipleClick(position,
                    item.labelNumber)
            }
        }

        // 展示 免疫记录
        val recordList = item.immunityHistoryItemDto334List
        // With no records there is nothing to expand, so the toggle is hidden along with the
        // record area.
        if (recordList.isEmpty()) {
            recordLayout.visibility = View.GONE
            expandStatusView.visibility = View.GONE
        } else {
            expandStatusView.visibility = View.VISIBLE
            recordLayout.visibility = if (item.isExpandView) View.VISIBLE else View.GONE
            // The toggle's text and arrow icon both follow the same flag as the record area's
            // visibility, so all three stay in step.
            expandStatusView.text = StringUtils.getString(if (item.isExpandView) R.string.pack_up else R.string.unfold)
        ZhoDrawableUtils.setRightDrawable(mContext, expandStatusView, 6, if (item.isExpandView) R.drawable.icon_breed_up_green else R.drawable.icon_breed_down_green)
            expandStatusView.setOnClickListener {
                // Only the model flag is flipped here; the visible change comes from the rebind,
                // which reapplies the visibility, text and icon from the new flag value.
                item.isExpandView = !item.isExpandView
                notifyItemChanged(position)
            }

            recordList.forEach { record ->
                val recordInfoView = LinearLayout(mContext)
                recordInfoView.removeAllViews()
                // Each record gets its own rounded block in the same background color as its inner
                // rows, so one record reads as a single card.
                recordInfoView.background = ZhoDrawableUtils.getShapeDrawable(6 , R.color.color_F4F5F9)
                recordInfoView.orientation = LinearLayout.VERTICAL
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                // The 8dp side margins and 6dp top and bottom margins keep neighboring record
                // blocks apart.
                layoutParams.setMargins(SizeUtils.dp2px(8f),
                    SizeUtils.dp2px(6f),
                    SizeUtils.dp2px(8f),
                    SizeUtils.dp2px(6f));
                recordInfoView.setPadding(SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(2f),
                    SizeUtils.dp2px(2f));
                recordInfoView.layoutParams = layoutParams
                ArrayList<MenuContentList>().apply {
                    add(MenuContentList(StringUtils.getString(R.string.the_immunization_date), record.immunityTime))
                    add(MenuContentList(StringUtils.getString(R.string.the_vaccine_name), record.immunityName))
                    add(MenuContentList(StringUtils.getString(R.string.medication_pattern), record.useWay))
                    add(MenuContentList(StringUtils.getString(R.string.dose_per_head), record.dose))
                    add(MenuContentList(StringUtils.getString(R.string.manufacturer), record.manufacturer))
                    add(MenuContentList(StringUtils.getString(R.string.manufacturer_lot_number), record.batchNum))
                    add(MenuContentList(StringUtils.getString(R.string.epidemic_prevention_officer), record.sceneOperator))
                }.forEach {
                    val recordItemLayout = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
                    val flMenuItemLayout = recordItemLayout.findViewById<FrameLayout>(R.id.flMenuItemLayout)
                    flMenuItemLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_F4F5F9))
                    recordItemLayout.findViewById<AppCompatTextView>(R.id.tvLeftTitle).text = it.leftTitle
                    // As with the label rows, empty or null record values display as blank text.
                    recordItemLayout.findViewById<AppCompatTextView>(R.id.tvRightContent).text = if (TextUtils.isEmpty(it.rightContent)) "" else it.rightContent
                    recordInfoView.addView(recordItemLayout)
                }
                immuneRecordLayout.addView(recordInfoView)
            }
        }
    }


    /**
     * The ids are returned in adapter order, duplicates are kept, and an empty adapter yields an
     * empty list.
     */
    fun getRegisterMarkIdList(): ArrayList<String> {
        val markIdList = ArrayList<String>()
        if (mData.isNotEmpty()) {
            mData.forEach { markIdList.add(it.markId) }
        }
        return markIdList
    }
}
