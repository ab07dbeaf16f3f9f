package calls

import android.app.Application
import android.os.Looper
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.TestServer
import java.time.Duration

/** What the ring tests share: the app started from its launcher to the home screen (a visitor logged in), and a wait that moves the clock on. */
internal object HomeStart {
    fun <T> waitFor(steps: Int, step: Duration, what: () -> T?): T {
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came")
    }

    fun fromSplash(app: Application) {
        // the host's part: Android starts the manifest's providers with the app
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "com.poly.lite.firebaseinitprovider")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.poly.lite.FacebookInitProvider")
        TestServer.start()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val home = waitFor(300, Duration.ofMillis(50)) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
    }
}
