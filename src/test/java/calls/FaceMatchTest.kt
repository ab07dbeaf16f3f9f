package calls

import calls.HomeStart.waitFor
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.api.ApiProvider
import com.poly.lite.helper.defaultPrefs
import com.poly.lite.module.faceu.view.FaceItemView
import com.poly.lite.module.faceu.view.FaceLayout
import com.poly.lite.module.home.MainActivity
import com.poly.lite.module.home.NavigationActivity
import com.poly.lite.module.home.SplashActivity
import com.poly.lite.module.home.view.BottomBar
import com.poly.lite.module.live.ui.LiveChatActivity
import com.poly.lite.module.live.viewmodel.ConverState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestServer
import java.time.Duration

/**
 * Face match from the Face tab: a free match's video, the anchor's like; for a visitor with no free matches left, the
 * VIP dialog, a like, the mutual like's face ring.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceMatchTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var http: StubServer

    @Before
    fun openFaceTab() {
        // the host's part: frames come with the clock, as on a phone; Android starts the manifest's providers with the app
        ShadowChoreographer.setPaused(true)
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java), it.authority)
        }
        // as on a fresh install (the app's preferences object outlives one test in this JVM)
        defaultPrefs.edit().clear().commit()
        TestServer.start()
        http = StubServer(app)
        http.call("POST", "/peer/20001/state", "state", "1")
    }

    /** The Face tab of the app as it starts, the user given this many free matches; answers Ava's card once it shows. */
    private fun avaCard(freeMatches: Int): FaceItemView {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = waitFor(300, Duration.ofMillis(50)) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        splash.pause().stop()
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        http.call("POST", "/admin/oncam", "uid", UserCenter.getCurrentLoginUser()!!.userId, "count", freeMatches)
        val tabs = home.requireViewById<BottomBar>(R.id.bottomBar)
        tabs.getChildAt(tabs.indexOfKey("ON_CAM")).performClick()
        return waitFor(200, Duration.ofMillis(50)) {
            (home.findViewById<FaceLayout>(R.id.faceLayout)?.topView as? FaceItemView)?.takeIf { it.requireViewById<TextView>(R.id.likeCountText).text.startsWith("Ava") }
        }
    }

    private fun likeUntilTheFaceRing(card: FaceItemView): Intent {
        card.requireViewById<View>(R.id.imageFilter).performClick()
        return waitFor(300, Duration.ofMillis(100)) {
            shadowOf(app).nextStartedActivity?.takeIf { it.getSerializableExtra("conver_state") == ConverState.FACE_RING }
        }
    }

    @Test
    fun aFreeMatchsVideoPlaysSpendsTheMatchAndShowsTheAnchorsLike() {
        val card = avaCard(3)
        // the card's video plays: the match is spent on the server, and Ava, who likes users, shows her like in time
        val likes = app.getString(R.string.face2face_see_who_like_u, "Ava")
        waitFor(200, Duration.ofMillis(100)) { card.requireViewById<TextView>(R.id.textName).takeIf { it.isShown && it.text == likes } }
        assertEquals(2, runBlocking { ApiProvider.getBalance() }!!.freeOncamBalance)
        assertEquals("20001", likeUntilTheFaceRing(card).getStringExtra("user_id"))
    }

    @Test
    fun aMutualLikeOpensTheFaceRingOfTheOnlineAnchor() {
        val card = avaCard(0)
        // no free matches: the VIP dialog
        val vip = ShadowDialog.getShownDialogs().last()
        assertTrue(vip.isShowing)
        assertEquals(app.getString(R.string.face_vip_title), vip.requireViewById<TextView>(R.id.descriptionText).text.toString())
        // Ava likes users back: once the server has answered the like and her like has shown, the face ring opens
        val window = card.handler
        val othersWork = Runnable {}
        card.rootView.postDelayed(othersWork, 600_000)
        val ring = likeUntilTheFaceRing(card)
        // the card, stopped at the like, drops its own posts only: other views' work in the window stays
        assertTrue(window.hasCallbacks(othersWork))
        assertEquals("20001", ring.getStringExtra("user_id"))
        assertTrue(ring.getBooleanExtra("online_status", false))
    }

    @Test
    fun anAnchorGoneOfflineGetsAMessageFromTheFaceRing() {
        val card = avaCard(0)
        http.call("POST", "/peer/20001/state", "state", "0")
        val ring = Robolectric.buildActivity(LiveChatActivity::class.java, likeUntilTheFaceRing(card)).setup().get()
        assertFalse(ring.intent.getBooleanExtra("online_status", true))
        val message = ring.requireViewById<View>(R.id.viewMessage)
        waitFor(200, Duration.ofMillis(100)) { message.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val chat = waitFor(100, Duration.ofMillis(100)) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == NavigationActivity::class.java.name } }
        assertEquals(13, chat.extras!!.getInt("host_type"))
        assertTrue(ring.isFinishing)
    }
}
