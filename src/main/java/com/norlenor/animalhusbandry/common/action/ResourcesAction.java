/*
 * Gives any implementer lookups for strings, formatted strings, drawables, colors and system
 * services once it supplies a Context. Every default method goes through getContext(), so that one
 * method must return a usable Context before any of the others is called.
 */
package com.norlenor.animalhusbandry.common.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 资源相关意图
 *
 */
public interface ResourcesAction {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * The format arguments fill the placeholders of the string resource in order.
     */
    default String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取图片
     */
    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色
     *
     * @param id 颜色资源id
     */
    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    default <S> S getSystemService(Class<S> clazz) {
        return ContextCompat.getSystemService(getContext(), clazz);
    }
}
