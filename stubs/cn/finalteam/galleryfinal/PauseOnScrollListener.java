// Stand-in for GalleryFinal's PauseOnScrollListener: the host's scroll listener handed to CoreConfig (unused by this stand-in, which shows no grid).
package cn.finalteam.galleryfinal;

public interface PauseOnScrollListener {
}
