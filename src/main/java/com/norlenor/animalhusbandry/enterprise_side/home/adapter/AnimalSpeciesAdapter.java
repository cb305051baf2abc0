/*
 * Renders animal species as selectable chips, each showing its name and count. Each chip view is
 * built in code rather than inflated from a layout. A tap clears every item's select flag, marks
 * the tapped one, notifies the listener and redraws the whole list. After any tap, only the tapped
 * item stays selected.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AnimalSpeciesList;

import java.util.List;

public class AnimalSpeciesAdapter extends RecyclerView.Adapter<AnimalSpeciesAdapter.SpeciesViewHolder> {

    private Context mContext;
    private List<AnimalSpeciesList> mSpeciesList;

    public AnimalSpeciesAdapter(Context mContext, List<AnimalSpeciesList> mSpeciesList) {
        this.mContext = mContext;
        this.mSpeciesList = mSpeciesList;
    }

    public void setNewSpeciesList(List<AnimalSpeciesList> mSpeciesList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list appear at the
        // next redraw.
        this.mSpeciesList = mSpeciesList;
        notifyDataSetChanged();
    }

    private OnAnimalSpeciesCLickListener onAnimalSpeciesCLickListener;

    public void setOnAnimalSpeciesCLickListener(OnAnimalSpeciesCLickListener onAnimalSpeciesCLickListener) {
        this.onAnimalSpeciesCLickListener = onAnimalSpeciesCLickListener;
    }

    @NonNull
    @Override
    public SpeciesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each chip wraps its text, is centred, and gets 15dp margins on top, bottom and right,
        // with 8dp horizontal and 6dp vertical padding.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(15);
        layoutParams.bottomMargin = SizeUtils.dp2px(15);
        layoutParams.rightMargin = SizeUtils.dp2px(15);
        ShapeTextView shapeTextView = new ShapeTextView(mContext);
        shapeTextView.setGravity(Gravity.CENTER_VERTICAL);
        shapeTextView.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(6), SizeUtils.dp2px(8), SizeUtils.dp2px(6));
        shapeTextView.setLayoutParams(layoutParams);
        return new SpeciesViewHolder(shapeTextView);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeciesViewHolder holder, int position) {
        AnimalSpeciesList item = mSpeciesList.get(position);
        // The label is the name followed by the count in parentheses; for example, name "Cattle"
        // with count 12 shows "Cattle(12)".
        holder.tvSpeciesName.setText(item.getTypeConfName() + "(" + item.getCount() + ")");
        // Text color and the rounded 4dp fill both switch on the item's select flag.
        holder.tvSpeciesName.setTextColor(ColorUtils.getColor(item.isSelect() ? R.color.color_00B306 : R.color.color_191919));

        holder.tvSpeciesName.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(item.isSelect() ? R.color.color_ebf9eb : R.color.color_home_page_bg))
                .setRadius(SizeUtils.dp2px(4)).intoBackground();

        holder.tvSpeciesName.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Clearing every flag first keeps the selection single. The listener gets the
                // position and item bound here. notifyDataSetChanged then redraws every chip, so
                // the previously selected one loses its highlight.
                onChangeStatus(false);
                item.setSelect(true);
                if (null != onAnimalSpeciesCLickListener) {
                    onAnimalSpeciesCLickListener.onSpeciesItemClick(position, item);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 改变选中状态
     *
     * @param isSelect 是否选中
     */
    private void onChangeStatus(boolean isSelect) {
        for (int i = 0; i < mSpeciesList.size(); i++) {
            mSpeciesList.get(i).setSelect(isSelect);
        }
    }

    @Override
    public int getItemCount() {
        // Gives the same value as size(); an empty list yields 0.
        return mSpeciesList.isEmpty() ? 0 : mSpeciesList.size();
    }

    public class SpeciesViewHolder extends RecyclerView.ViewHolder {

        ShapeTextView tvSpeciesName;

        public SpeciesViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSpeciesName = (ShapeTextView) itemView;
        }
    }

    public interface OnAnimalSpeciesCLickListener {

        /**
         * Called after the tapped item has been marked selected and all others cleared.
         */
        void onSpeciesItemClick(int position, AnimalSpeciesList animalSpeciesList);

    }

}
