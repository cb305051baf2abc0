/*
 * Binds transport order cards: the route ends, the order number, and a coloured summary that names
 * either the shipper or the owner, depending on whether the current user is the buyer. That role
 * is decided per row from buyerPhone, falling back to the setBuyers flag when the order has no
 * buyer phone. Taps on the details view go through an OnMultiClickListener to
 * OnTransportItemClickListener, which receives the whole order.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transport;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderList;

import java.util.List;

public class TransportOrderAdapter extends BaseQuickAdapter<TransportOrderList, BaseViewHolder> {

    /**
     * During binding an order with a buyer phone is checked on its own, so the value
     * set through setBuyers only applies to orders without one.
     */
    private boolean isBuyers;
    /**
     * May stay null; taps on the details view are then ignored.
     */
    private OnTransportItemClickListener onTransportItemClickListener;

    public void setBuyers(boolean buyers) {
        isBuyers = buyers;
    }

    public void setOnTransportItemClickListener(OnTransportItemClickListener onTransportItemClickListener) {
        this.onTransportItemClickListener = onTransportItemClickListener;
    }

    public TransportOrderAdapter(List<TransportOrderList> data) {
        super(R.layout.include_transport_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TransportOrderList item) {

        //如果当前用户是货主,则应该显示发货人的信息
        boolean buyers = isBuyers;
        // A buyerPhone equal to the mobile from UserInfoUtils.getUserLoginInfo() gives true. A
        // different non-empty phone gives false even after setBuyers(true). Only an empty or null
        // phone keeps the flag's value.
        if (!TextUtils.isEmpty(item.buyerPhone))
            buyers = TextUtils.equals(UserInfoUtils.getUserLoginInfo().getMobile(), item.buyerPhone);

        // A null or empty location shows as "--".
        String mCFDName = TextUtils.isEmpty(item.startLocation) ? "--" : item.startLocation;
        String mMDDName = TextUtils.isEmpty(item.endLocation) ? "--" : item.endLocation;
        helper.setText(R.id.tvCFDName, mCFDName)
                .setText(R.id.tvMDDDName, mMDDName)
                .setText(R.id.tvTransportOrder, "订单编号：" + item.orderNum);

        // buyers true shows the label "发货人：" with sellerName; false shows "货主：" with buyerName.
        String mOrderMessageName = buyers ? "发货人：" : "货主：";
        String mOrganizationName = buyers ? item.sellerName : item.buyerName;
        // Each colour applies only to the value appended just before setForegroundColor; the
        // labels keep the view's own colour, and appendLine starts the next line.
        SpanUtils.with((TextView) helper.getView(R.id.tvOrderMessage))
                .append(mOrderMessageName)
                .append(mOrganizationName)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .appendLine()

                .append("运输数量：")
                .append(item.transportCount + "头")
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .appendLine()

                .append("发车时间：")
                .append(item.createTime)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .create();

        // A new listener is set on each bind and replaces the one left by the view's previous row,
        // so the callback always gets the order bound to this view now.
        helper.getView(R.id.tvOrderDetails).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onTransportItemClickListener != null) {
                    onTransportItemClickListener.onTransportClick(item);
                }
            }
        });
    }

    /**
     * Receives the full TransportOrderList of the tapped card.
     */
    public interface OnTransportItemClickListener {
        void onTransportClick(TransportOrderList item);
    }
}
