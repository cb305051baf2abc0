/*
 * Gathers the helpers behind the ear-tag binding screens. It fetches farm lists and submits
 * bindings through EnterpriseSideRequestUtils, passes the results to small listener interfaces,
 * and shows a toast when a request fails or returns no data. Entry data is kept locally as
 * AnimalBindModel, AnimalColumnInfo and AnimalItemInfo rows, keyed by user mobile and animal type.
 * The adapter helpers copy values between those rows and AnimalEarBindAdapter, and
 * insertRecyclerEarDataToColumn writes the visible list back into a column. Before submission,
 * onCheckSubmitBindData validates the stored rows, which are then turned into request objects: one
 * column for non-scale farms, or every registered column for scale farms. A single shared instance
 * holds the column-paging counters, so onRelease resets that state by dropping the instance.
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
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.AnimalEarBindAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ear.BreedingPenListAdapter;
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
 * 动物耳标绑定工具类
 */
public class AnimalBindEarUtils {

    /**
     * Holds the shared instance. The field is public and is reassigned by getInstance and
     * onRelease, and the column-paging counters further down live on this object.
     */
    public static AnimalBindEarUtils animalBindEarUtils;

    /**
     * Creates the instance lazily, checking once outside and once inside a lock on the class, so
     * callers take the lock only while the field is still null. After onRelease, the next call
     * builds a fresh instance whose paging counters start at zero.
     */
    public static AnimalBindEarUtils getInstance() {
        if (null == animalBindEarUtils) {
            synchronized (AnimalBindEarUtils.class) {
                if (null == animalBindEarUtils) {
                    animalBindEarUtils = new AnimalBindEarUtils();
                }
            }
        }
        return animalBindEarUtils;
    }

    /**
     * 清除EarBindUtils
     */
    public void onRelease() {
        // Clearing the static reference is the only reset. Any caller still holding the old object
        // can keep using it, but getInstance will hand out a new one.
        if (null != animalBindEarUtils) {
            animalBindEarUtils = null;
        }
    }

    /**
     * Shared callback for the three farm-list fetches. It fires only with a non-empty list,
     * because a null or empty result is turned into a toast instead.
     */
    public interface OnGetFarmListListener {
        void onFarmList(List<FarmBean> farmList);
    }

    /**
     * The farm list under the name the weight screens use.
     */
    public interface OnChooseFarmCallback extends OnGetFarmListListener {
        void onFarm(List<FarmBean> farmList);

        /**
         * Forwards the shared callback to onFarm, so a weight screen implements only its own
         * method name.
         */
        @Override
        default void onFarmList(List<FarmBean> farmList) {
            onFarm(farmList);
        }
    }

    /**
     * The farm list under the name the transfer screen uses.
     */
    public interface OnAnimalBindEarFarmListener extends OnGetFarmListListener {
        void onFarmListener(List<FarmBean> farmList);

        /**
         * Forwards the shared callback to onFarmListener, so the transfer screen implements only
         * its own method name.
         */
        @Override
        default void onFarmList(List<FarmBean> farmList) {
            onFarmListener(farmList);
        }
    }

