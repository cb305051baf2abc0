/*
 * Lists staff names from a search and highlights the keyword inside each name through
 * SplitUtils.setLightColor. The keyword is fixed at construction.
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QueryAllStaffList;

import java.util.List;

public class QueryBuyerNameInfoAdapter extends BaseQuickAdapter<QueryAllStaffList, BaseViewHolder> {

    private String mKeyWord;

    public QueryBuyerNameInfoAdapter(@Nullable List<QueryAllStaffList> data, String keyword) {
        super(R.layout.common_query_buyer_name_item, data);
        mKeyWord = keyword;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QueryAllStaffList item) {
        AppCompatTextView tvName = helper.getView(R.id.tvOriginalEarLabelNumber);

        // The text view is written only when a keyword is set. In that case, an empty name sets
        // the text to "".
        if (!TextUtils.isEmpty(mKeyWord)) {
            if (!TextUtils.isEmpty(item.getName())) {
                tvName.setText(SplitUtils.setLightColor(item.getName(), mKeyWord));
            } else {
                tvName.setText("");
            }
        }
    }
}
