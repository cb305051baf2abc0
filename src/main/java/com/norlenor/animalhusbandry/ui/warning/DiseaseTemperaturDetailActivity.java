/*
 * Shows the temperature records for one warned animal and lets the user handle the warning, in one
 * of two modes chosen by the "page_Tag" extra. In mode 1 the records are loaded from the server by
 * markId. Its action button fetches handling options, shows them in a bottom dialog and posts the
 * chosen handling. In mode 2 a single record is built from the intent's temperature and time, and
 * the buttons post a death handling, with flag 1 through the dialog or flag 0 directly.
 * Identifiers are copied from the intent into fields and added to every request. After a
 * successful post, a one-shot TimerTask prepared during setup is scheduled to close the warning
 * screens, and onDestroy cancels its timer.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.warning.TemperaturDetailAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.dialog.WarningDealWith;
import com.norlenor.animalhusbandry.bean.tool.VideoBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.bean.warning.TemperaturDetail;
import com.norlenor.animalhusbandry.bean.warning.TextSelectBean;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.dialog.warning.DiseaseManagementDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：疾病预警---体温详情
 */
public class DiseaseTemperaturDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Login info is read once when the activity object is built; every request below passes its
     * token.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private TextView title;
    private TextView tv_hint,tv_deal_with,tv_cancel;
    private ImageView iv_hint,ivBack;
    private int pageTag;//1：预警处理  2：AI死亡处理
    private RecyclerView recycler;
    private TemperaturDetailAdapter adapter;
    private List<TemperaturDetail> temperaturDetails;
    /**
     * These are copied from intent extras in initViewsAndEvents and attached to the handling
     * requests; any of them is null when the launching screen omits that extra.
     */
    private String markId,farmId,label,groupCode;
    /**
     * The timer and the single task it may run: scheduleCloseWarnings schedules the task and then
     * clears it, and stopCountTimer cancels the timer and then clears it.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * This is sent as dealFlag when the cancel button posts a death handling; it is reset to 0
     * right before that use.
     */
    private int dealAideath = 0;

    @Override
    protected int getContentViewLayoutID() {
        // Registers this activity through addWarningActivity, the counterpart of the
        // finishWarningAllActivity call that the timer task makes.
        AppManager.getAppManager().addWarningActivity(this);
        return R.layout.activity_disease_temperatur_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        title = (TextView) findViewById(R.id.tv_title);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        iv_hint = (ImageView) findViewById(R.id.iv_hint);
        tv_deal_with = (TextView) findViewById(R.id.tv_deal_with);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        recycler = (RecyclerView)findViewById(R.id.recycler);
        ivBack = (ImageView)findViewById(R.id.iv_back);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        temperaturDetails = new ArrayList<>();
        tv_deal_with.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // The adapter receives this same list object, so later code must change it in place and
        // call notifyDataSetChanged rather than assign a new list to the field.
        adapter = new TemperaturDetailAdapter(this,temperaturDetails);
        recycler.setAdapter(adapter);
        Intent intent = getIntent();
        markId = intent.getStringExtra("markId");
        farmId = intent.getStringExtra("farmId");
        label = intent.getStringExtra("label");
        String temperature = intent.getStringExtra("temperature");
        String createTime = intent.getStringExtra("create_time");
        groupCode = intent.getStringExtra("groupCode");
        // A missing extra gives 0, which matches neither branch: no data is loaded, the layout's
        // own texts stay, and clicks fall into the non-1 branches of onClick.
        pageTag = getIntent().getIntExtra("page_Tag", 0);
        if(pageTag == 1){
            getData(markId);
            title.setText(R.string.deal_with);
            tv_deal_with.setText(R.string.deal_with);
            tv_cancel.setText(R.string.cancel);
        }else if(pageTag == 2){
            TemperaturDetail data = new TemperaturDetail();
            // An empty or null temperature leaves the value unset; otherwise the text must parse
            // as a double, so "39.5" gives 39.5.
            if (!TextTools.isEmpty(temperature)){
                data.setTemperature(Double.valueOf(temperature));
            }
            data.setWarnTime(createTime);
            temperaturDetails.add(data);
            title.setText(R.string.death_treatment);
            tv_deal_with.setText(R.string.death_treatment);
            tv_cancel.setText(R.string.no_death_treatment);
            adapter.notifyDataSetChanged();
            // The single record is built locally, so the list is shown at once with no request.
            isData(true);
        }
        if (timer == null){
            timer = new Timer();
        }
        if (timer != null && task != null){
            task.cancel();
        }

        // The task is built once here; when scheduled, it runs on the Timer's own background
        // thread rather than the main thread.
        task = new TimerTask() {
            @Override
            public void run() {
                AppManager.getAppManager().finishWarningAllActivity();
            }
        };
    }

    private void getData(String markId) {
        RequestUtils.aiDetail(this, user.getToken(), markId, new MyObserver<List<TemperaturDetail>>(this) {
            @Override
            public void onSuccess(List<TemperaturDetail> data) {
                // An empty list shows the empty-state hint. Otherwise the rows are replaced rather
                // than appended, so a repeated load does not duplicate them.
                if(data.size()>0){
                    isData(true);
                    temperaturDetails.clear();
                    temperaturDetails.addAll(data);
                    adapter.notifyDataSetChanged();
                }else{
                    isData(false);
                }
                Log.d("data", "onSuccess");
            }

            @Override
            public void onPageBean(PageBean page) {
                Log.d("data", "onPageBean");
            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {
                // On failure the empty-state hint is shown together with the server's message.
                isData(false);
                CustomImageToast.INSTANCE.phoneToast(DiseaseTemperaturDetailActivity.this,message, R.mipmap.login_error);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_deal_with:
                //处理按钮
                if(pageTag==1){
                    getDealWith();
                }else{
                    getAIDealWith();
                }
                break;
            case R.id.tv_cancel:
                if(pageTag==1){
                    finish();
                }else{
                    // Outside mode 1 the cancel button does not close the screen. It posts a death
                    // handling with dealFlag 0 and only the farm and label, without markId or
                    // groupCode, unlike the dialog path, which sends flag 1 with all four
                    // identifiers.
                    dealAideath = 0;
                    WarningDealWith warningDealWith = new WarningDealWith();
                    warningDealWith.setFarmId(farmId);
                    warningDealWith.setLabelNumber(label);
                    warningDealWith.setDealFlag(dealAideath);
                    dealAideath(warningDealWith);
                }
                break;
        }
    }

    private void getDealWith(){
        RequestUtils.deathAndDeal(this, user.getToken(), new MyObserver<List<TextSelectBean>>(this) {
            @Override
            public void onSuccess(List<TextSelectBean> data) {
                List<TextSelectBean> pid1Name = new ArrayList<>();
                List<TextSelectBean> pid11Name = new ArrayList<>();
                // Options with pid 11 go to one list and all others, whatever their pid, go to the
                // other. For pids 1, 11, 1 that gives one item in pid11Name and two in pid1Name.
                for(TextSelectBean textSelectBean : data) {
                    if (textSelectBean.getPid() == 11) {
                        pid11Name.add(textSelectBean);
                    } else {
                        pid1Name.add(textSelectBean);
                    }
                }
                showDealDialog(pid11Name,pid1Name);
            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {}

            @Override
            public void onPageBean(PageBean page) {}
        });
    }

    private void getAIDealWith(){
        RequestUtils.aiDeathAndDeal(this, user.getToken(), new MyObserver<List<TextSelectBean>>(this) {
            @Override
            public void onSuccess(List<TextSelectBean> data) {
                List<TextSelectBean> pid1Name = new ArrayList<>();
                List<TextSelectBean> pid11Name = new ArrayList<>();
                for(TextSelectBean textSelectBean : data) {
                    if (textSelectBean.getPid() == 11) {
                        pid11Name.add(textSelectBean);
                    } else {
                        pid1Name.add(textSelectBean);
                    }
                }
                // The lists are passed in the opposite order to getDealWith, so here the non-11
                // options fill the dialog's first list parameter.
                showDealDialog(pid1Name,pid11Name);
            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {
                CustomImageToast.INSTANCE.phoneToast(DiseaseTemperaturDetailActivity.this,message, R.mipmap.login_error);
            }

            @Override
            public void onPageBean(PageBean page) {}
        });
    }

    private void dealWith(WarningDealWith warningDealWith) {
        RequestUtils.diseaseDealWith(this, user.getToken(), warningDealWith, new MyObserver<VideoBean>(this) {
            @Override
            public void onSuccess(VideoBean data) {
                CustomImageToast.INSTANCE.phoneToast(DiseaseTemperaturDetailActivity.this,getString(R.string.deal_with_success), R.mipmap.login_right);
                // Only a successful post starts the delayed close; a failure leaves the screen
                // open for another try.
                scheduleCloseWarnings();
            }

            @Override
            public void onPageBean(PageBean page) {

            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {
                CustomImageToast.INSTANCE.phoneToast(DiseaseTemperaturDetailActivity.this,message, R.mipmap.login_error);
            }

        });
    }

    private void dealAideath(WarningDealWith warningDealWith) {
        RequestUtils.dealAideath(this, user.getToken(), warningDealWith, new MyObserver<DiseaseBean>(this) {
            @Override
            public void onSuccess(DiseaseBean data) {
                CustomImageToast.INSTANCE.phoneToast(DiseaseTemperaturDetailActivity.this,getString(R.string.deal_with_success), R.mipmap.login_right);
                scheduleCloseWarnings();
            }

            @Override
            public void onPageBean(PageBean page) {

            }

            @Override
            public void onFailure(int code, Throwable throwable, String message) {
                CustomImageToast.INSTANCE.phoneToast(DiseaseTemperaturDetailActivity.this,message, R.mipmap.login_error);
            }

        });
    }

    private void showDealDialog(List<TextSelectBean> pid11Name,List<TextSelectBean> pid1Name) {
        // pageTag is also handed to the dialog, and the same value picks the request inside
        // onDealWith below.
        DiseaseManagementDialog dialog = new DiseaseManagementDialog(this, R.style.addressDialog, pid11Name,pid1Name, pageTag);
        dialog.show();
        WindowManager m = getWindowManager();
        m.getDefaultDisplay();
        // The window attributes are changed after show(), making the dialog full width, as tall as
        // its content, and docked at the bottom.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.setOnItemClickListener(new DiseaseManagementDialog.onItemClickListener() {
            @Override
            public void onDealWith(WarningDealWith warningDealWith) {
                // The dialog supplies the handling choice; these lines add the identifiers taken
                // from the intent before posting.
                warningDealWith.setMarkId(markId);
                warningDealWith.setFarmId(farmId);
                warningDealWith.setLabelNumber(label);
                warningDealWith.setGroupCode(groupCode);
                if(pageTag==1){
                    dealWith(warningDealWith);
                }else{
                    // Any mode other than 1 posts through the death handling request and marks it
                    // as handled with flag 1.
                    warningDealWith.setDealFlag(1);
                    dealAideath(warningDealWith);
                }
            }
        });
    }

    /**
     * Closes the warning screens 1600 ms after the first successful deal. The task made in
     * initViewsAndEvents can be scheduled only once, so a later success schedules nothing, and
     * nothing is scheduled after onDestroy().
     */
    private void scheduleCloseWarnings(){
        if (timer != null && task != null) {
            timer.schedule(task,1600);
            // Clearing the field makes later successes skip the call, because Timer rejects a task
            // that has already been scheduled.
            task = null;
        }
    }

    private void stopCountTimer(){
        if (timer != null) {
            // Timer.cancel drops a close task that is still pending and ends the timer's thread.
            // Clearing the field then makes scheduleCloseWarnings skip.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopCountTimer();
        super.onDestroy();
    }

    @Override
    public void onRightTitleClickListener() {

    }

    /**
     * Switches between the empty-state hint (icon and text) and the list, so that exactly one of
     * the two is visible after each call.
     */
    private void isData(boolean isHaveData){
        if(isHaveData){
            iv_hint.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
        }else{
            iv_hint.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }
}
