/*
 * Shows a list of TypeBean names as one centred text row each, draws the row at actionPosition in
 * a highlight colour, and reports taps to an OnItemClickListener by position. Callers pass rows in
 * through setDataList, which rebinds every row. setActionPosition only stores the index, so the
 * highlight moves on the next bind, such as the one setDataList triggers.
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;

import java.util.List;

public class ActionItemAdapter extends RecyclerView.Adapter<ActionItemAdapter.FarmViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a caller
     * changes it. The setter does not notify the adapter.
     */
    private int actionPosition = 0;
    private Context mContext;
    private List<TypeBean> stringList;
    private OnItemClickListener onItemClickListener;

    public ActionItemAdapter(Context context) {
        mContext = context;
    }

    public void setActionPosition(int actionPosition) {
        this.actionPosition = actionPosition;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then rebinds every row. A null list
     * gives zero rows.
     */
    public void setDataList(List<TypeBean> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public FarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // Each row is a bare TextView, full width and 40dp tall. FarmViewHolder casts itemView
        // back to TextView, so this view type must stay a TextView.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40));
        textView.setTextColor(ColorUtils.getColor(R.color.text_color));
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);

        FarmViewHolder farmViewHolder = new FarmViewHolder(textView);
        return farmViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FarmViewHolder holder, final int position) {
        // The default colour is set first because a recycled view may still carry the highlight
        // colour from an earlier binding.
        holder.textView.setTextColor(ColorUtils.getColor(R.color.text_color));
        // The row is compared by layout position against actionPosition. For example, with
        // actionPosition 2, only the third visible row turns green.
        if (holder.getLayoutPosition() == actionPosition) {
            holder.textView.setTextColor(ColorUtils.getColor(R.color.color_36BE98));
        }
        holder.textView.setText(stringList.get(position).getName());

        holder.itemView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // The position passed on is the bind-time position captured by the final
                // parameter.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so onBindViewHolder is never reached with a
        // null list.
        return stringList == null || stringList.isEmpty() ? 0 : stringList.size();
    }

    public class FarmViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FarmViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
