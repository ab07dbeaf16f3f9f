package com.poly.lite.widgets.player;

/**
 * Declares only callback types; each callback receives the player that raised it.
 */
public interface VideoPlayer {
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
