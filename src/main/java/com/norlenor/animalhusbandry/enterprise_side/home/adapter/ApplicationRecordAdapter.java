/*
 * Binds each record of an application history list into the item layout: a status icon and a
 * six-line text block. The block shows farm name, out-of-pen time, out-of-pen quantity,
 * application time, a person and a phone number. The person line's label and the icon both depend
 * on the record's status.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.home.model.HistorySuchReviewList;

import java.util.List;

public class ApplicationRecordAdapter extends BaseQuickAdapter<HistorySuchReviewList,
        BaseViewHolder> {

    public ApplicationRecordAdapter(List<HistorySuchReviewList> mWithdrawalApplicationList) {
        super(R.layout.include_application_record_item_view, mWithdrawalApplicationList);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistorySuchReviewList item) {
        ImageView ivReviewStatus = holder.getView(R.id.ivReviewStatus);

        // The person line is labelled as applicant for pending status 0, and as reviewer for
        // approved status 1 or rejected status 2.
        String namePrefix = "申请人：";
        switch (item.status) {
            case 0://待审核
                ivReviewStatus.setImageResource(R.mipmap.icon_death_dsh);
                break;
            case 1://审核通过
                ivReviewStatus.setImageResource(R.mipmap.icon_application_shtg);
                namePrefix = "审核人：";
                break;
            case 2://审核拒绝
                ivReviewStatus.setImageResource(R.mipmap.icon_application_shjj);
                namePrefix = "审核人：";
                break;
        }

        TextView tvApplicationHistoryDetail = holder.getView(R.id.tvApplicationHistoryDetail);
        // Each setForegroundColor styles only the value appended just before it, so labels keep
        // the view's default color and values use text_color. Null strings become empty text
        // instead of "null". The quantity gets the unit 头 appended, so 5 shows as "5头".
        SpanUtils.with(tvApplicationHistoryDetail)
                .append(item.farmName)//养殖企业名称
                .setForegroundColor(ColorUtils.getColor(R.color.text_color)).appendLine()

                .append("出栏时间：")
                .append(null == item.outColumnDate ? "" : item.outColumnDate)//出栏时间
                .setForegroundColor(ColorUtils.getColor(R.color.text_color)).appendLine()

                .append("出栏数量：")
                .append(item.outColumnQuantity + "头")//出栏数量
                .setForegroundColor(ColorUtils.getColor(R.color.text_color)).appendLine()

                .append("申请时间：")
                .append(null == item.createTime ? "" : item.createTime)//申请时间
                .setForegroundColor(ColorUtils.getColor(R.color.text_color)) .appendLine()

                .append(namePrefix)
                .append(null == item.username ? "" : item.username)//审核人或申请人
                .setForegroundColor(ColorUtils.getColor(R.color.text_color)).appendLine()

                .append("联系电话：")
                .append(null == item.mobile ? "" : item.mobile)//联系电话
                .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                .create();
    }
}
