/*
 * Single-choice list of farms for a picker dialog, showing one farm name per row. A row is drawn
 * in the selected color when its bean's onClick flag is set or when its position equals
 * lastClickItemPosition. A tap sets the tapped bean's flag, clears the flag of the previously
 * remembered bean, stores the new position, redraws all rows and only then passes the farm to the
 * listener. The listener must be set before the first tap.
 */
package com.norlenor.animalhusbandry.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;

import java.util.List;

public class SelectFarmAdapter extends RecyclerView.Adapter<SelectFarmAdapter.ViewHolder> {

    private Context context;
    private List<FarmBean> datas;
    //监听器
    private OnItemClickListener onItemClickListener = null;
    /**
     * Position of the chosen row. It starts at 0, so the first farm looks picked before any tap.
     * The click handler treats -1 as having no earlier choice to clear.
     */
    int lastClickItemPosition = 0; //默认第一个元素


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //点击内容
        void onItemClick(FarmBean data);
    }





    public SelectFarmAdapter(Context context, List<FarmBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FarmBean bean = datas.get(position);
        boolean isClick = bean.isOnClick();
        // Example: with every flag false and lastClickItemPosition 0, only row 0 gets the
        // highlight color and every other row gets the hint color.
        if (isClick || position == lastClickItemPosition) {
            holder.title.setTextColor(context.getResources().getColor(R.color.login_get_sms_code));
        } else {//未选中
            holder.title.setTextColor(context.getResources().getColor(R.color.login_hint));
        }
        holder.title.setText(bean.getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setOnClick(true);
                // Clearing the old bean's flag leaves one highlighted row. Tapping row 2 after row
                // 0 sets row 2's flag, clears row 0's flag, and sets lastClickItemPosition to 2.
                if (lastClickItemPosition != -1) {
                    datas.get(lastClickItemPosition).setOnClick(false);
                }
                lastClickItemPosition = position;

                // The full redraw repaints both the old row and the new row before the listener is
                // told which farm was picked.
                notifyDataSetChanged();
                onItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_car_type);
        }
    }
}
