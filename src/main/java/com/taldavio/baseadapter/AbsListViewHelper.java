package com.taldavio.baseadapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Adapter;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavio.baseadapter.absListView.BaseViewHolder;

/**
 * Chained view setters for list-style adapters; every method returns the holder VH so calls can be
 * strung together. Each viewId names a child view inside the item layout, and the method applies
 * the change to that view only. The setTag overload with a key needs a resource id as the key, so
 * plain constants such as zero or negative one are rejected by the key rules in the existing
 * comment. setMax requires a value above zero, and setProgress with max takes both together so
 * progress is read against the new range. The varargs setTypeface applies one typeface to every
 * listed id at once, so an empty list changes nothing. Two setAdapter overloads exist because
 * Adapter and RecyclerView.Adapter share no common type, and the caller picks the one matching the
 * child view.
 */
public interface AbsListViewHelper<VH extends BaseViewHolder> {

    /**
     * 设置控件可见; 默认可见
     *
     * @param viewId
     * @return
     */
    public VH setVisible(int viewId, boolean visible);

    /**
     * 设置文本内容
     *
     * @param viewId
     * @param text   不能为null, 可传入""
     * @return
     */
    public VH setText(int viewId, @NonNull String text);

    /**
     * 设置文本颜色
     *
     * @param viewId
     * @param color  颜色值的整型表现 如 res.getColor() 或 Color.parseColor()
     * @return
     */
    public VH setTextColor(int viewId, @ColorInt int color);

    /**
     * 设置文本颜色
     *
     * @param viewId
     * @param colorRes 颜色资源 R.color.red
     * @return
     */
    public VH setTextColorRes(int viewId, @ColorRes int colorRes);

    /**
     * 设置控件背景颜色
     *
     * @param viewId
     * @param color  颜色值的整型表现 如 res.getColor() 或  Color.parseColor()
     * @return
     */
    public VH setBackgroundColor(int viewId, @ColorInt int color);

    /**
     * 设置控件背景颜色
     *
     * @param viewId
     * @param colorRes 颜色资源 R.color.red
     * @return
     */
    public VH setBackgroundColorRes(int viewId, @ColorRes int colorRes);

    /**
     * 设置字体类型
     *
     * @param viewId
     * @param typeface
     * @return
     */
    public VH setTypeface(int viewId, Typeface typeface);

    /**
     * 是否启用富文本
     *
     * @param viewId
     * @return
     */
    public VH linkify(int viewId);

    /**
     * 设置控件的Tag
     *
     * @param viewId
     * @param key    非法key: 0x01010000, 0x00010000, 0x00000000, 0xffffffff.
     *               key必须使用{@link androidx.annotation.IdRes}定义资源ID
     * @param tag
     * @return
     */
    public VH setTag(int viewId, int key, Object tag);

    /**
     * 设置控件的Tag
     *
     * @param viewId
     * @param tag
     * @return
     */
    public VH setTag(int viewId, Object tag);

    /**
     * 设置Progress
     *
     * @param viewId
     * @param progress
     * @return
     */
    public VH setProgress(int viewId, int progress);

    /**
     * 设置Progress
     *
     * @param viewId
     * @param progress
     * @param max
     * @return
     */
    public VH setProgress(int viewId, int progress, int max);

    /**
     * 设置Progress max
     *
     * @param viewId
     * @param max      最大值，该值必须大于0
     * @return
     */
    public VH setMax(int viewId, int max);

    /**
     * 设置RatingBar
     *
     * @param viewId
     * @param rating
     * @return
     */
    public VH setRating(int viewId, float rating);

    /**
     * 设置RatingBar star数目
     *
     * @param viewId
     * @param rating
     * @param max
     * @return
     */
    public VH setRating(int viewId, float rating, int max);

    /**
     * 设置是否被选中, 最好只用于([TextView, ImageView, View]).setSelected
     *
     * @param viewId
     * @param checked
     * @return
     */
    public VH setChecked(int viewId, boolean checked);

    /**
     * 为一个控件设置透明度, 只适用于android 3.0以后
     *
     * @param viewId
     * @param alpha
     * @return
     */
    public VH setAlpha(int viewId, float alpha);

    /**
     * 设置图片
     *
     * @param viewId
     * @param resId
     * @return
     */
    public VH setImageResource(int viewId, @DrawableRes int resId);

    /**
     * 设置图片
     *
     * @param viewId
     * @param drawableRes
     * @return
     */
    public VH setImageDrawableRes(int viewId, @DrawableRes int drawableRes);

    /**
     * 设置图片
     *
     * @param viewId
     * @param drawable
     * @return
     */
    public VH setImageDrawable(int viewId, Drawable drawable);

    /**
     * 设置图片
     *
     * @param viewId
     * @param bitmap
     * @return
     */
    public VH setImageBitmap(int viewId, Bitmap bitmap);

    /**
     * ListView, GridView, AdapterView, Spinner, RecyclerView 设置Adapter, 提供Adapter给[ViewHolder]
     *
     * @param viewId
     * @param adapter
     * @return
     */
    public VH setAdapter(int viewId, Adapter adapter);

    /**
     * ListView, GridView, AdapterView, Spinner, RecyclerView 设置Adapter, 提供Adapter给[ViewHolder]
     *
     * @param viewId
     * @param adapter
     * @return
     */
    public VH setAdapter(int viewId, RecyclerView.Adapter adapter);

    /**
     * 设置整个Adapter渲染的所有View的样式
     *
     * @param typeface
     * @param viewIds
     * @return
     */
    public VH setTypeface(Typeface typeface, int... viewIds);
}
