/*
 * Carries birth and pregnancy warning day counts for one mark, which outside code can read but not
 * set.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.delivery

class ObtainDeliveryTime {
    val markId: String = ""
    var birthWarningDays: Int = 0
        private set
    var pregnancyWarningDays: Int = 0
        private set
}
