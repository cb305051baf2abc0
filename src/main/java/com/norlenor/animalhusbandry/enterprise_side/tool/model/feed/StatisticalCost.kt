/*
 * Read-only cost totals, all held as strings that default to empty.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

/*全部的草和饲料的费用统计*/
class StatisticalCost {
    val fodderPrice: String = ""//饲料费用
    val allPrice: String = ""//总费用
    val grassPrice: String = ""//草费用
}
