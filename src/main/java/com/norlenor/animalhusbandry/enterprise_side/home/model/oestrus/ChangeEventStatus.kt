/*
 * Pairs one event id with a mutable list of mark ids.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class ChangeEventStatus(
    var eventId: String,
    var markIds: ArrayList<String>
)
