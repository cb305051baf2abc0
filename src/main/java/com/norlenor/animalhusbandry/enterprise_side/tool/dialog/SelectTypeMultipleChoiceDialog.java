/*
 * Dialog that shows pledge type beans in a list through SelectVaccineAdapter and reports only that
 * the user confirmed. newInstance puts the list into the arguments, initView finds the list view
 * and wires the two buttons, and initData builds the adapter from the arguments. The adapter's
 * ticks are the only selection state; this class stores none of its own.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.dialog.SelectVaccineAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;

import java.util.ArrayList;

/**
 * Multiple choice of pledge types; the ticks are kept on the beans passed in, so the caller reads
 * the selection from its own list when onConfirm is called.
 */
public class SelectTypeMultipleChoiceDialog extends BaseDialogFragment {

    private RecyclerView recyclerView;
    /**
     * Optional; when it is null, confirming just closes the dialog.
     */
    private onItemClickListener onItemClickListener;

    /**
     * Build the dialog through this method. initData reads the list back under the key "data", so
     * a dialog made with the plain constructor has no arguments to read.
     */
    public static SelectTypeMultipleChoiceDialog newInstance(ArrayList<NumberMortgagesBean> typeBeans) {
        SelectTypeMultipleChoiceDialog dialog = new SelectTypeMultipleChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", typeBeans);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initView() {
        // Kept for initData, which needs it set before it can attach the adapter and layout
        // manager.
        recyclerView = (RecyclerView) get(R.id.farm_recycler);
        get(R.id.tvCancel).setOnClickListener(this::onClick);
        get(R.id.tvDetermine).setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // The bundle hands back the caller's own list, so the ticks the adapter sets are on the
        // caller's beans.
        ArrayList<NumberMortgagesBean> typeBeans = getArguments().getParcelableArrayList("data");
        SelectVaccineAdapter adapter = new SelectVaccineAdapter(typeBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the dialog, but only the confirm button calls onConfirm. Cancel gives
        // the listener no signal, so the ticks stay on the beans either way.
        if (view.getId() == R.id.tvDetermine && onItemClickListener != null) {
            onItemClickListener.onConfirm();
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_farm_select;
    }

    /**
     * 确认回调
     */
    public interface onItemClickListener {
        void onConfirm();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
