/*
 * Two-level result of animals grouped by column. It holds an outer insured id and a list of
 * DataBean entries, each pairing a columnId with its AnimalBean list. Every level is Serializable,
 * so the whole tree can be passed between screens.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;
import java.util.List;

/**
 * 按栏位查询的可投保动物；animalInsuredId 为 0 表示还没有投保单
 */
public class BaseAnimalBean implements Serializable {

    /**
     * As a primitive long it also reads 0 when the field was never set, which is the same as the
     * no-policy case.
     */
    private long animalInsuredId;
    /**
     * Null until set, so callers must check before iterating; each DataBean's datas list can be
     * null in the same way.
     */
    private List<DataBean> data;

    public long getAnimalInsuredId() {
        return animalInsuredId;
    }

    public void setAnimalInsuredId(long animalInsuredId) {
        this.animalInsuredId = animalInsuredId;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it serializes without holding a reference to an outer instance.
     */
    public static class DataBean implements Serializable {
        private String columnId;
        private List<AnimalBean> datas;

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public List<AnimalBean> getDatas() {
            return datas;
        }

        public void setDatas(List<AnimalBean> datas) {
            this.datas = datas;
        }
    }
}
