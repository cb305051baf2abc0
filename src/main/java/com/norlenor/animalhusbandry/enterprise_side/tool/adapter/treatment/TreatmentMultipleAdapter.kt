/*
 * Binds each treatment registration to a list row made of two sections built in code: a fixed
 * block of identity fields (farm, house and column, tag numbers) and, when the item has treatment
 * history, a collapsible block with one card per history record. Both sections are cleared and
 * rebuilt on every bind. The expanded state is stored on the item itself, and a tap on the toggle
 * flips it and rebinds the row. Delete taps go out through the listener, and getRegisterMarkIdList
 * gathers the mark IDs of every item.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.treatment

import android.text.TextUtils
import android.view.View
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
import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentRegistrationInfo

class TreatmentMultipleAdapter : BaseQuickAdapter<TreatmentRegistrationInfo, BaseViewHolder>(R.layout.management_treatment_multiple_registration_item_view) {

    /**
     * Must be set through the setter before any delete icon is tapped; it is lateinit and read
     * only inside the click handler, so a missing listener shows up at tap time rather than at
     * bind time.
     */
    private lateinit var onMultipleItemClickListener: OnMultipleItemClickListener

    fun setOnMultipleItemClickListener(listener: OnMultipleItemClickListener){
        this.onMultipleItemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: TreatmentRegistrationInfo) {
        // Read once at bind time; the click lambdas below read the holder's position again when
        // tapped, so a row moved without a rebind still reports its current position.
        val absoluteAdapterPosition = helper.absoluteAdapterPosition
        val llLabelInfoContentLayout = helper.getView<LinearLayout>(R.id.llLabelInfoContentLayout)
        // Cleared first because row views are recycled; without it a rebind would append this
        // item's fields below those left by the previous item bound to the same holder.
        llLabelInfoContentLayout.removeAllViews()
        val clRecordLayout = helper.getView<ConstraintLayout>(R.id.clRecordLayout)
        val llTreatmentRecordLayout = helper.getView<LinearLayout>(R.id.llTreatmentRecordLayout)
        // Cleared for the same reason, since history cards are appended below and stale cards from
        // a recycled row must go first.
        llTreatmentRecordLayout.removeAllViews()
        val tvExpandStatus = helper.getView<AppCompatTextView>(R.id.tvExpandStatus)

        // Only the first row shows the delete icon
        val contentList = mutableListOf<MenuContentList>()
        contentList.add(MenuContentList(StringUtils.getString(R.string.farming),item.farmName,true))
        // House and column names are joined with no separator, e.g. house "H2" and column "05"
        // display as "H205".
        contentList.add(MenuContentList(StringUtils.getString(R.string.in_the_house_fence),item.houseName+item.columnName,false))
        contentList.add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id),item.labelNumber,false))
        contentList.add(MenuContentList(StringUtils.getString(R.string.e_tag_id),item.oldLabelNumber,false))
        contentList.add(MenuContentList(StringUtils.getString(R.string.original_tag_id),item.originalNumber,false))
        for (menuItem in contentList) {
            val menuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_three_params)
            val tvLeftTitle = menuItemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = menuItemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            val ivDeleteItem = menuItemView.findViewById<AppCompatImageView>(R.id.ivDeleteItem)
            tvLeftTitle.text = menuItem.leftTitle
            // TextUtils.isEmpty treats null as empty, so a null or empty value shows as a blank
            // cell.
            tvRightContent.text = if(TextUtils.isEmpty(menuItem.rightContent)) "" else menuItem.rightContent
            // INVISIBLE rather than GONE keeps the icon's space on the other rows, so their
            // content stays aligned with the first row.
            ivDeleteItem.visibility = if(menuItem.isShowStatus) View.VISIBLE else View.INVISIBLE
            llLabelInfoContentLayout.addView(menuItemView)
            ivDeleteItem.setOnClickListener {
                // Reports this item's biochip tag number, captured at bind time, together with the
                // row's position.
                onMultipleItemClickListener.onMultipleDeleteClick(helper.absoluteAdapterPosition,item.labelNumber)
            }
        }
        val dataList = item.preventionHistoryItemDto334List;
        // With no history, both the record area and the expand toggle are hidden, so there is
        // nothing to expand.
        if(dataList.isEmpty()){
            clRecordLayout.visibility = View.GONE
            tvExpandStatus.visibility = View.GONE
        }else{
            tvExpandStatus.visibility = View.VISIBLE
            // Record visibility, toggle label and arrow icon all follow the same isExpandView
            // flag, so they agree after every bind.
            clRecordLayout.visibility = if(item.isExpandView) View.VISIBLE else View.GONE
            tvExpandStatus.text = if(item.isExpandView) StringUtils.getString(R.string.pack_up) else StringUtils.getString(R.string.unfold)
            ZhoDrawableUtils.setRightDrawable(mContext,tvExpandStatus,6, if(item.isExpandView) R.drawable.icon_breed_up_green else R.drawable.icon_breed_down_green)
            tvExpandStatus.setOnClickListener {
                // The state is kept on the data item, not on the view, so it survives recycling;
                // notifyItemChanged makes the adapter call convert again, which redraws the toggle
                // and shows or hides the records.
                item.isExpandView = !item.isExpandView
                notifyItemChanged(helper.absoluteAdapterPosition)
            }
            // Cards are built for every record even while collapsed; a toggle changes only the
            // parent's visibility, after the rebind rebuilds them.
            for (dataItem in dataList) {
                val llTreatmentRecordItemLayout = LinearLayout(mContext);
                llTreatmentRecordItemLayout.removeAllViews()
                llTreatmentRecordItemLayout.background = ZhoDrawableUtils.getShapeDrawable(6,R.color.color_F4F5F9)
                llTreatmentRecordItemLayout.orientation = LinearLayout.VERTICAL
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each card is inset 8 dp at the sides and 6 dp above and below, so two
                // neighbouring cards in this LinearLayout sit 12 dp apart.
                layoutParams.setMargins(SizeUtils.dp2px(8f),SizeUtils.dp2px(6f),SizeUtils.dp2px(8f),SizeUtils.dp2px(6f));
                llTreatmentRecordItemLayout.setPadding(SizeUtils.dp2px(2f),SizeUtils.dp2px(2f),SizeUtils.dp2px(2f),SizeUtils.dp2px(2f))
                llTreatmentRecordItemLayout.layoutParams = layoutParams
                // Seven fields in a fixed display order; this inner loop never shows a delete
                // icon.
                val contentMenuList = mutableListOf<MenuContentList>()
                contentMenuList.add(MenuContentList(StringUtils.getString(R.string.treatment_date),dataItem.treatmentDate))
                contentMenuList.add(MenuContentList(StringUtils.getString(R.string.drug_name_text),dataItem.medicationName))
                contentMenuList.add(MenuContentList(StringUtils.getString(R.string.dose_per_head),dataItem.medicationDose))
                contentMenuList.add(MenuContentList(StringUtils.getString(R.string.manufacturer),dataItem.manufacturer))
                contentMenuList.add(MenuContentList(StringUtils.getString(R.string.name_of_disease),dataItem.diseaseName))
                contentMenuList.add(MenuContentList(StringUtils.getString(R.string.symptom),dataItem.symptom))
                contentMenuList.add(MenuContentList(StringUtils.getString(R.string.veterinarian),dataItem.sceneOperator))
                for (menuItemUnder in contentMenuList) {
                    val menuItemViewUnder = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
                    val flMenuItemLayout = menuItemViewUnder.findViewById<FrameLayout>(R.id.flMenuItemLayout)
                    // Each field row is painted the same color as the card, so it blends into the
                    // card background.
                    flMenuItemLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_F4F5F9))
                    val tvLeftTitle = menuItemViewUnder.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
                    val tvRightContent = menuItemViewUnder.findViewById<AppCompatTextView>(R.id.tvRightContent)
                    tvLeftTitle.text = menuItemUnder.leftTitle
                    tvRightContent.text = if(TextUtils.isEmpty(menuItemUnder.rightContent)) "" else menuItemUnder.rightContent
                    llTreatmentRecordItemLayout.addView(menuItemViewUnder)
                }
                llTreatmentRecordLayout.addView(llTreatmentRecordItemLayout)
            }
        }
    }

    /**
     * Builds a new list holding every item's markId in display order; duplicates are kept, and an
     * empty adapter yields an empty list.
     */
    fun getRegisterMarkIdList(): ArrayList<String>{
        val registerMarkIdList = arrayListOf<String>()
        for (item in data) {
            registerMarkIdList.add(item.markId)
        }
        return registerMarkIdList
    }

    /**
     * labelNumber is the biochip tag number of the item whose delete icon was tapped.
     */
    interface OnMultipleItemClickListener{
        fun onMultipleDeleteClick(position: Int,labelNumber: String)
    }
}
