/*
 * Binds each farm to a card whose label and value rows are inflated in code on every bind. The
 * rows show name, address, species, feeding method, person in charge, phone and creation time. The
 * species text is looked up from a numeric type code. The edit button is registered as a
 * child-click target, so taps reach the adapter's item-child click listener instead of being
 * handled here.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FarmManagementList;

import java.util.ArrayList;
import java.util.List;

public class FarmListAdapter extends BaseQuickAdapter<FarmManagementList, BaseViewHolder> {

    public FarmListAdapter(List<FarmManagementList> data) {
        super(R.layout.mine_farm_management_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FarmManagementList item) {
        // The container is emptied before rows are added, because a recycled card would otherwise
        // keep the previous farm's rows and show them twice.
        LinearLayout llFarmContentLayout = holder.getView(R.id.llFarmContentLayout);
        //添加布局
        llFarmContentLayout.removeAllViews();
        //详细列表
        List<MenuContentList> menuContentList = new ArrayList<>();
        menuContentList.clear();
        //饲养动物类型
        String Livestock_species = "";
        // getTypeIds must not be null, since switching on a null String throws
        // NullPointerException. Codes "1" to "4" pick a species string, and any other code leaves
        // the species row empty.
        switch (item.getTypeIds()) {
            case "1":
                Livestock_species = StringUtils.getString(R.string.The_pig);
                break;
            case "2":
                Livestock_species = StringUtils.getString(R.string.The_cow);
                break;
            case "3":
                Livestock_species = StringUtils.getString(R.string.The_sheep);
                break;
            case "4":
                Livestock_species = StringUtils.getString(R.string.the_camel);
                break;
            default:
                break;
        }
        //养殖场名称
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.farming), item.getName()));

        //养殖地址
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.Farm_address), item.getDetailAddress()));
        //动物类型
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.Livestock_species), Livestock_species));
        //饲养方式
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.the_feeding_method), item.getFeedingTypeDesc()));
        //负责人
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.person_in_charge), item.getPerson()));
        //联系电话
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.contact_number), item.getMobile()));
        //创造时间
        menuContentList.add(new MenuContentList(StringUtils.getString(R.string.Creation_time), item.getCreateTime()));

        // Rows appear in the order they were added above; each one inflates a new view, and a null
        // or empty value shows as an empty string.
        for (MenuContentList menuItem : menuContentList) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);

            tvLeftTitle.setText(menuItem.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(menuItem.getRightContent())?"":menuItem.getRightContent());
            llFarmContentLayout.addView(view);
        }

        // Registers the edit button so that its taps go to the adapter's item-child click listener
        // along with the row position.
        holder.addOnClickListener(R.id.tvEditFarm);

    }
}
