/*
 * Read-only pair of strings for a body part and its size.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight

class AnimalBodyInfo {
    val partSize = ""
    val bodyPart = ""
}
