/*
 * Shows one group's items in a grid, each as an icon, a name and an optional count badge. The
 * owning group's index is fixed at construction, so a tap reports both that index and the item's
 * position within the group to the listener set with setOnItemClickListener. In this document
 * TitleAdapter creates one of these for each title row and forwards its clicks.
 */
package com.norlenor.animalhusbandry.adapter.tool;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.tool.ContentBean;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView content, number;
        private ImageView icon, point;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content_name);
            icon = itemView.findViewById(R.id.iv_icon);
            point = itemView.findViewById(R.id.iv_point);
            number = itemView.findViewById(R.id.tv_number);
        }
    }

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private List<ContentBean> contentBeanList;
    /**
     * Index of the row in the outer list that this grid belongs to. It is passed back unchanged as
     * rowIndex on every click.
     */
    private int parentPosition;

    public ContentAdapter(Context context, List<ContentBean> contentBeanList, int parentPosition) {
        this.context = context;
        this.contentBeanList = contentBeanList;
        this.parentPosition = parentPosition;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentBean contentBean = contentBeanList.get(position);
        holder.content.setText(contentBean.getName());
        holder.icon.setImageResource(contentBean.getImage());

        // The badge shows only when the bean asks for it and the count is positive. A count of 5
        // shows "5", 120 shows the number_max string, and 0 or a false flag hides both the dot and
        // the number. Both branches set visibility because holders are reused across items.
        boolean isMarkNumber = contentBean.isShowPoint();
        int number = contentBean.getNumber();
        if (isMarkNumber && number > 0) {
            if (number >= 100) {
                holder.number.setText(R.string.number_max);
            } else {
                holder.number.setText(number + "");
            }
            holder.point.setVisibility(View.VISIBLE);
            holder.number.setVisibility(View.VISIBLE);
        } else {
            holder.point.setVisibility(View.GONE);
            holder.number.setVisibility(View.GONE);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tapped position under the "dag" tag before reporting it together with
                // parentPosition.
                Log.d("dag", "" + position);

                onItemClickListener.onItemClick(parentPosition, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contentBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int rowIndex, int position);
    }
}
