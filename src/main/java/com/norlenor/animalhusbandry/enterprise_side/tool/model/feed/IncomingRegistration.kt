package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

/*草饲料入场登记信息*/
class IncomingRegistration {
    var feedType: Int = 0//饲料类型
    var batchNum: String = ""//批次号
    var brand: String = ""//品牌
    var farmId: String = ""//入场养殖场名称Id
    /**
     * These stay null until entered, so they are not sent as zero.
     */
    var weight: Double? = null //入场重量
    var unitPrice: Double? = null//入场单价
    var registrationTime: String = ""//入场时间
}
