/*
 * Collects a farm, house, column, sampling type, quarantine date and optional veterinarian name
 * into one QuarantineBatchInfo, then submits it. The farm comes from a search field backed by a
 * farm list fetched when the view is set up. The house picker depends on the chosen farm and the
 * column picker on the chosen house, so choosing a farm clears house and column, and choosing a
 * house clears column. Submit checks the required fields in a fixed order, stops at the first
 * missing one with a toast, and closes the host activity on success. The picker and farm helpers
 * are singletons, released when the view is destroyed.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.QuarantineBatchInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmHouseColumnSelectUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class QuarantineBatchFragment extends BaseFragment implements FarmSearchEditText.OnSearchEditListener {

    private LinearLayout llSelectFarmLayout;
    private FarmSearchEditText mSelectFarmEditText;
    /**
     * Set once a farm is chosen, whether picked from the popup or auto-selected as the only farm.
     * While it is set, text changes start no search. Touching the field clears it.
     */
    private boolean isChooseFarm;//是否选中养殖场
    private AppCompatTextView tvSelectHouse;
    private AppCompatTextView tvSelectColumn;
    private AppCompatTextView tvSampleType;
    private AppCompatTextView tvSampleDateTime;

    /**
     * Passed back to the house picker as the preselected index, and to the column picker the same
     * way, so reopening a picker highlights the last choice.
     */
    private int mHousePosition;//当前选中猪舍位置
    private int mColumnPosition;//当前选中猪栏位置

    /**
     * Holds every form value and is sent as is. The ids are emptied with "" rather than null,
     * which TextUtils.isEmpty treats the same way when checking.
     */
    private QuarantineBatchInfo mQuarantineBatchInfo;

    private SmartFilterEditText mEditVeterinarianName;//兽医

    //养殖场数据列表
    private List<FarmBean> mFarmList = new ArrayList<>();

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        llSelectFarmLayout = getView().findViewById(R.id.llSelectFarmLayout);
        mSelectFarmEditText = getView().findViewById(R.id.mSelectFarmEditText);
        tvSelectHouse = getView().findViewById(R.id.tvSelectHouse);
        tvSelectColumn = getView().findViewById(R.id.tvSelectColumn);
        tvSampleType = getView().findViewById(R.id.tvSampleType);
        tvSampleDateTime = getView().findViewById(R.id.tvSampleDateTime);
        mSelectFarmEditText.setOnSearchEditListener(this);//搜索选择养殖场
        tvSelectHouse.setOnClickListener(onClickListener);
        tvSelectColumn.setOnClickListener(onClickListener);
        tvSampleType.setOnClickListener(onClickListener);
        tvSampleDateTime.setOnClickListener(onClickListener);
        mEditVeterinarianName = getView().findViewById(R.id.mEditVeterinarianName);
        getView().findViewById(R.id.tvBatchSubmit).setOnClickListener(onClickListener);

        mQuarantineBatchInfo = new QuarantineBatchInfo();
        // The date defaults to today as yyyy-MM-dd in both the label and the model, so the date
        // check at submit passes unless the picker later returns an empty string.
        String dateToString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        tvSampleDateTime.setText(dateToString);
        mQuarantineBatchInfo.setQuarantineDate(dateToString);
        // The fetch is asynchronous, so a search made before it returns works against the empty
        // mFarmList.
        onGetAnimalFarmList();//获取养殖场列表
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvSelectHouse:
                // Houses are loaded by farm id, so the picker refuses to open until a farm is set.
                if (TextUtils.isEmpty(mQuarantineBatchInfo.getFarmId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseBreedingHouseFromList(_mActivity, StringUtils.getString(R.string.breeding_title),
                        mQuarantineBatchInfo.getFarmId(), mHousePosition, new OnSelectFarmListener<BreedingHouse>() {
                            @Override
                            public void onSelectListener(int position, BreedingHouse breedingHouse) {
                                mHousePosition = position;
                                tvSelectHouse.setText(breedingHouse.getPlaceName());
                                mQuarantineBatchInfo.setHouseId(breedingHouse.getId());
                                // A new house makes any earlier column invalid, so the column id
                                // and label are both cleared.
                                mQuarantineBatchInfo.setColumnId("");
                                tvSelectColumn.setText("");
                            }
                        });
                break;
            case R.id.tvSelectColumn:
                // Columns are loaded by house id, so a house must be chosen first.
                if (TextUtils.isEmpty(mQuarantineBatchInfo.getHouseId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                    return;
                }
                FarmHouseColumnSelectUtils.getInstance().onChooseColumnFromList(_mActivity, StringUtils.getString(R.string.breeding_pen_title),
                        mQuarantineBatchInfo.getHouseId(), mColumnPosition, new OnSelectFarmListener<ColumnsBean>() {
                            @Override
                            public void onSelectListener(int position, ColumnsBean columnsBean) {
                                mColumnPosition = position;
                                tvSelectColumn.setText(columnsBean.getPlaceName());
                                mQuarantineBatchInfo.setColumnId(columnsBean.getId());
                            }
                        });
                break;
            case R.id.tvSampleType:
                String sampleTitle = StringUtils.getString(R.string.sampling_selection);
                FarmHouseColumnSelectUtils.getInstance().onGetAnimalSamplingType(_mActivity, sampleTitle, 0,
                        new OnSelectFarmListener<AnimalSamplingType>() {
                            @Override
                            public void onSelectListener(int position, AnimalSamplingType samplingType) {
                                // A null selection leaves the earlier sampling type in place.
                                if (samplingType != null) {
                                    tvSampleType.setText(samplingType.getName());
                                    mQuarantineBatchInfo.setConfTypeId(samplingType.getId());
                                }
                            }
                        });
                break;
            case R.id.tvSampleDateTime:
                PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(_mActivity, 1,
                        new OnSelectTimeClickListener() {
                            @Override
                            public void onViewDismiss() {
                            }

                            @Override
                            public void onDateTime(String dateTime) {
                                // The picker's date string is stored as given, both as the label
                                // and as the quarantine date.
                                tvSampleDateTime.setText(dateTime);
                                mQuarantineBatchInfo.setQuarantineDate(dateTime);
                            }
                        });
                break;
            case R.id.tvBatchSubmit:
                // The checks run in order: farm, house, column, sampling type, then date. Only the
                // first missing field is reported, and nothing is sent.
                if (TextUtils.isEmpty(mQuarantineBatchInfo.getFarmId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.farm_selection_int));
                    return;
                }
                if (TextUtils.isEmpty(mQuarantineBatchInfo.getHouseId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.selection_breeding_houses_hint));
                    return;
                }
                if (TextUtils.isEmpty(mQuarantineBatchInfo.getColumnId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.select_the_breeding_pen));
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
                String trim = mEditVeterinarianName.getText().toString().trim();
                // A blank name is not written, so sceneOperator keeps whatever value it had
                // before, which on a first submit is none.
                if (!TextUtils.isEmpty(trim)) mQuarantineBatchInfo.setSceneOperator(trim);
                onSubmitData();//提交数据
                break;
        }
    }

    //提交数据
    private void onSubmitData() {
        // On success it shows a toast and finishes the host activity. On failure the form stays
        // filled so the user can submit again.
        EnterpriseSideRequestUtils.onQuarantineBatchOrSingle(_mActivity, true, mQuarantineBatchInfo, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                getActivity().finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }

            @Override
            public void onFailure(int errorCode, Throwable exception, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both helpers are shared singletons, so they are released with this view to drop
        // references to its activity.
        FarmHouseColumnSelectUtils.getInstance().onReleaseUtils();//销毁工具类
        AnimalBindEarUtils.getInstance().onRelease();
    }


    //获取养殖场列表
    private void onGetAnimalFarmList() {
        // The callback reports whether exactly one farm exists, and the single farm or the full
        // list is handled inside it.
        AnimalBindEarUtils.getInstance().onGetAnimalFarmList(_mActivity, "", new AnimalBindEarUtils.OnGetFarmListResultListener() {
            //检测是否只有一个养殖场，并返回养殖场列表，供搜索养殖场
            @Override
            public void onCheckFarmStatusAndReturnList(boolean isOneFarm, FarmBean oneFarm, List<FarmBean> animalFarmList) {
                // With one farm that farm is chosen and the search field is locked. mFarmList
                // stays empty then, so touching the field shows an empty list.
                if (isOneFarm) {//仅仅只有一个养殖场
                    isChooseFarm = true;
                    mSelectFarmEditText.setText(oneFarm.getName());
                    mQuarantineBatchInfo.setFarmId(oneFarm.getId());
                    mSelectFarmEditText.setEnabled(false);//不可编辑
                    mSelectFarmEditText.setHasFocus(false);//去掉焦点
                    mSelectFarmEditText.setCursorVisible(false);//去掉光标
                } else {//多个养殖场
                    // This list replaces the empty default and from here on backs both the
                    // full-list popup and the word search.
                    mFarmList = animalFarmList;
                }
            }
        });
    }


    //显示选择养殖场弹框 UI
    private void onShowChooseFarmDialog(boolean isShowWord, boolean isFullySearch,
                                        List<FarmBean> farmBeans, String word) {
        // With isShowWord true a selectable farm popup opens, and isFullySearch says whether it
        // shows the given list whole or as word matches. Otherwise a greyed popup with no choices
        // opens.
        if (isShowWord) {//包含匹配 显示可选或不可选养殖场
            new ChooseCattleFarmPopWindow(_mActivity, isFullySearch, farmBeans, word, llSelectFarmLayout, (position, bean) -> {
                // Ignores a null bean, so nothing is chosen and the form stays as it was.
                if (bean == null) {
                    return;
                }
                // The flag is set before setText so that, if the new text reaches
                // onAfterTextChanged, it returns early instead of opening a second search popup.
                isChooseFarm = true;
                mSelectFarmEditText.setText(bean.getName());
                mSelectFarmEditText.setSelection(bean.getName().length());
                mQuarantineBatchInfo.setFarmId(bean.getId());
                // House and column belong to the earlier farm, so their ids and labels are
                // cleared.
                mQuarantineBatchInfo.setHouseId("");
                mQuarantineBatchInfo.setColumnId("");
                tvSelectHouse.setText("");
                tvSelectColumn.setText("");
            });
        } else {//不包含匹配 显示养殖场置灰
            new ChooseCattleFarmPopWindow(_mActivity, llSelectFarmLayout);
        }
    }

    /**
     * 搜索选择养殖场回调监听
     */
    @Override
    public void onTouchActionUp() {//手指离开
        // Clearing the flag lets later typing search again. The popup then opens in full-list mode
        // with the field's current text as the word.
        isChooseFarm = false;//去掉标记
        KeyboardUtils.hideSoftInput(_mActivity);//关闭键盘
        String interceptContent = mSelectFarmEditText.getText().toString();
        interceptContent = TextUtils.isEmpty(interceptContent) ? "" : interceptContent;
        onShowChooseFarmDialog(true, true, mFarmList, interceptContent);
    }

    @Override
    public void onAfterTextChanged(String s) {//手动输入
        // Example: typing a word that matches two farms opens a popup with those two, and a word
        // that matches none opens the greyed popup. Empty text, or a farm already chosen, opens
        // nothing.
        if (isChooseFarm || TextUtils.isEmpty(s)) return;
        List<FarmBean> farmBeans = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, s);
        if (!farmBeans.isEmpty()) {//显示可选匹配
            onShowChooseFarmDialog(true, false, farmBeans, s);
        } else {
            onShowChooseFarmDialog(false, false, null, s);
        }
    }

    /**
     * Empties only the field's text here and leaves the ids already held in mQuarantineBatchInfo
     * as they are.
     */
    @Override
    public void onClearText() {
        mSelectFarmEditText.setText("");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.management_quarantine_batch_fragment;
    }
}
