/*
 * Shows livestock health warnings in two tabs, current warnings and observation-period warnings.
 * Each tab is paged from its own server call into one shared row list and adapter. Each tab
 * remembers its own farm, house and column filter and label, and copies them into the working
 * farmId, houseId and columnId whenever it is shown, so switching tabs brings back its last
 * choice. The filter button first fetches the filter tree from the same list endpoint, turns it
 * into a three-level farm/house/column picker, and the picked ids drive a fresh page-1 load. Rows
 * can send an ear-tag light-up command or open a handling screen, and the bottom button submits a
 * disease handling record, after which a timer closes the registered warning screens.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.warning.WarningHealthNewAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.dialog.WarningDealWith;
import com.norlenor.animalhusbandry.bean.tool.VideoBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.bean.warning.TextSelectBean;
import com.norlenor.animalhusbandry.bean.warning.health.ColumnsBean;
import com.norlenor.animalhusbandry.bean.warning.health.DataBean;
import com.norlenor.animalhusbandry.bean.warning.health.FiltersBean;
import com.norlenor.animalhusbandry.bean.warning.health.HealthDealBean;
import com.norlenor.animalhusbandry.bean.warning.health.HousesBean;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.dialog.warning.DiseaseManagementDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.tool.LoggingManager;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.view.CustomToast;
import com.norlenor.animalhusbandry.view.WrapContentLinearLayoutManager;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.IGuide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for clicks on both tab headers and their underlines, the filter label and the two bottom
 * buttons. The paging and filter fields below are shared by both tabs and reset on each tab
 * switch.
 */
