/*
 * Extends ClearEditText by forwarding three events to OnSearchEditListener: a tap released on the
 * text area, a clear through the icon, and every text change. setHasFocus(false) turns the clear
 * icon off, because every icon update passes through the overridden setClearIconVisible.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 养殖场搜索输入框：点击输入区域、清除内容、输入变化分别回调 OnSearchEditListener。
 * setHasFocus(false) 后不再显示清除图标
 */
public class FarmSearchEditText extends ClearEditText {

    private OnSearchEditListener onSearchEditListener;
    /**
     * ClearEditText's constructor calls setClearIconVisible before this initializer runs, while
     * the field is still false, which hides the icon, as intended there anyway.
     */
    private boolean isCanFocus = true;

    public FarmSearchEditText(Context context) {
        super(context);
    }

    public FarmSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FarmSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSearchEditListener(OnSearchEditListener onSearchEditListener) {
        this.onSearchEditListener = onSearchEditListener;
    }

    public void setHasFocus(boolean hasFocus) {
        this.isCanFocus = hasFocus;
        if (!hasFocus) {
            setClearIconVisible(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps on the clear icon are left out so they report only onClearText; the event still
        // reaches ClearEditText.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && !isOnClearIcon(event)
                && onSearchEditListener != null) {
            onSearchEditListener.onTouchActionUp();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onClearText() {
        if (onSearchEditListener != null) {
            onSearchEditListener.onClearText();
        }
    }

    @Override
    public void setClearIconVisible(boolean visible) {
        // The icon is shown only when both the request and isCanFocus allow it.
        super.setClearIconVisible(visible && isCanFocus);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for every edit, including the empty text from a clear, which arrives before
        // onClearText.
        if (onSearchEditListener != null) {
            onSearchEditListener.onAfterTextChanged(s.toString());
        }
    }

    public interface OnSearchEditListener {
        void onTouchActionUp();

        void onClearText();

        void onAfterTextChanged(String keyWord);
    }
}
