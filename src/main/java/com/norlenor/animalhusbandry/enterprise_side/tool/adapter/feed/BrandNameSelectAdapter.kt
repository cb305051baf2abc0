/*
 * Shows a list of brand name strings, putting each string as it is into the row's single text
 * view.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.feed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R

class BrandNameSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.management_feed_brand_name_item) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tvBrandName,item)
    }
}
