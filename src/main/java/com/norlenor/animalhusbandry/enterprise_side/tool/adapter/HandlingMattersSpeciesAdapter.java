/*
 * Shows TypeBean entries as rounded text chips built in code with no layout file, and marks a
 * chosen chip through each bean's onClick flag. A tap clears the flag on every bean through
 * onSetItemStatus, sets it on the tapped bean, tells OnSpeciesItemClickListener, and redraws all
 * chips. onBindViewHolder then styles the chosen chip with bold text, color_00B306 text and a
 * color_ebe8f3 background. onSetNewData swaps in a new list, replacing null with an empty one so
 * getItemCount and onSetItemStatus still work.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.graphics.Typeface;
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
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class HandlingMattersSpeciesAdapter extends RecyclerView.Adapter<HandlingMattersSpeciesAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so click-flag changes are written into the caller's beans.
     */
    private List<TypeBean> mTypeBeanList;
    /**
     * Null is allowed; a tap then still updates the selection and redraws.
     */
    public OnSpeciesItemClickListener onSpeciesItemClickListener;

    public interface OnSpeciesItemClickListener {
        void onSpeciesClick(TypeBean bean, int position);
    }
    public void setOnSpeciesItemClickListener(OnSpeciesItemClickListener mItemClickListener) {
        onSpeciesItemClickListener = mItemClickListener;
    }

    public HandlingMattersSpeciesAdapter(List<TypeBean> mTypeBeanList) {
        this.mTypeBeanList = mTypeBeanList;
    }

    public void onSetNewData(List<TypeBean> typeBeanList){
        if(typeBeanList == null){
            mTypeBeanList = new ArrayList<>();
        }else {
            mTypeBeanList = typeBeanList;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override

    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The chip itself is the item view; ViewHolder casts it back to ShapeTextView.
        ShapeTextView inflate = new ShapeTextView(parent.getContext());
        // Each chip is a fixed 32dp high, wraps its text horizontally and has a 4dp margin on
        // every side.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(32));
        lp.setMargins(SizeUtils.dp2px(4),SizeUtils.dp2px(4),SizeUtils.dp2px(4),SizeUtils.dp2px(4));
        inflate.setLayoutParams(lp);
        inflate.setPadding(SizeUtils.dp2px(8),SizeUtils.dp2px(4),SizeUtils.dp2px(8),SizeUtils.dp2px(4));
        inflate.setGravity(Gravity.CENTER);
        inflate.setTextColor(ColorUtils.getColor(R.color.text_color));
        // This background is replaced on every bind, where the colour follows the bean's click
        // flag.
        inflate.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(4)).setSolidColor(ColorUtils.getColor(R.color.refuse_bg)).intoBackground();
        return new ViewHolder(inflate);
    }

    @Override

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TypeBean mItem = mTypeBeanList.get(position);
        holder.mSpeciesType.setText(mItem.getName());
        holder.mSpeciesType.setTextColor(ColorUtils.getColor(mItem.isOnClick() ? R.color.color_00B306 : R.color.color_191919));
        holder.mSpeciesType.setTypeface(Typeface.defaultFromStyle(mItem.isOnClick() ? Typeface.BOLD : Typeface.NORMAL));
        holder.mSpeciesType.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(4)).setSolidColor(ColorUtils.getColor(mItem.isOnClick()? R.color.color_ebe8f3 :R.color.color_home_page_bg)).intoBackground();

        // mItem and position are captured at bind time; the full refresh at the end of each tap
        // rebinds every row and renews them.
        holder.itemView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                // Clearing all flags before setting the tapped one leaves a single chosen bean;
                // the listener then sees that state.
                onSetItemStatus(false);
                mItem.setOnClick(true);

                if(onSpeciesItemClickListener !=null){
                    onSpeciesItemClickListener.onSpeciesClick(mItem,position);
                }
                // A full refresh is needed because the previously chosen chip, wherever it sits,
                // must also lose its style.
                notifyDataSetChanged();
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
       ShapeTextView mSpeciesType;

        public ViewHolder(View view) {
            super(view);
            mSpeciesType = (ShapeTextView) view;
        }
    }

    /**
     * Sets the flag on every bean without redrawing; the click path follows it with
     * notifyDataSetChanged.
     */
    public void onSetItemStatus(boolean itemStatus){
        if(!mTypeBeanList.isEmpty()){
            for (TypeBean typeBean:mTypeBeanList) {
                typeBean.setOnClick(itemStatus);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTypeBeanList.size();
    }


}
