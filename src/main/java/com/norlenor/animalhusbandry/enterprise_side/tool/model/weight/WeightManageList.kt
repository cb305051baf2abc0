/*
 * Read-only list row holding an id, a label, a location, and the current and previous report times
 * and weights as strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight

class WeightManageList {
    val id = ""
    val labelNumber = ""
    val farmName = ""
    val houseName = ""
    val columnName = ""
    val reportTime = ""
    val lastReportTime = ""
    val weightStr = ""
    val lastWeightStr = ""
}
