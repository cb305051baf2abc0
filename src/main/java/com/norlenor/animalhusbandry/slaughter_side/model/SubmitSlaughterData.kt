/*
 * Mutable holder for ear tag number, linked plate number and slaughterhouse id.
 */
package com.norlenor.animalhusbandry.slaughter_side.model

class SubmitSlaughterData {
    /**
     * 动物耳标号
     */
    var labelNumber:String = ""
    /**
     * 关联的牌号
     */

    var number:String = ""
    /**
     * 屠宰场id
     */

    var farmId:String = ""



}
