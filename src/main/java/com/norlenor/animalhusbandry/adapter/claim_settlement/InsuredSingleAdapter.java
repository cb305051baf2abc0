/*
 * Shows a list of insured single animals, one row per SingleInsuranceBean.DataBean, with farm and
 * house, label number, type and age in days, each put into a localized format string. The adapter
 * keeps the caller's list object itself. Tapping a row's delete icon first reports that row's type
 * name and position to the registered listener, then removes the entry from that same list and
 * redraws every row. setOnItemClickListener must be called before any delete tap, because the
 * click handler calls the listener directly.
 */
package com.norlenor.animalhusbandry.adapter.claim_settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.claim_settlement.SingleInsuranceBean;

import java.util.List;

public class InsuredSingleAdapter extends RecyclerView.Adapter<InsuredSingleAdapter.ViewHolder> {
    private Context context;
    private List<SingleInsuranceBean.DataBean> insuredDetailsBeans;

    //监听器
    private OnItemClickListener onItemClickListener = null;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Called when a row's delete icon is tapped, with the row's type name and the position it had
     * when it was bound.
     */
    public interface OnItemClickListener {
        //点击内容
        void onItemSingleDeleteClick(String typeInfoName, int position);
    }

    public InsuredSingleAdapter(Context context, List<SingleInsuranceBean.DataBean> insuredDetailsBeans) {
        this.context = context;
        this.insuredDetailsBeans = insuredDetailsBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insured_single, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SingleInsuranceBean.DataBean bean = insuredDetailsBeans.get(position);
        // These strings are format patterns read from resources. The farm pattern takes two
        // arguments, farm name and then house name; the others each take one.
        String name = context.getString(R.string.warning_breeding_cooperative);
        String pigNum = context.getString(R.string.warning_label);
        String pigType = context.getString(R.string.warning_type);
        String pigAge = context.getString(R.string.claim_settlement_day_age);
        String farmInfo = String.format(context.getString(R.string.warning_farm_cooperative1), bean.getFarmName(), bean.getHouseName());
        holder.farm.setText(farmInfo);
        String pigNumInfo = String.format(pigNum, bean.getLabelNumber());
        holder.label.setText(pigNumInfo);
        String StrPigTypeInfo = String.format(pigType, bean.getTypeInfoName());
        holder.type.setText(StrPigTypeInfo);
        // The age is joined with "" so that a String is passed to the pattern; for example, 120
        // days becomes "120" before formatting.
        String typeage = String.format(pigAge, bean.getAgeDays()+"");
        holder.time.setText(typeage);

        //点击事件  删除
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typeInfoName = bean.getTypeInfoName();
                // The listener is told first, while the entry still sits at this position. The
                // entry is then removed and notifyDataSetChanged rebinds the rows, so each new
                // click handler captures its row's new position.
                onItemClickListener.onItemSingleDeleteClick(typeInfoName, position);
                insuredDetailsBeans.remove(position);
                notifyDataSetChanged();
            }
        });
    }
    @Override
    public int getItemCount() {
        return insuredDetailsBeans.size();
    }

    /**
     * Looks up the four text fields and the delete icon once, when a row is inflated, so that
     * binding reuses them instead of searching the view tree again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView farm,type,label,time;
        private ImageView delete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            farm = (TextView) itemView.findViewById(R.id.tv_farm);
            type = (TextView) itemView.findViewById(R.id.tv_type);
            label = (TextView) itemView.findViewById(R.id.tv_label);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }


}
