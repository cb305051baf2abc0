/*
 * Shows one row per house or column cost entry, with its name, price and percentage rate.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.feed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.HouseOrColumnCost

class HouseOrColumnCostListAdapter:BaseQuickAdapter<HouseOrColumnCost,BaseViewHolder>(R.layout.management_feed_dong_she_cost_item) {
    override fun convert(helper: BaseViewHolder, item: HouseOrColumnCost?) {
        // The percent sign is appended to the raw rate, so a rate of 12.5 shows as "12.5%". For a
        // null item, the string conversions produce "null" and "null%".
        helper.setText(R.id.tvDataTime,item?.name).setText(R.id.tvCostNumber,item?.price.toString()).setText(R.id.tvProportion,"${item?.rate}%")
    }
}
