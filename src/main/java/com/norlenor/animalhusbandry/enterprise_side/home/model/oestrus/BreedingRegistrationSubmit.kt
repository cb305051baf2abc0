/*
 * Collects the breeding details to register for every id in ids; each field is mutable and starts
 * empty or zero.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class BreedingRegistrationSubmit {
    var ids: List<String> = ArrayList()
    var matingLabelNumber: String = ""
    var breedingTime: String = ""
    /**
     * way is an Int code, matching the Int way field in RegisterRecord.
     */
    var way: Int = 0
    var frozenSemenNumber: String = ""
    var expectBirthTime: String = ""
    var pregnancyTestTime: String = ""
    var sceneOperator: String = ""
    var remark: String = ""
}
