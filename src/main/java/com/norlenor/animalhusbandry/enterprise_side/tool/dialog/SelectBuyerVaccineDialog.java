/*
 * Shows a dialog fragment that lists vaccines passed in as arguments, in a RecyclerView with a
 * linear layout. Confirm calls the registered callback's onConfirm, and both buttons then dismiss.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.dialog.SelectBuyerVaccineAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;

import java.util.ArrayList;

/**
 *类的功能描述：选择疫苗
 **/
public class SelectBuyerVaccineDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private ArrayList<VaccineBean> vaccineBeans;
    private SelectTypeMultipleChoiceDialog.onItemClickListener onItemClickListener;

    /**
     * The list travels as a parcelable array under "data", so it is rebuilt from the fragment's
     * arguments when the dialog is recreated.
     */
    public static SelectBuyerVaccineDialog newInstance (ArrayList<VaccineBean> typeBeans) {
        SelectBuyerVaccineDialog dialog = new SelectBuyerVaccineDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data",typeBeans);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) get(R.id.farm_recycler);
        tvTitle = (TextView) get(R.id.tvDialogTitle);
        tvTitle.setText("选择疫苗");
        get(R.id.tvCancel).setOnClickListener(this::onClick);
        get(R.id.tvDetermine).setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        // Reads back the list stored by newInstance; a dialog made without newInstance has no
        // arguments here.
        vaccineBeans = getArguments().getParcelableArrayList("data");
        SelectBuyerVaccineAdapter adapter = new SelectBuyerVaccineAdapter(vaccineBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
                    adapter.getItem(position).isOnClick();

                }
        );
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button notifies the callback, and it reports no chosen items.
        if (view.getId() == R.id.tvDetermine) {
            if (onItemClickListener != null) {
                onItemClickListener.onConfirm();
            }
        }
        // Runs for every click this handler gets, so cancel also closes the dialog.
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

    /**
     * The callback type is the one declared in SelectTypeMultipleChoiceDialog, and it is stored
     * for the confirm click.
     */
    public void setOnItemClickListener(SelectTypeMultipleChoiceDialog.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
