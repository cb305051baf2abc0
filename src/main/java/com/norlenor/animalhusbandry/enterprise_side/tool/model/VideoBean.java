package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 视频
 */
public class VideoBean {


}
