/*
 * Renders each device search result as a stack of label and value rows that are rebuilt on every
 * bind. The current search key is highlighted inside each value. The key is kept on the adapter
 * and read by every bind, so it must be set before the list is refreshed for the highlighting to
 * show.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.SearchFarmListByDeviceCode;

import java.util.ArrayList;
import java.util.List;

public class DeviceSearchAdapter extends BaseQuickAdapter<SearchFarmListByDeviceCode, BaseViewHolder> {
    /**
     * Search text shared by all rows. When it is null or empty, values are shown without
     * highlighting.
     */
    private String mSearchKey;

    public void setSearchKey(String searchKey) {
        this.mSearchKey = searchKey;
    }

    public DeviceSearchAdapter(List<SearchFarmListByDeviceCode> mDeviceList) {
        super(R.layout.main_device_search_item_view, mDeviceList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFarmListByDeviceCode item) {
        LinearLayout mContentLayout = helper.getView(R.id.llDeviceSearchLayout);
        // The holder and its layout are reused across items, so rows added on an earlier bind must
        // be removed here or they would pile up.
        mContentLayout.removeAllViews();
        List<MenuContentList> mMenuContentList = new ArrayList<>();
        mMenuContentList.clear();
        mMenuContentList.add(new MenuContentList("\u8BBE\u5907\u53F7", item.getDeviceCode()));
        // The two address parts are joined with no separator. Java string concatenation turns a
        // null part into the text "null".
        mMenuContentList.add(new MenuContentList("\u517B\u6B96\u573A\u4F4D\u7F6E", item.getAddress() + item.getDetailAddress()));
        for (MenuContentList mItem : mMenuContentList) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(TextUtils.isEmpty(mItem.getLeftTitle()) ? "" : mItem.getLeftTitle());
            // Highlighting needs both a non-empty value and a non-empty key. Otherwise the plain
            // value is shown, or an empty string if the value is null or empty.
            if (!TextUtils.isEmpty(mItem.getRightContent()) && !TextUtils.isEmpty(mSearchKey)) {
                tvRightContent.setText(SplitUtils.setLightColor(mItem.getRightContent(), mSearchKey));
            } else {
                tvRightContent.setText(TextUtils.isEmpty(mItem.getRightContent()) ? "" : mItem.getRightContent());
            }
            mContentLayout.addView(view);
        }
    }
}
