/*
 * Room-style database implementation over three tables: block_user, official_msg_record and
 * order_record. createOpenHelper gives the platform open helper a RoomOpenHelper whose delegate
 * creates those tables at schema version 1 and, on every open, stores the handle and starts the
 * invalidation tracker, which watches the same TABLES list. clearAllTables empties every listed
 * table in one transaction. The three DAO getters each build their implementation on first call
 * and reuse it, handing it this database.
 */
package com.poly.lite.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.msg.BlockUserDaoImpl;
import app.msg.BlockUserRepository;
import app.msg.OrderStore;
import app.msg.RoomOfficialMsgRecordDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import msg.OrderDao;
import msg.OrderDao_Impl;

/**
 * The database behind UserDatabase, in the form Room generates: block_user, official_msg_record and
 * order_record, each DAO made once on first use.
 */
public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Single list of table names shared by the invalidation tracker, dropAllTables and
     * clearAllTables, so a table added in createAllTables must also be added here or it is never
     * dropped, cleared or observed.
     */
    private static final String[] TABLES = {"block_user", "official_msg_record", "order_record"};

    /**
     * Volatile so that a DAO built under the lock in a getter is seen fully built by threads that
     * read it without locking.
     */
    private volatile BlockUserRepository officialMsgDao;
    private volatile OrderStore blockUserDao;
    private volatile OrderDao orderDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; observers are notified only for
        // writes to the names in TABLES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is compared with the version stored in the file; the identity hash and legacy
        // hash are both the same literal, which Room keeps in its master table and checks on open.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // IF NOT EXISTS keeps a rerun from failing when a table already exists; user_id is
                // the key, so each user appears at most once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `block_user` (`user_id` TEXT NOT NULL, `reported` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
                // AUTOINCREMENT lets SQLite assign id on insert; msg_id may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `official_msg_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` TEXT, `success` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_record` (`order_id` TEXT NOT NULL, `channel_name` TEXT, `product_id` TEXT, "
                        + "`product_type` TEXT, `price` TEXT, `currency` TEXT, `region` TEXT, `uid` TEXT, `create_time_stamp` INTEGER NOT NULL, "
                        + "`last_modify_time_stamp` INTEGER NOT NULL, `type` TEXT, `status` INTEGER NOT NULL, `tracked` INTEGER NOT NULL, "
                        + "`check_count` INTEGER NOT NULL, PRIMARY KEY(`order_id`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Drops only the names in TABLES.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Must run on every open, not just creation: it hands the connection to this
                // database and sets up the tracker's change tracking for that connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Accepts whatever columns are on disk without comparing them to the CREATE
                // statements above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "user-database-1", "user-database-1");
        // The helper is opened under the configured file name; the RoomOpenHelper callback runs
        // create, migrate and open in order.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes commit together; if one throws, endTransaction in the finally rolls back
            // the ones already run.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return Arrays.asList();
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the converter classes its implementation needs, so Room can check
        // those converters were supplied; OrderDao needs none.
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(BlockUserRepository.class, RoomOfficialMsgRecordDao.getRequiredConverters());
        converters.put(OrderStore.class, BlockUserDaoImpl.getRequiredConverters());
        converters.put(OrderDao.class, Arrays.asList());
        return converters;
    }

    @Override
    public BlockUserRepository userDao() {
        // Double-checked locking: the outer check skips the lock once built; the inner check stops
        // a second thread that waited on the lock from building another RoomOfficialMsgRecordDao.
        if (officialMsgDao == null) {
            synchronized (this) {
                if (officialMsgDao == null) {
                    officialMsgDao = new RoomOfficialMsgRecordDao(this);
                }
            }
        }
        return officialMsgDao;
    }

    @Override
    public OrderStore messageDao() {
        // Same pattern as userDao, building a BlockUserDaoImpl once.
        if (blockUserDao == null) {
            synchronized (this) {
                if (blockUserDao == null) {
                    blockUserDao = new BlockUserDaoImpl(this);
                }
            }
        }
        return blockUserDao;
    }

    @Override
    public OrderDao callDao() {
        // Same pattern again for OrderDao_Impl.
        if (orderDao == null) {
            synchronized (this) {
                if (orderDao == null) {
                    orderDao = new OrderDao_Impl(this);
                }
            }
        }
        return orderDao;
    }
}
