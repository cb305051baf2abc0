/*
 * Binds each ear-tag search result as a card of five title and value rows, with the search key
 * highlighted inside matching values. The caller sets the key with setSearchKey before it replaces
 * the data, because convert reads the key each time a row is bound.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索耳标  Adapter
 */
public class SearchFarmByLabelAdapter extends BaseQuickAdapter<QueryAnimalListByLabel, BaseViewHolder> {

    /**
     * Null until setSearchKey is called; while it is null or empty, every value is shown as plain
     * text.
     */
    private String mSearchKey;

    public SearchFarmByLabelAdapter(List<QueryAnimalListByLabel> mData) {
        super(R.layout.health_warning_search_item, mData);
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }


    @Override
    protected void convert(BaseViewHolder holder, QueryAnimalListByLabel queryAnimalListByLabel) {
        /**
         * 耳标编号	string	labelNumber
         * 老耳标编号	string	oldLabelNumber
         * 原耳标编号	string	originalNumber
         * 所在饲养场名称	string	farmName
         * 种类名称	string	typeConfName
         */
        String labelNumber = TextUtils.isEmpty(queryAnimalListByLabel.getLabelNumber()) ? "" : queryAnimalListByLabel.getLabelNumber();
        // Null and empty fields are all turned into "", so the loop below never sets null text.
        String oldLabelNumber = TextUtils.isEmpty(queryAnimalListByLabel.getOldLabelNumber()) ? "" : queryAnimalListByLabel.getOldLabelNumber();
        String originalNumber = TextUtils.isEmpty(queryAnimalListByLabel.getOriginalNumber()) ? "" : queryAnimalListByLabel.getOriginalNumber();
        // Uses the item's farm and category names, unlike the purchase adapter, which shows breed
        // and type names.
        String farmName = TextUtils.isEmpty(queryAnimalListByLabel.getFarmName()) ? "" : queryAnimalListByLabel.getFarmName();
        String typeConfName = TextUtils.isEmpty(queryAnimalListByLabel.getTypeConfName()) ? "" : queryAnimalListByLabel.getTypeConfName();

        // Clearing the container is required because holders are recycled; without it, each rebind
        // would add five more rows to the card.
        LinearLayout llHealthSearchLayout = holder.getView(R.id.llHealthSearchLayout);
        //内部 view 刷新
        llHealthSearchLayout.removeAllViews();

        // Rows in display order: biochip tag, e-tag, original tag, breeding farm, category. Each
        // row holds a localized title and its value.
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), labelNumber));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id), oldLabelNumber));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), originalNumber));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.breeding_farm), farmName));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.the_category), typeConfName));
        for (MenuContentList menuContentList : menuContentLists) {
            // Each field gets a freshly inflated row view on every bind.
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(TextUtils.isEmpty(menuContentList.getLeftTitle()) ? "" : menuContentList.getLeftTitle());

            // Both strings must be non-empty to highlight. For example, key "12" with value
            // "CN1234" is passed to SplitUtils.setLightColor, and with no key the value is shown
            // as it is.
            if (!TextUtils.isEmpty(menuContentList.getRightContent()) && !TextUtils.isEmpty(mSearchKey)) {
                //追加高亮搜索
                tvRightContent.setText(SplitUtils.setLightColor(menuContentList.getRightContent(), mSearchKey));
            } else {
                tvRightContent.setText(TextUtils.isEmpty(menuContentList.getRightContent()) ? "" : menuContentList.getRightContent());
            }
            llHealthSearchLayout.addView(view);
        }

    }
}
