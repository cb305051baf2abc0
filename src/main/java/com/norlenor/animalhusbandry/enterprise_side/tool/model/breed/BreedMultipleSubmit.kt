/*
 * Mutable holder for resubmitting manually entered breeding data, keyed by a list of label numbers
 * rather than by location.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.breed

import java.util.ArrayList

/*
* 配种-手动输入，再次提交使用的实体类
* */
class BreedMultipleSubmit {
    var way: Int=0
    /**
     * Starts as an empty list, never null, so label numbers can be appended directly.
     */
    var labelNumberList: ArrayList<String> = arrayListOf()
    var breedingTime: String = ""
    var frozenSemenNumber: String = ""
    var matingLabelNumber: String = ""
    var remark: String = ""
    var sceneOperator: String = ""
    var pregnancyTestTime: String = ""
    var birthRecordTime: String = ""
}
