/*
 * One role entry whose level id cannot be assigned from outside.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.staff

class EmployeeRoleList {
    var roleDbLevelId: Int = 0
    private set
    val roleDesc: String = ""

}
