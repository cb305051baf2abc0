/*
 * RecyclerView holder that caches the child views of itemView by id, so each id is looked up with
 * findViewById only once.
 */
package com.taldavio.baseadapter.recycleView;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base RecyclerView holder: finds the item's child views by id once and keeps them.
 */
public class BH extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BH(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The cast is unchecked, so assigning the result to the wrong View subtype fails with
        // ClassCastException at the caller.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
