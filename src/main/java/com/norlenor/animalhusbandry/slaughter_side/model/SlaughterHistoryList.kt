/*
 * Holds one slaughter record's display fields, all empty by default; only codeUrl can be
 * reassigned.
 */
package com.norlenor.animalhusbandry.slaughter_side.model

class SlaughterHistoryList {
        val id =""
        val labelNumber = ""
        val number = ""
        val farmName = ""
        val typeName = ""
        val breedName = ""
        val slaughteTime = ""
    /**
     * 耳标二维码
     */
        var codeUrl = ""
}
