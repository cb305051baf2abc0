/*
 * Shows a grid of image paths and reports clicks to an OnNineGridItemClickListener; while there
 * are fewer than selectMax images, an extra add cell follows them. getItemCount and
 * getItemViewType together place the add cell at the position equal to the list size, so it
 * disappears once the list is full. Deleting removes the entry from the stored list, which is the
 * caller's own list object, then notifies the RecyclerView and passes the shortened list to
 * onClickDelete. The setters change data, limit, editability and size without notifying, so the
 * caller must refresh the adapter after using them.
 */
package com.norlenor.animalhusbandry.common.pictuerSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlenor.animalhusbandry.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片适配器
 *
 */
public class NineGridItemListAdapter extends RecyclerView.Adapter<NineGridItemListAdapter.ViewHolder> {

    public static final String TAG = "xy";
    /**
     * View types: TYPE_CAMERA marks the add cell, not a photo.
     */
    public static final int TYPE_CAMERA = 1;  //相机类型
    public static final int TYPE_PICTURE = 2;  //图片类型
    private LayoutInflater mInflater;
    /**
     * Stored by reference in the constructor and setNewDataList, so deletions here change the
     * caller's list.
     */
    private List<String> imageList = new ArrayList<>();
    private int selectMax = 9;  //图片最多显示个数
    private Context mContext;
    private OnNineGridItemClickListener onNineGridItemClickListener;
    private boolean isEditDate = true;  //是否能编辑图片
    private boolean isShowEnlarge; //是否展示放大图标
    /**
     * Only the value 1 has an effect: it forces the image view to 90 dp square.
     */
    private int changeImageSize; //变更图片尺寸

    public NineGridItemListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public NineGridItemListAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.imageList = imageList;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setChangeImageSize(int changeImageSize) {
        this.changeImageSize = changeImageSize;
    }

    public void setNewDataList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setOnNineGridItemClickListener(OnNineGridItemClickListener nineGridItemClickListener) {
        this.onNineGridItemClickListener = nineGridItemClickListener;
    }

    public void setEditDate(boolean editDate) {
        isEditDate = editDate;
    }

    @Override
    public NineGridItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.include_nine_grid_item_view_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        /** 变更图片尺寸处理 */
        if (1 == changeImageSize){

            // These params stay on the view when it is reused, so setting another value later does
            // not shrink views that were already resized.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SizeUtils.dp2px(90),SizeUtils.dp2px(90));
            viewHolder.ivSelectImage.setLayoutParams(layoutParams);
        }

        int itemViewType = getItemViewType(position);

        /** 添加图片类型 */
        if (itemViewType == TYPE_CAMERA) {
            viewHolder.ivSelectImage.setImageResource(R.mipmap.add_picture);
            viewHolder.ivSelectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNineGridItemClickListener != null){
                        onNineGridItemClickListener.onAddPictureClick();
                    }
                }
            });

            viewHolder.ivDeleteImage.setVisibility(View.GONE);

        } else {
            /** 是否展示删除图片 */
            viewHolder.ivDeleteImage.setVisibility(isEditDate?View.VISIBLE:View.GONE);
            /** 预览图片icon */
            viewHolder.tvEnlarge.setVisibility(isShowEnlarge?View.VISIBLE:View.GONE);

            /** 删除已选择的图片 */
            viewHolder.ivDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();  //位置
                    // -1 is RecyclerView.NO_POSITION, returned while the holder has no valid
                    // position; such clicks are ignored.
                    if (layoutPosition != -1){
                        imageList.remove(layoutPosition);
                        notifyItemRemoved(layoutPosition);
                        // At the maximum the add cell was hidden; one image fewer brings it back
                        if (imageList.size() == selectMax - 1) {
                            notifyItemInserted(imageList.size());
                        }
                        // Rebinds the shifted cells so their types and positions match. For
                        // example, 9 images with max 9, deleting at 2: 8 remain, the add cell is
                        // inserted at 8, and positions 2 to 9 are rebound.
                        notifyItemRangeChanged(layoutPosition, imageList.size());  //刷新
                        if (onNineGridItemClickListener != null){
                            onNineGridItemClickListener.onClickDelete(imageList,layoutPosition);
                        }
                    }
                }
            });

            // position is below the list size here, because the add cell takes position size.
            String imgItem = imageList.get(position);  //图片路径

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.upload_picture)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Disk caching is off, so each bind decodes the file at the path again, and a file
            // replaced under the same path is not served from a disk cache.
            Glide.with(mContext).load(imgItem).apply(myOptions).into(viewHolder.ivSelectImage);

            /** 点击查看大图 */
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind, so the position stays
                    // correct after deletions shift items.
                    int adapterPosition = viewHolder.getAdapterPosition();  //位置
                    if (onNineGridItemClickListener != null){
                        onNineGridItemClickListener.onClickPhoto(v,adapterPosition);
                    }
                }
            });

        }

    }

    /** 获取image数量 */
    @Override
    public int getItemCount() {
        // One extra count for the add cell. With max 9, 3 images give 4 items and 9 images give 9.
        if (imageList.size() < selectMax) {
            return imageList.size() + 1;
        } else {
            return imageList.size();
        }
    }

    /** 是否展示添加item */
    private boolean isShowAddItem(int position){
        // The add cell sits at index size, which is 0 for an empty list.
        int size = imageList.isEmpty()?0:imageList.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)){
            return TYPE_CAMERA;
        }else return TYPE_PICTURE;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectImage,ivDeleteImage;
        TextView tvEnlarge;  //查看大图

        public ViewHolder(View view) {
            super(view);
            ivSelectImage = view.findViewById(R.id.ivSelectImage);
            ivDeleteImage = view.findViewById(R.id.ivDeleteImage);  //删除已选择的图片
            tvEnlarge = view.findViewById(R.id.tvEnlarge);  //查看大图
        }
    }

    public boolean isShowEnlarge() {
        return isShowEnlarge;
    }

    public void setShowEnlarge(boolean showEnlarge) {
        isShowEnlarge = showEnlarge;
    }

}
