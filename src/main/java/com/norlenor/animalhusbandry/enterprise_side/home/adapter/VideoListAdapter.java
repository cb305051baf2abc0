/*
 * Shows each VideoList item as a card with a title, a cover thumbnail and an optional duration.
 * Taps on the card go to a listener the host registers, which receives the tapped position and the
 * adapter's whole data list.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;

import java.util.List;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoListAdapter extends BaseQuickAdapter<VideoList, BaseViewHolder> {

    /**
     * May stay null, in which case taps on the card do nothing.
     */
    private OnVideoItemClickListener onVideoItemClickListener;

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    public VideoListAdapter(List<VideoList> list) {
        super(R.layout.incude_video_list_item, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoList item) {
        helper.setText(R.id.tvVideoTitle, item.getTitle());
        TextView tvVideoDuration = helper.getView(R.id.tvVideoDuration);
        ImageLoadUtil.loadVideoThumb(mContext, item.getCoverUrl(), helper.getView(R.id.ivCoverImage));

        // The position is read when the tap happens, not at bind time, so it reflects inserts or
        // removals made after this row was bound.
        helper.getView(R.id.clVideoItemLayout).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onVideoItemClickListener != null) {
                    onVideoItemClickListener.onVideoItemClick(helper.getAbsoluteAdapterPosition(), mData);
                }
            }
        });

        // Seconds are multiplied into milliseconds for the formatter, so 75 becomes 75000. A zero
        // value leaves the duration text as it was.
        if (item.getSeconds() != 0) {
            tvVideoDuration.setText(PlayerUtils.stringForTime(item.getSeconds() * 1000));
        }


    }

    /**
     * Receives the full list rather than one item, so the host can index into it with the
     * position.
     */
    public interface OnVideoItemClickListener {
        void onVideoItemClick(int position, List<VideoList> mData);
    }
}
