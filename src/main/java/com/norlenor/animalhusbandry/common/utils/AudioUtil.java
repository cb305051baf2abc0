/*
 * Plays one short sound clip from a raw resource through a single prepared MediaPlayer. If audioId
 * is 0 it uses R.raw.beep instead. The constructor builds the player through updatePrefs, and
 * playBeepSoundAndVibrate starts it. When playback completes the player rewinds to the start so it
 * can be played again. An error either finishes the activity or rebuilds the player, and close
 * releases it. The methods that read or replace the player field are synchronized on the instance.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.norlenor.animalhusbandry.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * 音频播放
 */
public class AudioUtil implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    /**
     * Passed to setVolume for both the left and right channels, on a 0.0 to 1.0 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;
    /**
     * 0 selects the default R.raw.beep resource in buildMediaPlayer.
     */
    private int audioId = 0;

    public AudioUtil(Activity activity, int audioId) {
        this.activity = activity;
        this.mediaPlayer = null;
        this.audioId = audioId;
        updatePrefs();
    }

    /**
     * Builds a player only while the field is null, so later calls do nothing; onError clears the
     * field first to force a rebuild.
     */
    private synchronized void updatePrefs() {

        if (mediaPlayer == null) {
            // Play on the music stream so the volume keys control it
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = buildMediaPlayer(activity);
        }
    }

    public synchronized void playBeepSoundAndVibrate() {

        // Null when the resource failed to load or after close, in which case the call does
        // nothing.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private MediaPlayer buildMediaPlayer(Context activity) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // When the beep has finished playing, rewind to queue up another one.
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            // The finally block closes the descriptor whether or not setDataSource succeeds.
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(audioId == 0 ? R.raw.beep : audioId);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // prepare is synchronous, so the returned player can be started immediately.
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException ioe) {
            // On an I/O failure the half-built player is released and null returned, which leaves
            // the field null in updatePrefs.
            mediaPlayer.release();
            return null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // When the beep has finished playing, rewind to queue up another one.
        mp.seekTo(0);
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {

        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            // media server died, finish the activity
            activity.finish();
        } else {
            // possibly media player error, so release and recreate
            mp.release();
            // Clearing the field lets updatePrefs build a fresh player from the same audioId.
            mediaPlayer = null;
            updatePrefs();
        }
        // Returning true tells MediaPlayer the error was handled, so onCompletion is not called
        // for it.
        return true;
    }

    @Override
    public synchronized void close() {

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
