/*
 * Helper for the livestock ear-tag registration screens. It wraps server calls for farm lists, tag
 * checks and bind submissions, and passes results back through the nested listener interfaces. It
 * reads and writes the locally stored bind model, column and tag rows through DaoManagerUtils and
 * DaoManager. It keeps the tag-input adapter, the 12-column pen pager and those stored rows in
 * step. A screen typically edits rows in the adapter, saves them per column with
 * insertRecyclerEarDataToColumn, validates with onCheckSubmitBindData, and then builds the submit
 * payload from the stored rows. The column paging state lives on the shared instance, so it
 * persists between callers until onClearColumnData or onRelease resets it.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.db.AnimalBindModel;
import com.norlenor.animalhusbandry.db.AnimalColumnInfo;
import com.norlenor.animalhusbandry.db.AnimalItemInfo;
import com.norlenor.animalhusbandry.db.DaoManager;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BreedingPenListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BuyerEarAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ErrorEarTagDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingPenList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarErrorBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.FarmLocation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.ScaleAnimalTagList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitAnimalItem;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitCollectiveFarmData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitEarTagError;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleColumnData;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.SubmitScaleFarmData;
import com.norlenor.animalhusbandry.retrofit_rxjava.BaseResponse;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.dao.AnimalBindModelDao;
import com.norlenor.dao.AnimalColumnInfoDao;
import com.norlenor.dao.AnimalItemInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as a process-wide instance obtained through getInstance; its only mutable state is the
 * pen-column paging pair declared further down.
 */
public class BuyerEarUtils {
    /**
     * Public and static, so any code can read or null it; onRelease clears it so the next
     * getInstance builds a fresh object with paging back at zero.
     */
    public static BuyerEarUtils animalBindEarUtils;

    /**
     * Creates the instance lazily with a double null check, so the lock is taken only while no
     * instance exists yet.
     */
    public static BuyerEarUtils getInstance() {
        if (animalBindEarUtils == null) {
            synchronized (AnimalBindEarUtils.class) {
                if (animalBindEarUtils == null) {
                    animalBindEarUtils = new BuyerEarUtils();
                }
            }
        }
        return animalBindEarUtils;
    }

    /**
     * Dropping the reference does not touch any stored rows; it only discards the paging counters
     * held by the old instance.
     */
    public void onRelease() {
        if (animalBindEarUtils != null) {
            animalBindEarUtils = null;
        }
    }

