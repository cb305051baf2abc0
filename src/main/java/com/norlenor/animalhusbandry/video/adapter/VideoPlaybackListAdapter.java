/*
 * Binds each VideoList item to a full-page item layout. The title goes into a TextView and the
 * cover is loaded into the TikTokView thumb through ImageLoadUtil. The adapter never touches
 * mPlayerContainer itself and only exposes it on the holder. The holder also keeps the bound
 * position, so code that takes the holder from an item view can tell which page it belongs to.
 */
package com.norlenor.animalhusbandry.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;
import com.norlenor.animalhusbandry.video.controller.view.TikTokView;

import java.util.List;

/**
 * 整页视频列表，每页一个播放容器；ViewHolder 放在 itemView 的 tag 里供播放时取用
 */
public class VideoPlaybackListAdapter extends RecyclerView.Adapter<VideoPlaybackListAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy, so outside changes to it show only after a
     * notify.
     */
    private List<VideoList> mVideoList;

    public VideoPlaybackListAdapter(List<VideoList> videoList) {
        this.mVideoList = videoList;
    }

    public void setNewData(List<VideoList> videoList) {
        // Swaps the reference and redraws every row; passing null shows zero rows because
        // getItemCount checks for it.
        this.mVideoList = videoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_video_playback_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoList item = mVideoList.get(position);
        holder.tvVideoTitle.setText(item.getTitle());
        ImageLoadUtil.loadVideoThumb(holder.itemView.getContext(), item.getCoverUrl(), holder.mTikTokView.getThumbView());
        // Updated on every bind because holders are recycled; without this a holder would keep
        // reporting the page it first showed.
        holder.mPosition = position;
    }

    @Override
    public int getItemCount() {
        // Null-safe, so the adapter can be built or reset with a null list.
        return mVideoList == null ? 0 : mVideoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public TextView tvVideoTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.mTikTokView);
            mPlayerContainer = itemView.findViewById(R.id.mPlayerContainer);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoTitle);
            itemView.setTag(this);
        }
    }
}
