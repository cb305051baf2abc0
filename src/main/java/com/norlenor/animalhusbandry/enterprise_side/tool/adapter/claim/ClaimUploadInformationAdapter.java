/*
 * Lists the categories of supplementary material for a claim. Each card has a required-field title
 * and a three-column grid of photos. Edit mode decides whether the grid accepts up to five photos
 * or only shows the ones already present. Photo taps and add taps in a grid are passed to an
 * OnCompleteClickListener with the card's index. getPreviewPhotoList turns the URL strings into
 * LocalMedia entries for preview.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.pictuerSelect.FullyGridLayoutManager;
import com.norlenor.animalhusbandry.common.pictuerSelect.NineGridItemListAdapter;
import com.norlenor.animalhusbandry.common.pictuerSelect.OnNineGridItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CompleteInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 理赔 - 补充资料上传适配器
 */
public class ClaimUploadInformationAdapter extends BaseQuickAdapter<CompleteInformation, BaseViewHolder> {

    private OnCompleteClickListener onCompleteClickListener;
    /**
     * Passed to each grid on bind and used to size its limit. Changing it affects only rows bound
     * afterwards.
     */
    private boolean isEditDataStatus;

    public ClaimUploadInformationAdapter(List<CompleteInformation> items) {
        super(R.layout.include_complete_information_item_view, items);
    }

    public void setOnCompleteClickListener(OnCompleteClickListener listener) {
        this.onCompleteClickListener = listener;
    }

    public void setEditDataStatus(boolean editDataStatus) {
        isEditDataStatus = editDataStatus;
    }

    public interface OnCompleteClickListener {
        void onAddPicture(int parentPosition, int position);

        void onPhotoClick(int parentPosition, int position, String path, List<LocalMedia> selectList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompleteInformation item) {
        // The index reported to the listener is one less than the absolute adapter position. For
        // example, the row at adapter position 3 reports 2.
        int parentPosition = helper.getAbsoluteAdapterPosition() - 1;
        // The title is a red asterisk, then the title text at 16sp, then a "(at most five)" hint
        // at 12sp.
        SpanUtils.with((TextView) helper.getView(R.id.tvTopTitle))
                .append("*").setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                .append(item.getTopTitle()).setFontSize(16, true)
                .append("（最多上传五张）").setFontSize(12, true).create();

        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        NineGridItemListAdapter nineGridItemListAdapter = new NineGridItemListAdapter(mContext, item.getUploadPhotoList());
        nineGridItemListAdapter.setEditDate(isEditDataStatus);
        // In edit mode the grid allows 5 photos. Otherwise the limit equals the current count, for
        // example 3 photos give a limit of 3.
        nineGridItemListAdapter.setSelectMax(isEditDataStatus ? 5 : item.getUploadPhotoList().size());
        recyclerView.setAdapter(nineGridItemListAdapter);
        nineGridItemListAdapter.setOnNineGridItemClickListener(new OnNineGridItemClickListener() {
            @Override
            public void onClickDelete(List<String> list, int i) {

            }

            @Override
            public void onClickPhoto(View view, int position) {
                if (onCompleteClickListener != null) {
                    // The path and the preview list are both read from the item's list at tap
                    // time, so photos added after binding are included.
                    String path = item.getUploadPhotoList().get(position);
                    List<LocalMedia> selectList = getPreviewPhotoList(item.getUploadPhotoList());
                    onCompleteClickListener.onPhotoClick(parentPosition, position, path, selectList);
                }
            }

            @Override
            public void onAddPictureClick() {
                if (onCompleteClickListener != null) {
                    // The add callback always passes 0 as the position; only the card index
                    // varies.
                    onCompleteClickListener.onAddPicture(parentPosition, 0);
                }
            }
        });
    }

    /**
     * 预览多张图片
     */
    public List<LocalMedia> getPreviewPhotoList(List<String> mList) {
        // Each URL becomes a LocalMedia whose path and compressed path are both that URL, in the
        // same order. An empty input gives an empty list.
        List<LocalMedia> selectList = new ArrayList<>();
        if (!mList.isEmpty()) {
            for (String url : mList) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                localMedia.setCompressPath(url);
                selectList.add(localMedia);
            }
        }
        return selectList;
    }
}
