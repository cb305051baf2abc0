package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class LabelMark {
    val markId = ""   //标记id
    /**
     * Mutable, unlike the other fields, so the flag can change after a first submission.
     */
    var judgeStatus = 0    //用于判断是第一次提交后的，1代表未第一次提交  0代表为第二次及其以后提交的
    val labelNumber = ""  //  标签号
    val originalNumber = "" //  原标签号
    val oldLabelNumber = ""
    val lastMatingDate = "" // 上次配种日期
    val eventMarkDesc = "" //  标记描述
    val eventId = "" //  事件id
}
