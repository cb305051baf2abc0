/*
 * Shows one farm's paged list of warning records; the integer "page_Tag" extra from the launching
 * intent picks the toolbar title, the request that fills the list and the detail screen opened
 * when a row is tapped. Every request appends its page to diseaseBeanList, the same list the
 * adapter draws. The fields pageNo and totalCount are shared by load-more, by each request's
 * onPageBean and by each request's onFailure, and they decide when paging stops. Pull-to-refresh
 * clears the list, resets pageNo to 1 and reloads with isClear set.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.warning.WarningDiseaseAdapter;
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

public class DiseaseWarningActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once when the activity object is built; its token is sent by every request made from
     * this screen.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private ImageView back,iv_hint;
    private TextView tv_hint, title;

    private CustomRefreshView recyclerView;
    private WarningDiseaseAdapter adapter;
    private List<DiseaseBean> diseaseBeanList;

    private String farmId, farmName;
    /**
     * totalCount stays 0 until the first onPageBean arrives. A load-more before that sees 1*20 >=
     * 0 and stops paging.
     */
    private int pageNo = 1, pageSize = 20, pageTag, totalCount = 0;

    @Override
    protected int getContentViewLayoutID() {
        // Registers the activity with the app manager's warning activities each time the layout ID
        // is requested, before the layout resource is returned.
        AppManager.getAppManager().addWarningActivity(this);
        return R.layout.activity_disease_warning;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        onCheckFarmStatus();
        title = findViewById(R.id.tv_title);;
        iv_hint = findViewById(R.id.iv_hint);
        tv_hint = findViewById(R.id.tv_hint);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        diseaseBeanList = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler);
        recyclerView.getRecyclerView().setBackgroundResource(R.color.login_et_bg);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. No branch handles 0, so no title is set and no
        // request is made.
        pageTag = intent.getIntExtra("page_Tag", 0);
        farmId = intent.getStringExtra("farmId");
        farmName = intent.getStringExtra("farmName");//添加牧场名字
        setToolbarTitle();

        // The result is handed to the adapter as its last argument. This screen does nothing else
        // with it.
        boolean login = LoggingManager.isShowLog(user);

        adapter = new WarningDiseaseAdapter(this, diseaseBeanList, pageTag, login);
        recyclerView.setAdapter(adapter);

        // The first load passes isClear false because the list was just created empty.
        setTitleAndGetData(false);
        adapter.setOnItemClickListener(new WarningDiseaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {

                // The position indexes diseaseBeanList, the same list the adapter shows, so it
                // matches the tapped row.
                final DiseaseBean diseaseBean = diseaseBeanList.get(position);
                Intent intent = new Intent();
                intent.putExtra("markId", diseaseBean.getMarkId());
                intent.putExtra("farmId", diseaseBean.getFarmId());
                intent.putExtra("groupCode",diseaseBean.getGroupCode());
                intent.putExtra("label", diseaseBean.getLabelNumber());
                intent.putExtra("temperature", diseaseBean.getTemperature());
                intent.putExtra("create_time", diseaseBean.getCreateTime());

                intent.putExtra("page_Tag", pageTag);

                // Tags 3 and 5 both open the environmental control screen. They add the house ID
                // and the record's warnTime to the common extras.
                if (pageTag == 5 || pageTag == 3) {
                    intent.putExtra("houseId", diseaseBean.getHouseId());
                    intent.putExtra("warnTime", diseaseBean.getWarnTime());
                    intent.setClass(DiseaseWarningActivity.this, EnvironmentalControlActivity.class);
                } else if (pageTag == 4) {
                    // Tag 4 sends getTime() as warnTime. It also writes the farm name into the
                    // row's bean before placing the whole bean in the intent, so the object in the
                    // list is changed too.
                    intent.putExtra("warnTime", diseaseBean.getTime());
                    diseaseBean.setFarmName(farmName);//添加牧场名字
                    intent.putExtra("diseaseBean", diseaseBean);
                    intent.setClass(DiseaseWarningActivity.this, GoAwayActivity.class);

                } else if (pageTag == 2) {
                    // Tag 2 gets only the common extras set above.
                    intent.setClass(DiseaseWarningActivity.this, DiseaseTemperaturDetailActivity.class);
                } else if (pageTag == 7) {
                    // Tag 7 replaces the markId put earlier with the record's own ID and opens the
                    // same screen as tag 4.
                    intent.putExtra("markId", diseaseBean.getId());
                    intent.setClass(DiseaseWarningActivity.this, GoAwayActivity.class);
                }
                // For pageTag 1 or any other value with no matching branch, no class is set on the
                // intent, so nothing is started.
                if (intent.getComponent() != null) {
                    startActivity(intent);
                }
            }
        });
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Stops the refresh indicator and empties the list at once, so old rows vanish
                // while the first page reloads. The request also passes isClear true, so the list
                // is cleared again when a non-empty page arrives.
                recyclerView.complete();
                diseaseBeanList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                setTitleAndGetData(true);
            }

            @Override
            public void onLoadMore() {
                recyclerView.complete();
                // For example, with pageNo 2, pageSize 20 and totalCount 35, 40 >= 35 ends paging.
                // With totalCount 45, 40 < 45 moves on to page 3.
                if ((pageNo * pageSize) >= totalCount) {//当现数 大于等于 总条数 不在进行加载
                    recyclerView.onNoMore();
                } else {
                    // pageNo is raised before the request. Each onFailure lowers it again, so the
                    // next load-more asks for the same page.
                    pageNo = pageNo + 1;
                    setTitleAndGetData(false);
                }
                Log.d("onLoadMore","onLoadMore");
            }

        });
    }

    private void setTitleAndGetData(boolean isClear) {

        // Tags 3 and 5 share one request and differ only in the filter flag. Tag 4 always asks for
        // warn level 2.
        if (pageTag == 1) {//疾病预警
            getDataList(farmId, isClear);
        } else if (pageTag == 3) {//环控异常(高湿度)
            getEnvironmenttalControlList(false, farmId, isClear);
        } else if (pageTag == 2) {//呼吸异常(ai预警)
            getAiDataList(farmId, isClear);
        } else if (pageTag == 4) {//设备异常
            getEquipmentAbnormalList(farmId, 2, isClear);
        } else if (pageTag == 5) {//环控异常(低湿度)
            getEnvironmenttalControlList(true, farmId, isClear);
        } else if (pageTag == 7) {//数据移栏
            offTheBarList(farmId, isClear);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRightTitleClickListener() {

    }


    private void getDataList(String farmId, final boolean isClear) {
        RequestUtils.diseaseList(this, pageNo, pageSize, user.getToken(), 0L, farmId, new MyObserver<List<DiseaseBean>>(this) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(List<DiseaseBean> list) {
                // A null page, like an empty one, hides the list and shows the hint, even if
                // earlier pages are already in the list.
                if (list == null) {
                    isData(false);
                    return;
                }
                if (list.size() > 0) {
                    // The clear happens only once a non-empty page arrives, so the old rows stay
                    // visible until new ones replace them.
                    if (isClear) {
                        diseaseBeanList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    diseaseBeanList.addAll(list);
                    adapter.notifyDataSetChanged();
                    isData(true);
                } else isData(false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // Records the server's total and stops paging once the pages requested so far
                // cover it.
                if (pageBean == null) return;
                totalCount = pageBean.getTotalCount();
                if ((pageNo * pageSize) >= totalCount) {
                    recyclerView.onNoMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Rolls back the page increment made by load-more. The hint is shown only if
                // nothing has been loaded, and the server's message appears as a toast.
                if (pageNo > 1) pageNo--;
                isData(!diseaseBeanList.isEmpty());
                CustomImageToast.INSTANCE.phoneToast(DiseaseWarningActivity.this, errorMsg, R.mipmap.login_error);
            }
        });
    }

    private void getAiDataList(String farmId, final boolean isClear) {
        // Same page handling as the disease list, sent to the AI endpoint.
        RequestUtils.aiHomePage(this, pageNo, pageSize, user.getToken(), 0L, farmId, new MyObserver<List<DiseaseBean>>(this) {
            @Override
            public void onSuccess(List<DiseaseBean> list) {
                if (list == null) {
                    isData(false);
                    return;
                }
                if (list.size() > 0) {
                    if (isClear) {
                        diseaseBeanList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    diseaseBeanList.addAll(list);
                    adapter.notifyDataSetChanged();
                    isData(true);
                } else isData(false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean == null) return;
                totalCount = pageBean.getTotalCount();
                if ((pageNo * pageSize) >= totalCount) {
                    recyclerView.onNoMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                if (pageNo > 1) pageNo--;
                isData(!diseaseBeanList.isEmpty());
                CustomImageToast.INSTANCE.phoneToast(DiseaseWarningActivity.this, errorMsg, R.mipmap.login_error);
            }
        });
    }

    /**
     * isTag true keeps records with warnType <= 1, and false keeps those >= 2, filtering the
     * server page on the client. totalCount still counts the unfiltered server records. A page can
     * therefore add fewer than pageSize rows, or none at all, while load-more continues.
     */
    private void getEnvironmenttalControlList(final boolean isTag, String farmId, final boolean isClear) {
        //环控异常获取数据
        RequestUtils.environmentalControlList(this, pageNo, pageSize, user.getToken(), farmId, new MyObserver<List<DiseaseBean>>(this) {
            @Override
            public void onSuccess(List<DiseaseBean> list) {
                if (list == null) {
                    isData(false);
                    return;
                }
                if (list.size() > 0) {
                    if (isClear) {
                        diseaseBeanList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    for (DiseaseBean diseaseBean : list) {
                        if (isTag) {//低湿度
                            if (diseaseBean.getWarnType() <= 1) {
                                diseaseBeanList.add(diseaseBean);
                            }
                        } else {//高湿度
                            if (diseaseBean.getWarnType() >= 2) {
                                diseaseBeanList.add(diseaseBean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Decided by the whole list, not this page, so a page whose records are all
                    // filtered out keeps earlier rows visible.
                    isData(!diseaseBeanList.isEmpty());
                } else isData(false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean == null) return;
                totalCount = pageBean.getTotalCount();
                if ((pageNo * pageSize) >= totalCount) {
                    recyclerView.onNoMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                if (pageNo > 1) pageNo--;
                isData(!diseaseBeanList.isEmpty());
                CustomImageToast.INSTANCE.phoneToast(DiseaseWarningActivity.this, errorMsg, R.mipmap.login_error);
            }
        });
    }

    //数据移栏

    private void offTheBarList(String farmId, final boolean isClear) {
        // Same page handling as the disease list, for the tag 7 request.
        RequestUtils.offTheBarList(this, pageNo, pageSize, user.getToken(), farmId, new MyObserver<List<DiseaseBean>>(this) {
            @Override
            public void onSuccess(List<DiseaseBean> list) {
                if (list == null) {
                    isData(false);
                    return;
                }
                if (list.size() > 0) {
                    if (isClear) {
                        diseaseBeanList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    diseaseBeanList.addAll(list);
                    adapter.notifyDataSetChanged();
                    isData(true);
                } else isData(false);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean == null) return;
                totalCount = pageBean.getTotalCount();
                if ((pageNo * pageSize) >= totalCount) {
                    recyclerView.onNoMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                if (pageNo > 1) pageNo--;
                isData(!diseaseBeanList.isEmpty());
                CustomImageToast.INSTANCE.phoneToast(DiseaseWarningActivity.this, errorMsg, R.mipmap.login_error);
            }
        });
    }

    //设备异常

    private void getEquipmentAbnormalList(String farmId, int warnLevel, final boolean isClear) {
        // Unlike the other requests, the clear happens even when the page is empty. Each
        // successful non-null page ends with onNoMore, so load-more stops after the first page
        // here.
        RequestUtils.getEquipmentAbnormalList(this, user.getToken(), farmId, pageNo, pageSize, warnLevel, new MyObserver<List<DiseaseBean>>(this) {
            @Override
            public void onSuccess(List<DiseaseBean> list) {
                if (list == null) {
                    isData(false);
                    return;
                }
                if (isClear) {
                    diseaseBeanList.clear();
                    adapter.notifyDataSetChanged();
                }
                for (DiseaseBean diseaseBean : list) {
                    diseaseBeanList.add(diseaseBean);
                }
                // Visibility follows the whole list, so an empty later page leaves earlier rows
                // shown.
                if (diseaseBeanList.size() > 0) {
                    adapter.notifyDataSetChanged();
                    isData(true);
                } else {
                    isData(false);
                }
                recyclerView.onNoMore();
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean == null) return;
                totalCount = pageBean.getTotalCount();
                if ((pageNo * pageSize) >= totalCount) {
                    recyclerView.onNoMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                if (pageNo > 1) pageNo--;
                isData(!diseaseBeanList.isEmpty());
                CustomImageToast.INSTANCE.phoneToast(DiseaseWarningActivity.this, errorMsg, R.mipmap.login_error);
            }
        });
    }

    /**
     * false also calls onNoMore, so an empty or failed load disables load-more until a refresh.
     */
    private void isData(boolean isData) {
        if (isData) {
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

    /**
     * Tags 3 and 5 share one title. Tag 0 or any unlisted tag leaves the toolbar without a title.
     */
    private void setToolbarTitle() {
        if (pageTag == 1) {
            initToolbar(getResources().getString(R.string.warning_disease));
        } else if (pageTag == 3) {
            initToolbar(getResources().getString(R.string.warning_environmental_control));
        } else if (pageTag == 2) {
            initToolbar(getResources().getString(R.string.warning_ai_death));
        } else if (pageTag == 4) {
            initToolbar(getResources().getString(R.string.warning_device));
        } else if (pageTag == 5) {
            initToolbar(getResources().getString(R.string.warning_environmental_control));
        } else if (pageTag == 7) {
            initToolbar(getResources().getString(R.string.warning_go_away));
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The screen does not register for event bus events.
        return false;
    }
}
