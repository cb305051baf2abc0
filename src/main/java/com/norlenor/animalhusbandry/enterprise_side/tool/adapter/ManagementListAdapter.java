/*
 * Shows management menu sections, each a title over its own four-column grid of menu entries.
 * Every bind builds a fresh GridLayoutManager and a new inner ManagementMenuItemAdapter for the
 * row's menu list. Taps on inner items are forwarded to the single outer listener as the entry's
 * div URL string.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManagementList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MenuItemList;

import java.util.List;

public class ManagementListAdapter extends BaseQuickAdapter<ManagementList, BaseViewHolder> {

    /**
     * Public and also settable through the setter; while it is null, menu taps are ignored.
     */
    public OnManagementMenuClickListener onManagementMenuClickListener;

    public ManagementListAdapter(List<ManagementList> data) {
        super(R.layout.include_management_list_layout, data);
    }

    public void setOnManagementMenuClickListener(OnManagementMenuClickListener onManagementMenuClickListener) {
        this.onManagementMenuClickListener = onManagementMenuClickListener;
    }
    @Override
    protected void convert(BaseViewHolder holder, ManagementList item) {
        holder.setText(R.id.tvMenuTitle,item.getmMenuTitle());
        ShapeRecyclerView recyclerView = holder.getView(R.id.rvMenuRecycler);
        // A new layout manager and inner adapter are created on each bind, so a recycled row
        // always shows the current section's entries.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(mGridLayoutManager);

        ManagementMenuItemAdapter managementMenuItemAdapter = new ManagementMenuItemAdapter(item.getmMenuList());
        recyclerView.setAdapter(managementMenuItemAdapter);

        // The position here indexes this section's own menu list, not the outer section list, so
        // the entry is fetched from the inner adapter.
        managementMenuItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuItemList menuItemList = managementMenuItemAdapter.getItem(position);
                String detailsTypePath = menuItemList.getmMenuDivUrl();
                if (onManagementMenuClickListener !=null){
                    onManagementMenuClickListener.onMenuClick(detailsTypePath);
                }

            }
        });
    }

    public interface OnManagementMenuClickListener{
        void onMenuClick(String path);
    }
}
