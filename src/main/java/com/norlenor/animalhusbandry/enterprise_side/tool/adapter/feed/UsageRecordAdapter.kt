/*
 * Shows feed usage records, one row per record, with the recording time and the fodder and grass
 * weights and unit prices.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.feed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRecordList

class UsageRecordAdapter : BaseQuickAdapter<UsageRecordList, BaseViewHolder>(R.layout.feed_material_statistics_record_item) {
    /**
     * Each field is written as it comes, with no unit or formatting added here.
     */
    override fun convert(helper: BaseViewHolder, usage: UsageRecordList?) {
        helper
            .setText(R.id.tvRecordingTime,usage?.registrationTime)
            .setText(R.id.tvFeedWeight,usage?.fodderUseWeight)
            .setText(R.id.tvGrassWeight,usage?.grassUseWeight)
            .setText(R.id.tvFeedPrice,usage?.fodderUnitPrice)
            .setText(R.id.tvGrassPrice,usage?.grassUnitPrice)
    }
}
