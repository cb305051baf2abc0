/*
 * Shows recognized words grouped under prompts so the user can pick one word per group, then sends
 * the picks back to the screen that started the scan. initViewsAndEvents reads up to three word
 * lists and the page type from the intent and builds groups for OcrScanResultAdapter, which
 * toggles each word's isSelect flag. On confirm, onViewClick reads those flags back by group type
 * and rejects identical picks across groups. It then posts an OcrData through EventBus and closes
 * both itself and BaiDuOcrScanActivity.
 */
package com.norlenor.animalhusbandry.common.ocr.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.OcrData;
import com.norlenor.animalhusbandry.common.ocr.adapter.OcrScanResultAdapter;
import com.norlenor.animalhusbandry.common.ocr.model.OcrScanResultList;
import com.norlenor.animalhusbandry.common.ocr.model.WordsResult;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: OCR识别结果
 */

public class OcrScanResultActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ocr_scan_result;
    }

    private OcrScanResultAdapter ocrScanResultAdapter;
    private RecyclerView ocrScanRecycler;
    /**
     * Page type from the "type" extra, or -1 if it is absent; it decides the titles and is sent
     * back in the posted event.
     */
    private int mPageType;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.select_text));
        ocrScanRecycler = findViewById(R.id.ocrScanRecycler);
        ocrScanRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        findViewById(R.id.tvDetermine).setOnClickListener(onClickListener);
        ArrayList<WordsResult> vaccineList = getIntent().getParcelableArrayListExtra("data_vaccineList"); // 药品名数据
        ArrayList<WordsResult> productList = getIntent().getParcelableArrayListExtra("data_productList");    // 生产厂家
        ArrayList<WordsResult> numberList = getIntent().getParcelableArrayListExtra("data_numberList");      // 生产批号
        mPageType = getIntent().getIntExtra("type", -1);
        List<OcrScanResultList> ocrScanResultList = new ArrayList<>();

        boolean isAdd = false;
        String vaccineTitle = "";
        String productTitle = "";
        // Page types 2041, 2042 and 2048 use the vaccine prompts and add the batch-number group.
        // Any other value, including -1, uses the drug prompts and never shows a batch-number
        // group.
        if (2042 == mPageType || 2041 == mPageType || 2048 == mPageType) {
            isAdd = true; // 疫苗
        }
        if (isAdd) {
            vaccineTitle = StringUtils.getString(R.string.please_select_vaccine_name);
            productTitle = StringUtils.getString(R.string.please_select_manufacturer);
        } else {
            vaccineTitle = StringUtils.getString(R.string.drug_name_hit);
            productTitle = StringUtils.getString(R.string.drug_manufacturer_hit);
        }

        // Group type codes are 1 for the name, 2 for the manufacturer and 3 for the batch number,
        // and onViewClick relies on these codes to know which field a selected word fills. A null
        // list leaves its group out.
        if (vaccineList != null) {
            ocrScanResultList.add(new OcrScanResultList(vaccineTitle, vaccineList, 1));
        }

        if (productList != null) {
            ocrScanResultList.add(new OcrScanResultList(productTitle, productList, 2));
        }

        if (numberList != null && isAdd) {
            ocrScanResultList.add(new OcrScanResultList(StringUtils.getString(R.string.please_manufacturer_batch_number), numberList, 3));
        }

        ocrScanResultAdapter = new OcrScanResultAdapter(ocrScanResultList);
        ocrScanRecycler.setAdapter(ocrScanResultAdapter);
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.tvDetermine) {
            List<OcrScanResultList> ocrListData = ocrScanResultAdapter.getData();
            // With no groups the button does nothing and the screen stays open.
            if (!ocrListData.isEmpty()) {
                String vaccineName = "";
                String productName = "";
                String productNumber = "";
                for (OcrScanResultList ocrData : ocrListData) {
                    int type = ocrData.getType();
                    ArrayList<WordsResult> wordList = ocrData.getWordList();
                    // The adapter allows at most one selection per group, but if several words
                    // were flagged, the last flagged one in the list would win.
                    for (WordsResult wordsResult : wordList) {
                        if (wordsResult.isSelect && type == 1) {
                            vaccineName = wordsResult.words;
                        }
                        if (wordsResult.isSelect && type == 2) {
                            productName = wordsResult.words;
                        }
                        if (wordsResult.isSelect && type == 3) {
                            productNumber = wordsResult.words;
                        }
                    }
                }
                // Any two non-empty picks with equal text are refused with a toast, for example
                // the same word chosen as both name and manufacturer. Empty picks are allowed and
                // never count as duplicates.
                if (!TextUtils.isEmpty(vaccineName) && !TextUtils.isEmpty(productName) && TextUtils.equals(vaccineName, productName)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.select_repeat_please_confirm_again));
                    return;
                }
                if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productNumber) && TextUtils.equals(productName, productNumber)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.select_repeat_please_confirm_again));
                    return;
                }
                if (!TextUtils.isEmpty(vaccineName) && !TextUtils.isEmpty(productNumber) && TextUtils.equals(vaccineName, productNumber)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.select_repeat_please_confirm_again));
                    return;
                }
                // Fields with no selection stay as empty strings. The event carries the page type
                // for its subscribers, and the scan activity is finished before this one so that
                // neither is left on the back stack.
                OcrData ocrData = new OcrData(vaccineName, productName, productNumber);
                ocrData.setTypes(String.valueOf(mPageType));
                EventBus.getDefault().post(new MessageEvent<>(ocrData, mPageType));
                ActivityUtils.finishActivity(BaiDuOcrScanActivity.class);
                finish();
            }
        }
    }
}
