/*
 * Mutable time entry that keeps both original and display text, plus today and month flags.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class OestrusLeftData {

    var timeId = 0
    var isToday = false
    var isMonth = false
    var originalTime = ""

    var displayTime = ""
}
