/*
 * Mutable holder for a push configuration; pushTypeList is a linked set, so duplicates are dropped
 * and insertion order is kept.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.push

class AddPushConfigInfo {
    var batchId = ""
    var farmId = ""
    var eventTypeList = arrayListOf<String>()
    var pushTypeList = linkedSetOf<String>()
    var smsRecipientList = arrayListOf<RecipientInfoList>()
    var emailRecipientList = arrayListOf<RecipientInfoList>()
}
