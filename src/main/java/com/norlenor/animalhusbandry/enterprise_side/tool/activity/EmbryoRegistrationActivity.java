/*
 * Collects an embryo registration. The user scans or types an ear label number, types an embryo
 * label number, picks a transplant date, and may add a breeder label and remarks. Every entry goes
 * into one SubmitEmbryoData that lives as long as the screen. The date picker callback and the
 * scan event write into it as they happen. The submit handler then copies the current field texts
 * over those values, after checking that both label numbers are present.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeEditText;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.slaughter_side.model.SubmitEmbryoData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 胚胎登记录入
 */
public class EmbryoRegistrationActivity extends BaseActivity {

    // 标签号
    private AppCompatEditText mEditLabelNumber;
    // 胚胎标签号
    private SmartFilterEditText mEditEmbryoLabelNumber;
    // 移植日期
    private AppCompatTextView mTransplantDate;
    // 胚胎来源的标签号
    private SmartFilterEditText mEditBreederLabelNumber;
    // 备注信息
    private ShapeEditText mRemark;

    // 提交的数据封装
    private SubmitEmbryoData submitData;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_embryo_registration;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.embryo_registration));
        initView();
    }

    private void initView() {
        // Created here, before the listeners below are attached, so the date and submit handlers
        // in this class find it already set.
        submitData = new SubmitEmbryoData();

        mEditLabelNumber = findViewById(R.id.mEditEarLabelNumber);

        mEditEmbryoLabelNumber = findViewById(R.id.mEditEmbryoLabelNumber);
        // The embryo label number gets a numeric input type, has emoji stripped, and is capped at
        // 20 characters.
        mEditEmbryoLabelNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditEmbryoLabelNumber.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

        mTransplantDate = findViewById(R.id.tvTransplantDate);
        // The date is a plain text view, so it is only filled through the picker that this click
        // opens.
        mTransplantDate.setOnClickListener(onClickListener);

        mEditBreederLabelNumber = findViewById(R.id.mEditBreederLabelNumber);

        mRemark = findViewById(R.id.mEditNoteInformation);
        mRemark.setFilters(new InputFilter[]{new EmojiInputFilter()});

        findViewById(R.id.tvSubmitEmbryo).setOnClickListener(onClickListener);
        // 开始扫码
        findViewById(R.id.flImmuneScanLabel).setOnClickListener(onClickListener);
    }


    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            // 移植日期
            case R.id.tvTransplantDate:
                onSelectTime();
                break;
            // 开始扫码
            case R.id.flImmuneScanLabel:
                // 2008 is the event code the scan result must carry, because onEventThread only
                // reacts to that code; both numbers must stay equal.
                goToScanQRCodeActivity(2008, false);
                break;
            // 提交胚胎信息
            case R.id.tvSubmitEmbryo:
                onSubmitEmbryoData();
                break;
            default:
                break;
        }
    }

    // 选择时间
    private void onSelectTime() {
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String time) {
                // The picked time is shown and stored at once; submit later reads the shown text
                // again, so the two stay the same.
                mTransplantDate.setText(time);
                submitData.setDateTime(time);
                ZhoLogUtils.i("选择的移植时间 " + submitData.getDateTime());
            }

            @Override
            public void onViewDismiss() {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(MessageEvent event) {
        // Only events coded 2008, matching the scan request above, are handled; any other
        // MessageEvent is ignored.
        if (event.getEventCode() == 2008) {
            String number = (String) event.getData();
            if (!TextUtils.isEmpty(number)) {
                // The scanned number goes into the ear label field, the cursor moves to its end
                // and focus is dropped; an empty or null result leaves the field unchanged.
                mEditLabelNumber.setText(number);
                mEditLabelNumber.setSelection(number.length());
                mEditLabelNumber.clearFocus();

                submitData.setEarNumber(number);
            }
        }
    }


    // 提交胚胎信息
    private void onSubmitEmbryoData() {
        // 标签号
        String earLabelNumber = mEditLabelNumber.getText().toString().trim();
        // Required fields are checked in screen order, and the first empty one shows its toast and
        // ends the method; so a missing ear label hides a missing embryo number until the next
        // tap.
        if (TextUtils.isEmpty(earLabelNumber)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_ear_label_number));
            return;
        }
        // The trimmed typed text replaces any number stored earlier by a scan event.
        submitData.setEarNumber(earLabelNumber);

        // 胚胎标签号
        String embryoLabelNumber = mEditEmbryoLabelNumber.getText().toString().trim();
        if (TextUtils.isEmpty(embryoLabelNumber)) {
            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_embryo_number));
            return;
        }
        submitData.setEmbryoNumber(embryoLabelNumber);

        // 移植日期
        String time = mTransplantDate.getText().toString().trim();
        // Optional fields are copied only when non-empty; an empty field leaves whatever
        // submitData already held, such as a date set by the picker.
        if (time.length() > 0) {
            submitData.setDateTime(time);
        }
        // 胚胎来源的标签号
        String breederLabel = mEditBreederLabelNumber.getText().toString().trim();
        if (breederLabel.length() > 0) {
            // The embryo source label number is stored through setBuyer.
            submitData.setBuyer(breederLabel);
        }
        // 备注信息
        String remark = mRemark.getText().toString().trim();
        if (remark.length() > 0) {
            submitData.setRemark(remark);
        }

    }
}
