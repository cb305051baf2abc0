/*
 * Lists environment-monitoring devices, one card per DataListBean. Each card shows the device code
 * through a formatted label, the farm and house names, temperature, humidity and a status.
 * Readings are shown only for devices whose status is 1. Any other status shows "/" for both
 * readings and a red status text. An optional running number, controlled by the constructor flag,
 * shows each card's position plus one.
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
import com.norlenor.animalhusbandry.bean.warning.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.tool.TextTools;

import java.util.List;

public class EnvironmentalControlNewAdapter extends RecyclerView.Adapter<EnvironmentalControlNewAdapter.ViewHolder> {
    private EnvironmentalControlNewAdapter.OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<EnvironmentalControlEarlyWarningBean.DataListBean> diseaseBeanList;
    private boolean isShowIndex;//为true展示序号；为false不展示

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up once the
     * adapter is notified.
     */
    public EnvironmentalControlNewAdapter(Context context, List<EnvironmentalControlEarlyWarningBean.DataListBean> diseaseBeanList, boolean isShowIndex) {
        this.isShowIndex = isShowIndex;
        this.context = context;
        this.diseaseBeanList = diseaseBeanList;
    }

    @Override
    @NonNull
    public EnvironmentalControlNewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_environmental_new, parent, false);
        return new EnvironmentalControlNewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnvironmentalControlNewAdapter.ViewHolder holder, int position) {
        EnvironmentalControlEarlyWarningBean.DataListBean dataListBean = diseaseBeanList.get(position);
        String labelNumber;
        // The device code is put into the warning_label2 string resource with String.format, so
        // that resource must hold one format specifier that accepts a string.
        String labelFormat = context.getString(R.string.warning_label2);
        String deviceCode = dataListBean.getDeviceCode();
        labelNumber = String.format(labelFormat, deviceCode);
        String farmName = dataListBean.getFarmName();
        String houseName = dataListBean.getHouseName();
        String envTemperature = dataListBean.getEnvTemperature();
        String envHumidy = dataListBean.getEnvHumidy();
        String status;
        // Only a device status of exactly 1 takes this branch. Every other value, including 0 or
        // an unknown code, takes the else branch.
        if (1 == dataListBean.getDeviceStatus()) {
            status = "在线";
            // An empty reading, as judged by TextTools.isEmpty, is shown as "/" so the cell is
            // never left blank.
            if (TextTools.isEmpty(envTemperature)) {
                holder.temperature.setText("/");
            } else {
                holder.temperature.setText(envTemperature);
            }
            if (TextTools.isEmpty(envHumidy)) {
                holder.humidity.setText("/");
            } else {
                holder.humidity.setText(envHumidy);
            }
            // Text colour is set in both branches because holders are reused. Setting it in only
            // one state would let a row keep the colour from its previous binding.
            holder.status.setTextColor(context.getColor(R.color.login_get_sms_code));
        } else {
            status = "离线";
            // Both readings show "/" in this branch even if the bean still carries values.
            holder.temperature.setText("/");
            holder.humidity.setText("/");
            holder.status.setTextColor(context.getColor(R.color.refuse_red));
        }
        holder.location.setText(houseName);
        holder.status.setText(status);
        holder.labelNumber.setText(labelNumber);
        holder.farmName.setText(farmName);

        // Visibility is set in both branches for the same reuse reason. For example, the third row
        // (position 2) shows 3.
        if (isShowIndex) {
            holder.tv_number.setVisibility(View.VISIBLE);
            holder.tv_number.setText("" + (position + 1));
        } else {
            holder.tv_number.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * RecyclerView的每一个子item点击事件监听器
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(EnvironmentalControlNewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the card's text views, looked up once per inflated row so binding does not search the
     * view tree again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelNumber;
        private TextView location;
        private TextView temperature;
        private TextView humidity;
        private TextView status;
        private TextView farmName;
        private TextView tv_number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number_index);
            labelNumber = itemView.findViewById(R.id.tv_label_number);
            temperature = itemView.findViewById(R.id.tv_temperature);
            humidity = itemView.findViewById(R.id.tv_humidity);
            farmName = itemView.findViewById(R.id.tv_farm_name);
            status = itemView.findViewById(R.id.tv_status);
            location = itemView.findViewById(R.id.tv_location);
        }
    }


}
