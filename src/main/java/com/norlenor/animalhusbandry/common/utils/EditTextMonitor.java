/*
 * Debounces typing in a set of EditTexts, so a callback fires once a watched field has had no
 * change for WAIT_TIME milliseconds (1500). setEditTexts registers the fields, and startMonitor
 * attaches a TextWatcher to each and stores it in the view's tag. stopMonitor detaches each
 * watcher by reading that tag, and clear stops monitoring and forgets the fields. Each watcher
 * owns a main-looper Handler; every change cancels the pending message and posts a new one, so
 * only the last edit in a burst reaches the setEditTextListener callback.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditTextMonitor {
    public static final int WAIT_TIME = 1500;
    private final List<EditText> mEditTexts;
    private OnEditTextMonitor mOnEditTextMonitor;

    public EditTextMonitor() {
        this.mEditTexts = new ArrayList<>();
    }

    public void setEditTexts(EditText... editTexts) {
        // Ignored once any field is registered; call clear first to replace the set.
        if (isSetEditText()) return;
        mEditTexts.addAll(Arrays.asList(editTexts));
    }

    public void startMonitor() {
        for (EditText editText : mEditTexts) {
            // A tag that is already an OnInputListener marks the field as watched, so calling
            // startMonitor twice adds no second watcher.
            if (editText.getTag() != null && editText.getTag() instanceof OnInputListener) {
                continue;
            }
            OnInputListener tag = new OnInputListener(editText);
            editText.addTextChangedListener(tag);
            // Overwrites any tag the view had; stopMonitor finds the watcher here to remove it.
            editText.setTag(tag);
        }
    }

    public void stopMonitor() {
        for (EditText editText : mEditTexts) {
            if (editText.getTag() != null && editText.getTag() instanceof OnInputListener) {
                editText.removeTextChangedListener((OnInputListener) editText.getTag());
                editText.setTag(null);
            }
        }
    }

    public boolean isSetEditText() {
        return mEditTexts.size() > 0;
    }

    public void clear() {
        stopMonitor();
        mEditTexts.clear();
    }

    public void setEditTextListener(OnEditTextMonitor onEditTextMonitor) {
        this.mOnEditTextMonitor = onEditTextMonitor;
    }

    private class OnInputListener implements TextWatcher {
        /**
         * Message code used to find and cancel the pending callback for this field.
         */
        private static final int MSG_TAG = 1312;
        private final InputHandler mInputHandler;

        public OnInputListener(EditText editText) {
            this.mInputHandler = new InputHandler(Looper.getMainLooper(), editText);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 每次改变时，先切断任务链
            if (mInputHandler.hasMessages(MSG_TAG))
                mInputHandler.removeMessages(MSG_TAG);
            Message message = new Message();
            message.what = MSG_TAG;
            mInputHandler.sendMessageDelayed(message, WAIT_TIME);
        }
    }

    private class InputHandler extends Handler {
        /**
         * A pending message does not keep the field alive; if the field has been collected,
         * monitor receives null.
         */
        private final WeakReference<EditText> mEditText;

        public InputHandler(Looper looper, EditText editText) {
            super(looper);
            this.mEditText = new WeakReference<>(editText);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The listener is read when the message runs, so one set after typing still gets the
            // call; with none set, nothing happens.
            if (mOnEditTextMonitor != null) mOnEditTextMonitor.monitor(mEditText.get());
        }
    }

    public interface OnEditTextMonitor {
        void monitor(EditText editText);
    }
}
