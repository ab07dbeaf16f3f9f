/*
 * Implements OfflineStatusDao with raw SQL on two tables, one for read marks and one for pins.
 * Each write runs a single statement in a Room write transaction. Each read maps its rows through
 * a lambda that reads columns by position. Inserts use REPLACE, so a newer mark for the same key
 * replaces the older one.
 */
package app.chat.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.poly.lite.module.chat.db.entity.OfflineAsReadModel
import com.poly.lite.module.chat.db.entity.OfflineIsPinnedModel
import java.util.concurrent.Callable

/** OfflineStatusDao over AppDatabase's tb_offline_asread and tb_offline_isPinned. */
class OfflineStatusDaoImpl(private val db: RoomDatabase) : OfflineStatusDao {

    private suspend fun update(sql: String, vararg args: Any?) = CoroutinesRoom.execute(db, true, Callable {
        db.runInTransaction { db.openHelper.writableDatabase.execSQL(sql, args) }
    })

    private suspend fun <T> select(sql: String, row: (android.database.Cursor) -> T) =
        CoroutinesRoom.execute(db, false, Callable {
            // Columns are read by position, so each caller's lambda follows the order of its own
            // SELECT list.
            db.query(SimpleSQLiteQuery(sql)).use { c -> generateSequence { if (c.moveToNext()) row(c) else null }.toList() }
        })

    override suspend fun getAllAsReadModels() =
        select("SELECT userId, unreadCount FROM tb_offline_asread") { OfflineAsReadModel(it.getString(0), it.getInt(1)) }

    override suspend fun getAllPinnedModels() = select("SELECT conversationID, isPinned FROM tb_offline_isPinned") {
        // A pin is stored as an integer, and any nonzero value reads as pinned.
        OfflineIsPinnedModel(it.getString(0), it.getInt(1) != 0)
    }

    override suspend fun insertAsRead(model: OfflineAsReadModel) = update(
        "INSERT OR REPLACE INTO tb_offline_asread (userId, unreadCount) VALUES (?, ?)", model.userId, model.unreadCount
    )

    override suspend fun insertOfflinePinned(model: OfflineIsPinnedModel) = update(
        "INSERT OR REPLACE INTO tb_offline_isPinned (conversationID, isPinned) VALUES (?, ?)",
        model.conversationID, if (model.isPinned) 1 else 0
    )

    /**
     * This removes only read marks; pins are removed by conversation id through deletePinned.
     */
    override suspend fun deleteByUserId(userId: String) = update("DELETE FROM tb_offline_asread WHERE userId = ?", userId)

    override suspend fun deletePinned(conversationID: String) =
        update("DELETE FROM tb_offline_isPinned WHERE conversationID = ?", conversationID)

    override suspend fun clearAsRead() = update("DELETE FROM tb_offline_asread")

    override suspend fun clearPinned() = update("DELETE FROM tb_offline_isPinned")

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
