/*
 * Deletes every row of tb_translate_msg inside a Room write transaction, run on a coroutine
 * through CoroutinesRoom, and declares no type converters.
 */
package app.chat.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** TranslateMsgDao over AppDatabase's tb_translate_msg. */
class TranslateMsgDaoImpl(private val db: RoomDatabase) : TranslateMsgDao {
    override suspend fun clearTranslations() = CoroutinesRoom.execute(db, true, Callable {
        db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM tb_translate_msg") }
    })

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
