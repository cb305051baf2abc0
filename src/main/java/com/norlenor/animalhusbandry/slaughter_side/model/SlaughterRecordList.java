/*
 * Holds one record's fields, a nested DetailRecordBean and two BuyerInformation lists, and can be
 * passed through a Parcel. writeToParcel and the Parcel constructor must handle the eighteen
 * fields in one shared order. The nested record goes through writeParcelable and the lists through
 * writeTypedList, so both nested types must be Parcelable with their own CREATOR. A public
 * no-argument constructor also allows building an empty instance and filling it with setters.
 */
package com.norlenor.animalhusbandry.slaughter_side.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SlaughterRecordList implements Parcelable {
    private String id;
    private String slaughtername;
    private String QRCodeUrl;
    private String slaughterRegistrant;
    private String slaughterRecordId;
    private String labelNumber;
    private String typename;
    private String slaughterTime;
    private String registrant;
    private String farmId;
    private String netWeight;
    private int qrCodePage;
    private String markId;
    /**
     * The nested bean repeats many of this class's fields and is parceled as one whole object, not
     * field by field.
     */
    private DetailRecordBean record;
    /**
     * Both buyer lists share an element type and are parceled back to back. If their order
     * differed between reading and writing, the two lists would swap silently.
     */
    private List<BuyerInformation> buyerMapList;
    private List<BuyerInformation> buyerList;
    private String certificateUrl;
    private String typeConfName;

    public DetailRecordBean getRecord() {
        return record;
    }

    public void setRecord(DetailRecordBean record) {
        this.record = record;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    /**
     * Mirrors writeToParcel step by step: thirteen scalar fields, with the int qrCodePage twelfth,
     * then the nested record, the two lists, and two final strings. Any change in position here
     * must be made in writeToParcel too.
     */
    protected SlaughterRecordList(Parcel in) {
        id = in.readString();
        slaughtername = in.readString();
        QRCodeUrl = in.readString();
        slaughterRegistrant = in.readString();
        slaughterRecordId = in.readString();
        labelNumber = in.readString();
        typename = in.readString();
        slaughterTime = in.readString();
        registrant = in.readString();
        farmId = in.readString();
        netWeight = in.readString();
        qrCodePage = in.readInt();
        markId = in.readString();
        // The class name written by writeParcelable is resolved with DetailRecordBean's class
        // loader. A record written as null is read back as null.
        record = in.readParcelable(DetailRecordBean.class.getClassLoader());
        // Builds an ArrayList using BuyerInformation.CREATOR. A list written as null comes back
        // null, and an empty list comes back empty.
        buyerMapList = in.createTypedArrayList(BuyerInformation.CREATOR);
        buyerList = in.createTypedArrayList(BuyerInformation.CREATOR);
        certificateUrl = in.readString();
        typeConfName = in.readString();
    }

    /**
     * Leaves every reference null and qrCodePage at 0 until setters are called.
     */
    public SlaughterRecordList() {
    }

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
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

    /**
     * Returns the stored list reference, not a copy, so a caller's edits change this object and
     * what it later parcels.
     */
    public List<BuyerInformation> getBuyerList() {
        return buyerList;
    }

    public void setBuyerList(List<BuyerInformation> buyerList) {
        this.buyerList = buyerList;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getSlaughterRecordId() {
        return slaughterRecordId;
    }

    public void setSlaughterRecordId(String slaughterRecordId) {
        this.slaughterRecordId = slaughterRecordId;
    }

    public String getSlaughtername() {
        return slaughtername;
    }

    public void setSlaughtername(String slaughtername) {
        this.slaughtername = slaughtername;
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

    public List<BuyerInformation> getBuyerMapList() {
        return buyerMapList;
    }

    public void setBuyerMapList(List<BuyerInformation> buyerMapList) {
        this.buyerMapList = buyerMapList;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    /**
     * The platform finds this static field by name to unparcel instances. newArray returns a sized
     * array of null slots.
     */
    public static final Creator<SlaughterRecordList> CREATOR = new Creator<SlaughterRecordList>() {
        @Override
        public SlaughterRecordList createFromParcel(Parcel in) {
            return new SlaughterRecordList(in);
        }

        @Override
        public SlaughterRecordList[] newArray(int size) {
            return new SlaughterRecordList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(slaughtername);
        dest.writeString(QRCodeUrl);
        dest.writeString(slaughterRegistrant);
        dest.writeString(slaughterRecordId);
        dest.writeString(labelNumber);
        dest.writeString(typename);
        dest.writeString(slaughterTime);
        dest.writeString(registrant);
        dest.writeString(farmId);
        dest.writeString(netWeight);
        dest.writeInt(qrCodePage);
        dest.writeString(markId);
        dest.writeParcelable(record, flags);
        dest.writeTypedList(buyerMapList);
        dest.writeTypedList(buyerList);
        dest.writeString(certificateUrl);
        dest.writeString(typeConfName);
    }
}
