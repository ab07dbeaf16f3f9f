package com.poly.lite.app.sdks

import android.content.Context
import com.poly.lite.app.user.UserCenter
import com.poly.lite.module.chat.IMKit

/**
 * The app's IM session, handed on to IMKit (Tencent IM): the SDK is started with the process, the user
 * logs in with the signature the server hands out at login, and logs out with the account.
 */
object IMManager {

    /** The IM app id is not in the first commit; the IM stand-in (stubs/java) does not read it. */
    private const val SDK_APP_ID = 0

    @JvmStatic
    fun init(context: Context) {
        IMKit.init(context, SDK_APP_ID)
    }

    /** Logs the user into IM with the signature from the login answer, under the user's name and avatar, with the official account's uid. */
    @JvmStatic
    fun updateProfile(userId: String?, userSig: String?) {
        if (userId.isNullOrEmpty() || userSig.isNullOrEmpty()) return
        val user = UserCenter.getCurrentLoginUser()
        IMKit.login(userId, userSig, user?.avatar ?: "", user?.userName ?: "", null,
            UserCenter.getInstance().getMainInfo().supportConfig?.officialUid)
    }

    @JvmStatic
    fun logout() {
        IMKit.logout()
    }
}
