/*
 * Shows transfer-in records as cards. Each card is filled with four label/value rows that are
 * built in code, followed by a head-count line. For every bind, the record's farm names, time and
 * operator are gathered into MenuContentList pairs. One common row layout is inflated per pair and
 * added to the card's container. Taps on the quantity area go to the adapter's child-click
 * listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.TransitionRecordList;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 转入记录适配器
 */
public class TransitionRecordAdapter extends BaseQuickAdapter<TransitionRecordList, BaseViewHolder> {
    public TransitionRecordAdapter(List<TransitionRecordList> items) {
        super(R.layout.management_transition_record_item, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransitionRecordList recordList) {
        LinearLayout linearLayout = helper.getView(R.id.llTransitionRecordLayout);
        // Recycled holders still hold the rows added for their previous record, so they are
        // cleared first. Without this, rows would pile up on every rebind.
        linearLayout.removeAllViews();
        List<MenuContentList> menuList = new ArrayList<>();
        menuList.clear();
        //转出养殖场
        menuList.add(new MenuContentList(StringUtils.getString(R.string.transfer_out_the_farm), TextUtils.isEmpty(recordList.fromFarmName) ? "" : recordList.fromFarmName));
        //转入养殖场
        menuList.add(new MenuContentList(StringUtils.getString(R.string.transfer_to_the_farm), TextUtils.isEmpty(recordList.toFarmName) ? "" : recordList.toFarmName));
        //转入时间
        menuList.add(new MenuContentList(StringUtils.getString(R.string.turn_in_time), TextUtils.isEmpty(recordList.createTime) ? "" : recordList.createTime));
        //操作人
        menuList.add(new MenuContentList(StringUtils.getString(R.string.operator), TextUtils.isEmpty(recordList.userName) ? "" : recordList.userName));
        // One row view is inflated and appended per pair, so each card always ends up with exactly
        // four rows in the fixed order shown above.
        for (MenuContentList menu : menuList) {
            @SuppressLint("InflateParams") View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView leftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView rightContent = view.findViewById(R.id.tvRightContent);
            leftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            // Null or empty titles and contents are shown as empty text rather than passed
            // through.
            leftTitle.setText(TextUtils.isEmpty(menu.getLeftTitle()) ? "" : menu.getLeftTitle());
            rightContent.setText(TextUtils.isEmpty(menu.getRightContent()) ? "" : menu.getRightContent());
            linearLayout.addView(view);
        }
        // The head count is formatted into the the_head string resource. Registering the child
        // click on the quantity layout lets the owning screen's child-click handler receive taps
        // there.
        helper.setText(R.id.tvTransferQuantityNumber, StringUtils.getString(R.string.the_head, recordList.num)).addOnClickListener(R.id.clTransferQuantityLayout);
    }
}
