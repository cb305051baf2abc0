/*
 * Shows a paged list of warning records for one farm; the "page_Tag" intent extra decides which
 * list request runs and which title is shown. All five request methods append to the shared
 * diseaseBeanList that the adapter displays. They also share pageNo, pageSize and totalCount,
 * which pull-to-refresh and load-more change before calling setTitleAndGetData again. Each
 * response's PageBean refreshes totalCount to decide whether load-more is stopped, and isData
 * swaps between the list and the empty-hint views. Tapping a row opens a detail screen chosen by
 * the same tag, with the row's fields passed as extras.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.warning.WarningDiseaseNewAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.LoggingManager;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;

public class DiseaseWarningNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once when the activity object is constructed, so every request on this screen sends the
     * token from that value, and the adapter's log flag is derived from it too.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private TextView title;
    private ImageView iv_hint;
    private TextView tv_hint;
    private ImageView back;
    private CustomRefreshView recyclerView;
    private WarningDiseaseNewAdapter adapter;
    /**
     * Only 1, 2, 3, 4, 5 and 7 are handled by setTitleAndGetData and the row-click handler; any
     * other value, including the default 0, loads nothing and leaves the title unset.
     */
    private int pageTag;
    /**
     * One-based page index: onLoadMore raises it, refresh resets it to 1, and each onFailure steps
     * it back once it is above 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Stays 0 until the first PageBean arrives, so a load-more before any response computes 1 * 20
     * >= 0 and stops paging.
     */
    private int totalCount = 0;
    /**
     * The same instance is handed to the adapter, so rows are changed in place and then
     * notifyDataSetChanged is called; reassigning the field would detach it from what the adapter
     * shows.
     */
    private List<DiseaseBean> diseaseBeanList;
    private String farmId;
    private String farmName;

    @Override
    protected int getContentViewLayoutID() {
        // The activity registers itself in AppManager's warning list as a side effect of this
        // getter, each time the layout id is asked for.
        AppManager.getAppManager().addWarningActivity(this);
        return R.layout.activity_disease_warning;
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        title = findViewById(R.id.tv_title);
        iv_hint = findViewById(R.id.iv_hint);
        tv_hint = findViewById(R.id.tv_hint);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        // Created before the adapter so that the adapter receives this exact list.
        diseaseBeanList = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.getRecyclerView().setBackgroundResource(R.color.login_et_bg);
        Intent intent = getIntent();
        // A missing extra yields 0, which matches no branch below, so the screen stays empty.
        pageTag = intent.getIntExtra("page_Tag", 0);
        farmId = intent.getStringExtra("farmId");
        farmName = intent.getStringExtra("farmName");
        boolean showLog = LoggingManager.isShowLog(user);
        adapter = new WarningDiseaseNewAdapter(DiseaseWarningNewActivity.this, diseaseBeanList, pageTag, showLog);
        recyclerView.setAdapter(adapter);
        // First load, with pageNo still at its initial value of 1.
        setTitleAndGetData();
        adapter.setOnItemClickListener(new WarningDiseaseNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes diseaseBeanList directly, which is the list the adapter
                // draws from.
                DiseaseBean diseaseBean = diseaseBeanList.get(position);
                Intent intent = new Intent();
                intent.putExtra("markId", diseaseBean.getMarkId());
                intent.putExtra("farmId", diseaseBean.getFarmId());
                intent.putExtra("groupCode", diseaseBean.getGroupCode());
                intent.putExtra("label", diseaseBean.getLabelNumber());
                intent.putExtra("temperature", diseaseBean.getTemperature());
                intent.putExtra("create_time", diseaseBean.getCreateTime());
                // The tag is forwarded so the target screen receives the same tag that chose it.
                intent.putExtra("page_Tag", pageTag);
                // Tags 3 and 5 both lead to the environmental-control screen and add the house id
                // and warning time.
                if (pageTag == 3 || pageTag == 5) {
                    intent.putExtra("houseId", diseaseBean.getHouseId());
                    intent.putExtra("warnTime", diseaseBean.getWarnTime());
                    intent.setClass(DiseaseWarningNewActivity.this, EnvironmentalControlActivity.class);
                } else if (pageTag == 4) {
                    // For tag 4 the warning time comes from getTime rather than getWarnTime. The
                    // row object itself gets this screen's farmName before the whole bean is sent.
                    intent.putExtra("warnTime", diseaseBean.getTime());
                    diseaseBean.setFarmName(farmName);
                    intent.putExtra("diseaseBean", diseaseBean);
                    intent.setClass(DiseaseWarningNewActivity.this, GoAwayActivity.class);
                } else if (pageTag == 2) {
                    intent.setClass(DiseaseWarningNewActivity.this, DiseaseTemperaturDetailActivity.class);
                } else if (pageTag == 1) {
                    intent.setClass(DiseaseWarningNewActivity.this, HealthWarningActivity.class);
                } else if (pageTag == 7) {
                    // Overwrites the "markId" extra put above with the row's id, because a later
                    // putExtra with the same key replaces the earlier value.
                    intent.putExtra("markId", diseaseBean.getId());
                    intent.setClass(DiseaseWarningNewActivity.this, GoAwayActivity.class);
                }
                startActivity(intent);
            }
        });

        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh indicator, then clears the rows and notifies the adapter before
                // the new request, so page 1 is not appended after stale rows.
                recyclerView.complete();
                diseaseBeanList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                setTitleAndGetData();
            }

            @Override
            public void onLoadMore() {
                recyclerView.complete();
                // Example with pageSize 20: on page 2 with totalCount 35, 40 >= 35 stops paging;
                // with totalCount 50, 40 < 50 so page 3 is requested.
                if (pageNo * pageSize >= totalCount) {
                    recyclerView.onNoMore();
                } else {
                    pageNo = pageNo + 1;
                    setTitleAndGetData();
                }
                Log.d("onLoadMore", "onLoadMore");
            }
        });
    }

    /**
     * The request is asynchronous, so the title set right after it is visible before any data
     * arrives. Tags 3 and 5 run the same request and show the same title.
     */
    private void setTitleAndGetData() {
        if (pageTag == 1) {
            getDataList(farmId);
            title.setText(R.string.warning_disease);
        } else if (pageTag == 3) {
            getEnvironmenttalControlList(farmId);
            title.setText(R.string.warning_environmental_control);
        } else if (pageTag == 2) {
            getAiDataList(farmId);
            title.setText(R.string.warning_ai_death);
        } else if (pageTag == 4) {
            // The device list is always asked for with type 2 here.
            getEquipmentAbnormalList(farmId, 2);
            title.setText(R.string.warning_device);
        } else if (pageTag == 5) {
            getEnvironmenttalControlList(farmId);
            title.setText(R.string.warning_environmental_control);
        } else if (pageTag == 7) {
            offTheBarList(farmId);
            title.setText(R.string.warning_go_away);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * pageNo and pageSize are read when the call is made, so callers must set pageNo first, as
     * refresh and load-more do.
     */
    private void getDataList(String farmId) {
        RequestUtils.diseaseList(this, pageNo, pageSize, user.getToken(), 0L, farmId,
                new MyObserver<List<DiseaseBean>>(DiseaseWarningNewActivity.this) {
                    @Override
                    public void onSuccess(List<DiseaseBean> beans) {
                        // A null body takes the empty-hint branch and skips appending.
                        if (beans == null) {
                            isData(false);
                            return;
                        }
                        if (beans.size() > 0) {
                            // Appends rather than replaces, so later pages extend the list; only
                            // onRefresh clears it.
                            diseaseBeanList.addAll(beans);

                            adapter.notifyDataSetChanged();

                            isData(true);
                        } else {
                            isData(false);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean page) {
                        // Example: on page 1 with totalCount 15, 20 >= 15, so load-more is
                        // switched off right after the first page.
                        if (page == null) return;
                        totalCount = page.getTotalCount();
                        if (pageNo * pageSize >= totalCount) {
                            recyclerView.onNoMore();
                        }

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // A failed load-more keeps the loaded rows and steps pageNo back, so the
                        // page is asked again; the server message shows as a toast.
                        if (pageNo > 1) pageNo--;
                        isData(!diseaseBeanList.isEmpty());
                        CustomImageToast.INSTANCE.phoneToast(DiseaseWarningNewActivity.this, errorMsg, R.mipmap.login_error);

                    }
                });

    }

    /**
     * Same flow as getDataList, but against the aiHomePage request.
     */
    private void getAiDataList(String farmId) {
        RequestUtils.aiHomePage(this, pageNo, pageSize, user.getToken(), 0L, farmId,
                new MyObserver<List<DiseaseBean>>(DiseaseWarningNewActivity.this) {
                    @Override
                    public void onSuccess(List<DiseaseBean> beans) {
                        if (beans == null) {
                            isData(false);
                            return;
                        }
                        if (beans.size() > 0) {
                            diseaseBeanList.addAll(beans);

                            adapter.notifyDataSetChanged();

                            isData(true);
                        } else {
                            isData(false);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean page) {
                        if (page == null) return;
                        totalCount = page.getTotalCount();
                        if (pageNo * pageSize >= totalCount) {
                            recyclerView.onNoMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // If earlier pages are already loaded, the list stays visible after a
                        // failed page instead of switching to the empty hint.
                        if (pageNo > 1) pageNo--;
                        isData(!diseaseBeanList.isEmpty());
                        CustomImageToast.INSTANCE.phoneToast(DiseaseWarningNewActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });

    }

    /**
     * Same flow as getDataList; this request takes no 0L argument.
     */
    private void getEnvironmenttalControlList(String farmId) {
        RequestUtils.environmentalControlList(this, pageNo, pageSize, user.getToken(), farmId,
                new MyObserver<List<DiseaseBean>>(DiseaseWarningNewActivity.this) {
                    @Override
                    public void onSuccess(List<DiseaseBean> beans) {
                        if (beans == null) {
                            isData(false);
                            return;
                        }
                        if (beans.size() > 0) {
                            diseaseBeanList.addAll(beans);

                            adapter.notifyDataSetChanged();

                            isData(true);
                        } else {
                            isData(false);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean page) {
                        if (page == null) return;
                        totalCount = page.getTotalCount();
                        if (pageNo * pageSize >= totalCount) {
                            recyclerView.onNoMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // Steps the page back so the next load-more asks for the failed page
                        // again.
                        if (pageNo > 1) pageNo--;
                        isData(!diseaseBeanList.isEmpty());
                        CustomImageToast.INSTANCE.phoneToast(DiseaseWarningNewActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });

    }

    /**
     * Same flow as getDataList, against the offTheBarList request used for tag 7.
     */
    private void offTheBarList(String farmId) {
        RequestUtils.offTheBarList(this, pageNo, pageSize, user.getToken(), farmId,
                new MyObserver<List<DiseaseBean>>(DiseaseWarningNewActivity.this) {
                    @Override
                    public void onSuccess(List<DiseaseBean> beans) {
                        if (beans == null) {
                            isData(false);
                            return;
                        }
                        if (beans.size() > 0) {
                            diseaseBeanList.addAll(beans);

                            adapter.notifyDataSetChanged();

                            isData(true);
                        } else {
                            isData(false);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean page) {
                        if (page == null) return;
                        totalCount = page.getTotalCount();
                        if (pageNo * pageSize >= totalCount) {
                            recyclerView.onNoMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        if (pageNo > 1) pageNo--;
                        isData(!diseaseBeanList.isEmpty());
                        CustomImageToast.INSTANCE.phoneToast(DiseaseWarningNewActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });

    }

    /**
     * Unlike the other loaders, the token comes before farmId and pageNo, and a type value is
     * added.
     */
    private void getEquipmentAbnormalList(String farmId, int type) {
        RequestUtils.getEquipmentAbnormalList(this, user.getToken(), farmId, pageNo, pageSize, type,
                new MyObserver<List<DiseaseBean>>(this) {
                    @Override
                    public void onSuccess(List<DiseaseBean> beans) {
                        if (beans == null) {
                            isData(false);
                            return;
                        }
                        // Appends before checking, so the emptiness test below looks at all loaded
                        // rows rather than this page alone.
                        diseaseBeanList.addAll(beans);
                        // Example: if page 2 returns no rows while 20 are already loaded, the size
                        // is 20, so the list stays visible; the other loaders would show the empty
                        // hint in that case.
                        if (diseaseBeanList.size() > 0) {
                            adapter.notifyDataSetChanged();
                            isData(true);
                        } else {
                            isData(false);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean page) {
                        if (page == null) return;
                        totalCount = page.getTotalCount();
                        if (pageNo * pageSize >= totalCount) {
                            recyclerView.onNoMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        if (pageNo > 1) pageNo--;
                        isData(!diseaseBeanList.isEmpty());
                        // The server's message is shown as a toast with the error icon.
                        CustomImageToast.INSTANCE.phoneToast(DiseaseWarningNewActivity.this, errorMsg, R.mipmap.login_error);
                    }
                });

    }

    /**
     * true shows the list and hides both hint views. false does the reverse and also calls
     * onNoMore, so load-more is switched off while nothing is shown.
     */
    private void isData(boolean is) {
        if (is) {
            iv_hint.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.onNoMore();
            iv_hint.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
