/*
 * Plain mutable holder for a treatment entry's inputs: farm, house and column ids, an
 * all-or-selected flag, a list of mark ids, a count and medication and disease text. The id fields
 * are var, but the three name fields are val with empty defaults, so Kotlin code here can read
 * them but never assign them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment

class TreatmentBatchSubmit {
    var farmId = ""
    var houseId = ""
    var columnId = ""
    val farmName = ""
    val houseName = ""
    val columnName = ""
    var isAll = false
    var markIds = arrayListOf<String>()
    var count = 0
    var treatmentDate = ""
    var medicationName = ""
    var medicationDose = ""
    var manufacturer = ""
    var diseaseName = ""
    var symptom = ""
    var sceneOperator = ""
}
