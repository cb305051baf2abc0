/*
 * Shows each NumberMortgagesBean as a name and a head count, with the count styled as a large bold
 * number followed by a smaller 头 unit.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;

import java.util.List;

public class TypeInformationAdapter extends BaseQuickAdapter<NumberMortgagesBean, BaseViewHolder> {

    /**
     * 初始化item
     */
    public TypeInformationAdapter(List<NumberMortgagesBean> data) {
        super(R.layout.include_type_information_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NumberMortgagesBean item) {
        holder.setText(R.id.tvTypeName,item.getName());
        // SpanUtils builds two spans in the theme colour, the count at 24sp bold and 头 at 18sp, so
        // 35 shows as a large "35" and then a small "头". create() applies the result to the
        // TextView.
        SpanUtils.with((TextView) holder.getView(R.id.tvTypeNumber))
                .append(item.getNum()+"")
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color)).setFontSize(24,true).setBold()
                .append("头")
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color)).setFontSize(18,true)
                .create();
    }
}
