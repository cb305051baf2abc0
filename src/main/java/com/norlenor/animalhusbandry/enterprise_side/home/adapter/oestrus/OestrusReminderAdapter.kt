/*
 * Binds oestrus reminder rows that carry a video into a list, each showing a checkbox, a warning
 * time, an embedded VideoView and one block of ear tag details. For every row, convert calls
 * initDKVideConfig, which builds a new StandardVideoController with prepare, error, complete and
 * playback components. Playback starts at once only when the item already has a video URL;
 * otherwise the play button asks the listener to supply one. Selection lives in each item's
 * isSelect flag, which the row checkbox, select-all, getSelectStatus and getSelectItemId all read
 * or write. The listener is lateinit, so it must be set before any checkbox or play button is
 * tapped.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.oestrus

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils
import com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus.OestrusReminderList
import com.norlenor.animalhusbandry.video.controller.view.RuttingPrepareView
import com.norlenor.animalhusbandry.video.controller.view.RuttingVodControlView
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videoplayer.player.VideoView

class OestrusReminderAdapter : BaseQuickAdapter<OestrusReminderList, BaseViewHolder>(R.layout.main_oestrus_reminder_have_video_item) {

    /**
     * Reading this before setOnAnimalBreedingClickListener has run throws
     * UninitializedPropertyAccessException, so the first checkbox or play tap would crash.
     */
    private lateinit var onAnimalBreedingClickListener: OnAnimalBreedingClickListener

    fun setOnAnimalBreedingClickListener(listener: OnAnimalBreedingClickListener){
        this.onAnimalBreedingClickListener = listener
    }
    override fun convert(helper: BaseViewHolder, item: OestrusReminderList) {
        // This is the position at bind time. It becomes the VideoView tag and is passed back in
        // onGetVideoUrlByDeviceCode.
        val itemPosition = helper.absoluteAdapterPosition
        helper.setImageResource(R.id.ivSelectStatus, if (item.isSelect) R.drawable.icon_common_cb_check else R.drawable.icon_common_cb_uncheck)
            .setText(R.id.tvWarningTime, StringUtils.getString(R.string.warning_time) + ":" + item.detectionTime)
        //视频部分
        val mEroticVideoView = helper.getView<VideoView>(R.id.mEroticVideo)
        // Every bind, including the full rebinds after a checkbox tap, replaces the controller and
        // restarts playback when a URL is present.
        initDKVideConfig(mEroticVideoView, itemPosition, item)

        helper.getView<AppCompatImageView>(R.id.ivSelectStatus).setOnClickListener {
            // Changes the item itself, so the new state survives recycling. The listener then
            // learns whether every row is now selected, which can drive a select-all control.
            item.isSelect = !item.isSelect
            onAnimalBreedingClickListener.onSelectStatus(getSelectStatus())
            // A full refresh redraws this row's checkbox icon, and also rebinds every other
            // visible row and its video.
            notifyDataSetChanged()
        }
        //今日发情动物信息
        val llHaveVideoBullInformation = helper.getView<LinearLayout>(R.id.llHaveVideoBullInformation)
        // Row views are recycled, so without this each rebind would add another ear tag block
        // under the ones already there.
        llHaveVideoBullInformation.removeAllViews()
        // A new detail view is inflated on every bind rather than reused. Its 6dp top and bottom
        // margins space it inside the container.
        val earTagInfoItemView = ViewUtils.layoutId2View(R.layout.common_menu_oestrus_ear_tag_info_item)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        layoutParams.topMargin = SizeUtils.dp2px(6F)
        layoutParams.bottomMargin = SizeUtils.dp2px(6F)
        earTagInfoItemView.layoutParams = layoutParams
        val tvBiochipLabelNumber = earTagInfoItemView.findViewById<AppCompatTextView>(R.id.tvBiochipLabelNumber)
        val tvElectronicEarLabelNumber = earTagInfoItemView.findViewById<AppCompatTextView>(R.id.tvElectronicEarLabelNumber)
        val tvOriginalEarLabelNumber = earTagInfoItemView.findViewById<AppCompatTextView>(R.id.tvOriginalEarLabelNumber)
        /**
         * 最近配种
         */
        val tvRecentBreedingDate = earTagInfoItemView.findViewById<AppCompatTextView>(R.id.tvRecentBreedingDate)

        tvBiochipLabelNumber.text = item.labelNumber//生物芯片耳标号
        tvElectronicEarLabelNumber.text = item.oldLabelNumber//电子耳标号
        tvOriginalEarLabelNumber.text = item.originalNumber//原厂耳标号
        // Values are assigned as they are, so a null field shows as empty text.
        tvRecentBreedingDate.text = item.lastHybridizationTime//最近配种时间

        llHaveVideoBullInformation.addView(earTagInfoItemView)
    }

    /**
     * 初始化视频播放配置
     */
    private fun initDKVideConfig(mEroticVideoView: VideoView, position: Int, item: OestrusReminderList) {
        mEroticVideoView.tag = position
        // Each bind gets its own controller. Components are layered in the order they are added:
        // prepare, error, complete, then the playback controls.
        val standardVideoController = StandardVideoController(mContext)
        //准备播放界面
        val runttingPrepareView = RuttingPrepareView(mContext)
        val thumb = runttingPrepareView.findViewById<ImageView>(R.id.ivThumb)
        val tvFarmAndAddressText = runttingPrepareView.findViewById<TextView>(R.id.tvFarmAndAddressText)

        ImageLoadUtil.loadVideoThumb(mContext, item.captureImg, thumb)
        // Farm and house names are joined with no separator, for example "FarmAHouse3".
        tvFarmAndAddressText.text = "${item.farmName}${item.houseName}"
        runttingPrepareView.findViewById<ImageView>(R.id.ivStartPlay).setOnClickListener {
            // The play button does not start playback here. It hands the row position and item to
            // the listener, which is expected to obtain the video URL.
            onAnimalBreedingClickListener.onGetVideoUrlByDeviceCode(position, item)
        }
        standardVideoController.addControlComponent(runttingPrepareView)
        //自定义播放错误界面
        val errorView = ErrorView(mContext)
        val textView = errorView.findViewById<TextView>(R.id.status_btn)
        // Only the background of the stock error and replay controls is restyled. Their behaviour
        // is left as the library provides it.
        textView.background = ResourceUtils.getDrawable(R.drawable.shape_video_status_error)
        standardVideoController.addControlComponent(errorView)
        //自定义播放完成界面
        val completeView = CompleteView(mContext)
        val imageViewReplay = completeView.findViewById<ImageView>(R.id.iv_replay)
        imageViewReplay.background = ResourceUtils.getDrawable(R.drawable.shape_video_play_bg)
        standardVideoController.addControlComponent(completeView)
        //自定义播放界面状态
        val ruttingVodControlView = RuttingVodControlView(mContext)
        standardVideoController.addControlComponent(ruttingVodControlView)
        // Lets the controller respond while the player is in its normal, non-fullscreen mode, not
        // only in fullscreen.
        standardVideoController.setEnableInNormal(true)
        mEroticVideoView.setVideoController(standardVideoController)
        // An empty or null URL skips playback, so the row keeps showing the thumbnail prepare view
        // until a URL is supplied.
        if (!TextUtils.isEmpty(item.videoUrl)) {
            ZhoLogUtils.d("videoUrl:" + item.videoUrl)
            mEroticVideoView.setUrl(item.videoUrl)
            mEroticVideoView.start()
        }
    }

    interface OnAnimalBreedingClickListener {
        fun onSelectStatus(isSelectStatus : Boolean)
        fun onGetVideoUrlByDeviceCode(position:Int, item: OestrusReminderList)
        fun onBreedingClick(position: Int, eventIds: String)
    }

    /**
     * 全选or取消全选
     */
    fun onSetItemSelectStatus(select: Boolean) {
        // Sets every item's flag and then refreshes once. An empty list just triggers a refresh.
        mData.forEach {
            it.isSelect = select
        }
        notifyDataSetChanged()
    }

    /**
     * 获取项目列表选择状态
     */
    private fun getSelectStatus():Boolean{
        // Returns false at the first unselected item and true when all are selected. An empty list
        // also returns true. Example: flags [true, false] give false.
        for (oestrusReminderList in mData){
            if (!oestrusReminderList.isSelect){
                return false
            }
        }
        return true
    }

    /**
     * 获取选中项目id，以逗号分隔
     */
    fun getSelectItemId(): String {
        val buffer = StringBuffer()
        mData.forEach {
            if (it.isSelect) {
                buffer.append("${it.id},")
            }
        }
        // Drops the trailing comma. Example: selected ids 3 and 7 build "3,7," and return "3,7".
        // With nothing selected, the buffer is empty and "" is returned.
        return if (buffer.length > 1) buffer.substring(0, buffer.length - 1) else ""
    }

    /**
     * 配种登记
     */
    private fun getRegisterButton():AppCompatTextView{
        val registerButton = AppCompatTextView(mContext)
        registerButton.gravity = Gravity.CENTER
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(34F))
        layoutParams.gravity = Gravity.CENTER
        layoutParams.setMargins(SizeUtils.dp2px(0F), SizeUtils.dp2px(6F), SizeUtils.dp2px(0F), SizeUtils.dp2px(6F))
        registerButton.layoutParams = layoutParams
        registerButton.background = ZhoDrawableUtils.getShapeDrawable(6, R.color.color_00B306)
        registerButton.setTextColor(ColorUtils.getColor(R.color.white))
        registerButton.text = "配种登记"
        return registerButton
    }
}
