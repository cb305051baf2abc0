/*
 * Mirror of OnAfterTextChangedListener: beforeTextChanged and afterTextChanged are empty, which
 * leaves onTextChanged abstract for subclasses.
 */
package com.norlenor.animalhusbandry.common.callback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心 onTextChanged 的输入监听
 */
public abstract class OnTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
