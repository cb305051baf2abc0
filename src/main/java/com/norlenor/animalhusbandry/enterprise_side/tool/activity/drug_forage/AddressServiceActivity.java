/*
 * Lets the user choose a region through a selection dialog and type a detail address of up to 20
 * characters, then returns the result to the caller. When the boolean "type" extra is true, the
 * address passed in the "data" extra fills the fields; otherwise editing starts from an empty
 * object. On confirm the input is checked in order, and the object goes back under "data" with
 * RESULT_OK before the screen closes.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.drug_forage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddressServiceInfo;

/**
 * <p>描述：配送地址
 */
public class AddressServiceActivity extends BaseActivity {
  private AppCompatTextView tvTownOfProvincesAddress;
  private ClearEditText editAddressDetails;
  /**
   * The object being edited and returned: either the caller's address or a new empty one.
   */
  private AddressServiceInfo addressService;
  private boolean isHaveAddress;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_address_service;
  }

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    initToolbar("送达地址");
    // True means the caller already holds an address and passes it as the parcelable "data" extra.
    isHaveAddress = getIntent().getBooleanExtra("type", false);
    tvTownOfProvincesAddress = findViewById(R.id.tvTownOfProvincesAddress);
    editAddressDetails = findViewById(R.id.editAddressDetails);
    tvTownOfProvincesAddress.setOnClickListener(onClickListener);
    editAddressDetails.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    findViewById(R.id.tvConfirmAddress).setOnClickListener(onClickListener);
    if (isHaveAddress) {
      addressService = getIntent().getParcelableExtra("data");
      if (addressService != null) {
        tvTownOfProvincesAddress.setText(addressService.getGroupCodeName());
        editAddressDetails.setText(addressService.getAddress());
      }
    } else {
      addressService = new AddressServiceInfo();
    }
  }

  @Override
  protected void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tvTownOfProvincesAddress:
        // A picked region stores both its display name and its numeric area code, the code as a
        // String. An empty name leaves the earlier choice unchanged.
        SelectAddressDialog.getInstance().addViewAndSetListener(mActivity, view, new OnSelectAddressListener() {
          @Override
          public void onSelectAddressData(String addressInfo, int areaCode) {
            if (!TextUtils.isEmpty(addressInfo)) {
              addressService.setGroupCodeName(addressInfo);
              addressService.setGroupCode(String.valueOf(areaCode));
              tvTownOfProvincesAddress.setText(addressInfo);
            }
          }
        });
        break;
      case R.id.tvConfirmAddress:
        // Checks run in order: region chosen, detail not empty, then the base class's symbol
        // check. The first failure shows a toast and keeps the screen open.
        if (TextUtils.isEmpty(addressService.getGroupCodeName())) {
          ZhoRonToast.getInstance().showCenterText("请选择省市区镇");
          return;
        }
        String mAddress = editAddressDetails.getText().toString();
        if (TextUtils.isEmpty(mAddress)) {
          ZhoRonToast.getInstance().showCenterText("请输入详细地址");
          return;
        }
        if (!checkInputSpecialSymbol(mAddress)) {
          ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.error_hit_message, mMinLength, mMaxLength));
          return;
        }
        // The detail text is copied into the object only here, so leaving without confirming drops
        // the edit.
        addressService.setAddress(mAddress);
        Intent intent = new Intent();
        // ConfirmDemandActivity reads this extra in onActivityResult under request code 2033.
        intent.putExtra("data", addressService);
        setResult(Activity.RESULT_OK, intent);
        finish();
        break;
    }
  }
}
