package chat

import android.app.Application
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.android.controller.ActivityController
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.poly.lite.app.sdks.IMManager
import com.alibaba.fastjson.JSON
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.user.LoginUser
import com.poly.lite.module.chat.IMKit
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** What the chat tests share: CustomApplication's start for the chat screens, and a new visitor logged in to the app and IM. */
internal object ChatTestSession {
    /** Logs a new visitor in through the server (IM too) and answers its uid. */
    fun visitor(app: Application, http: StubServer): String {
        // What CustomApplication.onCreate starts for these screens.
        AppSession.INSTANCE.init(app)
        com.blankj.utilcode.util.Utils.init(app)
        CacheDatabaseHelper.init(app)
        IMManager.init(app)
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(app)
            .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY).build())
        // the manifest's FacebookInitProvider, as Android creates it at start
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        if (IMKit.isLoggedIn()) IMKit.logout()
        await { !IMKit.isLoggedIn() }
        val user = http.call("POST", "/account/authenticate", "udid", "chat-" + System.nanoTime()) as JSONObject
        UserCenter.getInstance().login(JSON.parseObject(user.toString(), LoginUser::class.java))
        var loaded = false
        UserCenter.getInstance().fetchMainInfo { loaded = true }
        await { loaded && IMKit.isLoggedIn() }
        return user.getString("uid")
    }

    fun await(done: () -> Boolean) {
        for (i in 0 until 1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }

    // the screens a test opened are closed after it, so that none of them still marks the next test's messages read
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { opened += it }.setup().get()

    fun closeScreens() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Lays the screen out as it draws, and answers the first visible view under [root] showing [text]. */
    fun shown(root: View, text: String): View? {
        root.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        return find(root, text)
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
