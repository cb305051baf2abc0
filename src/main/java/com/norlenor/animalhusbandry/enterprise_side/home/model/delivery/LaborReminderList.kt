/*
 * Holds one labor reminder row, with location, tag numbers and creation time, as read-only strings
 * that start empty.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.delivery

class LaborReminderList {
    val id: String = ""
    val createTime: String = ""
    val farmName: String = ""
    val houseName: String = ""
    val columnName: String = ""
    val labelNumber: String = ""
    val oldLabelNumber: String = ""
    val originalNumber: String = ""
}
