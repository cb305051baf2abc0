package com.norlenor.animalhusbandry.enterprise_side.tool.model.immune

/**
 * Each submit starts with its own empty markIdList; every other field defaults to an empty string.
 */
class ImmuneRegistrationSubmit {
    //给动物免疫登记时提交的数据
    var markIdList = arrayListOf<String>()//标记号id集合
    var immunityTime: String = ""//免疫时间
    var immunityName: String = ""//疫苗名称
    var useWay: String = ""//使用方式
    var dose: String = ""//疫苗剂量
    var manufacturer: String = ""//制造商
    var batchNum: String = ""//批次号
    var sceneOperator: String = ""//现场经办人
}
