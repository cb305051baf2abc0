/*
 * Read-only estrus processing row, with detection, deal and last hybridization times kept as
 * strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.oestrus

class EstrusProcessingList {

    val sourceType: String = ""
    val detectionTime: String = ""
    val farmName: String = ""
    val houseName: String = ""
    val columnName: String = ""
    val labelNumber: String = ""
    val oldLabelNumber: String = ""
    val originalNumber: String = ""
    /**
     * dealStatus is a String, so compare it with "0", "1" or "2" rather than with integers.
     */
    val dealStatus: String = ""  // 处理状态 0已处理 1未处理 2已忽略
    val dealTime: String = ""

    val lastHybridizationTime: String = ""

}
