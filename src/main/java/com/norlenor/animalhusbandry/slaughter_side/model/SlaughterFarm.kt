/*
 * Holds a slaughterhouse's id and name as an immutable value.
 */
package com.norlenor.animalhusbandry.slaughter_side.model

data class SlaughterFarm(val id: String,val name: String)
