/*
 * Reads and writes order_record rows. Each public method returns a deferred Rx source that runs
 * its SQL only when subscribed, on the subscriber's thread. insert and update share write, which
 * binds one OrderRecord in COLUMNS order inside a transaction. Both lookups share query, which
 * maps each cursor row back to an OrderRecord.
 */
package msg;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.msg.OrderRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Room DAO for the order_record table, in the form Room generates; every query is bound by parameters.
 */
public final class OrderDao_Impl implements OrderDao {
    /**
     * The fourteen columns in the order that write binds them; the UPDATE SET list and the
     * placeholder counts must keep the same order and count.
     */
    static final String COLUMNS = "`order_id`,`channel_name`,`product_id`,`product_type`,`price`,`currency`,`region`,`uid`,"
            + "`create_time_stamp`,`last_modify_time_stamp`,`type`,`status`,`tracked`,`check_count`";

    private final RoomDatabase database;

    public OrderDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Completable insert(OrderRecord order) {
        // With OR ABORT, a constraint conflict fails the statement and so fails the Completable;
        // the row count is not reported.
        return Completable.fromAction(() -> write("INSERT OR ABORT INTO `order_record` (" + COLUMNS
                + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", order, false));
    }

    @Override
    public Single<Integer> update(OrderRecord order) {
        // Every column is rewritten, order_id included, for the row whose order_id matches; the
        // Single gives the changed-row count, which is 0 when none matched.
        return Single.fromCallable(() -> write("UPDATE `order_record` SET `order_id`=?,`channel_name`=?,`product_id`=?,"
                + "`product_type`=?,`price`=?,`currency`=?,`region`=?,`uid`=?,`create_time_stamp`=?,"
                + "`last_modify_time_stamp`=?,`type`=?,`status`=?,`tracked`=?,`check_count`=? WHERE `order_id`=?", order, true));
    }

    @Override
    public Single<OrderRecord> findOrderById(String orderId) {
        return Single.fromCallable(() -> {
            // The id is bound as a string; if several rows match, the first one wins.
            List<OrderRecord> found = query("SELECT * FROM `order_record` WHERE `order_id`=?", orderId);
            if (found.isEmpty()) {
                throw new NoSuchElementException("No order " + orderId);
            }
            return found.get(0);
        });
    }

    @Override
    public Single<List<OrderRecord>> queryOrders(int status, String recordType) {
        // status arrives boxed as an Integer and is bound through bindLong.
        return Single.fromCallable(() -> query("SELECT * FROM `order_record` WHERE `status`=? AND `type`=?", status, recordType));
    }

    private int write(String sql, OrderRecord order, boolean byId) {
        // The commit mark is reached only after the statement runs, so a failed bind or execute
        // rolls back in endTransaction.
        database.beginTransaction();
        try {
            SupportSQLiteStatement statement = database.compileStatement(sql);
            try {
                // tracked is turned into 1 or 0 here, because bind would otherwise store a Boolean
                // as its text.
                Object[] values = {order.getOrderId(), order.getChannelName(), order.getProductId(), order.getProductType(),
                        order.getPrice(), order.getCurrency(), order.getRegion(), order.getUid(), order.getCreateTimeStamp(),
                        order.getLastModifyTimeStamp(), order.getType(), order.getStatus(), order.isTracked() ? 1 : 0,
                        order.getCheckCount()};
                for (int i = 0; i < values.length; i++) {
                    bind(statement, i + 1, values[i]);
                }
                int changed;
                if (byId) {
                    // Index 15 is the WHERE placeholder, one past the fourteen SET values.
                    bind(statement, values.length + 1, order.getOrderId());
                    changed = statement.executeUpdateDelete();
                } else {
                    statement.executeInsert();
                    // An insert reports one row; a failure throws before this point instead.
                    changed = 1;
                }
                database.setTransactionSuccessful();
                return changed;
            } finally {
                try {
                    // A failing close is swallowed, so it cannot hide the result or the first
                    // exception.
                    statement.close();
                } catch (Exception ignored) {
                }
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * null binds NULL, any Number binds its long value, and anything else binds its toString text.
     */
    private static void bind(SupportSQLiteProgram statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindString(index, value.toString());
        }
    }

    private List<OrderRecord> query(String sql, Object... args) {
        // acquire takes a pooled query sized for the arguments; release in finally gives it back.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            bind(statement, i + 1, args[i]);
        }
        // The cursor is not copied and no cancellation signal is given.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            List<OrderRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OrderRecord order = new OrderRecord();
                // getColumnIndexOrThrow fails on a missing column rather than reading a wrong one.
                order.setOrderId(cursor.getString(cursor.getColumnIndexOrThrow("order_id")));
                order.setChannelName(cursor.getString(cursor.getColumnIndexOrThrow("channel_name")));
                order.setProductId(cursor.getString(cursor.getColumnIndexOrThrow("product_id")));
                order.setProductType(cursor.getString(cursor.getColumnIndexOrThrow("product_type")));
                order.setPrice(cursor.getString(cursor.getColumnIndexOrThrow("price")));
                order.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("currency")));
                order.setRegion(cursor.getString(cursor.getColumnIndexOrThrow("region")));
                order.setUid(cursor.getString(cursor.getColumnIndexOrThrow("uid")));
                order.setCreateTimeStamp(cursor.getLong(cursor.getColumnIndexOrThrow("create_time_stamp")));
                order.setLastModifyTimeStamp(cursor.getLong(cursor.getColumnIndexOrThrow("last_modify_time_stamp")));
                order.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                order.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                // Any non-zero int reads back as true, matching the 1 or 0 written by write.
                order.setTracked(cursor.getInt(cursor.getColumnIndexOrThrow("tracked")) != 0);
                order.setCheckCount(cursor.getInt(cursor.getColumnIndexOrThrow("check_count")));
                result.add(order);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
