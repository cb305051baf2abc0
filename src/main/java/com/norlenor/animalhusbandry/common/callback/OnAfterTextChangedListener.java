/*
 * Base TextWatcher that leaves beforeTextChanged and onTextChanged empty, so a subclass only has
 * to implement afterTextChanged, which stays abstract.
 */
package com.norlenor.animalhusbandry.common.callback;

import android.text.TextWatcher;

/**
 * 只关心 afterTextChanged 的输入监听
 */
public abstract class OnAfterTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
