/*
 * Shows centered, short toasts in three layouts (plain, warning, and one with its own message
 * view) through one enum instance that caches a single Toast. mLayoutId records which layout the
 * cached Toast came from. Each show method reuses the Toast when that layout matches and otherwise
 * rebuilds it, then sets the text and shows it. cancelToast hides and drops the Toast, so the next
 * show call always rebuilds.
 */
package com.norlenor.animalhusbandry.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;

public enum  CustomToast {
    INSTANCE;
    private Toast mToast;
    private TextView mTvToast;
    /**
     * Layout resource of the cached Toast. It starts at 0, which matches none of the layouts, and
     * cancelToast leaves it unchanged.
     */
    private int mLayoutId;

    public void showToast(Context context, int resID) {
        // The string resource is resolved first, so an unknown id throws from getString before any
        // toast is built.
        showToast(context, context.getString(resID));
    }

    public void showToast(Context context, String str) {
        // The Toast is built again when the last one used another layout, so each show method
        // shows its own layout.
        if (this.mToast == null || this.mLayoutId != R.layout.toast_layout) {
            this.mLayoutId = R.layout.toast_layout;
            this.mToast = new Toast(context);
            this.mToast.setGravity(Gravity.CENTER, 0, 0);
            this.mToast.setDuration(Toast.LENGTH_SHORT);
            View inflate = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
            this.mTvToast = (TextView) inflate.findViewById(R.id.tv_message);
            this.mToast.setView(inflate);
        }
        // For example, showWarningToast followed by showToast rebuilds the Toast with the plain
        // layout, while two showToast calls in a row share one Toast and only replace its text.
        this.mTvToast.setText(str);
        this.mToast.show();
    }

    public void showWarningToast(Context context, String str) {
        try {
            if (this.mToast == null || this.mLayoutId != R.layout.toast_warning) {
                this.mLayoutId = R.layout.toast_warning;
                this.mToast = new Toast(context);
                this.mToast.setGravity(Gravity.CENTER, 0, 0);
                this.mToast.setDuration(Toast.LENGTH_SHORT);
                View inflate = LayoutInflater.from(context).inflate(R.layout.toast_warning, null);
                this.mTvToast = (TextView) inflate.findViewById(R.id.tv_message);
                this.mToast.setView(inflate);
            }
            this.mTvToast.setText(str);
            this.mToast.show();

        } catch (Exception e) {
            // Errors here are only logged, unlike in showToast, where they reach the caller.
            ZhoLogUtils.d( "showWarningToast 103  error " + e.toString());
        }

    }
    public void cancelToast() {
        if (this.mToast != null) {
            this.mToast.cancel();
            // Clearing mToast is enough to force a rebuild on the next call, because every show
            // method tests it before comparing layout ids.
            this.mToast = null;
            this.mTvToast = null;
        }
    }

    public void phoneToast(Context context, String str) {
        try {
            if (this.mToast == null || this.mLayoutId != R.layout.toast_hxc) {
                this.mLayoutId = R.layout.toast_hxc;
                this.mToast = new Toast(context);
                this.mToast.setGravity(Gravity.CENTER, 0, 0);
                this.mToast.setDuration(Toast.LENGTH_SHORT);
                View inflate = LayoutInflater.from(context).inflate(R.layout.toast_hxc, null);
                // This layout uses its own text view id, so mTvToast is looked up again on each
                // rebuild.
                this.mTvToast = (TextView) inflate.findViewById(R.id.tv_msg_hxc);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.constraint_content);

                this.mToast.setView(inflate);
            }
            this.mTvToast.setText(str);
            this.mToast.show();
        } catch (Exception e) {
            ZhoLogUtils.d( "phoneToast 103  error " + e.toString());
        }
    }


}
