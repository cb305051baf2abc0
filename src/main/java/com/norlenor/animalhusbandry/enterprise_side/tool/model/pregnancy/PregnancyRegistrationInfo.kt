/*
 * Bundles one animal's pregnancy check view: identity and location fields that cannot be
 * reassigned, its list of check records, selectable event types, and editable fields for a new
 * check.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy

import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList

class PregnancyRegistrationInfo {
    /**
     * addToViewTime and isExpandView are view state kept alongside the record data.
     */
    var addToViewTime: Long = 0 //进入界面时间
    var isExpandView: Boolean = false // 是否展开
    var checkId: Int = 0 // 检查结果id

    val markId: String = "" // 饲喂关系ID
    val labelNumber: String = "" //耳标号
    val oldLabelNumber: String = "" //原耳标号
    val originalNumber: String = "" //原种耳标号
    val farmName: String = "" //猪场名称
    val houseName: String = "" // 猪舍名
    val columnName: String = "" // 猪栏名
    val list: ArrayList<PregnancyRecordList> = arrayListOf() // 检查记录
    var eventType: ArrayList<EventTypeList> = arrayListOf()
    var pregnancyData: String = "" // 预产日期
    var birthTime: String = "" // 预计分娩时间
    var checkResult: String = "" // 检查结果（早、妊、无、流、分）
    var remark: String = "" // 备注
    var sceneOperator: String = "" // 现场操作人/结果登记人

}
