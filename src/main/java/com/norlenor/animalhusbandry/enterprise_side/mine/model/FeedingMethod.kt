/*
 * Pairs a feeding method's type code with its label, and picker wheels show desc as the item text.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model

import com.contrarywind.interfaces.IPickerViewData

data class FeedingMethod(
    var type: Int,
    var desc: String
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return desc
    }

}
