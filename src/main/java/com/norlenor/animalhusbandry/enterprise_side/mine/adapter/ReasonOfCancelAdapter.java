/*
 * Shows a plain list of cancellation reason strings, each in a TextView built in code instead of
 * inflated, and reports the tapped index to a listener. The list can be given at construction or
 * replaced later through setNewDateList, which refreshes every row. Until a list is set the
 * adapter shows no rows.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;

import java.util.List;

public class ReasonOfCancelAdapter extends RecyclerView.Adapter<ReasonOfCancelAdapter.ViewHolder> {
    /**
     * Stays null when the one-argument constructor is used; getItemCount treats null as empty, so
     * onBindViewHolder is not reached in that case.
     */
    private List<String> mDateList;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReasonText;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder's root view is the TextView itself, so this cast relies on
            // onCreateViewHolder creating a TextView.
            tvReasonText = (TextView) itemView;
        }
    }

    public ReasonOfCancelAdapter(Context context) {
        this.mContext = context;
    }

    public ReasonOfCancelAdapter(Context context, List<String> dateList) {
        this.mContext = context;
        this.mDateList = dateList;
    }

    public void setNewDateList(List<String> dateList) {
        this.mDateList = dateList;
        notifyDataSetChanged();
    }

    public void setOnReasonItemClickListener(OnReasonItemClickListener listener) {
        this.onReasonItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView itemView = new TextView(mContext);
        // Each row is full width and 44dp tall, with 16sp text vertically centered and 15dp of
        // left padding.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
        itemView.setLayoutParams(layoutParams);
        itemView.setTextSize(16);
        itemView.setGravity(Gravity.CENTER_VERTICAL);
        itemView.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
        itemView.setTextColor(ColorUtils.getColor(R.color.login_text));

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvReasonText.setText(mDateList.get(position));
        // The index is fixed when the row is bound; the listener reports that bound index, not a
        // freshly looked-up one.
        holder.tvReasonText.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onReasonItemClickListener != null) {
                    onReasonItemClickListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mDateList == null || mDateList.isEmpty() ? 0 : mDateList.size();
    }

    public interface OnReasonItemClickListener {
        void onItemClick(int position);
    }

    private ReasonOfCancelAdapter.OnReasonItemClickListener onReasonItemClickListener;
}
