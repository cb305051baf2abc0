/*
 * Binds each purchase record search result as a card of five title and value rows, with the
 * current search key highlighted inside the values. The owner sets the key through setSearchKey,
 * and convert reads it each time a row is bound, so rows that are already bound keep their old
 * highlight until they are bound again.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;

import java.util.ArrayList;
import java.util.List;

public class PurchaseSearchLabelAdapter  extends BaseQuickAdapter<QueryAnimalListByLabel, BaseViewHolder> {

    /**
     * Null until setSearchKey is called; a null or empty key turns highlighting off.
     */
    private String mSearchKey;

    public PurchaseSearchLabelAdapter(List<QueryAnimalListByLabel> mData) {
        super(R.layout.health_warning_search_item, mData);
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }


    @Override
    protected void convert(BaseViewHolder holder, QueryAnimalListByLabel queryAnimalListByLabel) {

        // Logs the whole item as JSON each time a row is bound or rebound, not once per search.
        ZhoLogUtils.i("采购记录搜索 " + JSONUtil.toJsonStr(queryAnimalListByLabel));

        /**
         * 耳标编号	            string	labelNumber
         * 老耳标编号	        string	oldLabelNumber
         * 原耳标编号	        string	originalNumber
         * 品种名称	            string	breedName
         * 种类名称	           string	typeName
         */
        String labelNumber = TextUtils.isEmpty(queryAnimalListByLabel.getLabelNumber()) ? "" : queryAnimalListByLabel.getLabelNumber();
        // Null and empty fields are all turned into "", so every row below shows a string.
        String oldLabelNumber = TextUtils.isEmpty(queryAnimalListByLabel.getOldLabelNumber()) ? "" : queryAnimalListByLabel.getOldLabelNumber();
        String originalNumber = TextUtils.isEmpty(queryAnimalListByLabel.getOriginalNumber()) ? "" : queryAnimalListByLabel.getOriginalNumber();
        // Despite the variable name, this holds the breed name and is shown under the breed title.
        String farmName = TextUtils.isEmpty(queryAnimalListByLabel.getBreedName()) ? "" : queryAnimalListByLabel.getBreedName();
        String typeConfName = TextUtils.isEmpty(queryAnimalListByLabel.getTypeName()) ? "" : queryAnimalListByLabel.getTypeName();

        // Holders are reused, so the container is emptied first; otherwise a recycled card would
        // collect five more rows on each bind.
        LinearLayout llHealthSearchLayout = holder.getView(R.id.llHealthSearchLayout);
        //内部 view 刷新
        llHealthSearchLayout.removeAllViews();

        // The rows appear in a fixed order: biochip tag, e-tag, original tag, breed, category.
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), labelNumber));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id), oldLabelNumber));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), originalNumber));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.breed), farmName));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.the_category), typeConfName));


        for (MenuContentList menuContentList : menuContentLists) {
            // A new row view is inflated for every field on every bind; none are reused.
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(TextUtils.isEmpty(menuContentList.getLeftTitle()) ? "" : menuContentList.getLeftTitle());

            // Highlights only when both the value and the key are non-empty. For example, key "03"
            // and value "A0312" go to SplitUtils.setLightColor, while an empty value is shown as
            // plain "".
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
