/*
 * Multi-select checklist of vaccines in which each row's checked state is the item's own isOnClick
 * flag, so the selection lives in the data list and the caller can read it back from there.
 * Tapping a row flips that flag and rebinds the list, which recolors the name and swaps the
 * checkbox icon.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.dialog;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;

import java.util.List;

public class SelectBuyerVaccineAdapter extends BaseQuickAdapter<VaccineBean, BaseViewHolder> {

    public SelectBuyerVaccineAdapter(List<VaccineBean> data) {
        super(R.layout.item_vaccine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VaccineBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // Checked rows use the theme color and the checked icon; both branches set both
        // properties, so a recycled row never keeps an earlier item's look.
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
                item.setOnClick(!item.isOnClick());
                notifyDataSetChanged();
            }
        });
    }
}
