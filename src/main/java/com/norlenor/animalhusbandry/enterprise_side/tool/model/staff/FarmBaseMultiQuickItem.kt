/*
 * Wraps a farm entry with a row type so a multi-type list adapter can choose its layout.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

import com.chad.library.adapter.base.entity.MultiItemEntity

class FarmBaseMultiQuickItem(override val itemType: Int, val mFrmItem: BelongsFarmList) : MultiItemEntity {

    /**
     * 列表项类型
     */
    companion object {
        const val FIRST_TYPE = 1
        const val SECOND_TYPE = 2
    }
}
