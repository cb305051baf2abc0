/*
 * Single-method callback for returning to an earlier level, given that level's position, name and
 * id.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback

interface OnPreviousLevelClickListener {

    fun onClickPreviousLevel(position: Int, itemName: String, itemId: String)
}
