/*
 * Holds one animal's estrus card: its identifiers and location, the latest estrus date, past
 * EstrusRecordList entries and EventTypeList event cards, plus var fields for expand state and
 * view-add time, and phenomenon, remark and type matching EstrusRegistration's fields.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus

import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList

/**
 * 单条发情登记记录中 发情登记卡片：上半部分内容（标记号，事件卡片列表）和下半部分内容（矫正号、原始标记号、所属农场、栋舍、栏）
 */
class EstrusRegistrationInfo {
    val markId: String = ""//标记id
    val labelNumber: String = ""//标记号
    val oldLabelNumber: String = ""//矫正号
    val originalNumber: String = ""//原始标记号
    val farmName = ""
    val houseName = ""
    val columnName = ""

    /**
     * 发情最近一次发情日期
     */
    var oestrusData: String = ""

    /**
     * 发情登记记录表
     */
    val list = arrayListOf<EstrusRecordList>()

    /**
     * 发情登记事件卡片列表
     */
    var eventType = arrayListOf<EventTypeList>()

    /**
     * 卡片状态标志
     */
    var isExpandView = false

    /**
     * 添加到视图的时间
     */
    var addToViewTime: Long = 0

    var phenomenon: String = ""//发情现象
    var remark: String = ""//备注
    /**
     * Defaults to 1, as in EstrusRegistration, whereas EstrusRecordList starts its oestrusType at
     * 0.
     */
    var oestrusType = 1//发情类型
}
