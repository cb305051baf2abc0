/*
 * Immutable data class; equality and hashing use both sourceType and id.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

data class IgnoreEstrus(
    val sourceType: String,
    val id: String
)
