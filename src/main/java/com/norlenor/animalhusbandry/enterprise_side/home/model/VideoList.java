/*
 * Describes one video with an id, title, cover and media addresses, a proxy address and an int
 * seconds value, and passes it between Android components as a Parcelable. The nullable Long keyId
 * is written behind a presence byte. The int seconds is written directly and can never be null.
 * Each constructor fills only the fields it takes.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoList implements Parcelable {
    /**
     * Boxed Long, so it can be null; writeToParcel and the Parcel constructor handle that with a
     * leading 0 or 1 byte.
     */
    private Long keyId;
    //视频id
    private String id;

    private String title;
    //视频封面
    private String coverUrl;
    //视频地址
    private String mediaUrl;

    private String proxyUrl;

    private int seconds;


    public VideoList(){

    }

    /**
     * Fields not passed stay at defaults (null strings, null keyId and seconds 0), which parcel as
     * a 0 flag byte and a 0 int.
     */
    public VideoList(String title){
        this.title = title;
    }

    public VideoList(String title,String coverUrl){
        this.title = title;
        this.coverUrl = coverUrl;
    }


    /**
     * Reads in the exact order writeToParcel writes: keyId flag and value, id, title, coverUrl,
     * mediaUrl, proxyUrl, then seconds. Reordering either side corrupts every later field.
     */
    protected VideoList(Parcel in) {
        if (in.readByte() == 0) {
            keyId = null;
        } else {
            keyId = in.readLong();
        }
        id = in.readString();
        title = in.readString();
        coverUrl = in.readString();
        mediaUrl = in.readString();
        proxyUrl = in.readString();
        seconds = in.readInt();

    }

    public VideoList(Long keyId, String id, String title, String coverUrl, String mediaUrl, String proxyUrl, int seconds) {
        this.keyId = keyId;
        this.id = id;
        this.title = title;
        this.coverUrl = coverUrl;
        this.mediaUrl = mediaUrl;
        this.proxyUrl = proxyUrl;
        this.seconds = seconds;

    }

    /**
     * Returns the same static CREATOR instance declared below, reachable from a static context
     * without an instance.
     */
    public static Creator<VideoList> getCREATOR() {
        return CREATOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (keyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(keyId);
        }
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(coverUrl);
        dest.writeString(mediaUrl);
        dest.writeString(proxyUrl);
        dest.writeInt(seconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoList> CREATOR = new Creator<VideoList>() {
        @Override
        public VideoList createFromParcel(Parcel in) {
            return new VideoList(in);
        }

        @Override
        public VideoList[] newArray(int size) {
            return new VideoList[size];
        }
    };

    public Long getKeyId() {
        return keyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
