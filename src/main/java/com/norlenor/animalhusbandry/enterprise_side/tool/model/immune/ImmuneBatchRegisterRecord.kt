package com.norlenor.animalhusbandry.enterprise_side.tool.model.immune

/**
 * 免疫批量登记提交时，免疫对象为全部或部分场的记录
 */
class ImmuneBatchRegisterRecord {
    val farmName = ""//农场名称
    val houseName = ""//栋舍名称
    val columnName = ""//栏名称
    val immunityDate = ""//批量免疫日期
    val immunityName = ""//疫苗名称
    val useWay = ""//使用方式
    val dose = ""//疫苗剂量
    val manufacturer = ""//制造商
    val batchNumber = ""//批次号
    val sceneOperator = ""//现场经办人员
    /**
     * Count stays 0 unless a parsed record supplies it, so zero can mean missing data as well as
     * an empty batch.
     */
    val count = 0//批量动物数量
    val isAll = false//免疫对象是否全部
}