public class HealthWarningActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Login data is read once, when the activity object is created; its token goes with every
     * request and into the web page URL built for observation rows.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private TextView tv_filter;
    private TextView tv_point;
    private TextView tv_history;
    private TextView tv_current_line;
    private TextView tv_history_line;
    private TextView tv_current;
    private ImageView iv_hint;
    private TextView tv_hint;
    private TextView tv_deal_with;
    private TextView tv_cancel;
    private CustomRefreshView recycler;
    private WarningHealthNewAdapter adapter;

    /**
     * Rows of the visible tab. The adapter is built on this same list, so every change here is
     * followed by a notify call.
     */
    private List<DataBean> temperaturDetails;
    /**
     * Paging state: pageNo is 1-based, each tab switch sets pageSize to 20, and totalCount comes
     * from the last response. The last page is loaded once pageNo * pageSize >= totalCount.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalCount = 0;
    private String markId;
    private String farmId;
    private String label;
    private String groupCode;
    private String houseId = "";
    private String columnId = "";
    /**
     * The timer and its single task close every warning screen registered with AppManager; the
     * task is scheduled after a handling record is saved.
     */
    private Timer timer;
    private ImageView tv_drop_down;
    private boolean isCurrentWarning;//true 观察期预警  false 当前预警
    private TimerTask task;
    //为当前的预警赋值
    private String currentWarningFilter = "";
    private String currentWarningFarmId = "";
    private String currentWarningColumnId = "";
    private String currentWarningHouseId = "";
    //为观察期的预警赋值
    private String noCurrentWarningFilter = "";
    private String noCurrentWarningFarmId = "";
    private String noCurrentWarningColumnId = "";
    private String noCurrentWarningHouseId = "";
    /**
     * Lookup maps built by initJsonData and read by the picker callback, all keyed by display
     * name: farm name to farm, farm name to its house map, house name to its column map. A
     * repeated name overwrites the earlier entry, and column maps are keyed by house name alone
     * across all farms.
     */
    private HashMap<String, ColumnsBean> columnsBeanHashMap;//列集合
    private HashMap<String, HashMap<String, ColumnsBean>> columnsBeanHashMapList; //保存住列集合
    private HashMap<String, HousesBean> housesBeanHashMap;//各房集合
    private HashMap<String, HashMap<String, HousesBean>> housesBeanHashMapList;//保存各房集合
    private HashMap<String, FiltersBean> filtersBeanHashMap;//各农场集合

    @Override
    protected int getContentViewLayoutID() {
        // Registering here puts this screen in the set that finishWarningAllActivity closes after
        // a handling record is saved.
        AppManager.getAppManager().addWarningActivity(HealthWarningActivity.this);

        return R.layout.activity_health_warning;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.warning_disease));
        onCheckFarmStatus();
        tv_drop_down = (ImageView) findViewById(R.id.tv_drop_down);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_history = (TextView) findViewById(R.id.tv_history);
        tv_current_line = (TextView) findViewById(R.id.tv_current_line);
        tv_history_line = (TextView) findViewById(R.id.tv_history_line);
        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        iv_hint = (ImageView) findViewById(R.id.iv_hint);
        tv_deal_with = (TextView) findViewById(R.id.tv_deal_with);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        recycler = (CustomRefreshView) findViewById(R.id.recycler);
        temperaturDetails = new ArrayList<>();
        tv_deal_with.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        tv_history_line.setOnClickListener(this);
        tv_current_line.setOnClickListener(this);
        tv_history.setOnClickListener(this);
        tv_current.setOnClickListener(this);
        tv_filter.setOnClickListener(this);
        recycler.getRecyclerView().setBackgroundResource(R.color.login_et_bg);
        recycler.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(this));
        Intent intent = getIntent();
        markId = intent.getStringExtra("markId");
        farmId = intent.getStringExtra("farmId");
        String farmName = intent.getStringExtra("farmName");
        label = intent.getStringExtra("label");
        groupCode = intent.getStringExtra("groupCode");
        //为当前的预警赋值
        currentWarningFarmId = farmId;
        //为观察期的预警赋值
        noCurrentWarningFarmId = farmId;
        // Both tabs start with the same farm from the intent. With no farm id their label is the
        // all-selection text; otherwise it is the farm's name.
        if (TextTools.isEmpty(farmId)) {
            noCurrentWarningFilter = getString(R.string.all_select_health);
            currentWarningFilter = getString(R.string.all_select_health);
        } else {
            noCurrentWarningFilter = farmName;
            currentWarningFilter = farmName;
        }
        // Whether the adapter shows log output depends on the logged-in user.
        boolean isShowLog = LoggingManager.isShowLog(user);
        adapter = new WarningHealthNewAdapter(HealthWarningActivity.this, temperaturDetails, isShowLog);
        recycler.setAdapter(adapter);
        tv_deal_with.setText(R.string.deal_with);
        tv_cancel.setText(R.string.cancel);
        // One timer per activity, and any earlier task is cancelled before a new one replaces it.
        // The task runs on the Timer's own thread, not the UI thread.
        if (timer == null) {
            timer = new Timer();
        }
        if (timer != null) {
            if (task != null) {
                task.cancel();
            }
        }
        task = new TimerTask() {
            public void run() {
                AppManager.getAppManager().finishWarningAllActivity();
            }
        };
        // Pull-to-refresh clears the rows and reloads page 1 of the active tab. Load-more asks for
        // the next page until the loaded count covers totalCount.
        recycler.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                recycler.complete();
                temperaturDetails.clear();//清除temperaturDetails
                adapter.notifyDataSetChanged();//刷新列表
                pageNo = 1;
                if (!isCurrentWarning) {
                    healthRecentList(false);
                } else {
                    healthObservationListNew(false);
                }
            }

            @Override
            public void onLoadMore() {
                // complete() ends the spinner at once; rows arrive later through the request
                // callback. With pageSize 20 and totalCount 45: at pageNo 2, 40 < 45, so page 3 is
                // fetched; at pageNo 3, 60 >= 45, so onNoMore is called instead.
                recycler.complete();
                //上拉加载更多
                if (pageNo * pageSize >= totalCount) {
                    recycler.onNoMore();
                } else {
                    // pageNo is raised before the request is sent; a failed request steps it back
                    // in onFailure.
                    pageNo++;
                    if (!isCurrentWarning) {
                        healthRecentList(false);
                    } else {
                        healthObservationListNew(false);
                    }
                }
                Log.d("onLoadMore", "onLoadMore");

            }
        });
        //点击发送耳标点亮指令
        adapter.setOnItemClickListener(new WarningHealthNewAdapter.OnItemClickListener() {
            @Override
            public void onItemHealthLightUpClick(int position) {
                // The position indexes the shared row list, so it holds only while the adapter
                // still shows these rows.
                DataBean dataBean = temperaturDetails.get(position);
                lightUp(dataBean.getLabelNumber(), dataBean.getDeviceCode(), position);
            }

            @Override
            public void onItemHealthDeallick(int position) {
                DataBean dataBean = temperaturDetails.get(position);
                Intent intent1 = new Intent();
                intent1.putExtra("markId", dataBean.getMarkId());
                intent1.putExtra("farmId", dataBean.getFarmId());
                intent1.putExtra("label", dataBean.getLabelNumber());
                // Observation-period rows open the bundled web page for prevention records, with
                // token, tag number and mark id in the URL fragment. Current-warning rows open the
                // native handling screen with the same extras.
                if (isCurrentWarning) {//观察期
                    intent1.putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#overview?token=" + user.getToken() + "&id=" + dataBean.getLabelNumber() + "&mark=" + dataBean.getMarkId() + "&navNow=4");
                    intent1.putExtra("webview_title", "防治记录");
                    isCurrentWarning = true;
                    intent1.setClass(HealthWarningActivity.this, WebView2Activity.class);
                } else {
                    isCurrentWarning = false;
                    intent1.setClass(HealthWarningActivity.this, HealthDeDealActivity.class);
                }
                startActivity(intent1);
            }
        });
        // These maps must exist before the first filter response arrives, since initJsonData
        // writes into them.
        housesBeanHashMapList = new HashMap<>();
        filtersBeanHashMap = new HashMap<>();
        columnsBeanHashMapList = new HashMap<>();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first show. isCurrentWarning starts false, so the current-warning tab
        // loads then. Coming back from a row's screen reloads the active tab from page 1.
        if (isCurrentWarning) { //观察期预警
            showHealDealObservatinPeriodData();
        } else { //当前预警
            showHealDealData();
        }
    }

    /**
     * Puts the guide layout over the filter marker; the guide's button dismisses it.
     */
    private void showCurtain() {
        new Curtain(this)
                .with(findViewById(R.id.tv_point))
                .setTopView(R.layout.view_guide)
                .setCallBack(new Curtain.CallBack() {
                    @Override
                    public void onShow(final IGuide guide) {
                        guide.findViewByIdInTopView(R.id.btn_i_know).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guide.dismissGuide();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(IGuide guide) {

                    }
                })
                .show();
    }

    /**
     * Loads one page of current warnings using the working farm, house and column ids. With
     * isShowFilterDialog true, the response only feeds the filter picker and rows are left
     * untouched. Otherwise rows are marked as not recording and appended to the shared list.
     */
    private void healthRecentList(final boolean isShowFilterDialog) {
        RequestUtils.healthRecentListNew(HealthWarningActivity.this, pageNo, pageSize, user.getToken(), farmId, houseId, columnId, new MyObserver<HealthDealBean>(this) {
                    @Override
                    public void onSuccess(HealthDealBean healthDealBean) {
                        // A null body, null data or an empty page all switch the screen to the
                        // empty hint.
                        if (healthDealBean == null) {
                            isData(false);
                            return;
                        }
                        if (healthDealBean.getData() == null) {
                            isData(false);
                            return;
                        }
                        totalCount = healthDealBean.getTotalCount();
                        if (healthDealBean.getData().size() == 0) {
                            isData(false);
                        } else {
                            if (isShowFilterDialog) {//查询的筛选数据
                                initJsonData(healthDealBean);
                            } else {//一般数据显示
                                // The one-time guide appears only on the current-warning tab, and
                                // only after data arrives.
                                isFirstShowGuide();
                                isData(true);
                                for (DataBean data : healthDealBean.getData()) {
                                    data.setRecording(false);
                                }
                                temperaturDetails.addAll(healthDealBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // This is also reached for empty pages, so the list stops offering more
                        // once totalCount is covered.
                        if (pageNo * pageSize >= totalCount) {
                            recycler.onNoMore();
                        }
                        Log.d("data", "onSuccess");
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        // The page bean can also carry the total; it updates totalCount and the
                        // no-more state the same way.
                        if (pageBean == null) return;
                        totalCount = pageBean.getTotalCount();
                        if (pageNo * pageSize >= totalCount) {
                            recycler.onNoMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        Log.d("data", "onFailure");
                        // A failed load-more keeps the loaded rows and steps pageNo back, so the
                        // page is asked again.
                        if (!isShowFilterDialog && pageNo > 1) pageNo--;
                        // The list stays visible if earlier pages are loaded; otherwise the empty
                        // hint shows.
                        isData(!temperaturDetails.isEmpty());
                    }
                }
        );
    }

    /**
     * Same flow as healthRecentList, against the observation-period endpoint. Appended rows are
     * marked as recording, and the guide is not shown here.
     */
    private void healthObservationListNew(final boolean isShowFilterDialog) {
        RequestUtils.healthObservationListNew(HealthWarningActivity.this, pageNo, pageSize, user.getToken(), farmId, houseId, columnId, new MyObserver<HealthDealBean>(this) {
                    @Override
                    public void onSuccess(HealthDealBean healthDealBean) {
                        if (healthDealBean == null) {
                            isData(false);
                            return;
                        }
                        if (healthDealBean.getData() == null) {
                            isData(false);
                            return;
                        }
                        totalCount = healthDealBean.getTotalCount();
                        if (healthDealBean.getData().size() == 0) {
                            isData(false);
                        } else {
                            if (isShowFilterDialog) {//查询的筛选数据
                                initJsonData(healthDealBean);
                            } else { //一般数据显示
                                isData(true);
                                for (DataBean data : healthDealBean.getData()) {
                                    data.setRecording(true);
                                }
                                temperaturDetails.addAll(healthDealBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        if (pageNo * pageSize >= totalCount) {
                            recycler.onNoMore();
                        }
                        Log.d("data", "onSuccess");
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {
                        if (pageBean == null) return;
                        totalCount = pageBean.getTotalCount();
                        if (pageNo * pageSize >= totalCount) {
                            recycler.onNoMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        Log.d("data", "onFailure");
                        // Same page rollback as the current-warning list: only a failed load-more
                        // (pageNo above 1) steps back.
                        if (!isShowFilterDialog && pageNo > 1) pageNo--;
                        isData(!temperaturDetails.isEmpty());
                    }
                }
        );
    }

    /**
     * 清除已选的农场   房   列
     */
    private void cleanData() {
        farmId = "";
        houseId = "";
        columnId = "";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_deal_with:
                 // Fetches the handling options first; the dialog opens from the response.
                 getDealWith();//疾病新版
                break;
            // The tab text and its underline both switch tabs, and each switch resets paging and
            // reloads page 1.
            case R.id.tv_current:
            case R.id.tv_current_line:
                //当前预警
                showHealDealData();
                tv_drop_down.setImageResource(R.mipmap.health_drop_down);
                break;
            case R.id.tv_history:
            case R.id.tv_history_line:
                //观察期预警
                showHealDealObservatinPeriodData();
                tv_drop_down.setImageResource(R.mipmap.health_drop_down);
                break;
            // The filter request goes out with emptied ids, so the response covers the whole
            // farm/house/column tree. Then the tab's saved ids are put back; the request already
            // took the empty values as arguments. The picker opens from the response only if it
            // has data.
            case R.id.tv_filter:
                //筛选
                cleanData();
                if (!isCurrentWarning) {
                    healthRecentList(true);
                    farmId = currentWarningFarmId;
                    houseId = currentWarningHouseId;
                    columnId = currentWarningColumnId;
                } else {
                    healthObservationListNew(true);
                    farmId = noCurrentWarningFarmId;
                    houseId = noCurrentWarningHouseId;
                    columnId = noCurrentWarningColumnId;
                }
                break;
            default:
                break;
        }
    }

    //疾病新版
    private void getDealWith() {
        RequestUtils.deathAndDeal(HealthWarningActivity.this, user.getToken(), new MyObserver<List<TextSelectBean>>(this) {
                    @Override
                    public void onSuccess(List<TextSelectBean> textSelectBeans) {
                        // A null list shows an error toast and opens no dialog.
                        if (textSelectBeans == null) {
                            CustomToast.INSTANCE.showWarningToast(HealthWarningActivity.this, getString(R.string.error_data));
                            return;
                        }
                        // Entries with pid 11 go in the first list handed to showDealDialog, and
                        // all others in the second.
                        List<TextSelectBean> textSelectItems = new ArrayList<>();
                        List<TextSelectBean> textReasonItems = new ArrayList<>();
                        for (TextSelectBean textBean : textSelectBeans) {
                            if (textBean.getPid() == 11) {
                                textReasonItems.add(textBean);
                            } else {
                                textSelectItems.add(textBean);
                            }
                        }
                        showDealDialog(textReasonItems, textSelectItems);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                }
        );
    }

    //AI疾病
    private void getAIDealWith() {
        // Same pid-11 split as getDealWith, against the AI endpoint, but here the pid-11 entries
        // go in the second list. A failure shows the server's message.
        RequestUtils.aiDeathAndDeal(HealthWarningActivity.this, user.getToken(), new MyObserver<List<TextSelectBean>>(this) {
                    @Override
                    public void onSuccess(List<TextSelectBean> textSelectBeans) {
                        List<TextSelectBean> textSelectItems = new ArrayList<>();
                        List<TextSelectBean> textReasonItems = new ArrayList<>();
                        for (TextSelectBean textBean : textSelectBeans) {
                            if (textBean.getPid() == 11) {
                                textReasonItems.add(textBean);
                            } else {
                                textSelectItems.add(textBean);
                            }
                        }
                        showDealDialog(textSelectItems, textReasonItems);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        CustomToast.INSTANCE.showWarningToast(HealthWarningActivity.this, msg);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                }
        );
    }


    /**
     * Submits the filled-in handling record. On success a toast shows and the close task is
     * scheduled 1600 ms later, so the toast appears before the warning screens finish. A failure
     * shows the server's message.
     */
    private void dealWith(WarningDealWith dealWithItem) {
        RequestUtils.diseaseDealWith(HealthWarningActivity.this, user.getToken(), dealWithItem, new MyObserver<VideoBean>(this) {
                    @Override
                    public void onSuccess(VideoBean o) {
                        CustomToast.INSTANCE.showWarningToast(HealthWarningActivity.this, getString(R.string.deal_with_success));
                        timer.schedule(task, 1600);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        CustomToast.INSTANCE.showWarningToast(HealthWarningActivity.this, msg);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                }
        );
    }


    /**
     * Submits the record to the AI handling endpoint. Success schedules the same close task
     * without a toast, and failure shows nothing.
     */
    private void dealAideath(WarningDealWith dealWithItem) {
        RequestUtils.dealAideath(HealthWarningActivity.this, user.getToken(), dealWithItem, new MyObserver<DiseaseBean>(this) {
                    @Override
                    public void onSuccess(DiseaseBean diseaseBean) {
                        timer.schedule(task, 1600);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                }
        );
    }


    /**
     * Sends the light-up command for one ear tag within the row's own farm. The row's lightUp
     * flag becomes 1 on success and 2 on failure, and only that row is redrawn.
     */
    private void lightUp(String labelNumber, String deviceCode, final int position) {
        // The farm id comes from the row, not from the filter, so light-up also works under the
        // all-farms filter.
        RequestUtils.lightUp(HealthWarningActivity.this, user.getToken(), temperaturDetails.get(position).getFarmId(), labelNumber, deviceCode, new MyObserver<DiseaseBean>(this) {
                    @Override
                    public void onSuccess(DiseaseBean d) {
                        DataBean dataBean = temperaturDetails.get(position);
                        dataBean.setLightUp(1);
                        CustomToast.INSTANCE.showWarningToast(HealthWarningActivity.this, "耳标点亮指令已发送");
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String msg) {
                        CustomToast.INSTANCE.showWarningToast(HealthWarningActivity.this, msg);
                        DataBean dataBean = temperaturDetails.get(position);
                        dataBean.setLightUp(2);
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }
                }
        );
    }

    /**
     * Builds the disease dialog from the two option lists, with 1 as its last argument. After
     * show() it stretches the window to full width and content height and pins it to the bottom of
     * the screen.
     */
    private void showDealDialog(List<TextSelectBean> textSelectItems, List<TextSelectBean> textReasonItems) {
        DiseaseManagementDialog dialog = new DiseaseManagementDialog(HealthWarningActivity.this, R.style.addressDialog, textSelectItems, textReasonItems, 1);
        dialog.show();
        // Window attributes are changed only after show(), once the dialog window is in place.
        Window dialogWindow = dialog.getWindow();
        WindowManager m = getWindowManager();
        final Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度设置为全屏
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setGravity(Gravity.BOTTOM); //设置当前窗口显示于底部
        dialog.setOnItemClickListener(new DiseaseManagementDialog.onItemClickListener() {
            @Override
            public void onDealWith(WarningDealWith dealWithItem) {
                // markId, farmId, label and groupCode come from the launching intent.
                dealWithItem.setMarkId(markId);
                // The farm extra is read again instead of the farmId field, since tab switches and
                // filters overwrite that field.
                dealWithItem.setFarmId(getIntent().getStringExtra("farmId"));
                dealWithItem.setLabelNumber(label);
                dealWithItem.setGroupCode(groupCode);
                dealWith(dealWithItem);
            }
        });
    }

    /**
     * Cancelling the timer also drops any pending close task; nulling it lets the method run twice
     * without harm.
     */
    private void stopCountTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer first keeps the close task from running after this screen is
        // destroyed.
        stopCountTimer();
        super.onDestroy();

    }

    /**
     * true shows the list and hides the empty icon and text; false does the reverse.
     */
    private void isData(boolean isData) {
        if (isData) {
            iv_hint.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        } else {
            iv_hint.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);

        }
    }
    private void isFirstShowGuide() {
        // The guide shows only while Utils reports it unseen, and the flag is set right after.
        if (!Utils.getHealthGuide()) {
            showCurtain();
            Utils.putShowHealthGuide(true);
        }

    }

    /**
     * 当前预警
     */
    private void showHealDealData() {
        // Paging is reset and the rows cleared before the request. The tab's saved filter is
        // copied into the working ids that the request reads.
        pageNo = 1;
        pageSize = 20;
        totalCount = 0;
        temperaturDetails.clear();
        adapter.notifyDataSetChanged();
        columnId = currentWarningColumnId;
        houseId = currentWarningHouseId;
        farmId = currentWarningFarmId;
        tv_filter.setText(currentWarningFilter);
        healthRecentList(false);
        tv_current.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        tv_current_line.setBackgroundColor(getResources().getColor(R.color.login_get_sms_code));
        tv_history.setTextColor(getResources().getColor(R.color.main_font));
        tv_history_line.setBackgroundColor(getResources().getColor(R.color.login_et_bg));
        // The tab flag is set after the request is sent; the refresh and load-more handlers read
        // it later to pick the endpoint.
        isCurrentWarning = false;
    }
    /**
     *观察期预警
     */
    private void showHealDealObservatinPeriodData() {
        // Mirror of showHealDealData for the observation tab, using the noCurrentWarning filter
        // fields and marking the other header as active.
        temperaturDetails.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        pageSize = 20;
        totalCount = 0;
        columnId = noCurrentWarningColumnId;
        houseId = noCurrentWarningHouseId;
        farmId = noCurrentWarningFarmId;
        tv_filter.setText(noCurrentWarningFilter);
        healthObservationListNew(false);
        tv_history.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        tv_history_line.setBackgroundColor(getResources().getColor(R.color.login_get_sms_code));
        tv_current.setTextColor(getResources().getColor(R.color.main_font));
        tv_current_line.setBackgroundColor(getResources().getColor(R.color.login_et_bg));
        isCurrentWarning = true;
    }

    /**
     * Picker data as three parallel lists. options1Items holds the farms; for farm i,
     * options2Items[i] holds its house names, and options3Items[i][j] holds the column names of
     * house j. initJsonData rebuilds all three.
     */
    OptionsPickerView pvOptions;
    //农场集合
    private List<FiltersBean> options1Items = new ArrayList<>();
    //各房集合（名称）
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //列集合（名称）
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    //区域选择框
    private void showPickerView() {
        // On confirm, the three selected indexes become names, then the lookup maps turn names
        // into ids. The result becomes the active tab's saved filter, and page 1 reloads.
        OptionsPickerView pickerView = new OptionsPickerBuilder(HealthWarningActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String farmName = "";
                String houseName = "";
                String columnName = "";
                if (options1Items.size() > 0) {
                    farmName = options1Items.get(options1).getPickerViewText();
                }
                // Each level is read only when its list is non-empty; otherwise that level's name
                // stays empty.
                if (options2Items.size() > 0 && options2Items.get(options1).size() > 0) {
                    houseName = options2Items.get(options1).get(options2);
                }
                if (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                    columnName = options3Items.get(options1).get(options2).get(options3);
                }
                // An empty or 全部 house or column is left out of the label, and any other name gets
                // a '-' prefix. Example: farm A, house 1, column 全部 gives the label 'A-1'.
                if (!TextTools.isEmpty(houseName) && !"全部".equals(houseName)) {
                    houseName = "-" + houseName;
                } else {
                    houseName = "";
                }
                if (!TextTools.isEmpty(columnName) && !"全部".equals(columnName)) {
                    columnName = "-" + columnName;
                } else {
                    columnName = "";
                }
                String disPlay_filter = farmName + houseName + columnName;//在头部显示的内容
                // The working ids are cleared first, so any level that is not found in the maps
                // means no filter at that level.
                cleanData();
                // The 全部 farm has no farm id and never enters this map, so choosing it takes the
                // else branch and resets to all farms.
                FiltersBean filtersBean = filtersBeanHashMap.get(farmName);//单个农场
                if (filtersBean != null) {
                    housesBeanHashMap = housesBeanHashMapList.get(filtersBean.getName());
                    farmId = filtersBean.getFarmId();
                    if (housesBeanHashMap != null) {
                        // The '-' prefix is removed to get back the map key.
                        HousesBean houseBean = housesBeanHashMap.get(houseName.replace("-", ""));
                        if (houseBean != null) {
                            columnsBeanHashMap = columnsBeanHashMapList.get(houseBean.getName());
                            houseId = houseBean.getHouseId();
                            // If the chosen house or column is "全部", it has no map entry. Its id
                            // stays as cleared above.
                            ColumnsBean columnsBean = columnsBeanHashMap.get(columnName.replace("-", ""));
                            if (columnsBean != null) {
                                columnId = columnsBean.getColumnId();
                            }
                        }
                    }
                } else {
                    cleanData();//清除已选的农场   房   列
                    disPlay_filter = getString(R.string.all_select_health);
                }
                // The request reads the working ids, which already hold the new choice; the tab's
                // saved fields are then updated to match.
                pageNo = 1;
                if (!isCurrentWarning) {//当前预警
                    temperaturDetails.clear();
                    healthRecentList(false);
                    //为当前预警筛选复制
                    currentWarningColumnId = columnId;
                    currentWarningHouseId = houseId;
                    currentWarningFarmId = farmId;
                    if (filtersBean == null) {
                        currentWarningFilter = getString(R.string.all_select_health);
                    } else {
                        currentWarningFilter = disPlay_filter;
                    }
                } else {
                    temperaturDetails.clear();
                    healthObservationListNew(false);
                    //为观察期预警筛选复制
                    noCurrentWarningColumnId = columnId;
                    noCurrentWarningHouseId = houseId;
                    noCurrentWarningFarmId = farmId;
                    if (filtersBean == null) {
                        noCurrentWarningFilter = getString(R.string.all_select_health);
                    } else {
                        noCurrentWarningFilter = disPlay_filter;
                    }
                }
                // Shows the new label on the filter text and turns the drop-down icon back from
                // the cancel icon.
                tv_filter.setText(disPlay_filter);
                tv_drop_down.setImageResource(R.mipmap.health_drop_down);
            }
        })
                .setTitleText("区域选择")//标题
                .setDividerColor(getResources().getColor(R.color.refuse_bg))//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.login_text))//标题颜色
                .setTextColorCenter(getResources().getColor(R.color.login_get_sms_code)) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.login_get_sms_code))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.dialog_cancel))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setContentTextSize(16)//滚轮字体大小
                .setTextXOffset(6, 6, 6)  //设置三级选项的水平偏移
                .build();
        pickerView.setPicker(options1Items, options2Items, options3Items);//添加数据
        pickerView.show();

    }

    /**
     * 这边 是填充x轴    y轴  z轴数据
     * @param resultBean
     */
    private void initJsonData(HealthDealBean resultBean) {
        // With no filters in the response, the method returns and no picker opens.
        if (resultBean.getFilters().size() == 0) return;
        List<FiltersBean> filters = resultBean.getFilters();
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // Builds the 全部 entries: one farm at the front of the farm list, one shared house at the
        // front of each farm's house list, and a shared 全部 column at the front of each house's
        // columns. These entries have no ids, so they stay out of the lookup maps and mean no
        // filter at their level.
        ColumnsBean allColumnBean = new ColumnsBean();
        allColumnBean.setName("全部");
        ArrayList<ColumnsBean> allColumnList = new ArrayList<>();
        allColumnList.add(allColumnBean);
        ArrayList<HousesBean> allHouseList = new ArrayList<>();
        HousesBean allHouseBean = new HousesBean();
        allHouseBean.setName("全部");
        allHouseBean.setColumns(allColumnList);
        FiltersBean allfiltersBean = new FiltersBean();
        allfiltersBean.setName("全部");
        allfiltersBean.setHouses(allHouseList);
        filters.add(0, allfiltersBean);
        for (FiltersBean fbean : filters) {//农场
            // Only farms with an id are mapped; the added 全部 farm is not.
            if (!TextTools.isEmpty(fbean.getFarmId())) {
                filtersBeanHashMap.put(fbean.getName(), fbean);
            }
            ArrayList<String> farmItems = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Item = new ArrayList<>();
            List<HousesBean> houses = fbean.getHouses();
            // The 全部 farm's house list starts empty, so it too gets the shared 全部 house here.
            if (houses != null) {
                ArrayList<ColumnsBean> allHouse_Column = new ArrayList<>();
                ColumnsBean allColumnBeano = new ColumnsBean();
                allHouse_Column.add(allColumnBeano);
                allHouseBean.setColumns(allHouse_Column);
                houses.add(0, allHouseBean);
                // A fresh house map for each farm, stored under the farm's name after its houses
                // are walked.
                housesBeanHashMap = new HashMap<>();

                for (HousesBean hbean : houses) {//房
                    if (!TextTools.isEmpty(hbean.getHouseId())) {
                        housesBeanHashMap.put(hbean.getName(), hbean);
                    }

                    // Each house name goes into this farm's level-2 list, and its column names
                    // into the matching level-3 list, so both use the same index.
                    farmItems.add(hbean.getName());
                    ArrayList<String> houseItems = new ArrayList<>();
                    List<ColumnsBean> columns = hbean.getColumns();
                    if (columns != null) {
                        columns.add(0, allColumnBean);
                        columnsBeanHashMap = new HashMap<>();
                        for (ColumnsBean cbean : columns) {//列
                            if (!TextTools.isEmpty(cbean.getColumnId())) {
                                columnsBeanHashMap.put(cbean.getName(), cbean);
                            }
                            houseItems.add(cbean.getName());
                        }
                    }
                    options3Item.add(houseItems);
                    // Stored under the house name, so a house name repeated in another farm
                    // replaces this entry.
                    columnsBeanHashMapList.put(hbean.getName(), columnsBeanHashMap);

                }
            }

            // Farm i's entries are added to all three picker lists in the same pass, so their
            // indexes line up.
            housesBeanHashMapList.put(fbean.getName(), housesBeanHashMap);
            options2Items.add(farmItems);
            options3Items.add(options3Item);
            options1Items.add(fbean);
        }
        ZhoLogUtils.d("farm List" + options1Items.size()+"  house "+options2Items.size() +" colose "+options3Items.size());
        // While the picker is open, the drop-down icon shows the cancel image; the picker callback
        // sets it back.
        tv_drop_down.setImageResource(R.mipmap.health_cancel);
        showPickerView();
    }

}
