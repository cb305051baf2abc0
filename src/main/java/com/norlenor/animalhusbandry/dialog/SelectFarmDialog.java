/*
 * Lets the user pick one FarmBean from a list shown by SelectFarmAdapter in the shared
 * dialog_farm_select layout. The dialog registers itself as the adapter's click listener, so each
 * tapped row is stored in selectFarmBean. Confirm dismisses and reports that farm to onConfirm,
 * falling back to the first list entry if no row was tapped. Cancel only dismisses. The outer
 * listener must be set before confirm is tapped, and the list needs at least one entry when
 * nothing has been tapped.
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
 * @ClassName: SelectFarmDialog
 * @Description: 选择猪场管理
 */
public class SelectFarmDialog extends Dialog implements SelectFarmAdapter.OnItemClickListener {
    private Context context;
    private TextView cancel,tv_add_farm,title,tv_confirm;
    private RecyclerView recyclerView;
    private List<FarmBean> farmBeanList;
    /**
     * Null until a row is tapped; the latest tap wins, so tapping row 2 and then row 0 leaves row
     * 0 selected.
     */
    private FarmBean selectFarmBean;

    public SelectFarmDialog(Context context, List<FarmBean> farmBeanList, int themeResId) {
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
        title.setText(R.string.farm_dialog_title);

        recyclerView = findViewById(R.id.farm_recycler);
        SelectFarmAdapter adapter = new SelectFarmAdapter(context, farmBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Routes row taps to onItemClick below, which is the only place selectFarmBean is set.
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
                dismiss();
                if(selectFarmBean == null){
                    // Fallback when nothing was tapped: with farms A and B and no tap, confirm
                    // reports A.
                    selectFarmBean = farmBeanList.get(0);
                }
                onItemClickListener.onConfirm(selectFarmBean);
            }
        });
    }

    @Override
    public void onItemClick(FarmBean selectFarmBean) {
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
         * Receives the tapped farm, or the first farm as a fallback, after the dialog has been
         * dismissed.
         */
        void onConfirm(FarmBean selectFarmBean);
    }
}
