package com.norlenor.animalhusbandry.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;

/**
 * 获取验证码倒计时：计时中显示剩余秒数且不可点，结束后恢复为“重新获取”
 */
public class TimeCount extends CountDownTimer {

    private final Activity activity;
    private final TextView textView;

    public TimeCount(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(activity.getString(R.string.reacquire));
        textView.setClickable(true);
    }
}
