/*
 * Plain RecyclerView adapter for choosing a pen in the claim list. Each row's look comes from two
 * flags on its ColumnsBean, and lastPosition remembers the row currently marked as clicked.
 * Binding records a clicked row's index in lastPosition. A tap then moves the mark from that row
 * to the tapped one, refreshes both rows and reports the new index to the listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;

import java.util.List;

/**
 * 理赔列表---栏舍选项
 */
public class BreedingAdapter extends RecyclerView.Adapter<BreedingAdapter.ViewHolder> {
    private Context context;
    private List<ColumnsBean> columnsBeanList;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Index of the row last marked as clicked; it starts at 0. A tap uses it to find the row to
     * clear, and binding overwrites it whenever a clicked row is bound.
     */
    int lastPosition =0;

    public BreedingAdapter(Context context, List<ColumnsBean> columnsBeanList) {
        this.context = context;
        this.columnsBeanList = columnsBeanList;
    }

    public interface OnItemClickListener {
        void onItemBreedingClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so it gets the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_railing, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ColumnsBean columnsBean = columnsBeanList.get(position);

        holder.title.setText(columnsBean.getPlaceName());
        /**设置栏舍点击状态*/
        boolean click = columnsBean.isClick();
        // Rows flagged as having data always use the selected drawable with white text, whatever
        // their click flag. They also never update lastPosition.
        if(columnsBean.isThereData()){
            holder.title.setBackgroundResource(R.drawable.item_fence_select);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            if (click){
                holder.title.setBackgroundResource(R.drawable.insured_item_click_bg);
                holder.title.setTextColor(context.getResources().getColor(R.color.login_text));
                // Recording the clicked row here lets a later tap on another row find and clear
                // it.
                lastPosition = position;
            }else {
                holder.title.setBackgroundResource(R.drawable.item_fence_unselect);
                holder.title.setTextColor(context.getResources().getColor(R.color.login_text));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is used to read the bean again at tap time.
                ColumnsBean columnsBean = columnsBeanList.get(position);
               boolean  click =  columnsBean.isClick();
               // A tap on the row that is already clicked does nothing, so exactly one row should
               // stay clicked. The previous row is cleared unless it is the row just tapped.
               if(!click){
                   columnsBean.setClick(!click);
                   ColumnsBean columnsBean2 = columnsBeanList.get(lastPosition);
                   columnsBean2.setClick(lastPosition == position);
                   // Example: lastPosition 1 and a tap on row 4. Row 4 is set clicked, row 1 is
                   // cleared, both rows are redrawn, lastPosition becomes 4 and the listener
                   // receives 4.
                   notifyItemChanged(position);
                   notifyItemChanged(lastPosition);
                   lastPosition =position;
                   // No null check is made, so setOnItemClickListener must be called before the
                   // first tap.
                   onItemClickListener.onItemBreedingClick(position);
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        return columnsBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvHouseName);
        }
    }
}
