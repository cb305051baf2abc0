/*
 * Mutable holder that pairs a list of recognized word entries with a title string and an integer
 * type. Nothing here reads the type, so its meaning comes only from callers.
 */
package com.norlenor.animalhusbandry.common.ocr.model;

import java.util.ArrayList;

public class OcrScanResultList {

    private int type;
    private String topTitle;
    private ArrayList<WordsResult> wordList;

    public OcrScanResultList() {
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show through
     * getWordList.
     */
    public OcrScanResultList(String topTitle, ArrayList<WordsResult> wordList, int type) {
        this.topTitle = topTitle;
        this.wordList = wordList;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public ArrayList<WordsResult> getWordList() {
        return wordList;
    }

    public void setWordList(ArrayList<WordsResult> wordList) {
        this.wordList = wordList;
    }
}
