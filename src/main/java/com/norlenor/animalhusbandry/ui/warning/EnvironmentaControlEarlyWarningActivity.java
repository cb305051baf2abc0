/*
 * Shows a paged list of environmental-control warnings for one farm, with a header line that
 * counts all, online and offline devices. The farm comes from the launching intent; tapping the
 * farm label can fetch the farm list and switch farms, either directly or through a picker. Every
 * load goes through getEnvironmenttalControlList, which shares pageNo, pageSize and totalCount
 * with the refresh and load-more listeners. Its hasData flag decides whether the list is cleared
 * before new rows are appended. isData switches between the list and the empty hint.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.warning.EnvironmentalControlNewAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.bean.warning.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.LoggingManager;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.CustomToast;
import com.norlenor.animalhusbandry.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 环控预警
 */
public class EnvironmentaControlEarlyWarningActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once when the activity is built; its token is sent with every request below, so a null
     * login info makes each request fail.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private CustomRefreshView recyclerView;
    private List<EnvironmentalControlEarlyWarningBean.DataListBean> dataListBeans;
    private TextView tv_farm_select;
    private TextView number;
    /**
     * Paging is 1-based, and totalCount stays 0 until onPageBean reports the server total.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalCount = 0;
    /**
     * Starts as the intent extra and is replaced whenever a farm is chosen, so later refresh and
     * load-more calls use the current farm.
     */
    private String farmId;
    private ImageView iv_hint;
    private TextView tv_hint;
    /**
     * True only when the intent gives a farm name but no farm id; only then does tapping the farm
     * label fetch the farm list.
     */
    private boolean isSelectFarm;
    private EnvironmentalControlNewAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_environmenta_control_early_warning;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.warning_environmental));
        onCheckFarmStatus();
        tv_farm_select = findViewById(R.id.tv_farm_select);
        number = findViewById(R.id.tv_number);
        iv_hint = findViewById(R.id.iv_hint);
        tv_hint = findViewById(R.id.tv_hint);
        tv_farm_select.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(this));
        dataListBeans = new ArrayList<>();
        recyclerView.getRecyclerView().setBackgroundResource(R.color.login_et_bg);
        Intent intent = getIntent();
        farmId = intent.getStringExtra("farmId");
        String farmName = intent.getStringExtra("farmName");
        // Both extras empty shows the no-farm text; a name without an id allows choosing a farm;
        // any other case just shows the name, which may be empty.
        if (TextTools.isEmpty(farmName) && TextTools.isEmpty(farmId)) {
            tv_farm_select.setText(R.string.no_farm_data);
        } else if (!TextTools.isEmpty(farmName) && TextTools.isEmpty(farmId)) {
            tv_farm_select.setText(farmName);
            isSelectFarm = true;
        } else {
            tv_farm_select.setText(farmName);
        }
        // The first load passes false because the list is still empty, so nothing needs clearing.
        getEnvironmenttalControlList(farmId,false);
        boolean isShow = LoggingManager.isShowLog(user);
        // The adapter holds the same list instance that the callbacks fill, so each
        // notifyDataSetChanged redraws from it.
        adapter = new EnvironmentalControlNewAdapter(this, dataListBeans,isShow);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                recyclerView.complete();
                pageNo = 1;
                getEnvironmenttalControlList(farmId,true);
            }

            @Override
            public void onLoadMore() {
                recyclerView.complete();
                // Stops once the pages already asked for cover the total. With pageSize 10 and
                // totalCount 25, page 2 gives 20 < 25, so page 3 is loaded; with a total of 20,
                // the list stops instead.
                if (pageNo * pageSize >= totalCount) {
                    recyclerView.onNoMore();
                } else {
                    pageNo++;
                    getEnvironmenttalControlList(farmId,false);
                }
                Log.d("onLoadMore", "onLoadMore");
            }
        });

    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_farm_select:
                if (isSelectFarm) {
                    selectFarmData(true);
                }
                break;
            default:
                break;

        }
    }

    private void getEnvironmenttalControlList(String farmId, boolean hasData) {
        // Sends the current pageNo, so callers set pageNo before calling, either resetting it to 1
        // or incrementing it.
        RequestUtils.environmentalControlListNew(this, pageNo, pageSize, user.getToken(), farmId, new MyObserver<EnvironmentalControlEarlyWarningBean>(this) {
            @Override
            public void onSuccess(EnvironmentalControlEarlyWarningBean bean) {
                if (bean == null) {
                    isData(false);
                    return;
                }
                String numberParm = getString(R.string.tv_environmental_control_number_number);
                int count = bean.getCount();
                int onlineCount = bean.getOnlineCount();
                int unOnlineCount = bean.getUnOnlineCount();
                // Each count is passed as a string, so the resource's placeholders receive text
                // and not numbers.
                String format = String.format(numberParm, count + "", onlineCount + "", unOnlineCount + "");
                SpannableStringBuilder style = new SpannableStringBuilder(format);

                // colour the online and the offline count inside the formatted text
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)),
                        9 + (String.valueOf(count).length()), 9 + (String.valueOf(count).length()) + String.valueOf(onlineCount).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The offline span starts 15 characters plus the digits of both earlier counts
                // into the text. With count 12, online 8 and offline 4, the online span covers 11
                // to 12 and the offline span covers 18 to 19.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refuse_red)),
                        15 + (String.valueOf(count).length()) + String.valueOf(onlineCount).length(),
                        15 + (String.valueOf(count).length()) + String.valueOf(onlineCount).length() + String.valueOf(unOnlineCount).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                number.setText(style);
                if (bean != null) {
                    if (bean.getDataList() != null) {
                        if (bean.getDataList().size() > 0) {
                            // On a refresh or a farm change the old rows are dropped first, so the
                            // new page replaces them instead of being appended.
                            if(hasData){
                                dataListBeans.clear();
                                adapter.notifyDataSetChanged();
                            }
                            dataListBeans.addAll(bean.getDataList());
                            adapter.notifyDataSetChanged();
                            isData(true);

                        } else {
                            // An empty page, even one reached by load-more, switches the screen to
                            // the empty hint.
                            isData(false);
                        }
                    } else {
                        isData(false);
                    }
                } else {
                    isData(false);
                }

            }


            @Override
            public void onPageBean(PageBean bean) {
                if (bean == null) {
                    return;
                }
                // A short total makes onNoMore fire right away; for example, a total of 7 on page
                // 1 with size 10.
                totalCount = bean.getTotalCount();
                if (pageNo * pageSize >= totalCount) {
                    recyclerView.onNoMore();
                }

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // Undoes the increment made by onLoadMore, so the next scroll asks for the same
                // page again; on page 1 the empty hint is shown.
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    isData(false);
                }
                CustomToast.INSTANCE.showToast(EnvironmentaControlEarlyWarningActivity.this, msg);
            }
        });
    }


    private void isData(boolean isData) {
        if (isData) {
            iv_hint.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Marks the list as finished, so load-more does not fire while the hint is shown.
            recyclerView.onNoMore();
            iv_hint.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择养殖场
     */
    private void selectFarmData(boolean hasData) {
        RequestUtils.getFramList(this, user.getToken(), new MyObserver<List<FarmBean>>(this, hasData) {
            @Override
            public void onSuccess(List<FarmBean> bean) {
                if (bean == null) {
                    CustomImageToast.INSTANCE.phoneToast(EnvironmentaControlEarlyWarningActivity.this, getResources().getString(R.string.no_farm_list),
                            R.mipmap.login_error);
                    return;
                }
                // Null only for an empty list; the size checks below keep it from being
                // dereferenced in that case.
                FarmBean farmBean = bean.isEmpty() ? null : bean.get(0);
                // A single farm is loaded at once without a picker; page and total are reset
                // here, as in the picker path.
                if (bean.size() == 1) {
                    pageNo = 1;
                    totalCount = 0;
                    getEnvironmenttalControlList(farmBean.getId(),true);
                    tv_farm_select.setText(farmBean.getName());
                    farmId = farmBean.getId();
                } else {
                    if (bean.size() == 0) {
                        CustomToast.INSTANCE.showToast(EnvironmentaControlEarlyWarningActivity.this, "没有养殖场");
                    } else {
                        // The label shows the first farm before the user picks, and it is
                        // overwritten by onItemPicked.
                        tv_farm_select.setText(farmBean.getName());
                        selectFarm(bean);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean bean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                CustomToast.INSTANCE.showToast(EnvironmentaControlEarlyWarningActivity.this, msg);
            }
        });
    }


    /**
     * 选择养殖场对话框
     */
    private void selectFarm(List<FarmBean> list) {
        SinglePicker picker = new SinglePicker<>(this, list);
        picker.setCanceledOnTouchOutside(false);
        // The first farm starts highlighted, and outside taps do not close the picker, so it ends
        // only by cancel or confirm.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        // Uses integer math, so a display 1920 pixels high gives 1920 / 10 * 4 = 768.
        picker.setHeight(getWindowManager().getDefaultDisplay().getHeight() / 10 * 4);
        picker.setLineColor(getResources().getColor(R.color.dialog_line));
        picker.setCancelTextColor(getResources().getColor(R.color.refuse_text));
        picker.setSubmitTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<FarmBean>() {
            @Override
            public void onItemPicked(int index, FarmBean item) {
                if (item != null) {
                    farmId = item.getId();
                    tv_farm_select.setText(item.getName());
                    // Resets paging before the request so the new farm's list starts at page 1,
                    // and true clears the previous farm's rows.
                    pageNo = 1;
                    totalCount = 0;
                    getEnvironmenttalControlList(item.getId(), true);
                }
            }
        });
        picker.show();
    }



    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
