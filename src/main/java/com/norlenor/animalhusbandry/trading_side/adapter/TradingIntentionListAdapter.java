/*
 * Binds one order row per OrderBean for the trading intention list, with seller name, ear tag,
 * breed, weight, quantity, age, forecast price, AI meat rate and three cattle photos. The two
 * bottom buttons, tvContactSeller and tvContactDriver, are reused for different actions depending
 * on the order status. convert first makes both visible, then the status switch relabels, restyles
 * or hides them through changeBottomGreenUI and changeBottomBlueUI. Taps on both buttons go to the
 * adapter's item-child-click listener, so a handler sees the same view id whatever label the
 * button carries.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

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

public class TradingIntentionListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    public TradingIntentionListAdapter(List<OrderBean> data) {
        super(R.layout.include_trading_intention_list_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        String seller = "卖家：" + item.getSellerName();

        SpanUtils.with((TextView) holder.getView(R.id.tvOrderNumber))
                .appendLine("订单编号：" + item.getOrderNum())
                .append(seller)
                .setBold()
                .create();

        ShapeTextView contactSeller = holder.getView(R.id.tvContactSeller);
        ShapeTextView contactDriver = holder.getView(R.id.tvContactDriver);

        // Each status case only sets some views, so both buttons start as VISIBLE. A recycled
        // row then never keeps a button hidden by an earlier row in case 0, 1 or 4.
        contactSeller.setVisibility(View.VISIBLE);
        contactDriver.setVisibility(View.VISIBLE);
        int orderStatus = item.getOrderStatus();
        switch (orderStatus) {
            // Status 0: the first button ends up hidden, and the second carries a green
            // contact-seller label with a phone icon.
            case 0:
                changeBottomGreenUI(contactSeller, "取消订单", ColorUtils.getColor(R.color.refuse_text), ColorUtils.getColor(R.color.line_999999), false, false);
                changeBottomGreenUI(contactDriver, "联系卖家", ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), true, false);
                contactSeller.setVisibility(View.GONE);
                break;

            // Status 1: only the first button shows, as a green contact-seller button with a phone
            // icon.
            case 1:
                changeBottomGreenUI(contactSeller, "联系卖家", ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), true, false);
                contactDriver.setVisibility(View.GONE);
                break;

            // Status 2: both buttons show, the first green for the seller and the second blue for
            // the driver, each with its phone icon.
            case 2:
                changeBottomGreenUI(contactSeller, "联系卖家", ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), true, false);
                changeBottomBlueUI(contactDriver, "联系司机", ColorUtils.getColor(R.color.trading_contact_seller), ColorUtils.getColor(R.color.trading_contact_seller), true, false);

                break;
            case 3:
                // Status 3: with no marked claims the first button is filled, with white text on
                // the fill colour. With, say, 2 marked it becomes an outlined label reading
                // "保险理赔2头，查看理赔记录", which names the count.
                int compensateMarkCount = item.getCompensateMarkCount();
                int deviceExpressStatus = item.getDeviceExpressStatus();
                if (compensateMarkCount == 0) {
                    changeBottomGreenUI(contactSeller, "发起理赔", ColorUtils.getColor(R.color.white), ColorUtils.getColor(R.color.trading_contact_seller), false, true);
                } else {
                    changeBottomGreenUI(contactSeller, "保险理赔" + compensateMarkCount + "头，查看理赔记录", ColorUtils.getColor(R.color.trading_contact_seller), ColorUtils.getColor(R.color.trading_contact_seller), false, false);
                }

                //0 未寄回  1 运输中  2 已寄回（灰色）
                if (0 == deviceExpressStatus) {
                    changeBottomGreenUI(contactDriver, "基站寄回卖家", ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), false, false);
                } else if (1 == deviceExpressStatus) {
                    changeBottomGreenUI(contactDriver, "基站运输中", ColorUtils.getColor(R.color.theme_color), ColorUtils.getColor(R.color.theme_color), false, false);
                } else if (2 == deviceExpressStatus) {
                    changeBottomGreenUI(contactDriver, "基站已寄回", ColorUtils.getColor(R.color.line_999999), ColorUtils.getColor(R.color.line_999999), false, false);
                }

                break;

            // Status 4: only the second button shows, as a grey outlined cancelled label without
            // an icon.
            case 4:
                //订单已取消
                contactSeller.setVisibility(View.GONE);
                changeBottomGreenUI(contactDriver, "订单已取消", ColorUtils.getColor(R.color.line_999999), ColorUtils.getColor(R.color.line_999999), false, false);
                break;
            default:
                break;
        }

        String weight = String.valueOf(item.getWeight());
        // The rate is a fraction shown as a percent: 0.92 times 100 gives "92.00", which strips to
        // "92". A weight of 450.0 strips from "450.0" to "450".
        String rate = new BigDecimal(String.valueOf(item.getAiMeatRate())).multiply(BigDecimal.valueOf(100)).toPlainString();
        String weightStr = new BigDecimal(weight).stripTrailingZeros().toPlainString();
        String rateStr = new BigDecimal(rate).stripTrailingZeros().toPlainString();
        if ("0.0".equals(rateStr)) {
            rateStr = "0";
        }

        // Shown in units of 万: a price of 125000 becomes 12.5, is formatted to "12.50", and shows
        // as "12.5".
        String format = NumberUtils.format(item.getForecastPrice() / 10000.0, 2);
        String forecastPrice = new BigDecimal(format).stripTrailingZeros().toPlainString();

        SpanUtils.with((TextView) holder.getView(R.id.tvLabelNumber))
                .appendLine("耳标编号：" + item.getLabelNumber())
                .append("品种：" + item.getTypeConfName())
                .create();
        holder.setText(R.id.tvWeight, "体重：" + weightStr + "KG")
                .addOnClickListener(R.id.tvContactSeller);

        holder.setText(R.id.tvNumber, "x" + item.getQuantity())
                .addOnClickListener(R.id.tvContactDriver)
                .addOnClickListener(R.id.tvContactSeller);

        SpanUtils.with((TextView) holder.getView(R.id.tvAge))
                .appendLine("日龄：" + item.getAgeDays() + "天")
                .appendLine("预估价格：" + forecastPrice + "万")
                .append("平台AI智能评估牛只出肉率准确率 ：" + rateStr + "%")
                .create();

        // Front, side and back photos go into a fixed three-column read-only grid. A new adapter
        // on each bind keeps recycled rows from showing another order's photos.
        List<String> list = new ArrayList<>();
        list.add(item.getFrontImg());
        list.add(item.getSideImg());
        list.add(item.getBackImg());

        holder.setVisible(R.id.recyclerCattlePhoto, true);
        RecyclerView recyclerView = holder.getView(R.id.recyclerCattlePhoto);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        NineGridItemListAdapter adapter = new NineGridItemListAdapter(mContext, list);
        adapter.setEditDate(false);
        adapter.setShowEnlarge(false);
        adapter.setSelectMax(3);
        adapter.setChangeImageSize(1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Applies one button look: text and text colour, an optional green phone icon on the left, and
     * a background built from color2. Compound drawables are cleared first so a recycled button
     * does not keep an icon from a previous status. setBounds is needed because
     * setCompoundDrawables draws with the drawable's own bounds. isClick true gives a solid color2
     * fill with 15dp corners; false gives a white fill, a 1dp color2 stroke and 15dp corners, an
     * outlined button.
     */
    private void changeBottomGreenUI(ShapeTextView textView, String text, int color, int color2, boolean isDrawable, boolean isClick) {
        textView.setText(text);
        textView.setTextColor(color);
        textView.setCompoundDrawables(null, null, null, null);
        if (isDrawable) {
            Drawable drawable = ResourceUtils.getDrawable(R.mipmap.buyer_green_phone);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        if (isClick) {
            textView.getShapeDrawableBuilder().setSolidColor(color2).setStrokeColor(color2).setRadius(SizeUtils.dp2px(15)).intoBackground();
        } else {
            textView.getShapeDrawableBuilder().setStrokeColor(color2).setSolidColor(ColorUtils.getColor(R.color.white)).setShape(GradientDrawable.RECTANGLE).setStrokeWidth(SizeUtils.dp2px(1)).setRadius(SizeUtils.dp2px(15)).intoBackground();
        }
    }

    /**
     * Same as changeBottomGreenUI except that the icon is the blue phone image; status 2 uses it
     * for the driver button.
     */
    private void changeBottomBlueUI(ShapeTextView textView, String text, int color, int color2, boolean isDrawable, boolean isClick) {
        textView.setText(text);
        textView.setTextColor(color);
        textView.setCompoundDrawables(null, null, null, null);
        if (isDrawable) {
            Drawable drawable = ResourceUtils.getDrawable(R.mipmap.buyer_blue_phone);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        if (isClick) {
            textView.getShapeDrawableBuilder().setSolidColor(color2).setStrokeColor(color2).setRadius(SizeUtils.dp2px(15)).intoBackground();
        } else {
            textView.getShapeDrawableBuilder().setStrokeColor(color2).setSolidColor(ColorUtils.getColor(R.color.white)).setShape(GradientDrawable.RECTANGLE).setStrokeWidth(SizeUtils.dp2px(1)).setRadius(SizeUtils.dp2px(15)).intoBackground();
        }
    }

}
