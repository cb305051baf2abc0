/*
 * Single-choice list of breeding houses for a picker dialog, with each row showing the house's
 * place name. The row is highlighted when the house's click flag is set or its position equals
 * lastClickItemPosition. On a tap, the adapter marks the house, unmarks the one stored at the
 * previous position, remembers the new position, redraws, and then passes the BreedingHouse to the
 * listener. A listener must be registered before rows are tapped.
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
import com.norlenor.animalhusbandry.bean.ear.BreedingHouse;

import java.util.List;

public class SelecthousesAdapter extends RecyclerView.Adapter<SelecthousesAdapter.ViewHolder> {

    private Context context;
    private List<BreedingHouse> datas;
    //监听器
    private SelecthousesAdapter.OnItemClickListener onItemClickListener = null;
    /**
     * Chosen row index, starting at 0, so the first house appears selected until the user taps
     * another; the click handler skips unmarking when the value is -1.
     */
    int lastClickItemPosition = 0; //默认第一个元素


    public void setOnItemClickListener(SelecthousesAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        //点击内容
        void onItemClick(BreedingHouse data);
    }





    public SelecthousesAdapter(Context context, List<BreedingHouse> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public SelecthousesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false);
        return new SelecthousesAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull SelecthousesAdapter.ViewHolder holder, int position) {
        BreedingHouse bean = datas.get(position);
        boolean isClick = bean.isClick();
        // Example: after a tap on row 4, row 4's flag is true and the index is 4, so only that row
        // gets the highlight color.
        if (isClick || lastClickItemPosition == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.login_get_sms_code));
        } else {//未选中
            holder.title.setTextColor(context.getResources().getColor(R.color.login_hint));
        }
        holder.title.setText(bean.getPlaceName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setClick(true);
                // Unmarking the old house by its stored index keeps the selection to one row. If
                // the same row is tapped twice, it is marked and then unmarked, but it stays
                // highlighted because the index still matches.
                if (lastClickItemPosition != -1) {
                    datas.get(lastClickItemPosition).setClick(false);
                }
                lastClickItemPosition = position;

                // The rebind repaints the old row and the new row before the caller is told which
                // house was picked.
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
     * Keeps the title view of the item_type layout that this adapter shares with the farm and type
     * pickers.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_car_type);
        }
    }
}
