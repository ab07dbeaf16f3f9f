package chat

import android.app.Application
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.module.message.conversations.MessageUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chat's send path (ChatFragment.sendText → MessageUtils) for a user who is not VIP and has no free messages left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeMessageCountTest {

    @Test
    fun nonVipUserAtZeroIsStopped() {
        val app = RuntimeEnvironment.getApplication()
        // What CustomApplication.onCreate starts for the account store.
        AppSession.INSTANCE.init(app)
        CacheDatabaseHelper.init(app)
        UserCenter.getInstance().setUserAccount(UserAccount().apply { vip = false; freeMsgsCount = 0 })
        var sent = false
        var stopped = false
        MessageUtils.sendTextMessage("20001", "hello", { sent = true }) { stopped = true }
        assertTrue(stopped && !sent)
    }
}
