/*
 * Renders scanned ear tags as rows of the bluetooth scan ear tag layout, with each row's look
 * chosen in convert from the item's abnormal flag. Abnormal tags get a red-outlined white
 * background, red text and a red delete icon; normal tags get a solid theme-colour background and
 * white text. setShowDeleteIcon and setTextSize affect every row, but only setShowDeleteIcon
 * triggers a redraw itself, so a new text size shows on rows bound afterwards. Taps on the delete
 * icon are registered as child clicks for the base adapter's child-click listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ScanEarTagList;

import java.util.List;

public class BleScanningEarTagAdapter extends BaseQuickAdapter<ScanEarTagList, BaseViewHolder> {

    private boolean isShowDeleteIcon;
    /**
     * Zero keeps the size from the layout; any other value goes to TextView.setTextSize, which
     * reads it as sp.
     */
    private int textSize = 0;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public BleScanningEarTagAdapter(List<ScanEarTagList> data) {
        super(R.layout.include_bluetooth_scan_ear_tag_item_view, data);
    }

    public void setShowDeleteIcon(boolean isShowDeleteIcon) {
        this.isShowDeleteIcon = isShowDeleteIcon;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanEarTagList scanEarTagList) {

        TextView textView = holder.getView(R.id.tvEarNumber);
        if(textSize != 0){
            textView.setTextSize(textSize);
        }
        textView.setText(scanEarTagList.getLabelNumber());

        // Abnormal tags show the delete icon regardless of isShowDeleteIcon.
        if (scanEarTagList.isAbnormal()) {
            textView.setBackground(ZhoDrawableUtils.getShapeStrokeDrawable(4, R.color.white, 1, R.color.refuse_red));
            textView.setTextColor(ColorUtils.getColor(R.color.refuse_red));
            holder.setImageResource(R.id.ivDeleteEar, R.mipmap.icon_delete_red_ear)
                    .setGone(R.id.ivDeleteEar, true)
                    .addOnClickListener(R.id.ivDeleteEar);
        } else {
            textView.setBackground(ZhoDrawableUtils.getShapeDrawable(4, R.color.theme_color));
            textView.setTextColor(ColorUtils.getColor(R.color.white));
            // Normal tags show the delete icon only while isShowDeleteIcon is true.
            holder.setImageResource(R.id.ivDeleteEar, R.mipmap.icon_delete_ear)
                    .setGone(R.id.ivDeleteEar, isShowDeleteIcon)
                    .addOnClickListener(R.id.ivDeleteEar);
        }
    }
}
