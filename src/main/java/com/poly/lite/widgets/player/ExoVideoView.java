/*
 * A PlayerView with its built-in controller turned off that holds a VideoPlayer and forwards
 * playback, listener and query calls to it. Each forwarding method acts only when that player is
 * an ExoMediaPlayer and otherwise does nothing, with position and duration reading 0. Call
 * initMediaPlayer before the others; it creates an ExoMediaPlayer bound to this view. release
 * drops that player, so a later initMediaPlayer creates a fresh one.
 */
package com.poly.lite.widgets.player;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class ExoVideoView extends PlayerView {

    /**
     * Null until initMediaPlayer or setMediaPlayer runs, and null again after release. A player of
     * any other VideoPlayer type is stored but ignored by every forwarding method.
     */
    private VideoPlayer mediaPlayer;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hides the library's playback controls, so playback is driven only through this class.
        setUseController(false);
    }

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public final long getCurrentPosition() {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            return player.getPosition();
        }
        // Returns 0 both before a player exists and after release, so callers cannot tell either
        // case apart from a real position of 0.
        return 0;
    }

    public final long getDuration() {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public final VideoPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    public final void setLooping(boolean value) {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            // Written straight into the player's field. If no player exists yet, the value is lost
            // rather than kept for a later initMediaPlayer.
            player.looping = value;
        }
    }

    public final void setMediaPlayer(VideoPlayer videoPlayer) {
        this.mediaPlayer = videoPlayer;
    }

    public final void setMute(boolean mute) {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            player.setMuted(mute);
        }
    }

    public final void setOnCompletionListener(VideoPlayer.OnCompletionListener listener) {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            // Like the other listener setters, this replaces any earlier listener and is dropped
            // if called before initMediaPlayer.
            player.endListener = listener;
        }
    }

    public final void setOnErrorListener(VideoPlayer.OnErrorListener listener) {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            player.errorListener = listener;
        }
    }

    public final void setOnPreparedListener(VideoPlayer.OnPreparedListener listener) {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            player.readyListener = listener;
        }
    }

    public final void release() {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            player.release();
        }
        // Cleared even when the player was not an ExoMediaPlayer, which lets initMediaPlayer
        // create a new one.
        mediaPlayer = null;
    }

    public final void stop() {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            // stop only pauses; the player itself is kept until release.
            player.pause();
        }
    }

    public final void pause() {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            player.pause();
        }
    }

    public final void initMediaPlayer() {
        // Does nothing when a player is already set, so repeated calls keep the same instance.
        if (this.mediaPlayer == null) {
            Context context = getContext();
            this.mediaPlayer = new ExoMediaPlayer(context, this);
        }
    }

    public final void setDataSource(String url) {
        // A null url returns early and never reaches loadUrl.
        if (url == null) {
            return;
        }
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            player.loadUrl(url);
        }
    }

    public final void start() {
        ExoMediaPlayer player = null;
        if (mediaPlayer instanceof ExoMediaPlayer) {
            player = (ExoMediaPlayer) mediaPlayer;
        }
        if (player != null) {
            player.start();
        }
    }
}
