/*
 * Wraps common Android chores in one stateless object: running RxJava observables off the main
 * thread, opening parsed intent URIs, settings and store pages, sharing and copying text, and
 * small formatting and list helpers. Intent-opening helpers pass each parsed intent through
 * restrictParsedIntent before starting it, and openIntentForPackage falls back to openIntentUri
 * when nothing in the given package can handle it. Most methods catch exceptions and either print
 * them or drop them silently, so callers get no failure signal.
 */
package app.anim

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Field

object AppUtils {

    private fun doNothing(): Unit {}

    private fun ignoreError(throwable: Throwable): Unit {}

    /**
     * Clears the explicit component and selector and removes the four URI-permission grant flags,
     * so a parsed intent is resolved only by its action, data and other fields and cannot carry
     * URI grants.
     */
    private fun restrictParsedIntent(intent: Intent) {
        intent.component = null
        intent.selector = null
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
    }

    /**
     * Subscribes on the io scheduler and delivers items, errors and completion on the Android main
     * thread; by default errors are swallowed and completion does nothing, and the caller owns the
     * returned Disposable.
     */
    fun <T : Any> subscribeAsync(
        observable: Observable<T>,
        consumer: Consumer<T>,
        throwable: Consumer<Throwable> = Consumer { ignoreError(it) },
        onComplete: Action = Action { doNothing() }
    ): Disposable {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, throwable, onComplete)
    }


    /**
     * Same as subscribeAsync called with its default error and completion handlers.
     */
    fun <T : Any> subscribeIgnoringErrors(observable: Observable<T>, consumer: Consumer<T>): Disposable {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, Consumer { ignoreError(it) }, Action { doNothing() })
    }


    /**
     * Null or empty input returns without doing anything; parse or launch failures are only
     * printed.
     */
    fun openIntentUri(
        context: Context,
        uri: String?
    ) {
        try {
            if (uri == null || uri.isEmpty()) {
                return
            }
            val intent =
                Intent.parseUri(uri, if (Build.VERSION.SDK_INT >= 22) Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME else 1)
            restrictParsedIntent(intent)
            intent.addFlags(268435456)
            context.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Below API 26 no action is set on the first intent; if starting the first intent throws, the
     * fallback opens the app's details screen, and that second start is not guarded.
     */
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }
            if (Build.VERSION.SDK_INT >= 26) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                intent.putExtra(
                    "android.provider.extra.CHANNEL_ID",
                    context.applicationInfo.uid
                )
            }
            // These extras are added on every API level, alongside the API 26 extras.
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (ignored: Exception) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }

    /**
     * Restricts the parsed intent to packageName and starts it only when the package manager finds
     * a matching activity; otherwise it calls openIntentUri, which parses the URI again without
     * the package restriction.
     */
    fun openIntentForPackage(
        context: Context,
        uri: String?,
        packageName: String?
    ) {
        try {
            if (uri == null || uri.isEmpty()) {
                return
            }
            val intent =
                Intent.parseUri(uri, if (Build.VERSION.SDK_INT >= 22) Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME else 1)
            restrictParsedIntent(intent)
            intent.addFlags(268435456)
            intent.setPackage(packageName)
            val list = context.packageManager.queryIntentActivities(intent, 0)
            if (list.size <= 0) {
                openIntentUri(context, uri)
            } else {
                context.startActivity(intent)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Reads the integer meta-data "_CHANNEL" and returns it as text; if the meta-data bundle is
     * missing or lookup fails, the exception is swallowed and an empty string is returned.
     */
    fun getChannelName(context : Context): String {
        var channelName : String = ""
        try {
            val ai: ApplicationInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle: Bundle = ai.metaData
            val channel: Int = bundle.getInt("_CHANNEL")
            channelName = channel.toString()

        }catch ( exception : Exception){

        }

        return channelName
    }

    /**
     * Uses reflection on the input method manager's declared fields, setting a listed field to
     * null only when it holds a View whose context equals the given one, so the manager no longer
     * references views of that context.
     */
    fun clearInputMethodViews(context: Context?) {
        if (context == null) {
            return
        }
        val imm = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            val declaredFields = imm.javaClass.declaredFields
            val fields = mutableListOf<Field>()
            for (field in declaredFields) {
                if (field.name == "mCurRootView" ||
                    field.name == "mServedView" ||
                    field.name == "mNextServedView" ||
                    field.name == "mLastFocusView"
                ) {
                    fields.add(field)
                }
            }
            for (field in fields) {
                // Each field's accessibility is restored after use; an exception stops the loop
                // and leaves the remaining fields unchecked.
                val wasAccessible = field.isAccessible
                if (!wasAccessible) {
                    field.isAccessible = true
                }
                var view: View? = null
                val objectAtField: Any? = field.get(imm)
                if (objectAtField is View) {
                    view = objectAtField
                }
                view?.let {
                    if (it.context == context) {
                        field.set(imm, null)
                    }
                }
                field.isAccessible = wasAccessible
            }
            return
        } catch (exception: Exception) {
            exception.printStackTrace()
            return
        }
    }


    /**
     * Opens a system chooser for a plain-text send intent; empty or null strings add no extra.
     */
    fun shareText(
        context: Context,
        text: String?,
        subject: String?,
        image: Uri?
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        if (subject != null && subject.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, subject)
        }
        if (text != null && text.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_TITLE, text)
        }
        context.startActivity(Intent.createChooser(intent, null as CharSequence?))
    }

    // Returns "99+" style text when count has more than base decimal digits
    fun formatCount(count: Int, base: Int): String {
        var remaining = count
        var digits = 0

        while (remaining > 0) {
            remaining /= 10
            digits++
        }

        if (digits > base) {
            var number = 1

            for (i in 0 until base) {
                number *= 10
            }

            return "${number - 1}+"
        }

        return count.toString()
    }




    /**
     * Splits into consecutive sublists of itemsInPartition items, the last one shorter if needed.
     * Example: 10 items, 3 per partition gives 4 partitions of sizes 3, 3, 3 and 1. Each sublist
     * is a subList view of the input. itemsInPartition must be positive; zero makes the division
     * throw.
     */
    fun <T> partition(list: List<T>, itemsInPartition : Int): List<List<T>> {
        val totalSize = list.size
        val partitions = ((totalSize + itemsInPartition - 1) / itemsInPartition) // Ceiling division

        return buildList(partitions) {
            for (i in 0 until partitions) {
                val startIndex = i * itemsInPartition
                val endIndex = minOf(startIndex + itemsInPartition, totalSize)

                add(list.subList(startIndex, endIndex))
            }
        }
    }

    /**
     * Does nothing if the clipboard service is unavailable; any exception is ignored.
     */
    fun copyToClipboard(context: Context, label: String?, data: String?) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
            val clip = ClipData.newPlainText(label, data)
            clipboard.setPrimaryClip(clip)
        }catch (e : Exception) {
        }
    }

    /**
     * When the store package has a launch intent, it is reused as a VIEW intent for the URI with a
     * new-task flag; otherwise a plain VIEW intent is used. Either way it starts only if some
     * activity resolves it.
     */
    fun openInPlayStore(context: Context, Uri: Uri?) {
        try {
            if (Uri == null) return

            var intent = context.packageManager.getLaunchIntentForPackage("com.android.vending")

            if (intent != null) {
                intent.data = Uri
                intent.action = Intent.ACTION_VIEW
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                // Play Store not installed, fall back to a plain view intent
                intent = Intent(Intent.ACTION_VIEW, Uri)
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




}
