package com.poly.lite.module.user.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.poly.lite.base.BaseActivity

/**
 * The login screen: hosts LoginFragment. The arguments (LoginFragment.buildArguments) travel as the
 * intent's extras, and a pending deep link as its data, both read back by LoginFragment after login.
 */
class LoginActivity : BaseActivity() {

    override fun createFragment(): Fragment = LoginFragment.newInstance(intent.extras)

    companion object {
        @JvmStatic
        fun start(context: Context, data: Uri?, args: Bundle?) {
            context.startActivity(createIntent(context, data, args))
        }

        /** From outside an activity (the session-expired handler passes the application context). */
        @JvmStatic
        fun launch(context: Context, data: Uri?, args: Bundle?) {
            context.startActivity(createIntent(context, data, args).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        private fun createIntent(context: Context, data: Uri?, args: Bundle?): Intent =
            Intent(context, LoginActivity::class.java).setData(data).apply { args?.let { putExtras(it) } }
    }
}
