package com.norlenor.animalhusbandry.view;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal 的图片加载器（交给 CoreConfig）
 */
public class GlideImagesLoader implements ImageLoader {
}
