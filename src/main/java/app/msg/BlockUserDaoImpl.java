/*
 * Implements OrderStore as a Room data access object over the block_user table, whose rows hold a
 * user id string and a reported flag stored as 0 or 1. The constructor prepares one reusable
 * insert adapter and one shared delete statement, which the two RxJava Completable writers use.
 * The two readers each build a fresh query per call: one runs through CoroutinesRoom as a suspend
 * call, and the other blocks on the caller's thread. Both readers map cursor rows back to
 * BlockUser with the same column handling.
 */
package app.msg;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class BlockUserDaoImpl implements OrderStore {
  private final RoomDatabase database;

  /**
   * Binds a BlockUser into the INSERT OR ABORT statement, so a row that breaks a table constraint
   * makes the insert throw instead of replacing or skipping it.
   */
  private final EntityInsertionAdapter<BlockUser> insertionAdapter;

  /**
   * acquire hands out the cached compiled statement when it is free, so each use must release it
   * afterwards.
   */
  private final SharedSQLiteStatement deleteStatement;

  public BlockUserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BlockUser>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `block_user` (`user_id`,`reported`) VALUES (?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final BlockUser entity) {
        // A null user id binds SQL NULL rather than throwing.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        // reported is stored as 1 for true and 0 for false, and the readers turn any non-zero
        // value back into true.
        final int _tmp = entity.isReported() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `block_user` WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable saveRecord(final BlockUser blockUser) {
    // Nothing runs until the Completable is subscribed, and each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(blockUser);
          // If insert throws, for example on a constraint conflict, this line is skipped and
          // endTransaction rolls the insert back, and the error reaches the subscriber.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteById(final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
        // In SQL, user_id = NULL matches no row, so a null id deletes nothing.
        if (userId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, userId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          // Release sits in the finally block after endTransaction, so the shared statement goes
          // back for reuse even when the delete throws.
          deleteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object findAllByUid(final String userId,
      final kotlin.coroutines.Continuation<? super List<BlockUser>> continuation) {
    final String _sql = "SELECT * FROM `block_user` WHERE user_id = ?";
    // Pooled query with one argument slot; it is released in the callable's finally block after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction, and the cancellation signal lets a cancelled
    // coroutine abort the running query. The returned Object is the Kotlin suspend-call result for
    // the continuation.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BlockUser>>() {
      @Override
      public List<BlockUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // A missing user_id or reported column throws before any row is read.
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfReported = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
          final List<BlockUser> _result = new ArrayList<BlockUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlockUser _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpReported;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReported);
            // Example: a stored 1 reads as true, and 0 reads as false.
            _tmpReported = _tmp != 0;
            _item = new BlockUser(_tmpUserId,_tmpReported);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public List<BlockUser> getBlockUsers() {
    final String _sql = "SELECT * FROM `block_user`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards this blocking read against being called from inside a suspending Room transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfReported = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
      final List<BlockUser> _result = new ArrayList<BlockUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
        final boolean _tmpReported = _cursor.getInt(_cursorIndexOfReported) != 0;
        _result.add(new BlockUser(_tmpUserId, _tmpReported));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because both columns map to plain text and integer values.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
