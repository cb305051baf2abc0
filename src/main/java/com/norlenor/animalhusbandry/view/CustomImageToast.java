/*
 * Shows a centered, short toast with a message and an image, kept in a single enum instance so
 * later calls reuse the same Toast and its views. phoneToast builds the Toast on first use or
 * after cancelToast, and otherwise only swaps the text and image. cancelToast hides the Toast and
 * drops it, so the next call builds a new one.
 */
package com.norlenor.animalhusbandry.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;

/**
 * 自定义弹窗，包含图片
 */
public enum  CustomImageToast {
    INSTANCE;
    private Toast mToast;
    private TextView mTvToast;
    private ImageView img;

    public void cancelToast() {
        if (this.mToast != null) {
            this.mToast.cancel();
            this.mToast = null;
            this.mTvToast = null;
        }
    }

    public void phoneToast(Context context, String str, int imgID) {
        try {
            // A missing Toast or a missing image view forces a full rebuild, so the text view and
            // image view always come from the same inflated layout.
            if (this.mToast == null || this.img == null) {
                this.mToast = new Toast(context);
                this.mToast.setGravity(Gravity.CENTER, 0, 0);
                this.mToast.setDuration(Toast.LENGTH_SHORT);
                View inflate = LayoutInflater.from(context).inflate(R.layout.toast_login, null);
                this.mTvToast = (TextView) inflate.findViewById(R.id.tv_msg);
                this.img = (ImageView) inflate.findViewById(R.id.iv_show);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.constraint_content);

                this.mToast.setView(inflate);
            }
            this.mTvToast.setText(str);
            this.img.setImageResource(imgID);
            this.mToast.show();
        } catch (Exception e) {
            // Failures are only logged, so callers never see an exception and no toast appears.
            ZhoLogUtils.d( "phoneToast error " + e.toString());
        }
    }
}
