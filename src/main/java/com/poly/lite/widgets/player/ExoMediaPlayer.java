package com.poly.lite.widgets.player;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.AppSession;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ua592_2;
import com.google.android.exoplayer2.ua5d0_2;
import com.google.android.exoplayer2.ua5d9ua58aua5af_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ua599_2;

import e0.ua59f_2;
import e0.ua5d8_2;

import f0.ua5c8_2;

import logging.Logger;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import l.ua58b_2;
import l.ua5d1_2;
import l.ua5d5_2;

import p.ua5d4_2;

import ua5a9ua590.ua5b1_2;

/**
 * Wraps one player instance created in the constructor, attached to the given view, and routes its
 * state changes and errors to the optional ready, error and end listeners.
 */
public final class ExoMediaPlayer implements com.poly.lite.widgets.player.VideoPlayer {
    @Nullable
    public VideoPlayer.OnPreparedListener readyListener;
    @Nullable
    public VideoPlayer.OnErrorListener errorListener;
    @Nullable
    public VideoPlayer.OnCompletionListener endListener;
    public boolean looping;
    public ua592_2.ua5d4_2 playerListener;
    @Nullable
    public String videoUrl;
    public long startTimeMs;
    private static final String TAG = "ExoMediaPlayer";
    public ua5b1_2 analyticsListener;
    public static final Companion Companion = new Companion();
    /**
     * Built once when the class loads, from AppSession.getAppContext(), and shared by every
     * instance, so the app context must exist before this class is first used.
     */
    public static final ua59f_2.ua5a4_2 userAgent = new ua5d8_2(AppSession.getAppContext(), "Mozilla/5.0 (Linux; Android %s;) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.96 Mobile Safari/537.36");
    private ua5d9ua58aua5af_2 player;

