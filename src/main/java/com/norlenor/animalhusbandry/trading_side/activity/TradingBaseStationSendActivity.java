/*
 * Sends a base station back to the seller for an order, or shows an earlier shipment read-only
 * when launched with isCheck true. On start it requests the return address and the order detail
 * separately, and each fills its own text views when it answers. A tracking number typed in is
 * sent for courier recognition when the soft keyboard closes, and a scanned one is sent as soon as
 * it arrives. A successful recognition sets the courier name and marks the number as recognized.
 * Confirm submits only when a courier name, a number and a successful recognition are all present,
 * then closes the screen.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.model.AddressSendBaseStationBean;
import com.norlenor.animalhusbandry.trading_side.model.ExpressCompanyBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.OrderLogistics;
import com.norlenor.animalhusbandry.trading_side.model.SearchExpressRecognitionBean;

import java.util.List;

/**
 * 交易 基站寄回给卖家
 */
public class TradingBaseStationSendActivity extends BaseActivity {

    private TextView tvAddress, tvSelectExpressDeliveryName, tvOrderNumber, tvReceiptAddress, tvCarMsg, tvGetOnCar, tvConfirm;
    private EditText etExpressDeliveryName;
    private ImageView ivSelectExpressDelivery, ivScanExpressDelivery;

    /**
     * Starts as an empty bean so the copy button can read it before the address request answers;
     * onSuccess replaces it.
     */
    private AddressSendBaseStationBean addressData = new AddressSendBaseStationBean();
    private String farmId, orderNum, orderId;


    /**
     * Kept between dialog openings so the wheel reopens on the last picked row.
     */
    private int selectPosition = 0;
    /**
     * Set true only by a recognition success whose name differs from the name passed in, and false
     * by a recognition failure; prefilling from the server or picking from the wheel leaves it
     * unchanged.
     */
    private boolean isCheckTrackingNumber; // 快递单号重复识别或者没有识别到不能点击确认提交数据

