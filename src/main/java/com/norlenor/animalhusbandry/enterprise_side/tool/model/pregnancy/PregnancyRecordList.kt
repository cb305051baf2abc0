/*
 * Holds one pregnancy check record; every property starts empty or zero, and none can be
 * reassigned from outside the class.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy

class PregnancyRecordList {
    var checkId:Int = 0
        private set
    val checkTime:String = "" //检查事件
    val checkResult:String = "" //检查结果
    val username:String = "" //操作人
    val createTime:String = "" //检查时间
    val remark:String = "" // 备注
    val sceneOperator:String = "" // 现场操作人/结果登记人
    val farmName:String = ""

}
