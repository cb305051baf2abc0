/*
 * Shows a read-only vertical list of ColumnRecordList items passed in through the "data"
 * parcelable extra. It uses ColumnRecordListAdapter in its column-record mode and shows an
 * empty-state image when the list has no items.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column.ColumnRecordListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecordList;

import java.util.ArrayList;

/**
 * 出栏耳标明细列表界面
 */
public class ColumnRecordListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ColumnRecordListAdapter columnRecordListAdapter;
    private ArrayList<ColumnRecordList> columnRecordLists = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_column_record_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        initToolbar(StringUtils.getString(R.string.out_column_ear_tag_details));
        recyclerView = findViewById(R.id.columnRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Replaces the initial empty list with the caller's extra, so the caller must put a
        // parcelable ArrayList under the key "data".
        columnRecordLists = getIntent().getParcelableArrayListExtra("data");
        columnRecordListAdapter = new ColumnRecordListAdapter(columnRecordLists);
        // true selects the adapter's column-record display; EarTagDetailActivity uses the same
        // adapter with false.
        columnRecordListAdapter.setColumnRecord(true);
        recyclerView.setAdapter(columnRecordListAdapter);

        // The empty view is bound only after the adapter is attached, and only when nothing was
        // passed.
        if (columnRecordLists.isEmpty()) {
            EmptyViewUtils.bindEmptyView(mActivity, columnRecordListAdapter, R.mipmap.icon_not_ear);
        }
    }
}
