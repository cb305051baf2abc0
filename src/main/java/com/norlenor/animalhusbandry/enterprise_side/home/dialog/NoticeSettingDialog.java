/*
 * Shows a full-width dialog at the bottom of the screen with two buttons, and reports through
 * OnNoticeSetListener whether the user chose to open notices now (true) or skip (false). Both
 * buttons route to onViewClick, which calls the listener if one is set and then dismisses the
 * dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;

/**
 * 通知设置底部弹窗
 */

public class NoticeSettingDialog extends BaseDialogView {

    private OnNoticeSetListener onNoticeSetListener;

    public NoticeSettingDialog(Context context) {
        super(context);
        // Window attributes are changed after super(context) so that the dialog spans the screen
        // width, sizes its height to its content and sits at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_notice_setting_dialog;
    }

    @Override
    public void initView() {
        get(R.id.tvSkip).setOnClickListener(this::onViewClick);
        get(R.id.tvImmediatelyOpen).setOnClickListener(this::onViewClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvImmediatelyOpen:
                if (onNoticeSetListener != null) {
                    onNoticeSetListener.onImmediatelyOpen(true);
                }
                break;
            case R.id.tvSkip:
                if (onNoticeSetListener != null) {
                    onNoticeSetListener.onImmediatelyOpen(false);
                }
                break;
            default:
                break;
        }
        // This runs for every click, so the dialog closes even when no listener has been
        // registered.
        dismiss();
    }

    public void setOnNoticeSetListener(OnNoticeSetListener onNoticeSetListener) {
        this.onNoticeSetListener = onNoticeSetListener;
    }

    /**
     * The open button passes true and the skip button passes false.
     */
    public interface OnNoticeSetListener {
        void onImmediatelyOpen(boolean isOpen);
    }
}
