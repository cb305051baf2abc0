/*
 * Feeds a RecyclerView of video rows: each row inflates item_video, shows the bean's remark text
 * and a fixed thumbnail, and remembers its list position. Clicks on the player area go to the
 * child-click listener, and clicks elsewhere on the row go to the item-click listener. Both
 * listeners receive that stored position. Both listeners must be set before rows are created,
 * because each holder decides which views get a click handler in its constructor.
 */
package com.norlenor.animalhusbandry.adapter.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.component.PrepareView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.tool.VideoBean;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    private Context context;
    private List<VideoBean> videoBeanList;


    public VideoAdapter(Context context, List<VideoBean> videoBeanList) {
        this.context = context;
        this.videoBeanList = videoBeanList;
    }

    @Override
    @NonNull
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoAdapter.VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoBean videoBean = videoBeanList.get(position);
        holder.name.setText(videoBean.getRemark());
        // The thumbnail does not depend on the bean. Every row loads the same mipmap image through
        // Glide and shows a dark gray placeholder until the image is ready.
        Glide.with(holder.mThumb.getContext())
                .load(R.mipmap.video)
                .placeholder(android.R.color.darker_gray)
                .into(holder.mThumb);
        // Stored on every bind because a recycled holder moves to a new row. onClick reports this
        // value, so without it a click would name the holder's old position.
        holder.mPosition = position;
    }

    @Override
    public int getItemCount() {
        return videoBeanList.size();
    }

    /**
     * Each holder checks these when it is built to decide which views get a click handler, and
     * checks them again when a click arrives.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;


    /**
     * RecyclerView的每一个子item点击事件监听器
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * RecyclerView的每一个子view点击事件监听器，
     * 用于监听item中的子view
     */
    public interface OnItemChildClickListener {

        void onItemChildClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //播放区域
        public FrameLayout mPlayerContainer;
        //缩略图
        public ImageView mThumb;
        //标题
        public TextView mTitle;

        public TextView name;
        //准备播放前的界面
        public PrepareView mPrepareView;
        //当前列表项的位置
        public int mPosition;

        VideoHolder(View view) {
            super(view);
            mPlayerContainer = view.findViewById(R.id.player_container);
            mTitle = view.findViewById(R.id.tv_title);
            name = view.findViewById(R.id.tv_name);
            mPrepareView = view.findViewById(R.id.prepare_view);
            // The thumbnail view lives inside the PrepareView, so it is looked up there rather
            // than on the row root.
            mThumb = mPrepareView.findViewById(R.id.thumb);

            // 设置item控件的点击事件监听
            if (mOnItemChildClickListener != null) {
                // Only registered when the listener already exists. A listener set after this
                // holder was built never receives clicks from it.
                mPlayerContainer.setOnClickListener(this);
            }
            if (mOnItemClickListener != null) {
                view.setOnClickListener(this);
            }

            // 把ViewHolder设为item view的tag
            view.setTag(this);
        }

        /**
         * Tells the two click areas apart by view id. The player container id goes to the child
         * listener, and any other view (the row root) goes to the item listener. Each call is
         * skipped when its listener is null.
         */
        @Override
        public void onClick(View v) {

            // 点击的是播放区域
            if (v.getId() == R.id.player_container) {
                // 如果监听器存在就把position传出
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(mPosition);
                }
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mPosition);
                }
            }
        }
    }
}
