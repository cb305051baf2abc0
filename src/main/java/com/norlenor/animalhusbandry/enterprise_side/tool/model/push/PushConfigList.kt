/*
 * Describes one farm's push configuration: its recipients, event types and push types, plus an
 * enable flag that only this class can change.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.push

class PushConfigList {
    val batchId: String = ""
    val farmId: String = ""
    val farmName: String = ""
    var enableFlag: Boolean = false
        private set
    val recipientInfoList: ArrayList<RecipientInfoList> = arrayListOf()
    val eventTypeList: ArrayList<EventTypeList> = arrayListOf()
    val pushTypeList: ArrayList<PushTypeList> = arrayListOf()
}
