/*
 * Models one time entry made of display text, an integer scale, and two flags: one for selection
 * and one for lying after the current time. Each flag can be read as a public field or through its
 * accessor, and both ways give the same value because they share storage.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

public class DayTimeList {
    private String timeText;
    private int mTimeScale;
    public boolean isSelect;
    public boolean isAfterCurTime;



    public DayTimeList(){

    }

    public DayTimeList(String timeText) {
        this.timeText = timeText;
    }

    /**
     * Each constructor sets only what it takes, and omitted fields keep Java defaults: null text,
     * scale 0, and both flags false.
     */
    public DayTimeList(int mTimeScale, String timeText) {
        this.mTimeScale = mTimeScale;
        this.timeText = timeText;
    }

    public DayTimeList(String timeText, boolean isAfterCurTime) {
        this.timeText = timeText;
        this.isAfterCurTime = isAfterCurTime;
    }

    public int getmTimeScale() {
        return mTimeScale;
    }

    public void setmTimeScale(int mTimeScale) {
        this.mTimeScale = mTimeScale;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public boolean isAfterCurTime(){
        return isAfterCurTime;
    }

    public void setAfterCurTime(boolean afterCurTime){
        isAfterCurTime = afterCurTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // Only timeText is printed, so entries that differ in scale or flags look the same in
        // logs.
        return "DayTimeList{" +
                "timeText='" + timeText + '\'' +
                '}';
    }

}
