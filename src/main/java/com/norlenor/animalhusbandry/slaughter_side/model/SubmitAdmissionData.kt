package com.norlenor.animalhusbandry.slaughter_side.model

/**
 * 待屠宰/屠宰中的车辆信息，Json
 */
class SubmitAdmissionData {
    /**
     * 进场日期
     */
    var enterDate :String =""

    /**
     * 是否持有检疫证
     */
    var quarantineCert :String =""

    /**
     * 进场数量
     */
    var enterCount :String =""

    /**
     * 车辆车牌
     */
    var carNumber :String =""

    /**
     * 车辆卫生水平
     */
    var carSanitationLevel :String =""

    /**
     * 检查项目
     */
    var checkItem :String =""

    /**
     * 通过
     */
    var checkResultPassCount:String =""

    /**
     * 不通过
     */
    var checkResultNoPassCount :String =""

    /**
     * 检查人
     */
    var checker :String =""

    /**
     * 备注
     */
    var remark :String =""

}
