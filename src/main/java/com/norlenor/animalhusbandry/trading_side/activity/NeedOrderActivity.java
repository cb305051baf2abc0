/*
 * Shows one purchase-demand order to a buyer or a seller and lets the seller act on it by status.
 * initView reads the order id, status and role from the intent, then getBuyerOrderDetail fetches
 * the order; its success callback stores the bean in data and builds status-specific cards into
 * linearLayoutContent and a button bar into contentLinearLayout. Button taps come back through
 * setTvOnClickListener, which picks a request by tap type, role and the intent status; each
 * request finishes the activity on success. Contract photos flow from the picker through
 * onActivityResult and startUploadImage into contractPhotoList, which the submit step joins and
 * sends.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.FullyGridLayoutManager;
import com.norlenor.animalhusbandry.common.pictuerSelect.NineGridItemListAdapter;
import com.norlenor.animalhusbandry.common.pictuerSelect.OnNineGridItemClickListener;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.SplitUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.common.callback.OnChargeBackInstructionsClickListener;
import com.norlenor.animalhusbandry.trading_side.callback.OnOrderTvClickListener;
import com.norlenor.animalhusbandry.common.dialog.ChargeBackInstructionsDialog;
import com.norlenor.animalhusbandry.trading_side.model.BuyerOrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.PurchaseOrderFinish;
import com.norlenor.animalhusbandry.trading_side.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求订单
 */
public class NeedOrderActivity extends BaseActivity implements OnOrderTvClickListener {

    /**
     * Packs the order id, status and role into extras under the same keys initView reads back, so
     * the keys must stay in step. A caller that omits them gets status 0 and the seller view from
     * the defaults in initView.
     */
    public static void start(Context context, String orderId, int orderStatus, boolean isBuyer) {
        Intent intent = new Intent(context, NeedOrderActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_status", orderStatus);
        intent.putExtra("order_buyer", isBuyer);
        context.startActivity(intent);
    }

    /**
     * Receives only the bottom button bar, while linearLayoutContent below receives the status
     * cards, so buttons and cards live in separate containers.
     */
    private LinearLayout contentLinearLayout;
    /**
     * Assigned only by orderReceived, so it exists only on status 1 pages; startUploadImage
     * refreshes it after a batch of uploads.
     */
    private NineGridItemListAdapter nineGridImageAdapter;
    private RecyclerView recyclerViewContract;
    private LinearLayout linearLayoutContent;
    private LinearLayout linearLayoutPhoto;
    private LinearLayout linearLayoutOrderData;
    /**
     * Inputs for the real breed, type, count, weight and landed weight that confirmEnd reads when
     * a contracted order is completed.
     */
    private EditText etPurchaseBreed, etPurchaseType, etPurchaseCount, etWeight, etPullInWeight;

    /**
     * 订单状态 0 未接单  1 已接单 3 已退单  4 已撤销
     */
    private int orderStatus;

    /**
     * true 买方  false卖方
     */
    private boolean isBuyer;
    /**
     * Records the position of the last tapped contract photo from the grid listener.
     */
    private int clickContractPosition;
    private String orderId;
    /**
     * Read by setTvOnClickListener for the server id and phone number and by confirmEnd for the
     * id, so those actions use whatever bean the last successful fetch stored.
     */
    private BuyerOrderDetailBean data;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_need_order;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // All setup happens here: extras are read first, then views are looked up, and only then
        // is the fetch started that builds the layout.
        initView();
    }

    private void initView() {
        initToolbar("需求订单");
        // A missing extra means seller view, a null order id and status 0, which would build the
        // pending-order layout.
        isBuyer = getIntent().getBooleanExtra("order_buyer", false);
        orderId = getIntent().getStringExtra("order_id");
        orderStatus = getIntent().getIntExtra("order_status", 0);
        linearLayoutPhoto = findViewById(R.id.linearLayoutPhoto);
        linearLayoutContent = findViewById(R.id.linearLayoutContent);
        linearLayoutOrderData = findViewById(R.id.linearLayoutOrderData);
        recyclerViewContract = findViewById(R.id.recyclerViewContract);
        contentLinearLayout = findViewById(R.id.contentLinearLayout);
        etPurchaseBreed = findViewById(R.id.etPurchaseBreed);
        etPurchaseType = findViewById(R.id.etPurchaseType);
        etPurchaseCount = findViewById(R.id.etPurchaseCount);
        etWeight = findViewById(R.id.etWeight);
        etPullInWeight = findViewById(R.id.etPullInWeight);
        // Registers this activity with the shared OrderUtils instance as its context and as the
        // OnOrderTvClickListener, so setTvOnClickListener is the handler for its button callbacks.
        OrderUtils.getInstance().setContext(this);
        OrderUtils.getInstance().setOnOrderTvClickListener(this);
        // The page starts from an empty bean until getBuyerOrderDetail replaces it and builds the
        // layout from the fetched order.
        data = new BuyerOrderDetailBean();
        // The layout is then chosen by the status passed in the intent, not by the server. Status
        // 2 builds nothing, and any unknown status leaves the content area empty.
        getBuyerOrderDetail(orderId);
    }

