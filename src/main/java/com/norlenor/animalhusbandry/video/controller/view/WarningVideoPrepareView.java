package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlenor.animalhusbandry.R;

/**
 * 预警录像的准备界面：返回按钮与播放按钮
 */
public class WarningVideoPrepareView extends PrepareView {

    private OnReturnBackClickListener onReturnBackClickListener;

    public WarningVideoPrepareView(Context context) {
        this(context, null);
    }

    public WarningVideoPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.include_warning_video_prepare_view);
        findViewById(R.id.ivReturnBack).setOnClickListener(v -> {
            if (onReturnBackClickListener != null) {
                onReturnBackClickListener.onReturnBack();
            }
        });
    }

    public void setOnReturnBackClickListener(OnReturnBackClickListener onReturnBackClickListener) {
        this.onReturnBackClickListener = onReturnBackClickListener;
    }

    public interface OnReturnBackClickListener {
        /**
         * 点击返回
         */
        void onReturnBack();
    }
}
