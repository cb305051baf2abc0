/*
 * Holds the result of a pre-loan farm check: whether it passed, a message type and message, and a
 * list of per-breed entries. The nested Data type gives each entry a breed id, a name and a count.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

import java.util.List;

/**
 * 贷款前养殖场检查
 */
public class CheckFarmBean {

    private boolean isOk;
    private int msgType;
    private String msg;
    private List<Data> data;

    /**
     * The accessor is named getIsOk rather than isOk; it returns the field unchanged, false when
     * never set.
     */
    public boolean getIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String breedId;
        private String name;
        /**
         * An int count, 0 when unset.
         */
        private int count;

        public String getBreedId() {
            return breedId;
        }

        public void setBreedId(String breedId) {
            this.breedId = breedId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
