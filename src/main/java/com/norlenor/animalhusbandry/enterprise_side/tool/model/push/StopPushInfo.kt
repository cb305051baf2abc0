/*
 * Pairs a batch id with an enable flag; equality compares both.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.push

data class StopPushInfo(var batchId:String,var enableFlag:Boolean)
