/*
 * Mutable submission holder linking a registration time and a farm, house and column to the grass
 * and feed batches used.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.feed

/*使用登记提交数据信息*/
class UsageRegistrationInfo {
    var registrationTime: String = ""  //登记时间
    var farmId: String = ""
    var houseId: String = ""
    var columnId: String = ""
    var grassBatchNum: String = ""//草的批次号
    /**
     * Weights are held as strings here, whereas the entry registration model uses nullable
     * doubles.
     */
    var grassUseWeight: String = ""//草的用料重量
    var fodderBatchNum: String = ""//料的批次号
    var fodderUseWeight: String = ""//料的用料重量
}
