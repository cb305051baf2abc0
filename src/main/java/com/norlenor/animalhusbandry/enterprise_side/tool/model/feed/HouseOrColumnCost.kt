/*
 * Same shape as ColumnCost, but here the rate and price are held as strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

/*(舍或者栏)的费用占比和费用总和*/
class HouseOrColumnCost {
    val name: String = ""
    val rate: String = ""
    val price: String = ""
}
