/*
 * Shows a row of column names as selectable chips and highlights the one at selectPosition. The
 * starting selection comes from the constructor. Tapping a different chip makes it the selected
 * index, clears that bean's click flag, and reports the bean and its position to the listener.
 */
package com.norlenor.animalhusbandry.adapter.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.ear.PlaceLabelPictureEntitiesBean;

import java.util.List;

public class RailingAdapter extends RecyclerView.Adapter<RailingAdapter.ViewHolder> {

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv);

        }
    }

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    /**
     * Index of the highlighted chip. At bind time it is compared with each position to choose the
     * background and text colour.
     */
    private int selectPosition = 0;
    private List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntitiesBeans;
    private boolean isPage;

    public RailingAdapter(Context context, int selectPosition, List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntitiesBeans, boolean isPage) {
        this.isPage = isPage;
        this.context = context;
        this.selectPosition = selectPosition;
        this.placeLabelPictureEntitiesBeans = placeLabelPictureEntitiesBeans;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_railing, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlaceLabelPictureEntitiesBean placeLabelPictureEntitiesBean = placeLabelPictureEntitiesBeans.get(position);
        holder.title.setText(placeLabelPictureEntitiesBean.getColumnName());

        // Every bind sets both the background and the text colour, so a reused view never keeps
        // the previous chip's look.
        if (position != selectPosition) {
            holder.title.setBackgroundResource(R.drawable.item_fence_unselect);
            holder.title.setTextColor(context.getResources().getColor(R.color.login_text));
        } else {
            holder.title.setBackgroundResource(R.drawable.item_fence_select);
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the chip that is already selected does nothing, so the listener hears
                // only of changes. With selectPosition 0, tapping position 2 sets selectPosition
                // to 2 and isPage to true before the callback; tapping position 2 again is
                // ignored.
                if (selectPosition != position) {
                    selectPosition = position;
                    isPage = true;
                    placeLabelPictureEntitiesBeans.get(selectPosition).setClick(false);
                    onItemClickListener.onItemClick(placeLabelPictureEntitiesBean, position);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return placeLabelPictureEntitiesBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(PlaceLabelPictureEntitiesBean placeLabelPictureEntitiesBean, int position);
    }
}
