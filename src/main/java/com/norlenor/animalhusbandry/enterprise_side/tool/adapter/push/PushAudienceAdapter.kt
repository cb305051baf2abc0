/*
 * Shows each push recipient's recipient and alias text and registers the delete view as a child
 * click, so taps on it reach whatever child-click listener the owner sets on this adapter.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.RecipientInfoList

class PushAudienceAdapter :
    BaseQuickAdapter<RecipientInfoList, BaseViewHolder>(R.layout.management_push_audience_item) {

    override fun convert(helper: BaseViewHolder, item: RecipientInfoList?) {
        helper.setText(
            R.id.tvUserMobile,
            item?.recipient
        ).setText(
            R.id.tvUserName,
            item?.alias
        ).addOnClickListener(R.id.tvDeleteAudience)
    }
}
