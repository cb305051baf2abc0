/*
 * Holds one past estrus entry; every field except oestrusType is read-only after construction.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus

class EstrusRecordList {
    var oestrusType = 0
    val oestrusDate = ""
    val phenomenon = ""
    val remark = ""
    val sysUserName = ""
    val createTime = ""
    val farmName = ""
}
