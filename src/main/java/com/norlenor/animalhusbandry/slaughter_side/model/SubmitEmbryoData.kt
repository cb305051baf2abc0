package com.norlenor.animalhusbandry.slaughter_side.model

/**
 * 未盖戳的胚胎转入的胚胎信息，Json字符串
 */
class SubmitEmbryoData {
    /**
     * 动物耳标
     */
    var earNumber :String =""
    /**
     * 胚胎编号
     */
    var embryoNumber :String =""
    /**
     * 日期
     */
    var dateTime :String =""
    /**
     * 购买方
     */
    var buyer :String =""
    /**
     * 备注
     */
    var remark  :String =""


}
