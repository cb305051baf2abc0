/*
 * Renders one push-configuration card. Each bind clears and refills two containers: one with three
 * title/value rows (farm, event types, push methods) and one with a row per recipient. It then
 * styles the edit and enable buttons according to the item's enable flag. Taps on those two
 * buttons go to the adapter's child-click listener rather than being handled here.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.push

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.PushConfigList

/**
 * 推送配置
 */
class PushConfigListAdapter :
    BaseQuickAdapter<PushConfigList, BaseViewHolder>(R.layout.common_push_config_list_item) {

    override fun convert(helper: BaseViewHolder, item: PushConfigList?) {
        // Registering both ids on every bind lets whatever child-click listener is set on the
        // adapter tell edit taps apart from enable and disable taps.
        helper.addOnClickListener(R.id.tvEditConfig)
        helper.addOnClickListener(R.id.tvEnableConfig)

        val llPushConfigItemLayout = helper.getView<LinearLayout>(R.id.llPushConfigItemLayout)
        val llPushAudienceLayout = helper.getView<LinearLayout>(R.id.llPushAudienceLayout)
        val tvEditConfig = helper.getView<ShapeTextView>(R.id.tvEditConfig)//编辑推送配置
        val tvEnableConfig = helper.getView<ShapeTextView>(R.id.tvEnableConfig)//启用推送配置

        // Holders are recycled, so without clearing, rows from the previously bound item would
        // stay and new rows would stack under them.
        llPushConfigItemLayout.removeAllViews()
        llPushAudienceLayout.removeAllViews()

        val contentList: ArrayList<MenuContentList> = ArrayList<MenuContentList>()

        // Joins the event descriptions with commas and then cuts the trailing comma. For example,
        // "A" and "B" become "A,B," and then "A,B". A null or empty list gives "".
        val stbEvent: StringBuffer = StringBuffer()
        item?.eventTypeList?.let {
            it.forEach { event ->
                stbEvent.append("${event.desc},")
            }
        }
        val eventDesc = if (stbEvent.isNotEmpty()) stbEvent.substring(0, stbEvent.length - 1) else ""

        val stbFarmName: StringBuffer = StringBuffer()
        item?.pushTypeList?.let {
            it.forEach { event ->
                stbFarmName.append("${event.desc},")
            }
        }
        // Built from pushTypeList despite the variable's name, and shown under the push-method
        // title.
        val farmDesc = if (stbFarmName.isNotEmpty()) stbFarmName.substring(0, stbFarmName.length - 1) else ""

        // With a null item the farm name is null; the loop below turns null or empty values into
        // "".
        contentList.add(MenuContentList(StringUtils.getString(R.string.farming), item?.farmName))
        contentList.add(MenuContentList(StringUtils.getString(R.string.the_event_type), eventDesc))
        contentList.add(MenuContentList(StringUtils.getString(R.string.the_push_method), farmDesc))

        contentList.forEach {
            // A fresh row view is inflated for each entry on every bind, since the container was
            // emptied above.
            val content:View = ViewUtils.layoutId2View(R.layout.common_push_config_center_item_menu)
            val tvLeftTitle = content.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = content.findViewById<AppCompatTextView>(R.id.tvRightContent)

            tvLeftTitle.text = it.leftTitle
            tvRightContent.text = if (TextUtils.isEmpty(it.rightContent)) "" else it.rightContent
            llPushConfigItemLayout.addView(content)
        }

        // A null recipient list adds no audience rows.
        item?.recipientInfoList?.forEach {
            val content:View = ViewUtils.layoutId2View(R.layout.common_push_audience_item)
            val tvLeftTitle = content.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = content.findViewById<AppCompatTextView>(R.id.tvRightContent)

            tvLeftTitle.text = it.recipient
            tvRightContent.text = it.alias
            llPushAudienceLayout.addView(content)
        }

        // Only an explicit false counts as disabled. Disabled items show both buttons, with
        // "enable" on solid green. A null item or null flag falls to the else branch and is styled
        // as enabled.
        if (item?.enableFlag == false) {
            tvEditConfig.visibility = View.VISIBLE
            tvEnableConfig.visibility = View.VISIBLE
            tvEditConfig.text = StringUtils.getString(R.string.edit)
            tvEnableConfig.text = StringUtils.getString(R.string.enable)

            tvEnableConfig.setTextColor(ColorUtils.getColor(R.color.white))
            // The stroke width is reset to 0 so a reused view that last had the red outline loses
            // it.
            tvEnableConfig.shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.color_00B306))
                .setStrokeWidth(0)
                .intoBackground()

        } else {
            // When enabled, editing is hidden and the single button reads "forbidden", with red
            // text and a 1dp red outline on white.
            tvEditConfig.visibility = View.GONE
            tvEnableConfig.visibility = View.VISIBLE
            tvEnableConfig.text = StringUtils.getString(R.string.forbidden)

            tvEnableConfig.setTextColor(ColorUtils.getColor(R.color.color_F52937))
            tvEnableConfig.shapeDrawableBuilder
                .setStrokeColor(ColorUtils.getColor(R.color.color_F52937))
                .setStrokeWidth(SizeUtils.dp2px(1f))
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .intoBackground()


        }
    }
}
