/*
 * Shows download progress using download_view_dialog2, with a progress bar running from 0 to 100
 * and starting at 0, plus a tip line. Callers push updates through setText and setmProgressBar.
 * Both touch views that are looked up in onCreate, so they work only after the dialog has been
 * shown.
 */
package com.norlenor.animalhusbandry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlenor.animalhusbandry.R;

/**
 * @ClassName: UpdateDialog
 * @Description: 版本更新
 */
public class UpdateDialog extends Dialog {
    private Context context;
    private TextView mTitle,mTip;
    private ProgressBar mProgressBar;

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_view_dialog2);
        mTitle = findViewById(R.id.tvTitle);
        mTip = findViewById(R.id.tvTip);
        mProgressBar = findViewById(R.id.pbNotification);
        // A maximum of 100 makes progress values percentages; for example, 45 fills 45% of the
        // bar.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
    }

    public void setText(String param){
        // mTip is set in onCreate, so this must not be called before the dialog has been shown.
        mTip.setText(param);
    }

    public void setmProgressBar(int mProgress){
        // ProgressBar clamps the value to its 0..100 range, so 120 shows as a full bar and -5 as
        // an empty one.
        mProgressBar.setProgress(mProgress);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * @ClassName: onItemClickListener
     * @Description: 监听
     */
    public interface onItemClickListener {
        void onHintConfirmClick();
    }
}
