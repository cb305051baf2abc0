/*
 * Shows one page of a shared list of place entries: the full list is passed in, and mIndex with
 * mPageSize pick the slice this adapter displays. getItemCount, getItemId and convert turn a local
 * row position into a full-list index by adding mIndex * mPageSize. Each row shows the place name
 * or the column name depending on isManualTransfer, styled as selected or not from the bean's
 * click flag.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PlaceLabelPictureEntitiesBean;

import java.util.List;

public class EarRegistrationColumnAdapter extends BaseQuickAdapter<PlaceLabelPictureEntitiesBean, BaseViewHolder> {
    private int mPageSize;
    private int mIndex;

    public int getmIndex() {
        return mIndex;
    }

    /**
     * Changing the page does not redraw by itself.
     */
    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    private boolean isManualTransfer;

    public EarRegistrationColumnAdapter(List<PlaceLabelPictureEntitiesBean> data, int index, int pageSize, boolean isManualTransfer) {
        super(R.layout.item_railing, data);
        mPageSize = pageSize;
        this.isManualTransfer = isManualTransfer;
        this.mIndex = index;
    }

    @Override
    public int getItemCount() {
        // With 23 items and page size 10, pages 0 and 1 show 10 rows and page 2 shows 23 - 20 = 3.
        return (getData().size() <= (mIndex + 1) * mPageSize ? getData().size() - mIndex * mPageSize : mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // Gives each row its full-list index, e.g. row 4 on page 2 with size 10 has id 24.
        return position + mIndex * mPageSize;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlaceLabelPictureEntitiesBean placeLabelPictureEntitiesBean) {
        // The bean argument is looked up without the page offset, so the item is read from
        // getData() at the offset index instead.
        int realPosition = holder.getAbsoluteAdapterPosition() + mIndex * mPageSize;
        boolean selectStatus = getData().get(realPosition).isClick();
        if (isManualTransfer) {
            holder.setText(R.id.tvHouseName, getData().get(realPosition).getPlaceName());
        } else {
            holder.setText(R.id.tvHouseName, getData().get(realPosition).getColumnName());
        }
        if (selectStatus) {
            holder.setBackgroundRes(R.id.tvHouseName, R.drawable.item_fence_select);
            holder.setTextColor(R.id.tvHouseName, ColorUtils.getColor(R.color.white));

        } else {
            holder.setBackgroundRes(R.id.tvHouseName, R.drawable.item_fence_unselect);
            holder.setTextColor(R.id.tvHouseName, ColorUtils.getColor(R.color.login_text));
        }
    }
}
