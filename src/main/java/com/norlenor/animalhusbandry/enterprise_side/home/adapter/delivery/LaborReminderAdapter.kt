/*
 * Binds birth (labor) reminder rows and forwards two row actions to a listener. convert rebuilds
 * each row's title/value lines from a LaborReminderList, with the biochip tag line shown in bold.
 * It then wires an ignore button and a birth-registration button. Both buttons call the same
 * listener method and are told apart by a boolean flag. The adapter holds no selection or other
 * state beyond the listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.delivery

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.home.model.delivery.LaborReminderList

class LaborReminderAdapter :
    BaseQuickAdapter<LaborReminderList, BaseViewHolder>(R.layout.home_delivery_reminder_item_view) {

    /**
     * Optional; while it is null, button taps do nothing.
     */
    private var onLaborListener: OnLaborReminderListener? = null

    fun setOnLaborReminderListener(listener: OnLaborReminderListener) {
        this.onLaborListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: LaborReminderList) {
        val llBirthRegistrationContentLayout =
            helper.getView<LinearLayoutCompat>(R.id.llBirthRegistrationContentLayout)
        // Clears lines left in a recycled row view so they do not pile up across rebinds.
        llBirthRegistrationContentLayout.removeAllViews()
        val mContentList = arrayListOf<MenuContentList>()
        mContentList.clear()
        // The third argument true marks this entry for bold text in the loop below; the other
        // entries leave it at false.
        mContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.biochip_tag_id),
                (if (TextUtils.isEmpty(item.labelNumber)) "" else item.labelNumber)!!,
                true
            )
        )
        mContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.farming),
                item.farmName
            )
        )
        mContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.in_the_house_fence),
                (if (TextUtils.isEmpty(item.houseName)) "" else item.houseName + item.columnName)!!
            )
        )
        mContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.e_tag_id),
                (if (TextUtils.isEmpty(item.oldLabelNumber)) "" else item.oldLabelNumber)!!
            )
        )
        mContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.original_tag_id),
                (if (TextUtils.isEmpty(item.originalNumber)) "" else item.originalNumber)!!
            )
        )
        mContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.reminder_time),
                (if (TextUtils.isEmpty(item.createTime)) "" else item.createTime)!!
            )
        )
        // Lines appear in the order added: biochip tag, farm, house and fence, e-tag id, original
        // tag id, reminder time.
        for (contentList in mContentList) {
            val inflate = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val leftTitle = inflate.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val rightContent = inflate.findViewById<AppCompatTextView>(R.id.tvRightContent)
            leftTitle.text = contentList.leftTitle
            rightContent.text =
                if (TextUtils.isEmpty(contentList.rightContent)) "" else contentList.rightContent
            // Only entries flagged with isShowStatus get bold title and value; the other lines
            // keep the layout's default typeface.
            if (contentList.isShowStatus) {
                leftTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                rightContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            llBirthRegistrationContentLayout.addView(inflate)
        }

        val stvIgnoreRegistration = helper.getView<ShapeTextView>(R.id.tvIgnoreRegistration)
        stvIgnoreRegistration.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (onLaborListener != null) {
                    // true marks this tap as an ignore of the reminder.
                    onLaborListener!!.onIgnoreReminderItem(true, item)
                }
            }
        })

        val stvBirthRegistration = helper.getView<ShapeTextView>(R.id.tvBirthRegistration)
        stvBirthRegistration.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (onLaborListener != null) {
                    // false sends the same item through the same callback as a request to register
                    // the birth.
                    onLaborListener!!.onIgnoreReminderItem(false, item)
                }
            }
        })
    }

    interface OnLaborReminderListener {
        /**
         * 点击忽略或分娩登记
         * @param isIgnore true 代表做忽略处理
         */
        fun onIgnoreReminderItem(isIgnore: Boolean, mItem: LaborReminderList)
    }
}
