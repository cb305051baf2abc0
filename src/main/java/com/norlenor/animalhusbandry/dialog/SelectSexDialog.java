/*
 * Lets the user pick one entry from a FarmBean list, reusing SelectFarmAdapter in
 * dialog_farm_select under the bank_hint15 title. Row taps are recorded through onItemClick.
 * Confirm dismisses and passes the recorded entry to onConfirm. Unlike the farm dialog there is no
 * fallback, so if no row was tapped, onConfirm receives null. Cancel only dismisses.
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
import com.norlenor.animalhusbandry.adapter.dialog.SelectFarmAdapter;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;

import java.util.List;

/**
 * @ClassName: SelectSexDialog
 * @Description: 选择性别
 */
public class SelectSexDialog extends Dialog implements SelectFarmAdapter.OnItemClickListener {
    private Context context;
    private TextView cancel,tv_add_farm,title,tv_confirm;
    private RecyclerView recyclerView;
    private List<FarmBean> farmBeanList;
    /**
     * Null until a row is tapped; the latest tap wins.
     */
    private FarmBean selectFarmBean;

    public SelectSexDialog(Context context, List<FarmBean> farmBeanList, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.farmBeanList = farmBeanList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_farm_select);

        cancel = findViewById(R.id.tv_cancel);
        tv_add_farm = findViewById(R.id.tv_add_farm);
        tv_confirm = findViewById(R.id.tv_confirm);
        title = findViewById(R.id.tv_title);
        title.setText(R.string.bank_hint15);

        recyclerView = findViewById(R.id.farm_recycler);
        // The adapter is only a local variable, so nothing here can notify it if the list changes
        // after the dialog is shown.
        SelectFarmAdapter adapter = new SelectFarmAdapter(context, farmBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // selectFarmBean is still null if no row was tapped, so the listener must handle
                // null. The listener itself must be set before confirm.
                onItemClickListener.onConfirm(selectFarmBean);
            }
        });
    }

    @Override
    public void onItemClick(FarmBean selectFarmBean) {
        // Called by SelectFarmAdapter on a row tap; it only records the entry, which is reported
        // at confirm.
        this.selectFarmBean = selectFarmBean;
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
         * Receives the last tapped entry, or null if nothing was tapped.
         */
        void onConfirm(FarmBean selectFarmBean);
    }
}
