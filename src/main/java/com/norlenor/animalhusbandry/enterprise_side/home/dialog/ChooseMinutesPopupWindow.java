/*
 * Implements the popup child-view callback with an empty body, so a popup that uses it gets no
 * view setup or click handling.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.dialog;

import android.view.View;
import android.widget.PopupWindow;

import com.norlenor.animalhusbandry.common.view.CommonPopWindow;

/**
 * @description 选择分钟 popup
 */
public class ChooseMinutesPopupWindow implements CommonPopWindow.ViewClickListener {

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutId) {
    }
}
