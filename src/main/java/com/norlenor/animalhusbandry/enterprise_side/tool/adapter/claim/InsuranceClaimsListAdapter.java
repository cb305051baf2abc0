/*
 * Renders each insurance claim as a card whose body is rebuilt on every bind. Five label/value
 * pairs are collected as MenuContentList entries, and each pair then inflates the shared menu row
 * layout and is appended to the card's content container. The claim button is registered as a
 * child click, so taps on it go to the adapter's item-child listener rather than being handled
 * here.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimsList;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc    描述：保险理赔列表
 */
public class InsuranceClaimsListAdapter extends BaseQuickAdapter<ClaimsList, BaseViewHolder> {

    public InsuranceClaimsListAdapter(List<ClaimsList> data) {
        super(R.layout.include_insurance_claims_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimsList item) {
        // Registered on each bind so the host can tell a tap on this button apart from a tap on
        // the card by the clicked child's view id.
        helper.addOnClickListener(R.id.tvToSettleClaim);

        LinearLayout llInsuranceContentLayout = helper.getView(R.id.llInsuranceContentLayout);
        // Holders are recycled, so rows appended for an earlier claim must be removed first, or
        // each rebind would stack five more rows.
        llInsuranceContentLayout.removeAllViews();
        List<MenuContentList> mMenuList = new ArrayList<>();
        mMenuList.clear();
        mMenuList.add(new MenuContentList("投保养殖场", TextUtils.isEmpty(item.getFarmName()) ? "" : item.getFarmName()));
        // A confId of 0 gives the policy label; any other value, negatives included, gives the
        // commercial label.
        mMenuList.add(new MenuContentList("投保种类", item.getConfId() == 0 ? "政策性保险":"商业性保险"));
        mMenuList.add(new MenuContentList("投保品种", TextUtils.isEmpty(item.getTypeInfoName()) ? "" : item.getTypeInfoName()));
        mMenuList.add(new MenuContentList("投保数量", item.getInsuredNum() + "头"));
        mMenuList.add(new MenuContentList("保险期限",item.getUseStart() + "~" +  item.getUseEnd()));
        for (MenuContentList menuList : mMenuList) {
            View curtilageMenuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = curtilageMenuItemView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContext = curtilageMenuItemView.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(menuList.getLeftTitle()) ? "" : menuList.getLeftTitle());
            tvRightContext.setText(TextUtils.isEmpty(menuList.getRightContent()) ? "" : menuList.getRightContent());
            llInsuranceContentLayout.addView(curtilageMenuItemView);
        }
    }
}
