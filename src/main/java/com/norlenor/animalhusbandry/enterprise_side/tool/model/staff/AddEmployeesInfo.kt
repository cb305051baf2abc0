/*
 * Mutable holder for a new employee's fields, each defaulting to empty or zero.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

class AddEmployeesInfo {
    var userId: String = ""
    var roleId: Int = 0
    var mobile: String = ""
    var isAll: Int = 0
    var name: String = ""
    var farmIds: String = ""
}
