/*
 * Shows a paged list of weight-gain abnormality warnings and lets the user filter it by farm and
 * by ear label, light up an animal's ear tag, ignore or handle a warning, or open the animal's
 * electronic record. Every list load goes through onGetWeightAbnormalList, which reads the shared
 * filter fields mFarmId and mLabelNumber and the inherited paging fields mPageNo, mPageSize and
 * mTotalCount. The farm pick, the ear pick, a handled warning and onResume each set mPageNo to 1
 * and clear the no-more-data flag before loading with isRefresh true. Farm filtering takes the
 * farm list fetched on each resume and shows it in ChooseCattleFarmPopWindow, with isSelectFarm
 * keeping the popup from reopening right after a pick. Ear label filtering sends typed or scanned
 * text to a lookup popup, and only an animal picked there sets the label filter.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.loadH5.X5WebElectronicFileActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.WeightAddAbnormalAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalList;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类 名 称: WeightAddAbnormalActivity  增重异常
 */
public class WeightAddAbnormalActivity extends BaseActivity implements OnRefreshLoadMoreListener, WeightAddAbnormalAdapter.OnWeightAbnormalItemClickListener, FarmSearchEditText.OnSearchEditListener {

    /**
     * Comes from the "data" intent extra; its company id and group code go into every list
     * request, and its farm id is the first value of mFarmId.
     */
    private FarmInfo          mFarmInfo;               // 养殖场信息
    private SmartRefreshLayout mRefreshLayout;
    private FarmSearchEditText mEditFarmName;
    private WeightAddAbnormalAdapter mWeightAbnormalAdapter;
    private RecyclerView          mRecyclerView;
    private LinearLayout          llZCSelectFarmLayout;    // 获取用户养殖场布局

    private LinearLayout          llSearchLabelLayout;     // 弹出耳标号搜索
    private AppCompatEditText     mEditLabelNumber;        // 耳标搜索框
    /**
     * Set to true once a farm is fixed, either as the only farm or by a pick, so
     * onAfterTextChanged ignores the name written into the box; onTouchActionUp sets it back to
     * false.
     */
    private boolean               isSelectFarm;            // 是否选择养殖场
    /**
     * Latest farm list from getUserFarmList, replaced on each resume; the full popup shows it and
     * typed-word filtering searches it.
     */
    private List<FarmBean>        mFarmList              = new ArrayList<>();       // 养殖场列表
    /**
     * Holds the label filter for list requests; it is set only when an animal is picked from the
     * ear lookup popup, so typed text alone does not filter the list.
     */
    private String                mLabelNumber = "";       // 耳标号
    /**
     * Starts from the intent's FarmInfo, is overwritten by a single fetched farm or a picked farm,
     * and is emptied by onClearText; it also scopes the ear label lookup.
     */
    private String                mFarmId = "";          // 养殖场id
    private String                mHouseId = "";         // 圈舍id
    private String                mColumnId = "";           // 栏位id
    private String                mStartTime = "";         // 开始时间
    private String                mEndTime = "";        // 结束时间

