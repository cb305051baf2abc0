/*
 * Binds each drug or forage bill to a card showing its item count, its total amount, up to three
 * line items in a nested list, and its order time. In drug mode the time is shown alone and the
 * right arrow is hidden. In forage mode the farm name is added in bold above the time and the
 * arrow is shown. The mode is fixed at construction and passed on to the nested
 * DrugOrForageInfoAdapter.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillList;

import java.util.ArrayList;
import java.util.List;

public class DrugOrForageBillListAdapter extends BaseQuickAdapter<DrugOrForageBillList, BaseViewHolder> {

    /**
     * Set only in the constructor; it chooses both the card layout here and the name field shown
     * by the nested adapter.
     */
    private boolean isDrugList;

    public DrugOrForageBillListAdapter(List<DrugOrForageBillList> data, boolean isDrugList) {
        super(R.layout.include_drug_or_forage_bill_item_view, data);
        this.isDrugList = isDrugList;
    }

    @Override
    protected void convert(BaseViewHolder holder, DrugOrForageBillList item) {
        TextView tvCreateOrderTime = holder.getView(R.id.tvCreateOrderTime);
        TextView tvDrugTotalMoney = holder.getView(R.id.tvDrugTotalMoney);

        //订单数量
        holder.setText(R.id.tvDrugListNumber, StringUtils.getString(R.string.drug_list_size, item.getList().size()));
        //订单总金额
        holder.setText(R.id.tvDrugTotalMoney, "¥" + item.getAmount()).setGone(R.id.tvDrugTotalMoney, (double) 0 != item.getAmount());

        //药品列表
        RecyclerView mDrugListRecycler = holder.getView(R.id.mDrugListRecycler);
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // card never keeps the previous bill's line items.
        mDrugListRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        List<DrugOrForageBillInfo> drugOrForageBillInfoList = new ArrayList<>();

        // 最多展示前三条
        if (!item.getList().isEmpty()) {
            // subList is a view over the bill's own list, not a copy; a bill with 5 items shows
            // only the first 3, and an empty bill shows an empty nested list.
            drugOrForageBillInfoList = item.getList().size() > 3 ? item.getList().subList(0,3) : item.getList();
        }
        mDrugListRecycler.setAdapter(new DrugOrForageInfoAdapter(drugOrForageBillInfoList, isDrugList));

        if (isDrugList) {
            // A null or empty create time shows the label with nothing after it.
            tvCreateOrderTime.setText("下单时间：" + (!TextUtils.isEmpty(item.getCreateTime())  ? item.getCreateTime() : ""));
            holder.setGone(R.id.ivRightMore,false);
        } else {
            // Builds two lines in one TextView: the bold farm name, then the order time.
            SpanUtils.with(tvCreateOrderTime).appendLine(item.getFarmName()).setBold()
                    .append("下单时间：" +(!TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : ""))
                    .create();
            holder.setGone(R.id.ivRightMore,true);
        }


    }
}
