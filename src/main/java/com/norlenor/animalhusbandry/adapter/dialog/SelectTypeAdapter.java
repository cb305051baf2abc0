/*
 * Single-choice list of type names for a picker dialog, one TypeBean per row. A row's color shows
 * whether it is chosen: it is chosen when its onClick flag is true or when its index matches the
 * remembered lastClickItemPosition. A tap moves the choice, marking the tapped bean and unmarking
 * the previously remembered one, then redraws and reports the TypeBean to the listener. A listener
 * has to be registered before any row is tapped.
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
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;

import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.ViewHolder> {

    private Context context;
    private List<TypeBean> datas;
    //监听器
    private SelectTypeAdapter.OnItemClickListener onItemClickListener = null;
    /**
     * Index of the chosen type. It starts at 0, so the first entry is highlighted before the user
     * picks anything; -1 means there is no earlier bean to unmark.
     */
    int lastClickItemPosition = 0; //默认第一个元素


    public void setOnItemClickListener(SelectTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //点击内容
        void onItemClick(TypeBean data);
    }





    public SelectTypeAdapter(Context context, List<TypeBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public SelectTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        return new SelectTypeAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull SelectTypeAdapter.ViewHolder holder, int position) {
        TypeBean bean = datas.get(position);
        boolean isClick = bean.isOnClick();
        // Either condition highlights the row. Because each tap clears the old flag and moves the
        // index together, the two normally point at the same row.
        if (isClick || lastClickItemPosition == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.login_get_sms_code));
        } else {//未选中
            holder.title.setTextColor(context.getResources().getColor(R.color.login_hint));
        }
        holder.title.setText(bean.getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if row 1 is chosen and row 3 is tapped, row 3's flag becomes true,
                // row 1's flag becomes false, and the index becomes 3.
                bean.setOnClick(true);
                if (lastClickItemPosition != -1) {
                    datas.get(lastClickItemPosition).setOnClick(false);
                }
                lastClickItemPosition = position;

                // All rows are rebound so that the old row loses its highlight before the listener
                // receives the new type.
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
     * Caches the single title view of the shared item_type layout so that binding does not repeat
     * the lookup.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_car_type);
        }
    }
}
