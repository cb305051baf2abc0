package com.norlenor.animalhusbandry.slaughter_side.model

/**
 * 进入出库中的详情,发送给后台的
 */
class SubmitOutboundData {

    /**
     * 屠宰记录Id
     */
    var slaughterRecordId :String =""

    /**
     * 出库日期
     */
    var outStockDate :String =""

    /**
     * 购买方
     */
    var buyer :String =""

    /**
     * 车辆车牌
     */
    var carNumber :String =""

    /**
     * 出库负责人
     */
    var outStockPerson :String=""

    /**
     * 车辆合格证
     */
    var qualityCert   :String=""
}