    @Override
    public long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void release() {
        // The listeners are removed before the player is released, so no callback reaches this
        // wrapper during or after the release.
        player.ꗔ(playerListener);
        player.ꗈ(analyticsListener);
        player.ꖷ();
        // Looping is reset so the next load does not loop unless it is set again.
        looping = false;
        endListener = null;
        errorListener = null;
        readyListener = null;
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void playIfReady() {
        // State 3 is the one the listener logs as STATE_READY. In any other state this call does
        // nothing, and it is not remembered for later.
        if(player.getPlaybackState() == 3)
            player.setPlayWhenReady(true);
    }

    @Override
    public void loadUrl(String playUrl) {
        videoUrl = playUrl;
        Uri uri = Uri.parse(playUrl);
        ua5d0_2 mediaItem = ua5d0_2.ꗔ(uri);
        int type = ua5c8_2.ꗇ(uri);
        l.ua5a4_2 mediaSource = null;
        // content type inferred from the uri: 0 = DASH, 2 = HLS, 4 = other
        switch (type) {
            case 0:
                mediaSource =
                        new DashMediaSource.Factory((userAgent))
                                .ꖱ(new com.google.android.exoplayer2.upstream.ua5ac_2())
                                .ꖬ(new ua5d5_2())
                                .ꗔ(new ua5d4_2())
                                .ꖤ(mediaItem);
                break;
            case 2:
                mediaSource =
                        new HlsMediaSource.Factory(userAgent)
                                .ꖱ(new com.google.android.exoplayer2.upstream.ua5ac_2())
                                .ꖬ(new ua5d5_2())
                                .ꗔ(new r.ua5a4_2())
                                .ꖤ(mediaItem);
                break;
            case 4:
                mediaSource =
                        new ua5d1_2.ua5ac_2(userAgent)
                                .ꗔ(new com.google.android.exoplayer2.upstream.ua5ac_2())
                                .ꖬ(mediaItem);
                break;
        }
        // Looping applies only if it is set before loadUrl is called, because the source is
        // wrapped here, before it is handed to the player.
        if (looping && mediaSource != null) {
            mediaSource = new ua58b_2(mediaSource);
        }

        // For any type other than 0, 2 or 4, the source stays null and nothing is prepared,
        // although videoUrl already holds the new url for the logs.
        if(mediaSource != null){
            player.ꖺ(mediaSource, true, false);
        }

    }

    @Override
    public void start() {
        // This records the moment used for the "duration" value in state-change logs.
        startTimeMs = System.currentTimeMillis();
        player.setPlayWhenReady(true);
    }

    @Override
    public void setMuted(boolean muted) {
        // This passes 0 when muted and 1 otherwise.
        player.ꖻ(muted ? 0 : 1);
    }

    public ExoMediaPlayer(@NonNull Context context, @NonNull PlayerView playerView) {
        super();

        // The listeners are created before the player so both can be registered as soon as it is
        // built.
        playerListener = new ua592_2.ua5d4_2() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                String state;
                switch (playbackState) {
                    case 1:
                        state = "STATE_IDLE";
                        break;
                    case 2:
                        state = "STATE_BUFFERING";
                        break;
                    case 3:
                        state = "STATE_READY";

                        // This runs on every change into state 3, including after buffering again,
                        // so the ready listener can fire more than once per load.
                        VideoPlayer.OnPreparedListener onPreparedListener = readyListener;
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(ExoMediaPlayer.this);
                        }
                        break;
                    case 4:
                        state = "STATE_ENDED";
                        VideoPlayer.OnCompletionListener onCompletionListener = endListener;
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(ExoMediaPlayer.this);
                        }
                        break;
                    default:
                        state = "";
                        break;
                }
                Map<String, Object> map = new ArrayMap<String, Object>();
                map.put("video_url", videoUrl);
                map.put("state:", state);
                map.put("playWhenReady", playWhenReady);
                map.put("url:", videoUrl);
                // startTimeMs stays 0 until start() is called, so before that this logs
                // milliseconds since the epoch. After start() at 1000 and a change at 4500, it
                // logs 3500.
                map.put("duration", Math.abs(System.currentTimeMillis() - startTimeMs));
                Logger.log(TAG, "onPlayerStateChanged: " + map);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Logger.log(TAG, "onPositionDiscontinuity%s", reason);

            }

            // Player error callback: notifies the error listener and logs the error details
            @Override
            public void ꖻ(@NonNull PlaybackException error) {
                // Errors that are not ExoPlaybackException reach neither the error listener nor
                // the log.
                if (error instanceof ExoPlaybackException) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("video_url", videoUrl);
                    map.put("url", videoUrl);
                    ExoPlaybackException exoError = (ExoPlaybackException) error;

                    // Any other type skips the error listener, and the log then holds only the
                    // urls.
                    switch (exoError.type) {
                        case 0: {
                            VideoPlayer.OnErrorListener onErrorListener = errorListener;
                            if (onErrorListener != null) {
                                onErrorListener.onError(ExoMediaPlayer.this, exoError.getSourceException().getMessage());
                            }
                            map.put("type", "TYPE_SOURCE");
                            map.put("error_reason", exoError.getSourceException().getMessage());
                            break;
                        }
                        case 1: {
                            VideoPlayer.OnErrorListener onErrorListener = errorListener;
                            if (onErrorListener != null) {
                                onErrorListener.onError(ExoMediaPlayer.this, exoError.getRendererException().getMessage());
                            }
                            map.put("type", "TYPE_RENDERER");
                            map.put("error_reason", exoError.getRendererException().getMessage());
                            break;
                        }
                        case ExoPlaybackException.TYPE_UNEXPECTED: {
                            VideoPlayer.OnErrorListener onErrorListener = errorListener;
                            if (onErrorListener != null) {
                                onErrorListener.onError(ExoMediaPlayer.this, exoError.getUnexpectedException().getMessage());
                            }
                            map.put("type", "TYPE_UNEXPECTED");
                            map.put("error_reason", exoError.getUnexpectedException().getMessage());
                            break;
                        }
                    }

                    Logger.log(TAG, "onPlayerError: " + map);
                }
            }

        };
        analyticsListener = new ua5b1_2() {

            private String formatLoadEventInfo(l.ua5c5_2 loadEventInfo) {
                String info;
                // Both formatters accept null and return a placeholder text, so logging never
                // dereferences a missing load record.
                if (loadEventInfo == null) {
                     info = "loadEventInfo is null";
                } else {
                    info = " loadInfo byteLoaded: " + loadEventInfo.ꗄ + " DataSpec: " + loadEventInfo.ꖬ.toString() + " loadDuration: " + loadEventInfo.ꖫ;
                }
                return info;
            }

            private String formatMediaLoadData(l.ua5d8_2 mediaLoadData) {
                String data;
                if (mediaLoadData == null) {
                     data = "mediaLoadData is null";
                } else {
                    ua599_2 trackFormat = mediaLoadData.ꖱ;
                    String format;
                    // A missing track format is shown as "no format" in the message.
                    if (trackFormat != null)
                        format = trackFormat.toString();
                    else
                        format = null;
                    data = " MediaLoadData dataType: " + mediaLoadData.ꖤ + " Format: " + (format != null ? format : "no format") + " mediaStartTimeMs\uff1a " + mediaLoadData.ꖫ + " mediaEndTimeMs: " + mediaLoadData.ꗄ;
                }
                return data;
            }

            // Load started
            @Override
            public void ꗔ(ua5b1_2.ua5a4_2 eventTime, l.ua5c5_2 loadEventInfo, l.ua5d8_2 mediaLoadData) {
                String message = "onLoadStarted --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData);
                Logger.log(TAG, message);
            }

            // Load completed
            @Override
            public void ꖔ(ua5b1_2.ua5a4_2 eventTime, l.ua5c5_2 loadEventInfo, l.ua5d8_2 mediaLoadData) {
                String message = "onLoadCompleted --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData);
                Logger.log(TAG, message);
            }

            // Load canceled
            @Override
            public void ꖘ(ua5b1_2.ua5a4_2 eventTime, l.ua5c5_2 loadEventInfo, l.ua5d8_2 mediaLoadData) {
                String message = "onLoadCanceled --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData);
                Logger.log(TAG, message);
            }

            // Load failed
            @Override
            public void ꖕ(ua5b1_2.ua5a4_2 eventTime, l.ua5c5_2 loadEventInfo, l.ua5d8_2 mediaLoadData, IOException error, boolean wasCanceled) {
                String message = "onLoadError --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData) + ",errorMsg:" + error.getMessage();
                Logger.log(TAG, message);
            }

        };

        ua5d9ua58aua5af_2 builtPlayer = new ua5d9ua58aua5af_2.ua5a4_2(context).ꖤ();
        this.player = builtPlayer;
        // After loadUrl the player only prepares. Playback waits for start() or playIfReady().
        builtPlayer.setPlayWhenReady(false);
        player.ꖍ(this.playerListener);
        player.ꖽ(this.analyticsListener);

        playerView.setPlayer(this.player);
    }

    /**
     * Holds no state, and the private constructor leaves the static field as the only instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
