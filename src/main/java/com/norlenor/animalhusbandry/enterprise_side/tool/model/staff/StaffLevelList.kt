/*
 * Data class pairing a level name with a level id held as a string.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

data class StaffLevelList(
    var levelName: String,
    var levelId: String)
