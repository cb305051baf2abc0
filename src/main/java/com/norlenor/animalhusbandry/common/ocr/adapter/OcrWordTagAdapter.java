/*
 * Renders a list of WordsResult as clickable tag views, drawing each one filled when its isSelect
 * flag is set and outlined otherwise. The views are built in code rather than inflated. The
 * adapter only reports clicks through OnWordTagCLickListener; changing the selection and
 * refreshing the list are left to the listener's owner.
 */
package com.norlenor.animalhusbandry.common.ocr.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.ocr.model.WordsResult;

import java.util.ArrayList;

public class OcrWordTagAdapter extends RecyclerView.Adapter<OcrWordTagAdapter.WordViewHolder> {
    /**
     * The list is held by reference, so selection flags written by the listener are what
     * onBindViewHolder reads on the next refresh.
     */
    private ArrayList<WordsResult> wordList;
    private Context mContext;
    private OnWordTagCLickListener onWordTagCLickListener;

    public OcrWordTagAdapter(Context mContext, ArrayList<WordsResult> wordList) {
        this.mContext = mContext;
        this.wordList = wordList;
    }

    public void setOnWordTagCLickListener(OnWordTagCLickListener onWordTagCLickListener) {
        this.onWordTagCLickListener = onWordTagCLickListener;
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public OcrWordTagAdapter.WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        com.hjq.shape.view.ShapeTextView textView = new ShapeTextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(4), SizeUtils.dp2px(6), SizeUtils.dp2px(4));
        textView.setLayoutParams(layoutParams);
        // Every new view starts in the unselected style, and onBindViewHolder then applies the
        // item's real state.
        setTextViewStatus(textView, false);
        return new WordViewHolder(textView);
    }

    /**
     * 绑定数据到ViewHolder中
     */
    @Override
    public void onBindViewHolder(@NonNull final WordViewHolder holder, final int position) {
        final WordsResult wordTag = wordList.get(position);
        boolean isSelect = wordTag.isSelect;
        // 将当前位置的数据设置到ViewHolder中
        holder.tvWordTextView.setText(wordTag.words);
        setTextViewStatus(holder.tvWordTextView, isSelect);
        // The click reports the position and item from this bind. The owning adapter calls
        // notifyDataSetChanged after handling a click, so each view is rebound with fresh state.
        holder.tvWordTextView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWordTagCLickListener != null) {
                    onWordTagCLickListener.onWordTagClick(position, wordTag);
                }
            }
        });
    }

    /**
     * Both styles share a 5dp corner radius. Selected uses white text on the theme color with a
     * stroke width of 0, which clears the outline when a reused view switches from unselected.
     * Unselected uses text_color on white with a 1dp line_999999 stroke.
     */
    private void setTextViewStatus(ShapeTextView textView, boolean isSelect) {
        if (isSelect) {
            textView.setTextColor(ColorUtils.getColor(R.color.white));
            textView.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.theme_color))
                    .setRadius(SizeUtils.dp2px(5))
                    .setStrokeWidth(SizeUtils.dp2px(0))
                    .intoBackground();
        } else {
            textView.setTextColor(ColorUtils.getColor(R.color.text_color));
            textView.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.white))
                    .setStrokeWidth(SizeUtils.dp2px(1))
                    .setStrokeColor(ColorUtils.getColor(R.color.line_999999))
                    .setRadius(SizeUtils.dp2px(5))
                    .intoBackground();
        }
    }

    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        // Counts the held list directly, so the list must not be null.
        return wordList.isEmpty() ? 0 : wordList.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class WordViewHolder extends RecyclerView.ViewHolder {
        ShapeTextView tvWordTextView;

        public WordViewHolder(View view) {
            super(view);
            // The holder assumes its item view is the ShapeTextView built in onCreateViewHolder;
            // any other view type would fail this cast.
            tvWordTextView = (ShapeTextView) view;
        }
    }

    public interface OnWordTagCLickListener {
        void onWordTagClick(int position, WordsResult wordTag);
    }
}