    /**
     * 待接单状态
     *
     * @param data
     */
    private void pendingOrder(BuyerOrderDetailBean data) {
        //待接单tv
        LinearLayout linearLayoutFirst = OrderUtils.getInstance().createStatusLinearLayout();
        // Status 0 page: a card with the order text and image, a card with the order details, and
        // a bar with charge-back, contact and an accept button; pressing accept as a seller
        // reaches purchaseOrderAccept through tap type 3.
        linearLayoutFirst.addView(addOrderTextView(data));
        LinearLayout linearLayoutImg = OrderUtils.getInstance().createLinearLayout();
        linearLayoutImg.addView(addOrderImg());
        linearLayoutFirst.addView(linearLayoutImg);
        linearLayoutContent.addView(linearLayoutFirst);

        LinearLayout linearLayoutSecond = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutSecond.addView(addOrderDetailTextView(data));
        linearLayoutContent.addView(linearLayoutSecond);

        // The bar goes into contentLinearLayout, not linearLayoutContent, so it is placed apart
        // from the cards.
        LinearLayout linearLayoutBottom = OrderUtils.getInstance().createBottomLinearLayout();
        LinearLayout linearLayoutTv = OrderUtils.getInstance().createLinearLayout();
        linearLayoutBottom.addView(OrderUtils.getInstance().addChargeBackTv());
        linearLayoutBottom.addView(OrderUtils.getInstance().addContactBuyerTv());
        linearLayoutTv.addView(OrderUtils.getInstance().addSubmitTv("接单"));

        linearLayoutBottom.addView(linearLayoutTv);
        contentLinearLayout.addView(linearLayoutBottom);
    }

