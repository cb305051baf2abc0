/*
 * Binds each order in a seller's intention list to a card: an order-number line with a bold buyer
 * line, a pair of bottom buttons driven by the order status, cattle details with weight, price and
 * meat-rate text, and a three-photo grid. convert picks button texts and colours from
 * getOrderStatus (0 to 4) and hands the styling to changeBottomUI, which resets icon and
 * background on every call. Taps on the cancel, left and right buttons are only registered here as
 * child clicks, so the screen that owns the adapter decides what each one does.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.pictuerSelect.FullyGridLayoutManager;
import com.norlenor.animalhusbandry.common.pictuerSelect.NineGridItemListAdapter;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IntentionListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    public IntentionListAdapter(List<OrderBean> data) {
        super(R.layout.include_intention_list_item_view, data);
    }

    /**
     * Runs on every bind of a recycled card, so button text, visibility and styling come only from
     * this call; a status outside 0 to 4 matches no branch and leaves both buttons as the previous
     * bind left them.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderBean orderBean) {
        String buyerName = "买家：" + orderBean.getBuyerName();
        // setBold applies to the span appended just before it, so only the buyer line is bold;
        // appendLine ends the order-number line with a line break.
        SpanUtils.with((TextView) holder.getView(R.id.tvOrderNumber))
                .appendLine("订单编号：" + orderBean.getOrderNum())
                .append(buyerName)
                .setBold()
                .create();
        ShapeTextView tvLeft = holder.getView(R.id.tvLeft);
        ShapeTextView tvRight = holder.getView(R.id.tvRight);

        // In this library version the second argument of setGone is the visible flag, so false
        // hides the cancel button while its child click is still registered.
        holder.setGone(R.id.tvCancelOrder,false).addOnClickListener(R.id.tvCancelOrder);

        // Statuses 0 and 1 draw the same filled theme-colour right button and differ only in its
        // text; the left button is shown with the contact-buyer text.
        if (orderBean.getOrderStatus() == 0) {
            holder.setGone(R.id.tvLeft,true);
            holder.setText(R.id.tvLeft,"联系买家");
            int blue = ColorUtils.getColor(R.color.theme_color);
            changeBottomUI(tvRight, "支付平台保障金", ColorUtils.getColor(R.color.white), blue, false, true);
        } else if (1 == orderBean.getOrderStatus()) {
            holder.setGone(R.id.tvLeft,true);
            holder.setText(R.id.tvLeft,"联系买家");
            int blue = ColorUtils.getColor(R.color.theme_color);
            changeBottomUI(tvRight, "确认发货", ColorUtils.getColor(R.color.white), blue, false, true);
        } else if (2 == orderBean.getOrderStatus()) {
            int blue = ColorUtils.getColor(R.color.trading_contact_seller);
            holder.setGone(R.id.tvLeft,true);
            holder.setText(R.id.tvLeft,"联系买家");
            // Status 2 uses an outlined right button with the phone icon (isCall true), with text
            // and outline in the same colour.
            changeBottomUI(tvRight, "联系司机", blue, blue, true, false);
        } else if (3 == orderBean.getOrderStatus()) {
            // Only the device express status 2 is tested, as the "returned" state.
            int mLabelCount = orderBean.getCompensateMarkCount();
            int deviceExpressStatus = orderBean.getDeviceExpressStatus();
            // With no insurance claims marked the left button is hidden; otherwise the count goes
            // into its outlined label, e.g. 2 gives 保险理赔2头.
            if (mLabelCount == 0) {
                holder.setGone(R.id.tvLeft,false);
            } else {
                holder.setGone(R.id.tvLeft,true);
                int blue = ColorUtils.getColor(R.color.trading_contact_seller);
                changeBottomUI(tvLeft, "保险理赔" + mLabelCount + "头，查看理赔记录", blue, blue, false, false);
            }
            // The returned case gets a grey outlined button; any other express status gets the
            // filled theme-colour button asking to confirm receipt.
            if (2 == deviceExpressStatus) {
                int backgroundColor = ColorUtils.getColor(R.color.line_999999);
                changeBottomUI(tvRight, "基站已确认收回", backgroundColor, backgroundColor, false, false);
            } else {
                int back = ColorUtils.getColor(R.color.theme_color);
                changeBottomUI(tvRight, "确认收到基站", ColorUtils.getColor(R.color.white), back, false, true);
            }
        } else if (4 == orderBean.getOrderStatus()) {
            // The cancelled status hides the left button directly on the view and shows a grey
            // outlined label on the right.
            tvLeft.setVisibility(View.GONE);
            int backgroundColor = ColorUtils.getColor(R.color.line_999999);
            changeBottomUI(tvRight, "订单已取消", backgroundColor, backgroundColor, false, false);
        }


        // Weight goes through its string form so BigDecimal parses the printed value; stripping
        // zeros then turns e.g. 350.0 into 350.
        String weightStr = String.valueOf(orderBean.getWeight());
        // The rate is a fraction scaled to a percent, e.g. 0.85 becomes "85.00" and then "85" after
        // stripping zeros below.
        String percentStr = new BigDecimal(String.valueOf(orderBean.getAiMeatRate())).multiply(BigDecimal.valueOf(100)).toPlainString();

        BigDecimal bigDecimal = new BigDecimal(weightStr);
        weightStr = bigDecimal.stripTrailingZeros().toPlainString();

        bigDecimal = new BigDecimal(percentStr);
        percentStr  = bigDecimal.stripTrailingZeros().toPlainString();
        // Maps a 0.0 result to 0 so a zero rate reads 0%.
        if ("0.0".equals(percentStr)) {
            percentStr = "0";
        }





        SpanUtils.with((TextView) holder.getView(R.id.tvLabelNumber))
                .appendLine("耳标编号：" + orderBean.getLabelNumber())
                .append("品种：" + orderBean.getTypeConfName())
                .create();
        holder.setText(R.id.tvWeight, "体重：" + weightStr + "KG");

        // The left and right buttons are registered for child clicks on every status, including
        // when they are hidden.
        holder.setText(R.id.tvNumber, "x" + orderBean.getQuantity())
                .addOnClickListener(R.id.tvLeft)
                .addOnClickListener(R.id.tvRight);

        // The forecast price is shown in units of ten thousand: 125000 divides to 12.5, formats to
        // 12.50 with two decimals, then strips to 12.5 before the 万 suffix.
        String price = NumberUtils.format(orderBean.getForecastPrice() / 10000.0, 2);
        bigDecimal = new BigDecimal(price);
        price = bigDecimal.stripTrailingZeros().toPlainString();
        SpanUtils.with((TextView) holder.getView(R.id.tvAge))
                .appendLine("日龄：" + orderBean.getAgeDays() + "天")
                .appendLine("预估价格：" + price + "万")
                .append("平台AI智能评估牛只出肉率准确率 ："+percentStr +"%")
                .create();
        // Front, side and back photos are added in that order exactly as returned, with no
        // filtering.
        List<String> tempList = new ArrayList<>();
        tempList.add(orderBean.getFrontImg());
        tempList.add(orderBean.getSideImg());
        tempList.add(orderBean.getBackImg());
        holder.setVisible(R.id.recyclerCattlePhoto, true);
        final RecyclerView mImageRecycler = holder.getView(R.id.recyclerCattlePhoto);
        // A new three-column layout manager and image adapter are built on each bind, so the grid
        // only holds this order's photos.
        mImageRecycler.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        NineGridItemListAdapter mImageSelectAdapter = new NineGridItemListAdapter(mContext, tempList);
        mImageSelectAdapter.setEditDate(false);
        mImageSelectAdapter.setShowEnlarge(false);
        mImageSelectAdapter.setSelectMax(3);
        mImageSelectAdapter.setChangeImageSize(1);
        mImageRecycler.setAdapter(mImageSelectAdapter);
    }

    /**
     * Styles one bottom button: text and text colour, an optional phone icon on the left, and a
     * 15dp rounded background that is either filled with color or white with a 1dp color outline.
     */
    private void changeBottomUI(ShapeTextView textView, String noticeStr, int textColor, int color, boolean isCall, boolean isFull) {
        textView.setText(noticeStr);
        textView.setTextColor(textColor);
        // Clearing first means a recycled button that showed the phone icon for another order
        // loses it unless isCall is set.
        textView.setCompoundDrawables(null, null, null, null);
        if (isCall) {
            //电话
            Drawable drawableCall = ResourceUtils.getDrawable(R.mipmap.buyer_blue_phone);
            // setCompoundDrawables draws nothing without bounds, so the icon uses its own minimum
            // size as bounds.
            drawableCall.setBounds(0, 0, drawableCall.getMinimumWidth(), drawableCall.getMinimumHeight());
            textView.setCompoundDrawables(drawableCall, null, null, null);
        }
        if (isFull) {
            //实心背景
            textView.getShapeDrawableBuilder().setSolidColor(color).setStrokeColor(color).setRadius(SizeUtils.dp2px(15)).intoBackground();
        } else {
            //空心背景
            textView.getShapeDrawableBuilder().setStrokeColor(color).setSolidColor(ColorUtils.getColor(R.color.white)).setShape(GradientDrawable.RECTANGLE).setStrokeWidth(SizeUtils.dp2px(1)).setRadius(SizeUtils.dp2px(15)).intoBackground();
        }
    }

}
