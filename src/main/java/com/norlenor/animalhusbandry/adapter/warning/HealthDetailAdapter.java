/*
 * Shows a list of HealthDealBean entries using the item_health row layout. Binding fetches the
 * entry for the position and changes only the divider line. The line is hidden on the first row
 * and shown on all others, so the first row alone has no divider.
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
import com.norlenor.animalhusbandry.bean.warning.health.HealthDealBean;

import java.util.List;

public class HealthDetailAdapter extends RecyclerView.Adapter<HealthDetailAdapter.ViewHolder> {
    private ContentAdapter adapter;
    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<HealthDealBean> temperaturDetails;
    private boolean isCurrentWarning;


    /**
     * Keeps the caller's list itself. getItemCount reads its size each time, so the adapter must
     * be notified after the list changes.
     */
    public HealthDetailAdapter(Context context, List<HealthDealBean> temperaturDetails, boolean isCurrentWarning) {

        this.context = context;
        this.temperaturDetails = temperaturDetails;
        this.isCurrentWarning = isCurrentWarning;
    }

    @Override
    @NonNull
    public HealthDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health, parent, false);
        return new HealthDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthDetailAdapter.ViewHolder holder, int position) {
        HealthDealBean temperaturDetail = temperaturDetails.get(position);
        // Both branches set visibility because rows are recycled. A holder that once showed row 0
        // must get its line back when it is bound to row 3.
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

    public void setOnItemClickListener(HealthDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's time, deal text and divider views, found by id when the row is inflated.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView deal;
        private ImageView line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            deal = itemView.findViewById(R.id.tv_deal);
            line = itemView.findViewById(R.id.line);
        }
    }


}
