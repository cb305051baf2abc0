/*
 * Row holder for QuickRcvAdapter. Each RcvViewHelper setter finds a child view by id through the
 * cached BH.getView, casts it to the widget type it needs, applies one change and returns this, so
 * calls chain inside bindDataHelper. An id whose view has a different type fails with
 * ClassCastException. An id not in the layout gives a null view and a NullPointerException.
 */
package com.taldavio.baseadapter.recycleView;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavio.baseadapter.RcvViewHelper;

/**
 * The holder QuickRcvAdapter binds: the chained setters of RcvViewHelper on the item's child views.
 */
public class QuickRcvHolder extends BH implements RcvViewHelper<QuickRcvHolder> {

    public QuickRcvHolder(View itemView) {
        super(itemView);
    }

    @Override
    public QuickRcvHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    @Override
    public QuickRcvHolder setCharSequence(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    @Override
    public QuickRcvHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public QuickRcvHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    @Override
    public QuickRcvHolder setTextColorRes(int viewId, int colorRes) {
        // The color resource is resolved through the item view's context, then applied by the
        // plain color setter.
        return setTextColor(viewId, ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    @Override
    public QuickRcvHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    @Override
    public QuickRcvHolder setBackgroundColorRes(int viewId, int colorRes) {
        return setBackgroundColor(viewId, ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    @Override
    public QuickRcvHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        view.setTypeface(typeface);
        return this;
    }

    @Override
    public QuickRcvHolder linkify(int viewId) {
        TextView view = getView(viewId);
        // Links only the text the view holds now, so call it after setText.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    @Override
    public QuickRcvHolder setTag(int viewId, int key, Object tag) {
        // Android requires key to be an id resource; any other value makes setTag throw
        // IllegalArgumentException.
        getView(viewId).setTag(key, tag);
        return this;
    }

    @Override
    public QuickRcvHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    @Override
    public QuickRcvHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    @Override
    public QuickRcvHolder setProgress(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // max 100, setting 150 first would store 100 before max rose to 200.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    @Override
    public QuickRcvHolder setMax(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    @Override
    public QuickRcvHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    @Override
    public QuickRcvHolder setRating(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        // Same order as setProgress with a max, so the rating is not capped by the old maximum.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    @Override
    public QuickRcvHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // Checkable widgets get their checked state; any other view gets its selected state
        // instead, which selectors can style.
        if (view instanceof android.widget.Checkable) {
            ((android.widget.Checkable) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
        return this;
    }

    @Override
    public QuickRcvHolder setAlpha(int viewId, float alpha) {
        getView(viewId).setAlpha(alpha);
        return this;
    }

    @Override
    public QuickRcvHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    @Override
    public QuickRcvHolder setImageDrawableRes(int viewId, int drawableRes) {
        // The drawable is loaded through the item view's context and then handed to
        // setImageDrawable.
        return setImageDrawable(viewId, ContextCompat.getDrawable(itemView.getContext(), drawableRes));
    }

    @Override
    public QuickRcvHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    @Override
    public QuickRcvHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public QuickRcvHolder setAdapter(int viewId, Adapter adapter) {
        // Unchecked cast to AdapterView<Adapter> so any Adapter type can be set; the view must be
        // an AdapterView such as a ListView, GridView or Spinner.
        AdapterView<Adapter> view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    @Override
    public QuickRcvHolder setAdapter(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    @Override
    public QuickRcvHolder setTypeface(Typeface typeface, int... viewIds) {
        // Applies the same typeface to each id in turn through the single-view setTypeface; with
        // no ids, nothing changes.
        for (int viewId : viewIds) {
            setTypeface(viewId, typeface);
        }
        return this;
    }
}
