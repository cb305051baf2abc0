/*
 * Shows a list of TextSelectBean entries as single-select chips in item_loan_select rows. The
 * label field is chosen by sourceTag, and each row's look comes from its bean's isOnClick flag. A
 * tap on an unselected row sets its flag, clears the flag of the row at lastClickItemPosition,
 * stores the new position, redraws every row and then calls the registered OnItemClickListener
 * with that position. The adapter keeps the caller's list, so the bean flags are the selection
 * state the caller reads back.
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

public class LoanSelectAdapter extends RecyclerView.Adapter<LoanSelectAdapter.ViewHolder> {

    private Context context;
    private List<TextSelectBean> diseaseBeanList;
    private OnItemClickListener onItemClickListener = null;
    private int sourceTag = 1;
    /**
     * 全局变量为了我们采用的是单选模式所以只要知道上一个被点击的位置即可
     * 以便于在下次被点击时将他颜色恢复
     */
    int lastClickItemPosition;

    /**
     * lastClickItemPosition should be the index of the bean that already has isOnClick set, or -1
     * when none has. A tap clears only that index, so any other starting value leaves the earlier
     * flagged bean set alongside the new one.
     */
    public LoanSelectAdapter(Context context, List<TextSelectBean> diseaseBeanList, int sourceTag,int lastClickItemPosition) {
        this.context = context;
        this.diseaseBeanList = diseaseBeanList;
        this.sourceTag = sourceTag;
        this.lastClickItemPosition = lastClickItemPosition;
    }

    /**
     * Returns the index stored by the last accepted tap, or the constructor value if no tap has
     * been accepted yet.
     */
    public int getLastClickItemPosition() {
        return lastClickItemPosition;
    }

    public void setLastClickItemPosition(int lastClickItemPosition) {
        this.lastClickItemPosition = lastClickItemPosition;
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
        String text = "";
        // Label by sourceTag: 1 gives name, 2 value, 3 typeName plus the 个月 suffix (typeName "12"
        // shows "12个月"), 6 typeName and 4 repaymentName; any other value falls back to name.
        if (sourceTag == 1) {
            text = textSelectBean.getName();
        } else if (sourceTag == 2) {
            text = textSelectBean.getValue();
        } else if (sourceTag == 3) {
            text = textSelectBean.getTypeName() + "个月";
        } else if (sourceTag == 6){
            text = textSelectBean.getTypeName();
        } else if (sourceTag == 4) {
            text = textSelectBean.getRepaymentName();
        } else {
            text = textSelectBean.getName();
        }
        holder.tv.setText(text);
        // The look depends only on the bean flag, so the full rebind after notifyDataSetChanged
        // redraws both the old and the new selection.
        if (isSelect) {
            holder.tv.setBackgroundResource(R.drawable.item_fence_select);
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv.setBackgroundResource(R.drawable.item_fence_unselect);
            holder.tv.setTextColor(context.getResources().getColor(R.color.login_text));
        }

        /**
         * 设置Item的点击事件，并注明此处采用的是单选的模式
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing: its flag stays set and
                // the listener is not called.
                if (!textSelectBean.isOnClick()) { //如果点击的item状态是未被选中，那就更改它的选中状态
                    textSelectBean.setOnClick(true);

                    //如果上一个被点击item的位置有效
                    if (lastClickItemPosition != -1 && lastClickItemPosition < diseaseBeanList.size()) {
                        diseaseBeanList.get(lastClickItemPosition).setOnClick(false);  //将上一个点击item的颜色恢复
                    }
                    lastClickItemPosition = position;   //记录本次点击的position 以便于下次点击刷新

                    notifyDataSetChanged(); //刷新数据
                    // The listener runs after the flags and stored index are updated, so it sees
                    // the new selection. setOnItemClickListener must be called before the first
                    // tap, because the field starts null and is called directly.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * Holds the one TextView, tvHouseName, which is looked up once per inflated row.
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
