package com.norlenor.animalhusbandry.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @类描述 关联订单 保存拍照称重保存的照片
 */
@Entity
public class GoodsPictureModel {
    @Id(autoincrement = true)
    private Long id;
    //满载出车系列
    private String orderId;
    //标记的ear_tine列
    private String markId;
    //保存路径使用逗号分割
    private String weightPictures;

    @Generated(hash = 741578483)
    public GoodsPictureModel(Long id, String orderId, String markId, String weightPictures) {
        this.id = id;
        this.orderId = orderId;
        this.markId = markId;
        this.weightPictures = weightPictures;
    }
    @Generated(hash = 2021546106)
    public GoodsPictureModel() {
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public void setWeightPictures(String weightPictures) {
        this.weightPictures = weightPictures;
    }

    public String getWeightPictures() {
        return weightPictures;
    }
}
