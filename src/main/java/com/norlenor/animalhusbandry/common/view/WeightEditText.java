/*
 * Provides a weight input that shows a clear icon on its right while it has focus and holds text,
 * and empties itself when that icon is tapped. The focus listener and the text watcher both call
 * setClearIconVisible, while onTouchEvent hit-tests release points against the right compound
 * drawable. The hasFoucs field links the two, so text changes toggle the icon only while the field
 * is focused. Emoji input is filtered out.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ResourceUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;

/**
 * 重量文本控件  删除图标
 **/
public class WeightEditText extends LimitDecimalEditText implements View.OnFocusChangeListener,
    TextWatcher {

  /**
   * 清除图标
   */
  protected Drawable mClearDrawable;
  /**
   * 是否有焦点
   */
  protected boolean hasFoucs;

  public WeightEditText(Context context) {
    this(context, null);
  }

  public WeightEditText(Context context, AttributeSet attrs) {
    // Passes the platform edit text style so the field looks like a standard EditText.
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public WeightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    //获取 EditText的 drawableRight，假如没有设置我们就使用默认的图片
    mClearDrawable = getCompoundDrawables()[2];
    if (null == mClearDrawable) {
      mClearDrawable = ResourceUtils.getDrawable(R.mipmap.icon_clear_edit_text);
    }

    // Bounds must be set by hand because setCompoundDrawables uses the drawable's existing bounds.
    mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
        mClearDrawable.getIntrinsicHeight());
    //默认设置隐藏图标
    setClearIconVisible(false);

    //设置焦点改变的监听
    setOnFocusChangeListener(this);

    addTextChangedListener(this);

    //添加过滤器，用于过滤emoji表情
    setFilters(new InputFilter[]{new EmojiInputFilter()});
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        // The right drawable is non-null only while the clear icon is shown, so taps are ignored
        // when it is hidden.
        if (null != getCompoundDrawables()[2]) {
          //判断触摸点是否在删除图标上
          int x = (int) event.getX();
          int y = (int) event.getY();
          //获取删除图标的边界，返回一个Rect对象
          Drawable drawable = getCompoundDrawables()[2];
          Rect rect = drawable.getBounds();
          //获取删除图标的高度
          int height = rect.height();
          // Assumes the icon is centred vertically in the view.
          int top = (getHeight() - height) / 2;
          // Width 300, total right padding 60 and plain right padding 10 give a hit range of x
          // between 240 and 290.
          boolean isOnclear =
              x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() - getPaddingRight());
          isOnclear = isOnclear && y > top && y < (top + height);
          if (isOnclear) {
            // Clearing the text calls onTextChanged, which hides the icon because the length
            // becomes zero.
            this.setText("");
          }
          break;
        }
    }

    // The event still reaches the superclass, so normal cursor and focus handling also run.
    return super.onTouchEvent(event);
  }

  @Override
  public void onFocusChange(View view, boolean hasFoucs) {
    // Stored so onTextChanged can skip showing the icon while unfocused.
    this.hasFoucs = hasFoucs;
    if (hasFoucs) {
      //此处为得到焦点时的处理内容
      boolean visible = getText().length() > 0 ? true : false;
      setClearIconVisible(visible);
    } else {
      //此处为失去焦点时的处理内容
      setClearIconVisible(false);
    }
  }

  public void setClearIconVisible(boolean visible) {
    Drawable right = visible ? mClearDrawable : null;
    // Keeps the left, top and bottom drawables and swaps only the right one.
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
        getCompoundDrawables()[3]);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int before, int count) {
  }

//输入框文字改变后的处理

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Text set by code while the field is unfocused leaves the icon hidden.
    if (hasFoucs) {
      setClearIconVisible(s.length() > 0);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
