// Stand-in for Curtain: a guide overlay that dims the screen except the highlighted view and shows a top layout.
package com.qw.curtain.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Curtain {
    private final Activity activity;
    private View highlight;
    private int topViewId;
    private CallBack callBack;

    public interface CallBack {
        void onShow(IGuide curtain);

        void onDismiss(IGuide iGuide);
    }

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call replaces the one highlighted view here, while the real Curtain keeps every view
     * passed to with and cuts a hole for each.
     */
    public Curtain with(View view) {
        highlight = view;
        return this;
    }

    public Curtain setTopView(int layoutId) {
        topViewId = layoutId;
        return this;
    }

    public Curtain setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Adds the overlay straight into the activity's content view, while the real Curtain shows its
     * guide in a dialog fragment.
     */
    public void show() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final Overlay overlay = new Overlay(activity);
        if (topViewId != 0) {
            overlay.topView = LayoutInflater.from(activity).inflate(topViewId, overlay, false);
            overlay.addView(overlay.topView);
        }
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (callBack != null) {
            callBack.onShow(overlay);
        }
    }

    private class Overlay extends FrameLayout implements IGuide {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private View topView;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xAA000000);
            if (highlight != null && highlight.isShown()) {
                int[] target = new int[2];
                int[] self = new int[2];
                highlight.getLocationInWindow(target);
                getLocationInWindow(self);
                int left = target[0] - self[0];
                int top = target[1] - self[1];
                canvas.drawRect(new Rect(left, top, left + highlight.getWidth(), top + highlight.getHeight()), clearPaint);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends View> T findViewByIdInTopView(int id) {
            return topView == null ? null : (T) topView.findViewById(id);
        }

        @Override
        public void dismissGuide() {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
                if (callBack != null) {
                    callBack.onDismiss(this);
                }
            }
        }
    }
}
