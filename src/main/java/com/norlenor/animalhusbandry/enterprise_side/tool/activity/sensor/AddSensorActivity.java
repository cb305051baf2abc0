/*
 * Serves as a form that either registers a new sensor or changes the farm and house an existing
 * sensor belongs to, chosen by the boolean "type" extra. In change mode the "id" extra loads the
 * current details and the serial field is locked. In add mode the serial can be typed or scanned;
 * scanning returns through an event-bus message with code 2039. Both paths ask the server for the
 * sensor type, and later a non-empty type text counts as proof the serial is valid. Farms come
 * from the user's farm list, fixed when there is exactly one, otherwise searched through a popup.
 * Picking or clearing a farm resets the chosen house, and submit validates farm, house, serial and
 * type in that order.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.sensor;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.AddOrEditSensorInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加传感器
 */

public class AddSensorActivity extends BaseActivity implements FarmSearchEditText.OnSearchEditListener {
    private FarmSearchEditText mFarmSearchEditText;
    private AppCompatEditText mEditSensorSerialNumber, mEditInstallationPosition;
    /**
     * isSelectFarm is raised before the farm text is set in code, so the text watcher does not
     * reopen the farm popup for that change.
     */
    private boolean isChangeAssociation, isSelectFarm;
    /**
     * Empty strings mean "not chosen" for the TextUtils.isEmpty checks. mSensorId is overwritten
     * by the intent extra and is only used in change mode.
     */
    private String mSensorId = "", mFarmId = "", mHouseId = "", mSensorNo = "";
    /**
     * Index of the last picked house, handed back to the house picker; reset to 0 whenever the
     * farm changes.
     */
    private int mHousePosition = 0;
    private AppCompatImageView ivQrSerialNumber;
    private AppCompatTextView tvSensorType, tvAssociatedBuilding;
    /**
     * Filled asynchronously by getUserFarmList, so a popup opened before the reply lists nothing.
     */
    private List<FarmBean> mFarmList = new ArrayList<>();
    private LinearLayout llSensorFarmLayout;
    private ShapeTextView tvSubmitData;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_sensor;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        isChangeAssociation = getIntent().getBooleanExtra("type", false);
        mSensorId = getIntent().getStringExtra("id");
        initToolbar(isChangeAssociation ? "更改关联" : "添加传感器");
        llSensorFarmLayout = findViewById(R.id.llSensorFarmLayout);
        mFarmSearchEditText = findViewById(R.id.mEditFarmSearch);
        tvAssociatedBuilding = findViewById(R.id.tvAssociatedBuilding);
        tvAssociatedBuilding.setOnClickListener(onClickListener);
        ivQrSerialNumber = findViewById(R.id.ivQrSerialNumber);
        ivQrSerialNumber.setOnClickListener(onClickListener);
        mEditSensorSerialNumber = findViewById(R.id.mEditSensorSerialNumber);
        tvSensorType = findViewById(R.id.tvSensorType);
        mEditInstallationPosition = findViewById(R.id.mEditInstallationPosition);
        tvSubmitData = findViewById(R.id.tvSubmitData);
        tvSubmitData.setOnClickListener(onClickListener);
        // The 15-character cap matches the exact length that triggers the type lookup in add mode.
        mEditSensorSerialNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        mEditSensorSerialNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The key listener limits accepted characters to those in the alphabet_and_number resource
        // string.
        mEditSensorSerialNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        // The location rejects emoji and is capped at 20 characters.
        mEditInstallationPosition.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        tvSubmitData.setText(isChangeAssociation ? "确认" : "提交");
        // 获取农场列表
        getUserFarmList();
        // In change mode the serial cannot be scanned or edited, because only the farm, house and
        // location are sent.
        if (isChangeAssociation) {
            ivQrSerialNumber.setVisibility(View.INVISIBLE);
            mEditSensorSerialNumber.setFocusable(false);
            mEditSensorSerialNumber.setFocusableInTouchMode(false);
            // 拉取传感器详情
            onGetSensorDetails();
        } else {
            // In add mode the type is looked up only when the text reaches exactly 15 characters,
            // e.g. typing the 14th character sends nothing and the 15th sends one request.
            mEditSensorSerialNumber.addTextChangedListener(new OnAfterTextChangedListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    mSensorNo = s.toString();
                    if (!TextUtils.isEmpty(mSensorNo) && 15 == mSensorNo.length()) {
                        // 根据序列号拉取类型
                        onGetSensorTypeByLabel();
                    }
                }
            });
        }
    }

    /**
     * 传感器详情
     */
    private void onGetSensorDetails() {
        EnterpriseSideRequestUtils.onGetSensorDetails(mActivity, mSensorId, new MyObserver<SensorDetails>(mActivity) {
            @Override
            public void onSuccess(SensorDetails sensorDetails) {
                if (sensorDetails != null) {
                    // Filling the ids here lets submit pass its checks without new choices.
                    // mHousePosition stays 0, so the picker's starting position does not follow
                    // the loaded house.
                    mFarmId = sensorDetails.getFarmId();
                    mHouseId = sensorDetails.getHouseId();
                    mSensorNo = sensorDetails.getSensorNo();
                    // Set before setText on the farm field, so that text change does not open the
                    // search popup.
                    isSelectFarm = true;
                    mFarmSearchEditText.setText(sensorDetails.getFarmName());
                    tvAssociatedBuilding.setText(sensorDetails.getHouseName());
                    mEditSensorSerialNumber.setText(sensorDetails.getSensorNo());
                    tvSensorType.setText(sensorDetails.getSensorType());
                    mEditInstallationPosition.setText(sensorDetails.getLocation());
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int httpCode, Throwable error, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivQrSerialNumber:
                // 扫码获取序列号
                goToScanQRCodeActivity(2039, false);
                break;
            case R.id.tvAssociatedBuilding:
                // A house list is per farm, so the picker needs a farm id first.
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                } else {
                    // 选择牛舍
                    FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(mActivity, StringUtils.getString(R.string.breeding_title), mFarmId, mHousePosition, new OnSelectFarmListener<BreedingHouse>() {
                        @Override
                        public void onSelectListener(int position, BreedingHouse bean) {
                            mHousePosition = position;
                            tvAssociatedBuilding.setText(bean.getPlaceName());
                            mHouseId = bean.getId();
                        }
                    });
                }
                break;
            case R.id.tvSubmitData:
                // 提交
                if (TextUtils.isEmpty(mFarmId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                } else if (TextUtils.isEmpty(mHouseId)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                } else {
                    // The serial is re-read from the field, so manual edits after a scan are the
                    // ones checked.
                    mSensorNo = mEditSensorSerialNumber.getText().toString();
                    if (TextUtils.isEmpty(mSensorNo)) {
                        ZhoRonToast.getInstance().showCenterText("请输入或者扫描传感器序列号");
                    } else if (TextUtils.isEmpty(tvSensorType.getText().toString())) {
                        ZhoRonToast.getInstance().showCenterText("无效序列号");
                    } else {
                        String location = mEditInstallationPosition.getText().toString();
                        AddOrEditSensorInfo info = new AddOrEditSensorInfo();
                        info.setFarmId(mFarmId);
                        info.setHouseId(mHouseId);
                        info.setLocation(location);
                        // Change mode identifies the sensor by its id; add mode sends the serial
                        // number instead.
                        if (isChangeAssociation) {
                            info.setId(mSensorId);
                        } else {
                            info.setSensorNo(mSensorNo);
                        }
                        // The mode flag lets the request helper choose between adding and
                        // rebinding; on success the screen closes.
                        EnterpriseSideRequestUtils.onAddOrBindSensor(mActivity, isChangeAssociation, info, new MyObserver<Object>(mActivity) {
                            @Override
                            public void onSuccess(Object o) {
                                ZhoRonToast.getInstance().showCenterText(isChangeAssociation ? "更改成功" : "提交成功");
                                finish();
                            }

                            @Override
                            public void onPageBean(PageBean pageBean) {

                            }

                            @Override
                            public void onFailure(int httpCode, Throwable error, String msg) {
                                ZhoRonToast.getInstance().showCenterText(msg);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 扫码获取序列号
     *
     * @param event MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddSensorEvent(MessageEvent<String> event) {
        // The code matches the one passed to goToScanQRCodeActivity, so other events on the bus
        // are ignored.
        if (event.getEventCode() == 2039) {
            mSensorNo = event.getData();
            // An empty scan result leaves the field and type untouched.
            if (!TextUtils.isEmpty(mSensorNo)) {
                mEditSensorSerialNumber.setText(mSensorNo);
                // 拉取类型
                onGetSensorTypeByLabel();
            }
        }
    }

    /**
     * 根据序列号获取传感器类型
     */
    private void onGetSensorTypeByLabel() {
        // Uses whatever mSensorNo holds at call time. An empty reply clears the type, so a later
        // submit is refused with the invalid-serial toast.
        EnterpriseSideRequestUtils.onGetSensorTypeByLabel(mActivity, mSensorNo, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    tvSensorType.setText("");
                    ZhoRonToast.getInstance().showCenterText("无效序列号");
                } else {
                    tvSensorType.setText(s);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int httpCode, Throwable error, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 获取用户的农场列表，只有一个农场则直接赋值
     */
    private void getUserFarmList() {
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", list -> {
            mFarmList = list;
            // With a single farm the field is fixed and the search listener is never attached, so
            // no farm popup can open; with zero or several farms the listener is attached.
            if (1 == list.size()) {
                FarmBean bzFarmBean = list.get(0);
                mFarmSearchEditText.setFocusable(false);
                mFarmSearchEditText.setEnabled(false);
                mFarmSearchEditText.setHasFocus(false);
                // The list entry is null-checked; if it is null, mFarmId stays empty and submit
                // keeps asking for a farm.
                if (bzFarmBean != null) {
                    mFarmId = bzFarmBean.getId();
                    mFarmSearchEditText.setText(bzFarmBean.getName());
                }
            } else {
                mFarmSearchEditText.setOnSearchEditListener(this);
            }
        });
    }

    @Override
    public void onTouchActionUp() {
        // Touching the field clears isSelectFarm so that later typing filters again, then shows
        // the full list with the current text.
        isSelectFarm = false;
        KeyboardUtils.hideSoftInput(mActivity);
        String trim = mFarmSearchEditText.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            trim = "";
        }
        onShowChooseFarmDialog(true, true, mFarmList, trim);
    }

    @Override
    public void onAfterTextChanged(String s) {
        // Non-empty text with matches shows a filtered popup; text without matches shows the
        // empty-state popup; empty text shows the full list. Nothing runs while isSelectFarm is
        // set.
        if (!isSelectFarm) {
            if (!TextUtils.isEmpty(s)) {
                List<FarmBean> lists = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, s);
                if (!lists.isEmpty()) {
                    onShowChooseFarmDialog(true, false, lists, s);
                } else {
                    onShowChooseFarmDialog(false, false, null, s);
                }
            } else {
                onShowChooseFarmDialog(true, true, mFarmList, "");
            }
        }
    }

    @Override
    public void onClearText() {
        // The house belongs to the farm, so both ids and the house position are cleared together.
        mFarmId = "";
        // 清空牛舍id位置
        mHouseId = "";
        mHousePosition = 0;
        mFarmSearchEditText.setText("");
        tvAssociatedBuilding.setText("");
    }

    /**
     * showList false uses the two-argument popup, which gets no selection callback; showAllList
     * picks between the full list and filtered matches.
     */
    private void onShowChooseFarmDialog(boolean showList, boolean showAllList, List<FarmBean> chooseLists, String trim) {
        if (showList) {
            new ChooseCattleFarmPopWindow(mActivity, showAllList, chooseLists, trim, llSensorFarmLayout, (position, bean) -> {
                // Raised before setText, because setting the name triggers onAfterTextChanged,
                // which would otherwise reopen the popup.
                isSelectFarm = true;
                if (bean != null) {
                    mFarmId = bean.getId();
                    mFarmSearchEditText.setText(bean.getName());
                    // Moves the cursor to the end of the chosen farm name.
                    mFarmSearchEditText.setSelection(bean.getName().length());
                    // 清空牛舍id位置
                    mHouseId = "";
                    mHousePosition = 0;
                    tvAssociatedBuilding.setText("");
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, llSensorFarmLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the house picker utility used by tvAssociatedBuilding.
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
    }
}
