/*
 * Binds each order row on the receipt-confirmation screen. It fills three parts: a read-only
 * three-column grid of the animal's front, side and back photos, a styled text block with ear tag,
 * breed and weight, and an editable grid of up to three weight photos. Both grids get new adapters
 * each time a row is bound. Taps in the weight-photo grid go to the listener set through
 * setOnInformationPhotoListener, together with the row's layout position, so the host screen
 * handles picking, previewing and deleting the photos.
 */
package com.norlenor.animalhusbandry.trading_side.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.ImageListAdapter;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.pictuerSelect.FullyGridLayoutManager;
import com.norlenor.animalhusbandry.common.pictuerSelect.NineGridItemListAdapter;
import com.norlenor.animalhusbandry.common.pictuerSelect.OnNineGridItemClickListener;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class ConfirmTheReceiptGoodAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * Optional. Every callback below checks it for null, so taps do nothing until a listener is
     * set.
     */
    private OnInformationPhotoListener onInformationPhotoListener;

    public ConfirmTheReceiptGoodAdapter(List<OrderBean> data) {
        super(R.layout.trading_confirm_receipt_good_item_view,data);
    }

    public void setOnInformationPhotoListener(OnInformationPhotoListener onInformationPhotoListener) {
        this.onInformationPhotoListener = onInformationPhotoListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        List<UploadPhotoList> uploadPhotoList = new ArrayList<>();
        // The three fixed photos are added in front, side, back order even when a URL is null or
        // empty, so this list always holds three entries.
        uploadPhotoList.add(new UploadPhotoList(item.getFrontImg(),false));
        uploadPhotoList.add(new UploadPhotoList(item.getSideImg(),false));
        uploadPhotoList.add(new UploadPhotoList(item.getBackImg(),false));

        RecyclerView animalPhotoView = helper.getView(R.id.animalPhoto);
        // Three columns put the front, side and back photos on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        animalPhotoView.setLayoutManager(gridLayoutManager);
        ImageListAdapter imageListAdapter = new ImageListAdapter(uploadPhotoList);
        // Preview is on for these fixed photos. CowClaimsAdapter passes false instead and handles
        // the taps itself.
        imageListAdapter.setPreview(true);
        // In the label block that follows, each SpanUtils style setter applies to the segment
        // appended just before it. The asterisk turns red, only the bracketed hint gets 12sp grey,
        // and the middle sentence keeps the view's default style.
        animalPhotoView.setAdapter(imageListAdapter);
        //设置耳标信息
        SpanUtils.with(helper.getView(R.id.tvAnimalLabel))
                .appendLine("耳标编号："+item.getLabelNumber())
                .appendLine("品种："+item.getTypeConfName())
                .appendLine("体重："+item.getWeight()+"KG")
                .append("* ").setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                .append("拍照上传牲畜体重最多3张").append("（请拍牲畜上电子秤的重量）")
                .setFontSize(12,true)
                .setForegroundColor(ColorUtils.getColor(R.color.line_999999))
                .create();

        // 体重照片
        RecyclerView uploadAnimalPhoto = helper.getView(R.id.uploadAnimalPhoto);
        // The order's own list is handed to the grid adapter, so the weight photos shown are
        // whatever this list holds when the row is bound.
        List<String> weightPhotoImg = item.getWeightPhotoImg();

        GridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        uploadAnimalPhoto.setLayoutManager(layoutManager);

        NineGridItemListAdapter insuranceListAdapter = new NineGridItemListAdapter(mContext, weightPhotoImg);
        insuranceListAdapter.setEditDate(true);
        // Caps the grid at three photos, matching the limit of three stated in the hint text
        // above.
        insuranceListAdapter.setSelectMax(3);
        insuranceListAdapter.setChangeImageSize(1);
        uploadAnimalPhoto.setAdapter(insuranceListAdapter);

        insuranceListAdapter.setOnNineGridItemClickListener(new OnNineGridItemClickListener() {
            @Override
            public void onAddPictureClick() {
                if (onInformationPhotoListener != null){
                    // The photo index is always 0 for an add. getLayoutPosition is read at tap
                    // time, so it reflects the row's current place even if rows have moved since
                    // binding.
                    onInformationPhotoListener.onInsuranceAddPicture(helper.getLayoutPosition(),0);
                }
            }

            @Override
            public void onClickPhoto(View view, int positionPhoto) {
                if (onInformationPhotoListener != null){
                    onInformationPhotoListener.onInsurancePhotoClick(helper.getLayoutPosition(),positionPhoto);
                }
            }

            @Override
            public void onClickDelete(List<String> urlResponse, int position) {
                if (onInformationPhotoListener != null){
                    // The URL list passed in by the grid is dropped. Only the row position and the
                    // tapped photo's index reach the host.
                    onInformationPhotoListener.onDeletephotoClick(helper.getLayoutPosition(),position);
                }
            }
        });

    }


    /**
     * Callback contract for the host screen. adapterPosition is the row's layout position, and
     * photoPosition is the index within that row's weight-photo grid.
     */
    public interface OnInformationPhotoListener{
        void onInsuranceAddPicture(int adapterPosition, int photoPosition);
        void onInsurancePhotoClick(int adapterPosition, int photoPosition);
        void onDeletephotoClick(int adapterPosition, int photoPosition);
    }

}
