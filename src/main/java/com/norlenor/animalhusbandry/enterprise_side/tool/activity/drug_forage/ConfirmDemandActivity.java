/*
 * Shows the items passed as the parcelable "data" list, collects a delivery address and submits
 * them as one order. The boolean "type" extra picks the mode. In drug mode the farm row is hidden,
 * a total amount is shown, and the most recent address is loaded from the server. Otherwise the
 * user's farms are loaded: a single farm fills the address by itself, and several are kept for a
 * wheel picker. The server callbacks, the picker and the address screen's result all write to the
 * shared addressServiceInfo, mFarmId and isHaveAddress that submission reads. On success the
 * locally stored items are cleared and the list and detail screens are closed. On code 500 the
 * unavailable items are removed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.drug_forage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.DrugOrForageListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AddressServiceInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.SubmitDrugOrForageOrder;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>描述：确认需求
 */
public class ConfirmDemandActivity extends BaseActivity {
  private ConstraintLayout clSingleFarmLayout;
  private TextView tvSingleFarmName;
  private RecyclerView mDrugRecycler;
  private TextView tvDrugSendAddress;
  private TextView tvDrugTotalAmount;
  private TextView tvContactTheManufacturer;
  private List<DrugOrForageList> mDrugOrForageList;
  private DrugOrForageListAdapter drugOrForageListAdapter;
  private AddressServiceInfo addressServiceInfo;
  /**
   * True for drug mode; false for farm mode, which shows the farm row and may show the contact
   * button.
   */
  private boolean isDrugList;
  /**
   * Passed as the "type" extra to the address screen so it prefills from addressServiceInfo.
   */
  private boolean isHaveAddress;
  private String mUserMobile;
  /**
   * Empty until a farm is chosen; in farm mode it blocks address editing and submission.
   */
  private String mFarmId;
  private String mContactMobile;
  /**
   * Filled only when the server returns two or more farms, so with one or none a tap on the farm
   * name does nothing.
   */
  private List<FarmBean> mFarmList = new ArrayList<>();
  /**
   * Index of the last farm picked, so the picker reopens on it.
   */
  private int mFarmPosition;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_confirm_demand;
  }

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    initToolbar(StringUtils.getString(R.string.confirm_demand));
    isDrugList = getIntent().getBooleanExtra("type", false);
    mDrugOrForageList = getIntent().getParcelableArrayListExtra("data");
    clSingleFarmLayout = findViewById(R.id.clSingleFarmLayout);
    tvSingleFarmName = findViewById(R.id.tvSingleFarmName);
    tvSingleFarmName.setOnClickListener(onClickListener);
    mDrugRecycler = findViewById(R.id.mDrugRecyclerList);
    tvDrugSendAddress = findViewById(R.id.tvDrugSendAddress);
    tvDrugTotalAmount = findViewById(R.id.tvDrugTotalAmount);
    tvContactTheManufacturer = findViewById(R.id.tvContactTheManufacturer);
    tvContactTheManufacturer.setOnClickListener(onClickListener);
    findViewById(R.id.clSendDrugAddress).setOnClickListener(onClickListener);
    findViewById(R.id.tvSubmissionRequirements).setOnClickListener(onClickListener);
    clSingleFarmLayout.setVisibility(isDrugList ? View.GONE : View.VISIBLE);
    mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();
    // Starts empty, so in drug mode a submit before any address is loaded or entered fails the
    // group code check.
    addressServiceInfo = new AddressServiceInfo();
    mDrugRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
    drugOrForageListAdapter = new DrugOrForageListAdapter(mDrugOrForageList, isDrugList);
    drugOrForageListAdapter.setTypeDetails(false);
    mDrugRecycler.setAdapter(drugOrForageListAdapter);
    if (isDrugList) {
      onGetRecentAddress();
      tvContactTheManufacturer.setVisibility(View.GONE);
      tvDrugTotalAmount.setVisibility(View.VISIBLE);
      // The adapter computes the total from the current list; it is recomputed after items are
      // removed in the 500 handling.
      tvDrugTotalAmount.setText(StringUtils.getString(R.string.Total_amount, drugOrForageListAdapter.onGetTotalAmount()));
    } else {
      mContactMobile = getIntent().getStringExtra("phone");
      // The contact button appears only when a phone number was passed.
      tvContactTheManufacturer.setVisibility(TextUtils.isEmpty(mContactMobile) ? View.GONE : View.VISIBLE);
      tvDrugTotalAmount.setVisibility(View.GONE);
      onGetUserFarmList();
    }
  }

  private void onGetRecentAddress() {
    EnterpriseSideRequestUtils.getDrugOrForageRecentAddress(mActivity, isDrugList, new MyObserver<AddressServiceInfo>(mActivity) {
      @Override
      public void onSuccess(AddressServiceInfo data) {
        // A null result means there is no recent address; the label then shows a prompt in the
        // theme color instead.
        if (data != null) {
          isHaveAddress = true;
          addressServiceInfo = data;
          tvDrugSendAddress.setText(StringUtils.getString(R.string.set_Recent_Address, data.getGroupCodeName(), data.getAddress()));
          tvDrugSendAddress.setTextColor(ColorUtils.getColor(R.color.text_color));
        } else {
          isHaveAddress = false;
          tvDrugSendAddress.setText(StringUtils.getString(R.string.please_fill_in));
          tvDrugSendAddress.setTextColor(ColorUtils.getColor(R.color.theme_color));
        }
      }

      @Override
      public void onFailure(int code, Throwable e, String errorMsg) {
        ZhoRonToast.getInstance().showCenterText(errorMsg);
      }

      @Override
      public void onPageBean(PageBean pageBean) {

      }
    });
  }

  private void onGetUserFarmList() {
    EnterpriseSideRequestUtils.onGetFarmList(mActivity, new MyObserver<List<FarmBean>>(mActivity) {
      @Override
      public void onSuccess(List<FarmBean> data) {
        // With no farms, mFarmId stays empty, so address editing and submission remain blocked.
        if (data == null || data.isEmpty()) {
          ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.there_is_no_farm));
          return;
        }
        // Exactly one farm is selected at once, together with its address. With two or more, the
        // list is kept and the user must tap the farm name.
        if (1 == data.size()) {
          FarmBean farmBean = data.get(0);
          mFarmId = farmBean.getId();
          tvSingleFarmName.setText(farmBean.getName());
          addressServiceInfo.setGroupCodeName(farmBean.getSimpleAddress());
          addressServiceInfo.setGroupCode(farmBean.getGroupCode());
          addressServiceInfo.setAddress(farmBean.getDetailAddress());
          // Joins region name and detail directly, unlike the formatted string used for recent and
          // returned addresses.
          tvDrugSendAddress.setText(addressServiceInfo.getGroupCodeName() + addressServiceInfo.getAddress());
          tvDrugSendAddress.setTextColor(ColorUtils.getColor(R.color.text_color));
          isHaveAddress = true;
        } else {
          mFarmList = data;
        }
      }

      @Override
      public void onFailure(int code, Throwable e, String errorMsg) {
        ZhoRonToast.getInstance().showCenterText(errorMsg);
      }

      @Override
      public void onPageBean(PageBean pageBean) {

      }
    });
  }

  private void onShowChooseFarmDialog(List<FarmBean> farmBeans) {
    // The picker opens at mFarmPosition. A selection overwrites the whole address with that farm's
    // address, replacing any earlier edit from the address screen.
    WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, farmBeans, mFarmPosition, StringUtils.getString(R.string.Farm_selection), new OnWheelDataSelectListener() {
      @Override
      public void onWheelDataSelect(int position, Object data) {
        mFarmPosition = position;
        FarmBean farmBean = (FarmBean) data;
        if (farmBean != null) {
          mFarmId = farmBean.getId();
          tvSingleFarmName.setText(farmBean.getName());
          addressServiceInfo.setGroupCodeName(farmBean.getSimpleAddress());
          addressServiceInfo.setGroupCode(farmBean.getGroupCode());
          addressServiceInfo.setAddress(farmBean.getDetailAddress());
          tvDrugSendAddress.setText(addressServiceInfo.getGroupCodeName() + addressServiceInfo.getAddress());
          tvDrugSendAddress.setTextColor(ColorUtils.getColor(R.color.text_color));
          isHaveAddress = true;
        }
      }

      @Override
      public void onClickViewDismiss() {

      }
    });
  }

  @Override
  protected void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tvSingleFarmName:
        if (!mFarmList.isEmpty()) {
          onShowChooseFarmDialog(mFarmList);
        }
        break;
      case R.id.tvContactTheManufacturer:
        onContactService(mContactMobile);
        break;
      case R.id.clSendDrugAddress:
        // In farm mode the address is seeded from the chosen farm, so a farm must be chosen before
        // it can be edited.
        if (!isDrugList && TextUtils.isEmpty(mFarmId)) {
          ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int2));
          return;
        }
        Intent intent = new Intent(mActivity, AddressServiceActivity.class);
        intent.putExtra("type", isHaveAddress);
        intent.putExtra("data", addressServiceInfo);
        // The request code 2033 is matched in onActivityResult.
        ActivityUtils.startActivityForResult(this, intent, 2033);
        break;
      case R.id.tvSubmissionRequirements:
        // Drug mode needs a region code; farm mode needs only a farm id, since choosing a farm
        // also sets the group code.
        if (isDrugList) {
          if (TextUtils.isEmpty(addressServiceInfo.getGroupCode())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.delivery_address_before_submitting));
            return;
          }
        } else {
          if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int2));
            return;
          }
        }
        // The order carries group code and detail address, a farm id only in farm mode, and one
        // id/count entry per listed item. For example, two items in the list give two entries.
        SubmitDrugOrForageOrder submitDrugOrForage = new SubmitDrugOrForageOrder();
        submitDrugOrForage.setGroupCode(addressServiceInfo.getGroupCode());
        submitDrugOrForage.setAddress(addressServiceInfo.getAddress());
        if (!isDrugList) {
          submitDrugOrForage.setFarmId(mFarmId);
        }
        List<SubmitDrugOrForageOrder.DrugOrForageInfo> infos = new ArrayList<>();
        for (DrugOrForageList mDrugOrForage : mDrugOrForageList) {
          SubmitDrugOrForageOrder.DrugOrForageInfo info = new SubmitDrugOrForageOrder.DrugOrForageInfo();
          info.setCount(mDrugOrForage.getCount());
          info.setId(mDrugOrForage.getId());
          infos.add(info);
        }
        submitDrugOrForage.setList(infos);
        onSubmitDrugOrForageOrderList(submitDrugOrForage);
        break;
    }
  }

  private void onSubmitDrugOrForageOrderList(SubmitDrugOrForageOrder submitDrugOrForage) {
    EnterpriseSideRequestUtils.onSubmitDrugOrForageOrderList(mActivity, isDrugList, submitDrugOrForage, new MyObserver<Object>(mActivity) {
      @Override
      public void onSuccess(Object data) {
        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success));
        // Clears this user's locally stored items for the current mode and closes the list and
        // detail screens, so they are not shown again after ordering.
        DaoManagerUtils.onDeleteAllDrugOrForage(mUserMobile, isDrugList);
        ActivityUtils.finishActivity(DrugOrForageListActivity.class);
        ActivityUtils.finishActivity(DrugOrForageDetailActivity.class);
        finish();
      }

      @Override
      public void onResultData(int code, BaseResponse<Object> response, String errorMsg) {
        if (500 == code) {
          ZhoRonToast.getInstance().showCenterText(errorMsg);
          // the response data holds the ids of goods that are no longer available
          List<String> data = (List<String>) response.getData();
          if (data != null && !data.isEmpty()) {
            // Uses the iterator's remove so items can be dropped during traversal. Each matching
            // item is also deleted from local storage, and the inner loop stops at the first
            // matching id. Example: list [A,B,C] with data [B] gives [A,C], and the total is
            // recomputed.
            Iterator<DrugOrForageList> iterator = mDrugOrForageList.iterator();
            while (iterator.hasNext()) {
              DrugOrForageList orForageList1 = iterator.next();
              for (String s : data) {
                if (TextUtils.equals(s, orForageList1.getId())) {
                  iterator.remove();
                  DaoManagerUtils.onDeleteDrugOrForageByGoodsId(mUserMobile, isDrugList, orForageList1.getId());
                  break;
                }
              }
            }
            drugOrForageListAdapter.setNewData(mDrugOrForageList);
            tvDrugTotalAmount.setText(StringUtils.getString(R.string.Total_amount, drugOrForageListAdapter.onGetTotalAmount()));
          }
        }
      }

      @Override
      public void onFailure(int code, Throwable e, String errorMsg) {
        ZhoRonToast.getInstance().showCenterText(errorMsg);
      }

      @Override
      public void onPageBean(PageBean pageBean) {

      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The returned "data" object replaces the whole address. The label uses the same format as the
    // recent address.
    if (requestCode == 2033 && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        AddressServiceInfo addressService = data.getParcelableExtra("data");
        this.addressServiceInfo = addressService;
        if (addressService != null) {
          tvDrugSendAddress.setText(StringUtils.getString(R.string.set_Recent_Address, addressService.getGroupCodeName(), addressServiceInfo.getAddress()));
          tvDrugSendAddress.setTextColor(ColorUtils.getColor(R.color.text_color));
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the shared picker helper when the screen is destroyed.
    WheelViewSelectUtils.getInstance().onReleaseUtil();
  }
}
