/*
 * Lists stored location records for ear tags, each showing the label number in bold, the time, the
 * address and the straight-line distance from a reference point set through setLatLng. The
 * distance comes from AMapUtils.calculateLineDistance in metres, is divided by 1000 and formatted
 * to one decimal place. Taps on the track button are registered as child clicks.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.db.MarkRecordModel;

import java.util.List;

public class HistoryRecordAdapter extends BaseQuickAdapter<MarkRecordModel, BaseViewHolder> {
    /**
     * Reference point for every row's distance; it should be set before rows bind, since convert
     * passes it straight to calculateLineDistance.
     */
    private LatLng latLng;

    public HistoryRecordAdapter(List<MarkRecordModel> data) {
        super(R.layout.item_history_record, data);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    protected void convert(BaseViewHolder holder, MarkRecordModel markRecordModel) {
        // A missing label number or time still prints the caption with nothing after it; setBold
        // applies only to the label line.
        SpanUtils.with((TextView) holder.getView(R.id.tvLabelNumberAndTime))
                .append((!TextUtils.isEmpty(markRecordModel.getLabelNumber())) ? ("耳标号：" + markRecordModel.getLabelNumber()) : "耳标号：").setBold().appendLine()
                .append((!TextUtils.isEmpty(markRecordModel.getCreateTime())) ? ("定位时间：" + markRecordModel.getCreateTime()) : "定位时间：")
                .create();
        LatLng currLatLng = new LatLng(markRecordModel.getLatitude(), markRecordModel.getLongitude());
        //单位转换成KM
        String distance = NumberUtils.format(AMapUtils.calculateLineDistance(latLng, currLatLng) / (float) 1000, 1, true);
        // A result that formats as "0.0", such as the 30-metre case, is shown as "0".
        if (TextUtils.equals(distance, "0.0")) {
            distance = "0";
        }
        holder.setText(R.id.tvAddress, (TextUtils.isEmpty(markRecordModel.getAddress())) ? "" : markRecordModel.getAddress())
                .setText(R.id.tvDistance, "距离：" + distance + "km")
                .addOnClickListener(R.id.tvTrack);
    }
}
