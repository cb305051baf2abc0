/*
 * Mutable holder pairing a list of mark ids with one shared set of treatment date, medication,
 * dose, disease and operator strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.treatment

import java.util.ArrayList

class TreatmentMultipleSubmit {
    var markIdList = ArrayList<String>()
    var treatmentDate = ""
    var medicationName = ""
    var medicationDose = ""
    var manufacturer = ""
    var diseaseName = ""
    var symptom = ""
    var sceneOperator = ""
}
