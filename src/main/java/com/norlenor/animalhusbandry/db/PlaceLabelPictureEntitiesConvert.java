/*
 * greenDAO property converter that stores a list of picture beans in a single text column as a
 * JSON array and parses the array back into beans when the entity is loaded.
 */
package com.norlenor.animalhusbandry.db;

import com.alibaba.fastjson.JSON;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.PlaceLabelPictureEntitiesBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 以 JSON 字符串形式在数据库中保存图片列表
 */

public class PlaceLabelPictureEntitiesConvert  implements PropertyConverter<List<PlaceLabelPictureEntitiesBean>, String> {
    @Override
    public List<PlaceLabelPictureEntitiesBean> convertToEntityProperty(String databaseValue) {
        // The text is parsed with PlaceLabelPictureEntitiesBean as the element type, so each array
        // element becomes one bean.
        return JSON.parseArray(databaseValue,PlaceLabelPictureEntitiesBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<PlaceLabelPictureEntitiesBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
