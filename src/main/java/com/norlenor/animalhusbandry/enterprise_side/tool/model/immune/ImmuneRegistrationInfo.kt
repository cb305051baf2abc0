/*
 * Holds one animal's immunization card: its identifiers and farm, house and column names, its
 * immunization history as ImmuneRecordList entries, and two var fields, the expand flag and
 * addToViewTime, which callers can reassign.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.immune

/**
 * 单条免疫登记记录中 免疫登记卡片：上半部分内容（标记号）和下半部分内容（矫正号、原始标记号、所属农场、栋舍、栏）
 */
class ImmuneRegistrationInfo {
    val markId: String = ""//标记id
    val labelNumber: String = ""//标记号
    val oldLabelNumber: String = ""//矫正号
    val originalNumber: String = ""//原始标记号
    val farmName = ""
    val houseName = ""
    val columnName = ""
    /**
     * Stays 0 until a caller assigns it.
     */
    var addToViewTime : Long = 0//添加到视图的时间

    /**
     * 免疫登记记录列表
     */
    val immunityHistoryItemDto334List = arrayListOf<ImmuneRecordList>()

    /**
     * 卡片状态标志
     */
    var isExpandView = false
}
