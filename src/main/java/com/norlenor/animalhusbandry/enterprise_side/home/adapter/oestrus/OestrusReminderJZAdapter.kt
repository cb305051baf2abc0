/*
 * Binds oestrus reminder rows into a list as a checkbox, a column of label/value rows built in
 * code, and a breeding-registration button. Each item's isSelect flag holds the selection. The row
 * checkbox toggles it and notifies the listener whether all rows are now selected.
 * onSetItemSelectStatus sets every flag for select-all, and getSelectItemId joins the selected ids
 * with commas. The register button reports the item's labelNumber to the listener. The listener is
 * lateinit and must be set before any tap.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.JZOestrusReminderList

class OestrusReminderJZAdapter :
    BaseQuickAdapter<JZOestrusReminderList, BaseViewHolder>(R.layout.main_oestrus_reminder_jz_item) {

    /**
     * If a checkbox or register button is tapped before the setter has run, accessing this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onOestrusReminderJZClickBreedListener: OnOestrusReminderJZClickBreedListener

    fun setOnOestrusReminderJZClickBreedListener(listener: OnOestrusReminderJZClickBreedListener) {
        this.onOestrusReminderJZClickBreedListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: JZOestrusReminderList) {
        helper.setImageResource(R.id.ivSelectStatus, if (item.isSelect == true) R.drawable.icon_common_cb_check else R.drawable.icon_common_cb_uncheck)
        helper.getView<AppCompatImageView>(R.id.ivSelectStatus).setOnClickListener {
            item.isSelect = !item.isSelect
            onOestrusReminderJZClickBreedListener.onSelectStatus(getSelectStatus())
            // Redraws every row so the toggled checkbox icon updates. Each row's content is
            // rebuilt from scratch during this.
            notifyDataSetChanged()
        }
        val llOestrusContentLayout = helper.getView<LinearLayout>(R.id.llOestrusContentLayout)
        // Clears the detail rows left from a recycled holder before rebuilding them, so repeated
        // binds do not stack duplicate rows.
        llOestrusContentLayout.removeAllViews()
        // Sets the fixed display order: detection time, last breeding time, farm, pen, then the
        // three ear tag numbers.
        val menuList = mutableListOf<MenuContentList>()
        menuList.add(MenuContentList("检测时间", item.time))
        menuList.add(MenuContentList("最近配种时间", item.lastBreedingTime))
        menuList.add(MenuContentList("养殖场",item.farmName))
        menuList.add(MenuContentList("所在栏舍",item.columnName))
        menuList.add(MenuContentList("生物芯片耳标号",item.labelNumber))
        menuList.add(MenuContentList("电子耳标号",item.oldLabelNumber))
        menuList.add(MenuContentList("原厂耳标号",item.originalNumber))

        for (menu in menuList) {
            //动态创建item
            val itemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = itemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = itemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = menu.leftTitle
            // TextUtils.isEmpty is true for both null and "", so missing values show as blank
            // text.
            tvRightContent.text = if (TextUtils.isEmpty(menu.rightContent)) "" else menu.rightContent as String
            llOestrusContentLayout.addView(itemView)
        }
        val registerButton = getRegisterButton()
        // The button is created fresh and added after the detail rows, so it always sits at the
        // bottom of the row.
        llOestrusContentLayout.addView(registerButton)
        registerButton.setOnClickListener {
            // Passes the ear tag label number, not the item id. Callers identify the animal by its
            // label.
            onOestrusReminderJZClickBreedListener.onClickBreed(item.labelNumber)
        }
    }

    /**
     * 获取项目列表选择状态
     */
    private fun getSelectStatus(): Boolean {
        // Returns false at the first unselected item. It returns true when all items are selected
        // or the list is empty.
        for (oestrusReminderJZList in mData) {
            if (!oestrusReminderJZList.isSelect) {
                return false
            }
        }
        return true
    }

    /**
     * 全选or取消全选
     */
    fun onSetItemSelectStatus(select: Boolean) {
        // Sets the same flag on every item, then refreshes once so all checkboxes redraw.
        mData.forEach {
            it.isSelect = select
        }
        notifyDataSetChanged()
    }

    /**
     * 获取全部动物耳标号
     */
    private fun getLabels():String{
        val buffer = StringBuffer()
        mData.forEach {
            buffer.append(it.labelNumber+",")
        }
        return if (buffer.length > 1) buffer.substring(0, buffer.length - 1) else ""
    }

    /**
     * 获取选中项目id，以逗号分隔
     */
    fun getSelectItemId(): String {
        val buffer = StringBuffer()
        mData.forEach {
            if (it.isSelect) {
                buffer.append("${it.id},")
            }
        }
        // Removes the trailing comma. Example: selected ids 12 and 15 build "12,15," and return
        // "12,15". If none are selected, "" is returned.
        return if (buffer.length > 1) buffer.substring(0, buffer.length - 1) else ""
    }

    /**
     * 配种登记
     */
    private fun getRegisterButton(): AppCompatTextView {
        val registerButton = AppCompatTextView(mContext)
        registerButton.gravity = Gravity.CENTER
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(34F))
        layoutParams.gravity = Gravity.CENTER
        // Uses 8dp side margins, so the button is inset from the edges of the row.
        layoutParams.setMargins(SizeUtils.dp2px(8F), SizeUtils.dp2px(8F), SizeUtils.dp2px(8F), SizeUtils.dp2px(6F))
        registerButton.layoutParams = layoutParams
        registerButton.background = ZhoDrawableUtils.getShapeDrawable(6, R.color.color_00B306)
        registerButton.setTextColor(ColorUtils.getColor(R.color.white))
        registerButton.text = "配种登记"
        return registerButton
    }

    interface OnOestrusReminderJZClickBreedListener {
        fun onSelectStatus(isSelectStatus: Boolean)
        fun onClickBreed(label:String)
    }
}
