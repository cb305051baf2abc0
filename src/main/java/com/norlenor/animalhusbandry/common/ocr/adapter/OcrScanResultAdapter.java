/*
 * Binds each word group to a row showing its prompt above a nested, flow-laid-out list of word
 * tags rendered by OcrWordTagAdapter. Clicking a tag makes the group single-choice by writing
 * isSelect on the shared WordsResult objects, which OcrScanResultActivity reads back on confirm.
 */
package com.norlenor.animalhusbandry.common.ocr.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.ocr.model.OcrScanResultList;
import com.norlenor.animalhusbandry.common.ocr.model.WordsResult;
import com.norlenor.animalhusbandry.common.view.FlowLayoutManager;
import com.norlenor.animalhusbandry.common.view.SpacesItemDecoration;

import java.util.List;

public class OcrScanResultAdapter extends BaseQuickAdapter<OcrScanResultList, BaseViewHolder> {

    public OcrScanResultAdapter(List<OcrScanResultList> list) {
        super(R.layout.include_ocr_scan_result_item_view, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OcrScanResultList item) {
        String topTitle = item.getTopTitle();

        helper.setText(R.id.tvTopHitTitle, topTitle);
        RecyclerView tagRecycler = helper.getView(R.id.wordTagRecycler);
        // A fresh layout manager and tag adapter are created on every bind, so a recycled row
        // never shows another group's words.
        FlowLayoutManager manager = new FlowLayoutManager();
        // The spacing decoration is added only once per view, so a recycled row keeps its spacing.
        if (tagRecycler.getItemDecorationCount() == 0) {
            tagRecycler.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(4)));
        }
        tagRecycler.setLayoutManager(manager);
        OcrWordTagAdapter ocrWordTagAdapter = new OcrWordTagAdapter(mContext, item.getWordList());
        tagRecycler.setAdapter(ocrWordTagAdapter);
        ocrWordTagAdapter.setOnWordTagCLickListener(new OcrWordTagAdapter.OnWordTagCLickListener() {
            @Override
            public void onWordTagClick(final int position, WordsResult wordTag) {
                // 单选：点击项切换选中状态，其余项取消选中
                for (final WordsResult wordsResult : item.getWordList()) {
                    if (position != item.getWordList().indexOf(wordsResult)) {
                        wordsResult.isSelect = false;
                    } else {
                        wordsResult.isSelect = !wordsResult.isSelect;
                    }
                }
                ocrWordTagAdapter.notifyDataSetChanged();
            }
        });
    }
}
