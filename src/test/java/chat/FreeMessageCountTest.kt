package chat

import android.app.Application
import android.view.View
import app.cache.CacheDatabaseHelper
import app.session.AppSession
import com.poly.lite.R
import com.poly.lite.app.user.UserCenter
import com.poly.lite.data.model.account.UserAccount
import com.poly.lite.module.chat.chat.ChatFragment
import com.poly.lite.module.home.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.poly.lite.module.chat.IMKit

/** The chat screen (host type 13) as a user who is not VIP and has no free messages left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeMessageCountTest {

    @Test
    fun nonVipUserAtZeroIsStoppedAndShownWhatRemains() {
        val app = RuntimeEnvironment.getApplication()
        // What CustomApplication.onCreate starts for this screen.
        AppSession.INSTANCE.init(app)
        CacheDatabaseHelper.init(app)
        IMKit.init(app, 0)
        // Fresco as the app starts it, on Java buffers: the host has no native memory chunks.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(app)
            .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY).build())
        UserCenter.getInstance().setUserAccount(UserAccount().apply { vip = false; freeMsgsCount = 0 })
        val intent = android.content.Intent(app, NavigationActivity::class.java)
            .putExtras(ChatFragment.createArguments("20001", "Anchor").apply { putInt("host_type", 13) })
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val chat = activity.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().first()

        assertEquals(View.VISIBLE, chat.binding.stickerView.root.visibility)
        assertEquals(app.getString(R.string.chat_free_msg_remain, 0), chat.binding.stickerView.captionText.text.toString())

        chat.binding.inputUi.messageEdit.setText("hello")
        chat.binding.inputUi.findViewById<View>(R.id.sendIcon)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.im_private_chat_free_num_out), ShadowToast.getTextOfLatestToast())
        // Nothing went out: the typed text stays and no row of the user's own appears.
        assertEquals("hello", chat.binding.inputUi.messageEdit.text.toString())
        assertTrue(chat.messageAdapter.items.none { it.isSelf })
    }
}
