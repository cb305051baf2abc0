/*
 * Multi-choice list of vaccines. Each row shows the vaccine name and a selected or unselected
 * icon, decided only by that bean's onClick flag. A tap flips the flag on that bean alone, redraws
 * all rows, and then hands the bean to the listener, which therefore sees the updated flag. Other
 * rows are left alone, so any number of vaccines can be selected at once. The listener has to be
 * set before the first tap.
 */
package com.norlenor.animalhusbandry.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;

import java.util.List;

public class SelectVaccineAdapter extends RecyclerView.Adapter<SelectVaccineAdapter.ViewHolder> {

    private Context context;
    private List<VaccineBean> datas;
    //监听器
    private SelectVaccineAdapter.OnItemClickListener onItemClickListener = null;


    public void setOnItemClickListener(SelectVaccineAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //点击内容
        void onItemClick(VaccineBean data);
    }



    public SelectVaccineAdapter(Context context, List<VaccineBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public SelectVaccineAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vaccine, parent, false);
        return new SelectVaccineAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull SelectVaccineAdapter.ViewHolder holder, int position) {
        VaccineBean bean = datas.get(position);
        // This flag is read when the row is bound and captured by the click handler below. Every
        // tap triggers a rebind, so the next tap works from the updated value: false becomes true
        // on the first tap, the rebind reads true, and the second tap sets false.
        boolean isClick = bean.isOnClick();
        // The text color and the icon change together, so the checked state and the name color
        // stay in step.
        if (isClick) {
            holder.title.setTextColor(context.getResources().getColor(R.color.login_get_sms_code));
            holder.select.setImageResource(R.mipmap.vaccine_select);

        } else {//未选中
            holder.title.setTextColor(context.getResources().getColor(R.color.login_hint));
            holder.select.setImageResource(R.mipmap.vaccine_unselect);

        }
        holder.title.setText(bean.getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this bean changes; nothing clears other rows, which is what allows more
                // than one vaccine to be selected.
                bean.setOnClick(!isClick);

                notifyDataSetChanged();
                onItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    /**
     * Holds the name text and the check icon of the item_vaccine layout, both looked up once per
     * inflated row.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView select;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_name);
            select = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
