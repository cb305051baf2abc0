/*
 * Binds departure-warning groups. Each outer row shows the group key as its building and pen label
 * and holds a nested list of ear-tag entries taken from the group's value. When the nested adapter
 * reports a processing request for an entry, a wheel picker offers four fixed outcomes. The choice
 * is written onto that entry and its row is redrawn. A WarningProcessing that pairs the entry id
 * with the outcome id is then passed to the outer listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DepartureWarningList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningEarLabelList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningProcessing;

import java.util.ArrayList;
import java.util.List;

public class DepartureWarningAdapter extends BaseQuickAdapter<DepartureWarningList, BaseViewHolder> {
    private OnDepartureWarningListener onDepartureWarningListener;

    public void setOnDepartureWarningListener(OnDepartureWarningListener onDepartureWarningListener) {
        this.onDepartureWarningListener = onDepartureWarningListener;
    }

    public DepartureWarningAdapter(List<DepartureWarningList> data) {
        super(R.layout.main_departure_warning_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartureWarningList item) {
        helper.setText(R.id.tvLocatedBuildingName, "所在栋舍栏：" + item.getKey());
        RecyclerView mWarningLabelRecycler = helper.getView(R.id.mWarningLabelRecycler);
        // A new layout manager and nested adapter are created on every bind, so the nested list
        // keeps no state of its own; the chosen outcome survives rebinding only because it is
        // stored on the entry itself.
        mWarningLabelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        WarningEarLabelListAdapter mWarningEarLabelListAdapter = new WarningEarLabelListAdapter(item.getValue());
        mWarningLabelRecycler.setAdapter(mWarningEarLabelListAdapter);
        mWarningEarLabelListAdapter.setOnProcessingResultsListener(new WarningEarLabelListAdapter.OnProcessingResultsListener() {
            @Override
            public void onProcessingResults(WarningEarLabelList warningEarLabelList, int mItemPosition) {
                List<WarningProcessing> warningProcessing = new ArrayList<>();
                // Display order differs from id order: the wheel shows ids 0, 3, 2, 1 in that
                // sequence and opens at index 0.
                warningProcessing.add(new WarningProcessing("0","被盗"));
                warningProcessing.add(new WarningProcessing("3","丢失"));
                warningProcessing.add(new WarningProcessing("2","忽略"));
                warningProcessing.add(new WarningProcessing("1","其他"));
                WheelViewSelectUtils.getInstance().onShowWheelView(mContext, warningProcessing, 0, "选择处理结果", new OnWheelDataSelectListener() {
                    @Override
                    public void onWheelDataSelect(int position, Object data) {
                        WarningProcessing selectResults = (WarningProcessing) data;
                        if (null != selectResults){
                            // mItemPosition is the nested adapter's index, so getItem and
                            // notifyItemChanged touch only the chosen entry, not the whole outer
                            // row.
                            mWarningEarLabelListAdapter.getItem(mItemPosition).setHandleMethod(selectResults.getDealType());
                            mWarningEarLabelListAdapter.notifyItemChanged(mItemPosition);
                            // The entry is updated locally even when no listener is set; only the
                            // report is skipped.
                            if (onDepartureWarningListener != null){
                                onDepartureWarningListener.onWarningResults(new WarningProcessing(warningEarLabelList.getId(), selectResults.getId()));
                            }
                        }
                    }
                    @Override
                    public void onClickViewDismiss() {

                    }
                });
            }
        });
    }

    public interface OnDepartureWarningListener {
        /**
         * 处理结果
         * @param results
         */
        void onWarningResults(WarningProcessing results);
    }
}
