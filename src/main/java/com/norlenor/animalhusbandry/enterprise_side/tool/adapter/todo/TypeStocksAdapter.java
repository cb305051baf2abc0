/*
 * Shows each NumberMortgagesBean as a count and a name, with the fields and unit chosen by the
 * type value set through setType.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;

import java.util.List;

public class TypeStocksAdapter extends BaseQuickAdapter<NumberMortgagesBean, BaseViewHolder> {

    /**
     * Defaults to 1 and is read on every bind, so a change affects only rows bound afterwards
     * unless the list is refreshed.
     */
    private int type = 1;

    /**
     * 初始化item
     */
    public TypeStocksAdapter(List<NumberMortgagesBean> data) {
        super(R.layout.include_type_stocks_item_view, data);
    }

    public void setType(int type){
        this.type =type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NumberMortgagesBean item) {
        // Type 1 shows the count with 头 and getName, type 2 a bare count with getTypeConfName, and
        // type 3 a bare count with getName; other values set no text.
        if (type == 1){
            holder.setText(R.id.tvTypeStocksNumber,item.getCount()+"头")
                    .setText(R.id.tvTypeStocksName,item.getName());
        }else if (type == 2){
            holder.setText(R.id.tvTypeStocksNumber,item.getCount()+"")
                    .setText(R.id.tvTypeStocksName,item.getTypeConfName()+"");
        }else if (type == 3){
            holder.setText(R.id.tvTypeStocksNumber,item.getCount()+"")
                    .setText(R.id.tvTypeStocksName,item.getName()+"");
        }

    }
}
