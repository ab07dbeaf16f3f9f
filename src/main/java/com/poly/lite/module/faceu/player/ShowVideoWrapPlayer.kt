/*
 * Wraps an ExoVideoView so that its completion, prepared and error events reach one MediaCallback.
 * playUrl stores the callback, registers this view as the player's listener and starts muted
 * playback, while release2 unregisters those listeners, releases the player and drops the
 * callback. The two slide methods move the parent container off screen and back.
 */
package com.poly.lite.module.faceu.player

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.poly.lite.widgets.player.ExoVideoView
import com.poly.lite.widgets.player.VideoPlayer
import app.media.callback.MediaCallback

class ShowVideoWrapPlayer(
    context: Context,
    attrs: AttributeSet?,
) : ExoVideoView(context, attrs),
    VideoPlayer.OnCompletionListener,
    VideoPlayer.OnPreparedListener,
    VideoPlayer.OnErrorListener {

    /**
     * Receives the forwarded player events; each playUrl call replaces it and release2 clears it.
     */
    private var listener: MediaCallback? = null

    fun setListener(listener: MediaCallback?) {
        this.listener = listener
    }

    override fun onCompletion(mediaPlayer: VideoPlayer) {
        listener?.onComplete()
    }

    override fun onError(mediaPlayer: VideoPlayer, what: String?) {
        listener?.onError(what)
    }

    override fun onPrepared(mediaPlayer: VideoPlayer) {
        listener?.onPrepared()
    }

    /**
     * After this, no player event reaches a MediaCallback until playUrl is called again.
     */
    fun release2() {
        setOnPreparedListener(null)
        setOnCompletionListener(null)
        setOnErrorListener(null)
        release()
        listener = null
    }

    fun playUrl(url: String?, callback: MediaCallback?) {
        listener = callback
        // A null or empty url is reported through the new callback, and the player is left
        // untouched.
        if (url.isNullOrEmpty()) {
            listener?.onError("url is error")
            return
        }
        setResizeMode(4)
        initMediaPlayer()
        // Registering this view routes the player's events into the three overrides above.
        setOnCompletionListener(this)
        setOnPreparedListener(this)
        setOnErrorListener(this)
        setDataSource(url)
        setMute(true)
        start()
    }

    /**
     * Moves the parent left by its right coordinate; for example, right = 1080 gives translationX
     * = -1080, which puts it past the left edge.
     */
    fun slideOutParent() {
        (parent as? ViewGroup)?.translationX = -(parent as? ViewGroup)!!.right.toFloat()
    }

    fun slideInParent() {
        (parent as? ViewGroup)?.translationX = 0f
    }
}
