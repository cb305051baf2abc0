/*
 * Adds a tap-to-clear icon in the right compound drawable slot of an EditText. The class listens
 * to its own focus and text changes, showing the icon only while it is focused and not empty, and
 * handles taps on the icon in onTouchEvent. Subclasses hook into onClearText and can override
 * setClearIconVisible.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ResourceUtils;
import com.norlenor.animalhusbandry.R;

/**
 * 带清除图标的输入框：获得焦点且有内容时显示右侧清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    protected Drawable mClearDrawable;
    /**
     * Holds the latest focus state so onTextChanged skips toggling the icon while unfocused.
     */
    protected boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, so one set in the layout is used before the default icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (null == mClearDrawable) {
            mClearDrawable = ResourceUtils.getDrawable(R.mipmap.icon_clear_edit_text);
        }
        // Bounds are needed because setCompoundDrawables uses them as they are, unlike the
        // WithIntrinsicBounds variant.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears on release over the icon and still passes the event on, so normal cursor and
        // focus handling continue.
        if (event.getAction() == MotionEvent.ACTION_UP && isOnClearIcon(event)) {
            setText("");
            onClearText();
        }
        return super.onTouchEvent(event);
    }

    protected boolean isOnClearIcon(MotionEvent event) {
        // The current right drawable is null while the icon is hidden, so taps on that area do
        // nothing then.
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable == null) {
            return false;
        }
        int x = (int) event.getX();
        // The span between the total right padding and the plain right padding is the drawable
        // plus its padding, in view coordinates.
        return x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() - getPaddingRight());
    }

    /**
     * Runs after the text has been emptied; it does nothing here.
     */
    protected void onClearText() {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
