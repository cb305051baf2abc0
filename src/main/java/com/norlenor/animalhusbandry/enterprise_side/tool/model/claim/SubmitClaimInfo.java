/*
 * Carries a claim submission (insured id, two document URLs, a label list and a claim id) as an
 * Android Parcelable. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Labels are written as
 * a typed list and rebuilt with SubmitClaimLabel.CREATOR, so each label is serialized by its own
 * writeToParcel.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubmitClaimInfo implements Parcelable {

    private String insuredId;
    private String harmlessUrl;
    private String surveyReportUrl;
    private List<SubmitClaimLabel> labelList;
    private String claimId;

    public SubmitClaimInfo() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * alone shifts every later value into the wrong field.
     */
    protected SubmitClaimInfo(Parcel in) {
        insuredId = in.readString();
        harmlessUrl = in.readString();
        surveyReportUrl = in.readString();
        // A null list written by writeTypedList comes back as null, and an empty list as a new
        // empty ArrayList.
        labelList = in.createTypedArrayList(SubmitClaimLabel.CREATOR);
        claimId = in.readString();
    }

    /**
     * Parcel looks this up by the name CREATOR, so it must stay public, static and final.
     */
    public static final Creator<SubmitClaimInfo> CREATOR = new Creator<SubmitClaimInfo>() {
        @Override
        public SubmitClaimInfo createFromParcel(Parcel in) {
            return new SubmitClaimInfo(in);
        }

        @Override
        public SubmitClaimInfo[] newArray(int size) {
            return new SubmitClaimInfo[size];
        }
    };

    public String getInsuredId() {
        return insuredId;
    }

    public void setInsuredId(String insuredId) {
        this.insuredId = insuredId;
    }

    public String getHarmlessUrl() {
        return harmlessUrl;
    }

    public void setHarmlessUrl(String harmlessUrl) {
        this.harmlessUrl = harmlessUrl;
    }

    public String getSurveyReportUrl() {
        return surveyReportUrl;
    }

    public void setSurveyReportUrl(String surveyReportUrl) {
        this.surveyReportUrl = surveyReportUrl;
    }

    public List<SubmitClaimLabel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<SubmitClaimLabel> labelList) {
        this.labelList = labelList;
    }

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    @Override
    public String toString() {
        // Labels print through the list's toString, which calls SubmitClaimLabel.toString on each
        // element.
        return "SubmitClaimInfo{" +
                "insuredId='" + insuredId + '\'' +
                ", harmlessUrl='" + harmlessUrl + '\'' +
                ", surveyReportUrl='" + surveyReportUrl + '\'' +
                ", labelList=" + labelList +
                ", claimId='" + claimId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(insuredId);
        parcel.writeString(harmlessUrl);
        parcel.writeString(surveyReportUrl);
        parcel.writeTypedList(labelList);
        parcel.writeString(claimId);
    }
}
