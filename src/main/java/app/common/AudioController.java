/*
 * Records microphone audio to timestamped .m4a files and plays audio files back, keeping all state
 * in static fields reached through the single instance. Each start call stores a callback that is
 * told once whether the operation ended normally; a failed start reports false at once. Recording
 * writes under the app's record_audio directory, and a one-second timer counts seconds and stops
 * the recording at 60. path holds whichever file was last recorded or started for playback, and
 * getDuration measures that file.
 */
package app.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.concurrent.TimersKt;

public final class AudioController {
    public static final AudioController instance = new AudioController();
    private static Timer timer;
    private static String path;
    private static Callback playCallback;
    private static MediaPlayer player;
    private static Callback recordCallback;
    private static MediaRecorder recorder;
    /**
     * Counted up by RecordingTimeoutTask and set back to 0 when it times out; stopRecording does
     * not change it.
     */
    private static int seconds;

    private AudioController() {
    }

    /**
     * Clearing the field after release lets isPlaying and later calls treat the player as gone;
     * with no player it only clears the field.
     */
    private final void releasePlayer() {
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        player = null;
    }

    private final void releaseRecorder() {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        recorder = null;
    }

    /**
     * The callback is cleared after the call, so a second stop reports nothing.
     */
    private final void dispatchRecordResult(boolean z) {
        Callback callback = recordCallback;
        if (callback != null) {
            callback.onFinished(z);
        }
        recordCallback = null;
    }

    private final void dispatchPlayResult(boolean z) {
        Callback callback = playCallback;
        if (callback != null) {
            callback.onFinished(z);
        }
        // Clears player and playCallback, so each result is reported only once.
        playCallback = null;
        player = null;
    }

    /**
     * Completion listener: releases the finished player, then reports success to the playback
     * callback.
     */
    private static final void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        AudioController audioController = instance;
        audioController.releasePlayer();
        audioController.dispatchPlayResult(true);
    }

    public static final int getSeconds() {
        return seconds;
    }

    public static final Timer getTimer() {
        return timer;
    }

    public static final void setTimer(Timer timer) {
        AudioController.timer = timer;
    }

    public static final void setSeconds(int i) {
        seconds = i;
    }

    public final int getDuration() {
        String str = path;
        int result = 0;
        if (str == null || str.length() == 0) {
            return 0;
        }
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            // Durations under one second count as 0 and longer ones get 500 ms added: 800 ms gives
            // 0 and 1200 ms gives 1700. An unknown duration of -1 also gives 0.
            int adjusted = duration < 1000 ? 0 : duration + 500;
            if (adjusted >= 0) {
                result = adjusted;
            }
            return result;
        } catch (Exception unused) {
            return 0;
        } finally {
            // The temporary player is released on every path, including after an early return or
            // an exception.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    public final void startPlayback(String filePath, Callback callback) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // path is set first, so getDuration measures this file even if playback then fails.
        path = filePath;
        // The old player is released before its callback is overwritten, so an interrupted earlier
        // playback gets no result call.
        releasePlayer();
        playCallback = callback;
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            // Stored before setup so the catch block can release it if setDataSource or prepare
            // throws.
            player = mediaPlayer;
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(mp));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception unused) {
            releasePlayer();
            dispatchPlayResult(false);
        }
    }

    public final void stopPlayback() {
        releasePlayer();
        // Reports false for a playback stopped by the caller; with no callback pending nothing is
        // called.
        dispatchPlayResult(false);
        playCallback = null;
    }

    public final String getPath() {
        return path;
    }

    public final void startRecording(Context context, Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        recordCallback = callback;
        try {
            FileUtils.createOrExistsDir(FilePaths.getAudioDir(context));
            // The file name is the current time in milliseconds plus ".m4a", so each recording
            // gets a new file.
            String audioFilePath = FilePaths.getAudioFilePath(context, System.currentTimeMillis() + ".m4a");
            path = audioFilePath;
            FileUtils.createOrExistsFile(audioFilePath);
            MediaRecorder mediaRecorder = new MediaRecorder();
            recorder = mediaRecorder;
            // MediaRecorder requires this order: audio source, then output format, then encoder
            // and output file, all before prepare and start.
            mediaRecorder.setAudioSource(1);
            mediaRecorder.setOutputFormat(6);
            mediaRecorder.setAudioEncoder(3);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // A non-daemon Timer with a default thread name.
            Timer newTimer = TimersKt.timer(null, false);
            // The first tick runs at once, so starting from 0 the count reaches 60 on the tick at
            // about 59 seconds.
            newTimer.scheduleAtFixedRate(new RecordingTimeoutTask(), 0L, 1000L);
            // The timer is stored only after recording starts; on failure no timer is created.
            timer = newTimer;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start releases any half-set-up recorder and reports false to the callback.
            releaseRecorder();
            dispatchRecordResult(false);
            recordCallback = null;
        }
    }

    public final boolean isPlaying() {
        MediaPlayer mediaPlayer = player;
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public final void stopRecording() {
        // Reports true even when called with no recorder; the callback is called only if one is
        // pending.
        releaseRecorder();
        dispatchRecordResult(true);
        recordCallback = null;
    }

    public interface Callback {
        void onFinished(boolean z);
    }

    // Counts recording seconds and stops the recording after 60 of them.
    public static final class RecordingTimeoutTask extends TimerTask {
        @Override
        public void run() {
            AudioController.seconds++;
            if (AudioController.seconds >= 60) {
                // Runs on the timer thread, so the record callback is invoked off the main thread.
                AudioController.instance.stopRecording();
                AudioController.seconds = 0;
                Timer currentTimer = AudioController.timer;
                if (currentTimer != null) {
                    // Cancelling from inside its own task stops all later runs once this one
                    // returns.
                    currentTimer.cancel();
                }
                AudioController.timer = null;
            }
        }
    }
}
