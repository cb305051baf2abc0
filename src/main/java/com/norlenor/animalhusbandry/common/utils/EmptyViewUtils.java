/*
 * Puts a BaseQuickAdapter into an empty state and configures the placeholder view it shows. Most
 * helpers replace the adapter data with an empty list and reuse the adapter's existing empty view,
 * or create and attach an EmptyView. They then set the image in ivHitImage, the message in
 * tvHitText and the visibility. The short bindEmptyView overloads forward to the five-argument one
 * with default values, and switchEmptyView updates a view that is already attached.
 * onSetSearchFarmEmpty swaps in a separate search layout, and setEmptyViewAndAddMember shows and
 * styles an add button.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.view.EmptyView;

import java.util.ArrayList;

/**
 * 空布局的工具类
 */
public class EmptyViewUtils {

    /**
     * 绑定空布局
     */
    public static void bindEmptyView(Context context, BaseQuickAdapter mBaseQuickAdapter) {
        // Drawable 0 keeps the view's current image; the text is the no-data string.
        bindEmptyView(context, mBaseQuickAdapter, 0, StringUtils.getString(R.string.not_have_data), true);
    }


    /**
     * 绑定空布局
     */
    public static void bindEmptyView(Context context, BaseQuickAdapter mBaseQuickAdapter, int drawableId) {
        // Empty text keeps the current message, since switchEmptyView skips empty strings.
        bindEmptyView(context, mBaseQuickAdapter, drawableId, "", true);
    }

    /**
     * 绑定空布局
     */
    public static void bindEmptyView(Context context, BaseQuickAdapter mBaseQuickAdapter, String text) {
        bindEmptyView(context, mBaseQuickAdapter, R.drawable.icon_common_no_data, text, true);
    }

    /**
     * 绑定空布局
     */
    public static void bindEmptyView(Context context, BaseQuickAdapter mBaseQuickAdapter, int drawableId, String text) {
        bindEmptyView(context, mBaseQuickAdapter, drawableId, text, true);
    }

    /**
     * 绑定空布局
     */
    public static View bindEmptyView(Context context, BaseQuickAdapter mBaseQuickAdapter, int drawableId, String text, boolean isShow) {
        // Replacing the data with an empty list leaves the adapter nothing to show besides its
        // empty view.
        mBaseQuickAdapter.setNewData(new ArrayList<>());
        View mEmptyView = mBaseQuickAdapter.getEmptyView();
        // An existing empty view is reused, so earlier settings carry over unless overwritten;
        // switchEmptyView looks up ivHitImage and tvHitText in it, so the attached view needs both
        // ids.
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(context);
            mBaseQuickAdapter.setEmptyView(mEmptyView);
        }
        switchEmptyView(mEmptyView, drawableId, text, isShow);
        return mEmptyView;
    }

    /**
     * 绑定空布局
     */
    public static View bindEmptyView(Context context, BaseQuickAdapter mBaseQuickAdapter, String text, boolean isShow) {
        mBaseQuickAdapter.setNewData(new ArrayList<>());
        View mEmptyView = mBaseQuickAdapter.getEmptyView();
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(context);
            mBaseQuickAdapter.setEmptyView(mEmptyView);
        }
        // The image stays as it was, because this overload passes drawable 0.
        switchEmptyView(mEmptyView, text, isShow);
        return mEmptyView;
    }

    /**
     * 切换空布局的状态
     */
    public static void switchEmptyView(View mEmptyView, String text, boolean isShow) {
        switchEmptyView(mEmptyView, 0, text, isShow);
    }

    /**
     * 切换空布局的状态
     */
    public static void switchEmptyView(final View mEmptyView, int drawableId, String text, boolean isShow) {
        ImageView mHitImage = mEmptyView.findViewById(R.id.ivHitImage);
        TextView mHitText = mEmptyView.findViewById(R.id.tvHitText);

        // 0 means keep the current image; a non-zero id replaces it.
        if (drawableId != 0) {
            mHitImage.setImageResource(drawableId);
        }

        // Null or empty text keeps the existing message, so a blank string cannot clear it.
        if (!TextUtils.isEmpty(text)) {
            mHitText.setText(text);
        }
        // false uses GONE, so the empty view takes no layout space.
        mEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * 设置空数据的布局
     */
    public static void setEmptyViewNoImage(Context context, BaseQuickAdapter mBaseQuickAdapter, boolean isShowImg, String text) {
        mBaseQuickAdapter.setNewData(new ArrayList<>());
        View mEmptyView = mBaseQuickAdapter.getEmptyView();
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(context);
            mBaseQuickAdapter.setEmptyView(mEmptyView);
        }

        ImageView mHitImage = mEmptyView.findViewById(R.id.ivHitImage);
        TextView mHitText = mEmptyView.findViewById(R.id.tvHitText);
        // Hides or shows the image without changing its resource.
        mHitImage.setVisibility(isShowImg ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(text)) {
            mHitText.setText(text);
        }
        // Always made visible, unlike bindEmptyView, which takes isShow.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 没有和关键字匹配的情况
     */
    public static void onSetSearchFarmEmpty(Context context, BaseQuickAdapter mBaseQuickAdapter, String keyword) {
        // A new view is inflated on each call and replaces any empty view, so a later
        // bindEmptyView reuses this layout instead of an EmptyView.
        View view = ViewUtils.layoutId2View(R.layout.include_farm_search_empty_layout);
        AppCompatTextView tvHitKeyWord = view.findViewById(R.id.tvHitKeyWord);
        // The keyword is formatted into the No_information_was_matched string.
        tvHitKeyWord.setText(StringUtils.getString(R.string.No_information_was_matched, keyword));
        mBaseQuickAdapter.setNewData(new ArrayList<>());
        mBaseQuickAdapter.setEmptyView(view);
    }

    public static void setEmptyViewAndAddMember(Context context, BaseQuickAdapter mBaseQuickAdapter) {
        mBaseQuickAdapter.setNewData(new ArrayList<>());
        View mEmptyView = mBaseQuickAdapter.getEmptyView();
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(context);
            mBaseQuickAdapter.setEmptyView(mEmptyView);
        }

        ImageView mHitImage = mEmptyView.findViewById(R.id.ivHitImage);
        TextView mHitText = mEmptyView.findViewById(R.id.tvHitText);
        // Only made visible and styled here; no click listener is set, so callers must attach one.
        ShapeTextView btnAddMemberText = mEmptyView.findViewById(R.id.btnAddText);
        mHitImage.setVisibility(View.VISIBLE);
        btnAddMemberText.setVisibility(View.VISIBLE);
        mHitText.setText(StringUtils.getString(R.string.No_member));
        // Rebuilds the background as a white fill with 2 dp corners converted to pixels.
        btnAddMemberText.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setRadius(SizeUtils.dp2px(2))
                .intoBackground();
        btnAddMemberText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnAddMemberText.setTextColor(ColorUtils.getColor(R.color.text_color));
        btnAddMemberText.setText(StringUtils.getString(R.string.Click_below_to_add_member));
        mEmptyView.setVisibility(View.VISIBLE);
    }
}
