/*
 * Shows one weighing record, looked up by the "id" string extra: initViewsAndEvents wires the
 * screen and starts one request, and a successful response goes to onSetDataToViews. That method
 * fills label/value rows into a container, loads the previous and current snapshot images, and
 * writes body measurements parsed from two JSON strings. The two image URL fields are the state
 * shared between the response handler and the click listeners. They stay empty until a successful
 * response arrives.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.AnimalBodyInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightDetails
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

class ViewWeightDetailsActivity : BaseActivity() {
    /**
     * Each view is looked up on first access, and that happens in initViewsAndEvents or later, so
     * the content layout must already be set by then.
     */
    private val llWeightDetailLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llWeightDetailLayout) }
    private val slAnimalLastBodyInfoLayout: ShapeLinearLayout by lazy { findViewById<ShapeLinearLayout>(R.id.slAnimalLastBodyInfoLayout) }
    private val tvLastBodyLength: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvLastBodyLength) }
    private val tvLastIncreaseHeight: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvLastIncreaseHeight) }
    private val tvLastChestWidth: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvLastChestWidth) }
    private val slAnimalCurrentInfoLayout: ShapeLinearLayout by lazy { findViewById<ShapeLinearLayout>(R.id.slAnimalCurrentInfoLayout) }
    private val tvCurrentBodyLength: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvCurrentBodyLength) }
    private val tvCurrentIncreaseHeight: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvCurrentIncreaseHeight) }
    private val tvCurrentChestWidth: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tvCurrentChestWidth) }
    private val ivLastWeightImage: RoundedImageView by lazy { findViewById<RoundedImageView>(R.id.ivLastWeightImage) }
    private val ivCurrentWeightImage: RoundedImageView by lazy { findViewById<RoundedImageView>(R.id.ivCurrentWeightImage) }

    private var mItemId: String =""
    /**
     * Written only in onSetDataToViews and read by the preview listeners. Until a response
     * succeeds, a tap previews an empty string.
     */
    private var mLastBodyImageUrl: String = ""
    private var mCurrBodyImageUrl: String = ""

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.weight_details))
        // A missing extra leaves mItemId empty rather than the text "null", so it is never null
        // and the request always receives a string.
        mItemId =intent.getStringExtra("id") ?: ""

        // The lambdas read the URL fields when tapped, not when registered, so they pick up values
        // set after the response arrives.
        ivLastWeightImage.setOnClickListener {
            PictureSelectorUtils.previewOnePictureOfActivity(mActivity, mLastBodyImageUrl)
        }
        ivCurrentWeightImage.setOnClickListener {
            PictureSelectorUtils.previewOnePictureOfActivity(mActivity, mCurrBodyImageUrl)
        }
        // Runs once per initViewsAndEvents call, after the listeners are set. There is no retry
        // path here.
        onGetWeightDetails()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_view_weight_details
    }

    /**
     * 根据id获取详情信息
     */
    private fun onGetWeightDetails(){
        EnterpriseSideRequestUtils.onGetWeightDetails(mActivity, mItemId, object : MyObserver<WeightDetails>(mActivity){
            override fun onSuccess(data: WeightDetails?) {
                // A successful but null payload changes nothing, so the views keep their layout
                // defaults.
                if (null != data){
                    onSetDataToViews(data)
                }
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                // On failure only the server or error message is shown; rows, images and
                // measurements stay as they were.
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            // Left empty because this single-record request is handled in onSuccess.
            override fun onPageBean(response: PageBean?) {

            }
        })
    }

    /**
     * 数据设置到视图
     */
    private fun onSetDataToViews(mItemInfo: WeightDetails){

        // Clearing first means a second call replaces the rows instead of appending a duplicate
        // set.
        llWeightDetailLayout.removeAllViews()
        val list: ArrayList<MenuContentList> = ArrayList<MenuContentList>()
        list.add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id), mItemInfo.labelNumber))
        list.add(MenuContentList(StringUtils.getString(R.string.owned_farm), mItemInfo.farmName))
        // House and column names are joined with no separator, for example "A" and "3" give "A3".
        list.add(MenuContentList(StringUtils.getString(R.string.owning_house_column), mItemInfo.houseName + mItemInfo.columnName))
        // An empty weight shows the there_is_no text. Otherwise the kilogram string is appended,
        // so "52.5" becomes "52.5" followed by that unit text.
        list.add(MenuContentList(StringUtils.getString(R.string.last_weight), if (TextUtils.isEmpty(mItemInfo.lastWeight)) StringUtils.getString(R.string.there_is_no) else mItemInfo.lastWeight + StringUtils.getString(R.string.kilogram)))
        list.add(MenuContentList(StringUtils.getString(R.string.day_weight), if (TextUtils.isEmpty(mItemInfo.currentWeight)) StringUtils.getString(R.string.there_is_no) else mItemInfo.currentWeight + StringUtils.getString(R.string.kilogram)))
        // Dates are shown as received, with no formatting, and fall back to there_is_no when
        // empty.
        list.add(MenuContentList(StringUtils.getString(R.string.date_last_weighing), if (TextUtils.isEmpty(mItemInfo.lastDate)) StringUtils.getString(R.string.there_is_no) else mItemInfo.lastDate))
        list.add(MenuContentList(StringUtils.getString(R.string.weigh_in_date), if (TextUtils.isEmpty(mItemInfo.currentDate)) StringUtils.getString(R.string.there_is_no) else mItemInfo.currentDate))

        // Builds one inflated row per list entry in insertion order, which gives seven rows with
        // farm and tag first and dates last.
        for (item in list) {
            val view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
            val tvLeftTitle = view.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = view.findViewById<AppCompatTextView>(R.id.tvRightContent)
            tvLeftTitle.text = item.leftTitle
            // Empty or null content is shown as a blank value rather than any placeholder.
            tvRightContent.text = if (TextUtils.isEmpty(item.rightContent)) "" else item.rightContent
            llWeightDetailLayout.addView(view)
        }

        // Kept in fields so the click listeners can preview the same URLs that are loaded below.
        mLastBodyImageUrl = mItemInfo.lastWeighingSnap
        mCurrBodyImageUrl = mItemInfo.weighingSnap
        // icon_animal_body_info is passed to the loader for each image view.
        ImageLoadUtil.loadCommonImageView(mActivity, ivLastWeightImage, mLastBodyImageUrl, R.drawable.icon_animal_body_info)
        ImageLoadUtil.loadCommonImageView(mActivity, ivCurrentWeightImage, mCurrBodyImageUrl, R.drawable.icon_animal_body_info)

        // Parsing is skipped for an empty string, which leaves the three previous-measurement
        // views with their layout text.
        if ( ! TextUtils.isEmpty(mItemInfo.lastBodySizeJson)){
            val lastBodyList: List<AnimalBodyInfo> = UserInfoUtils.onJsonToArray(mItemInfo.lastBodySizeJson)
            if (lastBodyList.isNotEmpty()){
                for ( info in lastBodyList){
                    // Entries are matched by bodyPart, and any key other than the three checked
                    // here is ignored. Each match replaces the whole text of its view, so a
                    // repeated key shows its last entry.
                    if (TextUtils.equals("bodyLength", info.bodyPart)){
                        // For partSize "120" the text becomes the label plus a full-width space,
                        // coloured refuse_text, followed by "120cm" in color_1A1A1A. No number
                        // formatting is applied to partSize.
                        SpanUtils.with(tvLastBodyLength)
                            .append(StringUtils.getString(R.string.body_length) + "　")
                            .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(info.partSize + "cm")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                            .create()
                    }else if (TextUtils.equals("bodyHeight", info.bodyPart)){
                        SpanUtils.with(tvLastIncreaseHeight)
                            .append(StringUtils.getString(R.string.height_length) + "　")
                            .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(info.partSize + "cm")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                            .create()
                    }else if (TextUtils.equals("chestWeight", info.bodyPart)){
                        // The key "chestWeight" fills the chest-width view, labelled with
                        // belly_breadth.
                        SpanUtils.with(tvLastChestWidth)
                            .append(StringUtils.getString(R.string.belly_breadth)+ "　")
                            .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(info.partSize + "cm")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                            .create()
                    }
                }
            }
        }

        // The same parsing and mapping as above, applied to the current measurement JSON and the
        // current views. Each block only touches its own three views, so one JSON being empty does
        // not affect the other.
        if ( ! TextUtils.isEmpty(mItemInfo.bodySizeJson)){
            val currentBodyList: List<AnimalBodyInfo> = UserInfoUtils.onJsonToArray(mItemInfo.bodySizeJson)
            if (currentBodyList.isNotEmpty()){
                for ( info in currentBodyList){
                    // Only a key that equals exactly "bodyLength" matches, and the match is
                    // case-sensitive.
                    if (TextUtils.equals("bodyLength", info.bodyPart)){
                        SpanUtils.with(tvCurrentBodyLength)
                            .append(StringUtils.getString(R.string.body_length) + "　")
                            .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(info.partSize + "cm")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                            .create()
                    }else if (TextUtils.equals("bodyHeight", info.bodyPart)){
                        SpanUtils.with(tvCurrentIncreaseHeight)
                            .append(StringUtils.getString(R.string.height_length) + "　")
                            .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(info.partSize + "cm")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                            .create()
                    }else if (TextUtils.equals("chestWeight", info.bodyPart)){
                        // Any later entry with the same key overwrites this view's text again.
                        SpanUtils.with(tvCurrentChestWidth)
                            .append(StringUtils.getString(R.string.belly_breadth)+ "　")
                            .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(info.partSize + "cm")
                            .setForegroundColor(ColorUtils.getColor(R.color.color_1A1A1A))
                            .create()
                    }
                }
            }
        }

    }

}
