/*
 * Clickable text span that draws its text without an underline and in the text's own colour.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 不带下划线的可点击文字，颜色沿用文字本身的颜色
 */
public class NoLineClickSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so the link colour is never applied and the text keeps its original
        // colour; only the underline is turned off.
        ds.setUnderlineText(false);
    }
}
