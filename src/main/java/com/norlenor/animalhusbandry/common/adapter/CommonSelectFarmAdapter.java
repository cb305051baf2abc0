/*
 * Lists farm names as plain text rows for picking a farm. Every literal match of the current
 * keyword is drawn in the theme colour, and the tapped FarmBean is reported with its position.
 * setNewFarmList replaces the data and rebinds. setKeyWords only stores the keyword, so it shows
 * on the next bind.
 */
package com.norlenor.animalhusbandry.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonSelectFarmAdapter extends RecyclerView.Adapter<CommonSelectFarmAdapter.FarmViewHolder> {

    private Context mContext;
    private List<FarmBean> farmList;

    /**
     * A null or empty keyword shows names unstyled.
     */
    private String keyWords;

    public CommonSelectFarmAdapter(Context context) {
        mContext = context;
    }

    public void setNewFarmList(List<FarmBean> farmList) {
        this.farmList = farmList;
        notifyDataSetChanged();
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setOnFarmItemClickListener(OnFarmItemClickListener onFarmItemClickListener) {
        this.onFarmItemClickListener = onFarmItemClickListener;
    }

    @NonNull
    @Override
    public FarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView, full width and 40dp tall, with text vertically centred. The
        // holder casts itemView to TextView.
        TextView textView = new TextView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40));
        textView.setTextColor(ColorUtils.getColor(R.color.text_color));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);

        FarmViewHolder farmViewHolder = new FarmViewHolder(textView);
        return farmViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FarmViewHolder holder, final int position) {
        String name = farmList.get(position).getName();
        // With no keyword the plain name is set. Otherwise a styled copy with the keyword coloured
        // is set.
        if (TextUtils.isEmpty(keyWords)) {
            holder.tvFarmName.setText(name);
        } else {
            SpannableString spannableString = setColor(name, keyWords);
            holder.tvFarmName.setText(spannableString);
        }

        // tvFarmName is the itemView itself, so the whole row takes the tap. The position captured
        // at bind time is used to read the FarmBean again.
        holder.tvFarmName.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onFarmItemClickListener != null) {
                    onFarmItemClickListener.onFarmItemClick(position, farmList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return farmList == null || farmList.isEmpty() ? 0 : farmList.size();
    }

    /**
     * 变色的方法
     */
    public SpannableString setColor(String text, String keyWord) {

        SpannableString s = new SpannableString(text);

        // Quoting makes regex characters literal. For example, the keyword "(1)" matches the three
        // characters "(1)", not a group.
        Pattern p = Pattern.compile(Pattern.quote(keyWord));

        Matcher m = p.matcher(s);

        // Matches are found left to right without overlap. For example, "aaa" with keyword "aa"
        // colours only 0–2.
        while (m.find()) {
            int start = m.start();

            int end = m.end();

            s.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.theme_color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return s;

    }

    public class FarmViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmName;

        public FarmViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFarmName = (TextView) itemView;
        }
    }

    public interface OnFarmItemClickListener {
        void onFarmItemClick(int position, FarmBean farmName);
    }

    private OnFarmItemClickListener onFarmItemClickListener;
}
