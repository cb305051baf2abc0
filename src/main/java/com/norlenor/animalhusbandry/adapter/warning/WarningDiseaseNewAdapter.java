/*
 * Binds DiseaseBean records to item_disease_new rows, showing farm name, location, time, label
 * number and tag-on text for each. onBindViewHolder formats the label and time through string
 * resources and colours the type text by comparing the tag-on string with one fixed value. Taps on
 * the deal-with view are passed by position to the listener registered with
 * setOnItemClickListener.
 */
package com.norlenor.animalhusbandry.adapter.warning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.tool.ContentAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;

import java.util.List;

//new file/refusal to receive information

public class WarningDiseaseNewAdapter extends RecyclerView.Adapter<WarningDiseaseNewAdapter.ViewHolder> {
    private ContentAdapter adapter;
    private Context context;
    private List<DiseaseBean> diseaseBeanList;
    private int pageTag;
    private boolean isShowIndex;
    // setOnItemClickListener
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener = null;

    /**
     * Stores the caller's list reference, so later changes show once the adapter is notified.
     */
    public WarningDiseaseNewAdapter(Context context, List<DiseaseBean> popwarningBeanList,int pageTag,boolean isShowIndex) {
        this.context = context;
        this.diseaseBeanList = popwarningBeanList;
        this.isShowIndex=isShowIndex;
        this.pageTag=pageTag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disease_new, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DiseaseBean bean = diseaseBeanList.get(position);
        String label = context.getString(R.string.warning_label);
        // The time text comes from getTime, not the creation time, formatted into the time_warning
        // resource.
        String temperature = context.getString(R.string.time_warning);
        String createTime=bean.getTime();
        String labelNumber=bean.getLabelNumber();
        String typeConfName=bean.getTagOnStr();
        String farmName= bean.getFarmName();
        String columnName=bean.getColumnName();
        String houseName=bean.getHouseName();
        holder.farmName.setText(farmName);
        // Only the exact tag-on text 耳标脱落 gets the low-temperature colour. Every other value, null
        // included, gets red, because equals is called on the literal.
        if ("耳标脱落".equals(typeConfName)){
            holder.type.setTextColor(context.getResources().getColor(R.color.low_temperature));
        }else {
            holder.type.setTextColor(context.getResources().getColor(R.color.refuse_red));
        }

        String labelString = String.format(label, labelNumber);
        String timeString = String.format(temperature, createTime);
        // House and column names are joined with no separator or suffix; a null part appears as
        // the text "null" through string concatenation.
        String locationString = houseName+columnName;
        holder.location.setText(locationString);
        holder.time.setText(timeString);
        holder.labelNumber.setText(labelString);
        holder.type.setText(typeConfName);
        // Both branches set visibility because recycled holders keep the last row's state; the
        // index shown is the zero-based position plus one.
        if(isShowIndex){  holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText((position+1)+"");
        }else{
            holder.tv_number.setVisibility(View.GONE);
        }
        holder.tv_deal_with.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and needs a listener to have been set
                // before the tap.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * Looks up the item_disease_new child views once per inflated row.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_number;
        private TextView labelNumber,farmName;
        private TextView time,type,location;
        private TextView tv_deal_with;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_number=view.findViewById(R.id.tv_number_index);
            labelNumber = view.findViewById(R.id.tv_label);
            farmName=view.findViewById(R.id.tv_farm_name);
            time=view.findViewById(R.id.tv_time);
            type=view.findViewById(R.id.tv_type);
            location=view.findViewById(R.id.tv_location);
            tv_deal_with=view.findViewById(R.id.tv_deal_with);
        }
    }

    /**
     * Click handlers read this field at click time, so setting it after binding still applies.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
