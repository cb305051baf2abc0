/*
 * Mutable holder for resubmitting a batch breeding operation, with farm, house and column names
 * and ids, a count, timestamps and mark ids.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.breed

import java.util.ArrayList

/*
* 配种--批量操作，再次提交数据的格式
* */
class BreedBatchSubmit {
    /**
     * Starts at zero and holds no meaning in this class until a caller assigns it.
     */
    var way: Int = 0
    /**
     * Starts as false, so the holder defaults to not covering all items.
     */
    var isAll: Boolean = false
    var farmName: String = ""
    var houseName: String = ""
    var columnName: String = ""
    var farmId: String = ""
    var houseId: String = ""
    var columnId: String = ""
    var count: Int = 0
    var breedingTime: String = ""
    var frozenSemenNumber: String = ""
    var matingLabelNumber: String = ""
    var sceneOperator: String = ""
    var remark: String = ""
    var pregnancyTestTime: String = ""
    var birthRecordTime: String = ""
    /**
     * Starts as an empty list, never null, so callers can add ids directly.
     */
    var markIds: ArrayList<String> = arrayListOf()//标签id
}
