/*
 * Shows titled groups, each a heading above a four-column grid of that group's items. Binding a
 * row builds a new ContentAdapter for the TitleBean's items, with the row's position as its group
 * index. Clicks in the grid are passed on to this adapter's listener as a group index and an item
 * position.
 */
package com.norlenor.animalhusbandry.adapter.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.tool.TitleBean;

import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.recycler_content);
        }
    }

    private OnItemClickListener onItemClickListener = null;
    private Context context;
    private ContentAdapter adapter;
    private List<TitleBean> titleBeanList;

    public TitleAdapter(Context context, List<TitleBean> titleBeanList) {
        this.context = context;
        this.titleBeanList = titleBeanList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tool_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TitleBean titleBean = titleBeanList.get(position);
        holder.title.setText(titleBean.getTitle());
        // A fresh grid adapter and layout manager are made on every bind, so a reused row holder
        // always shows the current group's items and group index.
        ContentAdapter contentAdapter = new ContentAdapter(context, titleBean.getContentBeans(), position);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerView.setAdapter(contentAdapter);

        contentAdapter.setOnItemClickListener(new ContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int rowIndex, int position) {
                // Passes the group index and item position on unchanged; the listener set on this
                // adapter receives every tap from every grid.
                onItemClickListener.onItemClick(rowIndex, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return titleBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int rowIndex, int position);
    }
}
