/*
 * Renders each column record as a stack of six title/value rows in fixed order, each inflated from
 * the shared common_menu_item_curtilage_center layout. A tap on tvShowColumnData opens
 * ColumnRecordListActivity, passing the record's labelAndTypeList as a parcelable list under the
 * key "data". The click listener is set again on every bind, so it always refers to the item the
 * row currently shows.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column.ColumnRecordListActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecord;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecordList;

import java.util.ArrayList;
import java.util.List;

public class ColumnRecordAdapter extends BaseQuickAdapter<ColumnRecord, BaseViewHolder> {

    public ColumnRecordAdapter(List<ColumnRecord> data) {
        super(R.layout.include_column_record_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnRecord item) {

        LinearLayout mApplicationReview = helper.getView(R.id.mApplicationReview);
        // Clears the rows left from the previous binding of this recycled holder before adding the
        // new ones.
        mApplicationReview.removeAllViews();

        List<MenuContentList> applicationReviewLists = new ArrayList<>();
        applicationReviewLists.clear();
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.farming), item.getFarmName()));
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.application_time), item.getCreateTime()));
        // A null or empty column date is shown as an empty value.
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.time_of_columns), TextUtils.isEmpty(item.getOutColumnDate()) ? "" : item.getOutColumnDate()));
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.number_applications), item.getOutColumnQuantity()));
        // String.valueOf turns the read quantity into text whatever its declared type is.
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.base_station_read_quantity), String.valueOf(item.getRealityOutColumnQuantity())));
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.remarks), TextUtils.isEmpty(item.getRefuseMsg()) ? "" : item.getRefuseMsg()));

        // Each entry inflates its own row view, so every bind creates six new views.
        for (MenuContentList menuContentList : applicationReviewLists) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView appCompatTextView = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView appCompatTextView2 = view.findViewById(R.id.tvRightContent);
            appCompatTextView.setText(menuContentList.getLeftTitle());
            // A null right-hand value becomes "" before it is set on the text view.
            appCompatTextView2.setText(TextUtils.isEmpty(menuContentList.getRightContent()) ? "" : menuContentList.getRightContent());
            mApplicationReview.addView(view);
        }


        helper.getView(R.id.tvShowColumnData).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                ArrayList<ColumnRecordList> recordList = item.getLabelAndTypeList();
                // With a null list the tap does nothing. An empty list still opens the activity.
                if (null != recordList) {
                    Intent intent = new Intent(mContext, ColumnRecordListActivity.class);
                    intent.putParcelableArrayListExtra("data", recordList);
                    ActivityUtils.startActivity(intent);
                }

            }
        });

    }
}
