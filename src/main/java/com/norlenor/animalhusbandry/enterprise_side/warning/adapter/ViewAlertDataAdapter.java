/*
 * Shows departure-warning groups keyed by house and pen, each with a nested list of ear labels.
 * Every bind gives the inner list a new layout manager and a new OriginalEarLabelNumberAdapter
 * over the group's value list, and listens for taps on its light-up icon. A tap marks that label
 * as lit in the shared item and redraws the inner row. It then reports the label number together
 * with the outer and inner positions.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DepartureWarningList;

import java.util.List;

public class ViewAlertDataAdapter extends BaseQuickAdapter<DepartureWarningList, BaseViewHolder> {

    private OnLightUpClickListener onLightUpClickListener;

    public void setOnLightUpClickListener(OnLightUpClickListener onLightUpClickListener) {
        this.onLightUpClickListener = onLightUpClickListener;
    }

    public ViewAlertDataAdapter(List<DepartureWarningList> data) {
        super(R.layout.main_view_alert_departure_data_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartureWarningList entity) {
        helper.setText(R.id.tvHouseAndColumnName, "所在栋舍栏：" + entity.getKey());

        RecyclerView mHouseAndLabelRecycler = helper.getView(R.id.mHouseAndLabelRecycler);
        // A new manager and adapter are made on every bind, so a recycled row never keeps the
        // previous group's labels.
        mHouseAndLabelRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        OriginalEarLabelNumberAdapter mLabelNumberAdapter = new OriginalEarLabelNumberAdapter(entity.getValue());

        mHouseAndLabelRecycler.setAdapter(mLabelNumberAdapter);

        // The outer row position, read at bind time and captured by the inner click handler.
        int mPosition = helper.getAbsoluteAdapterPosition();

        mLabelNumberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivLightUpEarLabel) {
                    //耳标点亮
                    mLabelNumberAdapter.getItem(position).setIsLightUp(1);
                    // The item is marked before the refresh, so the inner row redraws with the lit
                    // icon at once, whether or not a listener is set.
                    mLabelNumberAdapter.notifyItemChanged(position);
                    String labelNumber = mLabelNumberAdapter.getItem(position).getLabelNumber();

                    if (onLightUpClickListener != null) {
                        // mPosition locates the group and position locates the label inside it, so
                        // the host can find the same item in its own data.
                        onLightUpClickListener.onLightUp(labelNumber, mPosition, position);

                    }
                }
            }
        });


    }


    public interface OnLightUpClickListener {
        void onLightUp(String labelNumber, int mPosition, int position);
    }

}
