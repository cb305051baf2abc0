/*
 * Form that records one animal's weight by label number, weight and date and submits it to the
 * server. The label can be typed or filled from a scan result. The scan request and the EventBus
 * event it waits for both use code 2037. The date defaults to today and can be changed with a
 * picker. Submitting checks the fields in order, copies them into mParam and sends the request;
 * only a success clears the form and starts a new mParam.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.LimitDecimalEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightRegistration;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*****
 * 手动登记称重
 */
public class ManualRegisteredWeightActivity extends BaseActivity {
    private AppCompatEditText mEditLabelNumber;
    private LimitDecimalEditText mEditAnimalWeight;
    private AppCompatTextView tvChooseWeighingDate;
    /**
     * Request body. Its fields are set only during submit validation, and the object is replaced
     * after each successful upload.
     */
    private WeightRegistration mParam;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.manual_registration));
        mEditLabelNumber = findViewById(R.id.mEditLabelNumber);
        mEditAnimalWeight = findViewById(R.id.mEditAnimalWeight);
        findViewById(R.id.flScanQrCode).setOnClickListener(onClickListener);
        tvChooseWeighingDate = findViewById(R.id.tvChooseWeighingDate);
        tvChooseWeighingDate.setOnClickListener(onClickListener);
        findViewById(R.id.mBtnSubmitData).setOnClickListener(onClickListener);
        // The weight field is set up with setmNumberPlaces(4) and setmDecimalPlaces(2).
        mEditAnimalWeight.setmNumberPlaces(4);
        mEditAnimalWeight.setmDecimalPlaces(2);
        // Pre-filling today's date in yyyy-MM-dd format means the date check on submit passes
        // unless the picker returns an empty string.
        String now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        tvChooseWeighingDate.setText(now);
        mParam = new WeightRegistration();
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.flScanQrCode:
                // The same code 2037 is the only one onEventScanLabel accepts, which ties a scan
                // result back to this screen's label field.
                goToScanQRCodeActivity(2037);
                break;
            case R.id.tvChooseWeighingDate: {
                KeyboardUtils.hideSoftInput(mActivity);
                PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
                    @Override
                    public void onDateTime(String time) {
                        // The picker's string is shown as-is, and that text is later sent as the
                        // date without any reformatting.
                        tvChooseWeighingDate.setText(time);
                    }

                    @Override
                    public void onViewDismiss() {

                    }
                });
                break;
            }
            case R.id.mBtnSubmitData: {
                String labelNumber = mEditLabelNumber.getText().toString();
                String weight = mEditAnimalWeight.getText().toString();
                String time = tvChooseWeighingDate.getText().toString();

                // The order is label, then weight, then date. Each valid value is written to
                // mParam before the next check, so an early return leaves earlier fields set until
                // the next submit overwrites them.
                if (TextUtils.isEmpty(labelNumber)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.input_or_scan_ear_number));
                    return;
                } else {
                    mParam.setLabelNumber(labelNumber);
                }

                if (TextUtils.isEmpty(weight)) {
                    ZhoRonToast.getInstance().showCenterText(R.string.please_enter_weight);
                    return;
                } else {
                    mParam.setWeight(weight);
                }

                if (TextUtils.isEmpty(time)) {
                    ZhoRonToast.getInstance().showCenterText(R.string.please_select_weighing_date);
                    return;
                } else {
                    mParam.setDate(time);
                }
                onManualWeightRegistration();
                break;
            }
        }
    }

    /****
     * 上传数据到后台处理
     */
    private void onManualWeightRegistration() {
        EnterpriseSideRequestUtils.onManualWeightRegistration(mActivity, mParam, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                // The form is reset only on success. On failure the input stays so it can be sent
                // again.
                onClearInputText();
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /****
     * 清空数据
     */
    private void onClearInputText() {
        mEditLabelNumber.setText("");
        mEditAnimalWeight.setText("");
        // Restores the same default date that initViewsAndEvents sets.
        String now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        tvChooseWeighingDate.setText(now);
        // A fresh object, so no values from the last upload carry into the next one.
        mParam = new WeightRegistration();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScanLabel(MessageEvent<String> event) {
        if (event != null && 2037 == event.getEventCode()) {
            String labelId = event.getData();
            // An empty scan result is ignored. Otherwise the label replaces the current text and
            // the cursor moves to its end.
            if (!TextUtils.isEmpty(labelId)) {
                mEditLabelNumber.setText(labelId);
                mEditLabelNumber.setSelection(labelId.length());
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manual_registered_weight;
    }
}
