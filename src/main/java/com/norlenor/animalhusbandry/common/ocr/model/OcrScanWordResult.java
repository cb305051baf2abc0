/*
 * Top-level shape of the OCR JSON reply as Gson fills it: the word entries, their count, the
 * detected text direction and a log id.
 */
package com.norlenor.animalhusbandry.common.ocr.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OcrScanWordResult {

    @SerializedName("words_result")
    public ArrayList<WordsResult> wordsResult;
    @SerializedName("words_result_num")
    public Integer wordsResultNum;
    @SerializedName("direction")
    public Integer direction;
    @SerializedName("log_id")
    public Long logId;

    @Override
    public String toString() {
        return "OcrScanWordResult{" +
                "wordsResult=" + wordsResult +
                ", wordsResultNum=" + wordsResultNum +
                ", direction=" + direction +
                ", logId=" + logId +
                '}';
    }
}
