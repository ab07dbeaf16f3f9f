package chat

import android.app.Application
import android.os.Looper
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
        for (i in 0 until 300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }
}
