/*
 * Lets the user pick one TypeBean from a list shown by SelectTypeAdapter in dialog_farm_select
 * under the variety_type title. The dialog registers itself with the adapter, so each row tap is
 * stored in selectTypeBean. Confirm dismisses and passes that type to onConfirm, falling back to
 * the first entry when nothing was tapped. Cancel only dismisses. The listener must be set before
 * confirm, and the list must be non-empty when no row has been tapped.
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
import com.norlenor.animalhusbandry.adapter.dialog.SelectTypeAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;

import java.util.List;

/**
 * @ClassName: SelectTypeDialog
 * @Description: 选择品种列表
 */
public class SelectTypeDialog extends Dialog implements SelectTypeAdapter.OnItemClickListener {
    private Context context;
    private TextView cancel,tv_add_farm,title,tv_confirm;
    private RecyclerView recyclerView;
    private List<TypeBean> typeBeanList;
    /**
     * Null until a row is tapped; later taps overwrite earlier ones.
     */
    private TypeBean selectTypeBean;

    public SelectTypeDialog(Context context, List<TypeBean> typeBeanList, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.typeBeanList = typeBeanList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_farm_select);

        cancel = findViewById(R.id.tv_cancel);
        tv_add_farm = findViewById(R.id.tv_add_farm);
        tv_confirm = findViewById(R.id.tv_confirm);
        title = findViewById(R.id.tv_title);
        title.setText(R.string.variety_type);

        recyclerView = findViewById(R.id.farm_recycler);
        // The adapter is local, so the list's contents at show time are what gets displayed unless
        // the adapter is told otherwise elsewhere.
        SelectTypeAdapter adapter = new SelectTypeAdapter(context, typeBeanList);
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
                dismiss();
                if(selectTypeBean == null){
                    // Fallback: with types X and Y and no tap, confirm reports X. This relies on
                    // typeBeanList having at least one entry.
                    selectTypeBean = typeBeanList.get(0);
                }
                // The listener is called without a null check, so it must be set before confirm is
                // tapped.
                onItemClickListener.onConfirm(selectTypeBean);
            }
        });
    }

    @Override
    public void onItemClick(TypeBean selectTypeBean) {
        // Called by SelectTypeAdapter for each row tap; nothing is reported until confirm.
        this.selectTypeBean = selectTypeBean;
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
         * Receives the tapped type, or the first one, after dismiss.
         */
        void onConfirm(TypeBean selectTypeBean);
    }
}
