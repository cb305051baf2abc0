/*
 * Staff list entry with mutable fields; parentList holds nested entries of the same type and may
 * be null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

class StaffInfoList {
    var createTime: String = ""
    var id: String = ""
    var isAdmin: Boolean = false
    var level: Int = 0
    var levelName: String = ""
    var mobile: String = ""
    var name: String = ""
    var num: Int = 0
    var parentList: List<StaffInfoList>? = null
    var parentUserId: String = ""
    var rootLevel: Int = 0
    var rootLevelName: String = ""
}
