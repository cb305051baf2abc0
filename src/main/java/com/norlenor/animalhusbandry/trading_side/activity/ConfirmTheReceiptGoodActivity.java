/*
 * Lets the buyer attach up to three weight photos to each sale line of an order, keep them as a
 * local draft, and then confirm receipt with the server. The order arrives as a Parcelable extra
 * through start. Its sale lines feed the adapter, and any draft stored for that order id is merged
 * back in on creation. Adapter callbacks record which line and photo slot was touched, and the
 * picker result then flows into uploads whose returned URLs are written back into that line. Save,
 * the back prompt and the confirm request all read the current photo lists of the lines; a
 * successful confirm deletes the draft and closes the screen.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.GoodsPictureModel;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.adapter.ConfirmTheReceiptGoodAdapter;
import com.norlenor.animalhusbandry.trading_side.model.OrderBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * @Description：意向列表确认收货操作
 * */
public class ConfirmTheReceiptGoodActivity extends BaseActivity implements ConfirmTheReceiptGoodAdapter.OnInformationPhotoListener {
    /**
     * Order passed in by start; its sale lines, with their photo lists, are the working state that
     * save, the back check and confirm all read.
     */
    private OrderDetailBean orderDetailBean;
    private RecyclerView goodRecycler;
    /**
     * Set when any upload starts or a photo delete is reported; the back handler offers the save
     * prompt only when this is true.
     */
    private boolean isChangePicture;
    /**
     * Sale lines taken from the order at creation; the upload callbacks index this list with
     * clickParentPosition to find the line to update.
     */
    private List<OrderBean> saleDetailDtoList;
    /**
     * Written in onInsuranceAddPicture and read later by the upload callbacks, after the picker
     * has returned.
     */
    private int clickParentPosition, clickChildPosition;//item点击获取自己的父节点与子节点
    //上传完成之后进行数量判断
    private List<String> ossImageList = new ArrayList<>();

    /**
     * Puts the order under the extra key orderDetailBean; initViewsAndEvents reads that same key
     * and uses the result at once, so the order must be present.
     */
    public static void start(Context context, OrderDetailBean orderDetailBean) {
        Intent starter = new Intent(context, ConfirmTheReceiptGoodActivity.class);
        starter.putExtra("orderDetailBean", orderDetailBean);
        context.startActivity(starter);
    }

    private ConfirmTheReceiptGoodAdapter confirmTheReceiptGoodAdapter;
    private int MAX_IMAGE_SIZE = 3;//最大可上传3张图片

    /**
     * Binds the sale lines to the list and routes both buttons through onViewClick. It then
     * restores any draft saved for this order id.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("确认收货操作");
        orderDetailBean = getIntent().getParcelableExtra("orderDetailBean");
        goodRecycler = findViewById(R.id.goodRecycler);
        goodRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        saleDetailDtoList = orderDetailBean.getSaleDetailDtoList();
        confirmTheReceiptGoodAdapter = new ConfirmTheReceiptGoodAdapter(orderDetailBean.getSaleDetailDtoList());
        goodRecycler.setAdapter(confirmTheReceiptGoodAdapter);
        findViewById(R.id.tvSave).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onViewClick);
        confirmTheReceiptGoodAdapter.setOnInformationPhotoListener(this);
        // Drafts are stored as one row per line, keyed by order id and mark id, with the photo
        // URLs held as one comma-joined string.
        List<GoodsPictureModel> goodsPictureModels = DaoManagerUtils.queryGoodsList(orderDetailBean.getOrderId());
        if (!goodsPictureModels.isEmpty()) {
            List<OrderBean> saleDetailDtoList = orderDetailBean.getSaleDetailDtoList();
            for (GoodsPictureModel goodsPictureModel : goodsPictureModels) {
                String weightPictures = goodsPictureModel.getWeightPictures();
                for (OrderBean orderBean : saleDetailDtoList) {
                    // A draft row is applied only to the line with the same mark id, so rows whose
                    // mark id matches no current line are ignored.
                    if (TextUtils.equals(orderDetailBean.getOrderId(), goodsPictureModel.getOrderId()) && TextUtils.equals(orderBean.getMarkId(), goodsPictureModel.getMarkId())) {
                        // For example, a stored value a,b yields the list [a, b], which replaces
                        // whatever photo list the line had before.
                        String[] split = weightPictures.split(",");
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < split.length; i++) {
                            strings.add(split[i]);
                        }
                        orderBean.setWeightPhotoImg(strings);
                    }
                }
            }
            // One refresh after all rows are applied, rather than one per line.
            confirmTheReceiptGoodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_the_receipt_good;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tvConfirm://确认收获
                confirmReceiptGoods();
                break;
            case R.id.tvSave://保存信息
                // Save writes a draft row for each line that has at least one photo; lines with no
                // photos are left out.
                List<GoodsPictureModel> saveData = getSaveData();
                if (getSaveData().isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText("暂无保存数据");
                    return;
                }
                DaoManagerUtils.insertGoodsPictureModel(saveData);
                ZhoRonToast.getInstance().showCenterText("保存成功");
                break;
        }
    }

    /**
     * Builds draft rows from the current photo lists. It returns an empty list when no line has a
     * photo, which both the save button and the back handler treat as nothing to keep.
     */
    private List<GoodsPictureModel> getSaveData() {
        List<GoodsPictureModel> goodsPictureModels = new ArrayList<>();
        List<OrderBean> saleDetailDtoList = orderDetailBean.getSaleDetailDtoList();
        for (OrderBean orderBean : saleDetailDtoList) {
            GoodsPictureModel goodsPictureModel = new GoodsPictureModel();
            List<String> weightPhotoImg = orderBean.getWeightPhotoImg();
            if (!weightPhotoImg.isEmpty()) {
                goodsPictureModel.setOrderId(orderDetailBean.getOrderId());
                StringBuffer stringBuffer = new StringBuffer();
                for (String imgUrl : weightPhotoImg) {
                    stringBuffer.append(imgUrl);
                    if (weightPhotoImg.indexOf(imgUrl) != weightPhotoImg.size()) {
                        stringBuffer.append(",");
                    }
                }
                goodsPictureModel.setWeightPictures(stringBuffer.toString());
                goodsPictureModel.setMarkId(orderBean.getMarkId());
                goodsPictureModels.add(goodsPictureModel);
            }
        }
        return goodsPictureModels;
    }

