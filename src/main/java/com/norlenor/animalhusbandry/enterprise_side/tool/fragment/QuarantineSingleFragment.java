/*
 * Builds a form that records a quarantine entry for one animal and submits it. Typing an ear label
 * schedules a delayed lookup through mHandler, and a scan result delivered over the event bus
 * starts the same lookup. Picking an animal from the lookup popup stores its markId in
 * mQuarantineBatchInfo. The sampling-type picker and the date picker fill the same object, and the
 * submit button checks it before sending. mQuarantineBatchInfo is the one shared record: every
 * input writes to it, and onSubmitData sends it as it stands.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.popup.ZhoPopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QuarantineBatchInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检疫 单个添加
 */
public class QuarantineSingleFragment extends BaseFragment {

    /**
     * Anchor view that the lookup popup is shown against.
     */
    private LinearLayout llQueryAnimalInfoLayout;
    private AppCompatEditText mEditLabel, mEditVeterinarianName;
    private AppCompatTextView tvSampleItemType, tvSampleTime;

    /**
     * Request body built up by the form. It is created in initDataHere, so every listener below
     * depends on initDataHere having run first.
     */
    private QuarantineBatchInfo mQuarantineBatchInfo;
    /**
     * Keyword for the next lookup. It comes either from the trimmed label text or from a scan
     * result.
     */
    private String mQueryKeyWord;


