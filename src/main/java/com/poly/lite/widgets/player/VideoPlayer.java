package com.poly.lite.widgets.player;

/**
 * A video player: load, start, pause, release; each callback receives the player that raised it.
 */
public interface VideoPlayer {
    long getPosition();

    long getDuration();

    void loadUrl(String playUrl);

    void start();

    void playIfReady();

    void pause();

    void setMuted(boolean muted);

    void release();

    interface OnCompletionListener {
        void onCompletion(VideoPlayer player);
    }

    interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface OnErrorListener {
        void onError(VideoPlayer player, String message);
    }
}
