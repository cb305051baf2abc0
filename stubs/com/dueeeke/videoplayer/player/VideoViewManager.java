// Stand-in for DKPlayer's old com.dueeeke VideoViewManager: hands on to the served xyz.doikki 3.3.7 VideoViewManager.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    /**
     * This returns the xyz.doikki type, unlike com.dueeeke's instance(), which returns its own
     * class.
     */
    public static xyz.doikki.videoplayer.player.VideoViewManager instance() {
        return xyz.doikki.videoplayer.player.VideoViewManager.instance();
    }
}
