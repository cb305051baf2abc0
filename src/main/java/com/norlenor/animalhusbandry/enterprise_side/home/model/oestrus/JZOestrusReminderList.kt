/*
 * Oestrus reminder row with location, tag numbers and the relevant times.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class JZOestrusReminderList {

    val id: String = ""
    val time: String = "" // 发情检测时间
    val farmName: String = ""
    val labelNumber: String = ""
    val oldLabelNumber: String = ""
    val originalNumber: String = ""
    val houseName: String = ""
    val columnName: String = ""
    /**
     * Unlike in EstrusProcessingList, dealStatus here is a mutable Int, so it can be updated in
     * place after handling.
     */
    var dealStatus: Int = 0 // 是否已处理:0-已处理 1-未处理
    val dealTime: String = ""
    val lastBreedingTime: String = ""

    // 是否选中
    var isSelect = false
}
