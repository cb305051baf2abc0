/*
 * Lists VideoList titles, colouring every literal occurrence of the current keyword and optionally
 * showing a delete icon on each row. setKeyWords and setSearchHistory change adapter-wide state
 * that convert reads on each bind, so they only affect rows bound after the call. Taps on a title
 * and on its delete icon both go to one listener, which tells them apart by a boolean.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.model.VideoList;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoSearchAdapter extends BaseQuickAdapter<VideoList, BaseViewHolder> {

    /**
     * Also forwarded with every tap, so the receiver knows which display mode the tapped row was
     * shown in.
     */
    private boolean isShowDeleteIcon;
    /**
     * Starts empty so convert can run before any keyword is set.
     */
    private String keyWords = "";
    private OnClickOrDeleteVideoTitleListener onClickOrDeleteVideoTitleListener;


    public VideoSearchAdapter(List<VideoList> list) {
        super(R.layout.include_video_serch_item_view, list);
    }

    public void setSearchHistory(boolean isShowDeleteIcon) {
        this.isShowDeleteIcon = isShowDeleteIcon;
    }

    public void setOnClickOrDeleteVideoTitleListener(OnClickOrDeleteVideoTitleListener onClickOrDeleteVideoTitleListener) {
        this.onClickOrDeleteVideoTitleListener = onClickOrDeleteVideoTitleListener;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
        ZhoLogUtils.d("keyWords:" + keyWords);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoList item) {

        String videoTitle = item.getTitle();
        helper.setText(R.id.tvSearchTitle, setColor(videoTitle, keyWords))
                .setVisible(R.id.ivDeleteSearch, isShowDeleteIcon);

        // The title is captured at bind time. A title tap passes true as the second argument, and
        // the delete icon passes false.
        helper.getView(R.id.clVideoTitleLayout).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onClickOrDeleteVideoTitleListener != null) {
                    onClickOrDeleteVideoTitleListener.onClickOrDeleteVideoTitle(isShowDeleteIcon, true, videoTitle);
                }
            }
        });

        helper.getView(R.id.ivDeleteSearch).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onClickOrDeleteVideoTitleListener != null) {
                    onClickOrDeleteVideoTitleListener.onClickOrDeleteVideoTitle(isShowDeleteIcon, false, videoTitle);
                }
            }
        });
    }

    /**
     * The keyword is quoted, so characters such as "." or "+" match only themselves: keyword "a.b"
     * colours "a.b" but not "axb". Matches are found left to right without overlap, so title
     * "aaaa" with keyword "aa" gets two spans, [0,2) and [2,4).
     */
    public SpannableString setColor(String desc, String keyWords) {
        SpannableString spannableString = new SpannableString(desc);
        // 关键字按字面匹配，不作为正则解析
        Matcher matcher = Pattern.compile(Pattern.quote(keyWords)).matcher(spannableString);
        while (matcher.find()) {
            //记录关联字符的位置
            int start = matcher.start();
            int end = matcher.end();
            // Exclusive-exclusive spans keep the colour from spreading to text inserted at either
            // edge of a match.
            spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.theme_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public interface OnClickOrDeleteVideoTitleListener {
        /**
         * Carries the display mode, the tap kind and the captured title, leaving any list change
         * to the receiver.
         */
        void onClickOrDeleteVideoTitle(boolean isShowDeleteIcon, boolean isDeleteOrClickTitle, String videoTitle);
    }
}
