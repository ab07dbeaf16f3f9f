/*
 * Wraps an ExoPlayer instance behind the app's VideoPlayer interface, turning a URL into a DASH,
 * HLS or progressive media source and passing player events to optional ready, error and
 * completion callbacks. The constructor builds the player, registers two listeners and binds it to
 * a PlayerView, so every other method assumes that player exists. Callers set looping and the
 * callbacks, call loadUrl to prepare, then start to play, and release once at the end. State
 * changes, playback errors and each network load are written to the Logger, tagged with the
 * current URL.
 */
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
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import logging.Logger;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;

import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class ExoMediaPlayer implements com.poly.lite.widgets.player.VideoPlayer {
    @Nullable
    public VideoPlayer.OnPreparedListener readyListener;
    @Nullable
    public VideoPlayer.OnErrorListener errorListener;
    @Nullable
    public VideoPlayer.OnCompletionListener endListener;
    /**
     * Read only inside loadUrl, so it must be set before that call to affect the source that gets
     * prepared.
     */
    public boolean looping;
    public Player.Listener playerListener;
    @Nullable
    public String videoUrl;
    /**
     * Set by start and used as the base for the elapsed time in each state-change log entry.
     */
    public long startTimeMs;
    private static final String TAG = "ExoMediaPlayer";
    public AnalyticsListener analyticsListener;
    public static final Companion Companion = new Companion();
    /**
     * Built once when the class loads, from the application context, so AppSession must be able to
     * supply a context by then. Its user-agent string embeds the device's Android release, and
     * every media source created in loadUrl shares this factory.
     */
    public static final DataSource.Factory userAgent = new DefaultDataSourceFactory(AppSession.getAppContext(), String.format("Mozilla/5.0 (Linux; Android %s;) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.96 Mobile Safari/537.36", android.os.Build.VERSION.RELEASE));
    private SimpleExoPlayer player;

    @Override
    public long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void release() {
        player.removeListener(playerListener);
        player.removeAnalyticsListener(analyticsListener);
        player.release();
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
        // State 3 is the one the state listener logs as STATE_READY; in any other state the call
        // does nothing.
        if(player.getPlaybackState() == 3)
            player.setPlayWhenReady(true);
    }

    @Override
    public void loadUrl(String playUrl) {
        // Stored first so that log entries produced during preparation already carry the new URL.
        videoUrl = playUrl;
        Uri uri = Uri.parse(playUrl);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        int type = Util.inferContentType(uri);
        com.google.android.exoplayer2.source.MediaSource mediaSource = null;
        // content type inferred from the uri: 0 = DASH, 2 = HLS, 4 = other
        switch (type) {
            case 0:
                mediaSource =
                        new DashMediaSource.Factory((userAgent))
                                .setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy())
                                .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                                .setManifestParser(new DashManifestParser())
                                .createMediaSource(mediaItem);
                break;
            case 2:
                mediaSource =
                        new HlsMediaSource.Factory(userAgent)
                                .setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy())
                                .setCompositeSequenceableLoaderFactory(new DefaultCompositeSequenceableLoaderFactory())
                                .setPlaylistParserFactory(new com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory())
                                .createMediaSource(mediaItem);
                break;
            case 4:
                mediaSource =
                        new ProgressiveMediaSource.Factory(userAgent)
                                .setLoadErrorHandlingPolicy(new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy())
                                .createMediaSource(mediaItem);
                break;
        }
        // Wrapping happens after the type switch, so looping works the same way for all three
        // source kinds.
        if (looping && mediaSource != null) {
            mediaSource = new LoopingMediaSource(mediaSource);
        }

        // Any other inferred type leaves mediaSource null, so nothing is prepared and none of the
        // callbacks fire for that URL.
        if(mediaSource != null){
            // Uses the older prepare form: the second argument resets the position to the start
            // and the third keeps the existing state.
            player.prepare(mediaSource, true, false);
        }

    }

    @Override
    public void start() {
        // Records the wall-clock start time before play is requested, so the durations in later
        // logs are measured from this point.
        startTimeMs = System.currentTimeMillis();
        player.setPlayWhenReady(true);
    }

    @Override
    public void setMuted(boolean muted) {
        // Volume 1 is full volume and 0 is silence; no value in between is ever set here.
        player.setVolume(muted ? 0 : 1);
    }

    /**
     * Sets up the listeners first, then builds the player and registers them, and finally attaches
     * it to the view.
     */
    public ExoMediaPlayer(@NonNull Context context, @NonNull PlayerView playerView) {
        super();

        // One listener handles state changes, position jumps and errors, and forwards the relevant
        // ones to the callback fields.
        playerListener = new Player.Listener() {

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

                        // The field is read once into a local, so the null check and the call
                        // always see the same value.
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
                // Both keys take the same URL. For example, if the state becomes ready 2500 ms
                // after start, the entry holds state STATE_READY and duration 2500.
                Map<String, Object> map = new ArrayMap<String, Object>();
                map.put("video_url", videoUrl);
                map.put("state:", state);
                map.put("playWhenReady", playWhenReady);
                map.put("url:", videoUrl);
                map.put("duration", Math.abs(System.currentTimeMillis() - startTimeMs));
                Logger.log(TAG, "onPlayerStateChanged: " + map);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Logger.log(TAG, "onPositionDiscontinuity" + reason);

            }

            // Player error callback: notifies the error listener and logs the error details
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                // Errors of any other PlaybackException class are neither logged nor passed on.
                if (error instanceof ExoPlaybackException) {
                    // A LinkedHashMap keeps the keys in insertion order in the logged text.
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("video_url", videoUrl);
                    map.put("url", videoUrl);
                    ExoPlaybackException exoError = (ExoPlaybackException) error;

                    // Only the three types handled here reach the error callback; any other type
                    // logs just the URL with no type or reason.
                    switch (exoError.type) {
                        case 0: {
                            VideoPlayer.OnErrorListener onErrorListener = errorListener;
                            if (onErrorListener != null) {
                                // The listener gets only the message of the underlying cause,
                                // never the exception object itself.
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
        // Logs the start, completion, cancellation and failure of every network load so a playback
        // problem can be traced down to single requests.
        analyticsListener = new AnalyticsListener() {

            // Null-safe: a missing argument gives a fixed note in place of an exception. For
            // example, 1024 bytes loaded in 35 ms produces " loadInfo byteLoaded: 1024 DataSpec:
            // ... loadDuration: 35".
            private String formatLoadEventInfo(com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo) {
                String info;
                if (loadEventInfo == null) {
                     info = "loadEventInfo is null";
                } else {
                    info = " loadInfo byteLoaded: " + loadEventInfo.bytesLoaded + " DataSpec: " + loadEventInfo.dataSpec.toString() + " loadDuration: " + loadEventInfo.loadDurationMs;
                }
                return info;
            }

            private String formatMediaLoadData(com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                String data;
                if (mediaLoadData == null) {
                     data = "mediaLoadData is null";
                } else {
                    // A load such as a manifest can have no track format, and in that case the
                    // text "no format" is logged.
                    Format trackFormat = mediaLoadData.trackFormat;
                    String format;
                    if (trackFormat != null)
                        format = trackFormat.toString();
                    else
                        format = null;
                    data = " MediaLoadData dataType: " + mediaLoadData.dataType + " Format: " + (format != null ? format : "no format") + " mediaStartTimeMs\uff1a " + mediaLoadData.mediaStartTimeMs + " mediaEndTimeMs: " + mediaLoadData.mediaEndTimeMs;
                }
                return data;
            }

            // Load started
            @Override
            public void onLoadStarted(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                // All four load callbacks build their messages from the same two helpers, so their
                // log lines have the same layout.
                String message = "onLoadStarted --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData);
                Logger.log(TAG, message);
            }

            // Load completed
            @Override
            public void onLoadCompleted(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                String message = "onLoadCompleted --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData);
                Logger.log(TAG, message);
            }

            // Load canceled
            @Override
            public void onLoadCanceled(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                String message = "onLoadCanceled --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData);
                Logger.log(TAG, message);
            }

            // Load failed
            @Override
            public void onLoadError(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                // A null exception message appears in the log as the text "null".
                String message = "onLoadError --> formatEventInfo:" + this.formatLoadEventInfo(loadEventInfo) + ",formatMediaLoadData:" + this.formatMediaLoadData(mediaLoadData) + ",errorMsg:" + error.getMessage();
                Logger.log(TAG, message);
            }

        };

        SimpleExoPlayer builtPlayer = new SimpleExoPlayer.Builder(context).build();
        this.player = builtPlayer;
        // Autoplay is off, so loadUrl only prepares the media and playback waits for start or
        // playIfReady.
        builtPlayer.setPlayWhenReady(false);
        player.addListener(this.playerListener);
        player.addAnalyticsListener(this.analyticsListener);

        // Binding to the view lets it render video and show controls for this player.
        playerView.setPlayer(this.player);
    }

    /**
     * Exposed only through the single static instance above; its private constructor prevents any
     * other instance from being made.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
