/*
 * Shows a VaccineBean list through SelectVaccineAdapter in dialog_farm_select under the
 * vaccination_situation title. Row taps are recorded in selectVaccineBean through onItemClick.
 * Confirm dismisses and calls onConfirm with no argument, so the callback carries no vaccine with
 * it. Cancel only dismisses. The listener must be set before confirm is tapped.
 */
package com.norlenor.animalhusbandry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.dialog.SelectVaccineAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VaccineBean;

import java.util.List;

/**
 * @ClassName: SelectVaccineDialog
 * @Description: 选择疫苗列表
 */
public class SelectVaccineDialog extends Dialog implements SelectVaccineAdapter.OnItemClickListener {
    private Context context;
    private TextView cancel,tv_add_farm,title,tv_confirm;
    private RecyclerView recyclerView;
    private List<VaccineBean> vaccineBeans;
    private VaccineBean selectVaccineBean;

    public SelectVaccineDialog(Context context, List<VaccineBean> vaccineBeans, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.vaccineBeans = vaccineBeans;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_farm_select);

        cancel = findViewById(R.id.tv_cancel);
        tv_add_farm = findViewById(R.id.tv_add_farm);
        tv_confirm = findViewById(R.id.tv_confirm);
        title = findViewById(R.id.tv_title);
        title.setText(R.string.vaccination_situation);

        recyclerView = findViewById(R.id.farm_recycler);
        // The dialog passes itself as the click listener, so row taps reach onItemClick below.
        SelectVaccineAdapter adapter = new SelectVaccineAdapter(context, vaccineBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        tv_add_farm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss happens first, so the dialog is already closing when onConfirm runs.
                dismiss();
                onItemClickListener.onConfirm();
            }
        });
    }

    @Override
    public void onItemClick(VaccineBean selectVaccineBean) {
        // Called by SelectVaccineAdapter on a row tap; the latest tap replaces earlier ones.
        this.selectVaccineBean = selectVaccineBean;
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * @ClassName: onItemClickListener
     * @Description: 监听
     */
    public interface onItemClickListener {
        void onItemClick(View view);

        /**
         * Takes no arguments; it is called once for each confirm tap, after dismiss.
         */
        void onConfirm();
    }
}
