package com.norlenor.animalhusbandry.enterprise_side.tool.model.immune

/**
 * 免疫登记记录
 */
class ImmuneRecordList {
    /**
     * Held as a string, so any date format passes through unchecked.
     */
    val immunityTime = ""//免疫时间
    val immunityName = ""//疫苗名称
    val useWay = ""//使用方式
    val dose = ""//疫苗剂量
    val manufacturer = ""//制造商
    val batchNum = ""//批次号
    val sceneOperator = ""//现场经办人
}
