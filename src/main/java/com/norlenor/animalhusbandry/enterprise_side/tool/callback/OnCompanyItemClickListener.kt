/*
 * Callback contract for a two-level list in which parent and child positions, names and ids
 * identify the item being opened, edited, deleted or returned to.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback

interface OnCompanyItemClickListener {

    fun onClickNextLevel(
        parentPosition: Int,
        parentName: String,
        parentId: String,
        childPosition: Int,
        childName: String,
        childUserId: String
    )


    fun onEditStaff(userId: String, parentId: String)


    /**
     * Deleting passes both the parent and child positions, so the implementer can find the child
     * within its parent.
     */
    fun onDeleteStaff(
        parentPosition: Int,
        childPosition: Int,
        isAdmin: Boolean,
        userId: String
    )


    fun onClickPreviousLevel(position: Int, itemName: String, itemId: String)
}
