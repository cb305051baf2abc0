/*
 * Inflates a fixed loading layout into this FrameLayout and hands it to the video player's
 * controller as a control component. The controller calls attach with its ControlWrapper and takes
 * the view to show from getView, which is this frame itself.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.animation.Animation

import com.norlenor.animalhusbandry.R

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * @ClassName: EroticVideoPrepareView
 * @Description:  发情预测—视频加载视图
 */
class EroticVideoPrepareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IControlComponent{

    /**
     * Stays null until the controller calls attach.
     */
    private var mControlWrapper: ControlWrapper? = null
    private var mRootView: View? = null

    /**
     * With attachToRoot set to true, inflate adds the layout as a child of this frame and returns
     * this frame, not the layout's own root.
     */
    init {
        //初始化布局
         mRootView = LayoutInflater.from(context).inflate(R.layout.home_oestrus_erotic_prepare_view, this, true)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    /**
     * Returns this frame, so the controller adds the view holding the inflated layout.
     */
    override fun getView(): View {
        return this
    }


    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    override fun onPlayStateChanged(playState: Int) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
