/*
 * Shows loan records as cards, each with a farm-name title, a status icon and a set of label/value
 * rows added to a LinearLayout. The tab index fixed at construction decides which rows appear.
 * Index 1 shows application rows when the item's type is 1 and disbursement rows otherwise, index
 * 2 always shows application rows, and index 3 always shows disbursement rows. Any other index
 * adds no rows and does not set the icon.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanRecordList;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款记录
 */
public class LoanRecordAdapter extends BaseQuickAdapter<LoanRecordList, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; only the values 1, 2 and 3 produce rows.
     */
    private int mFragmentIndex;

    public LoanRecordAdapter(List<LoanRecordList> data, int fragmentIndex) {
        super(R.layout.mine_loan_recored_item, data);
        this.mFragmentIndex = fragmentIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LoanRecordList item) {
        AppCompatTextView tvTitle = helper.getView(R.id.tvFarmAndHouseName);
        AppCompatImageView ivStatus = helper.getView(R.id.ivLoanRecordStatus);
        LinearLayout mLayout = helper.getView(R.id.llLoanRecordContentLayout);
        // Recycled cards still hold the previous item's rows, so they are cleared before new rows
        // are added.
        mLayout.removeAllViews();
        List<MenuContentList> listTempData = new ArrayList<>();
        listTempData.clear();
        tvTitle.setText(item.getFarmName());

        if (1 == mFragmentIndex) {
            // Type 1 records show the application time and amount with the ysq icon; every other
            // type shows the bank, disbursement time, amount and term with the yfk icon.
            if (1 == item.getType()) {
                listTempData.add(new MenuContentList("申请时间", item.getApplyTime()));
                // An amount of 30 is shown as "30万".
                listTempData.add(new MenuContentList("申请金额", item.getApplyAmount() + "万"));
                ivStatus.setImageResource(R.drawable.icon_loan_record_ysq);
            } else {
                listTempData.add(new MenuContentList("贷款银行", item.getBankName()));
                listTempData.add(new MenuContentList("放款时间", item.getMarkLoanTime()));
                listTempData.add(new MenuContentList("贷款金额", item.getLoanAmount() + "万"));
                // A term of 12 is shown as "12个月".
                listTempData.add(new MenuContentList("贷款周期", item.getLoanTerm() + "个月"));
                ivStatus.setImageResource(R.drawable.icon_loan_record_yfk);
            }
        } else if (2 == mFragmentIndex) {
            listTempData.add(new MenuContentList("申请时间", item.getApplyTime()));
            listTempData.add(new MenuContentList("申请金额", item.getApplyAmount() + "万"));
            ivStatus.setImageResource(R.drawable.icon_loan_record_ysq);
        } else if (3 == mFragmentIndex) {
            listTempData.add(new MenuContentList("贷款银行", item.getBankName()));
            listTempData.add(new MenuContentList("放款时间", item.getMarkLoanTime()));
            listTempData.add(new MenuContentList("贷款金额", item.getLoanAmount() + "万"));
            listTempData.add(new MenuContentList("贷款周期", item.getLoanTerm() + "个月"));
            ivStatus.setImageResource(R.drawable.icon_loan_record_yfk);
        }

        //动态添加页布局
        for (int i = 0; i < listTempData.size(); i++) {
            MenuContentList itemData = listTempData.get(i);
            // Each entry inflates a fresh row layout, so an item with four entries adds four
            // views.
            View valueView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            //左边标题
            AppCompatTextView tvLeftTitle = valueView.findViewById(R.id.tvLeftTitle);
            //右边内容
            AppCompatTextView tvRightContent = valueView.findViewById(R.id.tvRightContent);
            // TextUtils.isEmpty treats null as empty, so a missing title or value is shown as a
            // blank string.
            tvLeftTitle.setText(TextUtils.isEmpty(itemData.getLeftTitle()) ? "" : itemData.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(itemData.getRightContent()) ? "" : itemData.getRightContent());
            mLayout.addView(valueView);
        }
    }
}
