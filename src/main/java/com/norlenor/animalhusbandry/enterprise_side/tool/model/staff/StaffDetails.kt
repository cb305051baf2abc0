/*
 * Staff member details; level cannot be assigned from outside, and farmList may be null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

class StaffDetails {
    val id: String = ""
    val name: String = ""
    val mobile: String = ""
    var level: Int = 0
        private set
    var hasAllData: Int = 0
    var farmList: ArrayList<BelongsFarmList>? = null
}
