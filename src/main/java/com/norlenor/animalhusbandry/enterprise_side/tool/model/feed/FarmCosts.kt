/*
 * Read-only entry pairing a numeric total price with a time string.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

class FarmCosts {
    val allPrice: Double = 0.00
    val time: String = ""
}
