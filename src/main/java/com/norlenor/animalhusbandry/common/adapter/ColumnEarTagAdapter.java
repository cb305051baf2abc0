/*
 * Renders ear-tag records as one multi-line styled text per row: the type name and date, then
 * three labelled tag numbers. When keyWords is set, each literal match of it inside the label
 * number is coloured through setColor. Taps pass the position and the record to an
 * OnEarTagItemClickListener. setKeyWords does not rebind, so a keyword takes effect on the next
 * bind, for example the one setNewFarmList triggers.
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.db.column.ColumnEarTagInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColumnEarTagAdapter extends RecyclerView.Adapter<ColumnEarTagAdapter.EarTagViewHolder> {
    private Context mContext;
    private List<ColumnEarTagInfo> columnEarTagInfos;

    /**
     * Search text to highlight in the label number. A null or empty value turns highlighting off.
     */
    private String keyWords;

    public ColumnEarTagAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference and rebinds all rows. Set the keyword before calling this so the
     * new rows use it.
     */
    public void setNewFarmList(List<ColumnEarTagInfo> farmList) {
        this.columnEarTagInfos = farmList;
        notifyDataSetChanged();
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setOnEarTagItemClickListener(OnEarTagItemClickListener onEarTagItemClickListener) {
        this.onEarTagItemClickListener = onEarTagItemClickListener;
    }

    @NonNull
    @Override
    public EarTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_auto_suggest_item_view, parent, false);

        EarTagViewHolder earTagViewHolder = new EarTagViewHolder(inflate);
        return earTagViewHolder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull EarTagViewHolder holder, final int position) {
        // The three numbers are read once per bind. The old and original numbers fall back to ""
        // when empty. The label number goes in either unchanged or coloured.
        String labelNumber = columnEarTagInfos.get(position).getLabelNumber();
        String oldLabelNumber = columnEarTagInfos.get(position).getOldLabelNumber();
        String originalNumber = columnEarTagInfos.get(position).getOriginalNumber();
        // SpanUtils builds the text into tvMsg when create() is called. Line one is the type name,
        // three spaces, then the date. Each later line is a fixed label followed by its value.
        SpanUtils.with(holder.tvMsg)
                .append(columnEarTagInfos.get(position).getTypeName())
                .append("   ")
                .append(columnEarTagInfos.get(position).getYearMonthDay())
                .appendLine()
                .append("\u751f\u7269\u82af\u7247\u8033\u6807\u53f7\uff1a")
                .append(TextUtils.isEmpty(keyWords) ? labelNumber : setColor(labelNumber, keyWords))
                .appendLine()
                .append("\u7535\u5b50\u8033\u6807\u53f7\uff1a")
                .append(TextUtils.isEmpty(oldLabelNumber) ? "" : oldLabelNumber)
                .appendLine()
                .append("\u539f\u573a\u8033\u6807\u53f7\uff1a")
                .append(TextUtils.isEmpty(originalNumber) ? "" : originalNumber)
                .create();

        // The handler reads the record again from the current list at the bind-time position.
        holder.itemView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onEarTagItemClickListener != null) {
                    onEarTagItemClickListener.onEarTagItemClick(position, columnEarTagInfos.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return columnEarTagInfos == null || columnEarTagInfos.isEmpty() ? 0 : columnEarTagInfos.size();
    }

    /**
     * 变色的方法
     */
    public SpannableString setColor(String text, String keyWord) {

        SpannableString s = new SpannableString(text);

        // Pattern.quote makes the keyword literal, so characters such as "." or "+" match only
        // themselves.
        Pattern p = Pattern.compile(Pattern.quote(keyWord));

        Matcher m = p.matcher(s);

        // find() resumes after each match, so matches never overlap. For example, in "A12B12" with
        // keyword "12", spans cover 1–3 and 4–6.
        while (m.find()) {
            int start = m.start();

            int end = m.end();

            // An exclusive-exclusive span does not grow when text is inserted at its edges.
            s.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.theme_color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;

    }

    /**
     * tvMsg is looked up in the inflated include_auto_suggest_item_view layout.
     */
    public class EarTagViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsg;

        public EarTagViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMsg = itemView.findViewById(R.id.tvMsg);
        }
    }

    public interface OnEarTagItemClickListener {
        void onEarTagItemClick(int position, ColumnEarTagInfo columnEarTagInfo);
    }

    private OnEarTagItemClickListener onEarTagItemClickListener;
}
