/*
 * Read-only treatment record of date, medication, dose, maker, disease, symptom and operator
 * strings, all empty by default.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment

class TreatmentRecordList {
    val treatmentDate = ""
    val medicationName = ""
    val medicationDose = ""
    val manufacturer = ""
    val diseaseName = ""
    val symptom = ""
    val sceneOperator = ""
}
