/*
 * Shows a list of farms as rows built from the item_farm layout, each with a door photo, the farm
 * name and a shortened address. onBindViewHolder reads the FarmBean at the row's position from the
 * list passed to the constructor and fills the row's views. Tapping a row passes that position to
 * the listener given to setOnItemClickListener, so the listener must be set before any row is
 * tapped.
 */
package com.norlenor.animalhusbandry.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.tool.TextTools;

import java.util.List;

public class FarmAdapter extends RecyclerView.Adapter<FarmAdapter.ViewHolder> {

    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set their
     * contents.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private TextView errorPhone, name, address, edit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_phone);
            errorPhone = itemView.findViewById(R.id.textView53);
            name = itemView.findViewById(R.id.tv_farm_name);
            address = itemView.findViewById(R.id.tv_address);
            edit = itemView.findViewById(R.id.tv_edit);
        }
    }

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<FarmBean> farmBeanList;

    public FarmAdapter(Context context, List<FarmBean> farmBeanList) {
        this.context = context;
        this.farmBeanList = farmBeanList;
    }

    /**
     * Holds the holder most recently made by onCreateViewHolder; binding works on the holder it is
     * passed, not on this field.
     */
    private ViewHolder viewHolder;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_farm, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FarmBean farmBean = farmBeanList.get(position);
        // The part before the first dash is dropped from the shown address. For "A-B-C" that part
        // is "A", removing the dashes gives "ABC", and removing "A" leaves "BC".
        String province = farmBean.getSimpleAddress().split("-")[0];
        String address = farmBean.getSimpleAddress().replaceAll("-", "").replaceAll(province, "");
        holder.address.setText(address);

        holder.name.setText(farmBean.getName());
        String url = farmBean.getDoorUrl();
        // With an empty url nothing is loaded and the photo is cleared, so a recycled holder does
        // not show the previous row's photo.
        if (!TextTools.isEmpty(url)) {
            ImageLoadUtil.loadSelectPicCommon(context, url, holder.photo);
        } else {
            holder.photo.setImageDrawable(null);
        }
        // The position is captured when the row is bound and is reported to onEditFarm when the
        // row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onEditFarm(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return farmBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onEditFarm(int position);
    }
}
