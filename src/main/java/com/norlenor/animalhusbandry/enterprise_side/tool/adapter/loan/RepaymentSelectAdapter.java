/*
 * Lists TextSelectBean entries as item_loan_select chips labelled by repaymentName, each drawn
 * selected or not from its bean's isOnClick flag. Unlike the single-select adapters in this
 * package, a tap changes no state here. It only hands the row position to the OnItemClickListener,
 * so the caller must update the flags and call a notify method for the look to change.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;

import java.util.List;

public class RepaymentSelectAdapter extends RecyclerView.Adapter<RepaymentSelectAdapter.ViewHolder> {

    private Context context;
    private List<TextSelectBean> diseaseBeanList;
    private OnItemClickListener onItemClickListener = null;
    int lastClickItemPosition = 0;

    /**
     * Keeps the caller's list itself, so flag changes the caller makes to these beans show on the
     * next bind.
     */
    public RepaymentSelectAdapter(Context context, List<TextSelectBean> diseaseBeanList) {
        this.context = context;
        this.diseaseBeanList = diseaseBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loan_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TextSelectBean textSelectBean = diseaseBeanList.get(position);
        final boolean isSelect = textSelectBean.isOnClick();
        // The label is always repaymentName; this adapter has no sourceTag choice.
        String text = textSelectBean.getRepaymentName();

        holder.tv.setText(text);
        // A flagged bean gets the select drawable with white text, and any other bean gets the
        // unselect drawable with login_text colour.
        if (isSelect) {
            holder.tv.setBackgroundResource(R.drawable.item_fence_select);
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv.setBackgroundResource(R.drawable.item_fence_unselect);
            holder.tv.setTextColor(context.getResources().getColor(R.color.login_text));
        }

        /**
         * 设置Item的点击事件，选中状态由回调方处理
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap is forwarded, including one on a row that is already selected. The
                // listener must be set before the first tap because the field starts null.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * Holds the tvHouseName TextView, looked up once per inflated row.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public ViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tvHouseName);
        }
    }

    /**
     * 设置点击回调
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
