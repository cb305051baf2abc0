/*
 * Renders to-do records as cards: a type label chosen from the record's logType, and a two-column
 * block where the left TextView holds four fixed titles and the right TextView holds the matching
 * values on the same lines. Taps on the type label area are registered as child clicks for the
 * base adapter's child-click listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ToDoListBean;

import java.util.List;

public class HandlingMattersListAdapter extends BaseQuickAdapter<ToDoListBean, BaseViewHolder> {

    public HandlingMattersListAdapter(List<ToDoListBean> data) {
        super(R.layout.include_handling_matters_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToDoListBean todoListBean) {

        // Defaults to the R.string.all label; logType 1 to 6 pick immunity, heal, estrus,
        // hybridization, pregnancy and childbirth in that order, and any other value keeps the
        // default.
        String typeName = StringUtils.getString(R.string.all);
        int logType = todoListBean.getLogType();
        if (1 == logType) {

            typeName = StringUtils.getString(R.string.immunity);

        } else if (2 == logType) {
            typeName = StringUtils.getString(R.string.heal);

        } else if (3 == logType) {
            typeName = StringUtils.getString(R.string.estrus);

        } else if (4 == logType) {
            typeName = StringUtils.getString(R.string.hybridization);

        } else if (5 == logType) {
            typeName = StringUtils.getString(R.string.pregnancy);

        } else if (6 == logType) {
            typeName = StringUtils.getString(R.string.childbirth);

        }

        holder.setText(R.id.tvLabelType, typeName)
                .addOnClickListener(R.id.clLabelTypeLayout);

        // Titles and values are built in the same order with appendLine, so line n on the left
        // matches line n on the right; the last entry uses append so no trailing blank line
        // appears.
        SpanUtils.with((TextView) holder.getView(R.id.tvLeftTitle))
                .appendLine(StringUtils.getString(R.string.biochip_tag_id))
                .appendLine(StringUtils.getString(R.string.e_tag_id))
                .appendLine(StringUtils.getString(R.string.original_tag_id))
                .append(StringUtils.getString(R.string.Process_time))
                .create();

        // Null or empty fields become empty strings so each line is still emitted and the two
        // columns stay aligned.
        SpanUtils.with((TextView) holder.getView(R.id.tvRightContent))
                .appendLine(TextUtils.isEmpty(todoListBean.getLabelNumber()) ? "" : todoListBean.getLabelNumber())
                .appendLine(TextUtils.isEmpty(todoListBean.getOldLabelNumber()) ? "" : todoListBean.getOldLabelNumber())
                .appendLine(TextUtils.isEmpty(todoListBean.getOriginalNumber()) ? "" : todoListBean.getOriginalNumber())
                .append(TextUtils.isEmpty(todoListBean.getTime()) ? "" : todoListBean.getTime())
                .create();

    }
}
