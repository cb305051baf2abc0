/*
 * Binds each cattle claim row. A text block shows ear tag, seller, buyer, breed, age, an optional
 * claim number, order number and plate, followed by the quarantine certificate image and a
 * three-cell photo grid. Photo URLs come from the comma-separated applyPhotoUrl when it is
 * non-empty, otherwise from the bean's three separate photo fields. That same choice also hides or
 * shows the delete button. Photo, delete and certificate taps go to the listener set through
 * setOnCowClaimsItemClickListener, and each tap is skipped while no listener is set.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.ImageListAdapter;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.trading_side.model.ClaimLabelBean;

import java.util.ArrayList;
import java.util.List;

public class CowClaimsAdapter extends BaseQuickAdapter<ClaimLabelBean, BaseViewHolder> {

    private OnCowClaimsItemClickListener onCowClaimsItemClickListener;

    public CowClaimsAdapter(List<ClaimLabelBean> data) {
        super(R.layout.trading_cow_claims_item_view,data);
    }

    public void setOnCowClaimsItemClickListener(OnCowClaimsItemClickListener onCowClaimsItemClickListener) {
        this.onCowClaimsItemClickListener = onCowClaimsItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimLabelBean item) {

        String compensateNum = item.getCompensateNum();

        String compensateNumStr = "";

        // A null or empty claim number adds nothing. Otherwise the value is prefixed with a
        // newline, so it gets its own line directly after the age line.
        if (!TextUtils.isEmpty(compensateNum)){
            compensateNumStr = "\n理赔单号："+compensateNum;
        }
        
        SpanUtils.with(helper.getView(R.id.tvLabelNumber))
                .appendLine("耳标号："+item.getLabelNumber())
                .appendLine("卖家信息："+item.getFarmName())
                .appendLine("买家信息："+item.getBuyer())
                .appendLine("品种："+item.getTypeName())
                .appendLine("日龄："+item.getAgeDays()+"天"+compensateNumStr)
                .appendLine("订单编号："+item.getOrderNum())
                .appendLine("车牌信息："+item.getLicensePlate())
                .append("检验检疫证明：")
                .create();

        // Shows the certificate in its image view. The same URL is read again at tap time for the
        // preview callback.
        ImageLoadUtil.loadSelectPicCommon(mContext,
                item.getQuarantineProveUrl(),
                helper.getView(R.id.ivCertificateUrl));

        RecyclerView cowPhotoRecycler = helper.getView(R.id.cowPhotoRecycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        cowPhotoRecycler.setLayoutManager(gridLayoutManager);
        List<UploadPhotoList> uploadPhotoList = new ArrayList<>();
        String heightPhotoUrl = "";
        String earTagPhotoUrl ="";
        String epidemicPreventionPhotoUrl = "";
        String applyPhotoUrl = item.getApplyPhotoUrl();
        // A non-empty applyPhotoUrl means all three photos come from this one string and the
        // delete button is hidden. BaseViewHolder.setGone with false sets the view to GONE.
        if (!TextUtils.isEmpty(applyPhotoUrl)){
            helper.setGone(R.id.tvDeleteLabel,false);
            // Positions are fixed: index 0 is the length photo, 1 the electronic tag, 2 the
            // epidemic tag. split drops trailing empty pieces, so "a,b," yields two entries and
            // the epidemic URL stays empty, while ",," yields none and all three stay empty. Each
            // index is length-checked before it is read.
            String[] split = applyPhotoUrl.split(",");
            //防疫耳标信息
            if (split.length >= 3 && !TextUtils.isEmpty(split[2])){
                epidemicPreventionPhotoUrl = split[2];
            }
            //电子耳标信息
            if (split.length >= 2 && !TextUtils.isEmpty(split[1])){
                earTagPhotoUrl = split[1];
            }
            //身长测量照片
            if (split.length >= 1 && !TextUtils.isEmpty(split[0])){
                heightPhotoUrl = split[0];
            }


        }else{
            // Without applyPhotoUrl, the delete button is shown and the three photo fields are
            // used as they are, which may be null.
            helper.setGone(R.id.tvDeleteLabel,true);
            heightPhotoUrl = item.getHeightPhoto();
            earTagPhotoUrl = item.getEarTagPhoto();
            epidemicPreventionPhotoUrl = item.getEpidemicPreventionPhoto();
        }

        // Entries are added in the same order as the split indices, so the position passed on tap
        // maps back to slot 0, 1 or 2.
        uploadPhotoList.add(new UploadPhotoList(heightPhotoUrl,"身长测量照片"));
        uploadPhotoList.add(new UploadPhotoList(earTagPhotoUrl,"电子耳标照片"));
        uploadPhotoList.add(new UploadPhotoList(epidemicPreventionPhotoUrl,"防疫耳标照片"));

        ImageListAdapter imageListAdapter = new ImageListAdapter(uploadPhotoList);
        // With preview off, taps are handled by the item click listener below instead.
        imageListAdapter.setPreview(false);
        cowPhotoRecycler.setAdapter(imageListAdapter);

        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onCowClaimsItemClickListener != null){
                    // The URL is read from the adapter at tap time and may be empty when that slot
                    // has no photo. editable is always false from this row.
                    UploadPhotoList uploadPhotoList = imageListAdapter.getItem(position);
                    String photoUrl = uploadPhotoList.getPhotoUrl();
                    onCowClaimsItemClickListener.onChooseAnimalPhoto(false,photoUrl,helper.getLayoutPosition(),position);
                }
            }
        });

        helper.getView(R.id.tvDeleteLabel).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onCowClaimsItemClickListener != null){
                    // Only the row position is passed. The host decides what removing this tag
                    // involves.
                    onCowClaimsItemClickListener.onDeleteLabel(helper.getLayoutPosition());
                }
            }
        });

        helper.getView(R.id.ivCertificateUrl).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onCowClaimsItemClickListener != null){
                    // The URL is read from the item when tapped, so it matches the image loaded
                    // for this row.
                    onCowClaimsItemClickListener.onPreviewCertificatePhoto(item.getQuarantineProveUrl());
                }
            }
        });

    }

    /**
     * problemPostion is the row's layout position, and photoPostion is the grid index from 0 to 2.
     */
    public interface OnCowClaimsItemClickListener{
        void onChooseAnimalPhoto(boolean editable,String photoPath,int problemPostion ,int photoPostion);
        void onDeleteLabel(int postion);
        void onPreviewCertificatePhoto(String photoPath);
    }

}
