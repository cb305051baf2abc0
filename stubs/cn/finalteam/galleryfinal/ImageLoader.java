// Stand-in for GalleryFinal's ImageLoader: the host's image loader handed to CoreConfig (this stand-in shows no grid of its own, so it asks nothing of it).
package cn.finalteam.galleryfinal;

/**
 * This interface is empty here, while the library's ImageLoader declares displayImage and
 * clearMemoryCache.
 */
public interface ImageLoader {
}
