/*
 * Handles Firebase Cloud Messaging callbacks by uploading each new token through FirebaseSdk and
 * turning data payloads into notifications. A data message whose selector field equals a fixed
 * value becomes a link notification built from a title, invitation id and invitation code. Any
 * other data message is shown as a push notification on a background coroutine, but only when its
 * url field is non-empty. A notification payload's body is only logged.
 */
package com.poly.lite.app.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.poly.lite.app.sdks.FirebaseSdk
import com.poly.lite.app.user.UserCenter
import com.poly.lite.helper.NotificationHelper
import strings.StringDecryptor
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import push.MessageData

class GoogleFCMMsgService : FirebaseMessagingService() {
    private val TAG = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
    /**
     * A supervisor job keeps one failed notification coroutine from cancelling the scope or the
     * other launched jobs.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * The IO dispatcher runs showPushNotification off the thread that calls onMessageReceived.
     */
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Logger.i(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + s)
        // Every refreshed token is forwarded for upload.
        FirebaseSdk.uploadMessageToken(s)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.d(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + message.from)
        // Check if message contains a data payload.
        if (!message.data.isEmpty()) {
            Logger.d(
                TAG,
                StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + message.data
            )


            // The selector field chooses the link branch only on an exact match; if it is absent
            // or different, the message goes to the push branch.
            if (message.data[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] == StringDecryptor.decrypt(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) {
                // A missing title falls back to the default. A missing id or code returns at once,
                // which shows nothing and also skips the notification log below.
                val title = message.data[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())]
                    ?: UserCenter.defaultTitle()
                val invitationId =
                    message.data[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())] ?: return
                val invitationCode =
                    message.data[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())]
                        ?: return
                NotificationHelper.instance.showLinkNotification(
                    title,
                    invitationCode,
                    invitationId,
                    StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())
                )
            } else {
                val url = message.data[StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())]
                // block is true when the url field is absent or "", and then the message is
                // dropped without a notification.
                val block = url.isNullOrEmpty()
                if (block.not()) {
                    // launch returns immediately, so this method can finish before the
                    // notification is shown.
                    scope.launch {
                        NotificationHelper.instance.showPushNotification(
                            MessageData(message.data)
                        )
                    }
                }
            }
        }
        // This runs after either data branch unless an early return was taken.
        if (message.notification != null) {
            Logger.d(
                TAG,
                StringDecryptor.decrypt(
                    byteArrayOf(),
                    byteArrayOf()
                ) + message.notification?.body
            )
        }
    }
}
