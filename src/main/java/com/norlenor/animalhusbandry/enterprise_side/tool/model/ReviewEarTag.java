package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 耳标审核
 */
public class ReviewEarTag {


}
