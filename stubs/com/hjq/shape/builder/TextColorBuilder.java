// Stand-in for ShapeView (not served by any registry): the members this app calls.
package com.hjq.shape.builder;

import android.widget.TextView;

/** Keeps a text view's text colour and applies it. */
public class TextColorBuilder {

    private final TextView mTextView;
    private int mTextColor;

    public TextColorBuilder(TextView textView) {
        mTextView = textView;
        mTextColor = textView.getCurrentTextColor();
    }

    public TextColorBuilder setTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void intoTextColor() {
        mTextView.setTextColor(mTextColor);
    }
}
