/*
 * Drives a date column that mixes month headers with selectable day entries. Each item's isToday
 * field serves as the selection flag, while the real current date is checked separately by parsing
 * originalTime. After a click exactly one day is selected: onSelectItem clears the flag on every
 * day item, sets it on the clicked one and rebinds the whole list. The click then passes the
 * chosen originalTime to the registered listener, if one is set.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus

import android.graphics.Typeface

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusLeftData

class OestrusLeftDateAdapter : BaseQuickAdapter<OestrusLeftData,
        BaseViewHolder>(R.layout.include_rutting_left_date_item) {

    private var onOestrusLeftDateListener: OnOestrusLeftClickListener? = null

    fun onSetOnOestrusLeftClickListener(listener: OnOestrusLeftClickListener) {
        onOestrusLeftDateListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: OestrusLeftData) {
        val tvDateText = helper.getView<AppCompatTextView>(R.id.tvDateText)
        tvDateText.text = item.displayTime
        // Month headers are disabled so taps do nothing, and this branch sets no click listener on
        // them.
        tvDateText.isEnabled = !item.isMonth
        if (item.isMonth) {
            // 月份标题
            tvDateText.setTextColor(ColorUtils.getColor(R.color.color_191919))
            tvDateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvDateText.background = null
        } else {
            // 判断是否为选中项
            if (item.isToday) {
                // originalTime is parsed with the yyyy-MM-dd pattern. If it is the current date,
                // the localized "today" label replaces displayTime.
                if (TimeUtils.isToday(item.originalTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                    // 今天
                    tvDateText.text = StringUtils.getString(R.string.today)
                    tvDateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                } else {
                    // A selected day other than today is drawn bold, while a selected today entry
                    // stays at normal weight.
                    tvDateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }
                // Selected days get the green shape background and white text. Unselected days
                // below clear the background so a recycled view does not keep it.
                tvDateText.background =
                    ZhoDrawableUtils.getShapeDrawable(1, 6, R.color.color_00B306)
                tvDateText.setTextColor(ColorUtils.getColor(R.color.white))
            } else {
                // 判断是否为今天
                if (TimeUtils.isToday(item.originalTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
                    //今天
                    tvDateText.text = StringUtils.getString(R.string.today)
                }
                tvDateText.setTextColor(ColorUtils.getColor(R.color.refuse_text))
                tvDateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tvDateText.background = null
            }
            tvDateText.setOnClickListener {
                // The isMonth check runs again at click time against the item captured at bind.
                if (!item.isMonth) {
                    onSelectItem(item)
                    if (onOestrusLeftDateListener != null) {
                        onOestrusLeftDateListener!!.onLeftDateClick(item.originalTime)
                    }
                }
            }
        }

    }

    /**
     * Only day items are reset, and month headers keep their flag. notifyDataSetChanged is used
     * because the previously selected row can be anywhere in the list.
     */
    private fun onSelectItem(dateBean: OestrusLeftData) {
        // 遍历数据将所有天的数据置为未选中
        for (item in mData) {
            if (!item.isMonth) {
                item.isToday = false
            }
        }
        // 修改当前项的状态为选中
        dateBean.isToday = true
        notifyDataSetChanged()
    }

    interface OnOestrusLeftClickListener {
        fun onLeftDateClick(originalTime: String)
    }
}
