/*
 * Lists handling records (immunity, treatment, estrus, breeding, pregnancy check, birth), filtered
 * by type chip, date range, farm and ear label, with paged pull-to-refresh. Every filter change
 * sets mPageNo to 1 and calls getToDoList(true), which replaces the adapter data; load-more raises
 * the page and appends. The total count received in onPageBean decides when paging stops. An ear
 * label of 3 to 14 characters, typed or scanned, triggers a lookup popup, and picking a suggestion
 * reloads the list. The farm field either locks to the user's only farm or offers a filterable
 * farm popup, whose choice sets mFarmId for later requests.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.HandlingMattersListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.HandlingMattersSpeciesAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ToDoListBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 处置事项 (免疫、治疗、发情、配种、孕检、分娩)
 */
public class HandlingMattersActivity extends BaseActivity implements FarmSearchEditText.OnSearchEditListener,
        OnRefreshLoadMoreListener, HandlingMattersSpeciesAdapter.OnSpeciesItemClickListener {

    // 养殖场名称
    private FarmSearchEditText mEditFarmName;
    // 开始时间
    private ShapeTextView tvStartTime;
    // 结束时间
    private ShapeTextView tvEndTime;
    // 标签号
    private AppCompatEditText mEditLabelNumber;
    // 标签
    private SmartFilterEditText mELabelNumber;
    // 列表刷新
    protected SmartRefreshLayout mRefreshLayout;
    // 列表
    protected RecyclerView mRecyclerView;
    // 种类
    protected RecyclerView mSpeciesRecycler;
    /**
     * The type chips; a tap comes back here through onSpeciesClick.
     */
    private HandlingMattersSpeciesAdapter mHandlingMattersSpeciesAdapter;
    /**
     * The record rows; refresh replaces their data and load-more extends it.
     */
    private HandlingMattersListAdapter handlingMattersListAdapter;

    // 待办事项接口默认传0
    private String mLogType = "0";
    // 搜索关键词
    private String mQueryKeyWord;

    // 种类列表 全部:0 免疫:1 治疗:2 发情:3 配种:4 孕检:5 分娩:6
    private List<TypeBean> mTypeBeanList = new ArrayList<>();

    // 养殖场列表
    private List<FarmBean> mFarmList = new ArrayList<>();
    // 养殖场id
    private String mFarmId;
    // 是否选中养殖场
    private boolean isSelectFarm;
    /**
     * Anchor view for the farm choice popup.
     */
    private LinearLayout llZCSelectFarmLayout;
    /**
     * Anchor view under which the ear label suggestion popup opens.
     */
    private LinearLayout llSearchLabelLayout;
    // 查询结果的动物列表
    private List<QueryAnimalListByLabel> mAnimalList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_handling_matters;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.processing_record));
        mBarViewLine.setVisibility(View.INVISIBLE);
        initView();
    }

    private void initView() {
        mEditFarmName = findViewById(R.id.mEditFarmName);
        llZCSelectFarmLayout = findViewById(R.id.llZCSelectFarmLayout);
        llSearchLabelLayout = findViewById(R.id.llSearchLabelLayout);

        mEditLabelNumber = findViewById(R.id.mEditLabelNumber);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvStartTime = findViewById(R.id.tvStartTime);

        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSpeciesRecycler = findViewById(R.id.mSpeciesRecycler);
        mRefreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_home_page_bg));
        // The type chips scroll horizontally in a single row.
        mSpeciesRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

        // 开始扫码
        findViewById(R.id.flScanLabelLayout).setOnClickListener(onClickListener);
        // This activity handles both pull-to-refresh and load-more.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvStartTime.setOnClickListener(onClickListener);
        tvEndTime.setOnClickListener(onClickListener);
        // The default range runs from PickerViewTimeHelper.getPastDate(7) to today as yyyy-MM-dd;
        // both texts are sent unchanged as the start and end of every list request.
        tvStartTime.setText(PickerViewTimeHelper.getPastDate(7));
        tvEndTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));

        // 种类列表 全部:0 免疫:1 治疗:2 发情:3 配种:4 孕检:5 分娩:6
        mTypeBeanList.add(new TypeBean("0", StringUtils.getString(R.string.all), true));
        // The ids 1 to 6 become mLogType when their chip is tapped; the "0" entry above is the
        // only one built selected, which matches mLogType's starting value.
        mTypeBeanList.add(new TypeBean("1", StringUtils.getString(R.string.immunity)));
        mTypeBeanList.add(new TypeBean("2", StringUtils.getString(R.string.heal)));
        mTypeBeanList.add(new TypeBean("3", StringUtils.getString(R.string.estrus)));
        mTypeBeanList.add(new TypeBean("4", StringUtils.getString(R.string.hybridization)));
        mTypeBeanList.add(new TypeBean("5", StringUtils.getString(R.string.pregnancy)));
        mTypeBeanList.add(new TypeBean("6", StringUtils.getString(R.string.childbirth)));

        mHandlingMattersSpeciesAdapter = new HandlingMattersSpeciesAdapter(mTypeBeanList);
        mSpeciesRecycler.setAdapter(mHandlingMattersSpeciesAdapter);
        mHandlingMattersSpeciesAdapter.setOnSpeciesItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts empty; the first getToDoList call from onResume fills it.
        handlingMattersListAdapter = new HandlingMattersListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(handlingMattersListAdapter);

        EmptyViewUtils.bindEmptyView(mActivity, handlingMattersListAdapter);
        handlingMattersListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so it follows whatever the last refresh
            // or load-more left there.
            ToDoListBean todolistBean = this.handlingMattersListAdapter.getData().get(position);
            // 标签跳转
            if (view.getId() == R.id.clLabelTypeLayout) {
                // 1免疫  2疾病治疗 3发情  4杂交   5怀孕   6分娩
                int logType = todolistBean.getLogType();
                String id = todolistBean.getId();
                String markId = todolistBean.getMarkId();
                String labelNumber = todolistBean.getLabelNumber();

                StringBuilder params = new StringBuilder();
                // The query fragment for the web page holds the record id, mark id, label number
                // and two fixed flags, each pair led by an ampersand.
                params.append("&id=" + id + "&markId=" + markId + "&labelNumber=" + labelNumber);
                params.append("&isConfirmModification=1&checkNumber=1");
                // 免疫:1 治疗:2 发情:3 配种:4 孕检:5 分娩:6
                String title = "";
                String methodName = "";
                // type stays 42 for estrus, breeding, pregnancy and birth; only immunity (43) and
                // treatment (44) change it. A logType outside 1 to 6 keeps an empty title and
                // methodName with type 42. Example: logType 2 gives the treatment title,
                // "Control317" and 44.
                int type = 42;
                if (1 == logType) {
                    title = StringUtils.getString(R.string.immunotherapy_record);
                    methodName = "Immunity317";
                    type = 43;
                } else if (2 == logType) {
                    title = StringUtils.getString(R.string.treatment_processing_record);
                    methodName = "Control317";
                    type = 44;
                } else if (3 == logType) {
                    title = StringUtils.getString(R.string.estrus_processing_records);
                    methodName = "oestrus317";
                } else if (4 == logType) {
                    title = StringUtils.getString(R.string.breeding_processing_records);
                    methodName = "hybridization317";
                } else if (5 == logType) {
                    title = StringUtils.getString(R.string.pregnancy_test_processing_records);
                    methodName = "Pregnancy317";
                } else if (6 == logType) {
                    title = StringUtils.getString(R.string.labor_processing_record);
                    methodName = "breeding317";
                }
                X5WebViewActivity.start(mActivity, title, methodName, type, params.toString());
            }
        });


        // 标签
        mEditLabelNumber.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        mEditLabelNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The key listener limits typed characters to those in the alphabet_and_number string, and
        // the length filter above caps the label at 20.
        mEditLabelNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));

        mEditLabelNumber.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mKeyWord = s.toString();
                // A lookup runs only for 3 to 14 characters: "12" is ignored and "123" schedules
                // one. Each qualifying change schedules its own lookup 250 ms later, using the
                // text captured at that moment, so fast typing can queue several lookups.
                if (!TextUtils.isEmpty(mKeyWord) && mKeyWord.length() > 2 && mKeyWord.length() < 15) {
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
        super.onResume();
        // The list goes back to page 1 and reloads on every resume, so returning from another
        // screen shows fresh data.
        mPageNo = 1;
        getToDoList(true);
        // 查询用户养殖场列表
        getUserFarmList();
    }

    private void getUserFarmList() {
        // The callback replaces mFarmList, which is the list every farm popup here filters from.
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", farmList -> {
            ZhoLogUtils.i("养殖场列表 " + farmList);
            mFarmList = farmList;
            // 只有一个养殖场，默认填入养殖场名称
            if (1 == farmList.size()) {
                isSelectFarm = true;
                FarmBean mFarmBean = farmList.get(0);
                if (mFarmBean != null) {
                    mFarmId = mFarmBean.getId();
                    mEditFarmName.setText(mFarmBean.getName());
                    // 取消焦点
                    mEditFarmName.setFocusable(false);
                    mEditFarmName.setEnabled(false);
                    mEditFarmName.setHasFocus(false);
                }
            } else {
                // With zero or several farms, touches and typing in the field call back into this
                // activity, which opens the farm popup.
                mEditFarmName.setOnSearchEditListener(this);
            }
        });
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        mPageNo = 1;
        getToDoList(true);
        // The refresh spinner is stopped right after the request is sent, not when the answer
        // arrives.
        refreshLayout.finishRefresh();
    }

    /**
     * Stops paging once the loaded pages cover the total. Example: with a page size of 10 on page
     * 2, a total of 20 gives 20 >= 20 and no more data, while a total of 25 moves to page 3.
     * mTotalCount comes from the last onPageBean.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //上拉加载
        if ((mPageNo * mPageSize) >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo = mPageNo + 1;
            getToDoList(false);
            refreshLayout.finishLoadMore();
        }
    }


    private void getToDoList(boolean isRefresh) {
        // The keyboard is hidden before every request; all filters are read from the widgets at
        // call time, so the request matches what is on screen.
        KeyboardUtils.hideSoftInput(mActivity);

        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String earLabel = mEditLabelNumber.getText().toString().trim();
        // A null farm id is sent as an empty string, the same value onClearText sets.
        String farmId = "";
        if (mFarmId != null) {
            farmId = mFarmId.toString().trim();
        }
        ZhoLogUtils.i("养殖场id " + farmId);
        EnterpriseSideRequestUtils.getToDoList(mActivity, mLogType, startTime, endTime, mPageNo, mPageSize, earLabel, farmId, new MyObserver<List<ToDoListBean>>(mActivity) {
            @Override
            public void onSuccess(List<ToDoListBean> toDoListBeans) {
                // A null list leaves the adapter as it was; otherwise refresh replaces the rows
                // and load-more appends them.
                if (toDoListBeans != null) {
                    if (isRefresh) {
                        handlingMattersListAdapter.getData().clear();
                        handlingMattersListAdapter.setNewData(toDoListBeans);
                    } else {
                        handlingMattersListAdapter.addData(toDoListBeans);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) {
                    // Kept for the end-of-data check in onLoadMore.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                if (!isRefresh) {
                    // A failed load-more steps mPageNo back, so the next pull asks for the same
                    // page again; a failed refresh stays on page 1.
                    mPageNo = mPageNo - 1;
                }
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });

    }

    // 选择时间
    private void showChooseTimeDialog(TextView mChooseTime) {
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String time) {
                // An empty pick changes nothing. Otherwise the tapped field shows the new date and
                // the list reloads from page 1, with the no-more-data state cleared because it
                // belonged to the old range.
                if (!TextUtils.isEmpty(time)) {
                    mChooseTime.setText(time);
                    mPageNo = 1;
                    mRefreshLayout.setNoMoreData(false);
                    getToDoList(true);
                }
            }

            @Override
            public void onViewDismiss() {
            }
        }, PickerViewTimeHelper.startCalendar(Calendar.YEAR), PickerViewTimeHelper.endCalendar(Calendar.YEAR));
    }


    @Override
    protected void onViewClick(View view) {
        // Any tap handled here first closes the soft keyboard.
        if (KeyboardUtils.isSoftInputVisible(mActivity)) {
            KeyboardUtils.hideSoftInput(mActivity);
        }
        switch (view.getId()) {
            // 搜索开始扫码 填入标签为搜索的关键词
            case R.id.flScanLabelLayout:
                // 2014 is the event code onManualEvent listens for to receive the scanned label.
                goToScanQRCodeActivity(2014);
                break;
            case R.id.tvEndTime:
                showChooseTimeDialog(tvEndTime);
                break;
            // 点击查询
            case R.id.tvSearch:
                // Search needs a label; with an empty field it shows a toast and leaves the list
                // untouched.
                if (TextUtils.isEmpty(mEditLabelNumber.getText().toString().trim())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_electronic_ear_label));
                    return;
                }
                mPageNo = 1;
                mRefreshLayout.setNoMoreData(false);
                getToDoList(true);
                break;
            case R.id.tvStartTime:
                showChooseTimeDialog(tvStartTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSpeciesClick(TypeBean typeBean, int position) {
        // The chip id becomes the logType filter, with "0" meaning all types.
        mLogType = typeBean.getId();
        mPageNo = 1;
        mRefreshLayout.setNoMoreData(false);
        getToDoList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManualEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // 扫码后的事件通知
        if (2014 == event.getEventCode()) {
            String number = (String) event.getData();
            // A scanned label fills the field. Within the same 3 to 14 character window used for
            // typing, it opens the lookup at once instead of after 250 ms.
            if (!TextUtils.isEmpty(number)) {
                mEditLabelNumber.setText(number);
                mEditLabelNumber.setSelection(number.length());
                mEditLabelNumber.clearFocus();
                if (number.length() > 2 && number.length() < 15) {
                    onShowSearchPopup(number);
                }
            }
        }
    }


    // 显示搜索列表
    private void onShowSearchPopup(String mKeyWord) {
        // The keyword is stored before the empty check, so an empty call still overwrites it.
        mQueryKeyWord = mKeyWord;
        if (TextUtils.isEmpty(mKeyWord)) {
            return;
        }
        // 查询潜在的耳标号
        EnterpriseSideRequestUtils.onQueryAnimalInfoByLabel(mActivity, mFarmId, mKeyWord, new MyObserver<List<QueryAnimalListByLabel>>(mActivity, false) {
            @Override
            public void onSuccess(List<QueryAnimalListByLabel> queryAnimalList) {
                // The request carries mFarmId as it stands, null or empty included; a null result
                // shows no popup.
                if (queryAnimalList == null) {
                    return;
                }
                // The popup opens below the label row; choosing an entry copies its label number
                // into the field and reloads from page 1.
                QueryEarPopupWindow.getInstance().onShowAsDownWindow(llSearchLabelLayout, queryAnimalList, mKeyWord, new QueryEarPopupWindow.OnQueryEarItemListener() {
                    @Override
                    public void onEarItemClick(QueryAnimalListByLabel earInfoBean) {
                        if (earInfoBean != null) {
                            mEditLabelNumber.setText(earInfoBean.getLabelNumber());
                            mEditLabelNumber.setSelection(earInfoBean.getLabelNumber().length());
                            mPageNo = 1;
                            getToDoList(true);
                        }
                    }
                });
            }

            @Override
            public void onPageBean(PageBean bean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    // 显示选择养殖场对话框
    private void onShowChooseFarmDialog(boolean showTitle, boolean mIsUserTouch, List<FarmBean> chooseFarmList, String content) {
        // When showTitle is true, the given list is shown with a selection callback; when false,
        // the popup is opened with only the anchor, the case used when typing matched no farm.
        if (showTitle) {
            new ChooseCattleFarmPopWindow(mActivity, mIsUserTouch, chooseFarmList, content, llZCSelectFarmLayout, (position, item) -> {
                // isSelectFarm is set true before the name is written, so onAfterTextChanged
                // ignores any text change that follows and does not reopen the popup.
                isSelectFarm = true;
                if (item != null) {
                    mFarmId = item.getId();
                    mEditFarmName.setText(item.getName());
                    mEditFarmName.setSelection(item.getName().length());
                    ZhoLogUtils.i("选择的养殖场 id " + mFarmId + " 名称 " + mEditFarmName.getText());
                    // 清除标签
                    mEditLabelNumber.setText("");
                    // 切换养殖场的时候直接查询
                    mPageNo = 1;
                    // The label filter was cleared above, so the reload from page 1 lists the new
                    // farm's records unfiltered by label.
                    getToDoList(true);
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, llZCSelectFarmLayout);
        }
    }

    // 点击养殖场输入框，显示养殖场列表
    @Override
    public void onTouchActionUp() {
        // Touching the field reopens selection: isSelectFarm goes false so later typing filters
        // again, and the full farm list is shown with the current text.
        isSelectFarm = false;
        KeyboardUtils.hideSoftInput(mActivity);
        String farmName = mEditFarmName.getText().toString();
        farmName = TextUtils.isEmpty(farmName) ? "" : farmName;
        onShowChooseFarmDialog(true, true, mFarmList, farmName);
    }

    @Override
    public void onAfterTextChanged(String searchKeyWord) {
        // Ignored while a farm is selected. Empty text shows every farm; otherwise
        // getChooseFarmForWord filters mFarmList and either the matches are shown or, when none
        // match, the popup without a list.
        if (!isSelectFarm) {
            if (!TextUtils.isEmpty(searchKeyWord)) {
                List<FarmBean> chooseFarmForWord = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mFarmList, searchKeyWord);
                if (!chooseFarmForWord.isEmpty()) {
                    onShowChooseFarmDialog(true, false, chooseFarmForWord, searchKeyWord);
                } else {
                    onShowChooseFarmDialog(false, false, null, searchKeyWord);
                }
            } else {
                onShowChooseFarmDialog(true, true, mFarmList, "");
            }
        }
    }

    @Override
    public void onClearText() {
        // Clearing the field removes the farm filter; getToDoList then sends an empty farm id.
        mFarmId = "";
    }
}
