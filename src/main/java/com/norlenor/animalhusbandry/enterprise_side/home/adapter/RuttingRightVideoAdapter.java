/*
 * Lists video clips as rows with a cover image, a start time, farm and house names, and three
 * label numbers. The isPlaying flag on each item drives theme-colored text and a thick border.
 * onSetVideoPlayStatus sets that flag from a clip id and redraws the list, so the playing clip
 * stands out.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingRightVideoList;

import java.util.List;

public class RuttingRightVideoAdapter extends BaseQuickAdapter<RuttingRightVideoList, BaseViewHolder> {
    public RuttingRightVideoAdapter(List<RuttingRightVideoList> list) {
        super(R.layout.include_rutting_right_video_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, RuttingRightVideoList item) {

        RoundedImageView ivVideoThumb = holder.getView(R.id.ivVideoThumb);
        ImageLoadUtil.loadCoverImage(mContext, item.capture, ivVideoThumb);

        // A null or empty house name becomes an empty string, so the second line of the farm text
        // is blank instead of showing "null".
        String houseName = TextUtils.isEmpty(item.houseName) ? "" : item.houseName;
        // Only the second space-separated part of time is shown, so "x 08:30" displays as "08:30".
        // A time without any space throws ArrayIndexOutOfBoundsException.
        holder.setText(R.id.tvVideoStartTime, item.time.split(" ")[1])
                .setTextColor(R.id.tvVideoStartTime, item.isPlaying ? ColorUtils.getColor(R.color.theme_color) : ColorUtils.getColor(R.color.color_191919))
                .setText(R.id.tvVideoFarmName, item.farmName + "\n" + houseName)
                .setTextColor(R.id.tvVideoFarmName, item.isPlaying ? ColorUtils.getColor(R.color.theme_color) : ColorUtils.getColor(R.color.color_191919))
                .setText(R.id.tvBiochipLabelNumber, TextUtils.isEmpty(item.labelNumber) ? StringUtils.getString(R.string.none) : item.labelNumber)//生物芯片号
                .setText(R.id.tvE_tag_IDNumber, TextUtils.isEmpty(item.oldLabelNumber) ? StringUtils.getString(R.string.none) : item.oldLabelNumber)//E标识号
                .setText(R.id.tvOriginal_tag_IDNumber, TextUtils.isEmpty(item.originalNumber) ? StringUtils.getString(R.string.none) : item.originalNumber);//原始耳标号

        // Playing rows get a theme-colored border 6 wide. Other rows get a white border of zero
        // width, which clears any border left over on a recycled view.
        ivVideoThumb.setBorderColor(item.isPlaying ? ColorUtils.getColor(R.color.theme_color) : ColorUtils.getColor(R.color.white));
        ivVideoThumb.setBorderWidth(item.isPlaying ? 6.0F : 0.0F);//设置边框宽度

    }

    /**
     * 右边被选中的标记为 正在播放
     */
    public void onSetVideoPlayStatus(int playerId) {
        // Every item whose id equals playerId is marked as playing and all others are cleared, so
        // an unknown id leaves no clip playing. With no data, no redraw happens.
        if (!mData.isEmpty()) {
            for (RuttingRightVideoList mVideoList : mData) {
                if (playerId == mVideoList.id) {
                    mVideoList.isPlaying = true;//播放
                } else {
                    mVideoList.isPlaying = false;
                }
            }
            notifyDataSetChanged();
        }
    }
}
