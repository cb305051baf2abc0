/*
 * Shows a QR code bitmap enlarged in a dialog, with a close control that dismisses it. initView
 * must run before onSetBitmapView, because it assigns the lateinit image view.
 */
package com.norlenor.animalhusbandry.slaughter_side.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseDialogView

class ZoomQrCodeImageDialog(mContext: Context) : BaseDialogView(mContext) {
    override fun getLayoutId(): Int {
        return R.layout.slaughter_zoom_qr_code_image
    }

    private lateinit var ivQrCodeImage: AppCompatImageView
    override fun initView() {
        get<AppCompatImageView>(R.id.tvCloseDialog).setOnClickListener { dismiss() }
        ivQrCodeImage = get<AppCompatImageView>(R.id.ivQrCodeImage)
    }

    fun onSetBitmapView(mBitmapImage: Bitmap?) {
        // A null bitmap returns early and leaves any earlier image shown.
        if (mBitmapImage==null)return
        ivQrCodeImage.setImageBitmap(mBitmapImage)
    }

    override fun initData() {
    }

    override fun onViewClick(view: View) {

    }
}
