/*
 * Shows abnormal-report groups, each with its report time, a title chosen by isShowTemperature,
 * and a nested ErrorEarTagListAdapter of that group's tags. The same flag tells the nested list
 * whether to show temperatures. Tapping a nested tag forwards its tagNumber and markId to
 * OnErrorEarTagItemClickListener; if no listener is set, the tap does nothing.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TemperatureErrorInfo;

import java.util.List;

public class TemperatureErrorAdapter extends BaseQuickAdapter<TemperatureErrorInfo, BaseViewHolder> {
    private OnErrorEarTagItemClickListener onErrorEarTagItemClickListener;

    public void setOnErrorEarTagItemClickListener(OnErrorEarTagItemClickListener onErrorEarTagItemClickListener) {
        this.onErrorEarTagItemClickListener = onErrorEarTagItemClickListener;
    }

    public TemperatureErrorAdapter(List<TemperatureErrorInfo> data) {
        super(R.layout.include_temperature_error_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TemperatureErrorInfo item) {

        // isShowTemperature true gives the title "牛只体温异常" and false gives "未盘到耳标".
        helper.setText(R.id.tvReportTime, item.date)
                .setText(R.id.tvErrorTypeTitle, item.isShowTemperature ? "牛只体温异常" : "未盘到耳标");

        //初始化二级列表
        RecyclerView rvLabelRecycler = helper.getView(R.id.rvLabelRecycler);
        rvLabelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // A new nested adapter is built on every bind, because a recycled row view may still hold
        // another group's list.
        final ErrorEarTagListAdapter errorEarTagListAdapter = new ErrorEarTagListAdapter(item.list);
        // Set before setAdapter, so the first bind of the nested rows already uses this group's
        // flag.
        errorEarTagListAdapter.setShowTemperature(item.isShowTemperature);
        rvLabelRecycler.setAdapter(errorEarTagListAdapter);
        errorEarTagListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the nested adapter captured for this group, so position indexes this
                // group's tags, not the outer list.
                String tagNumber = errorEarTagListAdapter.getItem(position).tagNumber;
                String markId = errorEarTagListAdapter.getItem(position).markId;
                if (onErrorEarTagItemClickListener != null) {
                    // markId is passed in as the digest parameter.
                    onErrorEarTagItemClickListener.onEarTagItemClick(tagNumber, markId);
                }
            }
        });
    }

    public interface OnErrorEarTagItemClickListener {
        /**
         * 点击查看牛只详情
         *
         * @param earTag 根据耳标编号查询
         * @param digest 摘要查询
         */
        void onEarTagItemClick(String earTag, String digest);
    }
}
