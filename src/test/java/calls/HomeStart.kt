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
    /** Moves the clock on by [step] until [what] answers: at least [steps] steps and 30 s, as a busy machine answers late. */
    fun <T> waitFor(steps: Int, step: Duration, what: () -> T?): T {
        val end = System.nanoTime() + 30_000_000_000L
        var i = 0
        while (i++ < steps || System.nanoTime() < end) {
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
