/*
 * Recipient with an alias; recipient and alias are fixed, while type can change.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.push

data class RecipientInfoList(val recipient:String,val alias:String,var type:Int)
