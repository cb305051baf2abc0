package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

/* 使用记录*/
class UsageRecordList {
    /**
     * Unit prices and weights are strings and must be parsed before computing cost.
     */
    val registrationTime: String = ""  //登记时间
    val grassUnitPrice: String = ""  //草的单价
    val grassUseWeight: String = ""  //草的用料重量
    val fodderUnitPrice: String = ""//饲料单价
    val fodderUseWeight: String = ""//饲料用料重量
}
