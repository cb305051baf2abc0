/*
 * Shows one company's farms as rounded text chips and lets the user pick one. Chips are built in
 * code rather than inflated. Their look follows each farm's own select flag, so selection survives
 * rebinds and is shared with any other holder of the same list. A tap clears every farm in the
 * list, selects the tapped one, notifies the listener and then redraws. Because the listener runs
 * before the redraw, flags it changes elsewhere are already in place when this list rebinds.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmListItem;

import java.util.List;

public class FarmScreeningListAdapter extends RecyclerView.Adapter<FarmScreeningListAdapter.ViewHolder> {
    public Context mContext;
    /**
     * The constructor stores this list by reference, so selection changes are written into the
     * caller's objects.
     */
    public List<MainFarmListItem> mFarmList;
    public OnFarmItemClickListener onFarmItemClickListener;

    public FarmScreeningListAdapter(Context context, List<MainFarmListItem> mFarmList) {
        this.mContext = context;
        this.mFarmList = mFarmList;
    }

    public void setOnFarmItemClickListener(OnFarmItemClickListener onFarmItemClickListener) {
        this.onFarmItemClickListener = onFarmItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder's view is a single ShapeTextView with 4dp margins, 6dp padding, vertically
        // centered text and a rounded grey fill.
        ShapeTextView ItemView = new ShapeTextView(mContext);
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        ItemView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(6), SizeUtils.dp2px(6), SizeUtils.dp2px(6));
        ItemView.setLayoutParams(mLayoutParams);
        ItemView.setGravity(Gravity.CENTER_VERTICAL);
        ItemView.setTextColor(ColorUtils.getColor(R.color.text_color));
        ItemView.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(4)).setSolidColor(ColorUtils.getColor(R.color.color_home_page_bg)).intoBackground();
        return new ViewHolder(ItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainFarmListItem mItem = mFarmList.get(position);
        holder.tvFarmName.setText(mItem.getFarmName());
        if (position > mFarmList.size()) {
            Log.e("BigRecyclerView", "Invalid position: " + position);
        } else {
            Log.d("SmallRecyclerView", "onBindViewHolder called for position: " + position);
        }
        // 判断是否选择
        if (mItem.isSelect()) {
            holder.tvFarmName.setTextColor(ColorUtils.getColor(R.color.color_00B306));
            holder.tvFarmName.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(4)).setSolidColor(ColorUtils.getColor(R.color.white)).setStrokeColor(ColorUtils.getColor(R.color.color_00B306)).setStrokeWidth(SizeUtils.dp2px(1)).intoBackground();
        } else {
            holder.tvFarmName.setTextColor(ColorUtils.getColor(R.color.text_color));
            holder.tvFarmName.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(4)).setSolidColor(ColorUtils.getColor(R.color.color_home_page_bg)).setStrokeColor(ColorUtils.getColor(R.color.color_home_page_bg)).setStrokeWidth(0).intoBackground();
        }
        // 养殖场选中回调
        holder.tvFarmName.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // 修改子选中状态
                onSetFarmSelectStatus(false);
                // 选中子项
                mItem.setSelect(true);
                // The listener is called after the flags change, so it sees this farm as the only
                // one selected here.
                if (onFarmItemClickListener != null) {
                    onFarmItemClickListener.onFarmItemClick(mItem);
                }
                // Redraws the whole list because the bulk clear may have changed any chip, not
                // only the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    // 设置子选中状态
    public void onSetFarmSelectStatus(boolean mSelect) {
        // 养殖场为空则返回
        if (mFarmList.isEmpty()) {
            // Nothing to do for a farm list with no entries.
            return;
        }
        // 遍历所有养殖场
        for (MainFarmListItem mItem : mFarmList) {
            // This method does not redraw. Callers must notify the adapter themselves, as the
            // click handler does.
            mItem.setSelect(mSelect);
        }
    }

    @Override
    public int getItemCount() {
        Log.d("RecyclerView", "getItemCount: " + (mFarmList != null ? mFarmList.size() : 0));
        // A null list counts as zero items.
        return mFarmList != null ? mFarmList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ShapeTextView tvFarmName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a ShapeTextView.
            tvFarmName = (ShapeTextView) itemView;
        }
    }

    public interface OnFarmItemClickListener {

        /**
         * Receives the tapped farm after its flag is already set to true.
         */
        void onFarmItemClick(MainFarmListItem mFarmService);
    }
}
