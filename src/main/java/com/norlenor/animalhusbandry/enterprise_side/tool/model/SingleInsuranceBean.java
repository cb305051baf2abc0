/*
 * Wraps one DataBean record together with a success flag and an animalInsuredId string. DataBean
 * is a flat set of fields for a single marked animal: location ids and names, type and
 * configuration, mark and label ids, times, weight, age, temperature and a status code. Neither
 * class has logic. Setters store each value as given and getters return it unchanged, so unset
 * objects read null and unset primitives read 0 or false.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

public class SingleInsuranceBean implements Serializable {
    /**
     * Null until setData is called. DataBean implements Serializable because Java serialization of
     * this wrapper also writes this field, and it would fail on a value that is not serializable.
     */
    private DataBean data;
    private String animalInsuredId;
    /**
     * Primitive, so it reads false when never set, and a missing flag looks the same as an
     * explicit false.
     */
    private boolean success;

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

    public String getAnimalInsuredId() {
        return animalInsuredId;
    }

    public void setAnimalInsuredId(String animalInsuredId) {
        this.animalInsuredId = animalInsuredId;
    }

    /**
     * Static nested class, so it holds no reference to an outer SingleInsuranceBean and can be
     * built, passed around and serialized without one.
     */
    public static class DataBean implements Serializable {
        private String columnId;
        /**
         * collectTime, day, outTime and markCreateTime are kept as strings, and no date parsing or
         * format check happens in this class.
         */
        private String collectTime;
        /**
         * ageDays, isOut, typeId, destinationTypeId and groupCode are ints and weight is a double,
         * so each reads 0 when never set, and a real 0 cannot be told apart from an absent value.
         */
        private int ageDays;
        private String day;
        private boolean isValuation;
        /**
         * houseId and columnId are ids kept alongside houseName and columnName, and setting one of
         * a pair does not update the other.
         */
        private String houseId;



        private double weight;
        private String outTime;
        /**
         * Held as given; labelNumber below is a separate field and nothing here ties the two
         * together.
         */
        private String markId; // 标记id 或者 防穿戴 id
        private String labelNumber; // 标签号
        private int isOut;
        private String typeConfId;
        private String typeConfName;
        private int typeId;
        private String markCreateTime; // 标记时间
        private String detailAddress;
        private String farmName;
        private String houseName;
        private String columnName;
        private  int destinationTypeId;
        /**
         * Kept as text, not a number, so no parsing, range or unit handling is done here.
         */
        private String  temperature;
        private String  typeInfoName;




        /**
         * The setter stores any int without checking it against the codes listed beside this
         * field, and an unset value reads 0, which is also the first code in that list.
         */
        private  int groupCode;//0==投保,1==申请理赔，2有报案号  报案，5-取消保险or取消理赔申请,3==已出险申请理赔
        private  String  sysFarmId;
        private  String  sysFarmName;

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

        public void setColumnName(String mColumnName) {
            this.columnName = mColumnName;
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

        public String getSysFarmId() {
            return sysFarmId;
        }

        public void setSysFarmId(String sysFarmId) {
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
        public String getMarkId() {
            return markId;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
        }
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
        public String getTypeConfId() {
            return typeConfId;
        }

        public void setTypeConfId(String typeConfId) {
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
        public double getWeight() {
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
         * A second accessor pair for isValuation: isIsValuation/setIsValuation and
         * isValuation/setValuation above both read and write the same field, so a value set
         * through one pair is read back through the other.
         */
        public boolean isIsValuation() {
            return isValuation;
        }

        public void setIsValuation(boolean valuation) {
            isValuation = valuation;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }
        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }
        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }


    }
}
