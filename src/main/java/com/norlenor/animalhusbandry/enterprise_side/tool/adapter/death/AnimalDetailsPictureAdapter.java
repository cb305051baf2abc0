/*
 * Shows uploaded animal photos as thumbnails with captions and turns a tap on a thumbnail into a
 * preview request. The click passes the tapped position, that photo's URL and a preview list
 * rebuilt from the whole current data set, so the receiver can open a gallery that starts at the
 * tapped image.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.death;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.callback.OnPhotoItemClickListener;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc    描述：牲畜详情图片
 */
public class AnimalDetailsPictureAdapter extends BaseQuickAdapter<UploadPhotoList, BaseViewHolder> {

    /**
     * Optional; while it is null, thumbnail taps do nothing.
     */
    private OnPhotoItemClickListener onPhotoItemClickListener;

    public AnimalDetailsPictureAdapter(List<UploadPhotoList> data) {
        super(R.layout.common_animal_details_picture_item, data);
    }

    public void setOnPhotoItemClickListener(OnPhotoItemClickListener onPhotoItemClickListener) {
        this.onPhotoItemClickListener = onPhotoItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadPhotoList item) {
        RoundedImageView ivAnimalPicture = helper.getView(R.id.ivAnimalPicture);
        ImageLoadUtil.loadSelectPicCommon(mContext, item.getPhotoUrl(), ivAnimalPicture);
        TextView tvPictureTitle = helper.getView(R.id.tvPictureTitle);
        tvPictureTitle.setText(item.getHitText());

        // The handler is replaced on every bind because a recycled view would otherwise keep a
        // listener tied to an earlier item.
        ivAnimalPicture.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onPhotoItemClickListener != null) {
                    // The layout position is read when the tap happens, not at bind time, so it
                    // reflects inserts or removals made since the row was bound.
                    onPhotoItemClickListener.onPhotoItemClick(helper.getLayoutPosition(), item.getPhotoUrl(), getPreviewPhotoList());
                }

            }
        });
    }

    /**
     * 获取预览图集数据
     */
    public List<LocalMedia> getPreviewPhotoList(){
        // A new list is built on each call, one entry per photo in data order, with both path and
        // compress path set to the photo URL; an empty data set yields an empty list.
        List<LocalMedia> previewPhotoList = new ArrayList<>();
        if(!mData.isEmpty()) {
            for(UploadPhotoList uploadPhotoList : mData) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(uploadPhotoList.getPhotoUrl());
                localMedia.setCompressPath(uploadPhotoList.getPhotoUrl());
                //  添加至集合
                previewPhotoList.add(localMedia);
            }
        }
        return previewPhotoList;
    }
}
