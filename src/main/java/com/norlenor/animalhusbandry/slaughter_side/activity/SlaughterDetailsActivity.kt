/*
 * Shows the details of one slaughter record, fetched by id, together with a QR code for its trace
 * URL. initViewsAndEvents reads the "id" extra and starts the request. On success,
 * onSetDataToViews rebuilds the label and value rows. When codeUrl is not empty, it also calls
 * onCreateQrCode, which renders a 700×700 QR bitmap with a rounded logo in the middle. Tapping the
 * QR image opens a zoom dialog that shows a snapshot of what the image view currently displays.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ViewUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.makeramen.roundedimageview.RoundedImageView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils
import com.norlenor.animalhusbandry.slaughter_side.dialog.ZoomQrCodeImageDialog
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterHistoryList

/*
 屠宰端 - 查看屠宰详情
 */
class SlaughterDetailsActivity : BaseActivity() {

    private val llSlaughterDetailLayout: LinearLayout by lazy { findViewById(R.id.llSlaughterDetailLayout) }
    private val ivTraceabilityQRCode: AppCompatImageView by lazy { findViewById(R.id.ivTraceabilityQRCode) }
    /**
     * Stays empty until initViewsAndEvents reads the intent extra, and is passed to the details
     * request unchanged.
     */
    private var mItemId: String = ""

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar("查看屠宰详情")
        var intent = this@SlaughterDetailsActivity.intent
        if (intent != null) {
            // Calling toString on a null extra gives the text "null", so a missing extra makes the
            // request use that string as the id.
            mItemId = intent.getStringExtra("id").toString()
        }
        this@SlaughterDetailsActivity.ivTraceabilityQRCode.setOnClickListener { this@SlaughterDetailsActivity.onZoomToViewQrCode() }
        getSlaughterRecordDetails()
    }

    private fun onZoomToViewQrCode(){
        var zoomQrCodeImageDialog = ZoomQrCodeImageDialog(mActivity)
        // The dialog receives a bitmap copy of the view as it is drawn now, not a new QR render,
        // so it matches whatever the view last displayed.
        zoomQrCodeImageDialog.onSetBitmapView(ImageUtils.view2Bitmap(this@SlaughterDetailsActivity.ivTraceabilityQRCode))
        zoomQrCodeImageDialog.show()
    }

    private fun getSlaughterRecordDetails(){
        SlaughterSideRequestUtils.getSlaughterRecordDetails(mActivity, this@SlaughterDetailsActivity.mItemId,object :
            MyObserver<SlaughterHistoryList>(mActivity){
            override fun onSuccess(data: SlaughterHistoryList?) {
                // A null body leaves the screen as it was, with no rows and no QR code shown.
                if (data != null) {
                    this@SlaughterDetailsActivity.onSetDataToViews(data)
                }
            }
            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }
            override fun onPageBean(response: PageBean?) {}
        })
    }

    /* 设置数据 */
    private fun onSetDataToViews(slaughterHistoryList: SlaughterHistoryList){
        // Clearing first means that repeated calls replace the rows instead of adding duplicates.
        this@SlaughterDetailsActivity.llSlaughterDetailLayout.removeAllViews()

        var mShowDataList = mutableListOf<MenuContentList>()
        mShowDataList.add(MenuContentList("耳标号", slaughterHistoryList.labelNumber))
        mShowDataList.add(MenuContentList("关联的牌号", slaughterHistoryList.number))
        mShowDataList.add(MenuContentList("所属屠宰场", slaughterHistoryList.farmName))
        // Breed and type are joined with a full-width space. With Kotlin string concatenation, a
        // null part would appear as the word "null".
        mShowDataList.add(MenuContentList("品种类别", slaughterHistoryList.breedName + "　" + slaughterHistoryList.typeName))
        mShowDataList.add(MenuContentList("屠宰时间", slaughterHistoryList.slaughteTime))

        for (item in mShowDataList) {
            // Each row is inflated fresh from the shared menu item layout and then filled in.
            var mView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            var tvLeftTitle = mView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            var tvRightContent = mView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = item.leftTitle
            // Null or empty content shows as a blank value, so every row keeps its title.
            tvRightContent.text = if (TextUtils.isEmpty(item.rightContent)) "" else item.rightContent
            this@SlaughterDetailsActivity.llSlaughterDetailLayout.addView(mView)
        }
        // 创建生成二维码
        if (TextUtils.isEmpty(slaughterHistoryList.codeUrl)) {
            // Hiding the image when there is no URL also removes the tap target that opens the
            // zoom dialog.
            this@SlaughterDetailsActivity.ivTraceabilityQRCode.visibility = View.GONE
        } else {
            this@SlaughterDetailsActivity.ivTraceabilityQRCode.visibility = View.VISIBLE
            onCreateQrCode(slaughterHistoryList.codeUrl)
        }
    }

    /* 生成二维码图片 */
    private fun onCreateQrCode(mCodeUrl: String){
        // 设置二维码内嵌logo图片，转bitmap
        val mRoundedImageView = RoundedImageView(mActivity)
        // The logo is drawn through a RoundedImageView so that the 20f corner rounding is part of
        // the bitmap embedded in the QR code.
        mRoundedImageView.cornerRadius = 20f
        mRoundedImageView.setImageResource(R.drawable.icon_slaughter_qr_code)
        val bitmap = ImageUtils.view2Bitmap(mRoundedImageView)

        // 1. 配置生成选项
        val options = HmsBuildBitmapOption.Creator()
            .setBitmapMargin(2) // 边距
            .setBitmapColor(Color.BLACK) // 二维码颜色
            .setBitmapBackgroundColor(Color.TRANSPARENT.toInt()) // 背景色
            .setQRLogoBitmap(bitmap) // 中间的 Logo
            .create()

        // 2. 生成二维码
        try {
            // 参数：内容, 类型(二维码), 宽, 高, 配置
            val qrBitmap = ScanUtil.buildBitmap(mCodeUrl, HmsScan.QRCODE_SCAN_TYPE, 700, 700, options)
            // 3. 显示到屏幕上
            this@SlaughterDetailsActivity.ivTraceabilityQRCode.setImageBitmap(qrBitmap)
        } catch (e: WriterException) {
            // If building the bitmap fails, the image view stays visible and keeps its previous
            // content, and a toast reports the error.
            e.printStackTrace()
            ZhoRonToast.getInstance().showCenterText("Parameter Error!")
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_slaughter_details
    }
}