    /**
     * Remembers the line and slot and clears the URLs of any earlier batch before opening the
     * picker. A line already holding 1 photo gets a limit of 3 - 1 = 2.
     */
    @Override
    public void onInsuranceAddPicture(int parentPosition, int childPosition) {
        ossImageList.clear();
        clickParentPosition = parentPosition;
        clickChildPosition = childPosition;
        // Request only as many pictures as the item still has room for, with no preselected entries.
        int remaining = MAX_IMAGE_SIZE - saleDetailDtoList.get(parentPosition).getWeightPhotoImg().size();
        PictureSelectorUtils.selectMoreImageOfActivity(mActivity, remaining, true, new ArrayList<>());
    }

    /**
     * Looks up the tapped URL through the adapter's data and opens a single-image preview of it.
     */
    @Override
    public void onInsurancePhotoClick(int parentPosition, int childPosition) {
        String imgUrl = confirmTheReceiptGoodAdapter.getData().get(parentPosition).getWeightPhotoImg().get(childPosition);
        PictureSelectorUtils.previewOnePictureOfActivity(mActivity, imgUrl);
    }

    /**
     * This method only marks the screen as changed, so that leaving it asks whether to save.
     */
    @Override
    public void onDeletephotoClick(int parentPosition, int childPosition) {
        isChangePicture = true;
    }

