package com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus

/**
 * 给动物发情登记时提交的数据
 */
class EstrusRegistration {
    var labelNumber: String = ""//标记号
    var oestrusDate: String = ""//发情日期
    var phenomenon: String = ""//发情现象
    var remark: String = ""//备注
    /**
     * Defaults to 1 whenever the caller leaves it unset.
     */
    var oestrusType = 1//发情类型
}
