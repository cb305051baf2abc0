/*
 * Form screen for publishing a new purchase demand or editing an existing one, chosen by the
 * order_id extra. With an id, initViewsAndEvents fetches the order and getBuyerOrderDetail fills
 * the fields; without one the form starts empty. Pressing tvConfirmTheRelease runs
 * onCheckInputData, which checks the required fields, builds a PurchasingDetailsBean and passes it
 * to buyerOrderUpdate. A successful update closes the screen. A soft-keyboard listener registered
 * at setup hides the bottom bar while typing and is removed in onDestroy.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.common.view.NoNestedScrollview;
import com.norlenor.animalhusbandry.common.view.ZpPhoneEditText;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.model.BuyerOrderDetailBean;
import com.norlenor.animalhusbandry.trading_side.model.PurchasingDetailsBean;

public class PurchasingRequisitionActivity extends BaseActivity {
    private ClearEditText editAnimalVarieties, editAnimalCategory, editPurchaseQuantity, editAnimalWeight, editAnimalLandedWeight, editDeliveryCycle, editContactName;
    private ZpPhoneEditText editContactMobile;
    private EditText editProcurementRequirements;
    /**
     * Null or empty means add mode; otherwise it is the order being edited. It is set once from
     * the intent and read by the submit step and by the success message.
     */
    private String orderId;
    private NoNestedScrollview NVScrollview;

    /**
     * Passing null or an empty id opens the blank add form; PurchaseListActivity passes a row's id
     * so that order can be edited.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, PurchasingRequisitionActivity.class);
        starter.putExtra("order_id", orderId);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchasing_requisition;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The second argument is the right-hand toolbar title, whose click arrives at
        // onRightTitleClickListener.
        initToolbar("采购需求", "我的订单");
        orderId = getIntent().getStringExtra("order_id");
        NVScrollview = findViewById(R.id.NVScrollview);
        editAnimalVarieties = findViewById(R.id.editAnimalVarieties);
        editAnimalCategory = findViewById(R.id.editAnimalCategory);
        editPurchaseQuantity = findViewById(R.id.editPurchaseQuantity);
        editAnimalWeight = findViewById(R.id.editAnimalWeight);
        editAnimalLandedWeight = findViewById(R.id.editAnimalLandedWeight);
        editDeliveryCycle = findViewById(R.id.editDeliveryCycle);
        editContactName = findViewById(R.id.editContactName);
        editContactMobile = findViewById(R.id.contactMobile);
        editProcurementRequirements = findViewById(R.id.editProcurementRequirements);
        // Both views share the inherited onClickListener, which leads into onViewClick.
        findViewById(R.id.tvContactProductPlatform).setOnClickListener(onClickListener);
        findViewById(R.id.tvConfirmTheRelease).setOnClickListener(onClickListener);
        initKeyBordListener();
        // Edit mode only. The detail request fills the form asynchronously, so text typed before
        // it returns can be overwritten.
        if (!TextUtils.isEmpty(orderId))
            getBuyerOrderDetail(orderId);
    }

    @Override
    public void onRightTitleClickListener() {
        // Adds nothing to the base handling of the right title.
        super.onRightTitleClickListener();
    }

    private void initKeyBordListener() {
        KeyboardUtils.registerSoftInputChangedListener(mActivity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // The callback reports the keyboard height: any height above zero hides
                // purchasingBottomLayout, and zero shows it again.
                findViewById(R.id.purchasingBottomLayout).setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Required fields are checked in screen order: breed, category, quantity, contact name, then
     * contact phone. The first empty one shows its prompt and stops, so nothing is sent. Weight,
     * landed weight, delivery cycle and remarks may stay empty and are sent as empty strings.
     */
    public void onCheckInputData() {
        String animalVarieties = editAnimalVarieties.getText().toString().trim();
        if (TextUtils.isEmpty(animalVarieties)) {
            ZhoRonToast.getInstance().showCenterText("请输入牛只品种");
            return;
        }
        String animalCategory = editAnimalCategory.getText().toString().trim();
        if (TextUtils.isEmpty(animalCategory)) {
            ZhoRonToast.getInstance().showCenterText("请输入牛只类别");
            return;
        }
        String purchaseQuantity = editPurchaseQuantity.getText().toString().trim();
        if (TextUtils.isEmpty(purchaseQuantity)) {
            ZhoRonToast.getInstance().showCenterText("请输入采购数量");
            return;
        }
        String animalWeight = editAnimalWeight.getText().toString().trim();
        String animalLandedWeight = editAnimalLandedWeight.getText().toString().trim();
        String deliveryCycle = editDeliveryCycle.getText().toString().trim();
        String contactName = editContactName.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系人姓名");
            return;
        }
        // The phone text comes from ZpPhoneEditText.getPhoneText and is not trimmed here, unlike
        // the other fields.
        String contactMobile = editContactMobile.getPhoneText();
        if (TextUtils.isEmpty(contactMobile)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系人电话");
            return;
        }
        String procurementRequirements = editProcurementRequirements.getText().toString().trim();
        PurchasingDetailsBean detailsBean = new PurchasingDetailsBean();
        detailsBean.setPurchaseBreed(animalVarieties);
        detailsBean.setPurchaseType(animalCategory);
        detailsBean.setPurchaseCount(purchaseQuantity);
        detailsBean.setLinkman(contactName);
        detailsBean.setTel(contactMobile);
        detailsBean.setOtherRemark(procurementRequirements);
        detailsBean.setPeriod(deliveryCycle);
        detailsBean.setPullInWeight(animalLandedWeight);
        detailsBean.setWeight(animalWeight);
        // The id is attached only when editing; without it the request is an add.
        if (!TextUtils.isEmpty(orderId))
            detailsBean.setId(orderId);
        // isAdd is true exactly when there is no order id, the same test used for the id above.
        buyerOrderUpdate(detailsBean, TextUtils.isEmpty(orderId));
    }

    private void buyerOrderUpdate(PurchasingDetailsBean detailsBean, boolean isAdd) {
        TradingSideRequestUtils.buyerOrderUpdate(mActivity, detailsBean, isAdd, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                // The toast follows the same mode test as the request: empty id gives the publish
                // message, otherwise the edit message.
                if (TextUtils.isEmpty(orderId))
                    ZhoRonToast.getInstance().showCenterText("发布成功");
                else
                    ZhoRonToast.getInstance().showCenterText("修改成功");
                // Success closes the form; if PurchaseListActivity started it, that screen's
                // onResume reloads the list.
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // On failure the screen stays open with the inputs intact, so the user can submit
                // again.
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Only the confirm button is handled here; a tvContactProductPlatform click gets only what
        // super.onViewClick does.
        switch (view.getId()) {
            case R.id.tvConfirmTheRelease:
                onCheckInputData();
                break;
        }
    }

    private void getBuyerOrderDetail(String orderId) {
        TradingSideRequestUtils.getBuyerOrderDetail(mActivity, orderId, new MyObserver<BuyerOrderDetailBean>(mActivity) {
            @Override
            public void onSuccess(BuyerOrderDetailBean buyerOrderDetailBean) {
                editAnimalVarieties.setText(buyerOrderDetailBean.getPurchaseBreed() + "");
                editAnimalCategory.setText(buyerOrderDetailBean.getPurchaseType() + "");
                // A count of 0 leaves the quantity field empty instead of showing 0.
                if (buyerOrderDetailBean.getPurchaseCount() != 0)
                editPurchaseQuantity.setText(buyerOrderDetailBean.getPurchaseCount() + "");
                // The remaining fields go through textOf, so a null value becomes an empty field.
                editAnimalWeight.setText(textOf(buyerOrderDetailBean.getWeight()));
                editAnimalLandedWeight.setText(textOf(buyerOrderDetailBean.getPullInWeight()));
                editDeliveryCycle.setText(textOf(buyerOrderDetailBean.getPeriod()));
                editContactName.setText(textOf(buyerOrderDetailBean.getLinkman()));
                editContactMobile.setText(textOf(buyerOrderDetailBean.getTel()));
                editProcurementRequirements.setText(textOf(buyerOrderDetailBean.getOtherRemark()));
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * Null gives an empty string; any other value gives its String.valueOf form. For example, an
     * Integer 450 becomes "450".
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initKeyBordListener, removing the listener from this
        // window when the activity is destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.getWindow());
    }
}
