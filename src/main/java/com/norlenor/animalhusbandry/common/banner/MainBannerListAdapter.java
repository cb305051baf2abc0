/*
 * Feeds a banner carousel in which each page is an ArcImageView built in code, filling its parent
 * and center-cropped. Binding a page loads that item's banner URL into the view through
 * ImageLoadUtil. The context passed to the constructor is used for image loading, while each view
 * is created with the parent's context.
 */
package com.norlenor.animalhusbandry.common.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.view.ArcImageView;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainBannerList;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @Describe Banner适配器
 */

public class MainBannerListAdapter extends BannerAdapter<MainBannerList, MainBannerListAdapter.MainBannerViewHolder> {
    /**
     * Passed to ImageLoadUtil in onBindView for every page load.
     */
    private Context mContext;
    private LayoutInflater mInflater;

    public MainBannerListAdapter(Context context, List<MainBannerList> datas) {
        super(datas);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the ArcImageView that is the page's whole view. The constructor casts the root view,
     * so it must be given an ArcImageView, as onCreateHolder does.
     */
    public class MainBannerViewHolder extends RecyclerView.ViewHolder {
        ArcImageView mArcImageView;

        public MainBannerViewHolder(View view) {
            super(view);
            this.mArcImageView = (ArcImageView) view;
        }

    }

    @Override
    public MainBannerListAdapter.MainBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ArcImageView imageView = new ArcImageView(parent.getContext());
        // MATCH_PARENT on both axes makes the image fill the banner page, and CENTER_CROP then
        // scales it to cover that area, cropping any overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new MainBannerViewHolder(imageView);
    }

    @Override
    public void onBindView(MainBannerViewHolder holder, MainBannerList datas, int position, int size) {
        // Only the banner URL is used. Position and size are ignored, so each page renders the
        // same way whatever its index.
        ImageLoadUtil.loadSelectPicCommon(mContext, datas.getBannerUrl(), holder.mArcImageView);
    }
}
