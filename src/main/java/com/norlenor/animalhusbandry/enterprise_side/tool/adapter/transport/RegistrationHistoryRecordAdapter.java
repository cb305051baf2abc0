/*
 * Binds entry-registration history rows from TransportOrderList: a multi-line coloured summary of
 * owner, count and departure time, the two route ends, and a status whose text, colour and change
 * button all depend on orderStatus. Clicks on the change and detail buttons go to the owner's
 * child-click listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderList;

import java.util.List;

/**
 * 入场登记列表
 */
public class RegistrationHistoryRecordAdapter extends BaseQuickAdapter<TransportOrderList, BaseViewHolder> {
    public RegistrationHistoryRecordAdapter(List<TransportOrderList> data) {
        super(R.layout.item_registration_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransportOrderList item) {


        // Each setForegroundColor applies to the segment appended just before it, so labels take
        // refuse_text and values take login_text. Each appendLine ends its value with a newline; a
        // transportCount of 12 gives the line "运输数量：12头".
        SpanUtils.with((TextView) helper.getView(R.id.tvName))
                .append("货主：")
                .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                .appendLine(item.buyerName)
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("运输数量：")
                .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                .appendLine(item.transportCount + "头")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append("发车时间：")
                .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                .appendLine(item.createTime)
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .create();

        // A null or empty location shows as "--".
        String mCFDName = TextUtils.isEmpty(item.startLocation) ? "--" : item.startLocation;
        String mMDDName = TextUtils.isEmpty(item.endLocation) ? "--" : item.endLocation;
        // Only 0 counts as in transit; any other status, including unknown codes, shows as "已完成"
        // in theme_color.
        String mOrderStatus = item.orderStatus == 0 ? "运输中" : "已完成";
        boolean mChangeStatus= item.orderStatus == 0 ? true : false;
        int mTextColor = ColorUtils.getColor(item.orderStatus == 0 ? R.color.low_temperature : R.color.theme_color);
        // tvChangeMsg is shown only while the order is in transit (mChangeStatus true) and is
        // removed from the layout otherwise.
        helper

                .setGone(R.id.tvChangeMsg,mChangeStatus)
                .setText(R.id.tvStatus, mOrderStatus)
                .setTextColor(R.id.tvStatus, mTextColor)
                .setText(R.id.tvDeparture, mCFDName)
                .setText(R.id.tvDestination, mMDDName)
                .addOnClickListener(R.id.tvChangeMsg)
                .addOnClickListener(R.id.tvDetail);
    }
}
