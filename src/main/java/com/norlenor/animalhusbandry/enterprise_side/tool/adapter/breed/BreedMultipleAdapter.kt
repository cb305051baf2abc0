/*
 * Renders one card per breeding registration, with a fixed block of label rows and an optional
 * list of past breeding records that the user can fold and unfold. Each bind rebuilds both blocks
 * from the bound item. The fold state lives on the item itself, and tapping the toggle flips it
 * and rebinds only that row. Delete taps go out through a listener, which must be set before any
 * tap. getRegisterLabelNumberList reads back the label number of every loaded row.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.breed

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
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

class BreedMultipleAdapter : BaseQuickAdapter<BreedingRegisterList, BaseViewHolder>(R.layout.management_breed_multiple_registration_item_view) {

    /**
     * Set through setOnMultipleItemClickListener, and that must happen before any delete icon is
     * tapped, or reading this lateinit property throws.
     */
    private lateinit var onMultipleItemClickListener: OnMultipleItemClickListener

    interface OnMultipleItemClickListener {
        /**
         * Receives the adapter position captured when the row was bound, plus that row's label
         * number.
         */
        fun onMultipleDeleteClick(position:Int,labelNumber: String)
    }

    fun setOnMultipleItemClickListener(listener: OnMultipleItemClickListener) {
        this.onMultipleItemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, bean: BreedingRegisterList) {
        // Captured once per bind and shared by the delete and fold click handlers created below.
        val position = helper.absoluteAdapterPosition
        val llLabelInfoContentLayout = helper.getView<LinearLayout>(R.id.llLabelInfoContentLayout)
        // Recycled holders keep the child views from their last bind, so without this each rebind
        // would stack another set of rows.
        llLabelInfoContentLayout.removeAllViews()
        val clRecordLayout = helper.getView<ConstraintLayout>(R.id.clRecordLayout)
        val llBreedRecordLayout = helper.getView<LinearLayout>(R.id.llBreedRecordLayout)
        llBreedRecordLayout.removeAllViews()
        val tvExpandStatus = helper.getView<AppCompatTextView>(R.id.tvBreedExpandStatus)
        val menuList = ArrayList<MenuContentList>()
        // Only this farm row passes true, so in the five rows built here only the first shows a
        // delete icon.
        menuList.add(MenuContentList(StringUtils.getString(R.string.farming), bean.farmName, true))
        // The house and column names are joined with no separator, so "A" and "03" display as
        // "A03".
        menuList.add(MenuContentList(StringUtils.getString(R.string.in_the_house_fence), bean.houseName + bean.columnName, false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id), bean.labelNumber, false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.e_tag_id), bean.oldLabelNumber, false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.original_tag_id), bean.originalNumber, false))
        menuList.forEach {
            val menuItemView: View = ViewUtils.layoutId2View(R.layout.common_menu_item_three_params)
            val tvLeftTitle = menuItemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = menuItemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            val ivDeleteItem = menuItemView.findViewById<AppCompatImageView>(R.id.ivDeleteItem)
            tvLeftTitle.text = it.leftTitle
            // Null or empty content is shown as a blank value.
            tvRightContent.text = if (TextUtils.isEmpty(it.rightContent)) "" else it.rightContent
            llLabelInfoContentLayout.addView(menuItemView)
            // INVISIBLE keeps the icon's space, so the rows without a delete icon stay aligned
            // with the first one.
            ivDeleteItem.visibility = if (it.isShowStatus) View.VISIBLE else View.INVISIBLE
            ivDeleteItem.setOnClickListener {
                onMultipleItemClickListener.onMultipleDeleteClick(position,bean.labelNumber)
            }
        }
        // A null history list hides the record area and toggle, the same as an empty one.
        if (bean.breedingHistoryItemDto334List != null) {
            if (bean.breedingHistoryItemDto334List!!.isNotEmpty()) {
                // The fold state is read from the item, so it survives scrolling and recycling,
                // where the holder is bound again.
                clRecordLayout.visibility =
                    if (bean.isExpandView) ConstraintLayout.VISIBLE else ConstraintLayout.GONE
                tvExpandStatus.visibility = View.VISIBLE
                tvExpandStatus.text =
                    StringUtils.getString(if (bean.isExpandView) R.string.pack_up else R.string.unfold)
                ZhoDrawableUtils.setRightDrawable(
                    mContext,
                    tvExpandStatus,
                    6,
                    if (bean.isExpandView) R.drawable.icon_breed_up_green else R.drawable.icon_breed_down_green
                )
                tvExpandStatus.setOnClickListener {
                    // Flipping the flag alone changes nothing on screen; notifyItemChanged makes
                    // convert run again, which rebuilds the rows and applies the new visibility,
                    // text and arrow.
                    bean.isExpandView = !bean.isExpandView
                    this@BreedMultipleAdapter.notifyItemChanged(position)
                }
                // One record view is added per history entry even while folded; only
                // clRecordLayout's visibility decides whether they show.
                bean.breedingHistoryItemDto334List!!.forEach {
                    val itemView: View =
                        ViewUtils.layoutId2View(R.layout.common_menu_breed_registration_records_item)
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The 10dp side margins and 6dp top and bottom margins are converted to pixels
                    // for the current screen density.
                    layoutParams.setMargins(
                        SizeUtils.dp2px(10f),
                        SizeUtils.dp2px(6f),
                        SizeUtils.dp2px(10f),
                        SizeUtils.dp2px(6f)
                    )
                    itemView.layoutParams = layoutParams
                    val tvBreedingDate = itemView.findViewById<AppCompatTextView>(R.id.tvBreedingDate)
                    val tvBreedingMethod =
                        itemView.findViewById<AppCompatTextView>(R.id.tvBreedingMethod)
                    val tvLeftFrozenSemenNumber =
                        itemView.findViewById<AppCompatTextView>(R.id.tvLeftFrozenSemenNumber)
                    val tvFrozenSemenNumber =
                        itemView.findViewById<AppCompatTextView>(R.id.tvFrozenSemenNumber)
                    val tvAnimalBreeder = itemView.findViewById<AppCompatTextView>(R.id.tvAnimalBreeder)
                    tvBreedingDate.text = it.breedingTime
                    // A way of 1 means artificial insemination, and the third row then shows the
                    // frozen semen label and number. Any other value, such as 2, gives natural
                    // mating, and that row shows the mating label and matingLabelNumber instead.
                    tvBreedingMethod.text =
                        StringUtils.getString(if (it.way == 1) R.string.artificial_insemination else R.string.natural_mating)
                    tvLeftFrozenSemenNumber.text =
                        StringUtils.getString(if (it.way == 1) R.string.the_frozen_semen_number else R.string.oxer)
                    tvFrozenSemenNumber.text =
                        if (it.way == 1) it.frozenSemenNumber else it.matingLabelNumber
                    tvAnimalBreeder.text = it.sceneOperator
                    llBreedRecordLayout.addView(itemView)
                }
            } else {
                clRecordLayout.visibility = View.GONE
                tvExpandStatus.visibility = View.GONE
            }
        } else {
            clRecordLayout.visibility = View.GONE
            tvExpandStatus.visibility = View.GONE
        }
    }

    /**
     * Returns the label numbers of all loaded rows in adapter order, keeping duplicates. It
     * returns a new empty list when there is no data.
     */
    fun getRegisterLabelNumberList(): ArrayList<String> {
        val registerLabelNumberList = ArrayList<String>()
        if (data.isNotEmpty()) {
            data.forEach {
                registerLabelNumberList.add(it.labelNumber)
            }
        }
        return registerLabelNumberList
    }
}