    /**
     * 获取当前用户下的养殖场列表
     */
    public void getUserFarmList(Activity activity, String userMobile, OnGetFarmListListener onGetFarmListListener) {
        // A null or empty response never reaches the listener: the user sees the no-farm toast
        // instead. A request failure shows the message the observer supplies.
        EnterpriseSideRequestUtils.getUserFarmList(activity, userMobile, new MyObserver<List<FarmBean>>(activity, false) {
            @Override
            public void onSuccess(List<FarmBean> farmBeans) {
                if (null != farmBeans && !farmBeans.isEmpty()) {
                    onGetFarmListListener.onFarmList(farmBeans);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            // Paging information is not used for farm lists.
            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    /**
     * 获取具有企业推送配置通知的所有养殖场
     */
    public void getPushConfigFarmList(Activity activity, OnGetFarmListListener onGetFarmListListener) {
        // Uses the same success and failure handling as getUserFarmList, but goes through the
        // push-config request, which takes no mobile argument.
        EnterpriseSideRequestUtils.getPushConfigFarmList(activity, new MyObserver<List<FarmBean>>(activity, false) {
            @Override
            public void onSuccess(List<FarmBean> farmBeans) {
                if (null != farmBeans && !farmBeans.isEmpty()) {
                    onGetFarmListListener.onFarmList(farmBeans);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                }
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
     * 获取养殖场列表
     */
    public void getFarmList(Activity activity, OnGetFarmListListener onGetFarmListListener) {
        // Uses the same success and failure handling again, through the plain farm-list request,
        // which takes no mobile argument.
        EnterpriseSideRequestUtils.getFarmList(activity, new MyObserver<List<FarmBean>>(activity, false) {
            @Override
            public void onSuccess(List<FarmBean> farmBeans) {
                if (null != farmBeans && !farmBeans.isEmpty()) {
                    onGetFarmListListener.onFarmList(farmBeans);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                }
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
     * 获取用户下的养殖场列表
     * 用于判断养殖场的信息列表
     */
    public void onGetAnimalFarmList(Activity activity, String userMobile, OnGetFarmListResultListener farmListResultListener) {
        EnterpriseSideRequestUtils.getUserFarmList(activity, userMobile, new MyObserver<List<FarmBean>>(activity, false) {
            @Override
            public void onSuccess(List<FarmBean> farmBeans) {
                // Splits the result on size. Exactly one farm gives (true, that farm, empty list).
                // Two or more give (false, first farm, full list); for example, three farms yield
                // false, farm[0] and all three farms.
                if (null != farmBeans && !farmBeans.isEmpty()) {
                    if (1 == farmBeans.size()) {
                        farmListResultListener.onCheckFarmStatusAndReturnList(true, farmBeans.get(0), new ArrayList<>());
                    } else {
                        farmListResultListener.onCheckFarmStatusAndReturnList(false, farmBeans.get(0), farmBeans);
                    }
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                }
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
     * whetherToExpandFarmList is true only in the single-farm case, and farmList is empty whenever
     * it is true.
     */
    public interface OnGetFarmListResultListener {
        void onCheckFarmStatusAndReturnList(boolean whetherToExpandFarmList, FarmBean farmBean, List<FarmBean> farmList);
    }

    public interface OnCattleEarTagExistsListener {
        void onCattleEarTagNormal(boolean check_ear_isNormal, String labelNumber, int errCode, String errMsg);
    }

    /**
     * 检查耳号是否存在
     */
    public void onCheckWhetherTheEarTagExists(Activity activity, String labelNumber, OnCattleEarTagExistsListener onCattleEarTagExistsListener) {
        // The response body is ignored. Reaching onSuccess is enough to report that the tag may be
        // bound, sent as true with code 0 and an empty message.
        EnterpriseSideRequestUtils.checkEarIsBindsion(activity, labelNumber, new MyObserver<VersionBean>(activity, false) {
            @Override
            public void onSuccess(VersionBean versionBean) {
                // 耳号可以绑定
                onCattleEarTagExistsListener.onCattleEarTagNormal(true, labelNumber, 0, "");
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // A failure reports false with the code and message the observer supplies, and the
                // listener decides what to do with them.
                onCattleEarTagExistsListener.onCattleEarTagNormal(false, labelNumber, code, msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    /**
     * submitSuccess true always comes with an empty list. False comes with the per-tag error list
     * from the response.
     */
    public interface OnSubmitCattleBindDataListener {
        void onSubmitDataResult(boolean submitSuccess, List<SubmitEarTagError> errorList);
    }

    /**
     * 散户养殖场 -> 提交绑定数据
     */
    public void submitCollectiveBindData(Activity activity, SubmitCollectiveFarmData collectiveFarmData, OnSubmitCattleBindDataListener onSubmitCattleBindDataListener) {
        // Uses the one-argument MyObserver constructor, unlike the farm fetches, and decides the
        // outcome in onResultData rather than in onSuccess.
        EnterpriseSideRequestUtils.submitCollectiveBindData(activity, collectiveFarmData, new MyObserver<List<SubmitEarTagError>>(activity) {
            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onResultData(int code, BaseResponse<List<SubmitEarTagError>> baseResponse, String message) {
                // Code 200 shows the response message and reports success. Code 700 reports the
                // returned error list, but only when data is present. Any other code reaches no
                // listener from here.
                if (200 == code) {
                    ZhoRonToast.getInstance().showCenterText(message);
                    onSubmitCattleBindDataListener.onSubmitDataResult(true, new ArrayList<>());
                } else if (700 == code) {
                    if (null != baseResponse.getData()) {
                        onSubmitCattleBindDataListener.onSubmitDataResult(false, baseResponse.getData());
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            // Left empty because the outcome is decided from the raw code in onResultData.
            @Override
            public void onSuccess(List<SubmitEarTagError> bean) {

            }
        });
    }

    public interface OnSubmitScaleCultivationListener {
        void onSubmitScaleResult(boolean submitSuccess, List<EarErrorBean> errorList);
    }

    /**
     * 规模化养殖场 -> 提交绑定数据
     */
    public void submitScaleCultivationBindData(Activity activity, SubmitScaleFarmData data, OnSubmitScaleCultivationListener onSubmitScaleCultivationListener) {
        // Mirrors submitCollectiveBindData for scale farms, but errors arrive as EarErrorBean
        // instead of SubmitEarTagError.
        EnterpriseSideRequestUtils.submitScaleCultivationBindData(activity, data, new MyObserver<List<EarErrorBean>>(activity) {

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onResultData(int code, BaseResponse<List<EarErrorBean>> baseResponse, String message) {
                // Same 200/700 split as the collective submit: a 700 response without data leaves
                // the listener uncalled.
                if (200 == code) {
                    ZhoRonToast.getInstance().showCenterText(message);
                    onSubmitScaleCultivationListener.onSubmitScaleResult(true, new ArrayList<>());
                } else if (700 == code) {
                    if (null != baseResponse.getData()) {
                        onSubmitScaleCultivationListener.onSubmitScaleResult(false, baseResponse.getData());
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onSuccess(List<EarErrorBean> bean) {

            }
        });
    }

    /**
     * 显示错误信息
     */
    public void onShowErrorEarTagDialog(Activity activity, List<EarErrorBean> errorList, DialogInterface.OnDismissListener dismissListener) {
        // Builds a new dialog on each call. The dismiss listener lets the caller carry on once the
        // user closes the error list.
        ErrorEarTagDialog errorBeanDialog = new ErrorEarTagDialog(activity);
        errorBeanDialog.setErrorTagList(errorList);
        errorBeanDialog.setOnDismissListener(dismissListener);
        errorBeanDialog.show();
    }

    /**
     * 获取养殖场位置信息
     */
    public FarmLocation getFarmLocation() {
        // Reads the JSON that onPutFarmLocation stores under this same key.
        String farmLocationString = SPUtils.getInstance().getString("farmLocation");
        if (!TextUtils.isEmpty(farmLocationString)) {
            FarmLocation farmLocation = GsonUtils.fromJson(farmLocationString, FarmLocation.class);
            if (null != farmLocation) {
                return farmLocation;
            }
        }
        // Never returns null: a missing value, or a JSON parse that gives null, yields a new empty
        // FarmLocation.
        return new FarmLocation();
    }

    /**
     * 添加养场地址
     */
    public void onPutFarmLocation(FarmLocation farmLocation) {
        // Overwrites any earlier location. getFarmLocation must use the identical key to read it
        // back.
        SPUtils.getInstance().put("farmLocation", GsonUtils.toJson(farmLocation));
    }

    /**
     * 检查基础数据是否每一项都填写
     */
    public boolean onCheckSubmitBindData(AnimalBindModel farmAnimalBean) {
        // Validates the row that the query returns for the passed model's mobile and animal type,
        // rather than reading the passed object's own farm and breed fields.
        AnimalBindModel animalBindModel = queryFarmAnimalDataByUserMobileAndAnimalType(farmAnimalBean.getUserMobile(), farmAnimalBean.getAnimalType());
        // 检查基础数据
        if (TextUtils.isEmpty(animalBindModel.getFarmId())) {
            // The checks run in a fixed order: farm, breed variety, breed type, then the
            // farm-specific checks. The first empty value shows its toast and returns false, so
            // the user sees one hint at a time.
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int2));
            return false;
        }
        if (TextUtils.isEmpty(animalBindModel.getBreedVarietiesId())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.ear_register_breed_hint2));
            return false;
        }
        if (TextUtils.isEmpty(animalBindModel.getBreedTypeId())) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.ear_register_type_hint2));
            return false;
        }
        // Scale farms also need a house and at least one stored tag row in any column. Other farms
        // instead need at least one stored row in column 1.
        if (animalBindModel.getIsScaleFarm()) {
            if (TextUtils.isEmpty(animalBindModel.getHouseId())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                return false;
            }
            // 检查是否已录入耳号
            List<AnimalItemInfo> mSelectList = queryAnimalItemListByMobileAndAnimalType(animalBindModel.getUserMobile(), animalBindModel.getAnimalType());
            if (mSelectList.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Input_ear_tag_and_then_register));
                return false;
            }
        } else {
            // 检查第1列是否有耳号
            List<AnimalItemInfo> mSelectList = queryAnimalItemListByMobileAndColumnId(animalBindModel.getUserMobile(), 1, animalBindModel.getAnimalType());
            if (mSelectList.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Input_ear_tag_and_then_register));
                return false;
            }
        }
        return true;
    }

    /**
     * 获取默认的数据
     */
    public AnimalItemInfo getDefAnimalDayAndWeightItem(AnimalBindModel animalCollectiveBean, int columnId) {
        // Creates an unsaved row for the given column. It inherits breed type, year days, month
        // days and weight from the model, so a new entry row starts with the form's current
        // values.
        AnimalItemInfo scaleItemBean = new AnimalItemInfo();
        scaleItemBean.setUserMobile(animalCollectiveBean.getUserMobile());
        scaleItemBean.setAnimalType(animalCollectiveBean.getAnimalType());
        scaleItemBean.setColumnId(columnId);
        scaleItemBean.setColumnName(getColumnName(columnId));

        scaleItemBean.setTypeConfName(animalCollectiveBean.getBreedTypeName());
        scaleItemBean.setTypeConfId(animalCollectiveBean.getBreedTypeId());
        scaleItemBean.setYearDays(animalCollectiveBean.getYearDays());
        scaleItemBean.setMonthDays(animalCollectiveBean.getMonthDays());
        scaleItemBean.setWeight(animalCollectiveBean.getAnimalWeight());
        return scaleItemBean;
    }

    public void onSetEnterNumber(TextView mEnterPenNum,
                                 boolean mIsSelectedScale,
                                 int mColumnId,
                                 AnimalEarBindAdapter earBindAdapter) {
        // Only labels of exactly 15 characters count as entered; shorter partial input is ignored.
        // For example, two full tags and one 10-character tag give a count of 2.
        int mEnterOkNumber = 0;
        List<AnimalItemInfo> earList = earBindAdapter.getData();
        if (!earList.isEmpty()) {
            for (AnimalItemInfo earBean : earList) {
                if (!TextUtils.isEmpty(earBean.getLabelNumber()) && 15 == earBean.getLabelNumber().length()) {
                    mEnterOkNumber++;
                }
            }
        }
        // In scale mode the text also names the current column, using getColumnName. Either text
        // is hidden when the count is zero.
        if (mIsSelectedScale) {
            // 规模化养殖显示当前列，及已录入的数量
            String text = StringUtils.getString(R.string.scale_have_registered, getColumnName(mColumnId), mEnterOkNumber);
            mEnterPenNum.setText(text);
        } else {
            mEnterPenNum.setText(StringUtils.getString(R.string.have_registered, mEnterOkNumber));
        }
        mEnterPenNum.setVisibility(mEnterOkNumber <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true only when every row has an empty label, or the list is empty. It returns false
     * at the first row holding any label text.
     */
    public boolean onCheckEarRecyclerHaveInputLabel(AnimalEarBindAdapter earBindAdapter) {
        List<AnimalItemInfo> earList = earBindAdapter.getData();
        if (!earList.isEmpty()) {
            for (AnimalItemInfo earBean : earList) {
                if (!TextUtils.isEmpty(earBean.getLabelNumber())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 检查耳号或原始耳号是否存在
     */
    public boolean onCheckOldLabelIsExist(AnimalBindModel mAnimalBindModel, String mEarTag, boolean mCheckEarTagOrOldEarTag) {
        // Searches all stored rows for this mobile and animal type, not just the adapter's rows. A
        // true flag matches mEarTag against old labels and false matches against current labels;
        // the first match returns true.
        List<AnimalItemInfo> mSelectList = queryAnimalItemListByMobileAndAnimalType(mAnimalBindModel.getUserMobile(), mAnimalBindModel.getAnimalType());
        if (!mSelectList.isEmpty()) {
            for (AnimalItemInfo earBean : mSelectList) {
                if (mCheckEarTagOrOldEarTag) {
                    if (TextUtils.equals(mEarTag, earBean.getOldLabelNumber())) {
                        return true;
                    }
                } else {
                    if (TextUtils.equals(mEarTag, earBean.getLabelNumber())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 选择的上一个ITEM，检查上一个ITEM 是否有耳号
     */
    public boolean onLastItemIsInputLabel(AnimalEarBindAdapter earBindAdapter, int position) {
        // Inspects the row before position, so position must be at least 1 whenever the list is
        // non-empty. An empty previous label, or one shorter than 15 characters, shows a hint and
        // returns false.
        List<AnimalItemInfo> earList = earBindAdapter.getData();
        if (!earList.isEmpty()) {
            AnimalItemInfo animalItemInfo = earList.get(position - 1);
            if (TextUtils.isEmpty(animalItemInfo.getLabelNumber())) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_fill_in_the_current_ear_tag_first));
                return false;
            } else if (animalItemInfo.getLabelNumber().length() < 15) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_fill_in_the_complete_ear_label));
                return false;
            }
        }
        return true;
    }

    /**
     * @param position      删除的位置
     * @param animalItemEar 要删除的耳号
     * @return 删除指定数据后，还保留的数量
     */
    public int onDeleteAnimalTag(int position, AnimalItemInfo animalItemEar, AnimalEarBindAdapter earBindAdapter) {
        int mSize = 0;
        List<AnimalItemInfo> earList = earBindAdapter.getData();
        if (!earList.isEmpty()) {
            // Walks backwards so that removing index i does not shift rows still to be visited.
            // Every row with the same label is removed, not only the one at position, and the
            // adapter's list is changed in place without a notify call.
            for (int i = earList.size() - 1; i >= 0; i--) {
                String labelNumber = earList.get(i).getLabelNumber();
                if (TextUtils.equals(animalItemEar.getLabelNumber(), labelNumber)) {
                    earList.remove(i);
                }
            }
            mSize = earList.size();
            ZhoLogUtils.i("删除 position:" + position + "  --- mSize:" + mSize);
        }
        // Returns the adapter's size after removal. For example, five rows holding the deleted
        // label twice leave 3.
        return earBindAdapter.getData().size();
    }

    /**
     * 设置年日龄/月日龄/体重等监听
     */
    public void onSetYearOrMonthOrWeightInputListener(ClearEditText mInputEditText, int type, AnimalBindModel mAnimalBindModel, AnimalEarBindAdapter mEarBindAdapter) {
        // type selects the field: 1 is year days, 2 is month days, 3 is weight, and any other
        // value changes nothing. The model is updated on every edit.
        TextWatcher mInputWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (1 == type) {
                    mAnimalBindModel.setYearDays(s.toString());
                } else if (2 == type) {
                    mAnimalBindModel.setMonthDays(s.toString());
                } else if (3 == type) {
                    mAnimalBindModel.setAnimalWeight(s.toString());
                }

                // After one second, copies the model's current value onto every row and resets the
                // adapter data. Each keystroke schedules its own run, and each run reads the
                // latest model value.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<AnimalItemInfo> earList = mEarBindAdapter.getData();
                        if (!earList.isEmpty()) {
                            for (AnimalItemInfo earBean : earList) {
                                if (1 == type) {
                                    earBean.setYearDays(mAnimalBindModel.getYearDays());
                                } else if (2 == type) {
                                    earBean.setMonthDays(mAnimalBindModel.getMonthDays());
                                } else if (3 == type) {
                                    earBean.setWeight(mAnimalBindModel.getAnimalWeight());
                                }
                            }
                            mEarBindAdapter.setNewData(earList);
                        }
                    }
                }, 1000);
            }
        };
        // The watcher is attached only while the field has focus and is removed when focus leaves.
        // Text set while the field is unfocused therefore does not reach the model or the rows.
        mInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mInputEditText.addTextChangedListener(mInputWatcher);
                } else {
                    mInputEditText.removeTextChangedListener(mInputWatcher);
                }
            }
        });
    }

    /**
     * year + month = 计算天数
     */
    public int getAnimalBreedingDay(String mYear, String mMonth) {
        // Counts a year as 365 days and a month as 30. Year "2" and month "3" give 730 + 90 = 820,
        // and both empty give 0. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(mYear) && TextUtils.isEmpty(mMonth)) {
            return 0;
        } else if (!TextUtils.isEmpty(mYear) && TextUtils.isEmpty(mMonth)) {
            return Integer.parseInt(mYear) * 365;
        } else if (TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMonth)) {
            return Integer.parseInt(mMonth) * 30;
        } else if (!TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMonth)) {
            return Integer.parseInt(mYear) * 365 + Integer.parseInt(mMonth) * 30;
        }
        return 0;
    }

    /**
     * 计算体重：输入值 * 2
     */
    public String getAnimalWeight(String mWeight) {
        // Empty input yields "0"; otherwise the integer value is doubled, so "35" becomes "70".
        // Text with a decimal point, such as "35.5", makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(mWeight)) {
            return "0";
        }
        return String.valueOf(Integer.parseInt(mWeight) * 2);
    }

    /**
     * 检查 farm Id 是否为空
     */
    public boolean isSelectFarm(String mFarmId) {
        // Shows the farm-selection toast when the id is empty, so callers can use the result
        // directly as a guard.
        if (TextUtils.isEmpty(mFarmId)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int2));
            return false;
        }
        return true;
    }

    /**
     * 重新设置品种分类标签的name，id
     */
    public void onSetBreedTypeNameAndId(AnimalEarBindAdapter mEarBindAdapter, String mBreedTypeName, String mBreedTypeId) {
        // Writes the new breed type name and id onto every row and resets the adapter data. An
        // empty list is left untouched.
        List<AnimalItemInfo> earList = mEarBindAdapter.getData();
        if (!earList.isEmpty()) {
            for (AnimalItemInfo earBean : earList) {
                earBean.setTypeConfName(mBreedTypeName);
                earBean.setTypeConfId(mBreedTypeId);
            }
            mEarBindAdapter.setNewData(earList);
        }
    }

    /**
     * 对提交的错误数据 一一对应标记在RecyclerView上
     */
    public void onSetErrorEarTagToRecycler(List<SubmitEarTagError> mErrorList, AnimalEarBindAdapter mEarBindAdapter) {
        // Compares every row with every error by label number, an n×m scan. A matched row gets the
        // error message and setIsEarTagNormal(true), while unmatched rows keep their earlier
        // values. Nothing is refreshed when either list is empty.
        List<AnimalItemInfo> earList = mEarBindAdapter.getData();
        if (!earList.isEmpty() && !mErrorList.isEmpty()) {
            for (int i = 0; i < earList.size(); i++) {
                AnimalItemInfo earBean = earList.get(i);
                for (int j = 0; j < mErrorList.size(); j++) {
                    SubmitEarTagError errorBean = mErrorList.get(j);
                    if (TextUtils.equals(errorBean.getErrNumber(), earBean.getLabelNumber())) {
                        earBean.setErrMsg(errorBean.getErrMsg());
                        earBean.setIsEarTagNormal(true);
                    }
                }
            }
            mEarBindAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取养殖场中关键字的list
     */
    public List<FarmBean> getChooseFarmForWord(List<FarmBean> farmList, String content) {
        // Returns a new list of the farms whose name contains content, case-sensitively. An empty
        // content string matches every farm, and the input list is left unchanged.
        List<FarmBean> farmBeans = new ArrayList<>();
        if (!farmList.isEmpty()) {
            for (FarmBean farmBean : farmList) {
                if (farmBean.getName().contains(content)) {
                    farmBeans.add(farmBean);
                }
            }
        }
        return farmBeans;
    }

    /**
     * -------------------------------------------------- 栏位的修改、删除以及添加的相关方法 ⬇️ ----------------------------------------------------
     */
    private int columnPage; // 控制头部显示的角标
    /**
     * columnPageSize is the zero-based column offset of the current page and is always a multiple
     * of 12. columnPage counts pages from 0. The two change together in onChangeColumnPage and
     * onClearColumnData.
     */
    private int columnPageSize = 0; // 获取集合列表的size

    /**
     * 获取当前页的栏位列表（每页12列）
     */
    public List<BreedingPenList> getChangeColumnList(int mColumnPosition) {
        // Builds 12 entries with ids columnPageSize+1 through columnPageSize+12, so page 1
        // (columnPageSize 12) holds ids 13 to 24. mColumnPosition is compared with that 1-based
        // id. A value of 0 marks column 1, but only while on the first page.
        List<BreedingPenList> mColumnList = new ArrayList<>();
        for (int i = columnPageSize; i < columnPageSize + 12; i++) {
            BreedingPenList breedingPenList = new BreedingPenList();

            breedingPenList.setColumnId(i + 1);

            // 默认显示第1列 position = 0
            if (0 == mColumnPosition) {
                if (0 == columnPageSize && 0 == i) {
                    breedingPenList.setClick(true);
                }
            }
            // 显示当前列
            if (mColumnPosition == breedingPenList.getColumnId()) {
                breedingPenList.setClick(true);
            }
            breedingPenList.setColumnPage(columnPage);
            // English places the column label before the number and other languages place it
            // after, matching getColumnName.
            if (UserInfoUtils.isEnglishLanguage()) {
                // 英文显示
                breedingPenList.setColumnName(StringUtils.getString(R.string.Column_number) + (i + 1));
            } else {
                // 中文显示
                breedingPenList.setColumnName((i + 1) + StringUtils.getString(R.string.Column_number));
            }
            mColumnList.add(breedingPenList);
        }
        return mColumnList;
    }

    public void onChangeColumnPage(boolean mOnClickRightOrLeft, int mColumnId, BreedingPenListAdapter mPenListAdapter) {
        // Moving right adds a page with no upper bound. Moving left steps back only when
        // columnPage is at least 1; on page 0 the list is simply rebuilt. The rebuilt page keeps
        // mColumnId marked if that id falls on the new page.
        if (mOnClickRightOrLeft) {
            columnPageSize += 12;
            columnPage += 1;
        } else {
            if (columnPage >= 1) {
                columnPageSize -= 12;
                columnPage -= 1;
            }
        }
        mPenListAdapter.setNewColumnData(getChangeColumnList(mColumnId));
    }

    /**
     * mPosition is itself the 1-based column number shown in the name, so 3 gives the label plus
     * 3, in the order the language calls for.
     */
    public String getColumnName(int mPosition) {
        if (UserInfoUtils.isEnglishLanguage()) {
            return StringUtils.getString(R.string.Column_number) + mPosition;
        } else {
            return mPosition + StringUtils.getString(R.string.Column_number);
        }
    }

    /**
     * 清除列表数据
     */
    public void onClearColumnData(BreedingPenListAdapter mPenListAdapter) {
        // Returns to page 0 and rebuilds the list, with column 1 marked because 0 is passed.
        columnPage = 0;
        columnPageSize = 0;
        mPenListAdapter.setNewColumnData(getChangeColumnList(0));
    }

    /**
     * 将录入界面的数据缓存指定栏生存在数据库中
     */
    public void insertRecyclerEarDataToColumn(AnimalColumnInfo mAddColumnBean, AnimalEarBindAdapter mEarBindAdapter) {
        // Rows with a label are reassigned to the given column's mobile, type, id and name, then
        // upserted. A row with an empty label is deleted from the database only if it already has
        // a non-zero id, so blank rows that were never stored are skipped.
        List<AnimalItemInfo> earList = mEarBindAdapter.getData();
        if (!earList.isEmpty()) {
            for (AnimalItemInfo earBean : earList) {
                if (!TextUtils.isEmpty(earBean.getLabelNumber())) {
                    earBean.setUserMobile(mAddColumnBean.getUserMobile());
                    earBean.setAnimalType(mAddColumnBean.getAnimalType());
                    earBean.setColumnId(mAddColumnBean.getColumnId());
                    earBean.setColumnName(mAddColumnBean.getColumnName());
                    DaoManagerUtils.insertOrUpdateAnimalItemInfo(earBean);
                } else {
                    if (null != earBean.getId() && 0 != earBean.getId()) {
                        DaoManagerUtils.onDeleteAnimalItemByKeyId(earBean.getId());
                    }
                }
            }
        }
    }
    /**
     * -------------------------------------------------- 栏位的修改、删除以及添加的相关方法 ⬆️ ----------------------------------------------------
     */


    /**
     * -------------------------------------------------- 缓存[养殖场信息] ⬇️ ---------------------------------------------------------
     */
    public AnimalBindModel queryAnimalBindModelByFarmId(String mUserMobile, String mAnimalType, String tempFarmId) {
        // Passes straight through to DaoManagerUtils to load the form row for one farm.
        return DaoManagerUtils.queryFarmAnimalDataByMobileAndFarmId(mUserMobile, mAnimalType, tempFarmId);
    }

    /**
     * 通过手机号和动物类型获取养殖场基础数据
     */
    public AnimalBindModel queryFarmAnimalDataByUserMobileAndAnimalType(String mUserMobile, String mAnimalType) {
        // onCheckSubmitBindData uses this to load the form row it validates.
        return DaoManagerUtils.queryFarmAnimalDataByUserMobileAndAnimalType(mUserMobile, mAnimalType);
    }
    /**
     * -------------------------------------------------- 缓存[养殖场信息] ⬆️ ---------------------------------------------------------
     */


    /**
     * -------------------------------------------------- 缓存栏位信息 ⬇️ ---------------------------------------------------------
     */
    public AnimalColumnInfo queryAnimalColumnInfoDataByUserMobileAndColumnId(String mUserMobile, int mColumnId, String mAnimalType) {
        // Reorders the arguments: this wrapper takes the column id before the animal type, while
        // DaoManagerUtils receives the animal type before the column id.
        return DaoManagerUtils.queryAnimalColumnInfoByUserMobileAndColumnId(mUserMobile, mAnimalType, mColumnId);
    }

    /**
     * 获取栏位列表
     */
    public List<AnimalColumnInfo> queryAnimalColumnListByUserMobile(String mUserMobile, String mAnimalType) {
        // Feeds the scale-farm submission builder, which walks the columns in the order returned
        // here.
        return DaoManagerUtils.queryAnimalColumnListByUserMobile(mUserMobile, mAnimalType);
    }
    /**
     * -------------------------------------------------- 缓存栏位信息 ⬆️ ---------------------------------------------------------
     */


    /**
     * -------------------------------------------------- 缓存耳号信息 ⬇️ ---------------------------------------------------------
     */
    /**
     * 获取当前列下耳牌列表
     */
    public List<AnimalItemInfo> queryAnimalItemListByMobileAndColumnId(String mUserMobile, int mColumnId, String mAnimalType) {
        // Used to show one column in the adapter, to build non-scale submissions, and for the
        // column-1 check in onCheckSubmitBindData.
        return DaoManagerUtils.queryAnimalItemListByMobileAndColumnId(mUserMobile, mColumnId, mAnimalType);
    }

    /**
     * 获取栏位下的耳牌列表
     */
    public List<AnimalItemInfo> queryAnimalItemListByMobileAndAnimalType(String mMobile, String mAnimalType) {
        // Returns rows across all columns for this mobile and type. The duplicate-label check, the
        // tag count and the column-name summary all rely on that breadth.
        return DaoManagerUtils.queryAnimalItemListByMobileAndAnimalType(mMobile, mAnimalType);
    }

    /**
     * 通过列和动物类型，获取耳牌对象
     */
    public AnimalItemInfo queryAnimalEarTagByMobileAndColumnIdAndAnimalType(String mMobile, String mEarTag, int mColumnId, String mAnimalType) {
        // Passes straight through to look up one stored row by label within a single column.
        return DaoManagerUtils.queryAnimalEarTagByMobileAndColumnIdAndAnimalType(mMobile, mEarTag, mColumnId, mAnimalType);
    }

    /**
     * 查询当前栏位下的耳号显示在RecyclerView上
     */
    public void onQueryRecyclerEarDataByMobileToView(AnimalBindModel animalBindModel, AnimalEarBindAdapter earBindAdapter, int mColumnId) {
        // A column with stored rows replaces the adapter data. An empty column clears the adapter
        // and adds one default row from getDefAnimalDayAndWeightItem, so the screen always has an
        // entry row.
        List<AnimalItemInfo> animalItemInfos = queryAnimalItemListByMobileAndColumnId(animalBindModel.getUserMobile(), mColumnId, animalBindModel.getAnimalType());
        if (!animalItemInfos.isEmpty()) {
            earBindAdapter.setNewData(animalItemInfos);
        } else {
            earBindAdapter.getData().clear();
            earBindAdapter.addData(getDefAnimalDayAndWeightItem(animalBindModel, mColumnId));
        }
    }

    /**
     * 封装散户养殖场的提交数据
     */
    public List<SubmitAnimalItem> onGetOffScaleFarmSubmitAnimalList(String mUserMobile, int mColumnId, String mAnimalType) {
        // Only rows with a label become submit items. Age is converted to days and weight is
        // doubled, so year "1", month "2" and weight "30" are submitted as ageDays "425" and
        // weight "60".
        List<SubmitAnimalItem> mMarkList = new ArrayList<>();
        List<AnimalItemInfo> scaleItemBeanList = queryAnimalItemListByMobileAndColumnId(mUserMobile, mColumnId, mAnimalType);
        if (!scaleItemBeanList.isEmpty()) {
            for (AnimalItemInfo scaleItemBean : scaleItemBeanList) {
                if (!TextUtils.isEmpty(scaleItemBean.getLabelNumber())) {
                    SubmitAnimalItem submitAnimalItem = new SubmitAnimalItem();
                    submitAnimalItem.labelNumber = scaleItemBean.getLabelNumber();
                    submitAnimalItem.oldLabelNumber = scaleItemBean.getOldLabelNumber();
                    submitAnimalItem.originalNumber = scaleItemBean.getOriginalNumber();
                    submitAnimalItem.typeConfName = scaleItemBean.getTypeConfName();
                    submitAnimalItem.typeConfId = scaleItemBean.getTypeConfId();
                    submitAnimalItem.ageDays = String.valueOf(getAnimalBreedingDay(scaleItemBean.getYearDays(), scaleItemBean.getMonthDays()));
                    submitAnimalItem.weight = getAnimalWeight(scaleItemBean.getWeight());
                    submitAnimalItem.imgUrl = scaleItemBean.getImageUrl();
                    submitAnimalItem.colour = scaleItemBean.getColor();
                    mMarkList.add(submitAnimalItem);
                }
            }
        }
        return mMarkList;
    }

    /**
     * 规模化养殖 - 提交绑定数据：获取所有栏位的列表编辑的List
     */
    public List<SubmitScaleColumnData> onGetLargeScaleFarmBreedingSubmitAnimalList(String mUserMobile, String mAnimalType) {
        // Skips columns not flagged as holding registration data, columns with no stored rows, and
        // columns whose rows all lack labels. Every returned column therefore has a non-empty
        // markList.
        List<SubmitScaleColumnData> mColumnList = new ArrayList<>();
        List<AnimalColumnInfo> mColumnBeanList = queryAnimalColumnListByUserMobile(mUserMobile, mAnimalType);
        if (!mColumnBeanList.isEmpty()) {
            for (int i = 0; i < mColumnBeanList.size(); i++) {
                AnimalColumnInfo mColumnBean = mColumnBeanList.get(i);
                if (!mColumnBean.getIsRegistrationData()) {
                    continue;
                }
                SubmitScaleColumnData submitColumnData = new SubmitScaleColumnData();
                submitColumnData.columnName = mColumnBean.getColumnName();
                List<AnimalItemInfo> mEarItemList = queryAnimalItemListByMobileAndColumnId(mUserMobile, mColumnBean.getColumnId(), mAnimalType);
                if (mEarItemList.isEmpty()) {
                    continue;
                }

                List<SubmitAnimalItem> mMarkList = new ArrayList<>();
                for (int j = 0; j < mEarItemList.size(); j++) {
                    AnimalItemInfo earBean = mEarItemList.get(j);
                    if (!TextUtils.isEmpty(earBean.getLabelNumber())) {
                        SubmitAnimalItem rearAnimal = new SubmitAnimalItem();
                        rearAnimal.labelNumber = earBean.getLabelNumber();
                        rearAnimal.oldLabelNumber = earBean.getOldLabelNumber();
                        rearAnimal.originalNumber = earBean.getOriginalNumber();
                        rearAnimal.typeConfName = earBean.getTypeConfName();
                        rearAnimal.typeConfId = earBean.getTypeConfId();
                        rearAnimal.imgUrl = earBean.getImageUrl();
                        rearAnimal.ageDays = String.valueOf(getAnimalBreedingDay(earBean.getYearDays(), earBean.getMonthDays()));
                        rearAnimal.weight = getAnimalWeight(earBean.getWeight());
                        rearAnimal.colour = earBean.getColor();
                        mMarkList.add(rearAnimal);
                    }
                }
                if (!mMarkList.isEmpty()) {
                    submitColumnData.markList = mMarkList;
                    mColumnList.add(submitColumnData);
                }
            }
        }
        return mColumnList;
    }

    /**
     * 规模化养殖场
     * 获取已录入耳标的栏位名称，以逗号分隔
     */
    public String getInputColumnName(String userMobile, String mAnimalType) {
        // Collects distinct column names in first-seen order and joins them with commas. Rows in
        // columns "A", "B", "A" give "A,B", and no rows give an empty string.
        List<AnimalItemInfo> earList = queryAnimalItemListByMobileAndAnimalType(userMobile, mAnimalType);
        // 规模化养殖
        String mColumnName = "";
        if (!earList.isEmpty()) {
            List<String> columnList = new ArrayList<>();
            for (AnimalItemInfo earBean : earList) {
                // 将已录入的栏位名称 添加到columnList
                if (!columnList.contains(earBean.getColumnName())) {
                    columnList.add(earBean.getColumnName());
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (String columnName : columnList) {
                stringBuffer.append(columnName + ",");
            }
            // Drops the trailing comma appended after the last name.
            mColumnName = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return mColumnName;
    }

    /**
     * 获取已录入耳标的数量
     */
    public int getInputAnimalTagCount(String mUserMobile, String mAnimalType) {
        // Counts every stored row for this mobile and type, including rows whose label is empty.
        List<AnimalItemInfo> scaleItemBeanList = queryAnimalItemListByMobileAndAnimalType(mUserMobile, mAnimalType);
        return scaleItemBeanList.size();
    }

    /**
     * 设置栏位的选择状态
     */
    public void onSetColumnDataStatus(BreedingPenListAdapter mPenListAdapter, int mColumnPosition) {
        // Here mColumnPosition is an index into the current page's list, 0 to 11, unlike the
        // 1-based column id used in getChangeColumnList. All marks are cleared first so exactly
        // one entry stays selected.
        List<BreedingPenList> mColumnList = mPenListAdapter.getColumnData();
        for (BreedingPenList breedingPenList : mColumnList) {
            breedingPenList.setClick(false);
        }
        mColumnList.get(mColumnPosition).setClick(true);
        mPenListAdapter.setNewColumnData(mColumnList);
    }

    /**
     * 设置箭头的状态
     */
    public void setColumnArrowStatus(ImageView mLeftImg, ImageView mRightImg) {
        // The left arrow shows the disabled image only on page 0, matching onChangeColumnPage's
        // refusal to go below that page. The right arrow always shows the enabled image because
        // paging right has no limit.
        mLeftImg.setImageResource(columnPage == 0 ? R.mipmap.ear_list_left_un : R.mipmap.ear_list_left);
        mRightImg.setImageResource(R.mipmap.ear_list_right);
    }

    /**
     * 清除页面缓存的数据
     * Clear the data cached on the page
     */
    public int onClearEditViewInputData(AnimalBindModel animalBindModel, AnimalEarBindAdapter earBindAdapter) {
        // Resets form fields on the passed model object only; nothing is written to the database
        // here. The scale flag goes back to false.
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
        /**
         * 清除『已录入耳号』列表
         */
        List<AnimalItemInfo> mSelectList = earBindAdapter.getData();
        // Leaves one blank row so the entry list is never empty; the returned size counts that
        // row.
        mSelectList.clear();
        mSelectList.add(new AnimalItemInfo());
        earBindAdapter.setNewData(mSelectList);
        return earBindAdapter.getData().size();
    }

    /**
     * @param mSubmitDataList -> 集体养殖场数据
     * @return 图片地址不是http开头（尚未上传到OSS）的数据，需进行上传操作
     */
    public List<SubmitAnimalItem> onCheckCollectiveUploadOssFinish(List<SubmitAnimalItem> mSubmitDataList) {
        List<SubmitAnimalItem> submitItemList = new ArrayList<>();
        for (SubmitAnimalItem mSubmitData : mSubmitDataList) {
            // An image path that is non-empty and does not start with http is treated as not yet
            // uploaded. Items without an image are skipped.
            if (!TextUtils.isEmpty(mSubmitData.imgUrl) && !mSubmitData.imgUrl.startsWith("http")) {
                submitItemList.add(mSubmitData);
            }
        }
        return submitItemList;
    }

    /**
     * @param mSubmitDataList -> 规模化养殖场数据
     * @return 图片地址不是http开头（尚未上传到OSS）的数据，需进行上传操作
     */
    public List<ScaleAnimalTagList> onCheckScaleCultivationUploadOssFinish(List<SubmitScaleColumnData> mSubmitDataList) {
        // Flattens the columns into (column name, label, image path) entries for each item whose
        // image still needs uploading. Columns with a null or empty markList are skipped.
        List<ScaleAnimalTagList> mAnimalList = new ArrayList<>();
        for (SubmitScaleColumnData mSubmitData : mSubmitDataList) {
            String mColumnName = mSubmitData.columnName;
            List<SubmitAnimalItem> mMarkList = mSubmitData.markList;
            if (null != mMarkList && !mMarkList.isEmpty()) {
                for (SubmitAnimalItem animalItem : mMarkList) {
                    if (!TextUtils.isEmpty(animalItem.imgUrl) && !animalItem.imgUrl.startsWith("http")) {
                        mAnimalList.add(new ScaleAnimalTagList(mColumnName, animalItem.labelNumber, animalItem.imgUrl));
                    }
                }
            }
        }
        return mAnimalList;
    }
    /**
     * -------------------------------------------------- 缓存耳号信息 ⬆️ ---------------------------------------------------------
     */

    /**
     * 通过 手机号 and 动物类型 删除数据
     * <p>
     * mFinish -> 判断是否需要退出界面
     */
    public void onDeleteAnimalDataByUserMobile(boolean mFinish, Activity mActivity, String mAnimalType) {
        // Takes the mobile from the logged-in user rather than from a parameter, so only that
        // user's rows of this animal type are removed.
        String mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        // Deletes the form row, then the column rows, then the tag rows, using bulk delete
        // queries. executeDeleteWithoutDetachingEntities leaves any entity objects already loaded
        // in the DAO session's cache.
        DaoManager.getInstance().getAnimalBindModelDao().queryBuilder()
                .where(AnimalBindModelDao.Properties.UserMobile.eq(mUserMobile),
                        AnimalBindModelDao.Properties.AnimalType.eq(mAnimalType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        //删除栏位列表数据
        DaoManager.getInstance().getAnimalColumnInfoDao().queryBuilder()
                .where(AnimalColumnInfoDao.Properties.UserMobile.eq(mUserMobile),
                        AnimalColumnInfoDao.Properties.AnimalType.eq(mAnimalType))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        //删除栏位下耳牌列表数据
        DaoManager.getInstance().getAnimalItemInfoDao().queryBuilder()
                .where(AnimalItemInfoDao.Properties.UserMobile.eq(mUserMobile),
                        AnimalItemInfoDao.Properties.AnimalType.eq(mAnimalType))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        // When asked to finish, the activity closes one second later rather than immediately.
        if (mFinish) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            }, 1000);
        }
    }

    /**
     * 清除所有缓存数据
     */
    public void onClearAllCacheFarmData() {
        // 清除列表中所有耳牌信息
        DaoManagerUtils.onDeleteAllAnimalList();
        // 清除所有栏位信息
        DaoManagerUtils.onDeleteAllAnimalColumnList();
        // 清除所有基础表单的信息
        DaoManagerUtils.onDeleteAnimalBindModel();
    }

}
