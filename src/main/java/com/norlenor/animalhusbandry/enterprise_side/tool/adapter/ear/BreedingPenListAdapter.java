/*
 * Shows breeding-pen entries in a RecyclerView as fixed-size text chips, highlights the entries
 * whose isClick flag is set, and reports taps to an OnColumnItemClickListener. The adapter keeps
 * the caller's list rather than a copy. setNewColumnData swaps in a new list and addColumnItem
 * appends to the current one, and each then calls notifyDataSetChanged to refresh every row. This
 * class never changes an item's selection. Callers set isClick on the items and refresh, and
 * onBindViewHolder then redraws the colours.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnColumnItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingPenList;

import java.util.List;

/**
 * @Description 圈舍列表
 */
public class BreedingPenListAdapter extends RecyclerView.Adapter<BreedingPenListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself; appends made through addColumnItem also show up in the caller's
     * reference, and getColumnData hands back this same list.
     */
    private List<BreedingPenList> columnDataList;
    private OnColumnItemClickListener onColumnItemClickListener;

    public BreedingPenListAdapter(Context mContext, List<BreedingPenList> columnDataList) {
        this.mContext = mContext;
        this.columnDataList = columnDataList;
    }

    public void setNewColumnData(List<BreedingPenList> columnDataList) {
        this.columnDataList = columnDataList;
        notifyDataSetChanged();
    }

    /**
     * A null item is ignored with no refresh; any other item goes to the end of the list and every
     * row is rebound.
     */
    public void addColumnItem(BreedingPenList breedingPenList) {
        if (breedingPenList != null) {
            columnDataList.add(breedingPenList);
            notifyDataSetChanged();
        }
    }

    public List<BreedingPenList> getColumnData() {
        return columnDataList;
    }

    /**
     * Delegates to List.get, so position must lie within 0 to size minus 1.
     */
    public BreedingPenList getItemColumn(int position) {
        return columnDataList.get(position);
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener onColumnItemClickListener) {
        this.onColumnItemClickListener = onColumnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row view is a plain TextView built in code at a fixed 62 by 30 dp with 4 dp margins
        // on every side, so each chip is the same size whatever its label.
        TextView columnItemView = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(62), SizeUtils.dp2px(30));
        params.gravity = Gravity.CENTER;
        params.setMargins(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        columnItemView.setTextSize(14);
        columnItemView.setGravity(Gravity.CENTER);
        columnItemView.setBackground(ZhoDrawableUtils.getShapeDrawable(4, R.color.refuse_bg));
        columnItemView.setLayoutParams(params);
        return new ViewHolder(columnItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 获取列名对应的值
        String columnName = columnDataList.get(position).getColumnName();
        boolean isClick = columnDataList.get(position).isClick();
        holder.tvColumnItem.setText(columnName);
        // Both branches set the background and the text colour, because a recycled chip keeps its
        // previous styling unless it is overwritten here.
        if (isClick) { // 当前点击的数据
            holder.tvColumnItem.setBackground(ZhoDrawableUtils.getShapeDrawable(4, R.color.color_00B306));
            holder.tvColumnItem.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            holder.tvColumnItem.setBackground(ZhoDrawableUtils.getShapeDrawable(4, R.color.refuse_bg));
            holder.tvColumnItem.setTextColor(ColorUtils.getColor(R.color.login_text));
        }
        // 设置点击事件
        holder.tvColumnItem.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                // Taps are dropped while no listener is set; the listener gets the position
                // captured at this bind and the item at that index.
                if (onColumnItemClickListener != null) {
                    onColumnItemClickListener.onColumnItemClick(position, columnDataList.get(position));
                }
            }
        });
    }

    /**
     * 获取当前点击的数据
     */
    private BreedingPenList getLastBreedingPenItem() {
        // Scans from index 0 and returns the first item flagged isClick, or a new empty
        // BreedingPenList when none is flagged, so the result is never null; with flags false,
        // true, true it returns index 1.
        if (!columnDataList.isEmpty()) {
            for (int index = 0; index < columnDataList.size(); index++) {
                if (columnDataList.get(index).isClick()) {
                    return columnDataList.get(index);
                }
            }
        }
        return new BreedingPenList();
    }

    @Override
    public int getItemCount() {
        return columnDataList.isEmpty() ? 0 : columnDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvColumnItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes the TextView itself as the item
            // view.
            tvColumnItem = (TextView) itemView;
        }
    }
}
