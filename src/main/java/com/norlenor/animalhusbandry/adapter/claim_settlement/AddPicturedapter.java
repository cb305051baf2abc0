/*
 * RecyclerView adapter that shows a list of PictureBean images. The last row is drawn through
 * ImageLoadUtil.onAddUploadPicture and every other row through loadSelectPicCommon. A tap on any
 * image goes to the registered OnItemClickListener with the tag given at construction and the row
 * position. This lets one listener serve several picture lists and tell them apart by tag.
 * setOnItemClickListener must be called before the first tap, because the click handler calls the
 * listener directly.
 */
package com.norlenor.animalhusbandry.adapter.claim_settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.claim_settlement.PictureBean;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;

import java.util.List;

public class AddPicturedapter extends RecyclerView.Adapter<AddPicturedapter.ViewHolder> {
    private Context context;
    private List<PictureBean> pictureList;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Returned unchanged in every click callback so the listener can tell which adapter the tap
     * came from.
     */
    private int tag;
    public AddPicturedapter(Context context, List<PictureBean> pictureBeans,int tag) {
        this.context = context;
        this.tag = tag;
        this.pictureList = pictureBeans;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String picture = pictureList.get(position).getPicture();
        // The last index is size minus one. For example, with 3 pictures rows 0 and 1 load
        // normally and row 2 goes through onAddUploadPicture. With a single picture, that only row
        // takes the add branch.
        if (pictureList.size() - 1 == position) {
            ImageLoadUtil.onAddUploadPicture(context,picture,holder.image);
        } else {
            ImageLoadUtil.loadSelectPicCommon(context,picture,holder.image);
        }
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps. The position passed is the one captured when the row was bound.
                onItemClickListener.onItemAddPictureClick(tag,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictureList.size();
    }

    /**
     * Holds the single image view, looked up once when the row is inflated.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /** * item点击事件 */
    public interface OnItemClickListener {
        void onItemAddPictureClick(int tag,int position);
    }
}
