/*
 * Binds one order row per OrderBean for the trading intention detail screen. Each row shows the
 * order number with a buyer or seller name, ear tag, breed, weight, age, forecast price and AI
 * meat rate. The status and isBuyer values fixed in the constructor decide which party is named
 * and whether a second grid of weight photos appears. Each bind builds fresh nested photo grids.
 * Taps on a weight photo go out through OnInformationPhotoListener with both the row position and
 * the photo index.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.pictuerSelect.FullyGridLayoutManager;
import com.norlenor.animalhusbandry.common.pictuerSelect.NineGridItemListAdapter;
import com.norlenor.animalhusbandry.common.pictuerSelect.OnNineGridItemClickListener;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TradingIntentionDetailListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Order status given by the caller; only the value 3 changes what convert shows, by adding the
     * weight photo grid.
     */
    private int status;
    /**
     * When true the row names the buyer, otherwise it names the seller.
     */
    private boolean isBuyer;

    public TradingIntentionDetailListAdapter(List<OrderBean> data, int status, boolean isBuyer) {
        super(R.layout.include_trading_intention_detail_item_view, data);
        this.status = status;
        this.isBuyer = isBuyer;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        String itemBuy = "买家：" + item.getBuyerName();
        if (!isBuyer) {
            itemBuy = "卖家：" + item.getSellerName();
        }
        // A weight of 450.0 becomes "450.0" and then "450", while 452.5 stays "452.5";
        // toPlainString keeps the stripped value from printing as 4.5E+2.
        String weight = String.valueOf(item.getWeight());
        String weightStr = new BigDecimal(weight).stripTrailingZeros().toPlainString();

        SpanUtils.with((TextView) holder.getView(R.id.tvOrderNumber))
                .appendLine("订单编号：" + item.getOrderNum())
                .append(itemBuy)
                .setBold()
                .create();
        SpanUtils.with((TextView) holder.getView(R.id.tvLabelNumber))
                .appendLine("耳标编号：" + item.getLabelNumber())
                .append("品种：" + item.getTypeConfName())
                .create();
        // addOnClickListener hands taps on the contact and temperature buttons to whatever
        // item-child-click listener is registered on this adapter.
        holder.setText(R.id.tvWeight, "体重：" + weightStr + "KG")
                .addOnClickListener(R.id.tvContactSeller)
                .addOnClickListener(R.id.tvCheckTemperature);

        boolean ifNormal = item.isIfNormal();
        int color = ColorUtils.getColor(R.color.theme_color);
        if (ifNormal == false) {
            color = ColorUtils.getColor(R.color.refuse_red);
        }

        // The three cattle photos are always listed front, side, back, which is why the grid below
        // is capped at three read-only cells.
        List<String> list = new ArrayList<>();
        list.add(item.getFrontImg());
        list.add(item.getSideImg());
        list.add(item.getBackImg());

        holder.setVisible(R.id.recyclerCattlePhoto, true);
        RecyclerView recyclerView = holder.getView(R.id.recyclerCattlePhoto);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // another order's photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3,  GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        NineGridItemListAdapter adapter = new NineGridItemListAdapter(mContext, list);
        adapter.setEditDate(false);
        adapter.setShowEnlarge(false);
        adapter.setSelectMax(3);
        adapter.setChangeImageSize(1);
        recyclerView.setAdapter(adapter);


        // The price is divided by 10000 so it shows in units of 万: 125000 formats to "12.50" and
        // shows as "12.5", and 30000 gives "3.00" then "3".
        String format = NumberUtils.format(item.getForecastPrice() / 10000.0, 2);
        String forecastPrice = new BigDecimal(format).stripTrailingZeros().toPlainString();

        // The rate is a fraction turned into a percent, so 0.853 shows as 85.3. A zero rate
        // becomes "0.00", and stripTrailingZeros on 0.0 can give "0.0" back, which the check below
        // forces to "0".
        String rate = new BigDecimal(String.valueOf(item.getAiMeatRate())).multiply(BigDecimal.valueOf(100)).toPlainString();
        String rateStr = new BigDecimal(rate).stripTrailingZeros().toPlainString();
        if ("0.0".equals(rateStr)) {
            rateStr = "0";
        }

        if (2 == status || 3 == status) {
            SpanUtils.with((TextView) holder.getView(R.id.tvAge))
                    .appendLine("日龄：" + item.getAgeDays() + "天")
                    .appendLine("预估价格：" + forecastPrice + "万")
                    .append("平台AI智能评估牛只出肉率准确率 ：" + rateStr + "%")
                    .create();
        } else {
            SpanUtils.with((TextView) holder.getView(R.id.tvAge))
                    .appendLine("日龄：" + item.getAgeDays() + "天")
                    .appendLine("预估价格：" + forecastPrice + "万")
                    .append("平台AI智能评估牛只出肉率准确率 ：" + rateStr + "%")
                    .create();
        }

        // Only status 3 fills the weight photo grid; these photos can be enlarged, and the cap
        // equals the number of photos returned.
        if (status == 3){
            holder.setVisible(R.id.uploadAnimalPhoto, true);
            RecyclerView photoList = holder.getView(R.id.uploadAnimalPhoto);
            List<String> insuranceImgList = item.getWeightPhotoImg();
            FullyGridLayoutManager animalPhotoListManager = new FullyGridLayoutManager(mContext, 3,  GridLayoutManager.VERTICAL, false);
            photoList.setLayoutManager(animalPhotoListManager);
            NineGridItemListAdapter photoAdapter = new NineGridItemListAdapter(mContext, insuranceImgList);
            photoAdapter.setEditDate(false);
            photoAdapter.setShowEnlarge(true);
            photoAdapter.setSelectMax(insuranceImgList.size());
            photoAdapter.setChangeImageSize(1);
            photoList.setAdapter(photoAdapter);

            photoAdapter.setOnNineGridItemClickListener(new OnNineGridItemClickListener() {
                @Override
                public void onAddPictureClick() {

                }

                @Override
                public void onClickPhoto(View view, int position) {
                    // The listener is checked at tap time, so it may be set after rows are bound;
                    // getLayoutPosition gives the order row and position gives the photo within
                    // that row.
                    if (onInformationPhotoListener != null) {
                        onInformationPhotoListener.onInsurancePhotoClick(holder.getLayoutPosition(), position);
                    }
                }

                @Override
                public void onClickDelete(List<String> paths, int position) { }
            });


        }

        // setGone here takes a visible flag, so the divider shows under every row except the last
        // one.
        if (holder.getLayoutPosition() != (mData.size() - 1)) {
            holder.setGone(R.id.viewLine, true);
        }else {
            holder.setGone(R.id.viewLine, false);
        }
    }

    /**
     * Optional receiver for weight photo taps; while it is null those taps do nothing.
     */
    private OnInformationPhotoListener onInformationPhotoListener;

    public void setOnInformationPhotoListener(OnInformationPhotoListener onInformationPhotoListener) {
        this.onInformationPhotoListener = onInformationPhotoListener;
    }

    public interface OnInformationPhotoListener {
        /**
         * parentPosition is the order row's layout position and childPosition is the photo's index
         * in that row's weight photo list.
         */
        void onInsurancePhotoClick(int parentPosition, int childPosition);
    }
}
