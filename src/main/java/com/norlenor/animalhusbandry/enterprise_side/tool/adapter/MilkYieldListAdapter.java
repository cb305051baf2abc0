/*
 * Builds each milk-yield card by emptying its container and adding one title/value row per field:
 * farm, house plus column, tag number, breed, category, date and yield. The rows are inflated from
 * common_menu_item_curtilage_center on every bind, so the container never keeps rows from an item
 * shown before.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.BigDecimalUtil;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MilkYieldList;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：奶产量的 adapter
 */
public class MilkYieldListAdapter extends BaseQuickAdapter<MilkYieldList, BaseViewHolder> {

    public MilkYieldListAdapter(List<MilkYieldList> list) {
        super(R.layout.main_milk_yield_list_view, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MilkYieldList item) {
        ShapeLinearLayout llMilkYieldContentLayout = helper.getView(R.id.llMilkYieldContentLayout);
        // Needed because recycled holders reuse this container; without it the rows of every
        // earlier bind would pile up.
        llMilkYieldContentLayout.removeAllViews();

        // 显示的内容数据层
        List<MenuContentList> contentList = new ArrayList<>();
        contentList.clear();
        contentList.add(new MenuContentList(StringUtils.getString(R.string.farming), TextUtils.isEmpty(item.getFarmName()) ? "" : item.getFarmName()));
        // House name and column name are joined with no separator; when the house name is empty
        // the whole value is blank, even if a column name exists.
        contentList.add(new MenuContentList(StringUtils.getString(R.string.death_location), TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName() + item.getColumnName()));
        contentList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber()));
        contentList.add(new MenuContentList(StringUtils.getString(R.string.breed), TextUtils.isEmpty(item.getBreedName()) ? "" : item.getBreedName()));
        contentList.add(new MenuContentList(StringUtils.getString(R.string.the_category), TextUtils.isEmpty(item.getTypeConfName()) ? "" : item.getTypeConfName()));
        contentList.add(new MenuContentList(StringUtils.getString(R.string.the_date), TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime()));
        // The weight is divided by 1000 through BigDecimalUtil and concatenated as a double, so a
        // quotient of 12.5 reads 12.5 followed by the kilogram label.
        double weight = BigDecimalUtil.divide(item.getWeight(), 1000D);
        contentList.add(new MenuContentList(StringUtils.getString(R.string.the_milk_yield), weight + StringUtils.getString(R.string.kilogram)));


        // 设置内容显示
        for (MenuContentList menuItemModel : contentList) {
            View menuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = menuItemView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = menuItemView.findViewById(R.id.tvRightContent);

            // Only the titles are recoloured to refuse_text; the values keep whatever colour the
            // layout gives them.
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            // Guarded again so a null value from the model shows as blank.
            tvLeftTitle.setText(TextUtils.isEmpty(menuItemModel.getLeftTitle()) ? "" : menuItemModel.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(menuItemModel.getRightContent()) ? "" : menuItemModel.getRightContent());
            llMilkYieldContentLayout.addView(menuItemView);
        }
    }
}
