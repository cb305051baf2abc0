/*
 * Lists temperature readings, one row per TemperaturDetail in the item_temperatur layout, each
 * showing the warning time and the temperature. The divider line is hidden on the first row and
 * shown on the rest. Both states are set on every bind so recycled rows stay correct.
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
import com.norlenor.animalhusbandry.adapter.tool.ContentAdapter;
import com.norlenor.animalhusbandry.bean.warning.TemperaturDetail;

import java.util.List;

/**
 * 体温检测，体温明细
 */
public class TemperaturDetailAdapter extends RecyclerView.Adapter<TemperaturDetailAdapter.ViewHolder> {
    private ContentAdapter adapter;
    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<TemperaturDetail> temperaturDetails;

    /**
     * Keeps the caller's list rather than a copy, so changes to it need a notify call before the
     * list redraws.
     */
    public TemperaturDetailAdapter(Context context, List<TemperaturDetail> temperaturDetails) {
        this.context = context;
        this.temperaturDetails = temperaturDetails;
    }

    @Override
    @NonNull
    public TemperaturDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_temperatur, parent, false);
        return new TemperaturDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TemperaturDetailAdapter.ViewHolder holder, int position) {
        TemperaturDetail temperaturDetail = temperaturDetails.get(position);
        holder.time.setText(temperaturDetail.getWarnTime());
        // Appending an empty string turns the temperature into text through string conversion. A
        // null value would appear as the word null. A plain int passed to setText would instead be
        // read as a string resource id.
        holder.tv_temperature.setText(temperaturDetail.getTemperature() + "");
        // Row 0 hides its divider. Every other row, for example row 3, shows it again even if the
        // holder last showed row 0.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return temperaturDetails.size();
    }

    /**
     * RecyclerView的每一个子item点击事件监听器
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(TemperaturDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the divider, time and temperature views, found once when the row is inflated.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView tv_temperature;
        private ImageView line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            time = itemView.findViewById(R.id.tv_time);
            tv_temperature = itemView.findViewById(R.id.tv_temperature);

        }
    }


}
