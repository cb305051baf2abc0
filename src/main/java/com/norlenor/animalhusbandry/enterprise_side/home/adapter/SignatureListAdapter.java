/*
 * Renders one card per out-column record awaiting signature, built as a single styled text block.
 * Each card also has a link that opens the ear tag details for that record.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column.EarTagDetailActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;

import java.util.List;

public class SignatureListAdapter extends BaseQuickAdapter<OutColumnDetails, BaseViewHolder> {

    public SignatureListAdapter(List<OutColumnDetails> list) {
        super(R.layout.include_signature_item_view, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OutColumnDetails item) {
        // SpanUtils puts each field on its own line. The farm name is 14 bold black, the applied
        // count is bold black, and the read count is bold in the theme color. The last line always
        // shows the same fixed result text in a warning color, whatever the counts are.
        SpanUtils.with((TextView) holder.getView(R.id.tvApplication))//申请时间 审核通过时间 出栏时间 数量 读取数量 数据校验结果
                .append(item.getFarmName()).setFontSize(14, true).setBold().setForegroundColor(ColorUtils.getColor(R.color.black)).appendLine()
                .append("申请时间：" + item.getApplyTime()).appendLine()
                .append("审核通过时间：" + item.getApproveTime()).appendLine()
                .append("出栏时间：" + item.getOutTime()).appendLine()
                .append("数量：").append(String.valueOf(item.getApplyCount())).setFontSize(15, true).setBold().setForegroundColor(ColorUtils.getColor(R.color.black)).appendLine()
                .append("读取数量：").append(String.valueOf(item.getTrueCount())).setFontSize(15, true).setBold().setForegroundColor(ColorUtils.getColor(R.color.theme_color)).appendLine()
                .append("数据校验结果：").append("出栏数量与申请数量不一致").setFontSize(15, true).setForegroundColor(ColorUtils.getColor(R.color.yellow_caveat))
                .create();

        // Opens EarTagDetailActivity with the record id and the applied count, followed by true
        // and null as the last two arguments.
        holder.getView(R.id.tvEarDetails).setOnClickListener(new OnMultiClickListener(250) {//查看耳标详情
            @Override
            protected void onViewClick(View view) {
                EarTagDetailActivity.start(mContext, item.getId(), item.getApplyCount(), true, null);
            }
        });
    }

}
