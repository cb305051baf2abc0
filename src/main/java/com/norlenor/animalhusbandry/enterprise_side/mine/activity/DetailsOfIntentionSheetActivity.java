/*
 * Shows one livestock order's detail screen, as either the buyer or the seller depending on the
 * boolean "type" extra, for the order number passed in the "id" extra. initViewsAndEvents binds
 * the views and requests the details. onSetDetailsInfoToViews then uses the role and the returned
 * status to choose which sections and bottom buttons are visible and how they are labelled.
 * onViewClick checks the same role and stored status again, so a click only acts in the states its
 * button was set up for. The order id, number, status, certificate URL and contact phones come
 * from the response and keep their defaults until it arrives. Accepting or returning an order
 * reloads the details, while confirming delivery closes the screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.location.MapPrivacyRightUtils;
import com.norlenor.animalhusbandry.common.location.OnMapPrivacyRightsClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.ConfirmTheDelivery;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DetailsOfIntentionInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport.TransportDetailsActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.online_sale.WaitingForSaleAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.WaitingForSaleList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc:意向及发货单
 */
public class DetailsOfIntentionSheetActivity extends BaseActivity {
    /**
     * 收货地址文本
     */
    private AppCompatTextView tvDrugSendAddress;

    /**
     * 动物列表
     */
    private RecyclerView mAnimalRecycler;
    /**
     * Starts with an empty list. It is refilled through setNewData only when the response carries
     * a non-empty animal list, so a null or empty list leaves the rows already shown.
     */
    private WaitingForSaleAdapter mWaitingForSaleAdapter;

    /**
     * 查看/上传检疫证明
     */
    private RoundedImageView ivQuarantineInspectionCertificatePicture;

    /**
     * 车牌号/司机姓名/司机电话/车载终端编号
     */
    private ClearEditText editLicensePlateNumber, editDriverName, editDriverMobile, editVehicleTerminalNumber;

    //退单信息:退单人、退单时间
    private TextView tvRetreatSingle, tvSingleTime;

    /**
     * 联系买家/发货
     */
    private ShapeTextView tvContactTheBuyer, tvSingleBack, tvConfirmTheDelivery;

    /**
     * Defaults to false when the "type" extra is missing, so such a launch gets the seller view.
     * It decides which contact fields get filled, which animal list is read and which status
     * switch runs.
     */
    private boolean isBuyer;//true买家,false卖家
    /**
     * type："0":已取消 1：待确认【确认接单，退单】，2：待发货【确认发货】，3：已完成,4,退单
     */
    private int mOrderStatus;
    /**
     * 订单编号/订单id
     */
    private String mOrderNumber, mOrderId;
    /**
     * 检疫证明
     */
    private String mQuarantineProveUrl = "";
    /**
     * 买家联系人、电话
     */
    private String mBuyerName = "", mBuyerMobile = "";
    /**
     * 卖家联系人、电话
     */
    private String mSellerName = "", mSellerMobile = "";

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain every view id looked up in this class, including the ones found
        // only by findViewById inside the status switches.
        return R.layout.activity_details_of_intention_sheet;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The order number from the "id" extra is used only for the first request.
        // onSetDetailsInfoToViews replaces it with the server's orderNum, which later requests and
        // the transport screen then use.
        initToolbar("我的订单");

        isBuyer = getIntent().getBooleanExtra("type", false);
        mOrderNumber = getIntent().getStringExtra("id");

        tvDrugSendAddress = findViewById(R.id.tvDrugSendAddress);

        mAnimalRecycler = findViewById(R.id.mAnimalRecycler);

        ivQuarantineInspectionCertificatePicture = findViewById(R.id.ivQuarantineInspectionCertificatePicture);
        editLicensePlateNumber = findViewById(R.id.editLicensePlateNumber);
        editDriverName = findViewById(R.id.editDriverName);
        editDriverMobile = findViewById(R.id.editDriverMobile);
        editVehicleTerminalNumber = findViewById(R.id.editVehicleTerminalNumber);

        tvContactTheBuyer = findViewById(R.id.tvContactTheBuyer);
        tvSingleBack = findViewById(R.id.tvSingleBack);
        tvConfirmTheDelivery = findViewById(R.id.tvConfirmTheDelivery);

        tvRetreatSingle = findViewById(R.id.tvRetreatSingle);
        tvSingleTime = findViewById(R.id.tvSingleTime);

