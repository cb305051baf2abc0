/*
 * Binds each insurance product to a list card and switches labels and number formatting on confId.
 * A value of 0 gives the policy-insurance layout, with government-subsidy and personal-payment
 * percentages. Any other value gives the commercial layout, with the insured amount and maximum
 * payout per head. Taps on the go-insure button are not handled here; they are registered as child
 * clicks for whatever listener the host sets on the adapter.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.insurance;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredProductBean;

import java.util.List;

/***
 * 功能描述：保险列表适配器
 */
public class InsuranceListAdapter extends BaseQuickAdapter<InsuredProductBean.Business, BaseViewHolder> {

    public InsuranceListAdapter(List<InsuredProductBean.Business> data) {
        super(R.layout.item_insurance_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuredProductBean.Business item) {
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        // mContext is the context held by the base adapter; the icon URL is handed to the shared
        // image loader unchanged.
        ImageLoadUtil.loadSelectPicCommon(mContext, item.getIconUrl(),ivLogo);
        helper.setText(R.id.tv_name, item.getInsuranceBusinessName())
                .addOnClickListener(R.id.tvGoInsurance);
        // setGone shows tvType when its flag is true and removes it otherwise, so only items
        // flagged isShowTitle display the category heading.
        if (item.isShowTitle()) {
            helper.setGone(R.id.tvType, true);
        } else {
            helper.setGone(R.id.tvType, false);
        }
        helper.setText(R.id.tvType, item.getConfId() == 0 ? "政策性保险" : "商业保险");
        helper.setText(R.id.tvTwo, item.getConfId() == 0 ? "政府补贴" : "投保金额");
        helper.setText(R.id.tvThree, item.getConfId() == 0 ? "个人缴费" : "最高赔付");

        helper.setText(R.id.tvInsuranceName, item.getInsuranceName());
        // The minimum starting head count is drawn in large theme-coloured text followed by a
        // smaller head unit, e.g. 10 renders as a 24dp "10" and then the unit at 14dp.
        SpanUtils.with((TextView) helper.getView(R.id.tvNumber))
                .append("" + item.getMinStartNum())
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setFontSize(24, true)
                .append("头")
                .setFontSize(14, true)
                .create();

        // Policy items append a percent sign to each share, e.g. govPayment 60 shows "60%".
        // Commercial items show the raw amounts with a yuan-per-head suffix at the default size.
        if (item.getConfId() == 0) {
            SpanUtils.with((TextView) helper.getView(R.id.tvSubsidy))
                    .append(item.getGovPayment() + "%")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .setFontSize(24, true)
                    .create();
            SpanUtils.with((TextView) helper.getView(R.id.tvPersonal))
                    .append(item.getIndividualPayment() + "%")
                    .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                    .setFontSize(24, true)
                    .create();
        } else {
            SpanUtils.with((TextView) helper.getView(R.id.tvSubsidy))
                    .append("" + item.getMinInsuredAmount())
                    .setFontSize(24, true)
                    .append("元/头")
                    .create();
            SpanUtils.with((TextView) helper.getView(R.id.tvPersonal))
                    .append("" + item.getMaxPayAmount())
                    .setFontSize(24, true)
                    .append("元/头")
                    .create();
        }


        // A new stroked drawable is built and applied on every bind.
        Drawable shapeStrokeDrawable = ZhoDrawableUtils.getShapeStrokeDrawable(20, R.color.white,
                1, R.color.color_36BE98, 76, 30);
        helper.getView(R.id.tvGoInsurance).setBackground(shapeStrokeDrawable);
    }
}
