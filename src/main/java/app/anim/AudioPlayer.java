/*
 * Plays one audio URI at a time through a single MediaPlayer kept in static fields, so every
 * caller shares the same player, URI and listener. play releases any previous player, stores the
 * new listener and URI, and prepares asynchronously. The shared PlayerEventHandler starts playback
 * once preparation finishes, and it passes completion and error events to whichever listener is
 * stored at that moment. Replacing or cancelling a playback reports an error to the stored
 * listener; release clears everything without notifying anyone.
 */
package app.anim;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class AudioPlayer {
    @Nullable
    private static PlayerListener listener;
    private static Uri currentUri;
    @Nullable
    private static MediaPlayer player;
    public static final AudioPlayer INSTANCE = new AudioPlayer();

    /**
     * One handler object is registered for all four callbacks on every player, so it reads the
     * current listener and URI from the static fields instead of holding its own.
     */
    private static final PlayerEventHandler playerCallbacks = new PlayerEventHandler();

    private AudioPlayer() {
    }

    @Nullable
    public static PlayerListener getListener() {
        return listener;
    }

    public static Uri getCurrentUri() {
        return currentUri;
    }

    @Nullable
    public static MediaPlayer getPlayer() {
        return player;
    }

    private void resetState() {
        // Clear references
        currentUri = null;
        listener = null;
    }

    /**
     * Callbacks are detached first so a player being torn down cannot reach the shared handler;
     * the catch keeps a throwing stop or reset from skipping release.
     */
    private void releasePlayer() {
        // Clean up previous media player
        try {
            if (player != null) {
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.setOnBufferingUpdateListener(null);
                player.setOnPreparedListener(null);
                player.stop();
                player.reset();
            }
        } catch (Exception e) { /* Swallow old player error */ }
        if (player != null) {
            player.release();
        }
        player = null;
    }

    /**
     * Returns false when no player is stored, and also while a stored player is still preparing.
     */
    public boolean isPlaying() {
        if (player != null)
            return player.isPlaying();
        return false;
    }

    /**
     * Fills omitted arguments from the mask: bit 4 makes looping false, bit 8 means no listener;
     * mask 12 plays once without callbacks.
     */
    public static void playUri$default(AudioPlayer audioPlayer, Context context, String uri, boolean looping, PlayerListener playerListener, int mask, Object marker) {
        if ((mask & 4) != 0) {
            looping = false;
        }

        if ((mask & 8) != 0) {
            playerListener = null;
        }

        audioPlayer.playUri(context, uri, looping, playerListener);
    }

    public final void playUri(Context context, String uri, boolean looping, PlayerListener playerListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A malformed string is not rejected here; it fails later in setDataSource and is reported
        // to the listener.
        Uri parsedUri = Uri.parse(uri);
        Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(uri)");
        play(context, parsedUri, looping, playerListener);
    }

    public static void play$default(AudioPlayer audioPlayer, Context context, Uri uri, boolean looping, PlayerListener playerListener, int mask, Object marker) {
        if ((mask & 4) != 0) {
            looping = false;
        }

        if ((mask & 8) != 0) {
            playerListener = null;
        }

        audioPlayer.play(context, uri, looping, playerListener);
    }

    public final void play(Context context, Uri uri, boolean looping, @Nullable PlayerListener playerListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // A stored listener is told its URI failed before the new playback takes over; completion
        // does not clear it, so this also happens after a finished sound.
        if (listener != null) {
            PlayerListener previousListener = listener;
            if (previousListener != null) {
                previousListener.onPlaybackError(currentUri);
            }
        }

        releasePlayer();
        listener = playerListener;
        currentUri = uri;

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setLooping(looping);
            PlayerEventHandler handler = playerCallbacks;
            mediaPlayer.setOnCompletionListener(handler);
            mediaPlayer.setOnErrorListener(handler);
            mediaPlayer.setOnBufferingUpdateListener(handler);
            mediaPlayer.setOnPreparedListener(handler);
            // prepareAsync returns at once and playback starts in onPrepared; the field is only
            // assigned after every setup call succeeded.
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
        } catch (Exception e) {
            // On setup failure the new player is released, state is cleared and the new listener
            // is told of the error.
            mediaPlayer.release();
            player = null;
            currentUri = null;
            listener = null;
            if (playerListener != null) {
                playerListener.onPlaybackError(uri);
            }
        }

    }

    public final void cancel() {
        PlayerListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onPlaybackError(currentUri);
        }

        release();
    }

    public final void release() {
        releasePlayer();
        resetState();
    }

    private static final class PlayerEventHandler implements MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
            // After release or cancel the field is null, so a late preparation result does not
            // start anything.
            if (AudioPlayer.getPlayer() == null) {
                return;
            }

            AudioPlayer.PlayerListener playerListener = AudioPlayer.getListener();
            if (playerListener != null) {
                playerListener.onPlaybackPrepared(AudioPlayer.getCurrentUri());
            }

            // The player started is the one in the static field, not the callback argument.
            mediaPlayer = AudioPlayer.getPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }

        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
            AudioPlayer.PlayerListener playerListener = AudioPlayer.getListener();
            if (playerListener != null) {
                playerListener.onPlaybackCompleted(AudioPlayer.getCurrentUri());
            }

        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
            AudioPlayer.PlayerListener playerListener = AudioPlayer.getListener();
            if (playerListener != null) {
                playerListener.onPlaybackError(AudioPlayer.getCurrentUri());
            }

            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion; the player stays stored until the next play, cancel or release.
            return true;
        }
    }
    public interface PlayerListener {
        void onPlaybackError(Uri uri);

        void onPlaybackCompleted(Uri uri);

        void onPlaybackPrepared(Uri uri);
    }
}
