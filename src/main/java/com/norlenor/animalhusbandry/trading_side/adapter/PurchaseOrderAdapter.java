/*
 * Binds purchase-order cards for one of two roles, chosen through setBuyer. Buyers see breed,
 * type, count and creation time with a coloured status. Sellers also see the customer name and a
 * time line that depends on the status. The buyer branch reads each item's own status, while the
 * seller branch switches on the single orderStatus set through setOrderStatus, so every seller row
 * shows that one state. Clicks on the detail and the two action buttons reach the host as child
 * clicks, and the same two buttons carry different labels for each role.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.trading_side.model.BuyerPurchaseListBean;

import java.util.List;

public class PurchaseOrderAdapter  extends BaseQuickAdapter<BuyerPurchaseListBean, BaseViewHolder> {

    // 是否是买家 true是
    private boolean isBuyer;
    /**
     * Adapter-wide status, read only by the seller branch on each bind.
     */
    private int orderStatus;

    public PurchaseOrderAdapter(List<BuyerPurchaseListBean> data) {
        super(R.layout.item_sorder_demand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerPurchaseListBean item) {

        //底部链接
        LinearLayout bottomLinearLayout = helper.getView(R.id.bottomLinearLayout);

        // The host receives these through its child-click listener and tells them apart by view
        // id. It must also check isBuyer, because the two action buttons mean different things per
        // role.
        helper.addOnClickListener(R.id.tvDetail)
                .addOnClickListener(R.id.tvRevoke)
                .addOnClickListener(R.id.tvOrders);

        if (isBuyer){//买家
            SpanUtils.with(helper.getView(R.id.tvMsg))
                    .appendLine("采购品种："+item.getPurchaseBreed())
                    .appendLine("采购类别："+item.getPurchaseType())
                    .appendLine("采购数量："+item.getPurchaseCount())
                    .appendLine("下单时间："+item.getCreateTime())
                    .create();

            // This local shadows the field, so buyer rows use the item's own status. Any value
            // outside 0 to 3, such as 4, falls through to the final else.
            int orderStatus = item.getOrderStatus();
            String statusMsg = "";
            int statusColor = R.color.color_777777;
            // Statuses 0 and 1 keep both action buttons showing. Status 2, status 3 and every
            // other value hide them with setVisible, which keeps their space in the layout.
            if (orderStatus == 0){
                statusColor = R.color.color_FEB032;
                statusMsg = "需求等待确认";
                helper.setVisible(R.id.tvRevoke,true).setVisible(R.id.tvOrders,true);
            }else if (1 == orderStatus){
                statusColor = R.color.theme_color;
                statusMsg = "需求已接收";
                helper.setVisible(R.id.tvRevoke,true).setVisible(R.id.tvOrders,true);
            }else if (2 == orderStatus){
                statusColor = R.color.light_up;
                statusMsg = "已完结";
                helper.setVisible(R.id.tvRevoke,false).setVisible(R.id.tvOrders,false);
            }else if (3 == orderStatus){
                statusColor = R.color.result_point_color;
                statusMsg = "已退单";
                helper.setVisible(R.id.tvRevoke,false).setVisible(R.id.tvOrders,false);
            }else {
                statusColor = R.color.color_777777;
                statusMsg = "已撤销";
                helper.setVisible(R.id.tvRevoke,false).setVisible(R.id.tvOrders,false);
            }
            // Button labels are set on every buyer bind because seller rows relabel the same
            // views.
            helper.setText(R.id.tvOrderStatus,statusMsg)
                    .setTextColor(R.id.tvOrderStatus, ColorUtils.getColor(statusColor))
                    .setText(R.id.tvRevoke,"撤销")
                    .setText(R.id.tvOrders,"修改");

        }else{//卖家
            String contentStr = "";
            // Each case sets its own time line and button state. An unknown value hits default,
            // which changes no view and leaves contentStr empty. The card then ends with a blank
            // line and keeps whatever button state the view last had.
            switch (orderStatus){
                case 0:
                    contentStr = "下单时间："+item.getCreateTime();
                    helper.setText(R.id.tvRevoke,"退单")
                            .setText(R.id.tvOrders,"接单")
                            .setText(R.id.tvOrderStatus,"订单等待接受");
                    helper.setVisible(R.id.tvRevoke,true).setVisible(R.id.tvOrders,true).setVisible(R.id.tvOrderStatus,true);
                    break;
                case 1:
                    contentStr = "下单时间："+item.getCreateTime();
                    // Status 1 hides both buttons but does not touch tvOrderStatus visibility. Its
                    // text shows whether a contract has been uploaded.
                    helper.setVisible(R.id.tvRevoke,false).setVisible(R.id.tvOrders,false);
                    helper.setText(R.id.tvOrderStatus,item.getIsContract() ? "合同已上传" :"合同未上传");
                    break;
                case 2:
                    contentStr = "完结时间："+item.getFinishTime();
                    // Statuses 2, 3 and 4 hide both buttons and the status label, leaving only the
                    // matching time in the text block.
                    helper.setVisible(R.id.tvRevoke,false).setVisible(R.id.tvOrders,false).setVisible(R.id.tvOrderStatus,false);
                    break;
                case 3:
                    contentStr = "退单时间："+item.getBackTime();
                    helper.setVisible(R.id.tvRevoke,false).setVisible(R.id.tvOrders,false).setVisible(R.id.tvOrderStatus,false);
                    break;
                case 4:
                    contentStr = "撤销时间："+item.getCancelTime();
                    helper.setVisible(R.id.tvRevoke,false).setVisible(R.id.tvOrders,false).setVisible(R.id.tvOrderStatus,false);
                    break;
                default:
                    break;
            }
            // For sellers the customer name comes first, and contentStr is the time line chosen
            // above.
            SpanUtils.with(helper.getView(R.id.tvMsg))
                    .appendLine("客户名称："+item.getCompanyName())
                    .appendLine("采购品种："+item.getPurchaseBreed())
                    .appendLine("采购类别："+item.getPurchaseType())
                    .appendLine("采购数量："+item.getPurchaseCount())
                    .appendLine(contentStr)
                    .create();
        }
    }

    private View addTextView(String content){
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);
        return textView;
    }

    public boolean isBuyer() {
        return isBuyer;
    }

    /**
     * Read on every bind, so rows already on screen keep the old layout until they are bound
     * again.
     */
    public void setBuyer(boolean buyer) {
        isBuyer = buyer;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }


}
