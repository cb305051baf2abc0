/*
 * Groups the inputs of one pregnancy check registration; all properties are mutable and start
 * empty, except checkId, which starts at zero.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy

class PregnancyRegistration {
    var labelNumber: String = "" // 耳标号
    var checkTime: String = "" // 检查时间
    var checkResult: String = "" // 检查结果（早、妊、无、流、分）
    var checkId: Int = 0 // 检查结果id
    var remark: String = "" // 备注
    var sceneOperator: String = "" // 现场操作人/结果登记人
    var birthRecordTim: String = "" // 预产日期
}
