/*
 * Binds UploadPhotoList items into rows that show a hint text and an ID card image. Rows with a
 * photo URL load it through ImageLoadUtil, and rows without one show a built-in placeholder chosen
 * by position.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;

import java.util.List;

public class UserIDCardImageAdapter extends BaseQuickAdapter<UploadPhotoList, BaseViewHolder> {

    public UserIDCardImageAdapter(List<UploadPhotoList> data) {
        super(R.layout.include_user_id_card_image_item_layouty, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UploadPhotoList item) {
        helper.setText(R.id.tvHitText, item.getHitText());

        //加载图片
        RoundedImageView roundedImagePic = (RoundedImageView) helper.getView(R.id.ivIdCardPhoto);
        // Position 0 gets the icon_common_id_card_fm placeholder and every other position gets
        // icon_common_id_card_zm. With two items and both URLs empty, the list therefore shows fm
        // and then zm.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            // TextUtils.isEmpty treats both a null and an empty URL as having no photo.
            if (TextUtils.isEmpty(item.getPhotoUrl())) {
                roundedImagePic.setImageResource(R.drawable.icon_common_id_card_fm);
            } else {
                ImageLoadUtil.loadSelectPicCommon(mContext, item.getPhotoUrl(), roundedImagePic);
            }
        } else {
            if (TextUtils.isEmpty(item.getPhotoUrl())) {
                roundedImagePic.setImageResource(R.drawable.icon_common_id_card_zm);
            } else {
                ImageLoadUtil.loadSelectPicCommon(mContext, item.getPhotoUrl(), roundedImagePic);
            }
        }
    }
}
