package app.msg;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ua593ua5c4.ua5a3_2;
import ua593ua5c4.ua5da_2;

import wa.ua5a4_2;
import wa.ua5c4_2;

/**
 * Maps OfficialMsgRecord to official_msg_record with columns id, msg_id and success.
 */
public final class RoomOfficialMsgRecordDao implements BlockUserRepository {
    private final RoomDatabase database;

    private final ua5a3_2<OfficialMsgRecord> insertionAdapter;

    public RoomOfficialMsgRecordDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ua5a3_2<OfficialMsgRecord>(database) {

            @Override
            public String ꗎ() {
                // nullif turns an id of 0 into NULL. INSERT OR ABORT makes a constraint conflict
                // abort the statement.
                return "INSERT OR ABORT INTO `official_msg_record` (`id`,`msg_id`,`success`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void ꖣ(ua5caua5b9.ua58b_2 statement, OfficialMsgRecord record) {
                // Bind indexes are 1-based and follow the column order in the INSERT: id, msg_id,
                // success.
                statement.ꖳ(1, record.getRecordId());
                if (record.getMsgId() == null) {
                    statement.ꖑ(2);
                } else {
                    statement.ꖹ(2, record.getMsgId());
                }
                // success is stored as 1 or 0, and read back as true for any nonzero value.
                statement.ꖳ(3, (long) (record.isSuccess() ? 1 : 0));
            }
        };
    }

    /**
     * All columns map to long, String or boolean, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    @Override
    public ua5a4_2 save(OfficialMsgRecord record) {
        return ua5a4_2.ꖫ(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The call in finally runs whether or not the insert throws. The call after the
                // insert is reached only when the insert succeeds.
                database.ꗎ();
                try {
                    insertionAdapter.ꖭ(record);
                    database.ꖝ();
                    return null;
                } finally {
                    database.ꖣ();
                }
            }
        });
    }


    @Override
    public ua5c4_2<OfficialMsgRecord> observeByUserId(String id) {
        // The id is matched against msg_id. A null id binds NULL, and msg_id=NULL matches no row
        // in SQL, so the result is null.
        final ua5da_2 statement = ua5da_2.ꖪ("SELECT * FROM `official_msg_record` WHERE msg_id=?", 1);
        if (id == null) {
            statement.ꖑ(1);
        } else {
            statement.ꖹ(1, id);
        }
        return ua5c4_2.ꗔ(new Callable<OfficialMsgRecord>() {
            @Override
            public OfficialMsgRecord call() throws Exception {
                final Cursor _cursor = ua598ua5b1.ua5ac_2.ꖱ(database, statement, false, null);
                try {
                    // Column indexes are resolved by name, so the order of columns in SELECT *
                    // does not matter.
                    final int _cursorIndexOfRecordId = ua598ua5b1.ua5a4_2.ꗎ(_cursor, "id");
                    final int _cursorIndexOfMsgId = ua598ua5b1.ua5a4_2.ꗎ(_cursor, "msg_id");
                    final int _cursorIndexOfSuccess = ua598ua5b1.ua5a4_2.ꗎ(_cursor, "success");
                    final OfficialMsgRecord _result;
                    // Only the first matching row is read. With no rows the result is null.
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
                    _cursor.close();
                }
            }

            // The statement is released only when this Callable is finalized, not after each
            // query.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

}
