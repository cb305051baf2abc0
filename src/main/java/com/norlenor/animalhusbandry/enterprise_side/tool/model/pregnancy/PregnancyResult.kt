/*
 * Pairs a check result id with its name; neither can be set from outside the class.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy

class PregnancyResult {
    var id:Int = 0 // 返回检查结果id
        private set
    val name:String = "" //返回检查结果名称
}
