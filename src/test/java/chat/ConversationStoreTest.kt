/*
 * Exercises IMKit's local conversation store directly through Room, with no server. Each test
 * starts from empty conversation, read-mark and pin tables. It writes rows through the DAO or the
 * task functions, then reads them back through observeUnreadCount, pageConversations and
 * offlineDao.
 */
package chat

import android.app.Application
import androidx.paging.PagingSource
import com.poly.lite.module.chat.IMKit
import com.poly.lite.module.chat.changeConvPinnedTask
import com.poly.lite.module.chat.db.AppDatabase
import com.poly.lite.module.chat.db.entity.ConversationModel
import com.poly.lite.module.chat.sendReadTask
import com.poly.lite.module.chat.sendTextTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** IMKit's local conversation list (tb_conversation and the offline tables) as the message tab uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationStoreTest {
    /**
     * A getter, so each use fetches the DAO of the database that init has set up.
     */
    private val dao get() = AppDatabase.getDatabase().translateMsgDao()

    @Before
    fun emptyStore() = runBlocking {
        // Init must come before any DAO is fetched; the three clears keep rows from another test
        // out of this one.
        AppDatabase.init(RuntimeEnvironment.getApplication())
        dao.clearConversations()
        AppDatabase.getDatabase().offlineDao().clearAsRead()
        AppDatabase.getDatabase().offlineDao().clearPinned()
    }

    @Test
    fun readMarksAndClearAllUnread() = runBlocking {
        dao.insertConversations(
            listOf(ConversationModel("c2c_u1", userID = "u1", unreadCount = 3), ConversationModel("c2c_u2", userID = "u2", unreadCount = 2))
        )
        // The observed total is the sum over the rows: 3 + 2 = 5.
        assertEquals(5, IMKit.observeUnreadCount().first())

        // Marking u1 read drops its 3 from the total, leaving 2, and stores an offline read entry
        // that keeps the count it had, 3.
        sendReadTask("u1")
        assertEquals(2, IMKit.observeUnreadCount().first())
        assertEquals(listOf("u1" to 3), AppDatabase.getDatabase().offlineDao().getAllAsReadModels().map { it.userId to it.unreadCount })

        IMKit.clearUnreadMsg()
        assertEquals(0, IMKit.observeUnreadCount().first())
    }

    @Test
    fun listPutsOfficialThenPinnedThenNewest() = runBlocking {
        dao.insertConversations(
            listOf(
                ConversationModel("c2c_old", userID = "old", timestamp = 100),
                ConversationModel("c2c_new", userID = "new", timestamp = 300),
                ConversationModel("c2c_9", userID = "9", timestamp = 50),
            )
        )
        // The expected order puts official "9" first despite its oldest timestamp of 50, then
        // pinned "old" (100), then "new" (300).
        changeConvPinnedTask("c2c_old", true)
        IMKit.setOfficialConvId("9")

        val page = IMKit.pageConversations(null).load(PagingSource.LoadParams.Refresh(null, 20, false))
        assertEquals(listOf("c2c_9", "c2c_old", "c2c_new"), (page as PagingSource.LoadResult.Page).data.map { it.id })
        // The pin is also kept in the offline pinned table.
        assertEquals(listOf("c2c_old" to true), AppDatabase.getDatabase().offlineDao().getAllPinnedModels().map { it.conversationID to it.isPinned })

        // A search text narrows the page: of the three IDs, only "new" matches "new".
        val found = IMKit.pageConversations("new").load(PagingSource.LoadParams.Refresh(null, 20, false))
        assertEquals(listOf("c2c_new"), (found as PagingSource.LoadResult.Page).data.map { it.id })
    }

    @Test
    fun aTextSentWithNoRowMakesOneAtTheTimeInMilliseconds() = runBlocking {
        // Reading before first makes the range check prove the stored timestamp is on the same
        // millisecond scale; a value in seconds would fall far below it.
        val before = System.currentTimeMillis()
        sendTextTask("u3")
        val page = IMKit.pageConversations(null).load(PagingSource.LoadParams.Refresh(null, 20, false))
        val row = (page as PagingSource.LoadResult.Page).data.single()
        assertTrue(row.userID == "u3" && row.timestamp in before..System.currentTimeMillis())
    }
}
