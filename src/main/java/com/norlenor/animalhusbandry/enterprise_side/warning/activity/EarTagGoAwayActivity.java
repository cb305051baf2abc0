/*
 * Form for handling one warning, in one of two modes chosen by the boolean "type" extra. In
 * ear-tag anomaly mode the two radio options mean replace the tag or ignore the warning, the tag
 * fields or the remark field are shown to match, and confirm sends dealDeviceNew. In the other
 * mode the tag fields are hidden, the options mean stolen or other, and confirm sends
 * dealOffTheBarList with the remark. The checked option is kept in mDealWayTag as 0 or 1 and sent
 * with either request. Tag numbers can be scanned: goToScanQRCodeActivity is called with 2011 or
 * 2032, and the result arrives as an EventBus event with the same code.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.shape.view.ShapeEditText;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.RegularUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备处理页面(耳标设备异常处理 & 综合预警设备处理)
 */
public class EarTagGoAwayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private AppCompatEditText mEditChipEarLabel;//生物芯片耳标
    private AppCompatEditText mEditElectronicEarLabel;//电子耳号
    private AppCompatImageView ivChipEarLabel;
    private AppCompatImageView ivElectronicEarLabel;
    private RadioButton rbStolen;
    private RadioButton rbOther;
    private ShapeEditText mEditNoteInformation;//手输备注
    private AppCompatTextView tvProcessingRemarks;//处理备注

    /**
     * EarTagAnomalyActivity fills this from the row's mark id, and both submit requests send it as
     * the item id.
     */
    private String mItemId;//预警id
    private String mFarmId;//农场id
    /**
     * 0 is the first option and 1 the second, in both modes. It only changes through
     * onCheckedChanged, so before any tap it stays 0 whatever the layout checks first.
     */
    private int mDealWayTag = 0;//默认更换耳标
    /**
     * False when the extra is missing, which gives the comprehensive device mode.
     */
    private boolean isEarTagAnomaly;//是否是耳标异常处理

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ear_tag_go_away;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mItemId = getIntent().getStringExtra("id");
        mFarmId = getIntent().getStringExtra("farmId");
        isEarTagAnomaly = getIntent().getBooleanExtra("type", false);
        mEditChipEarLabel = findViewById(R.id.mEditChipEarLabel);
        mEditElectronicEarLabel = findViewById(R.id.mEditElectronicEarLabel);
        ivChipEarLabel = findViewById(R.id.ivChipEarLabel);
        ivElectronicEarLabel = findViewById(R.id.ivElectronicEarLabel);
        mEditNoteInformation = findViewById(R.id.mEditNoteInformation);
        tvProcessingRemarks = findViewById(R.id.tvProcessingRemarks);
        rbStolen = findViewById(R.id.tv_stolen);
        rbOther = findViewById(R.id.tv_other);
        ((RadioGroup) findViewById(R.id.rgResultLayout)).setOnCheckedChangeListener(this::onCheckedChanged);
        ivChipEarLabel.setOnClickListener(onClickListener);
        ivElectronicEarLabel.setOnClickListener(onClickListener);
        findViewById(R.id.tvCancel).setOnClickListener(onClickListener);
        findViewById(R.id.tvConfirm).setOnClickListener(onClickListener);
        // In anomaly mode only the toolbar and option labels change here. Which sections show
        // stays as the layout defines them until an option is tapped.
        if (isEarTagAnomaly) {
            //耳标设备异常处理
            initToolbar(StringUtils.getString(R.string.Ear_tag_exception_handling));
            rbStolen.setText(StringUtils.getString(R.string.change_ear));
            rbOther.setText(StringUtils.getString(R.string.ignore_warning));
            tvProcessingRemarks.setText(StringUtils.getString(R.string.processing_notes));
        } else {
            initToolbar(StringUtils.getString(R.string.warning_device_deal2));
            // In this mode the tag inputs stay hidden and the remark input stays shown, because
            // onCheckedChanged only swaps sections in anomaly mode.
            findViewById(R.id.llChipEarLabelLayout).setVisibility(View.GONE);
            findViewById(R.id.llElectronicEarLabelLayout).setVisibility(View.GONE);
            findViewById(R.id.llNoteInformationLayout).setVisibility(View.VISIBLE);
            rbStolen.setText(StringUtils.getString(R.string.tv_stolen));
            rbOther.setText(StringUtils.getString(R.string.other));
            tvProcessingRemarks.setText(StringUtils.getString(R.string.remarks));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        switch (event.getEventCode()) {
            case 2011:
                //扫描生物芯片耳标
                String keyWord = (String) event.getData();
                // Writes the result of event code 2011 into the chip tag field, replacing anything
                // typed there.
                mEditChipEarLabel.setText(keyWord);
                break;
            case 2032:
                //扫描电子耳号
                String keyWord2 = (String) event.getData();
                // Code 2032 fills the electronic ear number field in the same way.
                mEditElectronicEarLabel.setText(keyWord2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivChipEarLabel:
                //扫码新生物芯片耳标
                goToScanQRCodeActivity(2011);
                break;
            case R.id.ivElectronicEarLabel:
                //扫码新电子耳号
                goToScanQRCodeActivity(2032);
                break;
            case R.id.tvCancel:
                // Cancel closes the page without sending any request.
                finish();
                break;
            case R.id.tvConfirm:
                //确定
                String mRemarks = mEditNoteInformation.getText().toString().trim();
                String mNewChipEarLabel = mEditChipEarLabel.getText().toString().trim();
                String mNewElectronicEarLabel = mEditElectronicEarLabel.getText().toString().trim();
                if (isEarTagAnomaly) {
                    //耳标设备异常处理
                    if (0 == mDealWayTag) {
                        //更换耳标
                        if (!TextUtils.isEmpty(mNewChipEarLabel)) {
                            // Replacing requires a chip tag, while the electronic ear number may
                            // be empty and is sent as it is.
                            deviceDealNew(mRemarks, mNewChipEarLabel, mNewElectronicEarLabel);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_enter_the_biochip_ear_label));
                        }
                    } else {
                        //忽略预警
                        if (!TextUtils.isEmpty(mRemarks)) {
                            // Ignoring requires a remark. Tag values typed before switching
                            // options are still sent, because switching hides those fields without
                            // clearing them.
                            deviceDealNew(mRemarks, mNewChipEarLabel, mNewElectronicEarLabel);
                        } else {
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_file_in_remark));
                        }
                    }

                } else {
                    //综合预警设备处理
                    if (!TextUtils.isEmpty(mRemarks)) {
                        // Only the comprehensive mode rejects remarks containing emoji, and the
                        // page stays open so the remark can be edited.
                        if (RegularUtil.containsEmoji(mRemarks)) {
                            //是否有表情
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.special_characters_hit));
                            return;
                        }
                        onDealOffTheBar(mRemarks);
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_file_in_remark));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 预警设备处理
     */
    private void deviceDealNew(String mRemarks, String mChipEar, String mEarNumber) {
        // Sends chip tag, option, item id, ear number and remark. On failure it only shows the
        // message and keeps the form open.
        EnterpriseSideRequestUtils.dealDeviceNew(this, mChipEar, mDealWayTag, mItemId, mEarNumber, mRemarks, new MyObserver<DiseaseBean>(this) {
            @Override
            public void onSuccess(DiseaseBean bean) {
                ZhoRonToast.getInstance().showCenterImage(EarTagGoAwayActivity.this.getString(R.string.deal_with_success), true);
                // The page closes 1000 ms after the success toast is shown. If
                // EarTagAnomalyActivity opened it, that screen's onResume then reloads its list.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EarTagGoAwayActivity.this.finish();
                    }
                }, 1000);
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
     * 综合预警设备处理
     */
    private void onDealOffTheBar(String mRemarks) {
        // Same success and failure handling as deviceDealNew, but only the option, remark and item
        // id are sent.
        EnterpriseSideRequestUtils.dealOffTheBarList(this, mDealWayTag, mRemarks, mItemId,
                new MyObserver<DiseaseBean>(this) {
                    @Override
                    public void onSuccess(DiseaseBean bean) {
                        ZhoRonToast.getInstance().showCenterImage(EarTagGoAwayActivity.this.getString(R.string.deal_with_success), true);
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EarTagGoAwayActivity.this.finish();
                            }
                        }, 1000);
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


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The same two radio ids serve both modes, and in either mode the choice sets mDealWayTag.
        switch (i) {
            case R.id.tv_stolen:
                //失窃 / 更换耳标
                if (isEarTagAnomaly) {
                    findViewById(R.id.llChipEarLabelLayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.llElectronicEarLabelLayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.llNoteInformationLayout).setVisibility(View.GONE);
                    // The remark is cleared on every switch in anomaly mode, so the remark field
                    // is always empty when a replacement is sent.
                    mEditNoteInformation.setText("");
                }
                mDealWayTag = 0;
                break;
            case R.id.tv_other:
                //其他 / 忽略预警
                if (isEarTagAnomaly) {
                    findViewById(R.id.llChipEarLabelLayout).setVisibility(View.GONE);
                    findViewById(R.id.llElectronicEarLabelLayout).setVisibility(View.GONE);
                    findViewById(R.id.llNoteInformationLayout).setVisibility(View.VISIBLE);
                    mEditNoteInformation.setText("");
                }
                mDealWayTag = 1;
                break;
            default:
                break;
        }
    }
}
