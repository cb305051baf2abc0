/*
 * Displays oestrus reminder rows in a list, in two layouts: type 1 rows carry an embedded video
 * player and type 2 rows show text only. convert binds each row and wires its checkbox, "ignore"
 * and "confirm" buttons to a single host listener. The selection state lives in each item's
 * isSelect flag. After every checkbox tap, the adapter checks whether all rows are now selected,
 * reports that to the listener and redraws the whole list. The public helpers read the selected
 * items back out, either as comma-joined ids or as IgnoreEstrus pairs, so the host can act on them
 * in one batch.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.IgnoreEstrus
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusReminderList
import com.norlenor.animalhusbandry.video.controller.view.RuttingPrepareView
import com.norlenor.animalhusbandry.video.controller.view.RuttingVodControlView

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videoplayer.player.VideoView

/**
 * BaseMultiItemQuickAdapter picks the layout for each row from the item type that the row's item
 * reports, and the two types are registered in init below.
 */
class OestrusReminderMultiAdapter(data: ArrayList<OestrusReminderList>) :
    BaseMultiItemQuickAdapter<OestrusReminderList, BaseViewHolder>(data) {

    /**
     * This is lateinit, so the host must call setOnAnimalBreedingClickListener before any row
     * button is tapped or a play cover is clicked; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onAnimalBreedingClickListener: OnOestrusReminderClickListener

    /**
     * Type 1 maps to the layout with a video player and type 2 to the text-only layout; convert
     * switches on these same numbers.
     */
    init {
        addItemType(1, R.layout.main_oestrus_reminder_have_video_item)
        addItemType(2, R.layout.main_oestrus_reminder_not_video_item)
    }

    fun setOnAnimalBreedingClickListener(listener: OnOestrusReminderClickListener) {
        onAnimalBreedingClickListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OestrusReminderList) {
        // The position is read once per bind. Every click lambda and the video tag below keep this
        // captured value rather than looking the position up again when clicked.
        val position = helper.absoluteAdapterPosition
        when (helper.itemViewType) {
            //带视频的发情提醒
            1 -> {
                // The checkbox icon mirrors item.isSelect on each bind, so a redraw is enough to
                // show a toggled state.
                helper.setImageResource(
                    R.id.ivSelectStatus,
                    if (!item.isSelect) R.drawable.icon_common_cb_uncheck else R.drawable.icon_common_cb_check
                )
                    .setText(
                        R.id.tvWarningTime,
                        StringUtils.getString(R.string.detection_time) + item.detectionTime
                    )
                //视频
                val mEroticVideoView = helper.getView<VideoView>(R.id.mEroticVideo)
                // A fresh controller and a fresh set of overlay views are built on every bind,
                // including the rebinds triggered by notifyDataSetChanged.
                initDKVideConfig(mEroticVideoView, position, item)
                //去选中 未选中
                helper.getView<AppCompatImageView>(R.id.ivSelectStatus).setOnClickListener {
                    // The tap flips the flag and reports whether all rows are now selected. For
                    // example, with three items and two already selected, tapping the third makes
                    // getSelectStatus return true. The whole list is then redrawn so that every
                    // checkbox icon matches the data.
                    item.isSelect = !item.isSelect
                    onAnimalBreedingClickListener.onSelectStatus(getSelectStatus())
                    notifyDataSetChanged()
                }
                val llInformation = helper.getView<LinearLayout>(R.id.llHaveVideoBullInformation)
                // Holders are recycled, so the container is cleared before the info block is added
                // again; otherwise the rows would pile up duplicate blocks.
                llInformation.removeAllViews()

                val menuItem = ViewUtils.layoutId2View(R.layout.common_menu_oestrus_ear_tag_info_item)
                //生物芯片耳标号
                val mBiochipLabelNumber =
                    menuItem.findViewById<AppCompatTextView>(R.id.tvBiochipLabelNumber)
                //电子耳标号
                val mElectronicEarLabelNumber =
                    menuItem.findViewById<AppCompatTextView>(R.id.tvElectronicEarLabelNumber)
                //原耳标号
                val mOriginalEarLabelNumber =
                    menuItem.findViewById<AppCompatTextView>(R.id.tvOriginalEarLabelNumber)
                //上次配种日期
                val tvLeftRecentBreedingDate =
                    menuItem.findViewById<AppCompatTextView>(R.id.tvLeftRecentBreedingDate)
                //配种日期
                val tvRecentBreedingDate =
                    menuItem.findViewById<AppCompatTextView>(R.id.tvRecentBreedingDate)
                mBiochipLabelNumber.text = item.labelNumber
                mElectronicEarLabelNumber.text = item.oldLabelNumber
                mOriginalEarLabelNumber.text = item.originalNumber
                tvRecentBreedingDate.text = item.lastHybridizationTime
                // The label and the date are hidden together when lastHybridizationTime is null or
                // empty, because TextUtils.isEmpty treats both the same.
                tvLeftRecentBreedingDate.visibility =
                    if (TextUtils.isEmpty(item.lastHybridizationTime)) View.GONE else View.VISIBLE
                tvRecentBreedingDate.visibility =
                    if (TextUtils.isEmpty(item.lastHybridizationTime)) View.GONE else View.VISIBLE
                llInformation.addView(menuItem)
                //暂不发情
                helper.getView<ShapeTextView>(R.id.tvIgnoreEstrus).setOnClickListener {
                    // Passing true marks the row as "not in oestrus for now". The host receives
                    // the bind-time position together with the item's sourceType and id.
                    onAnimalBreedingClickListener.onIgnoreOrConfirmationEstrus(
                        position,
                        true,
                        item.sourceType,
                        item.id
                    )
                }
                //确定发情
                helper.getView<ShapeTextView>(R.id.tvConfirmationEstrus).setOnClickListener {
                    // Passing false means the oestrus is confirmed; the arguments are otherwise
                    // the same as for the ignore button.
                    onAnimalBreedingClickListener.onIgnoreOrConfirmationEstrus(
                        position,
                        false,
                        item.sourceType,
                        item.id
                    )
                }
            }
            //不带视频
            2 -> {
                helper.setImageResource(
                    R.id.ivSelectStatus,
                    if (!item.isSelect) R.drawable.icon_common_cb_uncheck else R.drawable.icon_common_cb_check
                )
                    .setText(R.id.tvDetectionTime, item.detectionTime)
                //选中
                helper.getView<AppCompatImageView>(R.id.ivSelectStatus).setOnClickListener {
                    item.isSelect = !item.isSelect
                    onAnimalBreedingClickListener.onSelectStatus(getSelectStatus())
                    notifyDataSetChanged()
                }
                val llNoVideoEroticInformation =
                    helper.getView<LinearLayout>(R.id.llNoVideoEroticInformation)
                llNoVideoEroticInformation.removeAllViews()

                // Six title and content pairs are shown in this fixed order, each inflated as its
                // own row below.
                val menuList = ArrayList<MenuContentList>()
                menuList.add(
                    MenuContentList(
                        StringUtils.getString(R.string.last_date_of_breeding),
                        item.lastHybridizationTime
                    )
                )
                menuList.add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName))
                menuList.add(
                    MenuContentList(
                        StringUtils.getString(R.string.in_the_house_fence),
                        item.houseName + item.columnName
                    )
                )
                menuList.add(
                    MenuContentList(
                        StringUtils.getString(R.string.biochip_tag_id),
                        item.labelNumber
                    )
                )
                menuList.add(
                    MenuContentList(
                        StringUtils.getString(R.string.e_tag_id),
                        item.oldLabelNumber
                    )
                )
                menuList.add(
                    MenuContentList(
                        StringUtils.getString(R.string.original_tag_id),
                        item.originalNumber
                    )
                )
                for (entity in menuList) {
                    val menuItem =
                        ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
                    //标题
                    val tvLeftTitle = menuItem.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
                    //内容
                    val tvRightContent =
                        menuItem.findViewById<AppCompatTextView>(R.id.tvRightContent)
                    tvLeftTitle.text = entity.leftTitle
                    // Null or empty content is shown as an empty string, so the field is left
                    // blank.
                    tvRightContent.text =
                        if (TextUtils.isEmpty(entity.rightContent)) "" else entity.rightContent
                    llNoVideoEroticInformation.addView(menuItem)
                }
                //暂不发情
                helper.getView<ShapeTextView>(R.id.tvIgnoreEstrus).setOnClickListener {
                    onAnimalBreedingClickListener.onIgnoreOrConfirmationEstrus(
                        position,
                        true,
                        item.sourceType,
                        item.id
                    )
                }
                //确定发情
                helper.getView<ShapeTextView>(R.id.tvConfirmationEstrus).setOnClickListener {
                    onAnimalBreedingClickListener.onIgnoreOrConfirmationEstrus(
                        position,
                        false,
                        item.sourceType,
                        item.id
                    )
                }
            }
        }
    }

    /**
     * 视频配置
     */
    private fun initDKVideConfig(
        mEroticVideoView: VideoView,
        position: Int,
        item: OestrusReminderList
    ) {
        // The player is tagged with the bind-time row position.
        mEroticVideoView.setTag(position)
        // 创建控制器
        val controller = StandardVideoController(mContext)
        // 使用自定义的封面
        val mRuttingPrepareView = RuttingPrepareView(mContext)
        val ivThumbImageView = mRuttingPrepareView.findViewById<ImageView>(R.id.ivThumb)
        val mEroticAddressText = mRuttingPrepareView.findViewById<TextView>(R.id.tvFarmAndAddressText)
        // The cover shows the captured image as its thumbnail and the farm name joined directly to
        // the house name.
        ImageLoadUtil.loadVideoThumb(mContext, item.captureImg, ivThumbImageView)
        mEroticAddressText.text = "${item.farmName}${item.houseName}"
        //开始播放
        mRuttingPrepareView.findViewById<ImageView>(R.id.ivStartPlay).setOnClickListener {
            // 开始播放
            // 拿设备编码获取视频播放地址
            onAnimalBreedingClickListener.onGetVideoUrlByDeviceCode(
                position,
                item
            )
        }
        // The cover, error, completion and playback components are attached to the same
        // controller, so that controller shows whichever one fits the player's state.
        controller.addControlComponent(mRuttingPrepareView)
        //加载错误
        val errorView = ErrorView(mContext)
        val mStatusBtn = errorView.findViewById<TextView>(R.id.status_btn)
        mStatusBtn.background =
            ResourceUtils.getDrawable(R.drawable.shape_video_status_error)
        controller.addControlComponent(errorView)
        //播放完成后显示
        val completeView = CompleteView(mContext)
        val mIvReplayImageView = completeView.findViewById<ImageView>(R.id.iv_replay)
        mIvReplayImageView.background =
            ResourceUtils.getDrawable(R.drawable.shape_video_play_bg)
        controller.addControlComponent(completeView)

        //播放界面
        controller.addControlComponent(RuttingVodControlView(mContext))
        controller.setEnableInNormal(true)
        // 添加控制器
        mEroticVideoView.setVideoController(controller)
        // Playback starts on bind only when the item already holds a videoUrl. Otherwise the cover
        // stays in place until the host supplies one.
        if (!TextUtils.isEmpty(item.videoUrl)) {
            mEroticVideoView.setUrl(item.videoUrl)
            mEroticVideoView.start()
        }
    }

    /**
     * 设置布尔值 为选中 或者 非选中
     */
    fun onSetItemSelectStatus(select: Boolean) {
        // This sets every item to the same selection state and redraws the list. Unlike a single
        // checkbox tap, it does not notify the listener.
        data.forEach {
            it.isSelect = select
        }
        notifyDataSetChanged()
    }

    /**
     * 遍历 判断是否空间 全选
     */
    private fun getSelectStatus(): Boolean {
        // The result starts as true and return@run stops the scan at the first unselected item. An
        // empty list therefore counts as all selected; with [selected, unselected, selected] the
        // scan stops at the second item and returns false.
        var isSelectStatus = true
        run {
            data.forEach {
                if (!it.isSelect) {
                    isSelectStatus = false
                    return@run
                }
            }
        }
        return isSelectStatus
    }

    /**
     * 选中项的 id，以逗号拼接
     */
    fun getSelectItemId(): String {
        // Each selected id is appended with a trailing comma, and the last comma is then cut off.
        // For example, selected ids a and b build "a,b," and return "a,b". With nothing selected,
        // the result is "".
        val stringBuffer = StringBuffer()
        data.forEach {
            if (it.isSelect)
                stringBuffer.append("${it.id},")
        }
        return if (stringBuffer.length > 1) stringBuffer.substring(
            0,
            stringBuffer.length - 1
        ) else ""
    }

    /**
     * 选择当前的 SourceType eventId
     */
    fun getSelectList(): ArrayList<IgnoreEstrus> {
        // The pairs follow the list order and contain only the selected items; the list is new on
        // each call.
        val ignoreEstrusList = ArrayList<IgnoreEstrus>()
        data.forEach {
            if (it.isSelect) {
                ignoreEstrusList.add(IgnoreEstrus(it.sourceType, it.id))
            }
        }
        return ignoreEstrusList
    }


    /**
     * These are callbacks the host implements. Selection changes, ignore or confirm requests, and
     * requests for a video address all go through here.
     */
    interface OnOestrusReminderClickListener {
        /**
         * 是否选中
         */
        fun onSelectStatus(isSelectStatus: Boolean)

        /**
         * 暂不发情 / 确定发情
         */
        fun onIgnoreOrConfirmationEstrus(
            position: Int,
            isIgnore: Boolean,
            sourceType: String,
            eventIds: String
        )

        /**
         * 获取视频
         */
        fun onGetVideoUrlByDeviceCode(position: Int, item: OestrusReminderList)
    }
}
