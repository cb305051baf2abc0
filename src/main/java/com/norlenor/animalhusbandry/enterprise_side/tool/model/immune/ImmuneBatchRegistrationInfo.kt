package com.norlenor.animalhusbandry.enterprise_side.tool.model.immune

/**
 * Data carried when a batch immunity registration is submitted; every string defaults to empty
 * rather than null.
 */
class ImmuneBatchRegistrationInfo {
    /**
     * 记录批量登记提交时的信息
     */
    var farmId: String = ""//农场id
    var houseId: String = ""//栋舍id
    var columnId: String = ""//栏id
    var count: Int = 0//本次登记动物数量
    var immunityDate: String = ""//批量免疫日期
    var immunityName: String = ""//疫苗名称
    var useWay: String = ""//使用方式
    var dose: String = ""//疫苗剂量
    var manufacturer: String = ""//制造商
    var batchNumber: String = ""//批次号
    var sceneOperator: String = ""//现场经办人
    /**
     * Defaults to true, so a batch counts as all animals unless this is set to false.
     */
    var isAll = true//登记对象是否为全选
    /**
     * Starts as a new empty list for each instance, so batches never share IDs.
     */
    var markIds = arrayListOf<String>()//该批次牲畜id
}
