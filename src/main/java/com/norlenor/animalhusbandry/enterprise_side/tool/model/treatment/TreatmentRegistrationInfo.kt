/*
 * Read-only animal label and location strings plus treatment records; only the expand flag and the
 * time value are mutable.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment

class TreatmentRegistrationInfo {
    val markId = ""
    val labelNumber = ""
    val oldLabelNumber = ""
    val originalNumber = ""
    val farmName = ""
    val houseName = ""
    val columnName = ""
    var isExpandView = false
    var addToViewTime = 0L
    /**
     * The list reference is fixed, but elements can still be added to it.
     */
    val preventionHistoryItemDto334List = arrayListOf<TreatmentRecordList>()
}