    /**
     * Each chosen picture is uploaded, and the returned URL is placed in the line at
     * clickParentPosition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> localMedia;
        switch (requestCode) {
            case 241:
            case 242://单张图片替换后的结果
                // Only the first chosen picture is used. It is uploaded with size 0, so the upload
                // callback treats it as a replacement of slot clickChildPosition.
                localMedia = PictureSelector.obtainSelectorList(data);
                if (localMedia.isEmpty()) {
                    return;
                }
                String photoPath = PictureSelectorUtils.getPhotoPath(localMedia.get(0));
                startUploadImage(photoPath, 0);
                break;
            case PictureConfig.CHOOSE_REQUEST://多选图片后的回调
                if (data != null) {
                    localMedia = PictureSelector.obtainSelectorList(data);
                    if (!localMedia.isEmpty()) {
                        List<String> photoList = PictureSelectorUtils.getStringPhotoList(localMedia);
                        for (int i = 0; i < photoList.size(); i++) {
                            String imgUrl = photoList.get(i);
                            // Each picture is uploaded with the batch size, so the callback can
                            // tell when the last URL of the batch has arrived; choosing 2 pictures
                            // starts 2 uploads that each pass 2.
                            startUploadImage(imgUrl, photoList.size());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uploads one local file. A size of 0 means replace one slot; any other value is the number of
     * uploads in the current batch. Batch URLs are collected in ossImageList and applied to the
     * line only once their count equals size.
     */
    private void startUploadImage(String photoPath, int size) {
        isChangePicture = true;
        ChooseOrUploadUtils.getInstance().onStartUploadImage(mActivity, photoPath, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String imgUrl) {
                dismissLoadDialog();
                // The target line comes from the positions stored by the last add action, not from
                // values captured per upload.
                List<String> weightPhotoImg = saleDetailDtoList.get(clickParentPosition).getWeightPhotoImg();
                // An empty URL is ignored and changes nothing.
                if (!TextUtils.isEmpty(imgUrl)) {
                    if (size == 0) {//更改图片张数时size=0,添加时图片张数size!=0
                        dismissLoadDialog();
                        weightPhotoImg.set(clickChildPosition, imgUrl);
                        confirmTheReceiptGoodAdapter.notifyItemChanged(clickParentPosition);
                        ZhoRonToast.getInstance().showCenterText("上传完成");
                    } else {
                        ossImageList.add(imgUrl);
                        // Example: a line holding 1 photo plus a batch of 2 ends with 3 photos.
                        // The list is rebuilt and set on the line rather than appended in place.
                        if (ossImageList.size() == size) {
                            dismissLoadDialog();
                            List<String> imageList = new ArrayList<>();
                            // The picker allows 3 only when the line had no photos, so in that
                            // case nothing is actually dropped.
                            if (size != 3) {//选满3张时替换原有图片
                                imageList.addAll(weightPhotoImg);
                            }
                            imageList.addAll(ossImageList);
                            saleDetailDtoList.get(clickParentPosition).setWeightPhotoImg(imageList);
                            confirmTheReceiptGoodAdapter.notifyItemChanged(clickParentPosition);
                            ZhoRonToast.getInstance().showCenterText("上传完成");
                        }
                    }
                }
            }

            @Override
            public void onUploadProgress(int progress) {
            }

            @Override
            public void onUploadFailure(String filePath, String errorMsg) {
                // A failure only hides the loader and shows a message; the URLs already collected
                // in ossImageList are left as they are.
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText("图片上传失败");
            }
        });
    }

    //确认收货请求
    private void confirmReceiptGoods() {
        // The request body is a new order holding only the order number. For each line it carries
        // the mark id and the photo URLs, serialized by fastjson as a JSON array string such as
        // ["u1","u2"].
        OrderDetailBean orderDetailBeans = new OrderDetailBean();
        orderDetailBeans.setOrderNum(orderDetailBean.getOrderNum());
        List<OrderBean> saleDetailDtoList = orderDetailBean.getSaleDetailDtoList();
        List<OrderBean> orderBeans = new ArrayList<>();
        if (saleDetailDtoList.isEmpty()) {
            ZhoRonToast.getInstance().showCenterText("请上传体重图片");
            return;
        }
        // Each line must have at least one photo. The loop still walks all lines, but any empty
        // one blocks the request after the loop.
        boolean isWeight = false;
        for (OrderBean orderBean : saleDetailDtoList) {
            List<String> weightPhotoImg = orderBean.getWeightPhotoImg();
            if (weightPhotoImg.isEmpty()) {
                isWeight = true;
                continue;
            }
            OrderBean orderBeanData = new OrderBean();
            orderBeanData.setMarkId(orderBean.getMarkId());
            List<String> weightImg = new ArrayList<>();
            for (int i = 0; i < weightPhotoImg.size(); i++) {
                weightImg.add(weightPhotoImg.get(i));
            }
            //图片转为字符串
            String stringImag = JSON.toJSONString(weightImg);
            orderBeanData.setWeightPhotoImgString(stringImag);
            orderBeans.add(orderBeanData);
        }

        if (isWeight) {
            ZhoRonToast.getInstance().showCenterText("请上传体重图片");
            return;
        }
        orderDetailBeans.setSaleDetailDtoList(orderBeans);
        // The response body is not used; only success or failure matters here.
        TradingSideRequestUtils.confirmReceiptGoods(mActivity, orderDetailBeans, new MyObserver<ShippingAddressBean>(mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean response) {
                // On success the local draft for this order is removed and the intention detail
                // screen is closed. An event with code 172 is posted for other listeners, and this
                // screen then finishes.
                DaoManagerUtils.deleteGoodsList(orderDetailBean.getOrderId());
                ZhoRonToast.getInstance().showCenterText("确认收货成功");
                ActivityUtils.finishActivity(TradingIntentionDetailActivity.class);
                EventBus.getDefault().post(new MessageEvent<>(172, "", false));
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                // The server message is shown, and the screen stays open with its photos.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * The toolbar back arrow goes through the same save check as the system back.
     */
    @Override
    public void onLeftBackClickListener() {
        onBackPressedSupport();
    }

    /**
     * Leaves at once when no line has photos or nothing has changed; otherwise it asks whether to
     * save the draft first.
     */
    @Override
    public void onBackPressedSupport() {
        List<GoodsPictureModel> saveData = getSaveData();
        if (getSaveData().isEmpty() || !isChangePicture) {
            super.onBackPressedSupport();
        } else {
            showSaveDialog(saveData);
        }
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be chosen. Both finish the
     * screen, but only the positive one writes the rows built before the dialog was shown.
     */
    private void showSaveDialog(List<GoodsPictureModel> saveData) {
        CenteringPromptDialog promptDialog = new CenteringPromptDialog(mActivity);
        promptDialog.setContent("请先保存当前操作，避免下一次重新操作").setShowTitle(false).setCancelableThat(false).setPositiveButton("确认保存").setNegativeButton("直接返回")
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onNegativeClick(Dialog dialog) {
                        finish();
                    }

                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        DaoManagerUtils.insertGoodsPictureModel(saveData);
                        ZhoRonToast.getInstance().showCenterText("保存成功");
                        finish();
                    }
                })
                .show();
    }

    /**
     * Releases the shared upload helper when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }
}
