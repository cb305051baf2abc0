/*
 * Data class pairing a push type code with its description.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.push

data class PushTypeList(var pushType: Int, var desc: String)
