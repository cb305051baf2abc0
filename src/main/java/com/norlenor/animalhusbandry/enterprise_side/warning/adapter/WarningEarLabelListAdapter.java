/*
 * Lists ear-label records, each with its original number, its biochip number and a
 * processing-result text. Handled records (deal flag 1) show a fixed word for deal types 0 to 3.
 * Other records show their handle method, if they have one. Only these unhandled records pass a
 * tap on the result text to the optional listener, together with the record and its bound
 * position.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningEarLabelList;

import java.util.List;

public class WarningEarLabelListAdapter extends BaseQuickAdapter<WarningEarLabelList, BaseViewHolder> {

    private OnProcessingResultsListener onProcessingResultsListener;

    public void setOnProcessingResultsListener(OnProcessingResultsListener onProcessingResultsListener) {
        this.onProcessingResultsListener = onProcessingResultsListener;
    }

    public WarningEarLabelListAdapter(List<WarningEarLabelList> data) {
        super(R.layout.main_warning_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WarningEarLabelList entity) {
        holder.setText(R.id.tvOriginalLabelNumber, TextUtils.isEmpty(entity.getOriginalNumber()) ? "" : entity.getOriginalNumber())
                .setText(R.id.tvEarLabelNumber, entity.getLabelNumber());

        // Captured at bind time and handed to the listener when the result text is tapped.
        int position = holder.getAbsoluteAdapterPosition();
        // When the deal type is outside 0 to 3, and in the else branch when no method is set, the
        // text stays empty, as it is cleared before the result is set.
        holder.setText(R.id.tvProcessingResults, "");
        // For example, flag 1 with deal type 2 shows "忽略", while flag 0 with a handle method shows
        // that method's text.
        if (1 == entity.getDealFlag()) {
            //0:被盗 1:其他 2:忽略 3:丢失
            if (entity.getDealType() == 0) {
                holder.setText(R.id.tvProcessingResults, "被盗");
            } else if (1 == entity.getDealType()) {
                holder.setText(R.id.tvProcessingResults, "其他");

            } else if (2 == entity.getDealType()) {
                holder.setText(R.id.tvProcessingResults, "忽略");
            } else if (3 == entity.getDealType()) {
                holder.setText(R.id.tvProcessingResults, "丢失");
            }
        } else {
            if (!TextUtils.isEmpty(entity.getHandleMethod())) {
                holder.setText(R.id.tvProcessingResults, entity.getHandleMethod());
            }
        }


        holder.getView(R.id.tvProcessingResults).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A handled record's result is fixed, so taps on it are dropped here, and only
                // unhandled records reach the listener.
                if (1 != entity.getDealFlag()) {
                    if (onProcessingResultsListener != null) {
                        onProcessingResultsListener.onProcessingResults(entity, position);
                    }
                }

            }
        });
    }

    /**
     * Receives an unhandled record and the position it had when it was bound.
     */
    public interface OnProcessingResultsListener {
        void onProcessingResults(WarningEarLabelList entity, int position);
    }

}
