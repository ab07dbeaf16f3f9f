package com.poly.lite.app.sdks

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import logging.Logger

/**
 * The app's IM session (Tencent IM through V2TIMManager): the SDK is started with the process, the user
 * logs in with the signature the server hands out at login, and logs out with the account.
 */
object IMManager {
    private const val TAG = "IMManager"

    /** The IM app id is not in the first commit; the IM stand-in (stubs/java) does not read it. */
    private const val SDK_APP_ID = 0

    @JvmStatic
    fun init(context: Context) {
        V2TIMManager.getInstance().initSDK(context, SDK_APP_ID, V2TIMSDKConfig(), object : V2TIMSDKListener() {
            override fun onConnectFailed(code: Int, error: String?) {
                Logger.log(TAG, "connect failed: $code $error")
            }
        })
    }

    /** Logs the user into IM with the signature from the login answer. */
    @JvmStatic
    fun updateProfile(userId: String?, userSig: String?) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                Logger.log(TAG, "login success: $userId")
            }

            override fun onError(code: Int, desc: String?) {
                Logger.log(TAG, "login failed: $code $desc")
            }
        })
    }

    @JvmStatic
    fun logout() {
        V2TIMManager.getInstance().logout(null)
    }
}
