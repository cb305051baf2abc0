package com.taldavio.baseadapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Adapter;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Chained view setters for RecyclerView holders, matching the list-view helper but with VH left
 * unbounded so any holder type can be returned. setCharSequence exists beside setText so styled or
 * spanned text can pass through without being flattened to a String. Tag keys must be resource
 * ids, and setMax needs a value above zero. When progress and max are given in one call, both are
 * applied together so the progress is measured against the new max. The varargs setTypeface
 * changes every listed id, and an empty list changes nothing. There are two setAdapter overloads
 * because the widget adapter and RecyclerView.Adapter share no common supertype. setChecked is
 * best limited to TextView, ImageView or a plain View, as the existing comment says.
 */
public interface RcvViewHelper<VH> {
    /**
     * 设置(TextView)控件的文本信息
     * @param viewId
     * @param value
     * @return
     */
    VH setText(@IdRes int viewId, String value);

    /**
     * 设置(TextView)控件的文本信息
     * @param viewId
     * @param text
     * @return
     */
    VH setCharSequence(int viewId, CharSequence text);

    /**
     * 设置控件可见; 默认可见
     *
     * @param viewId
     * @return
     */
    VH setVisible(@IdRes int viewId, boolean visible);

    /**
     * 设置文本颜色
     * @param viewId
     * @param color 颜色值的整型表现 如 res.getColor()
     * @return
     */
    VH setTextColor(@IdRes int viewId, @ColorInt int color);

    /**
     * 设置文本颜色
     * @param viewId
     * @param colorRes 颜色资源 R.color.red
     * @return
     */
    VH setTextColorRes(@IdRes int viewId, @ColorRes int colorRes);

    /**
     * 设置控件背景颜色
     * @param viewId
     * @param color  颜色值的整型表现 如 res.getColor()
     * @return
     */
    VH setBackgroundColor(@IdRes int viewId, @ColorInt int color);

    /**
     * 设置控件背景颜色
     * @param viewId
     * @param colorRes 颜色资源 R.color.red
     * @return
     */
    VH setBackgroundColorRes(@IdRes int viewId,@ColorRes int colorRes);

    /**
     * 设置字体类型
     * @param viewId
     * @param typeface
     * @return
     */
    VH setTypeface(@IdRes int viewId, Typeface typeface);

    /**
     * 是否启用富文本
     * @param viewId
     * @return
     */
    VH linkify(@IdRes int viewId);

    /**
     * 设置控件的Tag
     * @param viewId
     * @param key  必须使用androidx.annotation.IdRes 定义资源ID
     *             非法的 key: 0x01010000, 0x00010000, 0x00000000, 0xffffffff.
     * @param tag
     * @return
     */
    VH setTag(@IdRes int viewId, int key, Object tag);

    /**
     * 设置控件的Tag
     * @param viewId
     * @param tag
     * @return
     */
    VH setTag(@IdRes int viewId, Object tag);

    /**
     * 设置Progress
     *
     * @param viewId
     * @param progress
     * @return
     */
    VH setProgress(@IdRes int viewId, int progress);

    /**
     * 设置Progress
     *
     * @param viewId
     * @param progress
     * @param max
     * @return
     */
    VH setProgress(@IdRes int viewId, int progress, int max);

    /**
     * 设置Progress最大值
     *
     * @param viewId
     * @param max 该值必须大于0
     * @return
     */
    VH setMax(@IdRes int viewId, int max);

    /**
     * 设置RatingBar
     *
     * @param viewId
     * @param rating
     * @return
     */
    VH setRating(@IdRes int viewId, float rating);

    /**
     * 设置RatingBar
     * @param viewId
     * @param rating
     * @param max
     * @return
     */
    VH setRating(@IdRes int viewId, float rating, int max);

    /**
     * 设置是否被选中, 最好只用于([TextView, ImageView, View]).setSelected
     *
     * @param viewId
     * @param checked
     * @return
     */
    VH setChecked(@IdRes int viewId, boolean checked);
    /**
     * 为一个控件设置透明度, 只适用于android 3.0以后
     *
     * @param viewId
     * @param alpha
     * @return
     */
    VH setAlpha(@IdRes int viewId, float alpha);

    /**
     * 设置图片
     *
     * @param viewId
     * @param resId
     * @return
     */
    VH setImageResource(@IdRes int viewId, @DrawableRes int resId);
    /**
     * 设置图片
     *
     * @param viewId
     * @param drawableRes
     * @return
     */
    VH setImageDrawableRes(@IdRes int viewId, @DrawableRes int drawableRes);

    /**
     * 设置图片
     *
     * @param viewId
     * @param drawable
     * @return
     */
    VH setImageDrawable(@IdRes int viewId, Drawable drawable);

    /**
     * 设置图片
     *
     * @param viewId
     * @param bitmap
     * @return
     */
    VH setImageBitmap(@IdRes int viewId, Bitmap bitmap);

    /**
     * ListView, GridView, AdapterView, Spinner, RecyclerView 设置Adapter, 提供Adapter给[ViewHolder]
     *
     * @param viewId
     * @param adapter
     * @return
     */
    VH setAdapter(@IdRes int viewId, Adapter adapter);

    /**
     * ListView, GridView, AdapterView, Spinner, RecyclerView 设置Adapter, 提供Adapter给[ViewHolder]
     *
     * @param viewId
     * @param adapter
     * @return
     */
    VH setAdapter(@IdRes int viewId, RecyclerView.Adapter adapter);

    /**
     * 设置整个Adapter渲染的所有View的样式
     * @param typeface
     * @param viewIds 需要设置字体的 view
     * @return
     */
    VH setTypeface(Typeface typeface, @IdRes int... viewIds);

}
