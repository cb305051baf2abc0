/*
 * Binds health DataBean records to item_health_new rows, showing farm, location, time, label
 * number, type and a count, plus a light-up control and a deal-with action. onBindViewHolder takes
 * the deal-with text and the count's visibility from isRecording. It takes the light-up icon,
 * colour and text from the integer returned by isLightUp. Taps on the light-up icon or its text
 * call onItemHealthLightUpClick, and taps on deal-with call onItemHealthDeallick, each with the
 * row position. The listener must be registered through setOnItemClickListener before any tap.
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
import com.norlenor.animalhusbandry.bean.warning.health.DataBean;

import java.util.List;

//new file/abnormal health information
public class WarningHealthNewAdapter extends RecyclerView.Adapter<WarningHealthNewAdapter.ViewHolder> {
    private Context context;
    private List<DataBean> diseaseBeanList;
    /**
     * When true, each row shows its one-based position.
     */
    private boolean isShowIndex;

    // setOnItemClickListener
    public interface OnItemClickListener {
        /**
         * Called from both the light-up icon and its text for the same row.
         */
        void onItemHealthLightUpClick(int position);
        /**
         * Called from the deal-with view, whose text depends on isRecording.
         */
        void onItemHealthDeallick(int position);
    }

    private OnItemClickListener onItemClickListener = null;

    public WarningHealthNewAdapter(Context context, List<DataBean> diseaseBeanList, boolean isShowIndex) {
        this.context = context;
        this.isShowIndex=isShowIndex;
        this.diseaseBeanList = diseaseBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_new, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DataBean bean = diseaseBeanList.get(position);
        // isLightUp returns an int. Values 1 and 2 both set the 重新点亮 text, 1 with the highlighted
        // icon and colour and 2 with the grey ones. Any other value shows grey without setting
        // text, so the text stays as the layout or a previous row left it.
        int lightUp=bean.isLightUp();
        String label = context.getString(R.string.warning_label);
        String temperature = context.getString(R.string.time_warning);
        String typeNew=context.getString(R.string.warning_type2);
        String createTime=bean.getCreateTime();
        String labelNumber=bean.getLabelNumber();
        int number=bean.getCount();
        String typeConfName=bean.getTypeConfName();
        String columnName=bean.getColumnName();
        String houseName=bean.getHouseName();
        String farmName= bean.getFarmName();
        holder.farmName.setText(farmName);
        String labelString = String.format(label, labelNumber);
        // The time is the creation time formatted into time_warning, and the type uses the
        // warning_type2 format.
        String timeString = String.format(temperature, createTime);
        String typeNewString = String.format(typeNew, typeConfName);
        // House and column names are joined directly; a null part becomes the text "null".
        String locationString = houseName+columnName;
        holder.location.setText(locationString);
        holder.time.setText(timeString);
        holder.labelNumber.setText(labelString);
        holder.type.setText(typeNewString);
        // The count is turned into text by concatenation, so 4 becomes "4"; passing the int itself
        // to setText would treat it as a resource id.
        holder.number.setText(number+"");
        // Rows already recording show deal_with2 and hide the count and textView90; other rows
        // show deal_with and both views. Both branches set visibility so recycled holders don't
        // keep the earlier state.
        if (bean.isRecording()){
            holder.tv_deal_with.setText(context.getString(R.string.deal_with2));
            holder.number.setVisibility(View.GONE);
            holder.textView90.setVisibility(View.GONE);
        }else {
            holder.tv_deal_with.setText(context.getString(R.string.deal_with));
            holder.number.setVisibility(View.VISIBLE);
            holder.textView90.setVisibility(View.VISIBLE);
        }
        if(lightUp==1){
            holder.iv_light_up.setImageResource(R.mipmap.light_up);
            holder.tv_light_up.setTextColor(context.getColor(R.color.light_up));
            holder.tv_light_up.setText("重新点亮");
        }else if(lightUp==2){
            holder.iv_light_up.setImageResource(R.mipmap.light_up_un);
            holder.tv_light_up.setTextColor(context.getColor(R.color.line_909090));
            holder.tv_light_up.setText("重新点亮");
        }else{
            holder.iv_light_up.setImageResource(R.mipmap.light_up_un);
            holder.tv_light_up.setTextColor(context.getColor(R.color.line_909090));
        }
        // The index is the position plus one, so the first row reads 1.
        if(isShowIndex){  holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText((position+1)+"");
        }else{
            holder.tv_number.setVisibility(View.GONE);
        }
        // The icon and its text share this callback, so a tap on either target triggers light-up
        // for the row.
        holder.tv_light_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemHealthLightUpClick(position);
            }
        });
        holder.iv_light_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemHealthLightUpClick(position);
            }
        });
        holder.tv_deal_with.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemHealthDeallick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * Looks up the item_health_new child views once per inflated row.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_number;
        private TextView labelNumber,farmName;
        private TextView number;
        private TextView time,textView90,type,location;
        private TextView tv_deal_with,tv_light_up;
        private ImageView iv_light_up;
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_number=view.findViewById(R.id.tv_number_index);
            farmName=view.findViewById(R.id.tv_farm_name);
            textView90=view.findViewById(R.id.textView90);
            labelNumber = view.findViewById(R.id.tv_label);
            tv_light_up=view.findViewById(R.id.tv_light_up);
            iv_light_up=view.findViewById(R.id.iv_light_up);
            number=view.findViewById(R.id.tv_number);
            time=view.findViewById(R.id.tv_time);
            type=view.findViewById(R.id.tv_type);
            location=view.findViewById(R.id.tv_location);
            tv_deal_with=view.findViewById(R.id.tv_deal_with);
        }
    }

    /**
     * Click handlers read this field when tapped, so a listener set after binding still applies.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
