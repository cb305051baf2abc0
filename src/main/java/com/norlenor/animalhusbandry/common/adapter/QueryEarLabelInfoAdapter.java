/*
 * Binds each animal record from an ear-label query into one list row that shows its original
 * ear-label number and its biochip label number. When a keyword was given at construction, both
 * numbers go through SplitUtils.setLightColor together with that keyword before display. Otherwise
 * the plain strings are shown, and null or empty values become empty text.
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;

import java.util.List;

/**
 * @Describe 查询耳标列表适配器
 */

public class QueryEarLabelInfoAdapter extends BaseQuickAdapter<QueryAnimalListByLabel, BaseViewHolder> {
    /**
     * Set once in the constructor. A null or empty value sends every row down the plain-text
     * branch in convert.
     */
    private String mKeyWord;

    /**
     * The list goes to the base adapter, which renders one common_query_ear_label_item row per
     * element.
     */
    public QueryEarLabelInfoAdapter(List<QueryAnimalListByLabel> earLabelInfoList, String keyword) {
        super(R.layout.common_query_ear_label_item, earLabelInfoList);
        this.mKeyWord = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAnimalListByLabel item) {
        AppCompatTextView mOriginalView = (AppCompatTextView) helper.getView(R.id.tvOriginalEarLabelNumber);
        AppCompatTextView mBiochipView = (AppCompatTextView) helper.getView(R.id.tvBiochipEarLabel);
        if (!TextUtils.isEmpty(mKeyWord)) {
            // An empty original number is not passed to setLightColor. The view is cleared
            // instead, so a recycled row keeps no old text.
            if (!TextUtils.isEmpty(item.getOriginalNumber())) {
                mOriginalView.setText(SplitUtils.setLightColor(item.getOriginalNumber(), mKeyWord));
            } else {
                mOriginalView.setText("");
            }
            mBiochipView.setText(SplitUtils.setLightColor(item.getLabelNumber(), mKeyWord));
        } else {
            // Both views are written on every bind, even with empty text, because rows are reused
            // and would otherwise show a previous item's numbers.
            mOriginalView.setText(TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber());
            mBiochipView.setText(TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber());
        }
    }

}
