/*
 * Models one insured-animal response: a success flag, an animalInsuredId kept beside the payload,
 * and a nested DataBean of mark, farm, house, column and type details. Every member is a plain
 * field with a getter and setter, so values go in and out unchanged and nothing is validated or
 * derived. Fields that are never set keep Java defaults: null for data and strings, 0 for numbers,
 * false for booleans.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

public class SingleInsuranceBean implements Serializable {

    /**
     * Null until setData runs, so callers reading the nested details must check it first.
     */
    private DataBean data;
    /**
     * Defaults to false, so a bean whose flag was never set reads as unsuccessful.
     */
    private boolean success;
    /**
     * Lives on the outer bean rather than in DataBean, so it can hold a value even when data is
     * null. It reads 0 if never set.
     */
    private long animalInsuredId;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getAnimalInsuredId() {
        return animalInsuredId;
    }

    public void setAnimalInsuredId(long animalInsuredId) {
        this.animalInsuredId = animalInsuredId;
    }

    /**
     * Serializable, like the outer class, so Java serialization of a SingleInsuranceBean
     * with non-null data succeeds.
     */
    public static class DataBean implements Serializable {

        /**
         * The id fields are primitive longs, so an absent value and an id of 0 both read as 0.
         */
        private long markId;
        private long columnId;
        private long sysFarmId;
        /**
         * Ints such as typeId, groupCode and destinationTypeId also default to 0 and can never be
         * null.
         */
        private int typeId;
        private long typeConfId;
        /**
         * One field backs two accessor pairs, isValuation/setValuation and
         * isIsValuation/setIsValuation, so a write through either pair is seen by both getters.
         */
        private boolean isValuation;
        private long houseId;
        private String labelNumber;
        /**
         * The date and time values are kept as plain strings, and no parsing or format check
         * happens here.
         */
        private String day;
        private String collectTime;
        private String markCreateTime;
        /**
         * These are whole-number ints, so a value with a fractional part cannot be stored in
         * ageDays or weight.
         */
        private int ageDays;
        private int weight;
        private int destinationTypeId;
        private String sysFarmName;
        /**
         * Unlike weight, temperature is a String, so it keeps whatever text it is given, null
         * included.
         */
        private String temperature;
        private int groupCode;
        /**
         * Stored as an int rather than a boolean, so any integer value can be held.
         */
        private int isOut;
        private String typeConfName;
        private String detailAddress;
        private String columnName;
        private String houseName;
        private String farmName;
        private String typeInfoName;
        private String outTime;

        public String getTypeInfoName() {
            return typeInfoName;
        }

        public void setTypeInfoName(String typeInfoName) {
            this.typeInfoName = typeInfoName;
        }

        public String getFarmName() {
            return farmName;
        }

        public void setFarmName(String farmName) {
            this.farmName = farmName;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public boolean isValuation() {
            return isValuation;
        }

        public void setValuation(boolean valuation) {
            isValuation = valuation;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public long getSysFarmId() {
            return sysFarmId;
        }

        public void setSysFarmId(long sysFarmId) {
            this.sysFarmId = sysFarmId;
        }

        public String getSysFarmName() {
            return sysFarmName;
        }

        public void setSysFarmName(String sysFarmName) {
            this.sysFarmName = sysFarmName;
        }

        public int getDestinationTypeId() {
            return destinationTypeId;
        }

        public void setDestinationTypeId(int destinationTypeId) {
            this.destinationTypeId = destinationTypeId;
        }


        public int getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(int groupCode) {
            this.groupCode = groupCode;
        }


        public long getMarkId() {
            return markId;
        }

        public void setMarkId(long markId) {
            this.markId = markId;
        }

        /**
         * labelNumber is a String while markId is a long, and the bean keeps no link between the
         * two.
         */
        public String getLabelNumber() {
            return labelNumber;
        }

        public void setLabelNumber(String labelNumber) {
            this.labelNumber = labelNumber;
        }

        public int getIsOut() {
            return isOut;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }


        public long getTypeConfId() {
            return typeConfId;
        }

        public void setTypeConfId(long typeConfId) {
            this.typeConfId = typeConfId;
        }

        public String getTypeConfName() {
            return typeConfName;
        }

        public void setTypeConfName(String typeConfName) {
            this.typeConfName = typeConfName;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getAgeDays() {
            return ageDays;
        }

        public void setAgeDays(int ageDays) {
            this.ageDays = ageDays;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getMarkCreateTime() {
            return markCreateTime;
        }

        public void setMarkCreateTime(String markCreateTime) {
            this.markCreateTime = markCreateTime;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        /**
         * This is the second accessor pair over isValuation, so changing either pair changes what
         * the other returns.
         */
        public boolean isIsValuation() {
            return isValuation;
        }

        public void setIsValuation(boolean isValuation) {
            this.isValuation = isValuation;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public long getColumnId() {
            return columnId;
        }

        public void setColumnId(long columnId) {
            this.columnId = columnId;
        }

        public long getHouseId() {
            return houseId;
        }

        public void setHouseId(long houseId) {
            this.houseId = houseId;
        }
    }
}
