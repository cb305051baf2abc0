/*
 * Wraps an OestrusReminderList with a fixed itemType, so one reminder can be shown in a multi-type
 * list with either the video or the no-video layout.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

import com.chad.library.adapter.base.entity.MultiItemEntity

class OestrusReminderMultiList(override val itemType: Int, val mOestrusItem: OestrusReminderList): MultiItemEntity {
    companion object{
        const val IS_HAVE_VIDEO_TYPE = 1 // 当前item为有视频类型
        const val NOT_HAVE_VIDEO_TYPE = 2 // 当前item为无视频类型
    }
}
