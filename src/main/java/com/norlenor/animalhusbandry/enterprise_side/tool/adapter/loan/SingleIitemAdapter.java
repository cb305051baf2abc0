/*
 * Shows TextSelectBean entries as single-select chips in item_single_select_text rows, labelled by
 * the field that sourceTag picks. A row draws selected when its bean flag is set or its position
 * equals lastClickItemPosition. A tap clears every bean's flag, sets the tapped one, stores the
 * position, redraws all rows and calls the OnItemClickListener, even when the row was already
 * selected.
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

public class SingleIitemAdapter extends RecyclerView.Adapter<SingleIitemAdapter.ViewHolder> {

    private Context context;
    private List<TextSelectBean> diseaseBeanList;
    private OnItemClickListener onItemClickListener = null;
    private int sourceTag = 1;
    /**
     * 全局变量为了我们采用的是单选模式所以只要知道上一个被点击的位置即可
     * 以便于在下次被点击时将他颜色恢复
     */
    int lastClickItemPosition = 0;

    public SingleIitemAdapter(Context context, List<TextSelectBean> diseaseBeanList, int sourceTag) {
        this.context = context;
        this.diseaseBeanList = diseaseBeanList;
        this.sourceTag = sourceTag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_select_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TextSelectBean textSelectBean = diseaseBeanList.get(position);
        final boolean isSelect = textSelectBean.isOnClick();
        String text = "";
        // Label choice: 1 name, 2 value, 3 typeName plus 个月 ("24" shows "24个月"), 6 typeName, 4
        // repaymentName; any other tag uses name.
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
        // lastClickItemPosition starts at 0. Before any tap, with no flags set, row 0 takes the
        // selected branch through the position test and rows 1 and up take the unselected one.
        if (!isSelect && position != lastClickItemPosition) {
            holder.tv.setBackgroundResource(R.drawable.item_fence_unselect);
            holder.tv.setTextColor(context.getResources().getColor(R.color.login_text));
        } else {
            holder.tv.setBackgroundResource(R.drawable.item_fence_select);
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
        }

        /**
         * 设置Item的点击事件，并注明此处采用的是单选的模式
         */
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first makes the selection exclusive, whatever index was
                // stored before.
                for (TextSelectBean bean : diseaseBeanList) {
                    bean.setOnClick(false);
                }
                //将点击的item设为选中状态
                textSelectBean.setOnClick(true);
                //如果上一个被点击item的位置有效
                if (lastClickItemPosition != -1) {
                    diseaseBeanList.get(lastClickItemPosition).setOnClick(false);  //将上一个点击item的颜色恢复
                }
                lastClickItemPosition = position;   //记录本次点击的position 以便于下次点击刷新
                notifyDataSetChanged(); //刷新数据
                // The listener must be set before the first tap, since the field starts null and
                // is called directly.
                onItemClickListener.onItemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * Keeps the tvHouseName TextView found once per inflated row.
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
