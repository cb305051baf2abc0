/*
 * Binds breeding reminder rows and tracks which rows the user has ticked. convert fills each row
 * from a PregnancyOrMatingList: a checkbox icon, a light-ear-tag icon, the label number, and a
 * stack of title/value lines inflated into a container. Selection lives in each item's isSelect
 * flag, so it survives rebinding. Tapping the checkbox flips that flag, rebinds the row and sends
 * the listener the current selected list. The public getters scan the adapter data for selected
 * items to build ids, an id list or a mark id.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.breed

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.home.model.PregnancyOrMatingList

class BreedingReminderAdapter :
    BaseQuickAdapter<PregnancyOrMatingList, BaseViewHolder>(R.layout.home_breed_breeding_reminder_item) {

    /**
     * Optional receiver for checkbox and ear-tag taps; while it is null, taps only change
     * selection and nothing is reported.
     */
    private var mOnBreedReminderClickListener: OnBreedReminderClickListener? = null

    fun setOnBreedReminderClickListener(listener: OnBreedReminderClickListener) {
        this.mOnBreedReminderClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: PregnancyOrMatingList) {
        val llBreedingReminderContentLayout =
            helper.getView<LinearLayoutCompat>(R.id.llBreedingReminderContentLayout)
        // Row views are reused by the recycler, so lines left over from a previous item must go
        // before new ones are added, or each rebind would stack more lines.
        llBreedingReminderContentLayout.removeAllViews()
        val menuContentList = arrayListOf<MenuContentList>()
        menuContentList.clear()
        val ivClickStatus = helper.getView<AppCompatImageView>(R.id.ivClickStatus)
        val tvBiochipEarLabelNumber =
            helper.getView<AppCompatTextView>(R.id.tvBiochipEarLabelNumber)
        val ivLightEarTag = helper.getView<AppCompatImageView>(R.id.ivLightEarTag)
        // Captured once at bind time; both click handlers use this value, not a position looked up
        // at tap time.
        val position = helper.absoluteAdapterPosition
        tvBiochipEarLabelNumber.text = item.labelNumber
        // The icon follows the item's isSelect flag, so after a toggle the row's rebind shows the
        // new state.
        ivClickStatus.setImageResource(
            if (item.isSelect) R.drawable.icon_common_cb_check
            else R.drawable.icon_common_cb_uncheck
        )
        // Only an isLightUp value of exactly 1 shows the lit icon; any other value shows the unlit
        // one.
        ivLightEarTag.setImageResource(
            if (1 == item.isLightUp) R.drawable.icon_health_light_ear_yes
            else R.drawable.icon_health_light_ear_no
        )
        // Entries are shown in the order they are added here: farm, house and fence, e-tag id,
        // original tag id, last breeding date, reminder time.
        menuContentList.add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName))
        menuContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.in_the_house_fence),
                (if (TextUtils.isEmpty(item.houseName)) "" else item.houseName + item.columnName)!!
            )
        )
        menuContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.e_tag_id),
                (if (TextUtils.isEmpty(item.oldLabelNumber)) "" else item.oldLabelNumber)!!
            )
        )
        menuContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.original_tag_id),
                (if (TextUtils.isEmpty(item.originalNumber)) "" else item.originalNumber)!!
            )
        )
        menuContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.last_date_of_breeding),
                (if (TextUtils.isEmpty(item.lastHybridizationDate)) "" else item.lastHybridizationDate)!!
            )
        )
        menuContentList.add(
            MenuContentList(
                StringUtils.getString(R.string.reminder_time),
                (if (TextUtils.isEmpty(item.createTime)) "" else item.createTime)!!
            )
        )
        // Each entry inflates its own title/value line and appends it to the container.
        for (contentList in menuContentList) {
            val inflate = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val leftTitle = inflate.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val rightContent = inflate.findViewById<AppCompatTextView>(R.id.tvRightContent)
            leftTitle.text = contentList.leftTitle
            rightContent.text =
                if (TextUtils.isEmpty(contentList.rightContent)) "" else contentList.rightContent
            llBreedingReminderContentLayout.addView(inflate)
        }
        ivClickStatus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Flips selection on the data item itself, then rebinds the row to redraw the
                // checkbox before the listener is told.
                item.isSelect = !(item.isSelect)
                notifyItemChanged(position)
                if (mOnBreedReminderClickListener != null) {
                    // The listener gets every selected item in the adapter, recomputed on each
                    // tap, not just the row that changed.
                    mOnBreedReminderClickListener!!.onBreedItemSelectStatus(onGetSelectData())
                }
            }
        })
        // The ear-tag tap does not change selection; it only passes the bound position and item
        // on.
        ivLightEarTag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mOnBreedReminderClickListener != null) {
                    mOnBreedReminderClickListener!!.onBreedItemLightEarTag(position, item)
                }
            }
        })
    }

    /**
     * 获取配种提醒选中的数据
     */
    private fun onGetSelectData(): List<PregnancyOrMatingList> {
        // Keeps the adapter's data order; an empty list when nothing is selected.
        val selectList: MutableList<PregnancyOrMatingList> = ArrayList()
        for (item in data) {
            if (item.isSelect) {
                selectList.add(item)
            }
        }
        return selectList
    }

    /**
     * 获取配种提醒选中的id，以逗号分隔
     */
    fun getSelectIds(): String? {
        // With ids "a" and "b" selected the buffer holds "a,b," and the trailing comma is cut to
        // give "a,b"; with nothing selected "" is returned. A single selected item with an empty
        // id leaves just ",", length 1, so "" is returned then too.
        var ids: String? = ""
        val buffer = StringBuffer()
        for (item in data) {
            if (item.isSelect) {
                buffer.append(item.id + ",")
            }
        }
        if (buffer.length > 1) {
            ids = buffer.substring(0, buffer.length - 1)
        }
        return ids
    }

    /**
     * 获取配种提醒选中的id列表
     */
    fun getSelectItemIds(): ArrayList<String?> {
        val selectIds = arrayListOf<String?>()
        for (item in data) {
            if (item.isSelect) {
                selectIds.add(item.id)
            }
        }
        return selectIds
    }

    /**
     * 获取最后一个选中项的标识id
     */
    fun getItemMarkId(): String {
        // When several items are selected, the last one in data order wins; "" if none is
        // selected.
        var markId = ""
        for (item in data) {
            if (item.isSelect) {
                markId = item.markId
            }
        }
        return markId
    }

    interface OnBreedReminderClickListener {

        /**
         * 点击配种提醒选中
         */
        fun onBreedItemSelectStatus(mSelectList: List<PregnancyOrMatingList>)

        /**
         * 点击点亮耳标
         * @param position 点击位置
         * @param item 当前item
         */
        fun onBreedItemLightEarTag(position: Int, item: PregnancyOrMatingList)
    }
}