    /**
     * Delays label lookups: each message 2000 carries the keyword it was posted for.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // A delayed message runs the query only if its keyword still equals the label text. A
            // lookup posted for "12" is therefore dropped once the user has typed "123", even if
            // that message was not removed.
            if (msg.what == 2000 && msg.obj.toString().equals(mEditLabel.getText().toString())) {
                onQueryLabelByServer();
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.management_quarantine_single_fragment;
    }


    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        llQueryAnimalInfoLayout = getView().findViewById(R.id.llQueryAnimalInfoLayout);
        mEditLabel = getView().findViewById(R.id.mEditLabel);
        mEditVeterinarianName = getView().findViewById(R.id.mEditVeterinarian);
        tvSampleItemType = getView().findViewById(R.id.tvSampleItemType);
        tvSampleTime = getView().findViewById(R.id.tvSampleTime);

        tvSampleItemType.setOnClickListener(onClickListener);
        tvSampleTime.setOnClickListener(onClickListener);
        // The label rejects emoji and stops at 15 characters. A numeric keyboard is requested,
        // while the accepted characters come from the alphabet_and_number string.
        mEditLabel.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(15)});
        mEditLabel.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditLabel.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));

        mEditVeterinarianName.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(10)});

        getView().findViewById(R.id.flScanQrCOde).setOnClickListener(onClickListener);
        getView().findViewById(R.id.tvSingleSubmit).setOnClickListener(onClickListener);

        // The date defaults to today in yyyy-MM-dd and is both shown and stored. A submit made
        // without opening the picker therefore sends today's date.
        mQuarantineBatchInfo = new QuarantineBatchInfo();
        String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        tvSampleTime.setText(nowString);
        mQuarantineBatchInfo.setQuarantineDate(nowString);

        mEditLabel.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit drops a previously chosen animal: markId is cleared, so submit requires
                // a new pick from the popup.
                mQueryKeyWord = s.toString().trim();
                mQuarantineBatchInfo.setMarkId(null);
                if (!TextUtils.isEmpty(mQueryKeyWord)) {
                    // Each change cancels the pending lookup and posts a new one 500 ms later.
                    // Typing "1", "2", "3" within 500 ms gives one query, for "123". An empty
                    // label posts nothing.
                    if (mHandler.hasMessages(2000)) mHandler.removeMessages(2000);
                    Message message = Message.obtain();
                    message.what = 2000;
                    message.obj = mQueryKeyWord;
                    mHandler.sendMessageDelayed(message, 500);
                }
            }
        });
    }

    //根据耳标号查询动物信息
    private void onQueryLabelByServer() {
        // The keyboard is hidden before the popup opens, anchored to llQueryAnimalInfoLayout, with
        // mQueryKeyWord as the search term.
        KeyboardUtils.hideSoftInput(_mActivity);
        ZhoPopupWindowUtils.getInstance().onShowQueryInfoByLabel(_mActivity, "", mQueryKeyWord, llQueryAnimalInfoLayout);

        // The pick listener is registered on the shared popup helper on every lookup.
        ZhoPopupWindowUtils.getInstance().setOnQueryAnimalItemClickListener(new ZhoPopupWindowUtils.OnQueryAnimalItemClickListener() {
            @Override
            public void onAnimalClickItem(QueryAnimalListByLabel clickItem) {
                if (clickItem != null) {
                    // setText fires afterTextChanged, which clears markId and posts a new message
                    // 2000. Removing that message and only then setting markId keeps the chosen
                    // animal and stops a second lookup. Reordering these steps would lose the
                    // markId or reopen the popup.
                    mEditLabel.setText(clickItem.getLabelNumber());
                    mEditLabel.setSelection(clickItem.getLabelNumber().length());
                    mHandler.removeMessages(2000);
                    mQuarantineBatchInfo.setMarkId(clickItem.getMarkId());
                }
            }
        });
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Event code 2020 matches the code passed to goToScanQRCodeActivity. The scanned text goes
     * straight to the lookup without being written into the label field, and markId is set only if
     * an animal is then picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getEventCode() == 2020) {
            mQueryKeyWord = (String) event.getData();
            if (!TextUtils.isEmpty(mQueryKeyWord)) onQueryLabelByServer();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.flScanQrCOde:
                goToScanQRCodeActivity(2020);
                break;
            case R.id.tvSampleItemType:
                // A null pick leaves the earlier sampling type and its id in place.
                String sampleSelection = StringUtils.getString(R.string.sampling_selection);
                FarmHouseColumnSelectUtils.getInstance().onGetAnimalSamplingType(_mActivity, sampleSelection, 0, new OnSelectFarmListener<AnimalSamplingType>() {
                    @Override
                    public void onSelectListener(int position, AnimalSamplingType clickItem) {
                        if (clickItem != null) {
                            tvSampleItemType.setText(clickItem.getName());
                            mQuarantineBatchInfo.setConfTypeId(clickItem.getId());
                        }
                    }
                });
                break;
            case R.id.tvSampleTime:
                // The chosen date replaces both the shown text and the stored date. Dismissing the
                // picker changes nothing.
                PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(_mActivity, 1, new OnSelectTimeClickListener() {
                    @Override
                    public void onDateTime(String timeValue) {
                        tvSampleTime.setText(timeValue);
                        mQuarantineBatchInfo.setQuarantineDate(timeValue);
                    }

                    @Override
                    public void onViewDismiss() {
                    }
                });
                break;
            case R.id.tvSingleSubmit:
                // Checks run in order: markId, then sampling type, then date. The first missing
                // field shows its toast and stops the submit.
                if (TextUtils.isEmpty(mQuarantineBatchInfo.getMarkId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Please_enter_the_biochip_ear_label));
                    return;
                }

                if (TextUtils.isEmpty(mQuarantineBatchInfo.getConfTypeId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_sample_collection));
                    return;
                }

                if (TextUtils.isEmpty(mQuarantineBatchInfo.getQuarantineDate())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_select_collection_date));
                    return;
                }

                // The veterinarian name is optional; a blank name leaves sceneOperator as it was.
                String trim = mEditVeterinarianName.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) mQuarantineBatchInfo.setSceneOperator(trim);

                onSubmitData();
                break;
        }
    }

    private void onSubmitData() {
        // On success the app shows a toast and finishes the host activity, so the form is not
        // reused. On failure it shows the server message and keeps every field as filled, so the
        // user can try again.
        EnterpriseSideRequestUtils.onQuarantineBatchOrSingle(_mActivity, false, mQuarantineBatchInfo,
                new MyObserver<Object>(_mActivity) {
                    @Override
                    public void onSuccess(Object object) {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                        getActivity().finish();
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable throwable, String message) {
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the picker helper singleton together with the view.
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();
    }
}
