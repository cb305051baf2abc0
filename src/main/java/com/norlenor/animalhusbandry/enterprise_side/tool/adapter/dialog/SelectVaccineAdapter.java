/*
 * The same multi-select checklist, but over mortgage count entries: each row shows and toggles its
 * item's isOnClick flag, so the chosen entries can be read back from the data list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.dialog;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;

import java.util.List;

public class SelectVaccineAdapter extends BaseQuickAdapter<NumberMortgagesBean, BaseViewHolder> {

    public SelectVaccineAdapter(List<NumberMortgagesBean> data) {
        super(R.layout.item_vaccine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberMortgagesBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // Both branches set color and icon, so a recycled row never keeps the previous item's
        // state.
        if(item.isOnClick()){
            helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.theme_color))
                    .setImageResource(R.id.ivToolItemIcon, R.drawable.icon_common_cb_check);
        }else{
            helper.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.login_hint))
                    .setImageResource(R.id.ivToolItemIcon, R.drawable.icon_common_cb_uncheck);
        }

        helper.getView(R.id.clRootView).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Items toggle independently, so several can be selected at once;
                // notifyDataSetChanged then rebinds every row, not just this one.
                item.setOnClick(!item.isOnClick());
                notifyDataSetChanged();
            }
        });
    }
}
