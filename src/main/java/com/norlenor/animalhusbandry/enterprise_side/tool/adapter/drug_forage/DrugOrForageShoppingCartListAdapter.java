/*
 * Shows the chosen veterinary drug or feed items as cart rows, with the constructor flag deciding
 * which name, price and tenant fields every row uses. Each row also has a quantity stepper and a
 * clear button. Both only report to the listener, passing the row's layout position at the moment
 * of the event, and leave the list and the item unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.drug_forage;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnGoodsAmountItemClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.view.ShoppingAmountView;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;

import java.util.List;

/**
 * 选择的兽药、饲料列表
 */
public class DrugOrForageShoppingCartListAdapter extends BaseQuickAdapter<DrugOrForageList, BaseViewHolder> {
    /**
     * 商品数量监听
     */
    public OnGoodsAmountItemClickListener onGoodsAmountClickListener;

    /**
     * Fixed for the adapter's life: true picks the drug fields for every row, false picks the feed
     * fields.
     */
    private boolean isDrugList;

    public DrugOrForageShoppingCartListAdapter(List<DrugOrForageList> list, boolean isDrugList) {
        super(R.layout.include_drug_or_forage_shopping_car_item_view, list);
        this.isDrugList = isDrugList;
    }

    /**
     * 设置商品数量点击回调
     */
    public void setOnGoodsAmountItemClickListener(OnGoodsAmountItemClickListener listener) {
        this.onGoodsAmountClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugOrForageList item) {
        //加载图片
        ImageLoadUtil.onLoadPictureOfDetails(mContext, item.getCoverImage(), helper.getView(R.id.ivProductPicture));
        // The drug branch prints the amount after the yuan sign with no special value, and uses
        // the drug name and drug tenant.
        if (isDrugList) {
            //药品列表
            helper.setText(R.id.tvProductName, item.getDrugName())
                    .setText(R.id.tvProductPrice, "\u00A5" + item.getAmount())
                    .setText(R.id.tvProductIntroduction, item.getDrugTenant());
        } else {
            //饲料列表
            String amount;
            // A feed amount of exactly -1 is shown as the negotiable-price string resource instead
            // of a figure. Any other value, zero included, is printed after the yuan sign.
            if (-1d == item.getAmount()) {
                amount = StringUtils.getString(R.string.price_negotiable);
            } else {
                amount = "\u00A5" + item.getAmount();
            }
            helper.setText(R.id.tvProductName, item.getProductName()).
                    setText(R.id.tvProductPrice, amount)
                    .setText(R.id.tvProductIntroduction, item.getForageTenant());
        }
        ShoppingAmountView mAmountView = helper.getView(R.id.mAmountView);
        // A null count shows as zero in the stepper.
        mAmountView.setAmount(null == item.getCount() ? 0 : item.getCount().intValue());
        // The listener is attached again on every bind, so the lambda refers to the item now held
        // by this recycled row. It reports that item's stored count and the new amount.
        mAmountView.setOnAmountChangeListener((view, amount) -> {
            //商品数量改变
            if (null != onGoodsAmountClickListener) {
                onGoodsAmountClickListener.onItemAmount(helper.getLayoutPosition(), item.getCount(), amount);
            }
        });
        // Clearing only calls onClearGoods with the layout position read at click time. Removing
        // the item and refreshing the list are left to the listener.
        helper.getView(R.id.tvClearProduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onGoodsAmountClickListener) {
                    onGoodsAmountClickListener.onClearGoods(helper.getLayoutPosition());
                }
            }
        });

    }
}
