/*
 * Shows a dashboard of livestock warning counts for one selected farm and keeps it current. At
 * setup it binds the tiles, shows a zeroed device line, registers a minute-tick receiver and loads
 * the farm list, taking the first farm as the selection. That selection, held in selectFarmBean,
 * feeds each timer refresh and supplies the farm id, and for some tiles the name, when a tile
 * opens a detail activity. Counts are refreshed on each time tick, when the fragment is shown
 * again, and when the user picks a farm; getData fills the labels and paints nonzero counts red.
 * isShowGetDataNumberErrorMsg lets a failure toast appear after a user's farm choice while keeping
 * timer refreshes quiet.
 */
package com.norlenor.animalhusbandry.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DeviceWarningCountBean;
import com.norlenor.animalhusbandry.bean.warning.EnvironmentalControlEarlyWarningBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningBean;
import com.norlenor.animalhusbandry.dialog.warning.FarmListCheckDialog;
import com.norlenor.animalhusbandry.fragment.base.BaseFragment;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.ui.warning.DiseaseWarningActivity;
import com.norlenor.animalhusbandry.ui.warning.EnvironmentaControlEarlyWarningActivity;
import com.norlenor.animalhusbandry.ui.warning.HealthWarningActivity;
import com.norlenor.animalhusbandry.ui.warning.WarningDeathActivity;
import com.norlenor.animalhusbandry.view.CustomToast;

import java.util.List;

/**
 * Every clickable tile uses this fragment as its listener, so all taps route through onClick.
 */
