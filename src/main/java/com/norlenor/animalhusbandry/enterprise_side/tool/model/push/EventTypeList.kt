package com.norlenor.animalhusbandry.enterprise_side.tool.model.push

/**
 * 推送对象
 * @Param eventType 事件类型
 * @Param desc 描述
 */
data class EventTypeList(var eventType:Int,var desc: String,var isSelect:Boolean= false)
