/*
 * Callback reporting a clicked farm's position, its selection state and the selected farm ids.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback

interface OnBelongsFarmClickListener {

    fun onBelongsFarmClick(position: Int, isSelect: Boolean, mSelectFarmIds: MutableList<String>)
}
