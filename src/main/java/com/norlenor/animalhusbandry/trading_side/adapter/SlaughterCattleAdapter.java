/*
 * Binds each slaughter-cattle order row as a two-line text block built from the order's label
 * number and type config name.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;

import java.util.List;

public class SlaughterCattleAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    private OnInformationPhotoListener onInformationPhotoListener;

    public SlaughterCattleAdapter(List<OrderBean> data) {
        super(R.layout.item_sale_slaughter_cattle, data);
    }

    public void setOnInformationPhotoListener(OnInformationPhotoListener onInformationPhotoListener) {
        this.onInformationPhotoListener = onInformationPhotoListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        // appendLine ends each value with a line break, so the block holds two lines plus a
        // trailing newline. String concatenation prints a null value as "null".
        SpanUtils.with(helper.getView(R.id.tvMsg))
                .appendLine("电子耳标号:："+item.getLabelNumber())
                .appendLine("母扣号："+item.getTypeConfName())
                .create();



    }

    /**
     * Declares only the photo-click and delete callbacks. It leaves out the add-picture callback
     * found in ConfirmTheReceiptGoodAdapter's listener of the same name.
     */
    public interface OnInformationPhotoListener{
        void onInsurancePhotoClick(int adapterPosition, int photoPosition);
        void onDeletephotoClick(int adapterPosition, int photoPosition);
    }

}
