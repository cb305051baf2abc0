/*
 * Shows each slaughterhouse as a row with its door photo, its name and its full address. Taps on
 * the row's edit control go to the listener set through setOnEditSlaughterDataListener, together
 * with the bound record.
 */
package com.norlenor.animalhusbandry.slaughter_side.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterList;

import java.util.List;

public class SlaughterListAdapter extends BaseQuickAdapter<SlaughterList, BaseViewHolder> {
    public SlaughterListAdapter(List<SlaughterList> data) {
        super(R.layout.slaughter_list_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SlaughterList item) {
        ImageView slaughterPhoto = helper.getView(R.id.ivSlaughterPhoto);
        ImageLoadUtil.loadSelectPicCommon(mContext, item.getDoorUrl(), slaughterPhoto);
        // The two address parts are joined with no separator between them.
        helper.setText(R.id.tvSlaughterName, item.getName())
                .setText(R.id.tvSlaughterAddress, item.getSimpleAddress() + item.getDetailAddress())
                .getView(R.id.tvEditDate).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                // With no listener set, the tap does nothing.
                if (onEditSlaughterDataListener != null) {
                    onEditSlaughterDataListener.onEditSlaughter(item);
                }
            }
        });
    }

    public interface OnEditSlaughterDataListener {
        void onEditSlaughter(SlaughterList data);
    }

    /**
     * Null until set; only one listener is kept, and setting a new one replaces the old.
     */
    private OnEditSlaughterDataListener onEditSlaughterDataListener;

    public void setOnEditSlaughterDataListener(OnEditSlaughterDataListener onEditSlaughterDataListener) {
        this.onEditSlaughterDataListener = onEditSlaughterDataListener;
    }
}
