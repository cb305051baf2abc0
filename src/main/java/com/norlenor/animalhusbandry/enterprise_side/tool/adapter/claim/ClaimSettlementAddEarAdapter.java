/*
 * Lists the ear tags added to a claim. Each card shows tag details above a three-column grid of
 * photo slots, and the card gets a red border once it is flagged as missing photos. Taps inside
 * the nested photo grid, on the delete icon and on the sample link are forwarded to one
 * OnClaimItemViewClickListener, tagged with the card's adapter position. checkUploadPhotoStatus
 * scans all cards, flags those with an empty photo URL, and returns hint texts for the missing
 * photos.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.UploadPhotoAdapter;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.callback.OnPhotoItemClickListener;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.LabelStatusOfClaim;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 理赔 - 添加耳标适配器
 */
public class ClaimSettlementAddEarAdapter extends BaseQuickAdapter<LabelStatusOfClaim, BaseViewHolder> {

    private OnClaimItemViewClickListener onClaimItemViewClickListener;
    /**
     * Controls whether the delete icon and the sample-photo link are shown. Its setter does not
     * refresh the list, so only rows bound after it is set reflect the change.
     */
    private boolean isEditDataStatus;

    public ClaimSettlementAddEarAdapter(List<LabelStatusOfClaim> items) {
        super(R.layout.include_claim_settlement_add_ear_item_view, items);
    }

    public void setOnClaimItemViewClickListener(OnClaimItemViewClickListener listener) {
        this.onClaimItemViewClickListener = listener;
    }

    public void setEditDataStatus(boolean editDataStatus) {
        isEditDataStatus = editDataStatus;
    }

    public interface OnClaimItemViewClickListener {
        /**
         * 图片的点击事件
         */
        void onPhotoItemClick(int parentPosition, int position, String path, List<LocalMedia> selectList);

        /**
         * 删除耳标
         */
        void onDeleteLabelNumber(LabelStatusOfClaim labelStatusOfClaim, int position);

        /**
         * 显示示例图
         */
        void onShowSamplePhotoDialog();
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelStatusOfClaim labelStatus) {
        // The absolute adapter position is captured once per bind and passed to every callback, so
        // the listener can tell which ear tag a tap came from.
        int parentPosition = helper.getAbsoluteAdapterPosition();
        SpanUtils.with((TextView) helper.getView(R.id.tvLabelNumber))
                .append("耳标号：" + labelStatus.getLabelNumber()).appendLine()
                .append(labelStatus.getFarmName()).appendLine()
                .append("品种种类：" + labelStatus.getTypeInfoName()).appendLine()
                .append("日龄：" + labelStatus.getAgeDays() + "天").create();

        //判断图片是否全部上传完毕
        ShapeLinearLayout clAllLayout = helper.getView(R.id.llClaimItemRootView);
        // The flag is set by checkUploadPhotoStatus. A flagged card gets a 1dp red stroke, and an
        // unflagged card's stroke width is set to 0.
        if (labelStatus.isNotAllUpload()) {
            clAllLayout.getShapeDrawableBuilder()
                    .setStrokeColor(ColorUtils.getColor(R.color.refuse_red))
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .intoBackground();
        } else {
            clAllLayout.getShapeDrawableBuilder()
                    .setStrokeColor(ColorUtils.getColor(R.color.shadowColor))
                    .setStrokeWidth(SizeUtils.dp2px(0))
                    .intoBackground();
        }

        /*初始化图片上传的数据*/
        RecyclerView photoRecyclerView = helper.getView(R.id.photoRecyclerView);
        // A new grid manager and a new UploadPhotoAdapter are created on every bind, built over
        // this card's photo list.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        UploadPhotoAdapter photoAdapter = new UploadPhotoAdapter(labelStatus.getAnimalPhotoList());
        photoRecyclerView.setAdapter(photoAdapter);

        //所有图片统一的点击事件
        photoAdapter.setOnPhotoItemClickListener(new OnPhotoItemClickListener() {
            @Override
            public void onPhotoItemClick(int position, String path, List<LocalMedia> selectList) {
                if (onClaimItemViewClickListener != null) {
                    onClaimItemViewClickListener.onPhotoItemClick(parentPosition, position, path, selectList);
                }
            }
        });

        //删除耳标
        helper.setGone(R.id.ivDeleteEar, isEditDataStatus)
                .getView(R.id.ivDeleteEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onClaimItemViewClickListener != null) {
                    onClaimItemViewClickListener.onDeleteLabelNumber(labelStatus, parentPosition);
                }
            }
        });

        //示例图片
        helper.setGone(R.id.tvSamplePhoto, isEditDataStatus)
                .getView(R.id.tvSamplePhoto).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onClaimItemViewClickListener != null) {
                    onClaimItemViewClickListener.onShowSamplePhotoDialog();
                }
            }
        });
    }

    /**
     * 检查耳标下面的照片是否已经全部上传
     */
    public List<String> checkUploadPhotoStatus() {
        // For each card only the first photo with an empty URL counts, then the loop breaks. So
        // there is at most one hint per card. Example: card 1 missing photo 2 and card 2 missing
        // photos 0 and 1 give the hints of card 1's photo 2 and card 2's photo 0. Cards with every
        // URL filled keep their current flag.
        List<String> tipsList = new ArrayList<>();//弹框提示没有上传的照片
        if (!mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                List<UploadPhotoList> photoList = mData.get(i).getAnimalPhotoList();
                for (int j = 0; j < photoList.size(); j++) {
                    if (TextUtils.isEmpty(photoList.get(j).getPhotoUrl())) {
                        tipsList.add(photoList.get(j).getHitText());
                        mData.get(i).setNotAllUpload(true);
                        break;
                    }
                }
            }
            // The refresh redraws the red borders for the newly flagged cards. With no cards,
            // nothing is refreshed and an empty list is returned.
            notifyDataSetChanged();
        }
        return tipsList;
    }
}
