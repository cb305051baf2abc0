/*
 * Lists health warning cards built from DiseaseBean entries. Label number, warning time and
 * warning type are each put into a string resource template. The location is the house name
 * followed by the column name. A light-up control made of an icon and a text view changes its look
 * by the bean's isLightUp value. Tapping that control or the deal-with text reports the row
 * position through the single OnItemClickListener. A running number badge is shown only when the
 * constructor flag asks for it.
 */
package com.norlenor.animalhusbandry.adapter.warning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;

import java.util.List;

public class WarningDetailNewAdapter extends RecyclerView.Adapter<WarningDetailNewAdapter.ViewHolder> {
    private WarningDetailNewAdapter.OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<DiseaseBean> diseaseBeanList;
    //为true展示左上角的序号角标;否则不展示
    private boolean isShowIndex;

    public WarningDetailNewAdapter(Context context, List<DiseaseBean> diseaseBeanList, boolean isShowIndex) {
        this.context = context;
        this.diseaseBeanList = diseaseBeanList;
        this.isShowIndex = isShowIndex;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiseaseBean diseaseBean = diseaseBeanList.get(position);
        int isLightUp = diseaseBean.getIsLightUp();
        String labelNumber;
        String timeString;
        String typeString;
        // Each of the three templates must hold one format specifier that takes a string, since
        // each receives one value from the bean.
        String labelFormat = context.getString(R.string.warning_label);
        String timeFormat = context.getString(R.string.time_warning);
        String typeFormat = context.getString(R.string.detail_warning);
        String time = diseaseBean.getCreateTime();
        String label = diseaseBean.getLabelNumber();
        String type = diseaseBean.getTypeConfName();
        String conlumnName = diseaseBean.getColumnName();
        String farmName = diseaseBean.getFarmName();
        holder.farmName.setText(farmName);
        String houseName = diseaseBean.getHouseName();
        labelNumber = String.format(labelFormat, label);
        timeString = String.format(timeFormat, time);
        typeString = String.format(typeFormat, type);
        // Plain concatenation with no separator. A null house or column name becomes the text null
        // in the result.
        String location = houseName + conlumnName;
        holder.location.setText(location);
        holder.time.setText(timeString);
        holder.labelNumber.setText(labelNumber);
        holder.type.setText(typeString);
        // A value of 1 gives the active icon and colour. A value of 2 greys both but still sets
        // the relight text. Any other value greys them and does not set the text.
        if (isLightUp == 1) {
            holder.iv_light_up.setImageResource(R.mipmap.light_up);
            holder.tv_light_up.setTextColor(context.getColor(R.color.light_up));
            holder.tv_light_up.setText("重新点亮");
        } else if (isLightUp == 2) {
            holder.iv_light_up.setImageResource(R.mipmap.light_up_un);
            holder.tv_light_up.setTextColor(context.getColor(R.color.line_909090));
            holder.tv_light_up.setText("重新点亮");
        } else {
            holder.iv_light_up.setImageResource(R.mipmap.light_up_un);
            holder.tv_light_up.setTextColor(context.getColor(R.color.line_909090));
        }

        // Shown as position plus one, so the first card reads 1. Otherwise it is set to GONE so it
        // takes no space.
        if (isShowIndex) {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText("" + (position + 1));
        } else {
            holder.tv_number.setVisibility(View.GONE);
        }


        // The icon and its label both send the same relight callback. The listener is called
        // directly, so it must be set before the user can tap. The position passed is the one
        // captured at this bind.
        holder.tv_light_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemHealthLightUpClick(position);
            }
        });
        holder.iv_light_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemHealthLightUpClick(position);
            }
        });

        // Reports a tap on the deal-with text for this row through the listener's second callback.
        holder.tv_deal_with.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemHealthDeallick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * RecyclerView的每一个子item点击事件监听器
     */
    public interface OnItemClickListener {

        /**
         * Called when either the icon or the text of the light-up control is tapped.
         */
        void onItemHealthLightUpClick(int position);

        /**
         * Called when the deal-with text of a card is tapped.
         */
        void onItemHealthDeallick(int position);
    }

    public void setOnItemClickListener(WarningDetailNewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the card's views once per inflated row. Binding fills them and attaches the click
     * handlers.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelNumber;
        private TextView type;
        private TextView time;
        private TextView location;
        private TextView tv_deal_with;
        private TextView farmName;
        private TextView tv_light_up;
        private ImageView iv_light_up;
        private TextView tv_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number_index);
            farmName = itemView.findViewById(R.id.tv_farm_name);
            labelNumber = itemView.findViewById(R.id.tv_label);
            tv_light_up = itemView.findViewById(R.id.tv_light_up);
            iv_light_up = itemView.findViewById(R.id.iv_light_up);
            time = itemView.findViewById(R.id.tv_time);
            type = itemView.findViewById(R.id.tv_type);
            location = itemView.findViewById(R.id.tv_location);
            tv_deal_with = itemView.findViewById(R.id.tv_deal_with);

        }
    }


}
