/*
 * Asks the upgrade API for update info and shows the result on an activity. checkUpdate keeps the
 * activity weakly and replaces any earlier subscription. onUpdateResponse skips the response when
 * handleResponse returns true or no update URL is present. handleUpdateInfo then hands internal
 * builds to AppUpdateSdk or opens UpgradeActivity for others. release drops both the activity and
 * the subscription.
 */
package app.upgrade

import android.app.Activity
import com.poly.lite.app.sdks.AppUpdateSdk
import com.poly.lite.data.ApiResponse
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.data.model.other.UpdateInfo
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.upgrade.UpgradeActivity
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import api.ApiResponseHandler.handleResponse
import app.anim.AppUtils
import app.anim.ActivityUtils
import java.lang.ref.WeakReference

object UpgradeManager {
    private const val TAG = "UpgradeService"

    /**
     * Held weakly so a pending request does not keep a finished activity alive; a cleared
     * reference makes handleUpdateInfo do nothing.
     */
    private var activityRef: WeakReference<Activity>? = null

    private fun shouldRemind(versionCode: Int): Boolean {
        // Opted-out versions are stored as strings, so the code is converted before the lookup; an
        // empty set means every version is reminded.
        val names = defaultPrefs.getStringSet("versions_never_remind", HashSet())!!
        return !names.contains(versionCode.toString())
    }

    private var disposable: Disposable? = null

    private fun handleUpdateInfo(info: UpdateInfo) {
        activityRef?.get()?.let {
            Logger.i(TAG, "handleUpdateInfo")
            if (ActivityUtils.isActivityAlive(it)) {
                if (info.isInternal) {
                    AppUpdateSdk.checkUpdate(it)
                } else if (info.isForce || shouldRemind(info.versionCode)) {
                    UpgradeActivity.start(
                        it,
                        info.isForce,
                        info.changelog,
                        info.updateUrl,
                        info.versionCode
                    )
                }
            }
        }
    }

    private fun onUpdateResponse(it: ApiResponse<*>) {
        if (!handleResponse(it)) {
            val info = it.data as UpdateInfo?
            if (info != null && !info.updateUrl.isNullOrEmpty()) {
                handleUpdateInfo(info)
            } else {
                Logger.i(TAG, "get update info empty")
            }
        }
    }

    fun release() {
        activityRef = null
        disposable?.let { d ->
            if (!d.isDisposed) {
                d.dispose()
            }
        }
    }

    fun checkUpdate(activity: Activity) {
        activityRef = WeakReference(activity)
        // Disposing first leaves only the latest request's callback live.
        disposable?.dispose()
        disposable = AppUtils.subscribeIgnoringErrors(
            ApiProvider.iMessageApi.getUpgradeInfo("com.poly.lite", 0),
            ::onUpdateResponse
        )
    }
}
