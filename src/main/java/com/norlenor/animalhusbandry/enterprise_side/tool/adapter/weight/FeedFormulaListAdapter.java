/*
 * Binds each feed formula row as two editable fields, feed name and dry weight, plus a delete
 * button, and reports edits and deletions through the one OnFeedFormulaClickListener set on the
 * adapter. Recycled rows keep their EditTexts, so convert works in a set order. First it removes
 * the TextWatcher stored in each field's tag, then it writes the model's values, and only then
 * does it attach fresh watchers and store them back in the tags. This order keeps the bind's own
 * setText from firing callbacks, and it stops a reused field from reporting edits for a row it no
 * longer shows.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.view.LimitDecimalEditText;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FeedFormulaList;

import java.util.List;

/**
 * 配方列表的适配器类
 */
public class FeedFormulaListAdapter extends BaseQuickAdapter<FeedFormulaList, BaseViewHolder> {

    /**
     * Optional; every callback site checks it for null, so rows bind and edit normally when none
     * is set.
     */
    public OnFeedFormulaClickListener onFeedFormulaClickListener;

    public void setOnFeedFormulaClickListener(OnFeedFormulaClickListener onFeedFormulaClickListener) {
        this.onFeedFormulaClickListener = onFeedFormulaClickListener;
    }

    public FeedFormulaListAdapter(List<FeedFormulaList> data) {
        super(R.layout.mangmant_feed_formula_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, FeedFormulaList feedFormulaList) {
        // Zero-based position read once at bind time; the delete and text callbacks capture this
        // value rather than re-reading it.
        int mPosition = viewHolder.getAbsoluteAdapterPosition();
        AppCompatEditText mEditFeedName = viewHolder.getView(R.id.mEditFeedName);
        // 设置饲料名称的最大长度, 并过滤表情符号
        mEditFeedName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new EmojiInputFilter()});
        LimitDecimalEditText mEditDryWeight = viewHolder.getView(R.id.mEditDryWeight);
        // 设置限制输入的小数位数
        mEditDryWeight.setmNumberPlaces(4);
        // 序号位置从1开始
        int mIndex = mPosition + 1;
        // Pads single digits to two places: position 0 shows 01, position 9 shows 10, position 11
        // shows 12.
        viewHolder.setText(R.id.tvIndexPosition, mIndex < 10 ? "0" + mIndex : String.valueOf(mIndex));
        // 设置数据
        if (mEditFeedName.getTag() instanceof TextWatcher) {
            // The tag holds the watcher added by the previous bind of this view; removing it
            // before setText keeps that watcher from reporting this row's text against the old
            // position and stops watchers piling up.
            mEditFeedName.removeTextChangedListener((TextWatcher) mEditFeedName.getTag());
        }
        if (mEditDryWeight.getTag() instanceof TextWatcher) {
            mEditDryWeight.removeTextChangedListener((TextWatcher) mEditDryWeight.getTag());
        }
        mEditFeedName.setText(TextUtils.isEmpty(feedFormulaList.getName()) ? "" : feedFormulaList.getName());
        // A weight of exactly 0.0 is shown as an empty field rather than 0.0; any other value goes
        // through String.valueOf, so 2.5 shows as 2.5.
        mEditDryWeight.setText(0.0 != feedFormulaList.getWeight() ? String.valueOf(feedFormulaList.getWeight()) : "");

        // 删除操作
        viewHolder.getView(R.id.tvDeleteFormulaItem)
                .setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View view) {
                        if (null != onFeedFormulaClickListener){
                            onFeedFormulaClickListener.onDeleteClickItem(mPosition, feedFormulaList);
                        }
                    }
                });

        // 饲料名称输入监听
        OnAfterTextChangedListener mNameWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mContent = s.toString();
                if (null != onFeedFormulaClickListener){
                    // true marks the name field; the text arrives raw, so clearing the field sends
                    // an empty string.
                    onFeedFormulaClickListener.onInputTextCallBack(true, mPosition, mContent);
                }
            }
        };
        mEditFeedName.addTextChangedListener(mNameWatcher);
        // Saving the watcher in the tag is what lets the next bind of this view remove it.
        mEditFeedName.setTag(mNameWatcher);

        // 干料量输入监听
        OnAfterTextChangedListener mWeightWatcher = new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String mContent = s.toString();
                if (null != onFeedFormulaClickListener){
                    onFeedFormulaClickListener.onInputTextCallBack(false, mPosition, mContent);
                }
            }
        };
        mEditDryWeight.addTextChangedListener(mWeightWatcher);
        mEditDryWeight.setTag(mWeightWatcher);
    }

    public interface OnFeedFormulaClickListener{

        /**
         * 删除指定item项
         * @param mPosition 需要删除的下标
         * @param feedFormula 需要删除的对象
         */
        public void onDeleteClickItem(int mPosition, FeedFormulaList feedFormula);

        /**
         * 输入框监听的信息回调
         * @param isFeedName 监听的是否是饲料名称item
         * @param mPosition 输入项的下标
         * @param mContent 输入的内容
         */
        public void onInputTextCallBack(boolean isFeedName, int mPosition, String mContent);
    }
}