    /**
     * 已接单（待结算）
     *
     * @param data
     */
    private void orderReceived(BuyerOrderDetailBean data) {
        //订单信息tv
        LinearLayout linearLayoutFirst = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutFirst.addView(addOrderTextView(data));
        LinearLayout linearLayoutImg = OrderUtils.getInstance().createLinearLayout();
        linearLayoutImg.addView(addOrderImg());
        linearLayoutFirst.addView(linearLayoutImg);
        linearLayoutContent.addView(linearLayoutFirst);

        LinearLayout linearLayoutSecond = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutSecond.addView(addOrderDetailTextView(data));
        linearLayoutContent.addView(linearLayoutSecond);


        LinearLayout linearLayoutBottom = OrderUtils.getInstance().createBottomLinearLayout();
        LinearLayout linearLayoutTv = OrderUtils.getInstance().createLinearLayout();
        // The contract flag decides both the submit label below and which branch tap type 3 takes
        // for status 1.
        boolean contract = data.getIsContract();
        String tempUrl = data.getContractUrl();
        // The stored contract is a comma-separated URL string; for "u1,u2" two entries are
        // appended, so photos already on the order show in the grid and are resent on the next
        // upload.
        if (!TextUtils.isEmpty(tempUrl)) {
            List<String> contractList = SplitUtils.spiltDate(tempUrl, ",");
            contractPhotoList.addAll(contractList);
        }
        // Lays the contract photos out in a three-column vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity,
                3, RecyclerView.VERTICAL, false);
        recyclerViewContract.setLayoutManager(manager);
        nineGridImageAdapter = new NineGridItemListAdapter(mActivity, contractPhotoList);
        recyclerViewContract.setAdapter(nineGridImageAdapter);
        // Adding opens the picker and the chosen images come back in onActivityResult, where they
        // are uploaded and appended to contractPhotoList.
        nineGridImageAdapter.setOnNineGridItemClickListener(new OnNineGridItemClickListener() {
            @Override
            public void onAddPictureClick() {
                //调用系统相册
                PictureSelectorUtils.selectMoreImageOfActivity(mActivity, 5, true, new ArrayList<>());
            }

            @Override
            public void onClickPhoto(View view, int position) {
                clickContractPosition = position;
            }

            // Removes by position from contractPhotoList, the same list tap type 3 joins and
            // submits, so deleted photos are not uploaded.
            @Override
            public void onClickDelete(List<String> data, int position) {
                contractPhotoList.remove(position);
            }
        });
        // These two views come from the layout file; they are shown and moved to the end of
        // linearLayoutContent so they follow the cards just added. Removing first matters because
        // addView throws if the child still has a parent.
        linearLayoutOrderData.setVisibility(View.VISIBLE);
        linearLayoutPhoto.setVisibility(View.VISIBLE);
        linearLayoutContent.removeView(linearLayoutPhoto);
        linearLayoutContent.removeView(linearLayoutOrderData);
        linearLayoutContent.addView(linearLayoutPhoto);
        linearLayoutContent.addView(linearLayoutOrderData);
        // An order without a contract gets the upload label; one with a contract gets the complete
        // label and confirmEnd.
        linearLayoutTv.addView(OrderUtils.getInstance().addSubmitTv(contract ? "确认完结" : "合同确认上传"));
        linearLayoutBottom.addView(linearLayoutTv);
        contentLinearLayout.addView(linearLayoutBottom);
    }

    /**
     * 已退单
     *
     * @param data
     */
    private void billed(BuyerOrderDetailBean data) {
        // Status 3 page adds a third card with the request and charge-back times; its single
        // button reaches chargeBackDialog through tap type 3 so the seller can send a new reason.
        LinearLayout linearLayoutFirst = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutFirst.addView(addOrderTextView(data));
        LinearLayout linearLayoutImg = OrderUtils.getInstance().createLinearLayout();
        linearLayoutImg.addView(addOrderImg());
        linearLayoutFirst.addView(linearLayoutImg);
        linearLayoutContent.addView(linearLayoutFirst);

        LinearLayout linearLayoutSecond = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutSecond.addView(addOrderDetailTextView(data));
        linearLayoutContent.addView(linearLayoutSecond);


        LinearLayout linearLayoutThree = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutThree.addView(addOrderChargeBackTextView(data));
        linearLayoutContent.addView(linearLayoutThree);

        LinearLayout linearLayoutBottom = OrderUtils.getInstance().createBottomLinearLayout();
        LinearLayout linearLayoutTv = OrderUtils.getInstance().createLinearLayout();
        linearLayoutTv.addView(OrderUtils.getInstance().addSubmitTv("更改退单说明"));
        linearLayoutBottom.addView(linearLayoutTv);
        contentLinearLayout.addView(linearLayoutBottom);
    }

    /**
     * 已撤销
     *
     * @param data
     */
    private void revoked(BuyerOrderDetailBean data) {
        // Status 4 page shows the two shared cards and an empty bottom bar, so a revoked order
        // offers no actions.
        LinearLayout linearLayoutFirst = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutFirst.addView(addOrderTextView(data));
        LinearLayout linearLayoutImg = OrderUtils.getInstance().createLinearLayout();
        linearLayoutImg.addView(addOrderImg());
        linearLayoutFirst.addView(linearLayoutImg);
        linearLayoutContent.addView(linearLayoutFirst);

        LinearLayout linearLayoutSecond = OrderUtils.getInstance().createStatusLinearLayout();
        linearLayoutSecond.addView(addOrderDetailTextView(data));
        linearLayoutContent.addView(linearLayoutSecond);

        LinearLayout linearLayoutBottom = OrderUtils.getInstance().createBottomLinearLayout();

        contentLinearLayout.addView(linearLayoutBottom);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
    }

    /**
     * Opens a non-cancelable dialog; the confirm button passes the typed reason with the given id
     * to purchaseOrderBack, and the cancel button adds no behaviour of its own.
     */
    private void chargeBackDialog(String orderId) {
        new ChargeBackInstructionsDialog(mActivity)
                .setShowTitle(false)
                .setCancelableThat(false)
                .setPositiveButton("确认")
                .setNegativeButton("取消")
                .setOnChargeBackInstructionsClickListener(new OnChargeBackInstructionsClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, String reason) {
                        purchaseOrderBack(reason, orderId);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 订单详情
     *
     * @param data
     * @return
     */
    private View addOrderDetailTextView(BuyerOrderDetailBean data) {
        // Builds the detail block as one TextView of appended lines; a field whose getter returns
        // a null reference prints as the text null.
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Margins are given in dp and converted to pixels so the 12dp spacing keeps the same
        // physical size across screen densities.
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        // Adds 10dp of extra space between lines while keeping the normal 1.0 line height
        // multiplier.
        textView.setLineSpacing(SizeUtils.dp2px(10), 1.0F);
        textView.setTextColor(getResources().getColor(R.color.login_text));

        // SpanUtils style calls apply to the segment appended just before them, so the size, bold
        // and hint colour affect only the other-requirements heading, not the numbered lines after
        // it.
        SpanUtils.with(textView)
                .appendLine("订单编号：" + data.getOrderNo())
                .appendLine("采购品种：" + data.getPurchaseBreed())
                .appendLine("采购类别：" + data.getPurchaseType())
                .appendLine("采购数量：" + data.getPurchaseCount())
                .appendLine("供货周期：" + data.getPeriod())
                .appendLine("重量：" + data.getWeight())
                .appendLine("到岸重量：" + data.getPullInWeight())
                .appendLine("其它要求：").setFontSize(14, true).setBold().setForegroundColor(ColorUtils.getColor(R.color.login_hint))
                .appendLine("1、根据相关法律法规及畜牧动检要求，供方应提供检验、检疫合格后无疾病的健康牛源产品； ")
                .appendLine("2、供方应保证在自有的2000头以上牛场进行防疫隔离后方可发货。 ")
                .create();
        return textView;
    }

    /**
     * 订单文字
     *
     * @param data
     * @return
     */
    private View addOrderTextView(BuyerOrderDetailBean data) {
        // Heading card text; the trailing setFontSize shrinks only the order-time line, leaving
        // the first line at the 16sp view size.
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.login_text));
        textView.setLineSpacing(SizeUtils.dp2px(10), 1.0F);
        SpanUtils.with(textView)
                .appendLine("示例牧业公司提交的采购需求")
                .appendLine("下单时间：" + data.getOrderTime())
                .setFontSize(14, true)
                .create();
        return textView;
    }

    /**
     * 已退单
     *
     * @param data
     * @return
     */
    private View addOrderChargeBackTextView(BuyerOrderDetailBean data) {
        // Charge-back card text with the request time and back time; the smaller font applies to
        // the closing line only.
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.login_text));
        textView.setLineSpacing(SizeUtils.dp2px(10), 1.0F);
        SpanUtils.with(textView)
                .appendLine("发起采购需求：" + data.getOrderTime())
                .appendLine("平台已退单：" + data.getBackTime())
                .appendLine("供货时间实难满足，欢迎下次再合作")
                .setFontSize(14, true)
                .create();
        return textView;
    }

    /**
     * 已撤销
     *
     * @param data
     * @return
     */
    private View addOrderRevokeTextView(BuyerOrderDetailBean data) {
        // Builds a revoke card with the request and cancel times in the same style as the other
        // cards; the revoked layout above uses the shared cards.
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(12);
        layoutParams.rightMargin = SizeUtils.dp2px(12);
        layoutParams.leftMargin = SizeUtils.dp2px(12);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.login_text));
        textView.setLineSpacing(SizeUtils.dp2px(10), 1.0F);
        SpanUtils.with(textView)
                .appendLine("发起采购需求：" + data.getOrderTime())
                .appendLine("主动撤销采购需求：" + data.getCancelTime())
                .setFontSize(14, true)
                .create();
        return textView;
    }

    /**
     * 醒目的图片
     *
     * @return
     */
    private View addOrderImg() {
        // Status image shown under the heading text, with 8dp of top padding to separate it from
        // the text.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.loan_cancel);
        imageView.setPadding(0, SizeUtils.dp2px(8), 0, 0);
        return imageView;
    }

    @Override
    public void setTvOnClickListener(int type) {
        // Type 1 revokes for a buyer using the intent order id, while a seller opens the
        // charge-back dialog with the fetched server id, so the two roles send different ids.
        switch (type) {
            case 1:
                if (isBuyer) {
                    buyerOrderRepeal(orderId);
                } else {
                    chargeBackDialog(data.getId());
                }
                break;
            // Type 2 acts only for sellers, passing the fetched phone number to onContactService.
            case 2:
                if (!isBuyer)
                    onContactService(data.getTel());
                break;
            // Type 3 acts only for sellers and branches on the status from the intent; statuses 2
            // and 4 do nothing.
            case 3:
                //提交按钮
                if (!isBuyer) {
                    switch (orderStatus) {
                        case 0:
                            purchaseOrderAccept(data.getId());
                            break;
                        case 1:
                            // Until the contract is uploaded, submit uploads the contract photos
                            // and at least one is required. Once it is, submit completes the
                            // order with the entered real values.
                            if (!data.getIsContract()) {
                                if (contractPhotoList.isEmpty()) {
                                    ZhoRonToast.getInstance().showCenterText("请上传合同");
                                    return;
                                }
                                // Joins the URLs with commas between items and none at the end, so
                                // ["a", "b", "c"] becomes "a,b,c".
                                StringBuilder sb = new StringBuilder();
                                for (String url : contractPhotoList) {
                                    sb.append(url);
                                    if (contractPhotoList.indexOf(url) != contractPhotoList.size() - 1) {
                                        sb.append(",");
                                    }
                                }
                                purchaseOrderUpload(data.getId(), sb.toString());
                            } else {
                                confirmEnd();
                            }
                            break;
                        case 3:
                            // Status 3 reuses the charge-back dialog, so the submit button sends a
                            // new reason for an order that is already charged back.
                            chargeBackDialog(data.getId());
                            break;
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 根据订单ID获取订单详情
     *
     * @param orderId
     */
    private void getBuyerOrderDetail(String orderId) {
        // Builds nothing until the request succeeds; on failure only the message is toasted, and
        // data keeps the empty bean from initView.
        TradingSideRequestUtils.getBuyerOrderDetail(mActivity, orderId, new MyObserver<BuyerOrderDetailBean>(mActivity) {

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(BuyerOrderDetailBean data) {
                // Stores the fetched bean before building, because later button taps read its id
                // and phone number from this field.
                NeedOrderActivity.this.data = data;
                switch (orderStatus) {
                    case 0:
                        pendingOrder(data);
                        break;
                    case 1:
                        orderReceived(data);
                        break;
                    case 2:
                        break;
                    case 3:
                        billed(data);
                        break;
                    case 4:
                        revoked(data);
                        break;
                }
            }

            @Override
            public void onFailure(int errCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 买方撤销采购订单
     *
     * @param orderId
     */
    private void buyerOrderRepeal(String orderId) {
        // Buyer revoke; on success it shows a toast and closes the page, and on failure it shows
        // the server message and the page stays open.
        TradingSideRequestUtils.buyerOrderRepeal(mActivity, orderId, new MyObserver<Object>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("退单成功");
                NeedOrderActivity.this.finish();
            }

            @Override
            public void onFailure(int errCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 退单
     *
     * @param reason
     * @param orderId
     */
    private void purchaseOrderBack(String reason, String orderId) {
        // Sends the reason and id; on success the page is finished before the toast, and on
        // failure the page stays open with the server message.
        TradingSideRequestUtils.purchaseOrderBack(mActivity, orderId, reason, new MyObserver<Object>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(Object data) {
                NeedOrderActivity.this.finish();
                ZhoRonToast.getInstance().showCenterText("退单成功");
            }

            @Override
            public void onFailure(int errCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 确认完结
     */
    private void confirmEnd() {
        // Breed, type and count are checked in that order and the first empty one stops with its
        // own toast; weight and landed weight are optional and sent even when empty.
        String breed = etPurchaseBreed.getText().toString().trim();
        if (TextUtils.isEmpty(breed)) {
            ZhoRonToast.getInstance().showCenterText("请输入牛只品种");
            return;
        }
        String type = etPurchaseType.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            ZhoRonToast.getInstance().showCenterText("请输入牛只类别");
            return;
        }
        String amount = etPurchaseCount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ZhoRonToast.getInstance().showCenterText("请输入采购数量");
            return;
        }
        String weight = etWeight.getText().toString().trim();
        String pullInWeight = etPullInWeight.getText().toString().trim();
        PurchaseOrderFinish purchaseOrderFinish = new PurchaseOrderFinish();
        purchaseOrderFinish.setId(data.getId());
        purchaseOrderFinish.setRealBreed(breed);
        purchaseOrderFinish.setRealType(type);
        // The count is sent as the trimmed text, with no number parsing here.
        purchaseOrderFinish.setRealAmount(amount);
        purchaseOrderFinish.setRealWeight(weight);
        purchaseOrderFinish.setRealPullInWeight(pullInWeight);
        purchaseOrderFinish(purchaseOrderFinish);
    }

    /**
     * 卖方平台接收订单
     *
     * @param orderId
     */
    private void purchaseOrderAccept(String orderId) {
        // Seller accepts a status 0 order; success closes the page, so the screen is not rebuilt
        // for the new status.
        TradingSideRequestUtils.purchaseOrderAccept(mActivity, orderId, new MyObserver<Object>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(Object data) {
                NeedOrderActivity.this.finish();
                ZhoRonToast.getInstance().showCenterText("平台接单成功");
            }

            @Override
            public void onFailure(int errCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 卖方结束采购需求
     *
     * @param purchaseOrderFinish
     */
    private void purchaseOrderFinish(PurchaseOrderFinish purchaseOrderFinish) {
        // Sends the collected real values to complete the order; success closes the page, failure
        // toasts and keeps the entered values.
        TradingSideRequestUtils.purchaseOrderFinish(mActivity, purchaseOrderFinish, new MyObserver<Object>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(Object data) {
                NeedOrderActivity.this.finish();
                ZhoRonToast.getInstance().showCenterText("订单完结成功");
            }

            @Override
            public void onFailure(int errCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 卖方上传合同
     */
    private void purchaseOrderUpload(String id, String tempUrl) {
        // Sends the comma-joined URL string built in setTvOnClickListener; success closes the
        // page.
        TradingSideRequestUtils.purchaseOrderUpload(mActivity, id, tempUrl, new MyObserver<Object>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(Object data) {
                NeedOrderActivity.this.finish();
                ZhoRonToast.getInstance().showCenterText("合同上传成功");
            }

            @Override
            public void onFailure(int errCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resets the success counter for each result, so a batch of three picks refreshes the grid
        // when the third upload in that batch succeeds.
        uploadSize = 0;
        switch (requestCode) {
            // Multi-select result: each picked item is uploaded separately, each with the batch
            // size so startUploadImage can tell when the batch is done.
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                    if (mediaList.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < mediaList.size(); i++) {
                        LocalMedia mLocalMedia = mediaList.get(i);
                        startUploadImage(PictureSelectorUtils.getPhotoPath(mLocalMedia), mediaList.size());
                    }
                }
                break;
            // Request codes 241 and 242 upload only the first selected item as a batch of one.
            case 241:
            case 242:
                List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                if (mediaList.isEmpty()) {
                    return;
                }
                LocalMedia localMedia = mediaList.get(0);
                startUploadImage(PictureSelectorUtils.getPhotoPath(localMedia), 1);
                break;
            default:
                break;
        }
    }

    /**
     * Counts successful uploads in the current batch and is shared by every callback that
     * startUploadImage creates.
     */
    int uploadSize = 0;
    /**
     * Remote URLs of the contract photos, filled from the order's stored contract and from
     * uploads; the grid adapter is built on it and tap type 3 submits it.
     */
    private ArrayList<String> contractPhotoList = new ArrayList<>();

    /**
     * Each upload runs through the shared upload helper with its own listener; size is the batch
     * size compared against uploadSize.
     */
    private void startUploadImage(String photoPath, int size) {
        ChooseOrUploadUtils.getInstance().onStartUploadImage(mActivity, photoPath, new OnUploadListener() {
            @Override
            public void onUploadProgress(int progress) {

            }

            @Override
            public void onUploadSuccess(String ossImageUrl) {
                // Each success appends its URL at once, but the grid is refreshed only when
                // uploadSize reaches size, so intermediate URLs stay unseen until the batch count
                // is met.
                dismissLoadDialog();
                uploadSize++;
                contractPhotoList.add(ossImageUrl);
                if (size == uploadSize) {
                    nineGridImageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onUploadFailure(String localImageUrl, String msg) {
                // A failed upload dismisses the loading dialog and toasts, and it neither counts
                // toward uploadSize nor adds a URL.
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText("图片上传失败");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared upload helper after the activity is destroyed, so the helper is not
        // kept tied to this page.
        ChooseOrUploadUtils.getInstance().onReleaseUtil();
    }
}
