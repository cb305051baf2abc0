/*
 * A centred dialog, 325dp wide, that lists OutColumnDetails rows through
 * OutColumnInconsistentAdapter and keeps one static instance. setTvColumnData stores a farm id and
 * replaces the rows. The "go now" button opens BatchSignatureActivity for that farm, and the close
 * button dismisses the dialog. onDialogDismiss dismisses the dialog and clears the adapter, the
 * context and the static instance, so the next getInstance call creates a fresh dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.blankj.utilcode.util.SizeUtils.dp2px;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.BatchSignatureActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.OutColumnInconsistentAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 该列已不一致 dialog
 */
public class ColumnSignViewDialog extends BaseDialogView {
    private RecyclerView columnRecyclerView;
    private OutColumnInconsistentAdapter outColumnInconsistentAdapter;
    private static ColumnSignViewDialog columnSignViewDialog;
    /**
     * Defaults to an empty string, which is passed to BatchSignatureActivity if "go now" is tapped
     * before setTvColumnData runs.
     */
    private String chooseFarmId = "";

    public ColumnSignViewDialog(Context context) {
        super(context);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = dp2px(325);
        params.height = WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    /**
     * Returns the shared instance. The context is used only when the instance is first created.
     */
    public static ColumnSignViewDialog getInstance(Context context) {
        if (columnSignViewDialog == null) {
            synchronized (ColumnSignViewDialog.class) {
                if (columnSignViewDialog == null) {
                    columnSignViewDialog = new ColumnSignViewDialog(context);
                }
            }
        }
        return columnSignViewDialog;
    }

    public void onDialogShow() {
        // Calls show only when the dialog is not already showing, so repeated calls do not show it
        // twice.
        if (columnSignViewDialog != null && !columnSignViewDialog.isShowing()) {
            columnSignViewDialog.show();
        }
    }

    public void onDialogDismiss() {
        if (columnSignViewDialog != null) {
            columnSignViewDialog.dismiss();
            // After this the adapter and context are null on this object, and only a new instance
            // from getInstance is usable.
            outColumnInconsistentAdapter = null;
            mContext = null;
            columnSignViewDialog = null;
        }
    }

    @Override
    public void initView() {
        columnRecyclerView = get(R.id.columnRecyclerView);
        get(R.id.ivCloseDialog).setOnClickListener(this::onViewClick);
        get(R.id.tvGoToNow).setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData() {
        columnRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        outColumnInconsistentAdapter = new OutColumnInconsistentAdapter(new ArrayList<>());
        columnRecyclerView.setAdapter(outColumnInconsistentAdapter);
    }

    public void setTvColumnData(String farmId, List<OutColumnDetails> outColumnDetailsList) {
        // Requires the adapter created in initData. The farm id is kept for the "go now" button.
        chooseFarmId = farmId;
        outColumnInconsistentAdapter.setNewData(outColumnDetailsList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_column_sign_view_dialog;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivCloseDialog:
                dismiss();
                break;
            case R.id.tvGoToNow:
                // Opening the activity does not dismiss the dialog; only ivCloseDialog does.
                BatchSignatureActivity.start(mContext, chooseFarmId);
                break;
        }
    }
}
