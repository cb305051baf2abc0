/*
 * Keeps its own list of the TextWatchers added through it, so clearTextChangedListeners can remove
 * them all, for instance before a recycled list row gets new watchers.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已添加的 TextWatcher，列表项复用时可一次清除
 */
public class ExtendedEditText extends AppCompatEditText {

    /**
     * Created lazily; because the field has no initializer, a watcher added during the superclass
     * constructor also stays recorded.
     */
    private List<TextWatcher> mListeners;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (mListeners != null) {
            // Removes one occurrence; a watcher added twice is registered twice.
            mListeners.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        if (mListeners != null) {
            for (TextWatcher watcher : mListeners) {
                // Calls super directly so the loop does not modify mListeners while iterating over
                // it.
                super.removeTextChangedListener(watcher);
            }
            mListeners.clear();
        }
    }
}
