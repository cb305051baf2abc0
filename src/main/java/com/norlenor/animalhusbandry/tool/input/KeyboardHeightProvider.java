/*
 * Measures the soft keyboard height with a zero-width, full-height PopupWindow that the system
 * resizes when the keyboard opens. The constructor sets up the popup and its layout listener, and
 * start shows it over the activity's content view. From then on, every layout of the popup
 * recomputes the height as the screen height minus the bottom of the visible frame and hands it,
 * with the current orientation, to the observer. close drops the observer and dismisses the popup.
 */
package com.norlenor.animalhusbandry.tool.input;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 用一个不可见、随输入法缩放的 PopupWindow 测量输入法高度，变化时通知 KeyboardHeightObserver
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity activity;
    private final View popupView;
    private KeyboardHeightObserver observer;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard shows, and the height is
        // read from that shrunken frame.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width keeps the popup invisible and gives it no area to touch, while it still spans
        // the full height.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this::handleOnGlobalLayout);
    }

    /**
     * 在页面布局完成后调用
     */
    public void start() {
        View parentView = activity.findViewById(android.R.id.content);
        // showAtLocation needs an attached parent. Before the content view has a window token the
        // call does nothing, so start must be called again once layout has finished.
        if (!isShowing() && parentView.getWindowToken() != null) {
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        // The observer is cleared before dismiss, so the last layout passes do not call back into
        // a closing page.
        observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        // Example: a screen height of 2340 with a visible frame bottom of 1500 gives 840. A frame
        // bottom beyond the reported screen height would give a negative value, which is clamped
        // to 0.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        // Reported on every layout pass, even when the height has not changed.
        if (observer != null) {
            observer.onKeyboardHeightChanged(keyboardHeight, activity.getResources().getConfiguration().orientation);
        }
    }
}
