/*
 * Read-only comparison of one label's last and current weighing: location, weight gains, weights,
 * dates and snapshots, all as strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight

class WeightDetails {
    val labelNumber = ""
    val farmName = ""
    val houseName = ""
    val columnName = ""
    val totalIncrWeight = ""
    val dayAgvIncrWeight = ""
    val lastWeight = ""
    val currentWeight = ""
    val lastDate = ""
    val currentDate = ""
    /**
     * Body sizes are stored as raw JSON text, and this class does not parse them.
     */
    val bodySizeJson = ""
    val lastBodySizeJson = ""
    val weighingSnap = ""
    val lastWeighingSnap = ""
}
