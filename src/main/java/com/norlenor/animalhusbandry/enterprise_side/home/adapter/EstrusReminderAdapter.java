/*
 * Renders each estrus reminder as a column of label and value rows, rebuilt on every bind. The
 * rows show location, warning time and three tag numbers. Each row is inflated from a shared row
 * layout, so the item layout needs only an empty container.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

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
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.EstrusReminderList;

import java.util.ArrayList;
import java.util.List;

public class EstrusReminderAdapter extends BaseQuickAdapter<EstrusReminderList, BaseViewHolder> {

    public EstrusReminderAdapter(List<EstrusReminderList> mWarningList) {
        super(R.layout.include_main_estrus_reminder_item, mWarningList);
    }


    @Override
    protected void convert(BaseViewHolder helper, EstrusReminderList item) {
        LinearLayout mContentLayout = helper.getView(R.id.llEEstrusReminderContentLayout);
        // Clears rows from the previous bind of this recycled holder. Without it, rows would be
        // appended again.
        mContentLayout.removeAllViews();
        List<MenuContentList> mMenuContentList = new ArrayList<>();
        mMenuContentList.clear();
        // Farm, house and column names are joined with no separators or null checks, so a null
        // part shows as "null". The other four values fall back to empty strings.
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.farming), item.getFarmName() + item.getHouseName() + item.getColumnName()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.warning_time), TextUtils.isEmpty(item.getTime()) ? "" : item.getTime()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id), TextUtils.isEmpty(item.getOldLabelNumber()) ? "" : item.getOldLabelNumber()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber()));
        for (MenuContentList mItem : mMenuContentList) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            // The title color is set on each new row because the same row layout is used by the
            // device search list without this override.
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(mItem.getLeftTitle()) ? "" : mItem.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(mItem.getRightContent()) ? "" : mItem.getRightContent());
            // Rows are added in list order, so the order of the adds above is the display order.
            mContentLayout.addView(view);
        }
    }
}
