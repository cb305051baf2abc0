/*
 * Oestrus reminder row that implements MultiItemEntity, so a BaseRecyclerViewAdapterHelper
 * multi-type adapter picks its layout from itemType.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

import com.chad.library.adapter.base.entity.MultiItemEntity

class OestrusReminderList: MultiItemEntity{
    companion object {
        /**
         * Compare sourceType against these three constants to tell which source produced the
         * reminder.
         */
        const val OESTRUS = "oestrus" //AI发情
        const val AI_OESTRUS_ESTIMATE = "ai_oestrus_estimate" //AI发情评估
        const val CAMERA_EVENT_RECOGNITION_PRE_RELATION = "camera_event_recognition_pre_relation" //摄像头发情识别
        /**
         * These are the values for itemType, and OestrusReminderMultiList declares the same two
         * numbers, so keep them in step.
         */
        const val IS_HAVE_VIDEO_TYPE = 1 // 当前item为有视频类型
        const val NOT_HAVE_VIDEO_TYPE = 2 // 当前item为无视频类型
    }
    val sourceType: String = ""  // 来源类型
    val id: String = ""
    val detectionTime: String = ""
    val dealTime: String = ""
    /**
     * videoUrl and captureImg are mutable, unlike most of the other fields.
     */
    var videoUrl: String = ""
    val lastHybridizationTime: String = ""
    var captureImg: String = ""
    val deviceCode: String = ""
    val farmId: String = ""  //农场ID
    val farmName: String = ""
    val houseId: String = ""  //舍ID
    val houseName: String = ""  //舍名称
    val columnName: String = ""
    val labelNumber: String = ""
    val oldLabelNumber: String = ""
    val originalNumber: String = ""

    // 是否选中
    var isSelect = false


    /**
     * Starts at 0, which matches neither IS_HAVE_VIDEO_TYPE nor NOT_HAVE_VIDEO_TYPE, so assign one
     * before display.
     */
    override var itemType = 0


}
