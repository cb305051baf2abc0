/*
 * Binds each feed product into a row with cover image, type name, product name, unit, price,
 * tenant and introduction, plus a quantity stepper. Stepper changes are not applied to the item.
 * They are forwarded to the listener with the row's layout position, the item's stored count and
 * the new amount.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.drug_forage;

import android.text.TextUtils;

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
 * 饲料列表适配器
 */
public class ForageListAdapter extends BaseQuickAdapter<DrugOrForageList, BaseViewHolder> {

    /**
     * 商品数量监听
     */
    public OnGoodsAmountItemClickListener onGoodsAmountClickListener;

    public ForageListAdapter(List<DrugOrForageList> forageList) {
        super(R.layout.include_forage_list_item_view, forageList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrugOrForageList item) {
        //加载图片
        ImageLoadUtil.onLoadPictureOfDetails(mContext, item.getCoverImage(), helper.getView(R.id.ivProductPicture));
        String mProductPrice;
        // An amount of exactly -1 shows the negotiable-price string resource. Other values, zero
        // included, appear after the yuan sign in Java's default number text.
        if (-1d == item.getAmount()) {
            mProductPrice = StringUtils.getString(R.string.price_negotiable);
        } else {
            mProductPrice = "\u00A5" + item.getAmount();
        }
        //产品信息
        helper.setText(R.id.tvProductType, TextUtils.isEmpty(item.getConfTypeName()) ? "" : item.getConfTypeName())
                .setText(R.id.tvProductName, TextUtils.isEmpty(item.getProductName()) ? "" : item.getProductName())
                .setText(R.id.tvSpecifications, TextUtils.isEmpty(item.getUnit()) ? "" : item.getUnit())
                .setText(R.id.tvProductAmount, mProductPrice)
                .setText(R.id.tvProductTenant, TextUtils.isEmpty(item.getForageTenant()) ? "" : item.getForageTenant())
                .setText(R.id.tvProductIntroduction, item.getIntroduction());

        ShoppingAmountView mAmountView = helper.getView(R.id.mAmountView);
        // A null count shows as zero in the stepper.
        mAmountView.setAmount(null == item.getCount() ? 0 : item.getCount().intValue());
        mAmountView.setOnAmountChangeListener((view, amount) -> {
            //商品数量改变
            if (null != onGoodsAmountClickListener) {
                // The position is read when the amount changes, not at bind time.
                onGoodsAmountClickListener.onItemAmount(helper.getLayoutPosition(), item.getCount(), amount);
            }
        });
    }

    /**
     * 设置商品数量点击回调
     */
    public void setOnGoodsAmountItemClickListener(OnGoodsAmountItemClickListener listener) {
        this.onGoodsAmountClickListener = listener;
    }


}
