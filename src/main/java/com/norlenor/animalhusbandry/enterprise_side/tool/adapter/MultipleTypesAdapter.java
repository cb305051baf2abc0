/*
 * Supplies pages for a banner whose data mixes images and videos. Each BannerList's type picks the
 * holder: type 1 loads the picture into an ImageView, and type 2 loads a cover into the video
 * layout, which has a play button. Binding stores each holder in mVHMap under its position,
 * callers read it through getVHMap, and play taps report that same position through
 * OnStartPlayerClickListener. getItemViewType, onCreateHolder and onBindView all switch on the
 * same type numbers, so they have to stay in agreement.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BannerList;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 功能描述：BannerAdapter 多类型Item
 */

public class MultipleTypesAdapter extends BannerAdapter<BannerList, RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Filled only in onBindView and keyed by the bound position; rebinding a position overwrites
     * its entry, because SparseArray.append falls back to put when the key is not larger than the
     * last one.
     */
    private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();
    private Context context;
    private OnStartPlayerClickListener onStartPlayerClickListener;

    public MultipleTypesAdapter(Context context, List<BannerList> bannerListItemList) {
        super(bannerListItemList);

        this.context = context;
        // The inflater is created once here and reused for every holder.
        this.mInflater = LayoutInflater.from(context);
    }

    //创建不同的 ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned, which is BannerList.getType().
        switch (viewType) {
            case 1:
                return new ImageHolder(mInflater.inflate(R.layout.banner_image, parent, false));
            case 2:
                return new MultipleTypesAdapter.VideoHolder(mInflater.inflate(R.layout.banner_video, parent, false));
            // An unknown type still gets an image holder, so creation never returns null, but
            // onBindView binds nothing for it because its switch reads the same unknown type.
            default:
                //通常不可能到达这里, 想要在这方法里获取到当前数据，可调用getRealPosition()方法, 传入position
                return new ImageHolder(mInflater.inflate(R.layout.banner_image, parent, false));
        }
    }

    /**
     * 通过自定义getItemViewType()方法获取指定position的viewType, 用于在onCreateHolder()方法内区分不同
     * @param position 该数据的position
     * @return int     该数据的viewType类型
     */
    @Override
    public int getItemViewType(int position) {
        //获取当前数据
        int realPosition = getRealPosition(position);
        // getRealPosition turns the banner's position, which counts the extra pages used for
        // looping, into an index into mDatas.
        return mDatas.get(realPosition).getType();
    }

    /**
     * @param holder RecyclerView.ViewHolder
     * @param data   数据实体
     * @param position 数据所处的位置
     */
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerList data, int position, int size) {
        // Switches on the holder's type, which came from the same getType value as the data.
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                mVHMap.append(position, imageHolder);
                ImageLoadUtil.onLoadPictureOfDetails(context, data.getUrl(), imageHolder.imageView);
                break;
            case 2:
                final VideoHolder videoHolder = (VideoHolder) holder;
                mVHMap.append(position, videoHolder);

                ImageView ivThumb = new ImageView(context);
                ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The URL is loaded as a cover image into mThumb, so a video page shows a still
                // picture; nothing starts playback here.
                ImageLoadUtil.loadCoverImage(context, data.getUrl(), videoHolder.mThumb);
                videoHolder.ivBannerVideoLiveStartPlay.setOnClickListener(v -> {
                    if (onStartPlayerClickListener != null) {
                        // The position reported is the one given to onBindView for this page,
                        // captured when the listener is set.
                        onStartPlayerClickListener.onStartPlayerClick(position);
                    }
                });
                break;
            default:
                break;
        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The cast requires the root of banner_image to be an ImageView itself.
            this.imageView = (ImageView) view;
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView ivBannerVideoLiveStartPlay;
        public ImageView mThumb;

        public VideoHolder(View view) {
            super(view);

            ivBannerVideoLiveStartPlay = (ImageView) view.findViewById(R.id.ivBannerVideoLiveStartPlay);
            mThumb = (ImageView) view.findViewById(R.id.mThumb);
        }
    }

    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return mVHMap;
    }

    /**
     * 描述：获取点击事件的回调
     */
    public void setOnStartPlayerClickListener(OnStartPlayerClickListener listener) {
        this.onStartPlayerClickListener = listener;
    }

    public interface OnStartPlayerClickListener {
        /**
         * 播放地址点击事件
         * @param index  轮播图 & 播放视频的Index
         */
        void onStartPlayerClick(int index);
    }
}
