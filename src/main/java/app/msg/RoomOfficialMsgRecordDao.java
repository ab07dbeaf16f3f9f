/*
 * Stores and looks up OfficialMsgRecord rows in the official_msg_record table of a Room database,
 * returning RxJava types that do no work until subscribed. The constructor prepares an insertion
 * adapter that maps a record's fields to the id, msg_id and success columns. save runs that
 * adapter inside a transaction. observeByUserId matches its argument against msg_id and maps at
 * most the first row back into a record.
 */
package app.msg;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public final class RoomOfficialMsgRecordDao implements BlockUserRepository {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<OfficialMsgRecord> insertionAdapter;

    public RoomOfficialMsgRecordDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<OfficialMsgRecord>(database) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a record id of 0 into NULL instead of storing 0. OR ABORT
                // makes a constraint conflict fail the statement rather than replace the row, so
                // the error reaches the subscriber of save.
                return "INSERT OR ABORT INTO `official_msg_record` (`id`,`msg_id`,`success`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, OfficialMsgRecord record) {
                statement.bindLong(1, record.getRecordId());
                if (record.getMsgId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, record.getMsgId());
                }
                // Success is stored as 1 or 0; the reader treats any non-zero value as true.
                statement.bindLong(3, (long) (record.isSuccess() ? 1 : 0));
            }
        };
    }

    /**
     * No type converters are needed, because every column is a long, a string or an integer flag.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    @Override
    public Completable save(OfficialMsgRecord record) {
        // The insert runs only on subscription, on the thread where the subscription happens.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(record);
                    // If insert throws, this line is skipped, and endTransaction in the finally
                    // block rolls the transaction back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }


    @Override
    public Maybe<OfficialMsgRecord> observeByUserId(String id) {
        // The statement is acquired and bound once, when the Maybe is built, not on each
        // subscription. It is released only when the callable is finalized.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `official_msg_record` WHERE msg_id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        return Maybe.fromCallable(new Callable<OfficialMsgRecord>() {
            @Override
            public OfficialMsgRecord call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(database, statement, false, null);
                try {
                    final int _cursorIndexOfRecordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMsgId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "msg_id");
                    final int _cursorIndexOfSuccess = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "success");
                    final OfficialMsgRecord _result;
                    // Only the first matching row is read. With no match, the callable returns
                    // null, which Maybe.fromCallable turns into an empty completion rather than an
                    // error.
                    if (_cursor.moveToFirst()) {
                        _result = new OfficialMsgRecord();
                        final long _tmpRecordId;
                        _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                        _result.setRecordId(_tmpRecordId);
                        final String _tmpMsgId;
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        _result.setMsgId(_tmpMsgId);
                        final boolean _tmpSuccess;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSuccess);
                        _tmpSuccess = _tmp != 0;
                        _result.setSuccess(_tmpSuccess);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws for a missing column.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

}
