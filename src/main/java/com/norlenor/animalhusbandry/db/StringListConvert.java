/*
 * A greenDAO property converter that stores a List<String> as JSON array text using fastjson, and
 * parses that text back into a list on read.
 */
package com.norlenor.animalhusbandry.db;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 以 JSON 字符串形式在数据库中保存字符串列表
 */

public class StringListConvert implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // For example, the column text ["a","b"] reads back as a two-element list of "a" and "b".
        return JSON.parseArray(databaseValue, String.class);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
