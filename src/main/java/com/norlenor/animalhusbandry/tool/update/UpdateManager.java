/*
 * Shows an app update dialog built from the stored version info and follows a download's progress
 * through broadcasts. showNoticeDialog builds and sizes the dialog and registers a
 * ShowDialogReceiver that stays registered until the dialog is dismissed. It chooses between a
 * forced update, with no later option and no cancel, and an optional one. Pressing update starts
 * DownloadService and saves the version info marked as downloading, so a later dialog opens in its
 * progress state. The receiver reads a status code from each broadcast to show the start label,
 * move the progress bar, or close the dialog.
 */
package com.norlenor.animalhusbandry.tool.update;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.bean.tool.VersionBean;
import com.norlenor.animalhusbandry.service.DownloadService;
import com.norlenor.animalhusbandry.tool.Utils;

public class UpdateManager {

    /**
     * mContext registers the receiver, inflates the view and starts the service; activity is used
     * only for the display size.
     */
    private Context mContext;
    private Activity activity;
    private AlertDialog mAlertDialog;
    /**
     * Read once in the constructor; setDownload changes it in place and it is written back with
     * Utils.putUpdateVersionInfo.
     */
    private final VersionBean mVersionInfo;
    private TextView mTip;
    private ProgressBar mProgressBar;
    /**
     * Kept as fields because ShowDialogReceiver updates them after showNoticeDialog has returned.
     */
    private TextView updateLater;

    public UpdateManager(Context context, Activity activity) {
        this.mContext = context;
        this.activity = activity;
        mVersionInfo = Utils.getUpdateVersionInfo();
    }

    /**
     * Each call inflates a new dialog and registers a new receiver, replacing the dialog and view
     * fields.
     */
    public void showNoticeDialog() {
        View dialogView = View.inflate(mContext, R.layout.dialog_update2, null);
        mAlertDialog = Utils.showCornerDialog(mContext, dialogView, 310.0F, 340.0F);
        // The progress receiver is registered for this dialog and unregistered when it is dismissed.
        final ShowDialogReceiver showDialogReceiver = new ShowDialogReceiver();
        IntentFilter intf = new IntentFilter();
        intf.addAction("com.norlenor.animalhusbandry.tool.update.UpdateManager.ShowDialogReceiver");
        this.mContext.registerReceiver(showDialogReceiver, intf);
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mContext.unregisterReceiver(showDialogReceiver);
            }
        });
        // Sizes the dialog to 80% of the display width and 70% of its height, cast down to int; on
        // a 1080 by 1920 display that gives 864 by 1344 pixels.
        Display display = activity.getWindowManager().getDefaultDisplay();
        // 按屏幕比例设置弹窗大小
        WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.7);
        lp.width = (int) (display.getWidth() * 0.8);
        mAlertDialog.getWindow().setAttributes(lp);
        mAlertDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        mAlertDialog.setCanceledOnTouchOutside(false);
        // 不可取消弹窗
        mAlertDialog.setCancelable(false);
        TextView version = (TextView) mAlertDialog.findViewById(R.id.tv_version);
        TextView up_date_content = (TextView) mAlertDialog.findViewById(R.id.tv_content);
        updateLater = (TextView) mAlertDialog.findViewById(R.id.tv_next);
        TextView updateNow = (TextView) mAlertDialog.findViewById(R.id.tv_update);
        ImageView delete = (ImageView) mAlertDialog.findViewById(R.id.iv_delete);
        mProgressBar = (ProgressBar) mAlertDialog.findViewById(R.id.pbNotification);
        mProgressBar.setMax(100);
        // A transparent window background, so only the layout's own shape shows.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        // A forced update blocks back and outside touches and makes the later button INVISIBLE,
        // which keeps its space; an optional one allows both and shows the button. Both branches
        // set the same upgrade text.
        if (mVersionInfo.isUpdate()) {
            mAlertDialog.setCancelable(false);
            mAlertDialog.setCanceledOnTouchOutside(false);
            up_date_content.setText(mVersionInfo.getUpgradeContent());
            updateLater.setVisibility(View.INVISIBLE);
        } else {
            mAlertDialog.setCancelable(true);
            mAlertDialog.setCanceledOnTouchOutside(true);
            up_date_content.setText(mVersionInfo.getUpgradeContent());
            updateLater.setVisibility(View.VISIBLE);
        }
        updateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while the label matches next_hint; once it shows the download
                // start or progress text, tapping it does nothing.
                if ((updateLater.getText().toString()).equals(mContext.getResources().getText(R.string.next_hint))) {
                    mAlertDialog.dismiss();
                }
            }
        });
        // isDownload is set when a download was started from an earlier dialog, so a reopened
        // dialog goes straight to the progress bar with the start label instead of offering the
        // update button.
        if (mVersionInfo.isDownload()) {
            updateNow.setVisibility(View.INVISIBLE);
            this.mProgressBar.setVisibility(View.VISIBLE);
            updateLater.setText(mContext.getResources().getText(R.string.start_dowmload));
        } else {
            updateLater.setText(mContext.getResources().getText(R.string.next_hint));
        }
        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the package URL under URL_PATH, then swaps the button for the progress
                // bar and persists the downloading flag so the next showNoticeDialog opens in that
                // state.
                Intent intent = new Intent(mContext, DownloadService.class);
                intent.putExtra("URL_PATH", mVersionInfo.getUrl());
                mContext.startService(intent);
                updateNow.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                mVersionInfo.setDownload(true);
                Utils.putUpdateVersionInfo(mVersionInfo);
            }
        });
    }

    /**
     * Inner class, so it writes the enclosing manager's dialog views directly; it stays registered
     * until the dialog it was made for is dismissed.
     */
    public class ShowDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.norlenor.animalhusbandry.tool.update.UpdateManager.ShowDialogReceiver")) {
                Bundle b = intent.getExtras();
                // count is a status code: 0 shows the start label, 1 carries a percent in i, and 2
                // and 3 close the dialog; other values are ignored. A missing count reads as 0.
                int is_success = b.getInt("count");
                Log.d("down", "Receive " + is_success);
                switch (is_success) {
                    case 0:
                        // Runs without a dialog check; the receiver is registered only by
                        // showNoticeDialog, so updateLater is set by the time a broadcast arrives.
                        updateLater.setVisibility(View.VISIBLE);
                        updateLater.setText(R.string.start_dowmload);
                        break;
                    case 1:
                        if (mAlertDialog != null && mAlertDialog.isShowing()) {
                            // For example, an i of 42 shows 正在下载(42%) and fills the bar to 42 of
                            // its max 100.
                            int i = b.getInt("i");
                            updateLater.setText("正在下载(" + i + "%)");
                            mProgressBar.setProgress(i);
                            Log.i("down", "Receive " + i);
                        }
                        break;
                    case 2:
                    case 3:
                        if (mAlertDialog != null && mAlertDialog.isShowing()) {
                            mAlertDialog.dismiss();
                        }
                        break;
                }
            }
        }
    }
}
