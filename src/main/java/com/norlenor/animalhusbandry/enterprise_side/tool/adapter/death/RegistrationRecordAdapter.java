/*
 * Renders death registration records as cards, each rebuilding its stack of label/value rows on
 * bind. Seven pairs (four tag identifiers, breed, registration time and location) are gathered
 * with labels from string resources, and each pair inflates the shared menu row layout and is
 * appended to the info container. Taps on the details area are forwarded as child clicks to the
 * host's item-child listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.death;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.RegistrationRecordList;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc    描述：身故登记登记记录
 */
public class RegistrationRecordAdapter extends BaseQuickAdapter<RegistrationRecordList, BaseViewHolder> {

    public RegistrationRecordAdapter(List<RegistrationRecordList> data) {
        super(R.layout.include_registration_record_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegistrationRecordList item) {
        AppCompatImageView ivRegisteredStatus = helper.getView(R.id.ivRegisteredStatus);
        // Hidden unconditionally on every bind, so no record in this list shows the status icon.
        ivRegisteredStatus.setVisibility(View.GONE);

        /**
         * 各类型溯源码
         */
        LinearLayout llAnimalInfoLayout = helper.getView(R.id.llAnimalInfoLayout);
        // Clears rows left by the record previously bound to this recycled holder; without it each
        // rebind would append seven more.
        llAnimalInfoLayout.removeAllViews();
        List<MenuContentList> mMenuList = new ArrayList<>();
        mMenuList.clear();
        // A null or empty field becomes an empty string, so the row still appears with a blank
        // value.
        mMenuList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber()));
        mMenuList.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id), TextUtils.isEmpty(item.getOldLabelNumber()) ? "" : item.getOldLabelNumber()));
        mMenuList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber()));
        mMenuList.add(new MenuContentList(StringUtils.getString(R.string.epidemic_prevention_tag_id), TextUtils.isEmpty(item.getPreventionLabel()) ? "" : item.getPreventionLabel()));
        mMenuList.add(new MenuContentList(StringUtils.getString(R.string.breed), TextUtils.isEmpty(item.getBreedName()) ? "" : item.getBreedName()));
        mMenuList.add(new MenuContentList(StringUtils.getString(R.string.registration_time), TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime()));
        // Location is the farm name followed directly by the house name with no separator, e.g.
        // farm A and house 3 give A3.
        mMenuList.add(new MenuContentList(StringUtils.getString(R.string.death_location), item.getFarmName() + item.getHouseName()));
        for (MenuContentList menuList : mMenuList) {
            View curtilageMenuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = curtilageMenuItemView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContext = curtilageMenuItemView.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(menuList.getLeftTitle()) ? "" : menuList.getLeftTitle());
            tvRightContext.setText(TextUtils.isEmpty(menuList.getRightContent()) ? "" : menuList.getRightContent());
            llAnimalInfoLayout.addView(curtilageMenuItemView);
        }

        // Lets the host tell a tap on the details area apart by its view id.
        helper.addOnClickListener(R.id.clRegistrationDetails);
    }
}
