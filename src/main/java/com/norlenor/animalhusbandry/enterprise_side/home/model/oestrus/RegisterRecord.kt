/*
 * One past breeding record, listed in BreedingRegisterList; way is its only mutable field and
 * defaults to 0.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class RegisterRecord {
    val matingId: String = ""
    var way = 0
    val breedingTime: String = ""
    val matingType: String = ""
    val frozenSemenNumber: String = ""
    val matingLabelNumber: String = ""
    val estrusTime: String = ""
    val sceneOperator: String = ""
}
