/*
 * Binds drug or forage products to rows that show a cover image, a name, a price, a count and a
 * supplier name. When isTypeDetails is set, each row also shows a colored order status. Drug rows
 * format their price with a unit string. Forage rows show a negotiable-price text when the amount
 * is -1. onGetTotalAmount sums the prices over the adapter's current data, using the same drug or
 * forage mode.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;

import java.util.List;

public class DrugOrForageListAdapter extends BaseQuickAdapter<DrugOrForageList, BaseViewHolder> {

    /**
     * False until setTypeDetails is called; the flag only affects rows bound after it changes, so
     * a refresh is needed to restyle rows already shown.
     */
    private boolean isTypeDetails;

    /**
     * Fixed at construction; it selects drug or forage fields in convert and the negotiable-price
     * skip in onGetTotalAmount.
     */
    private boolean isDrugList;

    public DrugOrForageListAdapter(List<DrugOrForageList> data, boolean isDrugList) {
        super(R.layout.include_drug_or_forage_list_item_view, data);
        this.isDrugList = isDrugList;
    }

    /**
     * Changes the flag only and does not refresh the list itself.
     */
    public void setTypeDetails(boolean typeDetails) {
        isTypeDetails = typeDetails;
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugOrForageList item) {
        ImageView ivDrugPhoto = holder.getView(R.id.ivDrugPhoto);
        ImageLoadUtil.loadCoverImage(mContext, item.getCoverImage(), ivDrugPhoto);
        // Starts as the default text color; only status codes 1, 2 and 3 override it, so any other
        // code keeps this color with empty status text.
        int tvDrugStatusColor = ColorUtils.getColor(R.color.text_color);
        if (isDrugList) {

            //兽药详情列表 带有药企名称 价格 数量 下单状态
            if (isTypeDetails) {
                StringBuilder orderStatusStr = new StringBuilder();
                // Maps status 1, 2 and 3 to placed, received and returned, each with its own
                // color; the forage branch below repeats the same mapping.
                if (1 == item.getOrderStatus()) {
                    orderStatusStr = new StringBuilder(StringUtils.getString(R.string.placed_an_order));
                    tvDrugStatusColor = ColorUtils.getColor(R.color.color_FFBB4B);
                } else if (2 == item.getOrderStatus()) {
                    orderStatusStr =new StringBuilder(StringUtils.getString(R.string.received_order));
                    tvDrugStatusColor = ColorUtils.getColor(R.color.color_00B306);
                } else if (3 == item.getOrderStatus()) {
                    orderStatusStr = new StringBuilder(StringUtils.getString(R.string.returned_order));
                    tvDrugStatusColor = ColorUtils.getColor(R.color.color_7F7F7F);
                }

                //药品名称
                holder.setText(R.id.tvDrugName, item.getDrugName())
                        //状态
                        .setVisible(R.id.tvDrugStatus, true)
                        .setText(R.id.tvDrugStatus, orderStatusStr)
                        .setTextColor(R.id.tvDrugStatus, tvDrugStatusColor)
                        //价格
                        .setText(R.id.tvDrugPrice, StringUtils.getString(R.string.drug_total_money, item.getAmount(), item.getUnit()))
                        //数量
                        .setText(R.id.tvDrugNumber, "x" + item.getCount())
                        //药企名称
                        .setText(R.id.tvDrugTenantName, item.getDrugTenant());


            } else {
                //兽药详情列表 不带有药企名称 状态
                //药品名称
                holder.setText(R.id.tvDrugName, item.getDrugName())
                        //状态
                        .setVisible(R.id.tvDrugStatus, false)
                        //价格
                        .setText(R.id.tvDrugPrice, StringUtils.getString(R.string.drug_total_money, item.getAmount(), item.getUnit()))
                        //数量
                        .setText(R.id.tvDrugNumber, "x" + item.getCount())
                        //药企名称
                        .setText(R.id.tvDrugTenantName, item.getDrugTenant());

            }
        } else {
            //饲料详情列表 带有饲料厂名称，价格 数量 下单状态

            StringBuilder orderStatusStr = new StringBuilder();


            // Worked out before the detail check because both forage layouts show it; for example,
            // 8.5 gives "¥8.5", and -1 gives the negotiable-price string.
            String price = "";
            if ((double) -1 == (item.getAmount())) {
                price = StringUtils.getString(R.string.price_negotiable);
            } else {
                price = "¥" + item.getAmount();
            }


            // Only the detail layout makes the status visible, so the status text and color
            // computed here are used only in this branch.
            if (isTypeDetails) {
                if (1 == item.getOrderStatus()) {
                    orderStatusStr = new StringBuilder(StringUtils.getString(R.string.placed_an_order));
                    tvDrugStatusColor = ColorUtils.getColor(R.color.color_FFBB4B);
                } else if (2 == item.getOrderStatus()) {
                    orderStatusStr = new StringBuilder(StringUtils.getString(R.string.received_order));
                    tvDrugStatusColor = ColorUtils.getColor(R.color.color_00B306);
                } else if (3 == item.getOrderStatus()) {
                    orderStatusStr = new StringBuilder(StringUtils.getString(R.string.returned_order));
                    tvDrugStatusColor = ColorUtils.getColor(R.color.color_7F7F7F);
                }


                // Forage rows read the product name and the forage supplier where drug rows read
                // the drug name and the drug supplier.
                holder.setText(R.id.tvDrugName, item.getProductName())
                        //状态
                        .setVisible(R.id.tvDrugStatus, true)
                        .setText(R.id.tvDrugStatus, orderStatusStr)
                        .setTextColor(R.id.tvDrugStatus, tvDrugStatusColor)
                        //价格
                        .setText(R.id.tvDrugPrice, price)
                        //数量
                        .setText(R.id.tvDrugNumber, "x" + item.getCount())
                        //饲料厂名称
                        .setText(R.id.tvDrugTenantName, item.getForageTenant());

            } else {
                //饲料详情列表 没有饲料厂名称 ，价格 数量 下单状态
                holder.setText(R.id.tvDrugName, item.getProductName())
                        //状态
                        .setVisible(R.id.tvDrugStatus, false)
                        //价格
                        .setText(R.id.tvDrugPrice, price)
                        //数量
                        .setText(R.id.tvDrugNumber, "x" + item.getCount())
                        //饲料厂名称
                        .setText(R.id.tvDrugTenantName, item.getForageTenant());
            }

        }
    }

    //计算列表中全部商品的总金额
    public double onGetTotalAmount() {
        // Sums amount × count over every row except forage rows whose price is negotiable (amount -1).
        // For example, rows (2.5 × 4) and (10 × 1) give 20.0,
        // and an empty list gives 0.
        double totalAmount = 0;
        if (!mData.isEmpty()) {
            for (DrugOrForageList datum : mData) {
                // This skip applies only in forage mode, which matches the rows that show -1 as
                // negotiable.
                if (!isDrugList && (double) -1 == datum.getAmount()) {
                    continue;
                }
                totalAmount += (datum.getAmount() * datum.getCount());
            }
        }
        return totalAmount;
    }

}
