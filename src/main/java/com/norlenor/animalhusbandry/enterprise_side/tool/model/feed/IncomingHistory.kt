package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

/*草饲料入场信息*/
class IncomingHistory {
    /**
     * Unlike IncomingRegistration, weight and price are read-only strings here.
     */
    var feedType: Int = 0//饲料类型
    var batchNum: String = ""//批次号
    val brand: String = ""//品牌
    val farmId: String = ""//入场养殖场名称Id
    val farmName: String = ""//入场养殖场名称
    val weight: String = ""//入场重量
    val unitPrice: String = ""//入场单价
    val registrationTime: String = ""//入场时间
}
