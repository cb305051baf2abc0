/*
 * Loading dialog shown while Bluetooth devices are searched for, kept as one shared static
 * instance. getInstance creates that instance lazily, and creates it again when the Activity it
 * was built with has been destroyed. onDialogShow stores the listener and shows the shared
 * instance. onDialogDismiss dismisses the instance and clears the shared reference, so the next
 * getInstance builds a fresh dialog. The dismiss listener set in initView calls the caller's
 * OnViewDismiss and then onDialogDismiss whenever the dialog closes.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSearchBluetoothListener;

public class SearchBluetoothDialog extends BaseDialogView {

    private TextView tvLoadingText;

    private static SearchBluetoothDialog searchBluetoothDialog;

    private OnSearchBluetoothListener onSearchBluetoothListener;

    private Context ownerContext;

    /**
     * The context is only used when a new instance is created; later calls return the existing
     * dialog with its original context, unless that screen has been destroyed.
     */
    public static SearchBluetoothDialog getInstance(Context context) {

        // 单例模式双重检查
        if (searchBluetoothDialog == null || isOwnerDestroyed(searchBluetoothDialog)) {
            // The null and destroyed checks are repeated inside the lock, so two threads that both
            // saw no usable instance do not each create one.
            synchronized (SearchBluetoothDialog.class) {
                if (searchBluetoothDialog == null || isOwnerDestroyed(searchBluetoothDialog)) {
                    searchBluetoothDialog = new SearchBluetoothDialog(context);
                }
            }
        }
        return searchBluetoothDialog;
    }

    private static boolean isOwnerDestroyed(SearchBluetoothDialog dialog) {
        // A context that is not an Activity never counts as destroyed, so such an instance is
        // reused until onDialogDismiss clears it.
        return dialog.ownerContext instanceof Activity && ((Activity) dialog.ownerContext).isDestroyed();
    }

    public SearchBluetoothDialog(@NonNull Context context) {
        super(context);
        ownerContext = context;

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dimAmount of 0 leaves the screen behind undarkened, and the window is a centred box
        // 200dp wide.
        layoutParams.dimAmount = 0.0f;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = SizeUtils.dp2px(200);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

    }

    @Override
    public void initView() {
        LinearLayout llSearchBluetoothLayout = get(R.id.llSearchBluetoothLayout);
        tvLoadingText = get(R.id.tvLoadingText);

        Drawable loginDrawable = ZhoDrawableUtils.getShapeDrawable(5, R.color.toast_bg_color);
        llSearchBluetoothLayout.setBackground(loginDrawable);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (onSearchBluetoothListener != null) {
                    onSearchBluetoothListener.OnViewDismiss();
                }
                // The shared reference is cleared on every close, including closes that
                // onDialogDismiss did not start itself.
                onDialogDismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_search_bluetooth_dialog;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View view) {

    }

    public void onDialogShow(OnSearchBluetoothListener observeListener) {
        // Does nothing when the shared reference is null, which is the case after onDialogDismiss
        // and until getInstance is called again.
        if (searchBluetoothDialog != null) {
            onSearchBluetoothListener = observeListener;
            searchBluetoothDialog.show();
        }
    }

    public void onDialogDismiss() {
        if (searchBluetoothDialog != null) {
            searchBluetoothDialog.dismiss();
            // Clearing the reference makes the next getInstance create a new dialog instead of
            // returning this dismissed one.
            searchBluetoothDialog = null;
        }
    }


}
