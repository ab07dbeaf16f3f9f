/*
 * Implements ConversationDao with hand-written SQL on tb_conversation. Writes run inside a Room
 * transaction through CoroutinesRoom.execute with inTransaction set. Reads map each cursor row
 * through read. The paging source and the unread-count Flow both react to Room's invalidation of
 * tb_conversation, so any write made here refreshes them. Inserts choose REPLACE or IGNORE, which
 * decides whether an existing row's columns survive.
 */
package app.chat.dao

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.poly.lite.module.chat.db.entity.ConversationModel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** ConversationDao over AppDatabase, written as Room's processor would write it (none runs here). */
class ConversationDaoImpl(private val db: RoomDatabase) : ConversationDao {

    /**
     * Ending the transaction through Room is what makes its invalidation tracker notice the
     * change, which refreshes the paging source and unreadCount.
     */
    private fun write(sql: String, vararg args: Any?) =
        db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }

    private suspend fun update(sql: String, vararg args: Any?) =
        CoroutinesRoom.execute(db, true, Callable { write(sql, *args) })

    /**
     * The sequence stops at the first null, and read never returns null, so every row is read; use
     * closes the cursor.
     */
    private fun query(sql: String, vararg args: Any?): List<ConversationModel> =
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            generateSequence { if (cursor.moveToNext()) read(cursor) else null }.toList()
        }

    private suspend fun select(sql: String, vararg args: Any?) =
        CoroutinesRoom.execute(db, false, Callable { query(sql, *args) })

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter; a missing
     * column throws IllegalArgumentException.
     */
    private fun read(c: Cursor) = ConversationModel(
        id = c.getString(c.getColumnIndexOrThrow("id")),
        nickname = c.getString(c.getColumnIndexOrThrow("nickname")),
        lastMsgContent = c.getString(c.getColumnIndexOrThrow("lastMsgContent")),
        userID = c.getString(c.getColumnIndexOrThrow("userID")),
        timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp")),
        avatar = c.getString(c.getColumnIndexOrThrow("avatar")),
        unreadCount = c.getInt(c.getColumnIndexOrThrow("unreadCount")),
        isPinned = c.getInt(c.getColumnIndexOrThrow("isPinned")) != 0,
        draftText = c.getString(c.getColumnIndexOrThrow("draftText")),
        selfSignature = c.getString(c.getColumnIndexOrThrow("selfSignature")),
        state = c.getInt(c.getColumnIndexOrThrow("state")),
    )

    /**
     * The conflict word is spliced into the SQL text; the callers here pass only "REPLACE" or
     * "IGNORE". isPinned is stored as 1 or 0.
     */
    private fun insertRow(model: ConversationModel, conflict: String) = with(model) {
        write(
            "INSERT OR $conflict INTO tb_conversation (id, nickname, lastMsgContent, userID, timestamp, avatar, " +
                "unreadCount, isPinned, draftText, selfSignature, state) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            id, nickname, lastMsgContent, userID, timestamp, avatar, unreadCount, if (isPinned) 1 else 0,
            draftText, selfSignature, state
        )
    }

    override fun conversationsPaging(officialId: String?, keyword: String?): PagingSource<Int, ConversationModel> =
        object : PagingSource<Int, ConversationModel>() {
            // Any write to tb_conversation invalidates this source, and the paging library then
            // asks for a fresh one.
            private val observer = object : InvalidationTracker.Observer(arrayOf("tb_conversation")) {
                override fun onInvalidated(tables: Set<String>) = invalidate()
            }

            init {
                db.invalidationTracker.addObserver(observer)
                // Once invalidated, the source unregisters its observer, so the tracker stops
                // holding it.
                registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
            }

            // With no refresh key, every reload starts again at offset 0.
            override fun getRefreshKey(state: PagingState<Int, ConversationModel>): Int? = null

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ConversationModel> {
                val offset = params.key ?: 0
                // The keyword is bound three times: null disables the filter; otherwise the
                // nickname must contain it or the userID must equal it. "userID = ? DESC" sorts
                // the official row (1) ahead of the rest (0). Example: loadSize 20, key 40 reads
                // rows 40–59.
                val rows = select(
                    "SELECT * FROM tb_conversation WHERE ? IS NULL OR nickname LIKE '%' || ? || '%' OR userID = ? " +
                        "ORDER BY userID = ? DESC, isPinned DESC, timestamp DESC LIMIT ? OFFSET ?",
                    keyword, keyword, keyword, officialId.orEmpty(), params.loadSize, offset
                )
                // prevKey steps back one load size, floored at 0: offset 10 with size 20 gives 0.
                // nextKey is offset plus rows read: 20 rows at 40 gives 60. A short page gives
                // null, which ends the list.
                return LoadResult.Page(
                    rows, if (offset == 0) null else maxOf(0, offset - params.loadSize),
                    if (rows.size < params.loadSize) null else offset + rows.size
                )
            }
        }

    override fun unreadCount(): Flow<Int> = CoroutinesRoom.createFlow(db, false, arrayOf("tb_conversation"), Callable {
        // COALESCE turns the NULL sum of an empty table into 0.
        db.query(SimpleSQLiteQuery("SELECT COALESCE(SUM(unreadCount), 0) FROM tb_conversation")).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
    })

    override suspend fun getAllConversations() = select("SELECT * FROM tb_conversation")

    override suspend fun findConversations(id: String) = select("SELECT * FROM tb_conversation WHERE id = ?", id)

    /**
     * Unlike the paging query, this matches nickname only and orders by time alone.
     */
    override suspend fun queryConversations(keyword: String?) = select(
        "SELECT * FROM tb_conversation WHERE ? IS NULL OR nickname LIKE '%' || ? || '%' ORDER BY timestamp DESC",
        keyword, keyword
    )

    /**
     * On a key conflict, REPLACE deletes the old row, so every column, including unreadCount and
     * isPinned, takes the model's value.
     */
    override suspend fun insert(model: ConversationModel) =
        CoroutinesRoom.execute(db, true, Callable { insertRow(model, "REPLACE") })

    override suspend fun insertConversations(models: List<ConversationModel>) =
        CoroutinesRoom.execute(db, true, Callable { models.forEach { insertRow(it, "REPLACE") } })

    /**
     * IGNORE leaves an existing row untouched, and the following UPDATE changes only its userID;
     * only a new row gets all of the model's fields.
     */
    override suspend fun upsertConversation(model: ConversationModel) = CoroutinesRoom.execute(db, true, Callable {
        insertRow(model, "IGNORE")
        write("UPDATE tb_conversation SET userID = ? WHERE id = ?", model.userID, model.id)
    })

    override suspend fun insertConversation(lastMsgContent: String, userID: String, draftText: String?) =
        CoroutinesRoom.execute(db, true, Callable {
            // The id is built from the user: userID "42" gives "c2c_42". IGNORE keeps an existing
            // row's message and draft.
            insertRow(ConversationModel("c2c_$userID", lastMsgContent = lastMsgContent, userID = userID,
                timestamp = System.currentTimeMillis(), draftText = draftText), "IGNORE")
        })

    /**
     * Pins are set by conversation id, while state, profile and unread updates match every row
     * with that userID.
     */
    override suspend fun updatePinned(convID: String, isPinned: Boolean) =
        update("UPDATE tb_conversation SET isPinned = ? WHERE id = ?", if (isPinned) 1 else 0, convID)

    override suspend fun updateState(userID: String, state: Int) =
        update("UPDATE tb_conversation SET state = ? WHERE userID = ?", state, userID)

    override suspend fun updateProfile(userID: String, nickname: String, avatar: String) =
        update("UPDATE tb_conversation SET nickname = ?, avatar = ? WHERE userID = ?", nickname, avatar, userID)

    override suspend fun getUnreadCount(userID: String): Int? = CoroutinesRoom.execute(db, false, Callable {
        db.query(SimpleSQLiteQuery("SELECT unreadCount FROM tb_conversation WHERE userID = ?", arrayOf(userID))).use {
            // This returns null when no row matches; if several match, it returns the first row
            // the cursor yields.
            if (it.moveToFirst()) it.getInt(0) else null
        }
    })

    override suspend fun clearUnread(userID: String) =
        update("UPDATE tb_conversation SET unreadCount = 0 WHERE userID = ?", userID)

    override suspend fun deleteById(id: String) = update("DELETE FROM tb_conversation WHERE id = ?", id)

    override suspend fun clearConversations() = update("DELETE FROM tb_conversation")

    companion object {
        // The list is empty because read and insertRow convert every column themselves.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
