/*
 * Records how a health warning was handled: either as a treatment entered in a bundled web form
 * (tv_stolen, dealWayTag 1) or as a plain remark (tv_other, dealWayTag 2). On confirm, the page's
 * healthDispose function runs through evaluateJavascript; deal parses its JSON result, checks it
 * against the active option and sends it with healthDealwarn. The first successful reply sets
 * isWaitingTime and schedules a TimerTask that finishes this activity 3000 ms later, while input
 * errors and failed replies show HealthDealDialog. The right title button opens the treatment
 * records page in WebView2Activity, and onDestroy cancels the Timer.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.dialog.warning.HealthDealDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.WebViewUtil;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康预警处理界面
 */
public class HealthDeDealActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read when the activity object is constructed; its token goes into the web form URL, the
     * records URL and the request.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private ConstraintLayout constraint_remark, constraint_content;
    private TextView tv_cancel, tv_confirm, tv_number, tv_other, tv_stolen;
    private EditText editText, et_ear_number;
    private String farmId, markId, time, label;
    /**
     * Starts at 1, so the web form is the default option; the value is sent to the server as text.
     */
    private int dealWayTag = 1;//1-防治处理 2-填写备注
    private WebView webView1;
    private int pageTag;
    int maxNum = 100;

    @Override
    protected int getContentViewLayoutID() {
        // With ADJUST_PAN the window is not resized when the keyboard opens; it is shifted so the
        // focused field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_health_de_deal;
    }

    @Override
    public void onRightTitleClickListener() {
        Intent intent=new Intent();
        // The right title button opens the records page in the bundled web app, passing the token,
        // the label as id, the markId, and navNow=4.
        intent.putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#"+"overview?token=" + user.getToken()+"&id="+label+"&mark=" + markId+"&navNow=4");
        intent.putExtra("webview_title", "防治记录");
        intent.setClass(HealthDeDealActivity.this, WebView2Activity.class);
        startActivity(intent);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        initSubToolbar(getResources().getString(R.string.warning_deal_title)
                , getResources().getString(R.string.health_deal_sub_title), R.color.login_get_sms_code);

        constraint_remark = findViewById(R.id.constraint_remark);
        webView1 = findViewById(R.id.webView1);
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
        tv_other.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        Intent intent = getIntent();
        intent.getStringExtra("page_Tag");
        farmId = intent.getStringExtra("farmId");
        markId = intent.getStringExtra("markId");
        time = intent.getStringExtra("warnTime");
        label = intent.getStringExtra("label");
        clickEditNumber();
        // The form view is configured before loading; the Control2 route of the bundled web app
        // gets the user token in its fragment query.
        WebViewUtil.configWebView(webView1);
        String cs2 = "?token=" + user.getToken();
        String url2 = "Control2" + cs2;
        webView1.loadUrl("file:///android_asset/animalAPP/index.html#" + url2);
        clickEditNumber();
        String format1 = String.format(getString(R.string.edit_number), 0);
        tv_number.setText(format1);
        if (timer == null) {
            timer = new Timer();
        }
        // A TimerTask can be scheduled only once, so any old task is cancelled and a fresh one
        // built. It calls finish on the Timer's own thread and closes only this screen.
        if ((timer != null) && (task != null)) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        };

    }

    private Timer timer;
    private TimerTask task;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Once a success has scheduled the close, confirm does nothing; before that, every
                // tap runs the script and may send another request.
                if (isWaitingTime) {
                    return;
                }
                // evaluateJavascript delivers the script result as JSON text on the main thread,
                // so an object returned by healthDispose arrives in its JSON form; any exception
                // that deal throws is only logged here.
                webView1.evaluateJavascript("javascript:healthDispose('')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("webview", "valeu " + value + "---");
                        try {
                            deal(value);
                        } catch (Exception e) {
                            Log.d("webview", "valeu " + e.toString());
                        }
                    }
                });
                break;
            case R.id.tv_other:
                //填写备注
                webView1.setVisibility(View.GONE);
                constraint_remark.setVisibility(View.VISIBLE);
                tv_other.setBackgroundResource(R.drawable.item_fence_select);
                tv_other.setTextColor(getResources().getColor(R.color.white));
                tv_stolen.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_stolen.setTextColor(getResources().getColor(R.color.login_text));
                dealWayTag = 2;
                break;
            case R.id.tv_stolen:
                //防治处理
                webView1.setVisibility(View.VISIBLE);
                constraint_remark.setVisibility(View.GONE);
                tv_stolen.setBackgroundResource(R.drawable.item_fence_select);
                tv_stolen.setTextColor(getResources().getColor(R.color.white));
                tv_other.setBackgroundResource(R.drawable.item_fence_unselect);
                tv_other.setTextColor(getResources().getColor(R.color.login_text));
                dealWayTag = 1;
                break;
            default:
                break;
        }

    }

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


    /**
     * Parses the form result, validates it for the active option and, if it passes, sends it
     * together with the trimmed remark.
     */
    private void deal(String s) {
        String remarkS = editText.getText().toString().trim();
        String diseaseName = "", treatmentDate = "", medicationId = "", medicationDose = "", symptom = "";
        try {
            JSONObject jsonObject = new JSONObject(s);
            // get throws on a missing key, and the fields are read in order. If medicationId is
            // missing, for example, diseaseName and symptom keep their values while medicationId,
            // medicationDose and treatmentDate stay empty. Text that is not a JSON object leaves
            // all five empty.
            diseaseName = (String) jsonObject.get("diseaseName");
            symptom = (String) jsonObject.get("symptom");//症状
            medicationId = (String) jsonObject.get("medicationId");//药物
            medicationDose = (String) jsonObject.get("medicationDose");//剂量
            treatmentDate = (String) jsonObject.get("treatmentDate");//日期

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Option 1 requires disease name, dose, medication and symptom, checked in that order, and
        // leaves treatmentDate unchecked; any other option requires only a non-blank remark. Each
        // miss shows the same dialog and sends nothing.
        if (dealWayTag == 1) {
            if (TextTools.isEmpty(diseaseName)) {
                showDialogInputError();
                return;
            } else if (TextTools.isEmpty(medicationDose)) {
                showDialogInputError();
                return;
            } else if (TextTools.isEmpty(medicationId)) {
                showDialogInputError();
                return;
            } else if (TextTools.isEmpty(symptom)) {
                showDialogInputError();
                return;
            }
        } else {
            if (TextTools.isEmpty(remarkS)) {
                showDialogInputError();
                return;
            }
        }

        // dealWayTag is sent as text, so 1 becomes "1".
        RequestUtils.healthDealwarn(this, user.getToken(), markId, dealWayTag + "", diseaseName, symptom, medicationId,
                medicationDose, treatmentDate, remarkS, new MyObserver<DiseaseBean>(this) {
                    @Override
                    public void onSuccess(DiseaseBean pageBean) {
                        // Only the first success shows the toast and schedules the close, since
                        // the task can be scheduled just once.
                        if (isWaitingTime) {
                            return;
                        }
                        isWaitingTime = true;
                        CustomImageToast.INSTANCE.phoneToast(HealthDeDealActivity.this, getString(R.string.health_deal_hint5), R.mipmap.login_right);
                        if (timer != null) {
                            timer.schedule(task, 3000);
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String errorMsg) {
                        // A failed reply shows the same dialog as a validation error and leaves
                        // isWaitingTime false, so confirm can be retried.
                        showDialogInputError();
                    }

                });
    }

    /**
     * Cancelling drops a pending close, and nulling the field makes a later success skip
     * scheduling.
     */
    private void stopCountTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopCountTimer();
        super.onDestroy();
    }

    /**
     * Every error path ends here, with a dialog built from the is_save string.
     */
    private void showDialogInputError() {
        HealthDealDialog mDialog = new HealthDealDialog(this, R.style.MyDialog, getString(R.string.is_save));
        mDialog.show();
    }

    /**
     * Set by the first successful reply; it blocks further confirms and a second scheduling of
     * task.
     */
    private boolean isWaitingTime = false;
}
