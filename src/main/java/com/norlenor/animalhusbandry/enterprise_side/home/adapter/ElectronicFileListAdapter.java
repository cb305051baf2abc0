/*
 * Binds each ear-tag file record to a card showing its photo, three tag numbers, farm, and house
 * and column. The card also has a light button styled by the record's light-up flag. Taps on the
 * button and on the card body both go to one listener with a boolean saying which was tapped, plus
 * the position and the record. The adapter changes no data itself, so any state change after a tap
 * is up to the host.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.ElectronicFileList;

import java.util.List;

public class ElectronicFileListAdapter extends BaseQuickAdapter<ElectronicFileList, BaseViewHolder> {

    /**
     * Optional. While it is null, both kinds of tap are ignored.
     */
    public OnElectronicFileClickListener onElectronicFileClickListener;

    public ElectronicFileListAdapter(List<ElectronicFileList> mFileList) {
        super(R.layout.main_electronic_file_item, mFileList);
    }

    public void setOnElectronicFileClickListener(OnElectronicFileClickListener onElectronicFileClickListener) {
        this.onElectronicFileClickListener = onElectronicFileClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ElectronicFileList item) {
        ImageLoadUtil.onLoadPictureNoError(mContext, item.getPicture(), (ImageView) helper.getView(R.id.ivAnimalPhoto));
        // Null or empty tag numbers become empty strings, so the concatenations below never
        // produce the text "null".
        String mE = TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber();
        String mY = TextUtils.isEmpty(item.getOldLabelNumber()) ? "" : item.getOldLabelNumber();
        String mZ = TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber();
        // The first tag number is shown without a prefix, and the other two get a label string in
        // front. House and column names are joined with no separator and no null check.
        helper.setText(R.id.tv_Biochip_tag_ID, mE)
                .setText(R.id.tv_E_tag_ID, StringUtils.getString(R.string.e_tag_id) + mY)
                .setText(R.id.tv_Original_tag_ID, StringUtils.getString(R.string.original_tag_id) + mZ)
                .setText(R.id.tv_farming_name, item.getFarmName())
                .setText(R.id.tvHouseAndColumn, item.getHouseName() + item.getColumnName());
        ShapeTextView mTvLightEarTag = helper.getView(R.id.tvLightEarTag);
        // The position is captured when the row is bound, so the listener receives the item's
        // place as of that bind.
        final int mPosition = helper.getAbsoluteAdapterPosition();
        // Only a value of exactly 1 selects the lit text, theme color, lit icon and tinted fill.
        // Any other value gets the unlit text, grey text, unlit icon and page-background fill.
        if (item.getLightUp() == 1) {
            mTvLightEarTag.setText(StringUtils.getString(R.string.light_relight));
            mTvLightEarTag.setTextColor(ColorUtils.getColor(R.color.theme_color));
            ZhoDrawableUtils.setLeftResource(mContext, mTvLightEarTag, true, 4, R.drawable.icon_health_light_ear_yes, R.drawable.icon_health_light_ear_yes);
            mTvLightEarTag.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_ebe8f3)).intoBackground();
        } else {
            mTvLightEarTag.setText(StringUtils.getString(R.string.Light_up_the_ear_tag));
            mTvLightEarTag.setTextColor(ColorUtils.getColor(R.color.color_7F7F7F));
            ZhoDrawableUtils.setLeftResource(mContext, mTvLightEarTag, true, 4, R.drawable.icon_health_light_ear_no, R.drawable.icon_health_light_ear_no);
            mTvLightEarTag.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_home_page_bg)).intoBackground();
        }
        // 点亮耳标
        mTvLightEarTag.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onElectronicFileClickListener != null) {
                    onElectronicFileClickListener.onElectronicFileClick(true, mPosition, item);
                }
            }
        });
        // 跳转耳标详情页
        helper.getView(R.id.llElectronicFileRootLayout).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onElectronicFileClickListener != null) {
                    onElectronicFileClickListener.onElectronicFileClick(false, mPosition, item);
                }
            }
        });

    }

    /**
     * isLightClick is true for the light button and false for the card body. mPosition is the
     * adapter position captured when the row was bound.
     */
    public interface OnElectronicFileClickListener {
        void onElectronicFileClick(boolean isLightClick, int mPosition, ElectronicFileList mItemData);

    }
}