        // These four views carry the ids that onViewClick switches on.
        ivQuarantineInspectionCertificatePicture.setOnClickListener(onClickListener);
        tvContactTheBuyer.setOnClickListener(onClickListener);
        tvSingleBack.setOnClickListener(onClickListener);
        tvConfirmTheDelivery.setOnClickListener(onClickListener);

        //显示动物列表
        mWaitingForSaleAdapter = new WaitingForSaleAdapter(new ArrayList<>());
        mAnimalRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a one-unit divider in the refuse_bg colour between animal rows.
        mAnimalRecycler.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.refuse_bg), 1));
        mAnimalRecycler.setAdapter(mWaitingForSaleAdapter);
        mWaitingForSaleAdapter.setShowOffShelf(false);
        // A tapped animal's image or video URL is opened in the single-item previewer.
        mWaitingForSaleAdapter.setOnPreviewAnimalImageListener(new WaitingForSaleAdapter.OnPreviewAnimalImageListener() {
            @Override
            public void onPreviewAnimalImage(String url) {
                //预览视频/图片
                PictureSelectorUtils.previewOnePictureOfActivity(mActivity, url);
            }
        });

        //获取意向及发货单详情
        onGetDetailsOfIntentionInfo();
    }

    /**
     * 获取意向及发货单详情
     */
    private void onGetDetailsOfIntentionInfo() {
        // Sends the role flag and the current order number. This same call is repeated after a
        // successful accept or return, which redraws the screen for the new status.
        EnterpriseSideRequestUtils.onGetDetailsOfIntentionInfo(mActivity, isBuyer, mOrderNumber, new MyObserver<DetailsOfIntentionInfo>(mActivity) {
            @Override
            public void onSuccess(DetailsOfIntentionInfo detailsOfIntentionInfo) {
                // A null body changes nothing, so the layout keeps its default visibility.
                if (detailsOfIntentionInfo != null) {
                    onSetDetailsInfoToViews(detailsOfIntentionInfo);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // Failure only shows the server message; the screen stays as it is and is not
                // retried.
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 设置详情数据到视图
     */
    private void onSetDetailsInfoToViews(DetailsOfIntentionInfo detailsOfIntentionInfo) {
        // These are stored before the role branch because onViewClick, onConfirmTheDelivery and
        // the accept/return requests read them. mOrderId is set nowhere else in this class.
        mOrderId = detailsOfIntentionInfo.orderId;
        mOrderNumber = detailsOfIntentionInfo.orderNum;
        mOrderStatus = detailsOfIntentionInfo.orderStatus;
        tvDrugSendAddress.setText(detailsOfIntentionInfo.receiverAddress);

        // For a buyer, contactName and contactPhone belong to the other party, the seller, and the
        // animals come from mallChildOrderVoList.
        if (isBuyer) {//买家
            mSellerName = detailsOfIntentionInfo.contactName;
            mSellerMobile = detailsOfIntentionInfo.contactPhone;
            List<WaitingForSaleList> mallChildOrderVoList = detailsOfIntentionInfo.mallChildOrderVoList;
            if (mallChildOrderVoList != null && !mallChildOrderVoList.isEmpty()) {
                mWaitingForSaleAdapter.setNewData(mallChildOrderVoList);
            }
            // A status with no case here, such as 4, leaves every view at whatever visibility it
            // already had.
            switch (mOrderStatus) {
                // Statuses 0 and 1 look the same to a buyer: no delivery section and only the
                // contact button.
                case 0://"0":
                case 1://1：待确认【确认接单，退单】，
                    //"非运输中，没有运输车辆信息。"
                    findViewById(R.id.llTheDeliveryInformationLayout).setVisibility(View.GONE);
                    findViewById(R.id.tvTerminalInformationPrompt).setVisibility(View.GONE);
                    tvContactTheBuyer.setVisibility(View.VISIBLE);
                    tvSingleBack.setVisibility(View.GONE);
                    tvConfirmTheDelivery.setVisibility(View.GONE);
                    tvContactTheBuyer.setText("联系卖家");
                    break;
                // A buyer's confirm button becomes "view transport details".
                // onDisplayingShipmentInformation may then grey it out and disable it when the
                // order has no transport record.
                case 2://待发货【无退单，查看运输详情】
                    findViewById(R.id.llTheDeliveryInformationLayout).setVisibility(View.GONE);
                    findViewById(R.id.tvTerminalInformationPrompt).setVisibility(View.GONE);
                    tvContactTheBuyer.setVisibility(View.VISIBLE);
                    tvSingleBack.setVisibility(View.GONE);
                    tvConfirmTheDelivery.setVisibility(View.VISIBLE);
                    tvContactTheBuyer.setText("联系卖家");
                    tvConfirmTheDelivery.setText("查看运输详情");
                    //展示运输信息/轨迹
                    onDisplayingShipmentInformation(detailsOfIntentionInfo);
                    break;
                case 3://已完成
                    //非运输中，没有运输车辆信息。
                    findViewById(R.id.llTheDeliveryInformationLayout).setVisibility(View.GONE);
                    findViewById(R.id.tvTerminalInformationPrompt).setVisibility(View.GONE);
                    tvContactTheBuyer.setVisibility(View.VISIBLE);
                    tvSingleBack.setVisibility(View.GONE);
                    tvConfirmTheDelivery.setVisibility(View.GONE);
                    tvContactTheBuyer.setText("联系卖家");
                    break;
            }
        } else {//卖家
            // For a seller, the contact is the buyer, and the animals come from
            // mallInSaleDetailsDtoList instead.
            mBuyerName = detailsOfIntentionInfo.contactName;
            mBuyerMobile = detailsOfIntentionInfo.contactPhone;
            //订单动物信息数据
            List<WaitingForSaleList> mallInSaleDetailsDtoList = detailsOfIntentionInfo.mallInSaleDetailsDtoList;
            if (mallInSaleDetailsDtoList != null && !mallInSaleDetailsDtoList.isEmpty()) {
                mWaitingForSaleAdapter.setNewData(mallInSaleDetailsDtoList);
            }
            switch (mOrderStatus) {
                // A seller at status 0 sees all three buttons, with the confirm button labelled as
                // accept. onViewClick sends that accept straight away, without a prompt.
                case 0://0：已取消
                    tvContactTheBuyer.setVisibility(View.VISIBLE);
                    tvSingleBack.setVisibility(View.VISIBLE);
                    tvConfirmTheDelivery.setVisibility(View.VISIBLE);
                    tvContactTheBuyer.setText("联系买家");
                    tvSingleBack.setText("退单");
                    tvConfirmTheDelivery.setText("接单");
                    break;
                // The delivery section is shown here without onDisplayingShipmentInformation, so
                // the four fields stay editable. The seller types the vehicle details that
                // onConfirmTheDelivery reads.
                case 1://1：待确认【联系买家，退单，确认发货】，
                    tvContactTheBuyer.setVisibility(View.VISIBLE);
                    tvSingleBack.setVisibility(View.VISIBLE);
                    tvConfirmTheDelivery.setVisibility(View.VISIBLE);
                    tvContactTheBuyer.setText("联系买家");
                    tvSingleBack.setText("退单");
                    tvConfirmTheDelivery.setText("确认发货");
                    //显示车辆运输信息
                    findViewById(R.id.llTheDeliveryInformationLayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvTerminalInformationPrompt).setVisibility(View.VISIBLE);
                    break;
                case 2://2：待发货【联系买家，查看运输详情】
                    tvContactTheBuyer.setVisibility(View.VISIBLE);
                    tvSingleBack.setVisibility(View.GONE);
                    tvConfirmTheDelivery.setVisibility(View.VISIBLE);
                    tvContactTheBuyer.setText("联系买家");
                    tvConfirmTheDelivery.setText("查看运输详情");
                    //展示运输信息/轨迹
                    onDisplayingShipmentInformation(detailsOfIntentionInfo);
                    break;
                // Status 3 hides the whole bottom bar, so no button actions remain. It shows who
                // returned the order and when instead.
                case 3://隐藏底部按钮，显示退单信息
                    //非运输中，没有运输车辆信息。
                    findViewById(R.id.llTheDeliveryInformationLayout).setVisibility(View.GONE);
                    findViewById(R.id.tvTerminalInformationPrompt).setVisibility(View.GONE);
                    findViewById(R.id.llBottomStatusLayout).setVisibility(View.GONE);
                    findViewById(R.id.mSlRetreatSingleInformation).setVisibility(View.VISIBLE);
                    // TextUtils.isEmpty is true for null too, so a missing name or time shows as
                    // blank text.
                    tvRetreatSingle.setText(TextUtils.isEmpty(detailsOfIntentionInfo.refundName) ?
                            "" : detailsOfIntentionInfo.refundName);
                    tvSingleTime.setText(TextUtils.isEmpty(detailsOfIntentionInfo.refundTime) ?
                            "" : detailsOfIntentionInfo.refundTime);
                    break;
            }
        }
    }

    /**
     * 显示车辆运输信息
     */
    private void onDisplayingShipmentInformation(DetailsOfIntentionInfo detailsOfIntentionInfo) {
        // This path is taken only for status 2, when the shipment has already been submitted. It
        // shows the stored certificate and vehicle details as read-only values.
        findViewById(R.id.llTheDeliveryInformationLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.tvTerminalInformationPrompt).setVisibility(View.VISIBLE);
        mQuarantineProveUrl = detailsOfIntentionInfo.quarantineProveUrl;//显示/上传检疫证明
        ImageLoadUtil.loadSelectPicCommon(mActivity, mQuarantineProveUrl, ivQuarantineInspectionCertificatePicture);
        //车牌号/司机姓名/司机电话/车载终端编号
        editLicensePlateNumber.setText(TextUtils.isEmpty(detailsOfIntentionInfo.truckNum) ? "" : detailsOfIntentionInfo.truckNum);
        editDriverName.setText(TextUtils.isEmpty(detailsOfIntentionInfo.driverName) ? "" : detailsOfIntentionInfo.driverName);
        editDriverMobile.setText(TextUtils.isEmpty(detailsOfIntentionInfo.driverPhone) ? "" : detailsOfIntentionInfo.driverPhone);
        editVehicleTerminalNumber.setText(TextUtils.isEmpty(detailsOfIntentionInfo.deviceCode) ? "" : detailsOfIntentionInfo.deviceCode);
        // Turning off focus and the cursor stops the user from editing values that are shown only
        // for reading.
        editLicensePlateNumber.setFocusable(false);
        editLicensePlateNumber.setCursorVisible(false);
        editDriverName.setFocusable(false);
        editDriverName.setCursorVisible(false);
        editDriverMobile.setFocusable(false);
        editDriverMobile.setCursorVisible(false);
        editVehicleTerminalNumber.setFocusable(false);
        editVehicleTerminalNumber.setCursorVisible(false);
        // Clearing the hints makes an empty field show blank instead of an input prompt.
        editLicensePlateNumber.setHint("");
        editDriverName.setHint("");
        editDriverMobile.setHint("");
        editVehicleTerminalNumber.setHint("");

        //没有运输单时，按钮置灰并禁用
        if (!detailsOfIntentionInfo.haveTransport) {
            tvConfirmTheDelivery.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.save_line)).intoBackground();
            tvConfirmTheDelivery.setEnabled(false);
        }

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvContactTheBuyer:
                //联系买家或卖家
                onContactService(isBuyer ? mSellerMobile : mBuyerMobile);
                break;
            // A buyer can only preview the certificate. A seller previews it at status 2 and in
            // every other status gets the choose-or-upload dialog, seeded with the current URL.
            case R.id.ivQuarantineInspectionCertificatePicture:
                //查看检疫证明
                if (isBuyer) {//买家只查看
                    PictureSelectorUtils.previewOnePictureOfActivity(mActivity, mQuarantineProveUrl);
                } else {//卖家上传检疫证明服务
                    //五个状态：0：已取消 1：待确认【确认接单，退单】，2：待发货【确认发货】，3：已完成【无退单】,4:退单 根据状态
                    if (2 == mOrderStatus) {//待发货
                        PictureSelectorUtils.previewOnePictureOfActivity(mActivity, mQuarantineProveUrl);
                    } else {
                        //上传检疫证明
                        ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, mQuarantineProveUrl, new OnUploadListener() {

                            @Override
                            public void onUploadSuccess(String url) {
                                // The loading dialog is dismissed on success as well as on
                                // failure.
                                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                                // An empty URL keeps the previous certificate. A new one is stored
                                // in mQuarantineProveUrl, which onConfirmTheDelivery sends with
                                // the shipment.
                                if (!TextUtils.isEmpty(url)) {
                                    //更新意向单检疫证明
                                    mQuarantineProveUrl = url;
                                    ImageLoadUtil.loadSelectPicCommon(mActivity, url, ivQuarantineInspectionCertificatePicture);
                                }
                            }

                            @Override
                            public void onUploadProgress(int progress) {
                            }

                            @Override
                            public void onUploadFailure(String errorCode, String msg) {
                                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                                ZhoRonToast.getInstance().showCenterText(errorCode);
                            }
                        });
                    }
                }
                break;
            // Returning an order is only for sellers at status 0 or 1, matching where the return
            // button is visible. It always goes through a confirmation dialog first.
            case R.id.tvSingleBack:
                //退单:仅卖家。卖家订单状态：0：已取消 1：待确认【确认接单，退单】，2：待发货【确认发货】，3：已完成，4：退单
                if (!isBuyer) {
                    if (0 == mOrderStatus ||
                            1 == mOrderStatus) {
                        showOperationOrder(false, mOrderNumber);
                    }
                }
                break;
            // Buyer status 2 opens transport details. Seller status 0 accepts the order, status 1
            // submits the shipment and status 2 opens transport details. Any other status does
            // nothing.
            case R.id.tvConfirmTheDelivery:
                if (isBuyer) {//买家
                    if (2 == mOrderStatus) {//待发货:无退单，查看运输详情
                        getPermissionsAndPrivacy(mOrderNumber);
                    }
                } else {//卖家
                    switch (mOrderStatus) {
                        case 0://0：已取消：接单
                            //接单
                            getOperationOrder(true, mOrderNumber);
                            break;
                        case 1://1：待确认【联系买家，退单，确认发货】，确认发货
                            onConfirmTheDelivery();
                            break;
                        case 2://2：待发货【联系买家，查看运输详情】，查看运输详情
                            getPermissionsAndPrivacy(mOrderNumber);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 查看运输详情
     */
    private void getPermissionsAndPrivacy(String orderNumber) {
        //弹窗隐私权限提示弹窗
        MapPrivacyRightUtils.getInstance().onShowPrivacyDialog(mActivity, new OnMapPrivacyRightsClickListener() {
            // The transport screen opens only if the user agrees in the map privacy dialog.
            // Declining just closes the flow.
            @Override
            public void onMapPrivacyAgree(boolean isAgree) {
                //查看运输详情
                if (isAgree) {
                    // The transport screen receives the same "type" and "id" extras this screen
                    // was started with, using the server's order number.
                    Intent intent = new Intent(mActivity, TransportDetailsActivity.class);
                    intent.putExtra("type", isBuyer);
                    intent.putExtra("id", orderNumber);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * 确认发货
     */
    private void onConfirmTheDelivery() {
        // The four field texts are sent exactly as typed. The order id and certificate URL come
        // from the loaded details, or from the latest upload.
        String editLicensePlate = editLicensePlateNumber.getText().toString();
        String editDriverNames = editDriverName.getText().toString();
        String editDriverMobiles = editDriverMobile.getText().toString();
        String editVehicleTerminal = editVehicleTerminalNumber.getText().toString();

        ConfirmTheDelivery confirmTheDelivery = new ConfirmTheDelivery();
        confirmTheDelivery.setOrderId(mOrderId);
        confirmTheDelivery.setQuarantineProveUrl(mQuarantineProveUrl);
        confirmTheDelivery.setLicensePlate(editLicensePlate);//车牌
        confirmTheDelivery.setDriverName(editDriverNames);//司机
        confirmTheDelivery.setDriverPhone(editDriverMobiles);//电话
        confirmTheDelivery.setDeviceCode(editVehicleTerminal);//车载终端编号

        EnterpriseSideRequestUtils.onConfirmTheDelivery(mActivity, confirmTheDelivery, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                // On success the screen closes instead of reloading, unlike accept or return,
                // which refresh the details.
                finish();
            }

            @Override
            public void onFailure(int resultCode, Throwable e, String message) {
                // A 430 result shows the server message in a centred dialog that needs a tap on
                // its single button. Any other code only shows a toast.
                if (430 == resultCode) {
                    DialogUtils.getInstance().onShowHitCenterDialog(mActivity, message, "我知道了");
                } else {
                    ZhoRonToast.getInstance().showCenterText(message);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * 显示操作提示弹窗
     * isAccept true接单,false拒绝
     */
    private void showOperationOrder(boolean isAccept, String orderNumber) {
        // The positive button passes the isAccept flag on unchanged to getOperationOrder. The
        // negative button does nothing.
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "是否确认退单?", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                getOperationOrder(isAccept, orderNumber);
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }

    /**
     * 操作订单：接单/退单
     */
    private void getOperationOrder(boolean isAccept, String orderNumber) {
        // true accepts the order and false returns it. On success the details are fetched again,
        // so onSetDetailsInfoToViews redraws the buttons for the new status.
        EnterpriseSideRequestUtils.getOperationOrder(mActivity, isAccept, orderNumber, new MyObserver<Object>(mActivity) {

            @Override
            public void onSuccess(Object data) {
                onGetDetailsOfIntentionInfo();
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // When a page bean arrives, its total count is copied into the inherited
                // mTotalCount.
                if (pageBean != null) {
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy() and releases the shared DialogUtils instance, whose dialogs
        // this screen used for prompts and error messages.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
