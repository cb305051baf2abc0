/*
 * Binds each ear-tag record to a list row. It loads the photo, rebuilds a strip of outlined chips
 * from the breed, type and date, and renders three title/value pairs into one text view through
 * SpanUtils. The photo and delete icon are registered as child-click views, so their taps reach
 * the host's item-child-click listener and not this adapter. Rows are recycled, so convert
 * rebuilds the chip strip from scratch on every bind.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;

import java.util.List;

public class CattleMsgAdapter extends BaseQuickAdapter<ColumnEarTagInfo, BaseViewHolder> {

    public CattleMsgAdapter(List<ColumnEarTagInfo> data) {
        super(R.layout.include_cattle_msg_item_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnEarTagInfo item) {
        LinearLayout llLeftInfoText = helper.getView(R.id.llLeftInfoText);

        ImageView ivCattlePhoto = helper.getView(R.id.ivCattlePhoto);
        ImageLoadUtil.onAddUploadPicture(mContext,item.getPictureUrl(),ivCattlePhoto);

        // A recycled holder still carries the chips of the item it showed before; without clearing
        // them, chips would pile up across binds.
        llLeftInfoText.removeAllViews();
        // Each chip is added only when its value is non-empty, so the strip holds zero to three
        // chips, always in the order breed, type, date. For example, a record with only a type
        // name and a date shows two chips.
        if (!TextUtils.isEmpty(item.getBreedName())) {
            llLeftInfoText.addView(addTextView(item.getBreedName(), ColorUtils.getColor(R.color.color_00B306)));
        }
        if (!TextUtils.isEmpty(item.getTypeName())) {
            llLeftInfoText.addView(addTextView(item.getTypeName(), ColorUtils.getColor(R.color.color_00B306)));
        }
        if (!TextUtils.isEmpty(item.getYearMonthDay())) {
            llLeftInfoText.addView(addTextView(item.getYearMonthDay(), ColorUtils.getColor(R.color.color_00B306)));
        }


        // TextUtils.isEmpty treats null as empty, so a missing old label number becomes "" and its
        // value line shows blank rather than receiving null.
        String earTagID1;
        if (TextUtils.isEmpty(item.getOldLabelNumber())) {
            earTagID1 = "";
        } else {
            earTagID1 = item.getOldLabelNumber();
        }
        String earTagID2;
        if (TextUtils.isEmpty(item.getOriginalNumber())) {
            earTagID2 = "";
        } else {
            earTagID2 = item.getOriginalNumber();
        }
        // Alternates a title line in refuse_text and a value line in color_191919, giving six
        // lines in all. The last value uses append instead of appendLine, so the text ends without
        // a trailing newline. The label number is passed as is, without the empty-to-"" mapping
        // the other two values get.
        SpanUtils.with((TextView) helper.getView(R.id.tvLabelMessage))
                .appendLine(StringUtils.getString(R.string.biochip_tag_id))
                .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                .appendLine(item.getLabelNumber())
                .setForegroundColor(ColorUtils.getColor(R.color.color_191919))

                .appendLine(StringUtils.getString(R.string.e_tag_id))
                .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                .appendLine(earTagID1)
                .setForegroundColor(ColorUtils.getColor(R.color.color_191919))

                .appendLine(StringUtils.getString(R.string.original_tag_id))
                .setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                .append(earTagID2)
                .setForegroundColor(ColorUtils.getColor(R.color.color_191919))
                .create();


        // addOnClickListener only marks these ids as child-click targets; the action is whatever
        // the host supplies to the adapter's child-click listener.
        helper
                .addOnClickListener(R.id.ivCattlePhoto)
                .addOnClickListener(R.id.ivDeleteItem);


    }

    /**
     * Builds one chip sized to its content, with 6dp/4dp padding and a 10dp right margin, 15sp
     * text in the given color, and a white fill outlined by a 1dp, 3dp-radius stroke in the same
     * color.
     */
    public View addTextView(String content, int color) {
        ShapeTextView textView = new ShapeTextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4));
        params.gravity = Gravity.CENTER;
        params.rightMargin = SizeUtils.dp2px(10);
        textView.setLayoutParams(params);
        textView.setTextSize(15);
        textView.setTextColor(color);
        textView.setText(content);
        textView.setTextColor(color);
        textView.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeColor(color)
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setRadius(SizeUtils.dp2px(3))
                .intoBackground();

        return textView;
    }
}
