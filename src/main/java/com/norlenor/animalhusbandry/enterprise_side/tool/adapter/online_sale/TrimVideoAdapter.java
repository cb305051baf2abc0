/*
 * Shows video frame thumbnails in a RecyclerView, one image per VideoEditInfo, each forced to the
 * width given to the constructor. Thumbnails are appended one at a time through addItemVideoInfo,
 * which notifies only the new slot; getListData returns the backing list itself.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.online_sale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.dalravex.camera.model.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter extends RecyclerView.Adapter<TrimVideoAdapter.VideoHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<VideoEditInfo> thumbList = new ArrayList<>();

    /**
     * Width applied to every holder's image, in the pixel units that LayoutParams use.
     */
    private int itemW;

    public TrimVideoAdapter(Context context, int w) {
        this.context = context;
        itemW = w;
        inflater = LayoutInflater.from(context);
    }

    public List<VideoEditInfo> getListData() {
        return thumbList;
    }

    public void addItemVideoInfo(VideoEditInfo info) {
        thumbList.add(info);
        // Index of the item just added, e.g. 0 after the first add.
        notifyItemInserted(thumbList.size() - 1);
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        String path = thumbList.get(position).path;
        ImageLoadUtil.loadSelectPicCommon(context, path, holder.ivThumb);
    }

    @Override
    public int getItemCount() {
        return thumbList.size();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView ivThumb;

        public VideoHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.ivThumb);
            // The cast requires ivThumb's parent in the item layout to be a LinearLayout; any
            // other parent type throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivThumb.getLayoutParams();
            lp.width = itemW;
            ivThumb.setLayoutParams(lp);
        }
    }
}
