/*
 * Receives whether the user agreed to the map privacy terms, as reported by MapPrivacyRightUtils.
 */
package com.norlenor.animalhusbandry.common.location;

/**
 * 地图隐私授权结果
 */
public interface OnMapPrivacyRightsClickListener {
    void onMapPrivacyAgree(boolean isAgree);
}
