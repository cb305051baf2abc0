/*
 * Binds event-type rows whose radio icon mirrors each item's isSelect flag. Tapping a row changes
 * selection in one of two modes: single-choice clears every item and then marks the tapped one,
 * while multi-choice flips only the tapped one. After each tap, the registered
 * OnSingleItemClickListener gets the mode, the tapped item and the selected descriptions joined by
 * commas. Selection is kept on the EventTypeList objects themselves, so getSelectSingleItem and
 * getSelectEventList read back whatever the taps left there.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList

/**
 * 事件类型列表
 */
class EventTypeListAdapter(private var isSingle: Boolean = false)
    : BaseQuickAdapter<EventTypeList, BaseViewHolder>(R.layout.management_push_event_type_item) {

    /**
     * Being lateinit, this must be set through setOnSingleItemClickListener before any row is
     * tapped, or the click handler throws UninitializedPropertyAccessException.
     */
    private lateinit var onSingleItemClickListener: OnSingleItemClickListener

    fun setOnSingleItemClickListener(listener: OnSingleItemClickListener) {
        this.onSingleItemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: EventTypeList) {
        val mEventItemView: AppCompatTextView = helper.getView(R.id.tvEventTypeName)
        mEventItemView.text = item.desc
        // 选中状态
        ZhoDrawableUtils.setLeftDrawable(
                mContext, mEventItemView, 6,
                ResourceUtils.getDrawable(
                        if (item.isSelect) R.drawable.icon_main_radio_check else R.drawable.icon_main_radio_not_check
                )
        )
        // The tapped item is captured at bind time, so the handler always acts on the item this
        // row was last bound to.
        mEventItemView.setOnClickListener {
            // 单/多选
            if (isSingle) {
                // 其余单选重置未选中
                setItemStatus(false)
                // 标记为已选
                item.isSelect = true
            } else {
                item.isSelect = !item.isSelect
                // Only this row's flag changed, so only its position is rebound; in single mode
                // the full refresh requested in setItemStatus covers every row instead.
                notifyItemChanged(helper.absoluteAdapterPosition)
            }
            // The item passed is always the tapped one, even in multi mode, where it may have just
            // been deselected; the description string covers every selected item, e.g. "A,B".
            onSingleItemClickListener.onMultipleItemSelect(isSingle, item, getSelectDesc())
        }
    }

    /**
     * 设置已选状态
     * 1、. true 已选
     * 2、. false 未选
     */
    private fun setItemStatus(isSelect: Boolean) {
        // 重置选中状态
        if (data.isNotEmpty()) {
            // The reset touches every item, not only the previously selected one.
            data.forEach {
                it.isSelect = isSelect
            }
        }
        // Every row is rebound so icons from the cleared selection disappear.
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected item in data order; with nothing selected, it returns a new
     * EventTypeList(0, "") rather than null.
     */
    fun getSelectSingleItem(): EventTypeList {
        if (data.isNotEmpty()) {
            data.forEach {
                if (it.isSelect) {
                    return it
                }
            }
        }
        return EventTypeList(0, "")
    }

    /**
     * Collects eventType values as strings in data order; the list is empty when nothing is
     * selected.
     */
    fun getSelectEventList(): ArrayList<String> {
        val selectEventList: ArrayList<String> = ArrayList()
        data.forEach {
            if (it.isSelect) {
                selectEventList.add(it.eventType.toString())
            }
        }
        return selectEventList
    }

    /**
     * 获取已选择的描述表示
     */
    private fun getSelectDesc(): String {
        // Each selected description is appended with a trailing comma, and the last one is cut off
        // afterwards.
        var selectStr = ""
        val builderStr = StringBuffer()
        data.forEach {
            if (it.isSelect) {
                builderStr.append("${it.desc},")
            }
        }
        // Example: selected "A" and "B" give "A,B," (length 4), trimmed to "A,B"; a lone empty
        // description gives "," (length 1), so the result stays empty.
        if (builderStr.length > 1) {
            selectStr = builderStr.substring(0, builderStr.length - 1)
        }
        return selectStr
    }

    /**
     * @desc 事件列表选中接口
     * @param isSingle 单选/多选
     */
    interface OnSingleItemClickListener {
        /**
         * Called after every tap in both modes, with isSingle telling which mode produced the
         * change.
         */
        fun onMultipleItemSelect(
                isSingle: Boolean,
                mSingleItem: EventTypeList,
                mMultipleItemDesc: String
        )
    }

}
