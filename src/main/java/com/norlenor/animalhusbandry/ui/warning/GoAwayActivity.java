/*
 * Resolves an ear-tag warning from one of two entry points, picked by the int extra page_Tag: 4
 * (the default) lets the user replace the tag with a new ear number, typed or scanned, or ignore
 * the warning with a remark, while 7 takes only a remark. Confirm checks the active field and
 * sends the choice through RequestUtils, using dealDeviceNew for 4 and dealOffTheBarList for 7,
 * with dealWayTag carrying the selected option. Scan results come back as a sticky EventBus
 * MessageEvent and fill the ear number field. After the first successful reply, a TimerTask built
 * in initViewsAndEvents closes every warning screen registered with AppManager, and onDestroy
 * cancels the Timer.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarMsgBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.ScanUtil;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.CustomToast;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 脱落处理
 */
public class GoAwayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read when the activity object is constructed; its token goes with every request below.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();

    private ConstraintLayout constraint_remark,constraint_content;
    private ImageView iv_scan;
    private TextView tv_cancel,tv_confirm,tv_number,tv_stolen,tv_other;
    private EditText editText,et_ear_number;
    private String farmId,markId,time;
    /**
     * Set to 0 by tv_stolen and to 1 by tv_other. On page 4 it decides which field confirm checks,
     * and both requests send it as-is.
     */
    private int dealWayTag=0;//0-换耳标 1-填写备注
    /**
     * Comes from the int extra page_Tag, defaulting to 4; any value other than 4 or 7 skips both
     * setup branches, and confirm then follows the page 4 path.
     */
    private int pageTag;//是哪个页面启动  4-脱落  7-电子围栏
    int maxNum = 100;

    @Override
    protected int getContentViewLayoutID() {
        // Registering here puts this screen in the group that the timer task later closes with
        // finishWarningAllActivity.
        AppManager.getAppManager().addWarningActivity(this);
        return R.layout.activity_disease_management;
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        constraint_remark = findViewById(R.id.constraint_remark);
        iv_scan = findViewById(R.id.iv_scan);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_number = findViewById(R.id.tv_number);
        tv_stolen = findViewById(R.id.tv_stolen);
        editText = findViewById(R.id.editText);
        constraint_content = findViewById(R.id.constraint_content);
        et_ear_number = findViewById(R.id.et_ear_number);
        tv_other = findViewById(R.id.tv_other);
        tv_cancel.setOnClickListener(this);
        tv_stolen.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        Intent intent = getIntent();
        intent.getStringExtra("page_Tag");
        farmId = intent.getStringExtra("farmId");
        markId = intent.getStringExtra("markId");
        time = intent.getStringExtra("warnTime");
        String label = intent.getStringExtra("label");

        pageTag = intent.getIntExtra("page_Tag", 4);
        // The counter starts at 0 characters; the watcher added by clickEditNumber keeps it
        // matched to the remark length afterwards.
        String format1 = String.format(getString(R.string.edit_number), 0);
        tv_number.setText(format1);
        // Page 4 starts in tag-replacement mode with the ear number panel; page 7 hides that
        // panel, shows only the remark field and uses the label extra as title.
        if (pageTag == 4) {
            dealWayTag=0;
            tv_stolen.setText(R.string.change_ear);
            tv_other.setText(R.string.ignore_warning);
            initToolbar(getResources().getString(R.string.warning_device_deal2));
        } else if (pageTag == 7) {
            initToolbar(label);
            constraint_content.setVisibility(View.GONE);
            constraint_remark.setVisibility(View.VISIBLE);
        }
        if (timer==null) {
            timer = new Timer();
        }
        // Any earlier task is cancelled before a new one is built, because a TimerTask can be
        // scheduled only once. The new task runs on the Timer's own thread and closes every
        // registered warning screen, not just this one.
        if ((timer!=null)&&(task!=null)) {
            task.cancel();
        }
        task = new  TimerTask() {
                @Override
                public void run() {
                    AppManager.getAppManager().finishWarningAllActivity();
                }
        };

        clickEditNumber();
    }
    /**
     * Cancelling the Timer drops a pending close task, and nulling it makes the success callbacks
     * skip scheduling.
     */
    private void stopCountTimer() {
        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
    }
    private  Timer timer;
    private  TimerTask task;
    /**
     * Each text change reformats edit_number with the new remark length; typing a 12-character
     * remark, for example, shows the string built from 12.
     */
    private void clickEditNumber() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //在某个字符串( s )中起始索引为( start )的地方开始，接下来的( count )个字符（也就是本来的字符数,注意是本来）将被即将加入的新的字符串替换，该新的字符串长度为( after )。
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //监听器中数据变化
                String format = String.format(getString(R.string.edit_number), s.length());
                tv_number.setText(format);
            }

            @Override
            public void afterTextChanged(Editable s) {

                //变化后数据
            }
        });
    }

    @Override
    protected void onDestroy() {
        stopCountTimer();
        super.onDestroy();
    }

    /**
     * Sticky delivery hands over a scan result even if it was posted before this screen
     * registered. Only events with ScanUtil.SCAN_EVENT_CODE change the ear number field, and the
     * data is cast to String before the code is checked.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        int eventCode = messageEvent.getEventCode();
        String data = (String) messageEvent.getData();
        if (eventCode == ScanUtil.SCAN_EVENT_CODE) {
            et_ear_number.setText(data);
        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan:
                // The scanned code does not come back here; it arrives later through
                // onEventMainThread.
                ScanUtil.scan(this);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Both values are trimmed, so a remark of only spaces reaches the emptiness check
                // as an empty string.
                String remarkS = editText.getText().toString().trim();
                String ear_number = et_ear_number.getText().toString().trim();
                // Page 7 needs only a non-blank remark and reports through dealOffTheBar. Other
                // pages check the ear number when replacing (dealWayTag 0) or the remark when
                // ignoring (1), then both call deviceDealNew.
                if (pageTag==7 ) {//7-电子围栏,直接填写备注
                    if (!TextTools.isEmpty(remarkS)) {
                        // isWaitingTime turns true only after a success reply, so taps before any
                        // reply can send again, while taps after it send nothing.
                        if (!isWaitingTime) {
                            dealOffTheBar(remarkS);
                        }
                    } else {
                        CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.please_file_in_remark), R.mipmap.login_error);
                    }
                }else {
                    //脱耳标处理
                    if (dealWayTag == 0) {//0-换耳标
                        if (!TextTools.isEmpty(ear_number)) {
                            if (!isWaitingTime) {
                                deviceDealNew(remarkS,ear_number);
                            }
                        } else {
                            CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.hint5), R.mipmap.login_error);
                        }
                    } else {//1-忽略
                        if (!TextTools.isEmpty(remarkS  )) {
                            if (!isWaitingTime) {
                                deviceDealNew(remarkS,ear_number);
                            }
                        } else {
                            CustomImageToast.INSTANCE.phoneToast(this, getString(R.string.please_file_in_remark), R.mipmap.login_error);
                        }
                    }
                }
                break;
            // Switches to the remark option: it clears the remark, shows the remark panel, moves
            // the selected styling to tv_other and sets dealWayTag 1, which is also what
            // dealOffTheBar sends on page 7.
            case R.id.tv_other:
                //忽略
                editText.setText("");
                constraint_content.setVisibility(View.GONE);
                constraint_remark.setVisibility(View.VISIBLE);
                tv_other.setBackgroundResource(R.drawable.item_fence_select);
                tv_other.setTextColor(getResources().getColor(R.color.white));
                tv_stolen.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_stolen.setTextColor(getResources().getColor(R.color.login_text));
                dealWayTag=1;
                break;
            case R.id.tv_stolen:
                //耳标
                if (pageTag == 4) {
                    constraint_content.setVisibility(View.VISIBLE);
                    constraint_remark.setVisibility(View.GONE);
                }

                // Switching clears the remark but keeps any ear number already entered.
                editText.setText("");
                tv_stolen.setBackgroundResource(R.drawable.item_fence_select);
                tv_stolen.setTextColor(getResources().getColor(R.color.white));
                tv_other.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_other.setTextColor(getResources().getColor(R.color.login_text));
                dealWayTag=0;
                break;
            default:
                break;
        }
    }
    /**
     * Sends the handling request through dealDevice, which also takes the farm id and warning time
     * from the launching intent. On success it creates a Timer if none exists and schedules the
     * shared close task 1600 ms later.
     */
    private void deviceDeal(String remarkS, String ear_number, String remarkNew) {
        RequestUtils.dealDevice(this, user.getToken(), ear_number, farmId,
                markId, time, remarkS, remarkNew, new MyObserver<DiseaseBean>(this) {
                    @Override
                    public void onSuccess(DiseaseBean pageBean) {
                        CustomToast.INSTANCE.showWarningToast(GoAwayActivity.this, getResources().getString(R.string.deal_with_success));
                        if (timer==null) {
                            timer = new Timer();
                        }
                        timer.schedule(task, 1600);

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                    }

                });
    }
    /**
     * Guards the single use of task, since Timer.schedule throws IllegalStateException for a task
     * that was already scheduled. Success callbacks set it before scheduling, and confirm ignores
     * taps once it is true.
     */
    private  boolean isWaitingTime=false;
    private void deviceDealNew(String remarkS, String ear_number) {
        // dealWayTag tells the server whether the tag was replaced (0) or the warning ignored (1);
        // the ear number is sent in both cases and may be empty when ignoring.
        RequestUtils.dealDeviceNew(this, user.getToken(), ear_number, dealWayTag,
                markId, remarkS,  new MyObserver<DiseaseBean>(this) {
                    @Override
                    public void onSuccess(DiseaseBean pageBean) {
                        CustomImageToast.INSTANCE.phoneToast(GoAwayActivity.this, getString(R.string.deal_with_success), R.mipmap.login_right);
                        // The toast appears on every success, but only the first one schedules the
                        // close.
                        if (isWaitingTime) {
                            return;
                        }
                        isWaitingTime=true;
                        // timer is created in initViewsAndEvents and is set back to null in
                        // onDestroy, so a reply after that schedules nothing. The task closes all
                        // warning screens 1600 ms after the success toast.
                        if (timer != null) {
                            timer.schedule(task, 1600);
                        }

                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // A failure leaves isWaitingTime false, so confirm can be tapped again.
                        CustomImageToast.INSTANCE.phoneToast(GoAwayActivity.this, getString(R.string.request_error), R.mipmap.login_error);
                    }

                });
    }
    /**
     * Called only from page 7 confirm; it sends dealWayTag, the remark, the token and markId
     * through dealOffTheBarList.
     */
    private void dealOffTheBar(String remarkS) {
        //warnType=  0-换耳标 1-其他
        RequestUtils.dealOffTheBarList(this, dealWayTag, remarkS, user.getToken(), markId, new MyObserver<DiseaseBean>(this) {
            @Override
            public void onSuccess(DiseaseBean pageBean) {
                // Option 0 shows deal_with_success2 and any other value shows deal_with_success;
                // both then pass the same single-schedule guard as deviceDealNew.
                if (dealWayTag==0) {
                    CustomImageToast.INSTANCE.phoneToast(GoAwayActivity.this, getString(R.string.deal_with_success2), R.mipmap.login_right);
                }else {
                    CustomImageToast.INSTANCE.phoneToast(GoAwayActivity.this, getString(R.string.deal_with_success), R.mipmap.login_right);
                }

                if (isWaitingTime) {
                    return;
                }
                isWaitingTime=true;
                if (timer != null) {
                    timer.schedule(task, 1600);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                CustomImageToast.INSTANCE.phoneToast(GoAwayActivity.this, getString(R.string.deal_with_fail), R.mipmap.error_phone);
            }

        });
    }
    /**
     * Fetches details for the given ear number and opens them in WebView2Activity. Gson turns the
     * returned bean into JSON, which is appended as-is to the detailedInformation route along with
     * the token.
     */
    private void getLabelMgs(String earnumber) {

        RequestUtils.earGetMsg(this, user.getToken(), earnumber, new MyObserver<EarMsgBean>(this) {
            @Override
            public void onSuccess(EarMsgBean pageBean) {

                Intent intent = new Intent();
                intent.setClass(GoAwayActivity.this, WebView2Activity.class);
                Gson gson = new Gson();
                String s = gson.toJson(pageBean);

                // For token t and JSON text J, the fragment becomes
                // detailedInformation?token=t&info=J.
                String cs = "?token=" + user.getToken() + "&info=" + s;
                String url = "detailedInformation" + cs;
                intent.putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#"+url);
                intent.putExtra("webview_title", "查看编辑");
                startActivity(intent);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {

            }

        });
    }

}
