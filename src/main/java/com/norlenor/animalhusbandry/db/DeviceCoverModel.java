/*
 * A greenDAO entity whose rows pair a device code with a cover image string. The id column is an
 * auto-increment key.
 */
package com.norlenor.animalhusbandry.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * @类描述 保存摄像设备的封面图地址（按设备编号）
 */
@Entity
public class DeviceCoverModel {
    @Id(autoincrement = true)
    private Long id;
    //设备编号
    private String deviceCode;
    //封面图地址
    private String coverBitmap;

    /**
     * Sets the id as well, for rows that already have a key.
     */
    public DeviceCoverModel(Long id, String deviceCode, String coverBitmap) {
        this.id = id;
        this.deviceCode = deviceCode;
        this.coverBitmap = coverBitmap;
    }

    /**
     * Leaves id null, so inserting the object lets greenDAO assign the auto-increment key.
     */
    public DeviceCoverModel(String deviceCode, String coverBitmap) {
        this.deviceCode = deviceCode;
        this.coverBitmap = coverBitmap;
    }

    public DeviceCoverModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(String coverBitmap) {
        this.coverBitmap = coverBitmap;
    }
}
