/*
 * RecyclerView adapter for a single-choice list of BreedingHouse places, using the same three
 * styles as BreedingAdapter. A house with data is filled, a house with its click flag set is
 * chosen, and every other house is plain. Tapping an unchosen house clears the flag at
 * lastPosition, sets its own flag and redraws both rows. It then reports the position to
 * OnItemClickListener before lastPosition moves to it. Tapping a chosen house does nothing.
 */
package com.norlenor.animalhusbandry.adapter.claim_settlement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.ear.BreedingHouse;

import java.util.List;

public class HouseAdapter extends RecyclerView.Adapter<HouseAdapter.ViewHolder> {
    private Context context;
    private List<BreedingHouse> breedingHouses;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Index of the chosen row. It starts at 0 and is updated when a chosen row is bound and on
     * each accepted tap.
     */
    int lastPosition = 0;
    int defualtPosition = 0;
    public HouseAdapter(Context context, List<BreedingHouse> breedingHouses) {
        this.context = context;
        this.breedingHouses = breedingHouses;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BreedingHouse breedingHouse = breedingHouses.get(position);
        holder.title.setText(breedingHouse.getPlaceName());
        boolean thereData = breedingHouse.isThereData();
        boolean click = breedingHouse.isClick();
        // Having data takes priority, so a chosen house with data still looks filled and is not
        // recorded in lastPosition.
        if (thereData){//有数据
            holder.title.setBackgroundResource(R.drawable.item_fence_select);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }else if (click){
            holder.title.setBackgroundResource(R.drawable.insured_item_click_bg);
            holder.title.setTextColor(context.getResources().getColor(R.color.login_text));
            lastPosition = position;
        }
        else {
            holder.title.setBackgroundResource(R.drawable.item_fence_unselect);
            holder.title.setTextColor(context.getResources().getColor(R.color.login_text));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from the bean captured at bind time, not fetched again from the
                // list.
                boolean isClick = breedingHouse.isClick();
                if (!isClick){
                    // The clear runs before the set, which matters when lastPosition equals this
                    // row. For example, with lastPosition 0 and a tap on row 0 whose flag is
                    // false, the flag is cleared and then set to true, so row 0 ends up chosen.
                    BreedingHouse lastBreeding = breedingHouses.get(lastPosition);
                    lastBreeding.setClick(false);
                    breedingHouse.setClick(true);
                    // The old row is notified before the new one, while lastPosition still holds
                    // the old index.
                    notifyItemChanged(lastPosition);
                    notifyItemChanged(position);
                    // The listener is called before lastPosition moves, unlike BreedingAdapter,
                    // where the update comes first.
                    onItemClickListener.onHouseItemClick(position);
                    lastPosition = position;
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return breedingHouses.size();
    }

    /**
     * Holds the one text view that shows the house name and carries the style.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /** * item点击事件 */
    public interface OnItemClickListener{
        void onHouseItemClick(int position);
    }
}