    /**
     * Requests the user's farms of the given type; the listener fires only when at least one farm
     * comes back.
     */
    public void getUserFarmList(Activity mActivity, String farmType, final OnGetFarmListListener onGetFarmListListener) {
        EnterpriseSideRequestUtils.getUserFarmList(mActivity, farmType, new MyObserver<List<FarmBean>>(mActivity, false) {
            @Override
            public void onPageBean(PageBean pageBea) { }

            @Override
            public void onSuccess(List<FarmBean> farmList) {
                // An empty or null list ends here with a toast, so the listener is never called
                // and the caller must not wait on it.
                if (farmList == null || farmList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                    return;
                }
                onGetFarmListListener.onFarmList(farmList);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Request failures only show the server message; no listener method is called.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * Same flow as getUserFarmList but against the push-config farm endpoint, with no farm type
     * filter.
     */
    public void getPushConfigFarmList(Activity mActivity, final OnGetFarmListListener onGetFarmListListener) {
        EnterpriseSideRequestUtils.getPushConfigFarmList(mActivity, new MyObserver<List<FarmBean>>(mActivity, false) {
            @Override
            public void onPageBean(PageBean pageBea) { }

            @Override
            public void onSuccess(List<FarmBean> farmList) {
                if (farmList == null || farmList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                    return;
                }
                onGetFarmListListener.onFarmList(farmList);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * Same flow again against the general farm list endpoint; empty results and failures both end
     * in a toast only.
     */
    public void getFarmList(Activity mActivity, final OnGetFarmListListener onGetFarmListListener) {
        EnterpriseSideRequestUtils.getFarmList(mActivity, new MyObserver<List<FarmBean>>(mActivity, false) {
            @Override
            public void onPageBean(PageBean pageBea) { }

            @Override
            public void onSuccess(List<FarmBean> farmList) {
                if (farmList == null || farmList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                    return;
                }
                onGetFarmListListener.onFarmList(farmList);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * Fetches farms of the given type and tells the caller whether there is exactly one, so a
     * screen can skip the farm picker.
     */
    public void onGetAnimalFarmList(Activity mActivity, String farmType, final OnGetFarmListResultListener listResultListener) {
        EnterpriseSideRequestUtils.getUserFarmList(mActivity, farmType, new MyObserver<List<FarmBean>>(mActivity, false) {
            @Override
            public void onPageBean(PageBean pageBea) {
            }

            @Override
            public void onSuccess(List<FarmBean> farmList) {
                if (farmList == null || farmList.isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                    return;
                }
                // With one farm the callback gets true, that farm and an empty list; with two or
                // more it gets false, the first farm as the default and the full list.
                if (1 == farmList.size()) {
                    listResultListener.onCheckFarmStatusAndReturnList(true, farmList.get(0), new ArrayList<>());
                } else {
                    listResultListener.onCheckFarmStatusAndReturnList(false, farmList.get(0), farmList);
                }
            }
            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * Asks the server about one tag number; the result is reported as a flag plus the server code,
     * not as an exception.
     */
    public void onCheckWhetherTheEarTagExists(Activity mActivity, final String labelNumber, final OnCattleEarTagExistsListener onCattleEarTagExistsListener) {
        EnterpriseSideRequestUtils.checkEarIsBindsion(mActivity, labelNumber, new MyObserver<VersionBean>(mActivity, false) {
            @Override
            public void onPageBean(PageBean pageBea) { }

            // The returned VersionBean is ignored; any success means the tag is reported as
            // normal, with code 0 and an empty message.
            @Override
            public void onSuccess(VersionBean versionBean) {
                onCattleEarTagExistsListener.onCattleEarTagNormal(true, labelNumber, 0, "");
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // The failure code and message are passed through unchanged so the caller can tell
                // server rejections apart.
                onCattleEarTagExistsListener.onCattleEarTagNormal(false, labelNumber, code, errorMsg);
            }
        });
    }

    /**
     * Submits the collective-farm bind payload; the outcome is decided in onResultData from the
     * raw response code rather than in onSuccess.
     */
    public void submitCollectiveBindData(Activity mActivity, SubmitCollectiveFarmData uploadParametersMap, final OnSubmitCattleBindDataListener onSubmitCattleBindDataListener) {
        EnterpriseSideRequestUtils.submitCollectiveBindData(mActivity, uploadParametersMap, new MyObserver<List<SubmitEarTagError>>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBea) {

            }

            @Override
            public void onResultData(int responseCode, BaseResponse<List<SubmitEarTagError>> response, String errorMsg) {
                // Code 200 shows the server message and reports success with an empty error list.
                if (200 == responseCode) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg);
                    onSubmitCattleBindDataListener.onSubmitDataResult(true, new ArrayList<>());
                } else if (700 == responseCode && response.getData() != null) {
                    onSubmitCattleBindDataListener.onSubmitDataResult(false, response.getData());
                }
            }

            // Left empty because the outcome is fully handled in onResultData above.
            @Override
            public void onSuccess(List<SubmitEarTagError> submitEarTagErrors) { }

            // Transport or parse failures only show a toast; the listener is not told.
            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * Scale-farm variant of the submit; it posts the payload through submitBuyerEartagBindData and
     * gets back EarErrorBean rows instead of SubmitEarTagError.
     */
    public void submitScaleCultivationBindData(Activity mActivity, SubmitScaleFarmData uploadParametersMap, final OnSubmitScaleCultivationListener listener) {
        EnterpriseSideRequestUtils.submitBuyerEartagBindData(mActivity, uploadParametersMap, new MyObserver<List<EarErrorBean>>(mActivity) {
            @Override
            public void onPageBean(PageBean pageBea) {

            }

            @Override
            public void onResultData(int responseCode, BaseResponse<List<EarErrorBean>> response, String errorMsg) {
                // Same code handling as the collective submit: 200 means success with no errors,
                // 700 with data means failure with the rejected tags.
                if (200 == responseCode) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg);
                    listener.onSubmitScaleResult(true, new ArrayList<>());
                } else if (700 == responseCode && response.getData() != null) {
                    listener.onSubmitScaleResult(false, response.getData());
                }
            }

            @Override
            public void onSuccess(List<EarErrorBean> tagErrors) { }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * The dismiss listener is attached before show so the caller is notified however the dialog is
     * closed.
     */
    public void onShowErrorEarTagDialog(Activity mActivity, List<EarErrorBean> tagErrors, DialogInterface.OnDismissListener dismissListener) {
        ErrorEarTagDialog dialog = new ErrorEarTagDialog(mActivity);
        dialog.setErrorTagList(tagErrors);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * Reads the last saved location as JSON from the default SPUtils store; when nothing is stored
     * or parsing yields null, an empty FarmLocation is returned, never null.
     */
    public FarmLocation getFarmLocation() {
        String farmLocation = SPUtils.getInstance().getString("farmLocation");
        if (!TextUtils.isEmpty(farmLocation)) {
            FarmLocation location = GsonUtils.fromJson(farmLocation, FarmLocation.class);
            if (location != null) {
                return location;
            }
        }
        return new FarmLocation();
    }

    public void onPutFarmLocation(FarmLocation location) {
        // Overwrites the whole stored JSON under the same key that getFarmLocation reads.
        SPUtils.getInstance().put("farmLocation", GsonUtils.toJson(location));
    }

    /**
     * Validates against the stored bind model for this mobile and animal type, not the fields of
     * the passed object, so unsaved edits are not seen. The method returns false at the first
     * failing rule, after showing its toast.
     */
    public boolean onCheckSubmitBindData(AnimalBindModel model) {
        AnimalBindModel animalBindModel = queryFarmAnimalDataByUserMobileAndAnimalType(model.getUserMobile(), model.getAnimalType());
        if (TextUtils.isEmpty(animalBindModel.getFarmId())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int2));
            return false;
        }
        if (TextUtils.isEmpty(animalBindModel.getBreedVarietiesId())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.buyer_ear_register_breed));
            return false;
        }
        if (TextUtils.isEmpty(animalBindModel.getBreedTypeId())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.buyer_ear_register_type));
            return false;
        }
        // Scale farms need a breeding house and at least one stored tag row in any column; other
        // farms need at least one stored row in column 1.
        if (animalBindModel.getIsScaleFarm()) {
            if (TextUtils.isEmpty(animalBindModel.getHouseId())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                return false;
            }
            List<AnimalItemInfo> animalItemInfos = queryAnimalItemListByMobileAndAnimalType(animalBindModel.getUserMobile(), animalBindModel.getAnimalType());
            if (animalItemInfos.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Input_ear_tag_and_then_register));
                return false;
            }
        } else {
            List<AnimalItemInfo> animalItemInfos = queryAnimalItemListByMobileAndColumnId(animalBindModel.getUserMobile(), 1, animalBindModel.getAnimalType());
            if (animalItemInfos.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Input_ear_tag_and_then_register));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds an unsaved blank tag row for the given column, pre-filled with the model's breed
     * type, age and weight so new rows inherit the form values.
     */
    public AnimalItemInfo getDefAnimalDayAndWeightItem(AnimalBindModel model, int defColumnId) {
        AnimalItemInfo itemInfo = new AnimalItemInfo();
        itemInfo.setUserMobile(model.getUserMobile());
        itemInfo.setAnimalType(model.getAnimalType());
        itemInfo.setColumnId(defColumnId);
        itemInfo.setColumnName(getColumnName(defColumnId));
        itemInfo.setTypeConfName(model.getBreedTypeName());
        itemInfo.setTypeConfId(model.getBreedTypeId());
        itemInfo.setYearDays(model.getYearDays());
        itemInfo.setMonthDays(model.getMonthDays());
        itemInfo.setWeight(model.getAnimalWeight());
        // Price "2" marks the money as a total price; in the scale submit only "1" sends it as a
        // unit price, and any other value sends it as a total.
        itemInfo.setPrice("2");
        return itemInfo;
    }

    /**
     * Counts only rows whose label is exactly 15 characters, so partly typed tags are not counted.
     * For example, rows "123", one full 15-digit tag and an empty row give 1. The label is hidden
     * when the count is 0.
     */
    public void onSetEnterNumber(TextView inputNumber, boolean isScaleCultivation, int defColumnId, BuyerEarAdapter earInputAdapter) {
        int tagNumber = 0;
        List<AnimalItemInfo> data = earInputAdapter.getData();
        if (!data.isEmpty()) {
            for (AnimalItemInfo info : data) {
                if (!TextUtils.isEmpty(info.getLabelNumber()) && 15 == info.getLabelNumber().length()) {
                    tagNumber++;
                }
            }
        }
        String inputTagNumber = "";
        if (isScaleCultivation) {
            String columnName = getColumnName(defColumnId);
            inputTagNumber = StringUtils.getString(R.string.scale_have_registered, columnName, tagNumber);
        } else {
            inputTagNumber = StringUtils.getString(R.string.have_registered, tagNumber);
        }
        inputNumber.setText(inputTagNumber);
        inputNumber.setVisibility(tagNumber <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true when no row has a label, including an empty list; it stops and returns false at
     * the first labelled row.
     */
    public boolean onCheckEarRecyclerHaveInputLabel(BuyerEarAdapter earInputAdapter) {
        boolean isHaveInputLabel = true;
        List<AnimalItemInfo> data = earInputAdapter.getData();
        if (!data.isEmpty()) {
            for (AnimalItemInfo animalItemInfo : data) {
                if (!TextUtils.isEmpty(animalItemInfo.getLabelNumber())) {
                    isHaveInputLabel = false;
                    break;
                }
            }
        }
        return isHaveInputLabel;
    }

    /**
     * Scans every stored row for this mobile and animal type across all columns, matching against
     * either the old label or the current label depending on the flag.
     */
    public boolean onCheckOldLabelIsExist(AnimalBindModel model, String labelNumber, boolean isOldLabelNumber) {
        List<AnimalItemInfo> queryInfoList = queryAnimalItemListByMobileAndAnimalType(model.getUserMobile(), model.getAnimalType());
        boolean isRepeat = false;
        if (!queryInfoList.isEmpty()) {
            for (AnimalItemInfo animalItemInfo : queryInfoList) {
                if (isOldLabelNumber) {
                    if (TextUtils.equals(labelNumber, animalItemInfo.getOldLabelNumber())) {
                        isRepeat = true;
                        break;
                    }
                } else {
                    if (TextUtils.equals(labelNumber, animalItemInfo.getLabelNumber())) {
                        isRepeat = true;
                        break;
                    }
                }
            }
        }
        return isRepeat;
    }

    /**
     * Checks the row just before the given position, so position must be between 1 and the data
     * size or get throws. An empty list passes without any check.
     */
    public boolean onLastItemIsInputLabel(BuyerEarAdapter earInputAdapter, int position) {
        List<AnimalItemInfo> data = earInputAdapter.getData();
        if (!data.isEmpty()) {
            AnimalItemInfo itemInfo = data.get(position - 1);
            if (TextUtils.isEmpty(itemInfo.getLabelNumber())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_fill_in_the_current_ear_tag_first));
                return false;
            }
            // Fewer than 15 characters is rejected; longer labels are not rejected here.
            if (itemInfo.getLabelNumber().length() < 15) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_fill_in_the_complete_ear_label));
                return false;
            }
            if (TextUtils.isEmpty(itemInfo.getMoney())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_fill_in_the_current_price_first));
                return false;
            }
        }
        return true;
    }

    /**
     * Removes every row whose label equals the given row's label, duplicates included. The loop
     * walks backwards so each removal does not shift rows still to be visited; the adapter is not
     * notified here.
     */
    public int onDeleteAnimalTag(int position, AnimalItemInfo tagErrorInfo, BuyerEarAdapter earInputAdapter) {
        List<AnimalItemInfo> data = earInputAdapter.getData();
        if (!data.isEmpty()) {
            for (int i = data.size() - 1; i >= 0; i--) {
                AnimalItemInfo itemInfo = data.get(i);
                String labelNumber = itemInfo.getLabelNumber();
                if (TextUtils.equals(tagErrorInfo.getLabelNumber(), labelNumber)) {
                    data.remove(i);
                }
            }
            // The position argument is used only in this log line.
            ZhoLogUtils.i("删除 position:" + position + "  --- mSize:" + data.size());
        }
        // Returns the remaining row count after removal.
        return earInputAdapter.getData().size();
    }

    /**
     * inputType 1 updates the model's years, 2 the months and 3 the weight; any other value
     * changes nothing.
     */
    public void onSetYearOrMonthOrWeightInputListener(ClearEditText clearEditText, int inputType, AnimalBindModel animalBindModel, BuyerEarAdapter animalEarBindAdapter) {
        // The watcher writes the typed text into the model at once, then one second later copies
        // that model field into every adapter row and resets the data.
        final TextWatcher mInputWatcher = new OnAfterTextChangedListener() {

            @Override
            public void afterTextChanged(Editable s) {
                if (1 == inputType) {
                    animalBindModel.setYearDays(s.toString());
                } else if (2 == inputType) {
                    animalBindModel.setMonthDays(s.toString());
                } else if (3 == inputType) {
                    animalBindModel.setAnimalWeight(s.toString());
                }
                // Each keystroke posts its own delayed task and none are cancelled. Every task
                // reads the model when it runs, so all of them copy the latest typed value.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<AnimalItemInfo> data = animalEarBindAdapter.getData();
                        if (!data.isEmpty()) {
                            for (AnimalItemInfo itemInfo : data) {
                                if (1 == inputType) {
                                    itemInfo.setYearDays(animalBindModel.getYearDays());
                                } else if (2 == inputType) {
                                    itemInfo.setMonthDays(animalBindModel.getMonthDays());
                                } else if (3 == inputType) {
                                    itemInfo.setWeight(animalBindModel.getAnimalWeight());
                                }
                            }
                            animalEarBindAdapter.setNewData(data);
                        }
                    }
                }, 1000);
            }
        };
        // The watcher is attached only while the field has focus, so text set in code while the
        // field is unfocused does not reach the model or the rows.
        clearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clearEditText.addTextChangedListener(mInputWatcher);
                } else {
                    clearEditText.removeTextChangedListener(mInputWatcher);
                }
            }
        });
    }

    /**
     * Converts years and months to days, counting 365 per year and 30 per month; for example, "2"
     * and "3" give 730 + 90 = 820. Empty inputs count as 0, and text that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    public int getAnimalBreedingDay(String breedingYear, String breedingMonth) {
        int breedingDay = 0;
        if (TextUtils.isEmpty(breedingYear) && TextUtils.isEmpty(breedingMonth)) {
            breedingDay = 0;
        } else if (!TextUtils.isEmpty(breedingYear) && TextUtils.isEmpty(breedingMonth)) {
            breedingDay = Integer.parseInt(breedingYear) * 365;
        } else if (TextUtils.isEmpty(breedingYear) && !TextUtils.isEmpty(breedingMonth)) {
            breedingDay = Integer.parseInt(breedingMonth) * 30;
        } else if (!TextUtils.isEmpty(breedingYear) && !TextUtils.isEmpty(breedingMonth)) {
            breedingDay = Integer.parseInt(breedingYear) * 365 + Integer.parseInt(breedingMonth) * 30;
        }
        return breedingDay;
    }

    /**
     * Returns the input integer doubled, as text; for example, "30" gives "60". Empty input gives
     * "0", and non-integer text such as "12.5" makes parseInt throw.
     */
    public String getAnimalWeight(String weightJin) {
        String weightKg = "0";
        if (TextUtils.isEmpty(weightJin)) {
            weightKg = "0";
        } else {
            weightKg = String.valueOf(Integer.parseInt(weightJin) * 2);
        }
        return weightKg;
    }

    /**
     * Returns the input integer times 100, as text; for example, "15" gives "1500". Empty input
     * gives "0", and decimals such as "15.5" make parseInt throw.
     */
    public String toMoney(String purchasePrice) {
        String newMoney = "0";
        if (TextUtils.isEmpty(purchasePrice)) {
            newMoney = "0";
        } else {
            newMoney = String.valueOf(Integer.parseInt(purchasePrice) * 100);
        }
        return newMoney;
    }

    /**
     * Returns false, after a toast, when no farm id is set.
     */
    public boolean isSelectFarm(String farmId) {
        if (TextUtils.isEmpty(farmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int2));
            return false;
        }
        return true;
    }

    /**
     * Stamps the chosen breed type on every row in the adapter, then resets the data so the list
     * redraws; an empty list is left untouched.
     */
    public void onSetBreedTypeNameAndId(BuyerEarAdapter earInputAdapter, String breedTypeName, String breedTypeId) {
        List<AnimalItemInfo> data = earInputAdapter.getData();
        if (!data.isEmpty()) {
            for (AnimalItemInfo animalItemInfo : data) {
                animalItemInfo.setTypeConfName(breedTypeName);
                animalItemInfo.setTypeConfId(breedTypeId);
            }
            earInputAdapter.setNewData(data);
        }
    }

    /**
     * Marks each row whose label matches an error's number with that error message and the tag
     * flag. Every row is compared with every error, and the adapter is refreshed once at the end.
     */
    public void onSetErrorEarTagToRecycler(List<SubmitEarTagError> tagErrors, BuyerEarAdapter earInputAdapter) {
        List<AnimalItemInfo> data = earInputAdapter.getData();
        if (!data.isEmpty() && !tagErrors.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                AnimalItemInfo itemInfo = data.get(i);
                for (int t = 0; t < tagErrors.size(); t++) {
                    SubmitEarTagError tagInfo = tagErrors.get(t);
                    if (TextUtils.equals(tagInfo.getErrNumber(), itemInfo.getLabelNumber())) {
                        itemInfo.setErrMsg(tagInfo.getErrMsg());
                        itemInfo.setIsEarTagNormal(true);
                    }
                }
            }
            earInputAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Case-sensitive substring filter on farm names; an empty search word matches every farm,
     * because contains("") is true.
     */
    public List<FarmBean> getChooseFarmForWord(List<FarmBean> farmList, String selectWord) {
        List<FarmBean> selectFarmList = new ArrayList<>();
        if (!farmList.isEmpty()) {
            for (FarmBean farmBean : farmList) {
                if (farmBean.getName().contains(selectWord)) {
                    selectFarmList.add(farmBean);
                }
            }
        }
        return selectFarmList;
    }

    /**
     * Zero-based index of the pen page currently shown.
     */
    private int columnPage = 0;
    /**
     * Offset added to column ids on the current page; onChangeColumnPage keeps it equal to 12
     * times columnPage.
     */
    private int columnPageSize = 0;

    /**
     * Builds the 12 entries of the current page with ids from offset + 1 to offset + 12; for
     * example, page 1 with offset 12 gives ids 13 to 24. The entry whose id equals
     * breedingColumnId is marked selected.
     */
    public List<BreedingPenList> getChangeColumnList(int breedingColumnId) {
        int columnSize = 12;
        List<BreedingPenList> columnList = new ArrayList<>();
        int oneTurn = this.columnPageSize;
        while (oneTurn < this.columnPageSize + columnSize) {
            oneTurn += 1;
            BreedingPenList penList = new BreedingPenList();
            penList.setColumnId(oneTurn);
            // first column of the first page is selected by default
            if (0 == breedingColumnId && 0 == this.columnPageSize && 1 == oneTurn) {
                penList.setClick(true);
            }
            if (breedingColumnId == penList.getColumnId()) {
                penList.setClick(true);
            }
            // Each entry records the page it was built on.
            penList.setColumnPage(columnPage);
            // In English the label puts the column word before the number; otherwise the number
            // comes first, matching getColumnName.
            if (UserInfoUtils.isEnglishLanguage()) {
                penList.setColumnName(StringUtils.getString(R.string.Column_number) + oneTurn);
            } else {
                penList.setColumnName(oneTurn + StringUtils.getString(R.string.Column_number));
            }
            columnList.add(penList);
        }
        return columnList;
    }

    /**
     * Moving forward has no upper limit. Moving back stops at page 0, so the offset never goes
     * negative, and the page is rebuilt and pushed to the adapter in both cases.
     */
    public void onChangeColumnPage(boolean isNextColumn, int breedingColumnId, BreedingPenListAdapter penDataAdapter) {
        List<BreedingPenList> columnList;
        if (isNextColumn) {
            this.columnPageSize += 12;
            this.columnPage += 1;
        } else {
            if (this.columnPage >= 1) {
                this.columnPageSize -= 12;
                this.columnPage -= 1;
            }
        }
        columnList = getChangeColumnList(breedingColumnId);
        penDataAdapter.setNewColumnData(columnList);
    }

    /**
     * Builds the column label in the same order as the pager entries, so stored column names match
     * the pager labels.
     */
    public String getColumnName(int insertColumnId) {
        String columnName = "";
        if (UserInfoUtils.isEnglishLanguage()) {
            columnName = StringUtils.getString(R.string.Column_number) + insertColumnId;
        } else {
            columnName = insertColumnId + StringUtils.getString(R.string.Column_number);
        }
        return columnName;
    }

    /**
     * Saves the adapter rows as the tag rows of the given column. Labelled rows take the column's
     * mobile, animal type, id and name and are inserted or updated.
     */
    public void insertRecyclerEarDataToColumn(AnimalColumnInfo animalColumnInfo, BuyerEarAdapter earInputAdapter) {
        List<AnimalItemInfo> data = earInputAdapter.getData();
        if (!data.isEmpty()) {
            for (AnimalItemInfo itemInfo : data) {
                if (!TextUtils.isEmpty(itemInfo.getLabelNumber())) {
                    itemInfo.setUserMobile(animalColumnInfo.getUserMobile());
                    itemInfo.setAnimalType(animalColumnInfo.getAnimalType());
                    itemInfo.setColumnId(animalColumnInfo.getColumnId());
                    itemInfo.setColumnName(animalColumnInfo.getColumnName());
                    DaoManagerUtils.insertOrUpdateAnimalItemInfo(itemInfo);
                } else {
                    // A row whose label was cleared is deleted from storage if it was saved
                    // before, so it has a non-zero id; a row that was never saved stays only in
                    // memory.
                    if (itemInfo.getId() != null && 0 != itemInfo.getId()) {
                        DaoManagerUtils.onDeleteAnimalItemByKeyId(itemInfo.getId());
                    }
                }
            }
        }
    }

    public AnimalBindModel queryAnimalBindModelByFarmId(String userMobile, String farmId, String animalType) {
        return DaoManagerUtils.queryFarmAnimalDataByMobileAndFarmId(userMobile, farmId, animalType);
    }

    public AnimalBindModel queryFarmAnimalDataByUserMobileAndAnimalType(String userMobile, String animalType) {
        return DaoManagerUtils.queryFarmAnimalDataByUserMobileAndAnimalType(userMobile, animalType);
    }

    /**
     * The column id is passed last here, while this method takes it before animalType.
     */
    public AnimalColumnInfo queryAnimalColumnInfoDataByUserMobileAndColumnId(String userMobile, int columnId, String animalType) {
        return DaoManagerUtils.queryAnimalColumnInfoByUserMobileAndColumnId(userMobile, animalType, columnId);
    }

    public List<AnimalColumnInfo> queryAnimalColumnListByUserMobile(String userMobile, String animalType) {
        return DaoManagerUtils.queryAnimalColumnListByUserMobile(userMobile, animalType);
    }

    public List<AnimalItemInfo> queryAnimalItemListByMobileAndColumnId(String userMobile, int columnId, String animalType) {
        return DaoManagerUtils.queryAnimalItemListByMobileAndColumnId(userMobile, columnId, animalType);
    }

    public List<AnimalItemInfo> queryAnimalItemListByMobileAndAnimalType(String userMobile, String animalType) {
        return DaoManagerUtils.queryAnimalItemListByMobileAndAnimalType(userMobile, animalType);
    }

    public AnimalItemInfo queryAnimalEarTagByMobileAndColumnIdAndAnimalType(String userMobile, String labelNumber, int columnIdL, String animalType) {
        return DaoManagerUtils.queryAnimalEarTagByMobileAndColumnIdAndAnimalType(userMobile, labelNumber, columnIdL, animalType);
    }

    /**
     * Loads the stored rows of one column into the adapter; if the column has none, the list is
     * reset to a single blank row built from the model.
     */
    public void onQueryRecyclerEarDataByMobileToView(AnimalBindModel bindModelInfo, BuyerEarAdapter earInputAdapter, int columnId) {
        List<AnimalItemInfo> animalItemInfos = queryAnimalItemListByMobileAndColumnId
                (bindModelInfo.getUserMobile(), columnId, bindModelInfo.getAnimalType());
        if (!animalItemInfos.isEmpty()) {
            earInputAdapter.setNewData(animalItemInfos);
        } else {
            earInputAdapter.getData().clear();
            earInputAdapter.addData(getDefAnimalDayAndWeightItem(bindModelInfo, columnId));
        }
    }

    /**
     * Builds the submit items for one column of a non-scale farm, skipping rows without a label.
     * Age is converted to days and weight is doubled, and no price fields are set here.
     */
    public List<SubmitAnimalItem> onGetOffScaleFarmSubmitAnimalList(String userMobile, int columnId, String animalType) {
        List<SubmitAnimalItem> submitAnimalList = new ArrayList<>();
        List<AnimalItemInfo> animalItemInfos = queryAnimalItemListByMobileAndColumnId(userMobile, columnId, animalType);
        if (!animalItemInfos.isEmpty()) {
            for (AnimalItemInfo itemInfo : animalItemInfos) {
                if (!TextUtils.isEmpty(itemInfo.getLabelNumber())) {
                    SubmitAnimalItem submitAnimalItem = new SubmitAnimalItem();
                    submitAnimalItem.labelNumber = itemInfo.getLabelNumber();
                    submitAnimalItem.oldLabelNumber = itemInfo.getOldLabelNumber();
                    submitAnimalItem.originalNumber = itemInfo.getOriginalNumber();
                    submitAnimalItem.typeConfName = itemInfo.getTypeConfName();
                    submitAnimalItem.typeConfId = itemInfo.getTypeConfId();
                    submitAnimalItem.ageDays = String.valueOf(getAnimalBreedingDay(itemInfo.getYearDays(), itemInfo.getMonthDays()));
                    submitAnimalItem.weight = getAnimalWeight(itemInfo.getWeight());
                    submitAnimalItem.imgUrl = itemInfo.getImageUrl();
                    submitAnimalItem.colour = itemInfo.getColor();
                    submitAnimalList.add(submitAnimalItem);
                }
            }
        }
        return submitAnimalList;
    }

    /**
     * Builds the scale-farm payload column by column, only from stored columns flagged as
     * registration data. A column is added only when at least one of its rows has a label.
     */
    public List<SubmitScaleColumnData> onGetLargeScaleFarmBreedingSubmitAnimalList(String userMobile, String animalType) {
        List<SubmitScaleColumnData> tagErrors = new ArrayList<>();
        List<AnimalColumnInfo> columnInfoList = queryAnimalColumnListByUserMobile(userMobile, animalType);
        if (!columnInfoList.isEmpty()) {
            for (int i = 0; i < columnInfoList.size(); i++) {
                AnimalColumnInfo columnInfo = columnInfoList.get(i);
                if (columnInfo.getIsRegistrationData()) {
                    SubmitScaleColumnData columnData = new SubmitScaleColumnData();
                    columnData.columnName = columnInfo.getColumnName();
                    List<AnimalItemInfo> animalItemInfos = queryAnimalItemListByMobileAndColumnId(userMobile, columnInfo.getColumnId(), animalType);
                    if (!animalItemInfos.isEmpty()) {
                        List<SubmitAnimalItem> markList = new ArrayList<>();
                        for (int j = 0; j < animalItemInfos.size(); j++) {
                            AnimalItemInfo itemInfo = animalItemInfos.get(j);
                            if (!TextUtils.isEmpty(itemInfo.getLabelNumber())) {
                                SubmitAnimalItem submitEarTag = new SubmitAnimalItem();
                                submitEarTag.labelNumber = itemInfo.getLabelNumber();
                                submitEarTag.oldLabelNumber = itemInfo.getOldLabelNumber();
                                submitEarTag.typeConfName = itemInfo.getTypeConfName();
                                submitEarTag.typeConfId = itemInfo.getTypeConfId();
                                submitEarTag.imgUrl = itemInfo.getImageUrl();
                                submitEarTag.ageDays = String.valueOf(getAnimalBreedingDay(itemInfo.getYearDays(), itemInfo.getMonthDays()));
                                submitEarTag.weight = getAnimalWeight(itemInfo.getWeight());
                                submitEarTag.colour = itemInfo.getColor();
                                // The row's original number is sent as the purchaser.
                                submitEarTag.purchaser = itemInfo.getOriginalNumber();
                                // Price "1" sends the money as a unit price; any other value,
                                // including the default "2", sends it as a total price. Either way
                                // the amount is multiplied by 100.
                                if (itemInfo.getPrice().equals("1")) {
                                    submitEarTag.purchasePrice = toMoney(itemInfo.getMoney());
                                } else {
                                    submitEarTag.purchaseTotalPrice = toMoney(itemInfo.getMoney());
                                }
                                ZhoLogUtils.i("耳标 \t 采购人 \t 采购单价 \t 采购总价 \t" + submitEarTag.labelNumber +
                                        submitEarTag.purchaser + submitEarTag.purchasePrice + submitEarTag.purchaseTotalPrice);
                                markList.add(submitEarTag);
                            }
                        }
                        if (!markList.isEmpty()) {
                            columnData.markList = markList;
                            tagErrors.add(columnData);
                        }
                    }
                }
            }
        }
        return tagErrors;
    }

    /**
     * Lists the distinct column names of all stored rows, in first-seen order, with the trailing
     * comma dropped; for example, rows in columns A, B, A give "A,B". No stored rows gives an
     * empty string.
     */
    public String getInputColumnName(String userMobile, String animalType) {
        String columnNames = "";
        List<AnimalItemInfo> animalItemInfos = queryAnimalItemListByMobileAndAnimalType(userMobile, animalType);
        if (!animalItemInfos.isEmpty()) {
            List<String> columnNameList = new ArrayList<>();
            for (AnimalItemInfo itemInfo : animalItemInfos) {
                if (!columnNameList.contains(itemInfo.getColumnName())) {
                    columnNameList.add(itemInfo.getColumnName());
                }
            }
            StringBuffer columnBuffer = new StringBuffer();
            for (String columnName : columnNameList) {
                columnBuffer.append(columnName + ",");
            }
            columnNames = columnBuffer.substring(0, columnBuffer.length() - 1);
        }
        return columnNames;
    }

    /**
     * Counts every stored row for the mobile and animal type, labelled or not.
     */
    public int getInputAnimalTagCount(String userMobile, String animalType) {
        return queryAnimalItemListByMobileAndAnimalType(userMobile, animalType).size();
    }

    /**
     * Clears every selection and then selects the entry at the given list position, so the value
     * must be an index within the current page (0 to 11), not a column id.
     */
    public void onSetColumnDataStatus(BreedingPenListAdapter penDataAdapter, int breedingColumnId) {
        List<BreedingPenList> columnDataList = penDataAdapter.getColumnData();
        for (BreedingPenList penList : columnDataList) {
            penList.setClick(false);
        }
        BreedingPenList breedingPenList = columnDataList.get(breedingColumnId);
        breedingPenList.setClick(true);
        penDataAdapter.setNewColumnData(columnDataList);
    }

    /**
     * The left arrow shows its "un" image on page 0, since onChangeColumnPage cannot go back from
     * there; the right arrow image never changes, because forward paging has no limit.
     */
    public void setColumnArrowStatus(ImageView ivLeftImage, ImageView ivRightImage) {
        ivLeftImage.setImageResource(0 == columnPage ? R.mipmap.ear_list_left_un : R.mipmap.ear_list_left);
        ivRightImage.setImageResource(R.mipmap.ear_list_right);
    }

    /**
     * Resets the breed, house, age and weight fields and the scale flag, but leaves farm and user
     * fields as they are. The adapter is left with one blank row, so the returned count is 1.
     */
    public int onClearEditViewInputData(AnimalBindModel animalBindModel, BuyerEarAdapter earInputAdapter) {
        animalBindModel.setBreedVarieties("");
        animalBindModel.setBreedVarietiesId("");
        animalBindModel.setBreedTypeName("");
        animalBindModel.setBreedTypeId("");
        animalBindModel.setHouseName("");
        animalBindModel.setHouseId("");
        animalBindModel.setYearDays("");
        animalBindModel.setMonthDays("");
        animalBindModel.setAnimalWeight("");
        animalBindModel.setIsScaleFarm(false);
        List<AnimalItemInfo> data = earInputAdapter.getData();
        data.clear();
        AnimalItemInfo itemInfo = new AnimalItemInfo();
        data.add(itemInfo);
        earInputAdapter.setNewData(data);
        return earInputAdapter.getData().size();
    }

    /**
     * Returns the pager to page 0 and rebuilds it with id 0, so column 1 becomes the selected
     * default.
     */
    public void onClearColumnData(BreedingPenListAdapter penDataAdapter) {
        columnPage = 0;
        columnPageSize = 0;
        penDataAdapter.setNewColumnData(getChangeColumnList(0));
    }

    /**
     * Returns the items whose image path is set but does not start with "http"; that prefix also
     * covers "https". These are the images still held as local paths.
     */
    public List<SubmitAnimalItem> onCheckCollectiveUploadOssFinish(List<SubmitAnimalItem> submitAnimalItems) {
        List<SubmitAnimalItem> submitEarTags = new ArrayList<>();
        for (SubmitAnimalItem item : submitAnimalItems) {
            if (!TextUtils.isEmpty(item.imgUrl) && !item.imgUrl.startsWith("http")) {
                submitEarTags.add(item);
            }
        }
        return submitEarTags;
    }

    /**
     * Same image check as the collective version, flattened across columns; each hit keeps its
     * column name and label so the result can be matched back.
     */
    public List<ScaleAnimalTagList> onCheckScaleCultivationUploadOssFinish(List<SubmitScaleColumnData> submitScaleColumnData) {
        List<ScaleAnimalTagList> scaleAnimalTagLists = new ArrayList<>();
        for (SubmitScaleColumnData columnData : submitScaleColumnData) {
            String columnName = columnData.columnName;
            List<SubmitAnimalItem> imgUrl = columnData.markList;
            if (imgUrl != null && !imgUrl.isEmpty()) {
                for (SubmitAnimalItem imgItem : imgUrl) {
                    if (!TextUtils.isEmpty(imgItem.imgUrl) && !imgItem.imgUrl.startsWith("http")) {
                        ScaleAnimalTagList animalTagList = new ScaleAnimalTagList(columnName, imgItem.labelNumber, imgItem.imgUrl);
                        scaleAnimalTagLists.add(animalTagList);
                    }
                }
            }
        }
        return scaleAnimalTagLists;
    }

    /**
     * Deletes the bind model, column and tag rows of the logged-in user for one animal type
     * through greenDAO delete queries. Entity objects already loaded in the session are not
     * detached by this call.
     */
    public void onDeleteAnimalDataByUserMobile(boolean isFinish, Activity mActivity, String animalType) {
        String userMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        DaoManager.getInstance().getAnimalBindModelDao().queryBuilder().where(
                AnimalBindModelDao.Properties.UserMobile.eq(userMobile),
                AnimalBindModelDao.Properties.AnimalType.eq(animalType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance().getAnimalColumnInfoDao().queryBuilder().where(
                AnimalColumnInfoDao.Properties.UserMobile.eq(userMobile),
                AnimalColumnInfoDao.Properties.AnimalType.eq(animalType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        DaoManager.getInstance().getAnimalItemInfoDao().queryBuilder().where(
                AnimalItemInfoDao.Properties.UserMobile.eq(userMobile),
                AnimalItemInfoDao.Properties.AnimalType.eq(animalType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // When asked, the activity is finished one second later on the UI thread rather than at
        // once.
        if (isFinish) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            }, 1000);
        }
    }

    /**
     * Deletes every stored tag row, column and bind model, with no filter on user or animal type.
     */
    public void onClearAllCacheFarmData() {
        DaoManagerUtils.onDeleteAllAnimalList();
        DaoManagerUtils.onDeleteAllAnimalColumnList();
        DaoManagerUtils.onDeleteAnimalBindModel();
    }

    /**
     * Receives a non-empty farm list; it is not called on empty results or failures.
     */
    public interface OnGetFarmListListener{
        void onFarmList(List<FarmBean> farmList);
    }

    /**
     * Receives whether exactly one farm exists, the first farm, and the full list only when there
     * is more than one.
     */
    public interface OnGetFarmListResultListener{
        void onCheckFarmStatusAndReturnList(boolean isSingleFarm, FarmBean currentFarmInfo, List<FarmBean> farmList);
    }

    /**
     * Reports a tag check; code is 0 with an empty message on success, and the server code and
     * message on failure.
     */
    public interface OnCattleEarTagExistsListener {
        void onCattleEarTagNormal(boolean isNormal, String labelNumber, int code, String errorMsg);
    }

    /**
     * Reports a collective submit; the list is empty on success and holds the rejected tags on
     * failure.
     */
    public interface OnSubmitCattleBindDataListener {
        void onSubmitDataResult(boolean isSuccess, List<SubmitEarTagError> tagErrors);
    }

    /**
     * Reports a scale-farm submit with the same success and failure meaning as the collective
     * listener.
     */
    public interface OnSubmitScaleCultivationListener {
        void onSubmitScaleResult(boolean isSuccess, List<EarErrorBean> tagErrors);
    }
}
