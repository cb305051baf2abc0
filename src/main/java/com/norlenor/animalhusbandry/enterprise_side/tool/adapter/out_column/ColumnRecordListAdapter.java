/*
 * Shows groups of ear tags, one per item. Each group has a title made of the type name plus a
 * count, and a nested two-column grid of tag strings shown through EarTagDetailAdapter. The
 * isColumnRecord flag picks which list is shown, labelResult or labelNoList. convert reads the
 * flag at bind time, so changing it affects only rows bound afterwards unless the adapter is
 * refreshed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecordList;

import java.util.List;

public class ColumnRecordListAdapter extends BaseQuickAdapter<ColumnRecordList, BaseViewHolder> {
    /**
     * Defaults to false, which shows labelNoList.
     */
    private boolean isColumnRecord;

    public ColumnRecordListAdapter(@NonNull List<ColumnRecordList> list) {
        super(R.layout.include_column_record_list_item_view, list);
    }

    public void setColumnRecord(boolean columnRecord) {
        isColumnRecord = columnRecord;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnRecordList item) {
        String tittleName;
        List<String> earTagList;
        if (isColumnRecord) {
            // The total_quantity format gets the list size. For example, a group of 12 tags gives
            // the type name followed by that string formatted with 12.
            tittleName = item.getTypeName() + StringUtils.getString(R.string.total_quantity, item.getLabelResult().size());
            earTagList = item.getLabelResult();
        } else {
            tittleName = item.getTypeName() + StringUtils.getString(R.string.total_quantity, item.getLabelNoList().size());
            earTagList = item.getLabelNoList();
        }

        helper.setText(R.id.tvTypeTitle,tittleName);
        RecyclerView recyclerView = helper.getView(R.id.earListRecycler);
        // A new grid manager and child adapter are created on every bind, so the nested grid
        // always reflects the current item.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        EarTagDetailAdapter detailAdapter = new EarTagDetailAdapter(earTagList);
        recyclerView.setAdapter(detailAdapter);
    }
}
