/*
 * Shows a list of selectable text chips, with one chip highlighted at a time. The selected index
 * lives in lastClickItemPosition, and the selection flag lives in each TextSelectBean. A click
 * moves both, redraws every row and then reports the position to the listener.
 */
package com.norlenor.animalhusbandry.adapter.warning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.warning.TextSelectBean;

import java.util.List;

public class TextSelectAdapter extends RecyclerView.Adapter<TextSelectAdapter.ViewHolder> {
    private TextSelectAdapter.OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<TextSelectBean> diseaseBeanList;


    /**
     * Starts at 0, so the first chip is drawn as selected before any click.
     */
    int lastClickItemPosition = 0;

    public TextSelectAdapter(Context context, List<TextSelectBean> diseaseBeanList) {
        this.context = context;
        this.diseaseBeanList = diseaseBeanList;
    }

    @Override
    @NonNull
    public TextSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_text, parent, false);
        return new TextSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextSelectAdapter.ViewHolder holder, int position) {
        TextSelectBean textSelectBean = diseaseBeanList.get(position);
        boolean onClick = textSelectBean.isOnClick();
        holder.tv.setText(textSelectBean.getName());

        // A chip is drawn unselected only when its flag is false and it is not the last clicked
        // index. Either condition alone selects it. Example: after clicking position 2, position 0
        // has flag false and 0 != 2, so it turns grey while position 2 is highlighted.
        if (!onClick && position != lastClickItemPosition) {
            holder.tv.setBackgroundResource(R.drawable.item_fence_unselect);
            holder.tv.setTextColor(context.getResources().getColor(R.color.login_text));
        } else {
            holder.tv.setBackgroundResource(R.drawable.item_fence_select);
            holder.tv.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the new flag before clearing the old one. Clicking the chip that is already
                // selected therefore clears its own flag, but it still draws as selected because
                // its index equals lastClickItemPosition.
                textSelectBean.setOnClick(true);
                if (lastClickItemPosition != -1) {
                    diseaseBeanList.get(lastClickItemPosition).setOnClick(false);
                }
                lastClickItemPosition = position;

                // Redraws all rows so the previous chip loses its highlight. The listener is then
                // called directly, so one must be set before the first click.
                notifyDataSetChanged();
                onItemClickListener.onItemClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return diseaseBeanList.size();
    }

    /**
     * RecyclerView的每一个子item点击事件监听器
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(TextSelectAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }


}
