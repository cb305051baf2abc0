/*
 * Shows one row per transfer column: the row's key as a heading, a nested list of that column's
 * ear tags, and a button to delete the whole column. Each bind builds a fresh
 * TransferOutFenceLabelAdapter over the row's own value list. Deleting a tag removes it from that
 * list in place, so the outer row data changes too. Deletions are reported through
 * OnDeleteEarTagListener: a single tag by its label number, a whole column by adapter position. If
 * no listener is set, tags still disappear locally but nothing is reported.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.transfer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.TransferColumnList;

import java.util.List;

/**
 * 手动选择耳标列表
 */
public class ManualTransferTagAdapter extends BaseQuickAdapter<TransferColumnList, BaseViewHolder> {
    /**
     * Optional; both click paths check it for null before calling it.
     */
    private OnDeleteEarTagListener onDeleteEarTagListener;

    public ManualTransferTagAdapter(List<TransferColumnList> data) {
        super(R.layout.include_management_manual_transfer_item, data);
    }

    public void setOnDeleteEarTagListener(OnDeleteEarTagListener onDeleteEarTagListener) {
        this.onDeleteEarTagListener = onDeleteEarTagListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TransferColumnList item) {

        helper.setText(R.id.tvTransferOutFence, item.getKey());
        RecyclerView mTransferOutFenceLabelRecycler = helper.getView(R.id.mTransferOutFenceLabelRecycler);
        mTransferOutFenceLabelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter is handed item.getValue() directly, so the removal in the click
        // handler edits the same list the outer row holds.
        final TransferOutFenceLabelAdapter mTransferOutAdapter = new TransferOutFenceLabelAdapter(item.getValue());
        mTransferOutFenceLabelRecycler.setAdapter(mTransferOutAdapter);
        mTransferOutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvDeleteLabel:
                        // The label number is read before the removal, because afterwards this
                        // position points at the next tag or past the end.
                        String labelNumber = mTransferOutAdapter.getItem(position).getLabelNumber();
                        if (onDeleteEarTagListener != null) {
                            onDeleteEarTagListener.onDeleteLabelTag(labelNumber);
                        }
                        item.getValue().remove(position);
                        // A full refresh rather than a single-item removal, so every remaining tag
                        // row rebinds and recomputes its delete-button visibility, which depends
                        // on the list size.
                        mTransferOutAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        helper.getView(R.id.tvDeleteHouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteEarTagListener!=null){
                    // Reads the position at click time, not at bind time, so it stays right after
                    // earlier rows move. This adapter does not remove the column itself; that is
                    // left to the listener.
                    onDeleteEarTagListener.onDeleteColumn(helper.getAbsoluteAdapterPosition());
                }
            }
        });
    }


    public interface OnDeleteEarTagListener {
        /**
         * 删除耳标
         *
         * @param labelNumber 耳标编号
         */
        void onDeleteLabelTag(String labelNumber);

        /**
         * 删除一头
         *
         * @param position 移除第几头
         */
        void onDeleteColumn(int position);

    }
}
