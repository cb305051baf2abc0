/*
 * Binds upload photo slots. Each slot shows hint text whose visibility follows the preview flag, a
 * loaded photo or a placeholder, and a delete button when the item allows deletion. A delete tap
 * reports the slot position and its old URL to the listener, then clears the URL and the delete
 * flag and rebinds, so the slot falls back to its empty look.
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnDeleteImageClickListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;

import java.util.List;

/**
 * Photo slot list where the first three empty slots each show a fixed placeholder by position. Any
 * later empty slot shows no image.
 */
public class ImageListAdapter extends BaseQuickAdapter<UploadPhotoList, BaseViewHolder> {
    /**
     * Controls the hint text's visibility. setPreview does not rebind, so it shows on the next
     * bind.
     */
    private boolean isPreview;

    public ImageListAdapter(@Nullable List<UploadPhotoList> data) {
        super(R.layout.include_image_list_item_view, data);
    }

    public void setPreview(boolean isPreview) {
        this.isPreview = isPreview;
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final UploadPhotoList item) {
        RoundedImageView ivImageZCZPhoto = helper.getView(R.id.ivImageZCZPhoto);
        helper.setText(R.id.tvImageZCZHitText, item.getHitText())
                .setGone(R.id.tvImageZCZHitText, !isPreview);

        // A null or empty photo URL counts as an empty slot.
        if (TextUtils.isEmpty(item.getPhotoUrl())) {
            if (helper.getLayoutPosition() == 0) {
                ivImageZCZPhoto.setImageResource(R.drawable.icon_sell_online_cattle_zcz);
            } else if (1 == helper.getLayoutPosition()) {
                ivImageZCZPhoto.setImageResource(R.drawable.icon_sell_online_cattle_ycz);
            } else if (2 == helper.getLayoutPosition()) {
                ivImageZCZPhoto.setImageResource(R.drawable.icon_sell_online_cattle_hmz);
            } else {
                ivImageZCZPhoto.setImageDrawable(null);
            }
        } else {
            // A non-empty URL is loaded through ImageLoadUtil with the adapter's context.
            ImageLoadUtil.loadSelectPicCommon(mContext, item.getPhotoUrl(), ivImageZCZPhoto);
        }
        helper.setVisible(R.id.ivDeleteZCZPhoto, item.isDeletePhoto())
                .getView(R.id.ivDeleteZCZPhoto)
                .setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View view) {
                        // Nothing is cleared when no listener is set. The position is read at
                        // click time.
                        if (onDeleteImageClickListener != null) {
                            onDeleteImageClickListener.onDeleteImage(helper.getLayoutPosition(), item.getPhotoUrl());
                            // The URL is cleared only after the listener has been called, so the
                            // listener receives the old URL.
                            item.setPhotoUrl("");
                            item.setDeletePhoto(false);
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    public OnDeleteImageClickListener onDeleteImageClickListener;

    public void setOnDeleteImageClickListener(OnDeleteImageClickListener onDeleteImageClickListener) {
        this.onDeleteImageClickListener = onDeleteImageClickListener;
    }
}
