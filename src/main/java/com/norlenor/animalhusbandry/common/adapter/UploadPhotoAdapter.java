/*
 * Shows a list of photos, each row loading its photo URL through ImageLoadUtil into a rounded
 * image and showing the item's hint text. A tap on a photo goes to an optional
 * OnPhotoItemClickListener with the row position, that photo's URL and a LocalMedia list built
 * from every item in the adapter. The listener is read only when a click fires, so it may be set
 * after the rows are bound.
 */
package com.norlenor.animalhusbandry.common.adapter;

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
 * @Describe  图片展示适配器
 */

public class UploadPhotoAdapter extends BaseQuickAdapter<UploadPhotoList, BaseViewHolder> {
    /**
     * May stay null, in which case photo taps do nothing.
     */
    private OnPhotoItemClickListener onPhotoItemClickListener;

    public void setOnPhotoItemClickListener(OnPhotoItemClickListener onItemClickListener) {
        this.onPhotoItemClickListener = onItemClickListener;
    }

    public UploadPhotoAdapter(List<UploadPhotoList> photoList) {
        super(R.layout.include_upload_photo_item_view, photoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadPhotoList item) {
        RoundedImageView mPhotoView = (RoundedImageView) helper.getView(R.id.rivPhoto);
        ImageLoadUtil.onAddUploadPicture(mContext, item.getPhotoUrl(), mPhotoView);
        TextView mHitTextView = (TextView) helper.getView(R.id.tvHitText);
        mHitTextView.setText(item.getHitText());

        // The click handler is an OnMultiClickListener built with 250 and is replaced on each
        // bind, so it always captures the item now in this row.
        mPhotoView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null != onPhotoItemClickListener) {
                    // The position is read at click time rather than bind time, so it matches the
                    // row's current place. The preview list is rebuilt from the current data on
                    // every click.
                    onPhotoItemClickListener.onPhotoItemClick(helper.getLayoutPosition(), item.getPhotoUrl(), getPreviewPhotoList());
                }
            }
        });
    }

    /**
     * Turns every item into a LocalMedia whose path and compress path both hold the photo URL, in
     * data order. Index i of the result therefore matches position i passed to the listener, and
     * an empty adapter yields an empty list.
     */
    public List<LocalMedia> getPreviewPhotoList() {
        List<LocalMedia> mPreviewPhotoList = new ArrayList<>();
        if (!mData.isEmpty()) {
            for (UploadPhotoList mEntities : mData) {
                LocalMedia mPreviewPhotoBean = new LocalMedia();
                mPreviewPhotoBean.setPath(mEntities.getPhotoUrl());
                mPreviewPhotoBean.setCompressPath(mEntities.getPhotoUrl());
                mPreviewPhotoList.add(mPreviewPhotoBean);
            }
        }
        return mPreviewPhotoList;
    }
}
