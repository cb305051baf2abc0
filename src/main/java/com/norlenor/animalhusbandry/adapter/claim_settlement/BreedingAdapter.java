/*
 * RecyclerView adapter for a single-choice grid of ColumnsBean places. Each row takes one of three
 * styles: filled when the place has data, chosen when its click flag is set, and plain otherwise.
 * Having data takes priority over the click flag. A tap on an unchosen row sets its flag, sets the
 * flag of the row at lastPosition to whether it is the tapped row, and redraws both rows. It then
 * reports the position to OnItemClickListener. Tapping an already chosen row does nothing.
 */
package com.norlenor.animalhusbandry.adapter.claim_settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.claim_settlement.ColumnsBean;

import java.util.List;

public class BreedingAdapter extends RecyclerView.Adapter<BreedingAdapter.ViewHolder> {
    private Context context;
    private List<ColumnsBean> columnsBeanList;
    private OnItemClickListener onItemClickListener = null;
    /**
     * lastPosition is the index of the clicked row, set again on every bind. It starts at 0, and
     * the first click clears row 0 unless row 0 is the row clicked.
     */
    int lastPosition = 0;
    public BreedingAdapter(Context context, List<ColumnsBean> columnsBeans) {
        this.context = context;
        this.columnsBeanList = columnsBeans;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_railing, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColumnsBean columnsBean = columnsBeanList.get(position);
        holder.title.setText(columnsBean.getPlaceName());
        boolean click = columnsBean.isClick();
        // A row with data keeps the filled style even when its flag is set, and in that case it
        // does not update lastPosition.
        if (columnsBean.isThereData()){//有数据
            holder.title.setBackgroundResource(R.drawable.item_fence_select);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }else if (click){
            holder.title.setBackgroundResource(R.drawable.insured_item_click_bg);
            holder.title.setTextColor(context.getResources().getColor(R.color.login_text));
            // Binding a chosen row records it, so the next tap knows which row to clear.
            lastPosition = position;
        }
        else {
            holder.title.setBackgroundResource(R.drawable.item_fence_unselect);
            holder.title.setTextColor(context.getResources().getColor(R.color.login_text));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is fetched from the list at click time, using the position captured at
                // bind.
                ColumnsBean colum = columnsBeanList.get(position);
                boolean isClick = colum.isClick();
                // Only an unchosen row reacts; tapping the chosen row again fires no callback and
                // redraws nothing.
                if (!isClick){
                    colum.setClick(!isClick);
                    // If lastPosition equals position, the row that was just set stays set.
                    ColumnsBean lastColum = columnsBeanList.get(lastPosition);
                    lastColum.setClick(lastPosition == position);
                    // Both rows are redrawn, so the old one returns to its plain or filled style
                    // and the new one shows the chosen style. When the two indices coincide, the
                    // same row is notified twice.
                    notifyItemChanged(position);
                    notifyItemChanged(lastPosition);
                    // lastPosition moves only after both notifications, so the old index is still
                    // used to redraw the previous row.
                    lastPosition = position;
                    // The listener runs after the flags are updated, so it sees the new choice in
                    // the list.
                    onItemClickListener.onItemBreedingClick(position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return columnsBeanList.size();
    }

    /**
     * Holds the one text view that shows the place name and carries the style.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /** * item点击事件 */
    public interface OnItemClickListener{
        void onItemBreedingClick(int position);
    }
}
