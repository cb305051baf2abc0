/*
 * Binds each drug entry into a list row showing its cover image, name, tenant, introduction and a
 * price with unit, plus a quantity stepper. Quantity changes are not written back to the item.
 * Each change is forwarded to the listener given through the setter, with the row position, the
 * item's stored count and the new amount.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.drug_forage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnGoodsAmountItemClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.view.ShoppingAmountView;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 药品列表适配器
 */
public class DrugListAdapter extends BaseQuickAdapter<DrugOrForageList, BaseViewHolder> {

    /**
     * 商品数量监听
     */
    public OnGoodsAmountItemClickListener onGoodsAmountClickListener;
    /**
     * This pattern has no grouping and up to eleven fraction digits, so trailing zeros are
     * dropped: an amount of 2.50 prints as 2.5 and 3.0 prints as 3.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");

    public DrugListAdapter(List<DrugOrForageList> drugList) {
        super(R.layout.include_drug_list_item_view, drugList);
    }

    /**
     * 设置商品数量点击回调
     */
    public void setOnGoodsAmountItemClickListener(OnGoodsAmountItemClickListener listener) {
        this.onGoodsAmountClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugOrForageList item) {
        ImageLoadUtil.onLoadPictureOfDetails(mContext, item.getCoverImage(), helper.getView(R.id.tvNeedPicture));
        helper.setText(R.id.tvName, item.getDrugName());
        helper.setText(R.id.tvAddress, item.getDrugTenant());
        helper.setText(R.id.tvRemark, item.getIntroduction());
        // An amount of 12.5 with unit box gives the text ¥12.5/box.
        helper.setText(R.id.tvPrice, "¥" + (decimalFormat.format(item.getAmount()) + "/" + item.getUnit()));
        ShoppingAmountView mAmountView = helper.getView(R.id.amount_view);
        // A null count shows as zero in the stepper.
        mAmountView.setAmount(null == item.getCount() ? 0 : item.getCount().intValue());
        mAmountView.setOnAmountChangeListener((view, amount) -> {
            //商品数量改变
            if (null != onGoodsAmountClickListener) {
                // The position is read when the amount changes, not when the row was bound. The
                // old count is the one stored on the item as bound.
                onGoodsAmountClickListener.onItemAmount(helper.getLayoutPosition(), item.getCount(), amount);
            }
        });
    }
}
