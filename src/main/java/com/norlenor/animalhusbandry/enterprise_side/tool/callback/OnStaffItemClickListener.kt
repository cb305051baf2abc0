/*
 * Callback contract for a flat staff list that identifies each row by a single position.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback

interface OnStaffItemClickListener {

    fun onClickNextLevel(position: Int, parentName: String, parentId: String, userName: String, userId: String)

    fun onEditStaff(userId: String, parentId: String)

    /**
     * Unlike the two-level delete callback, this one returns a Boolean to its caller.
     */
    fun onDeleteStaff(position: Int, isAdmin: Boolean, userId: String): Boolean

}