    private boolean               isClickFilter = false;                    // 是否可以点击筛选


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weight_add_abnormal;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        initToolbar(StringUtils.getString(R.string.warning_add_weight));
        initView();
    }

    private void initView() {
        // The value read here is needed later, since onGetWeightAbnormalList calls getCompanyId
        // and getGroupCode on it with no null check.
        mFarmInfo = getIntent().getParcelableExtra("data");

        mEditFarmName = findViewById(R.id.mEditFarmName);
        llZCSelectFarmLayout = findViewById(R.id.llZCSelectFarmLayout);
        llSearchLabelLayout = findViewById(R.id.llSearchLabelLayout);
        mEditLabelNumber = findViewById(R.id.mEditLabelNumber);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts empty; the first rows arrive from the load in onResume.
        mWeightAbnormalAdapter = new WeightAddAbnormalAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mWeightAbnormalAdapter);
        mWeightAbnormalAdapter.setOnWeightAbnormalItemClickListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, mWeightAbnormalAdapter);

        // 养殖场id
        if (mFarmInfo != null) {
            mFarmId = mFarmInfo.getFarmId();
        }
        // 耳标扫描点击事件
        findViewById(R.id.flScanLabelLayout).setOnClickListener(onClickListener);

        // 输入框设置过滤字符个数/类型
        mEditLabelNumber.setFilters(new InputFilter[] {
                new EmojiInputFilter(), new InputFilter.LengthFilter(20)
        });
        mEditLabelNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The accepted characters come from the alphabet_and_number string resource, and the
        // LengthFilter above caps the text at 20 characters.
        mEditLabelNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        mEditLabelNumber.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                String mKeyWord = editable.toString();
                // A lookup runs only for 3 to 14 characters: "12" is skipped, "123" opens the
                // lookup, and a 15 to 20 character label is left alone.
                if (!TextUtils.isEmpty(mKeyWord) && mKeyWord.length() > 2 && mKeyWord.length() < 15) {
                    // Each qualifying change schedules its own lookup 250 ms later with the text
                    // it saw, so typing "1234" schedules one lookup for "123" and another for
                    // "1234".
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onShowSearchPopup(mKeyWord);
                        }
                    }, 250);
                }
            }
        });
    }



    @Override
    protected void onResume() {
        // Runs on the first start and again on every return to this screen, for example after the
        // scanner or the electronic file page, so both lists are reloaded each time.
        super.onResume();
        // 获取养殖场列表   查询筛选条件回调
        getUserFarmList();
        // 获取增重异常列表
        mPageNo = 1;
        mRefreshLayout.setNoMoreData(false);
        // Loads page 1 with the current farm and label filters, replacing the rows the adapter
        // holds.
        onGetWeightAbnormalList(true);
    }

    /**
     * 获取用户养殖场列表
     */
    private void getUserFarmList() {
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", new AnimalBindEarUtils.OnChooseFarmCallback() {
            @Override
            public void onFarm(List<FarmBean> mFarmList) {

                ZhoLogUtils.i("养殖场列表 " + mFarmList);
                WeightAddAbnormalActivity.this.mFarmList = mFarmList;
                // With exactly one farm the choice is fixed: its id becomes the filter and the
                // name box is locked. With none or several, the box gets this activity as its
                // search listener, which drives the farm popup.
                if (1 == mFarmList.size()) {
                    isSelectFarm = true;
                    FarmBean mBean = mFarmList.get(0);
                    if (mBean != null) {
                        mFarmId = mBean.getId();
                        // isSelectFarm is already true here, so if the box reports this text
                        // change, onAfterTextChanged opens no popup.
                        mEditFarmName.setText(mBean.getName());
                        mEditFarmName.setFocusable(false);
                        mEditFarmName.setEnabled(false);
                        mEditFarmName.setHasFocus(false);
                    }
                } else {
                    mEditFarmName.setOnSearchEditListener(WeightAddAbnormalActivity.this);
                }
            }
        });
    }

    /**
     * 增重异常列表
     * @param isRefresh  刷新/加载标识
     */
    private void onGetWeightAbnormalList(boolean isRefresh) {
        ZhoLogUtils.i("增重养殖场选择 " + mFarmId);
        ZhoLogUtils.i("增重耳标号 " + mLabelNumber);
        // mPageNo and mPageSize choose the page; the page number itself is moved by the callers,
        // not here.
        EnterpriseSideRequestUtils.onGetWeightAddAbnormalList(mActivity, mLabelNumber, mFarmId, mFarmInfo.getCompanyId(), mFarmInfo.getGroupCode(), mPageNo, mPageSize,
                new MyObserver<List<WeightAbnormalList>>(mActivity) {
                    @Override
                    public void onSuccess(List<WeightAbnormalList> mWeightAbnormalList) {

                        ZhoLogUtils.i("增重 " + JSON.toJSON(mWeightAbnormalList));

                        if (mWeightAbnormalList != null && mWeightAbnormalList.size() > 0) {
                            // On a refresh the new page replaces the list; on a load-more it is
                            // appended after the rows already shown.
                            if (isRefresh) {
                                mWeightAbnormalAdapter.getData().clear();
                                mWeightAbnormalAdapter.setNewData(mWeightAbnormalList);
                            } else {
                                mWeightAbnormalAdapter.addData(mWeightAbnormalList);
                            }
                        } else {
                            mWeightAbnormalAdapter.getData().clear();
                            mWeightAbnormalAdapter.setNewData(mWeightAbnormalList);
                            ZhoLogUtils.i("增重异常无数据");
                        }
                    }

                    @Override
                    public void onPageBean(PageBean mPageBean) {
                        if (mPageBean != null) {
                            // The total count kept here is what onLoadMore compares against to
                            // decide whether another page exists.
                            mTotalCount = mPageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        // onLoadMore raised the page number before this request, so a failed
                        // load-more moves it back and the next attempt asks for the same page, for
                        // example 3 back to 2.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        // A pull always starts again from page 1 with the current filters.
        mPageNo = 1;
        onGetWeightAbnormalList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With 10 rows a page and a total of 25, page 2 gives 20 < 25 so page 3 is requested; on
        // page 3, 30 >= 25 and the list is marked as having no more data.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The page number is raised before the request goes out; a failed load-more moves it
            // back.
            mPageNo++;
            onGetWeightAbnormalList(false);
            // finishLoadMore is called right after the request is sent, not when its response
            // arrives.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 接收扫描二维码信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManualEvent(MessageEvent event) {
        if (event != null) {
            // 2014 is the same code onViewClick passes to goToScanQRCodeActivity, so only results
            // from this screen's ear scan are handled here.
            if (2014 == event.getEventCode()) {
                //扫描后获取的数据
                String mEarLabelNumber = (String) event.getData();
                if (!TextUtils.isEmpty(mEarLabelNumber)) {
                    // The scanned label fills the box, and the cursor is moved to its end.
                    mEditLabelNumber.setText(mEarLabelNumber);
                    mEditLabelNumber.setSelection(mEarLabelNumber.length());
                    mEditLabelNumber.clearFocus();
                    // Uses the same 3 to 14 character window as typed text before running the ear
                    // label lookup.
                    if (mEarLabelNumber.length() > 2 && mEarLabelNumber.length() < 15) {
                        onShowSearchPopup(mEarLabelNumber);
                    }
                }
            }
        }
    }


    @Override
    protected void onViewClick(View v) {
        // 点击需要隐藏软键盘
        if (KeyboardUtils.isSoftInputVisible(mActivity)) {
            KeyboardUtils.hideSoftInput(mActivity);
        }
        switch (v.getId()) {
            case R.id.flScanLabelLayout:  // 跳转至耳标二维码扫描界面  请求码 2014
                goToScanQRCodeActivity(2014);
                break;
            default:
                break;
        }
    }

    /**
     *  搜索弹窗提示
     */
    private void onShowSearchPopup(String mEarLabelNumber) {
        if (TextUtils.isEmpty(mEarLabelNumber)) {
            return;
        }
        // The lookup is scoped to the current mFarmId, so after a farm pick it searches only that
        // farm's animals.
        EnterpriseSideRequestUtils.onQueryAnimalInfoByLabel(mActivity, mFarmId, mEarLabelNumber, new MyObserver<List<QueryAnimalListByLabel>>(mActivity, false) {
            @Override
            public void onSuccess(List<QueryAnimalListByLabel> mAnimalList) {
                if (mAnimalList != null) {
                    // The popup hangs below the ear search row and gets the looked-up animals
                    // together with the searched text.
                    QueryEarPopupWindow.getInstance().onShowAsDownWindow(llSearchLabelLayout, mAnimalList, mEarLabelNumber, new QueryEarPopupWindow.OnQueryEarItemListener() {
                        @Override
                        public void onEarItemClick(QueryAnimalListByLabel mQueryAnimal) {
                            if (mQueryAnimal != null) {
                                mEditLabelNumber.setText(mQueryAnimal.getLabelNumber());
                                mEditLabelNumber.setSelection(mQueryAnimal.getLabelNumber().length());//光标显示到最后一个字符
                                // Only this pick sets the label filter; the list then reloads from
                                // page 1 so paging starts over for the narrowed result.
                                mLabelNumber = mQueryAnimal.getLabelNumber();
                                mPageNo = 1;
                                mRefreshLayout.setNoMoreData(false);
                                onGetWeightAbnormalList(true);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }


    /**
     *  养殖场弹窗
     * @param mIsShow 是否显示弹窗
     * @param mAll    是否有全部选项
     */
    private void onShowChooseFarmDialog(boolean mIsShow, boolean mAll, List<FarmBean> mFamList, String mKeyWord) {
        // When mIsShow is true the popup gets the list, the keyword, the all-option flag and a
        // pick listener; when false, only the two-argument ChooseCattleFarmPopWindow is built,
        // with no list or listener.
        if (mIsShow) {
            new ChooseCattleFarmPopWindow(mActivity, mAll, mFamList, mKeyWord, llZCSelectFarmLayout, new ChooseCattleFarmPopWindow.OnSelectFarmItemClickListener() {
                @Override
                public void onItemClick(int position, FarmBean mBean) {
                    // 选择养殖场之后重新获取数据
                    isSelectFarm = true;
                    if (mBean != null) {
                        // 选择的养殖场
                        mFarmId = mBean.getId();
                        mEditFarmName.setText(mBean.getName());
                        mEditFarmName.setSelection(mBean.getName().length());
                        ZhoLogUtils.i("选择的养殖场 id " + mFarmId + " 名称 " + mEditFarmName.getText());
                        // The label filter is cleared in both the box and mLabelNumber, so the new
                        // farm's list is not narrowed by a label picked before.
                        mEditLabelNumber.setText("");
                        mLabelNumber = "";
                        mPageNo = 1;
                        mRefreshLayout.setNoMoreData(false);
                        onGetWeightAbnormalList(true);
                    }
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, llZCSelectFarmLayout);
        }
    }

    @Override
    public void onTouchActionUp() {

        // Touching the farm box unlocks filtering again, so later typing reopens the filtered
        // popup.
        isSelectFarm = false;
        KeyboardUtils.hideSoftInput(mActivity);

        // The popup always includes the all option here, and the current box text is passed as the
        // keyword.
        String mKeyWord = mEditFarmName.getText().toString();
        if (TextUtils.isEmpty(mKeyWord)) {
            mKeyWord = "";
        }
        // 选择全部选择框
        onShowChooseFarmDialog(true, true, mFarmList, mKeyWord);
    }

    @Override
    public void onAfterTextChanged(String word) {
        // Skipped while a farm is fixed, so text written by a pick or by the single-farm case
        // opens nothing.
        if (!isSelectFarm) {
            // 编辑框输入之后的效果
            if (!TextUtils.isEmpty(word)) {
                List<FarmBean> mAfterFarmList = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, word);

                // Matching farms open a popup without the all option; no match goes to the mIsShow
                // false branch; an empty box shows the full list with the all option.
                if (!mAfterFarmList.isEmpty()) {
                    onShowChooseFarmDialog(true, false, mAfterFarmList, word);
                } else {
                    onShowChooseFarmDialog(false, false, null, word);
                }
            } else {
                onShowChooseFarmDialog(true, true, mFarmList, "");
            }
        }
    }

    @Override
    public void onClearText() {
        // Only the farm filter is emptied; the list is not reloaded here, so the change shows up
        // on the next load.
        mFarmId = "";
    }

    @Override
    public void onAbnormalItemClick(int type, int position, WeightAbnormalList mWeight) {
        // Mark id identifies the warning for the light-up, ignore and handle requests; the label
        // number read here is not used by any branch.
        String mMarkId = mWeight.getMarkId();
        String mAnimalLabelNumber = mWeight.getLabelNumber();
        if (1 == type) {  // 发送亮耳
            onLightUpTheEarTag(mMarkId, position);
        } else if (2 == type) {   // 忽略
            // Ignore and handle both end in the same onDealWarning request after confirmation;
            // only the prompt text differs. Type values other than 1, 2 and 3 do nothing.
            onShowIgnoreWarningDialog(mMarkId, StringUtils.getString(R.string.Are_you_sure_you_want_to_ignore_it));
        } else if (3 == type) {   // 处理
            onShowIgnoreWarningDialog(mMarkId, StringUtils.getString(R.string.Are_you_sure_you_want_to_deal_it));
        }
    }

    @Override
    public void onWeightAbnormalRootClick(int position, WeightAbnormalList mWeight) {

        String labelNumber = mWeight.getLabelNumber();
        String markId = mWeight.getMarkId();
        // For label A and mark M this gives "&id=A&mark=M&showMenu=true", and the two permission
        // values are added after it.
        String params = "&id=" + labelNumber + "&mark=" + markId + "&showMenu=true";
        String mElectronicFilePermission = MenuConfigUtils.getInstance().getElectronicFilePermission();
        // The record permission is sent as a JSON string built by GsonUtils, while the electronic
        // file permission is sent as is.
        String mFileRegisterRecordPermission = GsonUtils.toJson(MenuConfigUtils.getInstance().getFileRegisterRecordPermission());

        // 跳转至电子档案页面
        X5WebElectronicFileActivity.start(mActivity, StringUtils.getString(R.string.electronic_livestock_records), "animalFilecc", 11,
                params + "&permissionStr=" + mElectronicFilePermission + "&recordPermission=" + mFileRegisterRecordPermission);
    }

    /**
     * 亮灯请求
     */
    private void onLightUpTheEarTag(String mMarkId, int position) {
        EnterpriseSideRequestUtils.onLightUpLabel(mActivity, mMarkId, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String mResponse) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent));
                // The row at the position captured when the button was clicked is marked as lit,
                // and only that row is redrawn.
                mWeightAbnormalAdapter.getItem(position).setIsLightUp(1);
                mWeightAbnormalAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }

    /**
     * 忽略/处理 警告弹窗
     */
    private void onShowIgnoreWarningDialog(String mMarkId, String mContent) {
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, mContent, new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog mDialog) {
                // The request is sent only after the positive button; the negative button does
                // nothing.
                onDealWarning(mMarkId);
            }

            @Override
            public void onNegativeClick(Dialog mDialog) {

            }
        });
    }

    /**
     * 处理增重异常
     * @param mMarkId  当前标识
     */
    private void onDealWarning(String mMarkId) {
        EnterpriseSideRequestUtils.onDealWeightAddAbnormal(mActivity, mMarkId, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object mData) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.success));
                // After success the list reloads from page 1, so the handled warning's row is
                // redrawn from the server's data.
                mPageNo = 1;
                mRefreshLayout.setNoMoreData(false);
                onGetWeightAbnormalList(true);
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }
}
