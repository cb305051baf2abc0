/*
 * Lists livestock breeds the user can pick and size, either for insurance or, when the loan flag
 * is set, for a livestock-mortgage loan. Each row shows the breed and its coverable count, a
 * checkbox icon driven by item.isSelect, and an AmountView bounded by startNum and coverableNum.
 * Changes in the AmountView are written straight back into the item.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.view.AmountView;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.AllowInsuredBean;

import java.util.List;

/***
 * 功能描述：投保或授信品种选择
 */
public class InsuranceSelectAdapter extends BaseQuickAdapter<AllowInsuredBean, BaseViewHolder> {

    private boolean isLoanStatus;

    /**
     * This is read only during convert, so rows already on screen keep their old wording until the
     * data is rebound.
     */
    public void setLoanStatus(boolean loanStatus) {
        isLoanStatus = loanStatus;
    }

    public InsuranceSelectAdapter(List<AllowInsuredBean> data) {
        super(R.layout.item_insurance_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllowInsuredBean item) {

        SpanUtils.with((TextView) helper.getView(R.id.tvType))
                .append("品种：" + item.getTypeName())
                .setForegroundColor(ColorUtils.getColor(R.color.color_Masking))
                .setFontSize(14, true)
                .setBold()
                .create();

        SpanUtils.with((TextView) helper.getView(R.id.tvNumber))
                .append(isLoanStatus ? "可申请活体抵押贷款数量：" : "可投保数量：")
                .append("" + item.getCoverableNum())
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setFontSize(16, true)
                .append(" 头")
                .create();

        helper.setText(R.id.tvInsuranceHint,
                isLoanStatus ? "修改抵押数量：" : "修改投保数量：");

        boolean select = item.isSelect();
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        // The icon only reflects item.isSelect; the tap is forwarded as a child click, so toggling
        // means updating the item and rebinding.
        ivSelect.setImageResource(select ? R.drawable.icon_common_cb_check : R.drawable.icon_common_cb_uncheck);

        int startNum = item.getStartNum();
        long count = item.getCount();
        int coverableNum = item.getCoverableNum();

        helper.addOnClickListener(R.id.ivSelect);
        AmountView amountView = helper.getView(R.id.amount_view);
        amountView.setLoanStatus(isLoanStatus);
        amountView.setMaxNum(coverableNum);
        amountView.setMinNum(startNum);
        // The limits are applied first, and then the item's stored count is set on the picker.
        amountView.setAmount(count);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, long amount) {
                // Writing the amount into the item keeps it across recycling and lets the host
                // read the final counts from the data list.
                item.setCount(amount);
            }
        });
    }
}
