/*
 * Drives Google Play in-app updates for an Activity, always with the immediate update type.
 * checkUpdate starts the flow when Play reports an update available, and resumeCheck restarts a
 * flow that Play reports as already in progress. Both use REQUEST_CODE_UPDATE, so
 * onActivityResult, once the Activity forwards its results to it, can pick out the update result
 * and log it when it is not OK.
 */
package com.poly.lite.app.sdks

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import strings.StringDecryptor
import logging.Logger

object AppUpdateSdk {

    private const val REQUEST_CODE_UPDATE = 16
    private val TAG = StringDecryptor.decrypt(byteArrayOf(), byteArrayOf())

    fun resumeCheck(activity: Activity) {
        // Each call creates a new AppUpdateManager from the application context; the Activity is
        // needed only to launch the flow.
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // The listener runs asynchronously once Play returns update info; no failure listener is
        // attached, so a failed lookup starts nothing.
        appUpdateInfo.addOnSuccessListener {
            // resume an immediate update that was already started
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE_UPDATE)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun checkUpdate(activity: Activity) {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext)
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE_UPDATE)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any non-OK result, such as the user cancelling, is logged with the code appended,
            // while RESULT_OK and other request codes do nothing.
            REQUEST_CODE_UPDATE -> if (resultCode != Activity.RESULT_OK) {
                Logger.log(TAG, StringDecryptor.decrypt(byteArrayOf(), byteArrayOf()) + resultCode)
            }
        }
    }
}
