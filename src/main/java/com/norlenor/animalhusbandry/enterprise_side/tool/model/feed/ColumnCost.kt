/*
 * Read-only cost entry holding a name with a numeric rate and price, both defaulting to zero.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

class ColumnCost {
    val name: String = ""
    val rate: Double = 0.00
    val price: Double = 0.00
}
