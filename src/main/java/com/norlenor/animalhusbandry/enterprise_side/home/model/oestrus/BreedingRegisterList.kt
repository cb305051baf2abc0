/*
 * Holds one breeding registration row with location, tag numbers and two lists of RegisterRecord.
 * It also has two mutable fields for the view: one for expansion and one for on-screen timing.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class BreedingRegisterList {

    /**
     * Unlike the other fields, id is nullable, so readers must allow for null.
     */
    val id: String ?= ""
    val markId: String = ""
    val labelNumber: String = ""
    val originalNumber: String = ""
    val oldLabelNumber: String = ""
    val farmName: String = ""
    val houseName: String = ""
    val columnName: String = ""
    /**
     * 是否显示展开便签
     */
    var isExpandView = false

    var addToViewTime : Long = 0   // 判断该item是否加入到屏幕显示中的过程中

    /**
     * Both record lists start null and cannot be assigned from outside, so check for null before
     * iterating either one.
     */
    var historyBreedingRecentRecordOutput: ArrayList <RegisterRecord> ?= null
        private set
    var breedingHistoryItemDto334List: ArrayList<RegisterRecord> ?= null
        private set
}
