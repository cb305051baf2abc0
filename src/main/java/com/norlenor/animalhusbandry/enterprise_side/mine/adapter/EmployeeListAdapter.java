/*
 * Shows employees as a single-choice list. Each row shows a name, a mobile number and a checkbox
 * icon taken from the item's choose flag. Tapping a row clears every flag, marks the tapped item,
 * redraws the whole list and reports that employee's mobile number to an optional listener. The
 * selection lives in the items' choose flags, so it holds only as long as those item objects are
 * kept.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EmployeeList;

import java.util.List;

public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeList, BaseViewHolder> {

    /**
     * Optional; a null listener still lets the selection change, but nothing is reported.
     */
    private OnEmployeeItemClickListener onEmployeeItemClickListener;

    public void setOnEmployeeItemClickListener(OnEmployeeItemClickListener onEmployeeItemClickListener) {
        this.onEmployeeItemClickListener = onEmployeeItemClickListener;
    }

    public EmployeeListAdapter(List<EmployeeList> data) {
        super(R.layout.include_employee_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmployeeList item) {
        // The icon is set from the flag on every bind, so recycled rows never keep a stale
        // checkbox.
        holder.setText(R.id.tvEmployeeName, item.getName())
                .setText(R.id.tvEmployeeMobile, item.getMobile())
                .setImageResource(R.id.ivSelectEmployee, item.isChoose() ? R.drawable.icon_common_cb_check : R.drawable.icon_common_cb_uncheck);

        holder.getView(R.id.clEmployeeItemView).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                //修改状态
                changeEmployeeStatus();
                // Runs after every flag is cleared, so exactly this item ends up chosen; the full
                // refresh that follows redraws the previously chosen row wherever it is.
                item.setChoose(true);
                //刷新
                notifyDataSetChanged();
                if (onEmployeeItemClickListener != null) {
                    onEmployeeItemClickListener.onEmployeeClick(item.getMobile());
                }
            }
        });
    }

    //修改状态
    public void changeEmployeeStatus() {
        // With no data there are no flags to clear.
        if (mData.isEmpty()) {
            return;
        }
        for (EmployeeList item : mData) {
            item.setChoose(false);
        }
    }

    public interface OnEmployeeItemClickListener {
        void onEmployeeClick(String mobile);
    }
}
