/*
 * Renders meat-yield analysis results, one row per animal, each with a three-photo grid and a
 * styled info block. Each bind builds a fresh ImageListAdapter in preview mode over the item's
 * three images, and photo taps are forwarded as URLs to the preview listener. The info block
 * formats the AI and actual meat rates as percentages. It also adds a clickable link that asks the
 * result listener to enter or edit the net meat weight. Both listeners are optional and are
 * checked for null at click time.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.ImageListAdapter;
import com.norlenor.animalhusbandry.common.model.UploadPhotoList;
import com.norlenor.animalhusbandry.common.utils.NoLineClickSpan;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MeatYieldAnalysisResultList;

import java.util.ArrayList;
import java.util.List;

public class MeatYieldAnalysisResultAdapter extends BaseQuickAdapter<MeatYieldAnalysisResultList, BaseViewHolder> {

    /**
     * Receives requests to enter or edit the net weight; while it is null, the links do nothing.
     */
    private OnMeatYieldAnalysisResultListener onMeatYieldAnalysisResultListener;
    /**
     * Public and also set through its setter; receives the image URL when a photo is tapped.
     */
    public OnPreviewAnimalImageListener onPreviewAnimalImageListener;

    public MeatYieldAnalysisResultAdapter(List<MeatYieldAnalysisResultList> data) {
        super(R.layout.include_meat_yield_analysis_result_item, data);
    }

    public void setOnMeatYieldAnalysisResultListener(OnMeatYieldAnalysisResultListener onMeatYieldAnalysisResultListener) {
        this.onMeatYieldAnalysisResultListener = onMeatYieldAnalysisResultListener;
    }

    public void setOnPreviewAnimalImageListener(OnPreviewAnimalImageListener onPreviewAnimalImageListener) {
        this.onPreviewAnimalImageListener = onPreviewAnimalImageListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeatYieldAnalysisResultList item) {
        // Read once at bind time and used by both net-weight links, so a click reports the
        // position the row had when it was last bound.
        final int position = holder.getAbsoluteAdapterPosition();
        RecyclerView recyclerView = holder.getView(R.id.mAnimalPhotoRecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        TextView textView = holder.getView(R.id.mTvAnimalInfo);
        // Photos always appear in the order front, side, back, each paired with a caption for its
        // grid cell.
        List<UploadPhotoList> uploadPhotoLists = new ArrayList<>();
        uploadPhotoLists.add(new UploadPhotoList(item.getFrontImg(),"左侧照"));
        uploadPhotoLists.add(new UploadPhotoList(item.getSideImg(),"右侧照"));
        uploadPhotoLists.add(new UploadPhotoList(item.getBackImg(),"正后方侧照"));
        ImageListAdapter imageListAdapter = new ImageListAdapter(uploadPhotoLists);
        imageListAdapter.setPreview(true);
        recyclerView.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UploadPhotoList uploadPhotoList = imageListAdapter.getItem(position);
                String imageUrl = uploadPhotoList.getPhotoUrl();
                if (onPreviewAnimalImageListener !=null){
                    onPreviewAnimalImageListener.onPreviewAnimalImage(imageUrl);
                    }
            }
        });

        String aiMeatRate;
        // An exact zero shows as 0%. Any other value is multiplied by 100 and formatted to two
        // decimal places, so 0.4567 becomes 45.67%.
        if (0d == item.getAiMeatRate()){
            aiMeatRate ="0%";
        } else {
            aiMeatRate = NumberUtils.format(item.getAiMeatRate() *100,2) +"%";
        }
        // An empty or null weight is shown as 0 kg.
        String weight = TextUtils.isEmpty(item.getWeight()) ? "0" : item.getWeight();
        // With no net weight yet, a theme-coloured fill-in link calls the listener with isInput
        // true, and the actual meat rate line is left out.
        if (TextUtils.isEmpty(item.getNetWeight())){
            SpanUtils.with(textView)
                    .appendLine("耳标号/编号:"+item.getLabelNumber())
                    .appendLine("体重："+ weight+"公斤")
                    .appendLine("AI预估出肉率："+aiMeatRate)
                    .append("净肉重量：")
                    .append("请填写").setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                    .setClickSpan(new NoLineClickSpan(){
                        @Override
                        public void onClick(@NonNull View view) {
                            if (onMeatYieldAnalysisResultListener !=null){
                                onMeatYieldAnalysisResultListener.onInputOrEditNetMeatWeight(true,position,item.getId());
                            }
                        }
                    })
                    .appendLine()
                    .append("上传时间："+item.getCreateTime()).create();
            } else {
            // The net weight is shown as stored with a kg unit appended. The actual rate follows
            // the same zero check and percentage formatting as the AI rate.
            String netWeight = item.getNetWeight() +"公斤";
            String actualMeatRate;
            if (0d != item.getActualMeatRate()){
                actualMeatRate = NumberUtils.format(item.getActualMeatRate() *100,2)+"%";
            } else {
                actualMeatRate = "0%";
            }
            // Edit variant: the link sits after a full-width space that separates it from the
            // weight, and it calls the listener with isInput false. An extra line then shows the
            // actual meat rate.
            SpanUtils.with(textView)
                    .appendLine("耳标号/编号:"+item.getLabelNumber())
                    .appendLine("体重："+ weight+"公斤")
                    .appendLine("AI预估出肉率："+aiMeatRate)
                    .append("净肉重量："+netWeight)
                    .append("　 修改").setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                    .setClickSpan(new NoLineClickSpan(){
                        @Override
                        public void onClick(@NonNull View view) {
                            if (onMeatYieldAnalysisResultListener !=null){
                                onMeatYieldAnalysisResultListener.onInputOrEditNetMeatWeight(false,position,item.getId());
                            }
                        }
                    })
                    .appendLine()
                    .appendLine("真实出肉率："+ actualMeatRate)
                    .append("上传时间："+item.getCreateTime()).create();
        }
    }

    /**
     * isInput is true for a first entry and false for an edit; refId is the item's record id.
     */
    public interface OnMeatYieldAnalysisResultListener{
        void onInputOrEditNetMeatWeight(boolean isInput,int itemPosition,String refId);
    }

    /**
     * Receives the URL of the tapped photo.
     */
    public interface OnPreviewAnimalImageListener{
        void onPreviewAnimalImage(String imagePath);
    }
}
