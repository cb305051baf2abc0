/*
 * Holds one record's text fields plus an int page value, and lets Android pass the object between
 * components through a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR is how the platform rebuilds an instance from that
 * stream. The getters and setters only store and return values and perform no checks.
 */
package com.norlenor.animalhusbandry.slaughter_side.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailRecordBean implements Parcelable {
    private String id;
    private String slaughterRegistrant;
    private String labelNumber;
    private String typename;
    private String slaughterTime;
    private String registrant;
    private String farmId;
    private String netWeight;
    private int qrCodePage;
    private String markId;
    private String certificateUrl;
    private String typeConfName;

    /**
     * Reads eleven strings and one int in the same order as writeToParcel. Reordering or adding a
     * field on only one side shifts every later read. For example, swapping farmId and netWeight
     * here alone would put the weight text into farmId. This is the only constructor, so instances
     * are built from a Parcel or by a subclass.
     */
    protected DetailRecordBean(Parcel in) {
        id = in.readString();
        slaughterRegistrant = in.readString();
        labelNumber = in.readString();
        typename = in.readString();
        slaughterTime = in.readString();
        registrant = in.readString();
        farmId = in.readString();
        netWeight = in.readString();
        // The int sits between netWeight and markId in the stream, so it must stay a readInt at
        // this position to match the writeInt on the writing side.
        qrCodePage = in.readInt();
        markId = in.readString();
        certificateUrl = in.readString();
        typeConfName = in.readString();
    }

    /**
     * The platform looks up this public static field by name when unparceling. newArray returns an
     * array of the requested size whose slots are all null.
     */
    public static final Creator<DetailRecordBean> CREATOR = new Creator<DetailRecordBean>() {
        @Override
        public DetailRecordBean createFromParcel(Parcel in) {
            return new DetailRecordBean(in);
        }

        @Override
        public DetailRecordBean[] newArray(int size) {
            return new DetailRecordBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(slaughterRegistrant);
        dest.writeString(labelNumber);
        dest.writeString(typename);
        dest.writeString(slaughterTime);
        dest.writeString(registrant);
        dest.writeString(farmId);
        dest.writeString(netWeight);
        dest.writeInt(qrCodePage);
        dest.writeString(markId);
        dest.writeString(certificateUrl);
        dest.writeString(typeConfName);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSlaughterRegistrant() {
        return slaughterRegistrant;
    }

    public void setSlaughterRegistrant(String slaughterRegistrant) {
        this.slaughterRegistrant = slaughterRegistrant;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getSlaughterTime() {
        return slaughterTime;
    }

    public void setSlaughterTime(String slaughterTime) {
        this.slaughterTime = slaughterTime;
    }

    public String getRegistrant() {
        return registrant;
    }

    public void setRegistrant(String registrant) {
        this.registrant = registrant;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public int getQrCodePage() {
        return qrCodePage;
    }

    public void setQrCodePage(int qrCodePage) {
        this.qrCodePage = qrCodePage;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
