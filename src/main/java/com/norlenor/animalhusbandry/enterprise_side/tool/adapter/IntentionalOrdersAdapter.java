/*
 * Binds intention-order rows for either a buyer view or a seller view; the isBuyer flag passed at
 * construction picks the view once. Each bind fills a shared coloured detail block, then a header
 * for that role, the two addresses and a status label taken from orderStatus 0 to 3. Seller rows
 * also show or hide the accept and return buttons by status and wire them to the listener, and
 * every row wires the detail button. All callbacks go through one optional listener, which can be
 * set at any time because each click checks it for null when it fires.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.IntentionalOrdersList;

import java.util.List;

public class IntentionalOrdersAdapter extends BaseQuickAdapter<IntentionalOrdersList, BaseViewHolder> {

    /**
     * Fixed for the adapter's life and picks the branch for every row, so buyer and seller lists
     * each need their own adapter instance.
     */
    private boolean isBuyer;
    /**
     * Optional; while it is null, taps on the action buttons do nothing.
     */
    private OnIntentionalOrderStatusListener onIntentionalOrderStatusListener;

    public IntentionalOrdersAdapter( List<IntentionalOrdersList> data, boolean isBuyer) {
        super(R.layout.include_intention_order_item, data);
        this.isBuyer = isBuyer;
    }

    public void setOnIntentionalOrderStatusListener(OnIntentionalOrderStatusListener onIntentionalOrderStatusListener) {
        this.onIntentionalOrderStatusListener = onIntentionalOrderStatusListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, IntentionalOrdersList item) {
        // Labels are grey and values use the text colour, because each setForegroundColor styles
        // the span appended just before it. Empty or null text fields become empty values, and the
        // quantity always gets the head-count unit, so a quantity of 12 shows as 12头. The last
        // line uses append rather than appendLine, so the block ends without a trailing newline.
        SpanUtils.with((TextView)holder.getView(R.id.tvOrderDetail))
                .append("采购品种：").setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(TextUtils.isEmpty(item.breedName) ? "" : item.breedName)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .append("采购类别：").setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(TextUtils.isEmpty(item.typeConfName) ? "" : item.typeConfName)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .append("采购数量：").setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine( item.quantity+"头").setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .append("下单人：").setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .appendLine(TextUtils.isEmpty(item.buyerName) ? "" : item.buyerName)
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .append("下单时间：").setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .append(!TextUtils.isEmpty(item.createTime)? item.createTime : "")
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .create();
        if (isBuyer){
            // Buyer header: the order number on the first line, then the farm name in bold.
            SpanUtils.with((TextView)holder.getView(R.id.tvOrderNumber))
                    .append("订单编号:").setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                    .appendLine(item.orderNum).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .append("养殖场名称:"+ item.farmName).setBold().setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .create();
            // Missing addresses show as "--", and the accept/return action row is never shown to
            // buyers.
            holder.setText(R.id.tvCFDName, TextUtils.isEmpty(item.shippingAddress) ? "--" : item.shippingAddress)
                  .setText(R.id.tvMDDDName, TextUtils.isEmpty(item.receiverAddress) ? "--" : item.receiverAddress)
                  .setVisible(R.id.llAcceptOrRefusedOrderLayout,false);
                    // Statuses 0 and 1 only change the label text; 2 and 3 also recolour it with
                    // the theme and refuse colours. Any other value leaves the label as the view
                    // already had it.
                    switch (item.orderStatus){
                        case 0:
                            holder.setText(R.id.tvOrderStatus,"订单等待接收");
                            break;
                        case 1:
                            holder.setText(R.id.tvOrderStatus,"已接单未发货");
                            break;
                        case 2:
                            holder.setText(R.id.tvOrderStatus,"已发货")
                                    .setTextColor(R.id.tvOrderStatus,ColorUtils.getColor(R.color.theme_color));
                            break;
                        case 3:
                            holder.setText(R.id.tvOrderStatus,"已退单")
                                    .setTextColor(R.id.tvOrderStatus,ColorUtils.getColor(R.color.refuse_red));
                            break;
                        default:
                            break;
                    }
        } else {
            // Seller header has the same layout as the buyer one, but names the buyer from
            // sourceName instead of the farm.
            SpanUtils.with((TextView)holder.getView(R.id.tvOrderNumber))
                    .append("订单编号:").setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                    .appendLine(item.orderNum).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .append("买家名称:"+ item.sourceName).setBold().setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .create();
            holder.setText(R.id.tvCFDName, TextUtils.isEmpty(item.shippingAddress) ? "--" : item.shippingAddress)
                    .setText(R.id.tvMDDDName, TextUtils.isEmpty(item.receiverAddress) ? "--" : item.receiverAddress);
                    // Status drives the action row. 0 (waiting) shows the row with the accept
                    // button and its divider, and sets the action text to view details. 1
                    // (accepted, not shipped) shows the return button, hides accept and its
                    // divider, and switches the action text to entering shipping info. 2 and 3
                    // hide the row and recolour the label.
                    switch (item.orderStatus){
                        case 0:
                            holder.setText(R.id.tvOrderStatus,"订单等待接收")
                                    .setText(R.id.tvDealWith,"查看订单详情")
                                    .setVisible(R.id.llAcceptOrRefusedOrderLayout,true)
                                    .setGone(R.id.mAcceptOrSingleLine,true)
                                    .setGone(R.id.tvAcceptOrders,true);
                            break;
                        case 1:
                            holder.setText(R.id.tvOrderStatus,"已接单未发货")
                                    .setVisible(R.id.llAcceptOrRefusedOrderLayout,true)
                                    .setVisible(R.id.tvSingleBack,true)
                                    .setGone(R.id.mAcceptOrSingleLine,false)
                                    .setGone(R.id.tvAcceptOrders,false)
                                    .setText(R.id.tvDealWith,"填写发货信息");
                            break;
                        case 2:
                            holder.setText(R.id.tvOrderStatus,"已发货")
                                    .setTextColor(R.id.tvOrderStatus,ColorUtils.getColor(R.color.theme_color))
                                    .setText(R.id.tvDealWith,"查看订单详情")
                                    .setVisible(R.id.llAcceptOrRefusedOrderLayout,false);
                            break;
                        case 3:
                            holder.setText(R.id.tvOrderStatus,"已退单")
                                    .setTextColor(R.id.tvOrderStatus,ColorUtils.getColor(R.color.refuse_red))
                                    .setText(R.id.tvDealWith,"查看订单详情")
                                    .setVisible(R.id.llAcceptOrRefusedOrderLayout,false);
                            break;
                        default:
                            break;
                    }

            // Listeners are attached again on every bind, so they refer to the current item. The
            // position is read at click time, so it reflects where the row sits at that moment.
            // Return reports accept as false.
            holder.getView(R.id.tvSingleBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIntentionalOrderStatusListener != null){
                        onIntentionalOrderStatusListener.onAcceptOrSingleBackOrder(holder.getAbsoluteAdapterPosition(),false,item.orderNum);
                    }
                }
            });
            // Accept reports accept as true with the same order number.
            holder.getView(R.id.tvAcceptOrders).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIntentionalOrderStatusListener != null){
                        onIntentionalOrderStatusListener.onAcceptOrSingleBackOrder(holder.getAbsoluteAdapterPosition(), true,item.orderNum);
                    }
                }
            });
        }
        // Used by both roles: passes the role flag with the order number so the receiver can open
        // the matching detail view.
        holder.getView(R.id.tvDealWith).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIntentionalOrderStatusListener != null){
                    onIntentionalOrderStatusListener.onSeeDetailsOfIntention(isBuyer,item.orderNum);
                }
            }
        });
    }

    /**
     * onAcceptOrSingleBackOrder receives the adapter position, true for accept or false for
     * return, and the order number; onSeeDetailsOfIntention receives the role flag and the order
     * number.
     */
    public interface OnIntentionalOrderStatusListener{
        void onAcceptOrSingleBackOrder(int position, boolean accept,String orderNumber);
        void onSeeDetailsOfIntention(boolean isBuyer,String orderNo);
    }
}
