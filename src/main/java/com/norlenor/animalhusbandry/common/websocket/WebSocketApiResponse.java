/*
 * Parses a JSON text message into a response with a numeric code, a message, and a payload that
 * arrives in one of two shapes. formJson reads code and msg, then checks the type of the raw data
 * value. A plain string is kept as the farm id. A nested object is copied key by key into a Data
 * instance, with required keys read strictly and optional keys only when present and non-null. A
 * single parse fills at most one of farmId or data, and the other stays null.
 */
package com.norlenor.animalhusbandry.common.websocket;

import org.json.JSONObject;

public class WebSocketApiResponse {
    /**
     * Taken from the required code key; formJson throws if the key is missing or cannot be read as
     * an int.
     */
    private int code;
    /**
     * Taken from the required msg key; a missing key makes formJson throw.
     */
    private String msg;
    /**
     * Set only when the data value was a JSON object; it stays null when data was a string or any
     * other shape.
     */
    private Data data;
    /**
     * Set only when the data value was a plain string; it stays null when data was an object.
     */
    private String farmId;

    /**
     * formJson starts from this empty instance and fills it through the setters, so the code
     * starts at zero and the other fields start null.
     */
    public WebSocketApiResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    /**
     * Flat copy of the object-shaped data payload. The first group of String fields is read with
     * getString, so a payload that lacks any of those keys fails the whole parse. The second group
     * is optional and keeps null when its key is absent or JSON null, which is why its numbers are
     * Integer rather than int.
     */
    public static class Data {
        // ==========================
        //  基础字段（必存在）
        // ==========================

        /**
         * 上报记录id
         */
        private String reportId;

        /**
         * 设备code
         */
        private String boardCode;

        /**
         * 设备通道id
         */
        private String cameraCode;

        /**
         * 图片url
         */
        private String imgUrl;

        /**
         * 上报时间
         */
        private String reportTime;

        /**
         * 家畜耳标id
         */
        private String markId;

        /**
         * 类型
         */
        private String typeConfId;
        /**
         * Read from the required typeConfName key, next to typeConfId.
         */
        private String typeConfName;

        /**
         * 品种
         */
        private String breedId;
        /**
         * Read from the required breedName key, next to breedId.
         */
        private String breedName;

        /**
         * 牛号
         */
        private String labelNumber;

        /**
         * 原牛号
         */
        private String oldLabelNumber;

        /**
         * 体重
         */
        private String weight;

        // ==========================
        //  可选字段（可能为空）
        // ==========================

        /**
         * 月龄
         */
        private Integer ageMonths;

        /**
         * 采购人
         */
        private String purchaser;

        /**
         * 采购价
         */
        private Integer purchasePrice;

        /**
         * 采购总价
         */
        private Integer purchaseTotalPrice;

        /**
         * 治疗ID列表
         */
        private String treatmentIds;

        /**
         * 治疗名称列表
         */
        private String treatmentNames;

        /**
         * 血清检测标志
         */
        private Integer serumTestFlag;

        /**
         * 圈舍id
         */
        private String houseId;

        /**
         * 圈舍名称
         */
        private String houseName;

        /**
         * 栏位id
         */
        private String columnId;

        /**
         * 栏位名称
         */
        private String columnName;

        /**
         * 品质等级
         */
        private Integer qualityLevel;

        // ==========================
        //  getter / setter
        // ==========================

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getBoardCode() {
            return boardCode;
        }

        public void setBoardCode(String boardCode) {
            this.boardCode = boardCode;
        }

        public String getCameraCode() {
            return cameraCode;
        }

