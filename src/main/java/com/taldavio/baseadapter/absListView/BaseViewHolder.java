/*
 * Holds one list row's view and caches its child views by id, so repeated lookups skip
 * findViewById.
 */
package com.taldavio.baseadapter.absListView;

import android.util.SparseArray;
import android.view.View;

/**
 * Base holder of a ListView/GridView row (the type AbsListViewHelper's holders extend): keeps the
 * row's view and finds its child views by id once.
 */
public class BaseViewHolder {

    protected final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View convertView) {
        mConvertView = convertView;
        // Stored as the view's tag, so an adapter can get this holder back from a recycled view
        // with getTag.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A found view is cached. A null result is stored too, but it still triggers a new search
        // on the next call. The return is cast to whatever type the caller assigns it to.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
