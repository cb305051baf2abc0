/*
 * Read-only record of a registered animal's label numbers and location, with a list of records and
 * a flag for whether its view is expanded.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.breed

import com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment.TreatmentRecordList

import java.util.ArrayList

class BreedRegistrationInfo {
    /**
     * This is the only mutable field, so display state can change while the record data stays
     * read-only.
     */
    var isExpandView: Boolean = false
    val markId: String = ""
    val labelNumber: String = ""      //标签号
    val oldLabelNumber: String = ""  //老标签号
    val originalNumber: String = "" //原始耳号
    val farmName: String = ""   //养殖场名称
    val houseName: String = ""  //舍名称
    val columnName: String = ""  //栏名称
    /**
     * The list elements reuse the treatment record type, and the list starts empty rather than
     * null.
     */
    val preventionHistoryItemDto334List: ArrayList<TreatmentRecordList> = ArrayList()//配种记录
}