        public void setCameraCode(String cameraCode) {
            this.cameraCode = cameraCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getMarkId() {
            return markId;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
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

        public String getBreedId() {
            return breedId;
        }

        public void setBreedId(String breedId) {
            this.breedId = breedId;
        }

        public String getBreedName() {
            return breedName;
        }

        public void setBreedName(String breedName) {
            this.breedName = breedName;
        }

        public String getLabelNumber() {
            return labelNumber;
        }

        public void setLabelNumber(String labelNumber) {
            this.labelNumber = labelNumber;
        }

        public String getOldLabelNumber() {
            return oldLabelNumber;
        }

        public void setOldLabelNumber(String oldLabelNumber) {
            this.oldLabelNumber = oldLabelNumber;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public Integer getAgeMonths() {
            return ageMonths;
        }

        public void setAgeMonths(Integer ageMonths) {
            this.ageMonths = ageMonths;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public void setPurchaser(String purchaser) {
            this.purchaser = purchaser;
        }

        public Integer getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(Integer purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public Integer getPurchaseTotalPrice() {
            return purchaseTotalPrice;
        }

        public void setPurchaseTotalPrice(Integer purchaseTotalPrice) {
            this.purchaseTotalPrice = purchaseTotalPrice;
        }

        public String getTreatmentIds() {
            return treatmentIds;
        }

        public void setTreatmentIds(String treatmentIds) {
            this.treatmentIds = treatmentIds;
        }

        public String getTreatmentNames() {
            return treatmentNames;
        }

        public void setTreatmentNames(String treatmentNames) {
            this.treatmentNames = treatmentNames;
        }

        public Integer getSerumTestFlag() {
            return serumTestFlag;
        }

        public void setSerumTestFlag(Integer serumTestFlag) {
            this.serumTestFlag = serumTestFlag;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnName() {
            return columnName;
        }

        public Integer getQualityLevel() {
            return qualityLevel;
        }

        public void setQualityLevel(Integer qualityLevel) {
            this.qualityLevel = qualityLevel;
        }
    }

    /**
     * Builds a response from raw JSON text and throws instead of returning a partial result. It
     * fails if the text is not a JSON object, or if code, msg or data is missing. Example:
     * {"code":200,"msg":"ok","data":"F01"} gives code 200, msg ok, farmId F01 and data null.
     */
    public static WebSocketApiResponse formJson(String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);

        WebSocketApiResponse webSocketApiResponse = new WebSocketApiResponse();
        webSocketApiResponse.setCode(jsonObject.getInt("code"));
        webSocketApiResponse.setMsg(jsonObject.getString("msg"));
        // 处理 data 字段（可能是 String 或 Object）
        Object dataValue = jsonObject.get("data");

        // get returns the parsed value as it is, so these instanceof tests choose the branch. A
        // number, an array or JSON null matches neither test, and the response then keeps both
        // farmId and data null.
        if (dataValue instanceof String) {
            // 如果 data 是字符串，作为农场id
            webSocketApiResponse.setFarmId((String) dataValue);

        } else if (dataValue instanceof JSONObject) {
            // 如果 data 是对象
            JSONObject dataJson = jsonObject.getJSONObject("data");
            // Every Data field starts null, and only the keys read below are filled in.
            Data data = new Data();

            // 必存在字段
            String reportId = dataJson.getString("reportId");
            // getString throws when a key is absent rather than returning null. A payload missing
            // any of these required keys therefore ends formJson with an exception, and no partly
            // filled response is returned.
            if (reportId != null){
                data.setReportId(reportId);
            }

            String boardCode = dataJson.getString("boardCode");
            if (boardCode != null){
                data.setBoardCode(boardCode);
            }
            String cameraCode = dataJson.getString("cameraCode");
            if (cameraCode != null){
                data.setCameraCode(cameraCode);
            }
            String imgUrl = dataJson.getString("imgUrl");
            if (imgUrl != null){
                data.setImgUrl(imgUrl);
            }
            String reportTime = dataJson.getString("reportTime");
            if (reportTime != null){
                data.setReportTime(reportTime);
            }
            String markId = dataJson.getString("markId");
            if (markId != null){
                data.setMarkId(markId);
            }

            // The type and breed come as id-name pairs, and both halves of each pair are required
            // keys.
            String typeConfId = dataJson.getString("typeConfId");
            if (typeConfId != null){
                data.setTypeConfId(typeConfId);
            }
            String typeConfName = dataJson.getString("typeConfName");
            if (typeConfName != null){
                data.setTypeConfName(typeConfName);
            }
            String breedId = dataJson.getString("breedId");
            if (breedId != null){
                data.setBreedId(breedId);
            }
            String breedName = dataJson.getString("breedName");
            if (breedName != null){
                data.setBreedName(breedName);
            }
            String labelNumber = dataJson.getString("labelNumber");
            if (labelNumber != null){
                data.setLabelNumber(labelNumber);
            }
            String oldLabelNumber = dataJson.getString("oldLabelNumber");
            if (oldLabelNumber != null){
                data.setOldLabelNumber(oldLabelNumber);
            }
            String weight = dataJson.getString("weight");
            // Weight is stored exactly as sent, as a String, with no numeric parsing or range
            // check.
            if (weight != null){
                data.setWeight(weight);
            }

            // 可能不存在的字段（安全判断）
            if (dataJson.has("ageMonths") && !dataJson.isNull("ageMonths")) {
                // The has and isNull pair skips both a missing key and an explicit JSON null, so
                // ageMonths stays null in those cases. optInt falls back to 0 only when a value is
                // present but cannot be read as a number. For example, "ageMonths":null stores
                // nothing, while "ageMonths":"abc" stores 0.
                data.setAgeMonths(dataJson.optInt("ageMonths", 0));
            }
            if (dataJson.has("purchaser") && !dataJson.isNull("purchaser")) {
                // Optional strings call getString only after the presence check, so an absent key
                // here never throws.
                data.setPurchaser(dataJson.getString("purchaser"));
            }
            if (dataJson.has("purchasePrice") && !dataJson.isNull("purchasePrice")) {
                // Same rule as ageMonths: an absent or null key leaves the price null, and an
                // unreadable value becomes 0.
                data.setPurchasePrice(dataJson.optInt("purchasePrice", 0));
            }
            if (dataJson.has("purchaseTotalPrice") && !dataJson.isNull("purchaseTotalPrice")) {
                // The total price is read on its own and is not computed from purchasePrice here.
                data.setPurchaseTotalPrice(dataJson.optInt("purchaseTotalPrice", 0));
            }
            if (dataJson.has("treatmentIds") && !dataJson.isNull("treatmentIds")) {
                // treatmentIds and treatmentNames are each kept as one string; nothing here splits
                // them into separate entries.
                data.setTreatmentIds(dataJson.getString("treatmentIds"));
            }
            if (dataJson.has("treatmentNames") && !dataJson.isNull("treatmentNames")) {
                data.setTreatmentNames(dataJson.getString("treatmentNames"));
            }
            if (dataJson.has("serumTestFlag") && !dataJson.isNull("serumTestFlag")) {
                // The serum test flag uses the same Integer rule, so a caller can tell a missing
                // flag (null) from an unreadable one (0).
                data.setSerumTestFlag(dataJson.optInt("serumTestFlag", 0));
            }
            if (dataJson.has("houseId") && !dataJson.isNull("houseId")) {
                data.setHouseId(dataJson.getString("houseId"));
            }
            if (dataJson.has("houseName") && !dataJson.isNull("houseName")) {
                data.setHouseName(dataJson.getString("houseName"));
            }
            if (dataJson.has("columnId") && !dataJson.isNull("columnId")) {
                // The house and column ids and names are read independently, so a message may
                // carry an id without its name or the other way round.
                data.setColumnId(dataJson.getString("columnId"));
            }
            if (dataJson.has("columnName") && !dataJson.isNull("columnName")) {
                data.setColumnName(dataJson.getString("columnName"));
            }
            if (dataJson.has("qualityLevel") && !dataJson.isNull("qualityLevel")) {
                // Same rule as ageMonths: null when absent or null, 0 when present but not
                // numeric.
                data.setQualityLevel(dataJson.optInt("qualityLevel", 0));
            }
            // Attached only in the object branch; farmId stays null on this path.
            webSocketApiResponse.setData(data);
        }

        // The result always has code and msg set, plus at most one of farmId or data.
        return webSocketApiResponse;
    }
}