    public static void start(Context context, String orderNum, String orderId, String farmId, boolean isCheck) {
        Intent intent = new Intent(context, TradingBaseStationSendActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderId", orderId);
        intent.putExtra("farmId", farmId);
        intent.putExtra("isCheck", isCheck);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading_base_station_send;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("基站寄回卖家");
        tvAddress = findViewById(R.id.tvAddress);
        tvSelectExpressDeliveryName = findViewById(R.id.tvSelectExpressDeliveryName);
        tvOrderNumber = findViewById(R.id.tvOrderNumber);
        tvReceiptAddress = findViewById(R.id.tvReceiptAddress);
        etExpressDeliveryName = findViewById(R.id.etExpressDeliveryName);
        ivSelectExpressDelivery = findViewById(R.id.ivSelectExpressDelivery);
        ivScanExpressDelivery = findViewById(R.id.ivScanExpressDelivery);
        tvCarMsg = findViewById(R.id.tvCarMsg);
        tvGetOnCar = findViewById(R.id.tvGetOnCar);

        findViewById(R.id.tvCheckTemperature).setOnClickListener(this::onViewClick);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this::onViewClick);
        ivSelectExpressDelivery.setOnClickListener(this::onViewClick);
        tvSelectExpressDeliveryName.setOnClickListener(this::onViewClick);
        ivScanExpressDelivery.setOnClickListener(this::onViewClick);

        farmId = getIntent().getStringExtra("farmId");
        orderNum = getIntent().getStringExtra("orderNum");
        orderId = getIntent().getStringExtra("orderId");
        boolean isCheck = getIntent().getBooleanExtra("isCheck", false);
        // Read-only mode hides the picker, scan and confirm controls and blocks editing, so the
        // fields only show what the server returns.
        if (isCheck) {
            ivSelectExpressDelivery.setVisibility(View.GONE);
            ivScanExpressDelivery.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
            etExpressDeliveryName.setEnabled(false);
            tvSelectExpressDeliveryName.setClickable(false);
        }
        // isCheck also decides whether the order id goes into the address request.
        getAddressSendBaseStation(farmId, isCheck);

        KeyboardUtils.registerSoftInputChangedListener(mActivity, new KeyboardUtils.OnSoftInputChangedListener() { // 软键盘显示与隐藏的监听
            @Override
            public void onSoftInputChanged(int height) {
                // A reported height under 30 is taken as the keyboard being hidden, which is when
                // the typed number is checked.
                if (height < 30) {
                    String etText = etExpressDeliveryName.getText().toString().trim();
                    if (!TextUtils.isEmpty(etText)) {
                        // An empty expected name means any result with a non-empty name is
                        // accepted as a new recognition.
                        getExpressRecognition(etText, "");
                    }

                }
            }
        });
        // Runs independently of the address request; the two fill different views and may answer
        // in either order.
        getOrderDetail();

    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ivScanExpressDelivery:
                // The same code 2018 is matched in onHandleEvent, where the scanned text comes
                // back.
                goToScanQRCodeActivity(2018);
                break;
            case R.id.ivSelectExpressDelivery:
            case R.id.tvSelectExpressDeliveryName:
                // Passes an empty number, so the list request is not narrowed by any tracking
                // number.
                getExpressCompanyList("");
                break;
            case R.id.tvCheckTemperature:
                if (!TextUtils.isEmpty(addressData.getFarmAddress())) {
                    // Joins address, contact and phone with line breaks, for example "farm
                    // address\ncontact\nphone", into one clipboard text.
                    String floor = addressData.getFarmAddress() + "\n" + addressData.getFarmPeople() + "\n" + addressData.getPeoplePhone();
                    ClipboardUtils.copyText(floor);
                    ZhoRonToast.getInstance().showCenterText("复制成功");
                }
                break;
            case R.id.tvConfirm:
                // The courier name is read from the text view, which the wheel, recognition or the
                // server prefill may have set.
                String nameExpressDelivery = tvSelectExpressDeliveryName.getText().toString();
                String expressNumExpressDelivery = etExpressDeliveryName.getText().toString().trim();
                if (TextUtils.isEmpty(nameExpressDelivery)) {
                    ZhoRonToast.getInstance().showCenterText("请选择快递公司");
                    return;
                }
                if (TextUtils.isEmpty(expressNumExpressDelivery)) {
                    ZhoRonToast.getInstance().showCenterText("请填写快递单号");
                    return;
                }
                // Even with both fields filled, the submission is blocked until a recognition has
                // succeeded.
                if (!isCheckTrackingNumber) {
                    ZhoRonToast.getInstance().showCenterText("无法识别快递单号");
                    return;
                }
                sendBaseStation(nameExpressDelivery, expressNumExpressDelivery);
                break;
        }
    }


    @Override
    protected void onHandleEvent(MessageEvent event) {
        super.onHandleEvent(event);
        switch (event.getEventCode()) {
            case 2018:
                // 扫码页面回传
                String trackingNumberData = (String) event.getData();
                LogUtils.d("scan msg  -->>   " + trackingNumberData);
                // The scanned text is written into the field and checked at once, since no
                // keyboard closes to trigger the check.
                etExpressDeliveryName.setText(trackingNumberData);
                getExpressRecognition(trackingNumberData, "");
                break;

        }
    }

    /**
     * 获取快递公司列表
     */
    private void getExpressCompanyList(String expressNum) {
        TradingSideRequestUtils.getExpressCompanyList(mActivity, expressNum, new MyObserver<List<ExpressCompanyBean>>(mActivity) {
            @Override
            public void onSuccess(List<ExpressCompanyBean> result) {
                if (result != null) {
                    if (result.isEmpty()) {
                        ZhoRonToast.getInstance().showCenterText("暂无快递公司信息");
                    } else {
                        selectDialog(result, "快递选择");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 获取基站要寄回的地址
     */
    private void getAddressSendBaseStation(String farmId, boolean isCheck) {
        // Outside read-only mode the request carries an empty order id instead of the real one.
        String orderId = isCheck ? this.orderId : "";
        TradingSideRequestUtils.getAddressSendBaseStation(mActivity, farmId, orderId, new MyObserver<AddressSendBaseStationBean>(mActivity) {
            @Override
            public void onSuccess(AddressSendBaseStationBean result) {
                if (result != null) {
                    // Stored so the copy button can build its clipboard text from the same data
                    // shown here.
                    addressData = result;
                    SpanUtils.with(tvAddress)
                            .appendLine(result.getFarmAddress()).setForegroundColor(ColorUtils.getColor(R.color.color_Masking)).setBold()
                            .appendLine("联系人：" + result.getFarmPeople()).setForegroundColor(ColorUtils.getColor(R.color.color_Masking))
                            .append("电话：" + result.getPeoplePhone()).setForegroundColor(ColorUtils.getColor(R.color.color_Masking))
                            .create();
                    String expressNum = result.getDeviceExpressNum();
                    // A number already on record fills both fields, but isCheckTrackingNumber
                    // stays false until a recognition succeeds.
                    if (!TextUtils.isEmpty(expressNum)) {
                        etExpressDeliveryName.setText(expressNum);
                        tvSelectExpressDeliveryName.setText(result.getDeviceExpressType());
                    }
                    tvReceiptAddress.setText(result.getFarmAddress());
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 快递公司识别
     */
    private void getExpressRecognition(String expressNum, String expressName) {
        TradingSideRequestUtils.getExpressRecognition(mActivity, expressNum, new MyObserver<SearchExpressRecognitionBean>(mActivity) {
            @Override
            public void onSuccess(SearchExpressRecognitionBean result) {
                if (result != null) {
                    if (expressName.equals(result.getName())) {
                        // 快递单号重复识别不让提交
                    } else {
                        // The recognized name replaces any courier picked earlier in the wheel.
                        tvSelectExpressDeliveryName.setText(result.getName());
                        isCheckTrackingNumber = true;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                // A failed recognition clears the courier and blocks confirm until another
                // recognition succeeds.
                isCheckTrackingNumber = false;
                tvSelectExpressDeliveryName.setText("");
                tvSelectExpressDeliveryName.setHint("请选择快递公司");
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 基站寄回给卖家/商家
     */
    private void sendBaseStation(String expressName, String expressNum) {
        TradingSideRequestUtils.sendBaseStation(mActivity, orderNum, orderId, expressName, expressNum, new MyObserver<SearchExpressRecognitionBean>(mActivity) {
            @Override
            public void onSuccess(SearchExpressRecognitionBean result) {
                // The response body is not used; any success closes the screen.
                ZhoRonToast.getInstance().showCenterText("寄出成功");
                finish();
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 选择快递公司
     */
    private void selectDialog(List<?> list, String dialogTitle) {
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, list, selectPosition, dialogTitle, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int position, Object t) {
                selectPosition = position;
                // The only caller passes the express company list, so every wheel item is an
                // ExpressCompanyBean.
                ExpressCompanyBean bean = (ExpressCompanyBean) t;
                tvSelectExpressDeliveryName.setText(bean.getCompanyName());
            }

            @Override
            public void onClickViewDismiss() {

            }
        });
    }

    /**
     * 订单详情
     */
    private void getOrderDetail() {
        TradingSideRequestUtils.getOrderDetail(mActivity, orderNum, new MyObserver<OrderDetailBean>(mActivity) {
            @Override
            public void onSuccess(OrderDetailBean result) {
                if (result != null) {
                    SpanUtils.with(tvOrderNumber)
                            .appendLine("订单编号：" + result.getOrderNum()).setForegroundColor(ColorUtils.getColor(R.color.color_Masking)).setBold()
                            .append("卖家名称：").setForegroundColor(ColorUtils.getColor(R.color.color_777777)).appendLine(result.getSellerName()).setForegroundColor(ColorUtils.getColor(R.color.color_Masking))
                            .append("订单状态：").setForegroundColor(ColorUtils.getColor(R.color.color_777777)).appendLine("已收货").setForegroundColor(ColorUtils.getColor(R.color.color_Masking))
                            .create();
                    OrderLogistics orderLogistics = result.getOrderLogistics();
                    SpanUtils.with(tvCarMsg)
                            .appendLine("车辆信息：" + orderLogistics.getLicensePlate()).setForegroundColor(ColorUtils.getColor(R.color.color_Masking)).setBold()
                            .append("司机：").setForegroundColor(ColorUtils.getColor(R.color.color_777777)).appendLine(orderLogistics.getDriverName()).setForegroundColor(ColorUtils.getColor(R.color.color_Masking))
                            .create();
                    // The boarding place comes from the order's logistics record, as do the plate
                    // and driver above.
                    tvGetOnCar.setText(orderLogistics.getStPlace());
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in initViewsAndEvents from this activity's
        // window.
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.getWindow());
    }
}