public class WarningFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The _bg views receive clicks while the plain labels display numbers; getData writes the
     * fall-off count into tv_device_damage and the damage count into warning_device_damage.
     */
    private TextView
            warning_device_damage,//设备损坏
            tv_device_damage,//设备脱落
            warning_humidity,
            tv_warning_temperature,
            tv_farm_select,
            tv_warning_go_away,
            tv_warning_disease,
            tv_environmental_control_number,
            tv_environmental_control,
            tv_warning_death,
            tv_waring_disease_bg,
            tv_warning_death_bg,
            tv_device_damage_bg,
            tv_warning_temperature2_bg,
            tv_device_fall_off_bg,
            tv_warning_go_away_bg,
            tv_warning_temperature_bg;
    /**
     * Starts as an empty FarmBean, so until getCompanyName or a pick replaces it, refreshes send
     * an empty farm id and tiles pass whatever id and name that empty bean returns.
     */
    private FarmBean selectFarmBean;
    /**
     * Registered on the host activity in initViewsAndEvents and unregistered in onDestroy; the two
     * must stay paired, since unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    TimeRefreshReceiver timeReciver;
    /**
     * Returns a fresh instance on each call, with no arguments bundle set.
     */
    public static WarningFragment getInstance() {
        return new WarningFragment();
    }

    /**
     * Gate for the failure toast in getData: raised just after a user-driven farm choice, cleared
     * by each success, by a shown toast and by every time tick, so periodic refreshes fail
     * silently.
     */
    private boolean isShowGetDataNumberErrorMsg = false;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Views are looked up through getView(), so this must run after the layout from
        // getContentViewLayoutID has been inflated.
        warning_device_damage = (TextView) getView().findViewById(R.id.warning_device_damage);
        tv_device_damage = (TextView) getView().findViewById(R.id.tv_device_damage);
        warning_humidity = (TextView) getView().findViewById(R.id.warning_humidity);
        tv_warning_temperature = (TextView) getView().findViewById(R.id.tv_warning_temperature);
        tv_farm_select = (TextView) getView().findViewById(R.id.tv_farm_select);
        tv_warning_go_away = (TextView) getView().findViewById(R.id.tv_warning_go_away);
        tv_warning_disease = (TextView) getView().findViewById(R.id.tv_warning_disease);
        tv_environmental_control_number = (TextView) getView().findViewById(R.id.tv_environmental_control_number);
        tv_environmental_control = (TextView) getView().findViewById(R.id.tv_environmental_control);
        tv_warning_death = (TextView) getView().findViewById(R.id.tv_warning_death);
        tv_waring_disease_bg = (TextView) getView().findViewById(R.id.tv_waring_disease_bg);
        tv_warning_death_bg = (TextView) getView().findViewById(R.id.tv_warning_death_bg);
        tv_device_damage_bg = (TextView) getView().findViewById(R.id.tv_device_damage_bg);
        tv_warning_temperature2_bg = (TextView) getView().findViewById(R.id.tv_warning_temperature2_bg);
        tv_device_fall_off_bg = (TextView)getView().findViewById(R.id.tv_device_fall_off_bg);
        tv_warning_temperature_bg = (TextView)getView().findViewById(R.id.tv_warning_temperature_bg);
        tv_warning_go_away_bg = (TextView)getView().findViewById(R.id.tv_warning_go_away_bg);
        //点击监听
        tv_warning_go_away_bg.setOnClickListener(this);
        tv_farm_select.setOnClickListener(this);
        tv_waring_disease_bg.setOnClickListener(this);
        tv_warning_temperature_bg.setOnClickListener(this);
        tv_warning_death_bg.setOnClickListener(this);
        tv_device_damage_bg.setOnClickListener(this);
        tv_environmental_control.setOnClickListener(this);
        tv_warning_temperature2_bg.setOnClickListener(this);
        tv_device_fall_off_bg.setOnClickListener(this);

        // Placeholder selection so getId() and getName() calls on it don't hit null before the
        // farm list arrives.
        selectFarmBean = new FarmBean();
        // Shows the device line with all counts at zero until real numbers come in.
        isEnvironmentalNoData();
        //注册接受时间改变
        timeReciver = new TimeRefreshReceiver();
        if(timeReciver != null){
            // ACTION_TIME_TICK is delivered only to receivers registered in code, once per minute,
            // so each minute triggers a refresh for as long as the receiver stays registered.
            _mActivity.registerReceiver(timeReciver,getIntentFilter());
        }
        // Default label; replaced by the first farm's name when getCompanyName returns a non-empty
        // list, and left as is on failure or an empty list.
        tv_farm_select.setText("全部养殖场");
        // Picks the first farm in the list as the selection and fetches its warning counts.
        getCompanyName();
    }

    /**
     * 注册接受的广播类型
     */
    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        return intentFilter;
    }

    /**
     * 时间广播接收器
     */
    private class TimeRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only time ticks are handled; the filter from getIntentFilter admits no other action.
            if (action.equals(Intent.ACTION_TIME_TICK)) {
                ZhoLogUtils.d("更新咯");
                // Clears the toast gate first so a failing periodic refresh never shows a toast.
                isShowGetDataNumberErrorMsg = false;
                getDataChange();
            }
        }

    }

    /**
     * 获取最新的数据
     */
    private void getDataChange(){
        //这里传id
        if(selectFarmBean != null){
            // An empty id falls back to the empty-string request, as does a null selection.
            if(!TextTools.isEmpty(selectFarmBean.getId())){
                getData(selectFarmBean.getId(),false);
            }else{
                getData("",false);
            }
        }else{
            getData("",false);
        }
    }

    /**
     * 初始化Toolbar
     */
    @Override
    protected void initToolbarHere() {
        initToolbarWithMainDrawable(getResources().getString(R.string.title), R.color.white);
    }

    /**
     * Besides returning the layout, this turns off swipe-back each time the base class asks for
     * the layout id.
     */
    @Override
    protected int getContentViewLayoutID() {
        //禁止侧滑
        setSwipeBackEnable(false);
        return R.layout.fragment_warning;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Every click, farm selector included, is blocked when the app reports the user has no
        // farm; the dialog is shown instead and no screen opens.
        if(!AnimalHusbandryApp.getApp().isUserHaveFarm()){
            new FarmListCheckDialog(_mActivity, R.style.MyDialog).show();
            return;
        }
        switch (v.getId()){
            // Re-fetches the farm list; with isFirst false an empty list shows a toast, and tag 0
            // lets a list of two or more farms open the picker.
            case R.id.tv_farm_select:
                //养殖场筛选 是否有数据
                selectFarmData(false,true,0);
                break;
            // Detail tiles read selectFarmBean at click time, so they follow the last farm chosen;
            // some pass only the id, others also the name.
            case R.id.tv_waring_disease_bg:
                intent.putExtra("farmId", selectFarmBean.getId());
                intent.putExtra("farmName", selectFarmBean.getName());
                intent.setClass(_mActivity, HealthWarningActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_warning_temperature_bg: //环境预警
                intent.putExtra("page_Tag",3);
                intent.putExtra("farmId",selectFarmBean.getId());
                // DiseaseWarningActivity serves several tiles (page_Tag 3, 4, 5, 6 and 7 here);
                // those intents differ only in that extra and in whether farmName is added.
                intent.setClass(_mActivity,DiseaseWarningActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_warning_death_bg: //死亡预警
                intent.putExtra("page_Tag",2);
                intent.putExtra("farmId",selectFarmBean.getId());
                intent.setClass(_mActivity,WarningDeathActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_device_fall_off_bg: //设备脱落预警
                intent.putExtra("page_Tag",4);
                intent.putExtra("farmId",selectFarmBean.getId());
                intent.putExtra("farmName",selectFarmBean.getName());
                intent.setClass(_mActivity,DiseaseWarningActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_environmental_control: //环控预警列表
                intent.putExtra("farmId",selectFarmBean.getId());
                intent.putExtra("farmName",selectFarmBean.getName());
                intent.setClass(_mActivity,EnvironmentaControlEarlyWarningActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_warning_temperature2_bg:
                intent.putExtra("page_Tag",5);
                intent.putExtra("farmId",selectFarmBean.getId());
                intent.setClass(_mActivity,DiseaseWarningActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_warning_go_away_bg: //离走预警
                intent.putExtra("page_Tag",7);
                intent.putExtra("farmId",selectFarmBean.getId());
                intent.putExtra("farmName", selectFarmBean.getName());
                intent.setClass(_mActivity,DiseaseWarningActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_device_damage_bg:  //设备损坏预警
                intent.putExtra("page_Tag",6);
                intent.putExtra("farmId",selectFarmBean.getId());
                intent.putExtra("farmName", selectFarmBean.getName());
                intent.setClass(_mActivity,DiseaseWarningActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackClickLiencese() {

    }

    /**
     * Returns false so key events are never consumed by this fragment.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void onScanResult(String result) {

    }

    /**
     * 查询预警统计数据并显示
     */
    private void getData(String farmId,boolean isSelect){
        // Fetches the aggregated warning counts for one farm id, sending an empty id as is;
        // isSelect is handed to MyObserver, and the labels are updated only when the callback
        // arrives.
        RequestUtils.warningIndex(_mActivity,farmId ,user.getToken(), new MyObserver<WarningBean>(_mActivity,isSelect) {
            @Override
            public void onSuccess(WarningBean bean) {
                // The label follows selectFarmBean, not the farmId argument; an empty name leaves
                // the label unchanged.
                if(selectFarmBean == null){
                    tv_farm_select.setText(R.string.selection_please);
                }else{
                    if(!TextTools.isEmpty(selectFarmBean.getName())){
                        tv_farm_select.setText(selectFarmBean.getName());
                    }
                }
                // Each count is painted red above zero and in the normal colour otherwise, e.g. a
                // death count of 3 shows "3" in red and 0 shows "0" normally; colour and text are
                // both reset each time so an old red never lingers.
                int aiDeathCount = bean.getAiDeathCount();//死亡
                int leaveCount = bean.getLeaveCount();//离走
                int warnRecordCount = bean.getWarnRecordCount();//疾病
                int tempCount = bean.getTempCount();//环境预警
                int humCount = bean.getHumCount();//湿度
                int earLostCount = bean.getEarLostCount();//设备脱落
                int earDamageCount = bean.getEarDamageCount();//设备损坏
                //死亡数
                if(aiDeathCount > 0){
                    tv_warning_death.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    tv_warning_death.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                tv_warning_death.setText("" + aiDeathCount);
                if(leaveCount > 0){
                    tv_warning_go_away.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    tv_warning_go_away.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                tv_warning_go_away.setText("" + leaveCount);
                if(warnRecordCount > 0){
                    tv_warning_disease.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    tv_warning_disease.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                tv_warning_disease.setText("" + warnRecordCount);
                if(tempCount > 0){
                    tv_warning_temperature.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    tv_warning_temperature.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                tv_warning_temperature.setText("" + tempCount);
                if(humCount > 0){
                    warning_humidity.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    warning_humidity.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                warning_humidity.setText("" + humCount);
                //设备脱落和设备损坏
                if(earLostCount > 0){
                    // The fall-off count goes to tv_device_damage, and the damage count below goes
                    // to warning_device_damage.
                    tv_device_damage.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    tv_device_damage.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                tv_device_damage.setText("" + earLostCount);
                if(earDamageCount > 0){
                    warning_device_damage.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    warning_device_damage.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                warning_device_damage.setText("" + earDamageCount);
                //设备
                String tv_environmental_control_number_number = getString(R.string.tv_environmental_control_number_number);
                // These three locals only size the spans; the formatted text reads the same
                // getters again, so both must give the same values.
                int count = bean.getDeviceTotal();//设备总数
                int onlineCount = bean.getDeviceOnline();// 在线设备数
                int unOnlineCount = bean.getDeviceOffline();// 离线设备数
                String finalCount_string = String.format(tv_environmental_control_number_number, ""+(bean.getDeviceTotal()), ""+(bean.getDeviceOnline()), ""+(bean.getDeviceOffline()));
                SpannableStringBuilder ssbFrom = new SpannableStringBuilder(finalCount_string);
                // Span offsets are the total's digit count plus the fixed constants 9 and 15,
                // which tie them to the layout of the string resource. With total 12, online 10,
                // offline 2: the online digits span 2+9=11 to 13 and the offline digit spans
                // 2+15+2=19 to 20. Editing that resource's text shifts where the numbers land, and
                // offsets past the text's end make setSpan throw.
                ssbFrom.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), String.valueOf(count).length()+9,String.valueOf(count).length()+9+String.valueOf(onlineCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssbFrom.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refuse_red)), String.valueOf(count).length()+15+String.valueOf(onlineCount).length(), String.valueOf(count).length()+15+String.valueOf(onlineCount).length()+String.valueOf(unOnlineCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //设置字体大小
                AbsoluteSizeSpan spNumber = new AbsoluteSizeSpan(22, true);
                // Same ranges as the colour spans, enlarging both numbers to 22; the true argument
                // makes the size density-independent.
                ssbFrom.setSpan(spNumber,String.valueOf(count).length()+9,String.valueOf(count).length()+9+String.valueOf(onlineCount).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan spNumber1 = new AbsoluteSizeSpan(22, true);
                ssbFrom.setSpan(spNumber1,String.valueOf(count).length()+15+String.valueOf(onlineCount).length(), String.valueOf(count).length()+15+String.valueOf(onlineCount).length()+String.valueOf(unOnlineCount).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_environmental_control_number.setText(ssbFrom);
                // A success clears the gate so a later failure from a timer refresh stays quiet.
                isShowGetDataNumberErrorMsg = false;
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // A failure whose message says there is no farm relabels the selector whatever the
                // gate below holds.
                if(message.contains("没有任何养殖场")){
                    tv_farm_select.setText(R.string.no_farm_data);
                }
                // Toasts at most once per user selection, clearing the flag as soon as it fires.
                if(isShowGetDataNumberErrorMsg){
                    CustomToast.INSTANCE.showWarningToast(_mActivity,message);
                    isShowGetDataNumberErrorMsg = false;
                }
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 设备死亡
     * 查询并赋值
     */
    private void deathNumber(String farmId){
        // Fetches a separate device-death count and writes it into the same death label that
        // getData fills, using the same red-above-zero colouring; a failure leaves the label as it
        // was.
        RequestUtils.deathNumber(_mActivity,farmId,user.getToken(), new MyObserver<DeviceWarningCountBean>(_mActivity,false) {
            @Override
            public void onSuccess(DeviceWarningCountBean bean) {
                int count = Integer.valueOf(bean.getCount());
                if(count > 0){
                    tv_warning_death.setTextColor(getResources().getColor(R.color.refuse_red));
                }else{
                    tv_warning_death.setTextColor(getResources().getColor(R.color.login_get_sms_code));
                }
                tv_warning_death.setText("" + count);
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    //进来查一次
    private void getCompanyName() {
        // Runs once at setup without the isSelect flag; a non-empty list selects its first farm
        // and refreshes, while an empty list or a failure keeps the default label and the
        // placeholder, which the next time tick refreshes with an empty id.
        RequestUtils.getFramList(_mActivity,user.getToken(), new MyObserver<List<FarmBean>>(_mActivity,false) {
            @Override
            public void onSuccess(List<FarmBean> customerFarmListBeans) {
                if(customerFarmListBeans.size() != 0){
                    selectFarmBean = customerFarmListBeans.get(0);
                    tv_farm_select.setText(selectFarmBean.getName());
                    getDataChange();
                }
            }
            @Override
            public void onFailure(int code, Throwable e, String message) {
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 查询养殖场列表并选择
     * isFirst 是否是第一次查询
     * tag 为1时不弹出选择框
     */
    private void selectFarmData(boolean isFirst,boolean isSelect,int tag) {
        // isFirst and tag only steer the branches below; the onClick caller passes false and 0
        // with isSelect true.
        RequestUtils.getFramList(_mActivity,user.getToken(), new MyObserver<List<FarmBean>>(_mActivity,isSelect) {
            @Override
            public void onSuccess(List<FarmBean> customerFarmListBeans) {
                // Exactly one farm is chosen directly without a picker, unless its id is empty;
                // then only its name is shown with a warning and the selection is kept.
                if(customerFarmListBeans.size() == 1){
                    FarmBean bean = customerFarmListBeans.get(0);
                    if(TextTools.isEmpty(bean.getId())){
                        tv_farm_select.setText(bean.getName());
                        CustomToast.INSTANCE.showWarningToast(_mActivity,getResources().getString(R.string.no_farm_list));
                        return;
                    }
                    //查询预警数据
                    getData(bean.getId(),false);
                    tv_farm_select.setText(bean.getName());
                    selectFarmBean = bean;
                    isShowGetDataNumberErrorMsg = true;
                }else if(customerFarmListBeans.size() == 0 && !isFirst){
                    //非第一次查询时提示
                    CustomToast.INSTANCE.showWarningToast(_mActivity, "没有养殖场");
                    // An empty list on a user-triggered query shows a toast and the no-farm label,
                    // leaving the selection unchanged.
                    tv_farm_select.setText(R.string.no_farm_data);
                }else{
                    // Reached with two or more farms, or with an empty list when isFirst is true;
                    // tag 1 suppresses the picker, otherwise the whole list is offered.
                    if(tag == 1)return;
                    selectFarm(customerFarmListBeans);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // Unlike getCompanyName, a failed user-driven fetch always shows its message.
                CustomToast.INSTANCE.showWarningToast(_mActivity,message);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * 选择 养殖场数据
     * @param customerFarmListBeans
     */
    private void selectFarm(List<FarmBean> customerFarmListBeans){
        Display display = _mActivity.getWindowManager().getDefaultDisplay();
        SinglePicker<FarmBean> picker = new SinglePicker<>(_mActivity, customerFarmListBeans);
        // Integer division runs first: a 1920-pixel display gives 1920/10 = 192, times 4 = 768
        // pixels; heights not divisible by 10 lose the remainder before the multiply.
        picker.setHeight(display.getHeight() / 10 * 4);//屏幕十分之四的高度
        picker.setCanceledOnTouchOutside(false);//点击空白 不消失
        // Preselects the first farm and turns off wrap-around scrolling, so the list stops at both
        // ends.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setLineColor(getResources().getColor(R.color.dialog_line));
        picker.setCancelTextColor(getResources().getColor(R.color.refuse_text));
        picker.setSubmitTextColor(getResources().getColor(R.color.login_get_sms_code));
        picker.setTextColor(getResources().getColor(R.color.login_get_sms_code));
        // On confirm the chosen farm becomes the selection and its counts are fetched with
        // isSelect true, and the toast gate is raised so a failure of this fetch is reported; a
        // null item changes nothing.
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<FarmBean>() {
            @Override
            public void onItemPicked(int index, FarmBean item) {
                if(item != null){
                    tv_farm_select.setText(item.getName());
                    //查询预警数据
                    getData(item.getId(),true);
                    selectFarmBean = item;
                    isShowGetDataNumberErrorMsg = true;
                }
            }
        });
        picker.show();
    }


    /**
     * 是否显示默认的 无数据
     */
    private void isEnvironmentalNoData(){
        // Zero state of the device line, built with the same template and offsets as getData. With
        // all counts 0 each number is one digit: the online digit spans 1+9=10 to 11 and the
        // offline digit spans 1+15+1=17 to 18.
        String tv_environmental_control_number_number = getString(R.string.tv_environmental_control_number_number);
        int count = 0;//设备总数
        int onlineCount = 0;// 在线设备数
        int unOnlineCount = 0;// 离线设备数
        String finalCount_string = String.format(tv_environmental_control_number_number, count+"", onlineCount+"", unOnlineCount+"");
        SpannableStringBuilder ssbFrom = new SpannableStringBuilder(finalCount_string);
        ssbFrom.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), String.valueOf(count).length()+9,String.valueOf(count).length()+9+String.valueOf(onlineCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssbFrom.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refuse_red)), String.valueOf(count).length()+15+String.valueOf(onlineCount).length(), String.valueOf(count).length()+15+String.valueOf(onlineCount).length()+String.valueOf(unOnlineCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体大小
        AbsoluteSizeSpan spNumber = new AbsoluteSizeSpan(22, true);
        ssbFrom.setSpan(spNumber,String.valueOf(count).length()+9,String.valueOf(count).length()+9+String.valueOf(onlineCount).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spNumber1 = new AbsoluteSizeSpan(22, true);
        ssbFrom.setSpan(spNumber1,String.valueOf(count).length()+15+String.valueOf(onlineCount).length(), String.valueOf(count).length()+15+String.valueOf(onlineCount).length()+String.valueOf(unOnlineCount).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_environmental_control_number.setText(ssbFrom);
    }

    /**
     * 拿到 环控列表 设备数量
     */
    private void getEnvironmenttalControlList(String farmId){
        // Requests the first page of 20 entries; only the response's count, online and offline
        // getters are read here.
        int page = 1;
        int limit = 20;
        RequestUtils.environmentalControlListNew(_mActivity,page,limit,user.getToken(),farmId,new MyObserver<EnvironmentalControlEarlyWarningBean>(_mActivity,false) {
            @Override
            public void onSuccess(EnvironmentalControlEarlyWarningBean bean) {
                // Same template and span arithmetic as getData, fed from this response's three
                // device counts.
                String tv_environmental_control_number_number = getString(R.string.tv_environmental_control_number_number);
                int count = bean.getCount();//设备总数
                int onlineCount = bean.getOnlineCount();// 在线设备数
                int unOnlineCount = bean.getUnOnlineCount();// 离线设备数
                String finalCount_string = String.format(tv_environmental_control_number_number, ""+(bean.getCount()), ""+(bean.getOnlineCount()), ""+(bean.getUnOnlineCount()));
                SpannableStringBuilder ssbFrom = new SpannableStringBuilder(finalCount_string);
                ssbFrom.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_get_sms_code)), String.valueOf(count).length()+9,String.valueOf(count).length()+9+String.valueOf(onlineCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ssbFrom.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.refuse_red)), String.valueOf(count).length()+15+String.valueOf(onlineCount).length(), String.valueOf(count).length()+15+String.valueOf(onlineCount).length()+String.valueOf(unOnlineCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                //设置字体大小
                AbsoluteSizeSpan spNumber = new AbsoluteSizeSpan(22, true);
                ssbFrom.setSpan(spNumber,String.valueOf(count).length()+9,String.valueOf(count).length()+9+String.valueOf(onlineCount).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan spNumber1 = new AbsoluteSizeSpan(22, true);
                ssbFrom.setSpan(spNumber1,String.valueOf(count).length()+15+String.valueOf(onlineCount).length(), String.valueOf(count).length()+15+String.valueOf(onlineCount).length()+String.valueOf(unOnlineCount).length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_environmental_control_number.setText(ssbFrom);
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                // On failure the line falls back to all zeros rather than keeping the previous
                // numbers.
                isEnvironmentalNoData();
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    /**
     * Called when the fragment is shown or hidden within its container; the first display does not
     * pass through here, so setup covers that case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, counts refresh for the current selection and
        // checkFarmData runs.
        if(!hidden){
            //当切到前台
            getDataChange();
            checkFarmData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity the receiver was registered on; minute refreshes stop
        // here, not when the fragment is hidden, so ticks keep refreshing while hidden.
        super.onDestroy();
        if(timeReciver != null){
            _mActivity.unregisterReceiver(timeReciver);
        }
    }
}
