/*
 * Adds a new shipping address or edits one passed in through the intent. An address id, set only
 * when an existing address arrives, decides whether the toolbar action deletes or clears, and
 * whether a save is reported as an add or a change. The region picker fills groupCode and the
 * default toggle flips a flag. The save button checks the fields in order before sending them all
 * to the server. A successful save or delete closes the screen, and the phone field gets a live
 * format check that only shows or hides an error label.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ZpPhoneEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;

/**
 * Description: 新增或编辑收货地址
 */
public class EditShippingAddressActivity extends BaseActivity {

    private EditText etName, etDetailAddress;
    private TextView tvAddress, tvNameError, tvPhoneError;
    private ZpPhoneEditText etPhone;
    /**
     * Default flag sent on save. Its icon is set in three places (the toggle, setData and the
     * clear branch) with the same flag-to-icon mapping.
     */
    private boolean isDefaultAddress;
    private ImageView ivSetDefaultAddress;
    /**
     * groupCode holds the picked region's code and must be non-empty to save. addressId is
     * non-empty only when editing.
     */
    private String groupCode, addressId;

    /**
     * Pass null to open in add mode. The bean travels as a Parcelable under "data".
     */
    public static void start(Context context, ShippingAddressBean addressBean) {
        Intent intent = new Intent(context, EditShippingAddressActivity.class);
        intent.putExtra("data", addressBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_shipping_address;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        etName = findViewById(R.id.etShippingName);
        tvAddress = findViewById(R.id.tvAddress);
        tvAddress.setOnClickListener(onClickListener);
        etDetailAddress = findViewById(R.id.etDetailAddress);
        tvNameError = findViewById(R.id.tvNameError);
        tvPhoneError = findViewById(R.id.tvPhoneError);
        etPhone = findViewById(R.id.etPhone);
        findViewById(R.id.tvSave).setOnClickListener(onClickListener);
        ivSetDefaultAddress = findViewById(R.id.ivSetDefaultAddress);
        ivSetDefaultAddress.setOnClickListener(onClickListener);
        // A missing extra means add mode: addressId stays null, the fields stay blank, and the
        // right toolbar action clears the form instead of deleting.
        ShippingAddressBean addressBean = getIntent().getParcelableExtra("data");
        if (addressBean != null) {
            addressId = addressBean.getId();
            setData(addressBean);
            initToolbar("编辑收货地址", "删除");
        } else {
            initToolbar("新增收货地址", "清空");
        }
        // Only the phone field gets the live check, with type 2.
        checkInputContent(etPhone, 2);
    }

    @Override
    public void onRightTitleClickListener() {
        super.onRightTitleClickListener();
        // While editing, the right action asks before deleting. In add mode it empties every field
        // and resets groupCode, so a save is refused until a region is picked again, and it turns
        // the default flag off.
        if (!TextUtils.isEmpty(addressId)) {
            showDeleteAddressDialog();
        } else {
            etPhone.setText("");
            etName.setText("");
            etDetailAddress.setText("");
            tvAddress.setText("");
            groupCode = "";
            isDefaultAddress = false;
            ivSetDefaultAddress.setImageResource(R.mipmap.icon_online_is_address);
        }
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // Checks run in the order name, phone, region, detail, and the first empty one shows
            // its toast and stops. Here the phone is only checked for being non-empty; its format
            // only drives the error label.
            case R.id.tvSave:
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ZhoRonToast.getInstance().showCenterText("请输入收货人姓名");
                    return;
                }
                String phone = etPhone.getPhoneText();
                if (TextUtils.isEmpty(phone)) {
                    ZhoRonToast.getInstance().showCenterText("请输入收货人手机号");
                    return;
                }
                if (TextUtils.isEmpty(groupCode)) {
                    ZhoRonToast.getInstance().showCenterText("请选择收货人地址");
                    return;
                }
                String detailAddress = etDetailAddress.getText().toString().trim();
                if (TextUtils.isEmpty(detailAddress)) {
                    ZhoRonToast.getInstance().showCenterText("请输入收货人详细地址");
                    return;
                }
                // addressId is null or empty for a new address, and it is passed as the receiver
                // id.
                addOrChangeAddress(addressId, name, phone, groupCode, detailAddress, isDefaultAddress);
                break;
            case R.id.tvAddress:
                // The dialog is anchored to the tapped view. An empty address keeps the previous
                // region and groupCode. A chosen one stores the picker's selection index as the
                // group code string, so index 5 becomes "5".
                SelectAddressDialog.getInstance().addViewAndSetListener(mActivity, v, new OnSelectAddressListener() {
                    @Override
                    public void onSelectAddressData(String address, int selectIndex) {
                        if (!TextUtils.isEmpty(address)) {
                            groupCode = String.valueOf(selectIndex);
                            tvAddress.setText(address);
                        }
                    }
                });
                break;
            case R.id.ivSetDefaultAddress:
                // Each tap flips the flag. The icon_online_not_address image is shown while the
                // flag is true, and icon_online_is_address while it is false.
                isDefaultAddress = !isDefaultAddress;
                ivSetDefaultAddress.setImageResource(isDefaultAddress ? R.mipmap.icon_online_not_address : R.mipmap.icon_online_is_address);
                break;
        }
    }

    /**
     * 删除我的收货地址
     */
    private void deleteAddress() {
        // Deletes by addressId, so this is reached only in edit mode, through the confirm dialog.
        TradingSideRequestUtils.deleteAddress(mActivity, addressId, new MyObserver<ShippingAddressBean>(mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean response) {
                ZhoRonToast.getInstance().showCenterText("删除成功");
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
                ZhoRonToast.getInstance().showCenterText(s);
            }
        });
    }

    /**
     * 新增或更换收货地址
     */
    private void addOrChangeAddress(String receiverId, String receiverName, String receiverPhone, String groupCode, String receiverAddress, boolean isDefaultFlag) {
        TradingSideRequestUtils.addOrChangeAddress(mActivity, receiverId, receiverName, receiverPhone, groupCode, receiverAddress, isDefaultFlag, new MyObserver<ShippingAddressBean>(mActivity) {
            @Override
            public void onSuccess(ShippingAddressBean response) {
                // addressId, not the receiverId parameter, picks the toast. Both hold the same
                // value here, since the only call passes addressId.
                if (TextUtils.isEmpty(addressId)) {
                    ZhoRonToast.getInstance().showCenterText("新增成功");
                } else {
                    ZhoRonToast.getInstance().showCenterText("修改成功");
                }
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {
                // On failure the screen stays open with the entered values intact.
                ZhoRonToast.getInstance().showCenterText(s);
            }
        });
    }

    /**
     * 显示删除收货地址弹窗
     */
    private void showDeleteAddressDialog() {
        new CenteringPromptDialog(mActivity).setContent("确认删除该地址吗？").setShowTitle(false)
                .setNegativeButton("取消").setPositiveButton("确认删除")
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        deleteAddress();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 检测输入内容
     *
     * @param et        需要检测的EditText
     * @param inputType 输入类型：1=用户姓名；2=手机号
     */
    private void checkInputContent(EditText et, int inputType) {
        // After every change the listener reads the whole field text, not just the changed range.
        // For type 2 it reads the phone through etPhone's own accessor rather than the trimmed
        // text of et.
        et.addTextChangedListener(new OnTextChangedListener() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                String etString = et.getText().toString().trim();
                switch (inputType) {
                    case 1:
                        checkUserName(tvNameError, etString, getString(R.string.error_hit_message, mMinLength, mMaxLength));
                        break;
                    case 2:
                        String mobileString = etPhone.getPhoneText();
                        checkUserMobileChangeUI(tvPhoneError, mobileString);
                        break;
                }
            }
        });
    }

    /**
     * 检测手机号
     */
    protected void checkUserMobileChangeUI(TextView tvError, String etString) {
        // Empty input hides the error, so a blank field shows no warning. Otherwise the error
        // stays visible until the text is an exact mobile number by the utility's regex.
        if (TextUtils.isEmpty(etString)) {
            tvError.setVisibility(View.GONE);
        } else {
            if (RegexUtils.isMobileExact(etString)) {
                tvError.setVisibility(View.GONE);
            } else {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(StringUtils.getString(R.string.input_phone_hint));
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData(ShippingAddressBean addressBean) {
        // Fills the form from the passed bean. groupCode is copied so an unchanged region still
        // passes the save check, while the visible region text is the bean's group code name.
        isDefaultAddress = addressBean.isDefaultFlag();
        etName.setText(addressBean.getReceiverName());
        etPhone.setText(addressBean.getReceiverPhone());
        tvAddress.setText(addressBean.getGroupCodeName());
        groupCode = addressBean.getGroupCode();
        etDetailAddress.setText(addressBean.getReceiverAddress());
        ivSetDefaultAddress.setImageResource(isDefaultAddress ? R.mipmap.icon_online_not_address : R.mipmap.icon_online_is_address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view held by the shared address dialog instance, which outlives this
        // screen.
        SelectAddressDialog.getInstance().onViewDestroy();
    }
}
