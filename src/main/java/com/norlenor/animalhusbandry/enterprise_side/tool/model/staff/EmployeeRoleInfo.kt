/*
 * Holds an integer flag and a list of role entries that starts empty.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

class EmployeeRoleInfo {
    var hasAll: Int = 0
    val belowList: ArrayList<EmployeeRoleList> = arrayListOf()
}
