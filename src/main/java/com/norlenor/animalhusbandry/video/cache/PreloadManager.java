/*
 * A lazily created, process-wide singleton holding a private map from a raw video URL to the URL
 * to play; getPlayUrl is its only operation on that map.
 */
package com.norlenor.animalhusbandry.video.cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频地址管理：同一个视频再次播放时使用已记录的播放地址
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;
    private final Map<String, String> mPlayUrls = new HashMap<>();

    private PreloadManager(Context context) {
    }

    /**
     * Double-checked creation, so the lock is taken only while no instance exists yet.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return sPreloadManager;
    }

    /**
     * 获取播放地址，没有缓存时直接播放原地址
     */
    public String getPlayUrl(String rawUrl) {
        String playUrl = mPlayUrls.get(rawUrl);
        // On a miss, the raw URL is stored as its own play URL, and nothing else writes the map,
        // so the result always equals the input; for example, getPlayUrl("a") stores "a" under "a"
        // and returns "a". A null input is stored under a null key and returns null.
        if (playUrl == null) {
            playUrl = rawUrl;
            mPlayUrls.put(rawUrl, playUrl);
        }
        return playUrl;
    }
}
