/*
 * Builds and posts system notifications for push packets, chat messages and links. A single lazily
 * created instance registers two channels on Android O and later: a push channel at default
 * importance and a chat channel at high importance. A push packet takes a suspending path: its
 * icons are fetched through Fresco and cropped square, then the notification is built on the main
 * dispatcher with either a standard or a custom collapsed layout, plus an optional expanded view.
 * Chat and link notifications are built at once on the chat channel, expire after 30 seconds, and
 * are keyed by a shared tag plus an id hash, so a newer one for the same id replaces the older
 * one.
 */
package com.poly.lite.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.anim.ResourceUtils
import app.session.AppSession
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.home.NavigationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.aihelp.R
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import push.MessageData

/**
 * The context defaults to the application context, and the private constructor means the only
 * instance is the companion's.
 */
class NotificationHelper private constructor(private val context: Context = AppSession.getAppContext()) {
    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode synchronizes it, so threads racing
         * on first use still share one instance.
         */
        val instance by lazy { NotificationHelper() }
    }


    /**
     * The safe cast gives null when the service is missing, and every later use goes through ?.,
     * so posting and cancelling then do nothing.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    init {
        // Tao kenh trong Android O
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                // The channel ids here must match the ids passed to the builders below, or those
                // notifications have no channel on O and later.
                var channel = NotificationChannel("com.poly.lite.app_push", ResourceUtils.getString(R.string.youtube) , NotificationManager.IMPORTANCE_DEFAULT).apply {
                    enableVibration(true)
                    enableLights(true)
                }
                notificationManager.createNotificationChannel(channel)
            }
            if (notificationManager != null) {
                val channel = NotificationChannel("com.poly.lite.message_chat", ResourceUtils.getString(R.string.notification_channel_message) , NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(true)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }


    /**
     * Cat vuong picture
     */
    private fun Bitmap.cropToSquare(): Bitmap = if (width >= height) {
        // A wide bitmap keeps a centred square of side height; for 400x300 the x offset is 200 -
        // 150 = 50, so columns 50 to 349 are kept.
        Bitmap.createBitmap(this, width / 2 - height / 2, 0, height, height)
    } else {
        // A tall bitmap keeps a centred square of side width; for 300x500 the y offset is 250 -
        // 150 = 100, so rows 100 to 399 are kept.
        Bitmap.createBitmap(this, 0, height / 2 - width / 2, width, width)
    }

    /**
     * load bitmap tu link anh
     */
    private suspend fun loadBitmap(url: String) : Bitmap? = suspendCoroutine { continuation ->
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), null)
        // Callbacks run through the UI-thread immediate executor, and a failed fetch resumes with
        // null, so callers see a missing icon rather than an exception.
        dataSource.subscribe(object: BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                continuation.resume(bitmap)
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                continuation.resume(null)
            }

        }, UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Icons are loaded one after another, and the expanded icon is fetched only when
     * hasExpandedLayout is set; any exception is printed and swallowed, so the caller never sees a
     * failure.
     */
    suspend fun showPushNotification(pushPacket: MessageData) {
        try {
            // tao icon chinh
            var dpBitmap: Bitmap? = loadBitmap(pushPacket.iconUrl)?.cropToSquare()
            var expandedDpBitmap: Bitmap? = null
            // tao icon chinh cho expand layout
            if (pushPacket.hasExpandedLayout) {
                // Stays null if the load fails, and the expanded view is then skipped entirely
                // when the notification is built.
                expandedDpBitmap = loadBitmap(pushPacket.expandedIconUrl)?.cropToSquare()
            }

            // hien thi thong tin len notification
            withContext(Dispatchers.Main) {
                // RemoteViews and the builder are filled on the main dispatcher after both loads
                // have finished.
                showNotification(context, pushPacket, dpBitmap, expandedDpBitmap)
            }
        } catch (e: kotlin.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tao notificaion
     */
    private fun showNotification(
            context: Context,
            pushPacket: MessageData, dpBitmap: Bitmap?, expandedDpBitmap: Bitmap?
    ) {
        try {
            // tao notification builder chung
            val builder = NotificationCompat.Builder(context, "com.poly.lite.app_push")
                    .setTicker(pushPacket.title)
                    .setSmallIcon(R.drawable.ic_small_notify)
                    .setAutoCancel(true)
                    .setColor(ResourceUtils.getColor(R.color.colorAccent))

            // Plain packets use the standard title, text and large icon; all other packets use the
            // custom collapsed layout through setContent.
            if (pushPacket.isPlain) {
                builder.setContentTitle(pushPacket.title)
                // Empty content leaves the text unset, so the notification shows only the title.
                if (pushPacket.content.isNotEmpty()) {
                    builder.setContentText(pushPacket.content)
                }
                if (dpBitmap != null) {
                    builder.setLargeIcon(dpBitmap)
                }
            } else {
                // tao custom layout
                val collapsedRemoteViews = RemoteViews(context.packageName, R.layout.push_notification_custom_layout)

                collapsedRemoteViews.setTextViewText(R.id.title, pushPacket.title)
                // -1 means keep the size from the layout; any other value is applied in dp.
                if (pushPacket.titleTextSize != -1) {
                    collapsedRemoteViews.setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, pushPacket.titleTextSize.toFloat())
                }

                collapsedRemoteViews.setTextViewText(R.id.line1, pushPacket.content)

                if (dpBitmap != null) {
                    collapsedRemoteViews.setImageViewBitmap(R.id.image, dpBitmap)
                }

                builder.setContent(collapsedRemoteViews)
            }

            // tao expaned view
            if (pushPacket.hasExpandedLayout && expandedDpBitmap != null) {
                // tao custom layout
                val expandedRemoteViews = RemoteViews(context.packageName, R.layout.push_notification_custom_expanded_layout)

                // parse bold
                val text = pushPacket.bigText
                // Only the first pair of markers is styled, and any later markers are stripped
                // without styling. For "Hi **Bob** now", firstBoldIndex is 3; removing the first
                // marker gives "Hi Bob** now" with secondBoldIndex 6; the final text is "Hi Bob
                // now" and the span 3 to 6 covers "Bob". No marker comes before either index, so
                // both stay valid in the fully stripped text.
                val firstBoldIndex = text.indexOf("**")
                val textWithoutFirstBold = text.replaceFirst("\\*\\*".toRegex(), "")
                val secondBoldIndex = textWithoutFirstBold.indexOf("**")
                val textWithoutBold = textWithoutFirstBold.replace("\\*\\*".toRegex(), "")
                val spannableString = SpannableStringBuilder(textWithoutBold)
                // With a single marker, secondBoldIndex is -1: the marker is still removed, but no
                // span is set.
                if (firstBoldIndex != -1 && secondBoldIndex != -1) {
                    // The marked span is drawn in sans-serif at 1.25 times the size and in white.
                    spannableString.setSpan(TypefaceSpan("sans-serif"), firstBoldIndex, secondBoldIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(RelativeSizeSpan(1.25f), firstBoldIndex, secondBoldIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(Color.rgb(255, 255, 255)), firstBoldIndex, secondBoldIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                expandedRemoteViews.setTextViewText(R.id.title, spannableString)
                if (pushPacket.titleTextSize != -1) {
                    expandedRemoteViews.setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, pushPacket.titleTextSize.toFloat())
                }
                // Applied after titleTextSize, so when both are set the expanded size wins for the
                // expanded title.
                if (pushPacket.expandedTitleTextSize != -1) {
                    expandedRemoteViews.setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, pushPacket.expandedTitleTextSize.toFloat())
                }

                // An empty line hides its view; the non-empty branch for line1 sets the text
                // without setting the view visible.
                if (pushPacket.line1.isEmpty()) {
                    expandedRemoteViews.setViewVisibility(R.id.line1, View.GONE)
                } else {
                    expandedRemoteViews.setTextViewText(R.id.line1, pushPacket.line1)
                    if (pushPacket.line1TextSize != -1) {
                        expandedRemoteViews.setTextViewTextSize(R.id.line1, TypedValue.COMPLEX_UNIT_DIP, pushPacket.line1TextSize.toFloat())
                    }
                }

                if (pushPacket.line2.isEmpty()) {
                    expandedRemoteViews.setViewVisibility(R.id.line2, View.GONE)
                } else {
                    expandedRemoteViews.setViewVisibility(R.id.line2, View.VISIBLE)
                    expandedRemoteViews.setTextViewText(R.id.line2, pushPacket.line2)
                    if (pushPacket.line2TextSize != -1) {
                        expandedRemoteViews.setTextViewTextSize(R.id.line2, TypedValue.COMPLEX_UNIT_DIP, pushPacket.line2TextSize.toFloat())
                    }
                }

                // Cannot be null here, because the enclosing condition checked it.
                expandedRemoteViews.setImageViewBitmap(R.id.image, expandedDpBitmap)

                builder.setCustomBigContentView(expandedRemoteViews)
            }

            // launch web
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pushPacket.url))
            // The context is not an activity, so starting an activity from it needs NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            builder.setContentIntent(when {
                // FLAG_IMMUTABLE exists only from API 23, hence the version split. Using uptime
                // millis as the request code gives each notification its own PendingIntent instead
                // of updating an earlier one in place.
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M -> PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                else -> PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            })

            // hien notification
            notificationManager?.notify((when {
                // Packets sharing a non-empty tag, or with no tag and the same URL, get the same
                // id, so the newer one replaces the older.
                pushPacket.tag.isNotEmpty() -> pushPacket.tag
                else -> pushPacket.url
            }).hashCode(), builder.build())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not suspending: it builds and posts on the caller's thread. setTimeoutAfter dismisses the
     * notification after 30000 ms on versions that support timeouts.
     */
    fun showMessageNotification(title : String, content : String, userId: String) {
        val builder = NotificationCompat.Builder(context, "com.poly.lite.message_chat")
            .setTimeoutAfter( TimeUnit.SECONDS.toMillis(30))
            .setTicker(ResourceUtils.getString(R.string.message))
            .setWhen(System.currentTimeMillis())
            .setColor(ResourceUtils.getColor(R.color.colorAccent))
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_small_notify)

        val intent = Intent(context, NavigationActivity::class.java)
        // The chat arguments from ChatFragment are copied into the intent extras, with host_type
        // added to the same bundle.
        intent.putExtras(ChatFragment.createArguments(userId, title).apply {
            this.putInt("host_type", 13)
        })
        // Needed for the same reason as in showNotification, because the context is not an
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        builder.setContentIntent(
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M -> PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                else -> PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            })
        // hien noti
        notificationManager?.notify("com.poly.lite.message_chat", userId.hashCode(), builder.build())
    }

    /**
     * Removes every notification this app has posted on both channels, including those keyed by a
     * tag.
     */
    fun cancelAll() {
        notificationManager?.cancelAll()
    }

    /**
     * Uses the same channel and tag as chat notifications, so a uid equal to a chat userId has the
     * same hash and replaces that chat notification.
     */
    fun showLinkNotification(title : String, content : String, uid : String, uri : String) {
        val builder = NotificationCompat.Builder(context, "com.poly.lite.message_chat")
            .setTimeoutAfter( TimeUnit.SECONDS.toMillis(30))
            .setTicker(ResourceUtils.getString(R.string.message))
            .setWhen(System.currentTimeMillis())
            .setColor(ResourceUtils.getColor(R.color.colorAccent))
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_small_notify)


        // goi web
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // The URI opens through ACTION_VIEW with whatever activity handles it, started in a new
        // task because the context is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        builder.setContentIntent(when {
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M -> PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            else -> PendingIntent.getActivity(context, SystemClock.uptimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        })
        // hien noti
        notificationManager?.notify("com.poly.lite.message_chat", uid.hashCode(), builder.build())
    }
}
