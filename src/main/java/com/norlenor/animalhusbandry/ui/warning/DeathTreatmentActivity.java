/*
 * Records how a dead animal was handled. The user picks stolen or other handling, enters a remark
 * and a death reason, and the confirm button sends one WarningDealWith request. Death reasons come
 * from deathAndDeal, filtered to entries whose pid is 11, and one is preselected as they arrive.
 * isWaitingTime blocks further submissions while a request is pending and after success, when a
 * Timer closes the activity 3 seconds later; onDestroy cancels that Timer. A text watcher keeps a
 * character counter under the remark field.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.warning.TextSelectAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.dialog.WarningDealWith;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.bean.warning.TextSelectBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.view.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 死亡处理
 * 处理成功3s后自动关闭
 */
public class DeathTreatmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read when the activity is created; its token is sent with both requests.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private ImageView back;
    private TextView title;
    private RecyclerView processing_method;
    private TextView tv_other;
    private TextView tv_stolen;
    private EditText editText;
    private ConstraintLayout constraint_content;
    private List<TextSelectBean> causeDeath;
    /**
     * 1 is stolen handling, the initial mode, and 0 is other handling; the value is sent as the
     * deal flag.
     */
    private int dealWayTag=1;
    private TextSelectAdapter textSelectAdapter;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private String farmId;
    private String label;
    /**
     * Empty until the reasons load or one is tapped; it is sent as it stands, so a submission
     * before loading carries an empty reason.
     */
    private String deathReason="";
    private ConstraintLayout constraint_remark;
    private EditText et_ear_number;
    /**
     * Set when a submission is sent, and kept after it succeeds, so further confirm taps send
     * nothing while it is pending or while waiting to close.
     */
    private boolean isWaitingTime = false;
    /**
     * Created once in initViewsAndEvents and set to null by stopCountTimer, after which a success
     * skips scheduling.
     */
    private Timer timer;
    /**
     * Finishes the activity when it runs; it is scheduled only from the success callback.
     */
    private TimerTask task;
    private TextView tv_number;int maxNum = 100;

    @Override
    protected int getContentViewLayoutID() {
        //键盘弹出时平移界面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_death_treatment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        constraint_remark = findViewById(R.id.constraint_remark);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_number = findViewById(R.id.tv_number);
        tv_stolen = findViewById(R.id.tv_stolen);
        editText = findViewById(R.id.editText);
        constraint_content = findViewById(R.id.constraint_content);
        et_ear_number = findViewById(R.id.et_ear_number);
        tv_other = findViewById(R.id.tv_other);
        title = findViewById(R.id.tv_title);
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        tv_cancel.setOnClickListener(this);
        tv_stolen.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        Intent intent = getIntent();
        farmId = intent.getStringExtra("farmId");
        label = intent.getStringExtra("label");
        tv_confirm.setOnClickListener(this);
        causeDeath = new ArrayList<>();
        processing_method = findViewById(R.id.processing_method);
        // Reasons are laid out four per row.
        processing_method.setLayoutManager(new GridLayoutManager(this,4));
        processing_method.setAdapter(textSelectAdapter);
        textSelectAdapter = new TextSelectAdapter(this, causeDeath);
        processing_method.setAdapter(textSelectAdapter);
        getDealWith();
        title.setText(R.string.warning_death_deal);
        textSelectAdapter.setOnItemClickListener(new TextSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TextSelectBean textSelectBean = causeDeath.get(position);
                textSelectBean.getPid();
                // Tapping a reason replaces the preselected one with that entry's id.
                deathReason = textSelectBean.getId();
            }
        });
        // Starts the counter at 0 before any text is typed.
        String count = String.format(getString(R.string.edit_number), 0);
        tv_number.setText(count);

        //编辑数量统计
        clickEditNumber();
        // Any earlier task is cancelled before a new one is created, since a TimerTask can be
        // scheduled only once.
        if (timer == null) {
            timer = new Timer();
        }
        if (timer != null) {
            if (task != null) {
                task.cancel();
            }
        }
        //自动关闭
        task = new TimerTask() {
            @Override
            public void run() {
                finish();
            }
        };
    }

    /**
     * Keeps only entries with pid 11 and leaves deathReason at the id of the last one kept; for
     * kept entries with ids a and b, b is preselected. A null list shows an error toast and adds
     * nothing, and a failure changes nothing.
     */
    private void getDealWith(){
        RequestUtils.deathAndDeal(this, user.getToken(), new MyObserver<List<TextSelectBean>>(this) {
            @Override
            public void onSuccess(List<TextSelectBean> Bean) {
                if (Bean==null){
                    CustomToast.INSTANCE.showWarningToast(DeathTreatmentActivity.this,getString(R.string.error_data));
                    return;
                }
                for (TextSelectBean textSelectBean:Bean){
                    if (textSelectBean.getPid()==11){
                        deathReason = textSelectBean.getId();
                        causeDeath.add(textSelectBean);
                    }
                }
                textSelectAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View view) {
     switch (view.getId()){
         case R.id.iv_back:
            finish();
            break;
         case R.id.tv_cancel:
             finish();
             break;
            case R.id.tv_confirm:
                // A remark is required in both modes; an empty one shows a warning and sends
                // nothing.
                if (!TextTools.isEmpty(editText.getText().toString())){
                    WarningDealWith deal = new WarningDealWith();
                    // Label and farm id come from the launching intent's extras.
                    deal.setLabelNumber(label);
                    deal.setFarmId(farmId);
                    deal.setDeathReason(deathReason);
                    deal.setDealFlag(dealWayTag);
                    deal.setDealRemark(editText.getText().toString());
                    // isWaitingTime is set when the request is sent. A failed request resets it
                    // to false so the user can retry.
                    if (!isWaitingTime) {
                        isWaitingTime = true;
                        dealAideath(deal);
                    }
                }else {
                    CustomToast.INSTANCE.showWarningToast(this,getString(R.string.please_file_in_remark));
                }
                break;
         case R.id.tv_other:
             // Switching to other handling clears the remark, hides the content section and shows
             // the remark section.
             editText.setText("");
             constraint_content.setVisibility(View.GONE);
             constraint_remark.setVisibility(View.VISIBLE);
             tv_other.setBackgroundResource(R.drawable.item_fence_select);
             tv_other.setTextColor(getResources().getColor(R.color.white));
             tv_stolen.setBackgroundResource(R.drawable.item_fence_unselect);
             tv_stolen.setTextColor(getResources().getColor(R.color.login_text));
             dealWayTag=0;
             break;
         case R.id.tv_stolen:
             // Switching to stolen handling clears the remark and shows the content section again.
             editText.setText("");
             constraint_content.setVisibility(View.VISIBLE);
             tv_stolen.setBackgroundResource(R.drawable.item_fence_select);
             tv_stolen.setTextColor(getResources().getColor(R.color.white));
             tv_other.setBackgroundResource(R.drawable.item_fence_unselect);
             tv_other.setTextColor(getResources().getColor(R.color.login_text));
             dealWayTag=1;
             break;
     }
    }
    //耳标处理
    private void dealAideath(WarningDealWith deal) {
        RequestUtils.dealAideath(DeathTreatmentActivity.this, user.getToken(), deal, new MyObserver<DiseaseBean>(this) {
            @Override
            public void onSuccess(DiseaseBean Bean) {
                CustomToast.INSTANCE.showWarningToast(DeathTreatmentActivity.this,getString(R.string.deal_with_success));
                //3S后关闭，防止其他操作重复点击
                isWaitingTime = true;
                if (timer != null) {
                    // Only one success can reach this point, because isWaitingTime blocks further
                    // requests, so the single-use task is scheduled once.
                    timer.schedule(task,3000);
                }
            }
            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
                isWaitingTime = false;
                CustomToast.INSTANCE.showWarningToast(DeathTreatmentActivity.this,msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Cancelling discards the pending close task, so finish is not called after destruction;
     * nulling the field stops a later success from scheduling it.
     */
    private void stopCountTimer(){
        if (timer != null){
            timer.cancel();
            timer=null;
        }
    }

    @Override
    protected void onDestroy() {
        // The Timer is stopped before the base class tears the activity down.
        stopCountTimer();
        super.onDestroy();
    }


    /**
     * 编辑框数字
     */
    private void clickEditNumber(){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current character count; for example, after typing "abc" it shows 3.
                String count2 = String.format(getString(R.string.edit_number), s.length()) ;
                tv_number.setText(count2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



}
