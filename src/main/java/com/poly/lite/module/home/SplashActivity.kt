/*
 * Decides where the app goes after launch while a shimmer placeholder runs between onStart and
 * onStop. A logged-in user only has main info refreshed and is then sent on. Otherwise the SDK
 * config is fetched and a visitor login runs on IO, unless the config disallows it or the saved
 * "click_logout" flag is set. A successful visitor login stores the user, waits, posts the install
 * referrer and loads main info before moving on. A null result or any exception falls back to the
 * login screen, and every route finishes this activity.
 */
package com.poly.lite.module.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.anim.ActivityUtils
import app.anim.AppUtils
import app.binding.ShimmerBinding2
import com.gyf.immersionbar.ImmersionBar
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.base.BaseActivity
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.user.login.LoginActivity
import com.poly.lite.module.user.login.LoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.api.DeviceInfo
import org.json.JSONObject

class SplashActivity : BaseActivity() {

    /**
     * Assigned in onCreate, so onStart and onStop can rely on it.
     */
    private lateinit var binding: ShimmerBinding2

    private fun loginWithVisitor() {
        // Runs in lifecycleScope, so the network work is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val user = ApiProvider.loginWithVisitor(
                    udid = DeviceInfo.getUdid(),
                    account = "udid"
                )

                if (user != null) {
                    withContext(Dispatchers.Main) {
                        // The user is stored on the main thread before any follow-up request is
                        // made.
                        UserCenter.getInstance().login(user)
                    }
                    // ⏳ 加入延迟
                    delay(4000)

                    // 提交 installReferrer
                    val installReferrer = defaultPrefs.getString("install_referer", "")!!
                    // If no referrer was ever saved, the empty default is posted.
                    ApiProvider.postInstallReferrer(installReferrer)

                    val mainInfoModel = ApiProvider.fetchMainInfo()
                    // A null result skips the return below and ends in goToLogin, just like a null
                    // user.
                    if (mainInfoModel != null) {
                        withContext(Dispatchers.Main) {
                            UserCenter.getInstance().setMainInfo(mainInfoModel)
                            goHomeOrFinish()
                        }
                        // Leaves the coroutine so the login fallback at the end is skipped.
                        return@launch
                    }
                }
            } catch (e: Exception) {
                // 失败时回到登录页
            }
            withContext(Dispatchers.Main) {
                goToLogin()
            }
        }
    }

    private fun fetchMainInfo() {
        UserCenter.getInstance().fetchMainInfo {
            goHomeOrFinish()
        }
    }

    private fun goHomeOrFinish() {
        // A URI extra takes precedence, and chat is checked only when no URI was opened; the home
        // screen opens only if neither applies.
        if (!openUriFromIntent() && !openChatFromIntent()) {
            MainActivity.start(this)
            finish()
        } else {
            // 其他情况已处理跳转
            finish()
        }
    }

    private fun openUriFromIntent(): Boolean {
        // Only ACTION_MAIN intents with a "uri" extra are handled here.
        if (intent.action != Intent.ACTION_MAIN) return false
        val bundle = intent.extras
        val path = bundle?.getString("uri") ?: return false
        AppUtils.openIntentUri(this, path)
        return true
    }


    private fun openChatFromIntent(): Boolean {
        if (intent.action != Intent.ACTION_MAIN) return false
        // Expects an "ext" extra holding JSON with an "entity" object; malformed JSON is caught
        // and returns false.
        val entityStr = intent.extras?.getString("ext") ?: return false
        try {
            val jsonObject = JSONObject(entityStr)
            val entityObject = jsonObject.optJSONObject("entity")
            if (entityObject != null) {
                val sender = entityObject.optString("sender")
                var nick_name = entityObject.optString("nickName")
                // optString gives "" for a missing key, so {"entity":{"sender":"a"}} opens the
                // chat titled "a".
                if (nick_name.isEmpty()) {
                    nick_name = sender
                }

                NavigationActivity.start(
                    this,
                    13,
                    ChatFragment.createArguments(sender, nick_name)
                )
                return true
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    private fun goToLogin() {
        // Only an ACTION_VIEW intent forwards its data URI; the login arguments are the same in
        // both branches.
        var deepLinkData: Uri? = null
        val args: Bundle
        if (intent.action == Intent.ACTION_VIEW) {
            deepLinkData = intent.data
            args = LoginFragment.buildArguments("SplashActivity")
        } else {
            args = LoginFragment.buildArguments("SplashActivity")
        }
        LoginActivity.start(this, deepLinkData, args)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        ActivityUtils.applyStatusBarStyle(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // A logged-in user skips the config fetch and visitor login entirely.
        if (UserCenter.isLoggedIn()) {
            // 只刷新配置
            fetchMainInfo()
        } else {
            UserCenter.getInstance().fetchSdkConfig { model ->
                val clickLogout = defaultPrefs.getBoolean("click_logout", false)
                // 判断是否可以自动调用 loginWithVisitor
                val autoLoginVisitor = model?.loginPlatForms?.autoLoginVisitor ?: false
                if (autoLoginVisitor && !clickLogout) {
                    loginWithVisitor()
                } else {
                    goToLogin()
                }
            }
        }
    }

    /**
     * Paired with stopShimmer in onStop, so the animation runs only while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        // 启动 shimmer 动画
        binding.shimmerLayout.startShimmer()
    }

    override fun onStop() {
        super.onStop()
        // 停止 shimmer 动画
        binding.shimmerLayout.stopShimmer()
    }

}
