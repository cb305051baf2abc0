/*
 * Shows a farm's electronic livestock files as a paged list, with a horizontal row of animal
 * species above it that holds per-species counts. Every reload resets mPageNo to 1 and fetches
 * both the species row and the first page of files. A reload can come from the debounced keyword
 * box, the search button, a scanned label, the screening popup or pull-to-refresh. A species tap
 * sets mTypeId and reloads only the file list. Load-more appends later pages until mPageNo *
 * mPageSize reaches the total taken from the page bean. A row tap either sends a light-up command
 * for that ear label or opens the record page in a web activity.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.loadH5.X5WebElectronicFileActivity;
import com.norlenor.animalhusbandry.common.model.ElectronicFileScreen;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.AnimalSpeciesAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.ElectronicFileListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.AnimalSpeciesList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.ElectronicFileList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//电子档案列表

public class ElectronicFileListActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        AnimalSpeciesAdapter.OnAnimalSpeciesCLickListener, ElectronicFileListAdapter.OnElectronicFileClickListener {
    private EditText mEditElectronicScreenKey;//关键词
    private RecyclerView mAnimalSpeciesRecycler;//动物品种清单
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Keyword typed or scanned; it is sent as-is to both the species and file requests, and an
     * empty value means no keyword filter.
     */
    private String mLabelNumberKey = "";//标签编号/关键词
    private AnimalSpeciesAdapter mAnimalSpeciesAdapter;
    private ElectronicFileListAdapter mElectronicFileListAdapter;
    private FarmInfo mFarmInfo;
    /**
     * Species id chosen in the species row; the empty string means the synthetic "all" entry, so
     * no species filter is applied to the file list.
     */
    private String mTypeId = "";
    /**
     * Screening values copied from the popup result and sent with every request; mFarmId starts as
     * the farm from the intent, and the others stay empty until the popup sets them.
     */
    private String mFarmId = "", mHouseId = "", mColumnId = "", mMinDay = "", mMaxDay = "";

    /**
     * Read from the "type" extra with -1 as default; it is sent as a string with both requests and
     * passed to the screening popup.
     */
    private int mClickType;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_electronic_file;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed search runs on the main thread and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2027) {
                String labelNumberStr = mEditElectronicScreenKey.getText().toString().trim();
                // Debounce check: the queued message carries the text as it was when queued, so
                // the search runs only if the box still holds that same trimmed text after the
                // delay.
                if (msg.obj.toString().equals(labelNumberStr)) {
                    mPageNo = 1;
                    onGetAnimalSpecies();
                    onGetElectronicFileList(true);
                }
            }

        }
    };

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.mTopElectronicFileView));
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white), true);
        mClickType = getIntent().getIntExtra("type", -1);
        mFarmInfo = getIntent().getParcelableExtra("data");
        mEditElectronicScreenKey = (EditText) findViewById(R.id.mEditElectronicScreenKey);
        mAnimalSpeciesRecycler = (RecyclerView) findViewById(R.id.mAnimalSpeciesRecycler);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        findViewById(R.id.ivElectronicFileBack).setOnClickListener(onClickListener);
        findViewById(R.id.ivScanQrLabel).setOnClickListener(onClickListener);//扫描耳标
        findViewById(R.id.tvSearchInputLabel).setOnClickListener(onClickListener);//搜索
        findViewById(R.id.tvElectronicScreening).setOnClickListener(onClickListener);//筛选
        //EditText限制输入内容
        mEditElectronicScreenKey.setInputType(InputType.TYPE_CLASS_NUMBER);// 输入类型
        // Replaces the key listener set by the input type, so only the characters in the
        // alphabet_and_number resource are accepted.
        mEditElectronicScreenKey.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        mAnimalSpeciesRecycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,
                false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new DivideLineItemDecoration(mActivity,
                ColorUtils.getColor(R.color.color_home_page_bg), 12));
        // The list sits directly inside the refresh layout, so its layout params are
        // SmartRefreshLayout params; the horizontal margins are zeroed so rows reach the edges.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        // mFarmInfo comes from the "data" extra and must be present, since its farm, company and
        // group code are read here and in every request.
        mFarmId = mFarmInfo.getFarmId();
        onGetAnimalSpecies();
        mAnimalSpeciesAdapter = new AnimalSpeciesAdapter(mActivity, new ArrayList<>());
        mAnimalSpeciesRecycler.setAdapter(mAnimalSpeciesAdapter);
        mAnimalSpeciesAdapter.setOnAnimalSpeciesCLickListener(this);
        mElectronicFileListAdapter = new ElectronicFileListAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mElectronicFileListAdapter);
        mElectronicFileListAdapter.setOnElectronicFileClickListener(this);
        EmptyViewUtils.bindEmptyView(mActivity, mElectronicFileListAdapter);
        mEditElectronicScreenKey.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text queues a search 3003 ms later and drops any pending one, so only
                // the last edit in a burst triggers a request; clearing the box reloads at once
                // without the keyword.
                mLabelNumberKey = editable.toString();
                if (!TextUtils.isEmpty(mLabelNumberKey)) {
                    if (mHandler.hasMessages(2027)) {
                        mHandler.removeMessages(2027);
                    }
                    Message msg = Message.obtain();
                    msg.what = 2027;
                    msg.obj = mLabelNumberKey;
                    mHandler.sendMessageDelayed(msg, 3003);
                } else {
                    mPageNo = 1;
                    onGetAnimalSpecies();
                    onGetElectronicFileList(true);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 of the files each time the activity resumes; the species row is not
        // refetched here.
        mPageNo = 1;
        onGetElectronicFileList(true);
    }

    //获取品种列表
    private void onGetAnimalSpecies() {
        EnterpriseSideRequestUtils.onGetAnimalSpecies(mActivity, mLabelNumberKey, mFarmId, mFarmInfo.getCompanyId(),
                mFarmInfo.getGroupCode(), String.valueOf(mClickType), mHouseId, mColumnId, mMinDay, mMaxDay, new MyObserver<List<AnimalSpeciesList>>(mActivity) {
                    @Override
                    public void onPageBean(PageBean pageBean) {
                    }

                    @Override
                    public void onSuccess(List<AnimalSpeciesList> animalSpeciesLists) {
                        // A null or empty result hides the species row; otherwise an "all" entry
                        // is put first, holding the sum of all counts.
                        if (animalSpeciesLists != null && !animalSpeciesLists.isEmpty()) {
                            mAnimalSpeciesRecycler.setVisibility(View.VISIBLE);
                            List<AnimalSpeciesList> speciesList = new ArrayList<>();
                            int allQuantity = 0;
                            // Example: species counts 3 and 5 give an "all" entry of 8, flagged
                            // true, followed by the two server entries, so the adapter holds three
                            // items.
                            for (AnimalSpeciesList speciesList1 : animalSpeciesLists) {
                                allQuantity += speciesList1.getCount();
                            }
                            speciesList.add(new AnimalSpeciesList(StringUtils.getString(R.string.all), allQuantity
                                    , true));
                            speciesList.addAll(animalSpeciesLists);
                            mAnimalSpeciesAdapter.setNewSpeciesList(speciesList);
                        } else {
                            mAnimalSpeciesRecycler.setVisibility(View.GONE);
                            EmptyViewUtils.bindEmptyView(mActivity, mElectronicFileListAdapter);
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable error, String message) {
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }

    //电子档案列表
    private void onGetElectronicFileList(boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetElectronicFileList(mActivity, mLabelNumberKey, mFarmId, mFarmInfo.getCompanyId(),
                mFarmInfo.getGroupCode(), String.valueOf(mClickType), mTypeId, mHouseId, mColumnId, mMinDay, mMaxDay,
                mPageNo, mPageSize, new MyObserver<List<ElectronicFileList>>(mActivity) {
                    @Override
                    public void onPageBean(PageBean pageBean) {
                        // Stores the server total that onLoadMore compares against; a null page
                        // bean leaves the previous total in place.
                        if (pageBean != null) {
                            mTotalCount = pageBean.getTotalCount();
                        }
                    }

                    @Override
                    public void onSuccess(List<ElectronicFileList> electronicFileLists) {
                        // A null list leaves the adapter untouched; on refresh the old rows are
                        // cleared before the new page is set, while load-more appends.
                        if (electronicFileLists != null) {
                            if (isRefresh) {
                                mElectronicFileListAdapter.getData().clear();
                                mElectronicFileListAdapter.setNewData(electronicFileLists);
                            } else {
                                mElectronicFileListAdapter.addData(electronicFileLists);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable error, String message) {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again.
                        if (!isRefresh && mPageNo > 1) {
                            mPageNo--;
                        }
                        ZhoRonToast.getInstance().showCenterText(message);
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivElectronicFileBack:
                finish();
                break;
            case R.id.ivScanQrLabel:
                // Opens the scanner with code 2027; the result comes back through
                // onEventMainThread with the same event code.
                goToScanQRCodeActivity(2027);
                break;
            // The popup result overwrites farm, house, column and day range but keeps mTypeId and
            // the keyword, then reloads species and files from page 1.
            case R.id.tvElectronicScreening://筛选
                PopupWindowUtils.getInstance().onElectronicScreeningWindow(mActivity, mClickType, new PopupWindowUtils.OnElectronicScreeningListener() {
                    @Override
                    public void onElectronicScreenResult(ElectronicFileScreen electronicFileScreen) {
                        mFarmId = electronicFileScreen.getmFarmId();
                        mHouseId = electronicFileScreen.getmHouseId();
                        mColumnId = electronicFileScreen.getmColumnId();
                        mMinDay = electronicFileScreen.getmMinDay();
                        mMaxDay = electronicFileScreen.getmMaxDay();
                        mPageNo = 1;
                        onGetAnimalSpecies();
                        onGetElectronicFileList(true);
                    }
                });
                break;
            case R.id.tvSearchInputLabel:
                // The search button needs a keyword; it runs the search now and removes any
                // pending debounced message so the same search is not sent twice.
                if (TextUtils.isEmpty(mLabelNumberKey)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_keyword));
                    return;
                }
                mPageNo = 1;
                onGetAnimalSpecies();
                onGetElectronicFileList(true);
                if (mHandler.hasMessages(2027)) {
                    mHandler.removeMessages(2027);
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.getEventCode() == 2027) {
            // Scanned label from the scanner started with code 2027; putting it in the box also
            // triggers the text watcher, which queues the delayed search that later refetches the
            // species row as well.
            mLabelNumberKey = (String) messageEvent.getData();
            if (!TextUtils.isEmpty(mLabelNumberKey)) {
                mEditElectronicScreenKey.setText(mLabelNumberKey);
                mPageNo = 1;
                onGetElectronicFileList(true);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 1;
        onGetAnimalSpecies();
        onGetElectronicFileList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with 25 records and a page size of 10, page 2 covers 20 < 25, so page 3 is
        // fetched; on page 3, 30 >= 25, so no more data is reported.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mPageNo++;
            onGetElectronicFileList(false);
            refreshLayout.finishLoadMore();
        }
    }

    //品种选择
    @Override
    public void onSpeciesItemClick(int position, AnimalSpeciesList animalSpeciesList) {
        // Position 0 is the "all" entry added in onGetAnimalSpecies, so it clears the species
        // filter; other positions filter by the server id.
        if (position == 0) {
            mTypeId = "";
        } else {
            mTypeId = animalSpeciesList.getId();
        }
        mPageNo = 1;
        onGetElectronicFileList(true);
    }

    //点击事件 true点亮耳标 false ：续档案/查档案
    @Override
    public void onElectronicFileClick(boolean isLightUpLabel, int position, ElectronicFileList electronicFileList) {
        if (isLightUpLabel) {
            // On success the tapped row is marked lit and only that row is redrawn; the returned
            // string is not used.
            EnterpriseSideRequestUtils.onLightUpLabel(mActivity, electronicFileList.getLabelNumber(), new MyObserver<String>(mActivity) {
                @Override
                public void onPageBean(PageBean pageBean) {
                }

                @Override
                public void onSuccess(String failureTag) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent));
                    mElectronicFileListAdapter.getItem(position).setLightUp(1);
                    mElectronicFileListAdapter.notifyItemChanged(position);
                }

                @Override
                public void onFailure(int code, Throwable error, String message) {
                    ZhoRonToast.getInstance().showCenterText(message);
                }
            }); //耳标发光
        } else {
            // Builds the query fragment handed to the web page: label number, record id, menu
            // flag, the file permission string and the register-record permission as JSON.
            String webUrl = "&id=" + electronicFileList.getLabelNumber() + "&mark=" + electronicFileList.getId() + "&" +
                    "showMenu=true";
            // 电子档案
            String animalFillCC = "&permissionStr=" + MenuConfigUtils.getInstance().getElectronicFilePermission();
            String registerRecords = "&recordPermission=" + GsonUtils.toJson(MenuConfigUtils.getInstance().getFileRegisterRecordPermission());
            webUrl += animalFillCC + registerRecords;
            X5WebElectronicFileActivity.start(mActivity, StringUtils.getString(R.string.electronic_livestock_records),
                    "animalFilecc", 11, webUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
