/*
 * Concrete Room database for the four chat tables at schema version 8. Room's builder calls
 * createOpenHelper and createInvalidationTracker. The RoomOpenHelper delegate creates the tables
 * on first open and checks the on-disk schema against the expected one. On a version mismatch, the
 * destructive fallback set in AppDatabase drops and recreates the tables. clearAllTables empties
 * all four tables in one transaction. Each DAO getter builds its implementation at most once,
 * using this instance's monitor.
 */
package com.poly.lite.module.chat.db;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat.dao.ConversationDao;
import app.chat.dao.ConversationDaoImpl;
import app.chat.dao.OfflineStatusDao;
import app.chat.dao.OfflineStatusDaoImpl;
import app.chat.dao.TranslateMsgDao;
import app.chat.dao.TranslateMsgDaoImpl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile for the double-checked getters below; the field names pair with the other DAO type,
     * so conversationDaoImpl holds a TranslateMsgDao.
     */
    private volatile TranslateMsgDao conversationDaoImpl;
    private volatile ConversationDao translateMsgDaoImpl;
    private volatile OfflineStatusDao offlineDaoImpl;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // No shadow or view tables exist, so both maps are empty; each listed name must match a
        // table created in createAllTables for change notifications to reach observers of that
        // table.
        return new InvalidationTracker(this,
                _shadowTablesMap,
                _viewTables,
                "tb_conversation",
                "tb_translate_msg",
                "tb_offline_asread",
                "tb_offline_isPinned");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
                    @Override
                    public void createAllTables(final SupportSQLiteDatabase _db) {
                        // id is the only key column; draftText and selfSignature are the only
                        // nullable columns, and isPinned and state are stored as INTEGER.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_conversation` (`id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `lastMsgContent` TEXT NOT NULL, `userID` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `draftText` TEXT, `selfSignature` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_translate_msg` (`msgID` TEXT NOT NULL, `userID` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourceText` TEXT NOT NULL, `source` TEXT NOT NULL, `target` TEXT NOT NULL, PRIMARY KEY(`msgID`))");
                        // One row per userId, so inserting a second row for the same user
                        // conflicts on the primary key.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_offline_asread` (`userId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_offline_isPinned` (`conversationID` TEXT NOT NULL, `isPinned` INTEGER NOT NULL, PRIMARY KEY(`conversationID`))");
                        // room_master_table holds the identity hash that RoomOpenHelper compares
                        // on open, which detects a schema change made without a version bump.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // This hash must equal the identity hash passed to the RoomOpenHelper
                        // constructor below, or opening the file fails the identity check.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f9bac2b6adf168bb824efd661032415')");
                    }

                    @Override
                    public void onPreMigrate(final SupportSQLiteDatabase _db) {
                        // Removes Room's FTS content-sync triggers before migrations run; the four
                        // tables here are plain tables, so there are normally none to drop.
                        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public void dropAllTables(final SupportSQLiteDatabase _db) {
                        // Drops all four tables, so their rows are lost; registered callbacks in mCallbacks
                        // run afterwards, only when the list is non-null.
                        _db.execSQL("DROP TABLE IF EXISTS `tb_conversation`");
                        _db.execSQL("DROP TABLE IF EXISTS `tb_translate_msg`");
                        _db.execSQL("DROP TABLE IF EXISTS `tb_offline_asread`");
                        _db.execSQL("DROP TABLE IF EXISTS `tb_offline_isPinned`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(final SupportSQLiteDatabase _db) {
                        // Runs only when the database file is newly created, after
                        // createAllTables, and only when builder callbacks exist.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onPostMigrate(final SupportSQLiteDatabase _db) {

                    }

                    @Override
                    public void onOpen(final SupportSQLiteDatabase _db) {
                        // The field is set before internalInitInvalidationTracker and the registered callbacks run, so both see
                        // the stored database.
                        AppDatabase_Impl.this.mDatabase = _db;
                        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    // Compares the expected schema of every table with the one found on disk
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                        // Sized for the 11 columns; each Column gives name, affinity, notNull,
                        // primary key position and default, where position 1 marks id as the sole
                        // key column and 0 means the column is not in the key.
                        final HashMap<String, TableInfo.Column> _columnsTbConversation = new HashMap<String, TableInfo.Column>(11);
                        _columnsTbConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        _columnsTbConversation.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("lastMsgContent", new TableInfo.Column("lastMsgContent", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                        _columnsTbConversation.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                        _columnsTbConversation.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, 1));
                        // false matches the nullable draftText column in the CREATE statement; a
                        // NOT NULL column on disk would fail the comparison.
                        _columnsTbConversation.put("draftText", new TableInfo.Column("draftText", "TEXT", false, 0, null, 1));
                        _columnsTbConversation.put("selfSignature", new TableInfo.Column("selfSignature", "TEXT", false, 0, null, 1));
                        _columnsTbConversation.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTbConversation = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTbConversation = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTbConversation = new TableInfo("tb_conversation", _columnsTbConversation, _foreignKeysTbConversation, _indicesTbConversation);
                        final TableInfo _existingTbConversation = TableInfo.read(_db, "tb_conversation");
                        if (!_infoTbConversation.equals(_existingTbConversation)) {
                            // Validation stops at the first mismatching table, so later tables are
                            // not checked; RoomOpenHelper reports a failed result by throwing
                            // IllegalStateException with this expected-versus-found text.
                            return new RoomOpenHelper.ValidationResult(false, "tb_conversation(com.poly.lite.module.chat.db.entity.ConversationModel).\n"
                                    + " Expected:\n" + _infoTbConversation + "\n"
                                    + " Found:\n" + _existingTbConversation);
                        }
                        // Same pattern as tb_conversation: msgID is the single key column
                        // (position 1), and all six columns are NOT NULL.
                        final HashMap<String, TableInfo.Column> _columnsTbTranslateMsg = new HashMap<String, TableInfo.Column>(6);
                        _columnsTbTranslateMsg.put("msgID", new TableInfo.Column("msgID", "TEXT", true, 1, null, 1));
                        _columnsTbTranslateMsg.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("targetText", new TableInfo.Column("targetText", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("sourceText", new TableInfo.Column("sourceText", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTbTranslateMsg = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTbTranslateMsg = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTbTranslateMsg = new TableInfo("tb_translate_msg", _columnsTbTranslateMsg, _foreignKeysTbTranslateMsg, _indicesTbTranslateMsg);
                        final TableInfo _existingTbTranslateMsg = TableInfo.read(_db, "tb_translate_msg");
                        if (!_infoTbTranslateMsg.equals(_existingTbTranslateMsg)) {
                            return new RoomOpenHelper.ValidationResult(false, "tb_translate_msg(com.poly.lite.module.chat.db.entity.TranslateMsgModel).\n"
                                    + " Expected:\n" + _infoTbTranslateMsg + "\n"
                                    + " Found:\n" + _existingTbTranslateMsg);
                        }
                        // Two columns, with userId as the key; the name differs in case from
                        // userID in the other tables, and column names are compared exactly.
                        final HashMap<String, TableInfo.Column> _columnsTbOfflineAsread = new HashMap<String, TableInfo.Column>(2);
                        _columnsTbOfflineAsread.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                        _columnsTbOfflineAsread.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOfflineAsread = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTbOfflineAsread = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTbOfflineAsread = new TableInfo("tb_offline_asread", _columnsTbOfflineAsread, _foreignKeysTbOfflineAsread, _indicesTbOfflineAsread);
                        final TableInfo _existingTbOfflineAsread = TableInfo.read(_db, "tb_offline_asread");
                        if (!_infoTbOfflineAsread.equals(_existingTbOfflineAsread)) {
                            return new RoomOpenHelper.ValidationResult(false, "tb_offline_asread(com.poly.lite.module.chat.db.entity.OfflineAsReadModel).\n"
                                    + " Expected:\n" + _infoTbOfflineAsread + "\n"
                                    + " Found:\n" + _existingTbOfflineAsread);
                        }
                        // conversationID is the key, so a conversation has at most one stored pin
                        // flag.
                        final HashMap<String, TableInfo.Column> _columnsTbOfflineIsPinned = new HashMap<String, TableInfo.Column>(2);
                        _columnsTbOfflineIsPinned.put("conversationID", new TableInfo.Column("conversationID", "TEXT", true, 1, null, 1));
                        _columnsTbOfflineIsPinned.put("isPinned", new TableInfo.Column("isPinned", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOfflineIsPinned = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTbOfflineIsPinned = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTbOfflineIsPinned = new TableInfo("tb_offline_isPinned", _columnsTbOfflineIsPinned, _foreignKeysTbOfflineIsPinned, _indicesTbOfflineIsPinned);
                        final TableInfo _existingTbOfflineIsPinned = TableInfo.read(_db, "tb_offline_isPinned");
                        if (!_infoTbOfflineIsPinned.equals(_existingTbOfflineIsPinned)) {
                            return new RoomOpenHelper.ValidationResult(false, "tb_offline_isPinned(com.poly.lite.module.chat.db.entity.OfflineIsPinnedModel).\n"
                                    + " Expected:\n" + _infoTbOfflineIsPinned + "\n"
                                    + " Found:\n" + _existingTbOfflineIsPinned);
                        }
                        // Reached only when all four tables match their expected definitions.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "8f9bac2b6adf168bb824efd661032415", "2fe2d56d9c15d597a6d34a0249a35bcf");
        // The helper uses the database name and the open-helper factory taken from the builder's
        // configuration, so the file is the one named in AppDatabase's builder call.
        final SupportSQLiteOpenHelper.Configuration _helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_helperConfiguration);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries; AppDatabase's
        // builder does not.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together; if any statement throws, setTransactionSuccessful
            // is skipped and endTransaction in finally rolls the whole batch back.
            super.beginTransaction();
            // Deletes rows but keeps the tables, so the schema and identity hash stay in place.
            _db.execSQL("DELETE FROM `tb_conversation`");
            _db.execSQL("DELETE FROM `tb_translate_msg`");
            _db.execSQL("DELETE FROM `tb_offline_asread`");
            _db.execSQL("DELETE FROM `tb_offline_isPinned`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(@NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, so a version change relies on the destructive fallback and loses
        // stored rows.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because there are no auto-migrations that need specs.
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation needs, so Room can
        // check that every required converter was supplied when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TranslateMsgDao.class, TranslateMsgDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(OfflineStatusDao.class, OfflineStatusDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public TranslateMsgDao conversationDao() {
        // Fast path without locking; the volatile read guarantees a fully constructed DAO once the
        // field is non-null.
        if (conversationDaoImpl != null) {
            return conversationDaoImpl;
        } else {
            // The second check inside the lock stops two racing threads from each building a DAO;
            // at most one TranslateMsgDaoImpl exists per database.
            synchronized(this) {
                if(conversationDaoImpl == null) {
                    conversationDaoImpl = new TranslateMsgDaoImpl(this);
                }
                return conversationDaoImpl;
            }
        }
    }

    @Override
    public ConversationDao translateMsgDao() {
        // Same double-checked pattern, returning a ConversationDaoImpl held in
        // translateMsgDaoImpl.
        if (translateMsgDaoImpl != null) {
            return translateMsgDaoImpl;
        } else {
            synchronized(this) {
                if(translateMsgDaoImpl == null) {
                    translateMsgDaoImpl = new ConversationDaoImpl(this);
                }
                return translateMsgDaoImpl;
            }
        }
    }

    @Override
    public OfflineStatusDao offlineDao() {
        // Same double-checked pattern; the OfflineStatusDaoImpl covers the two offline tables.
        if (offlineDaoImpl != null) {
            return offlineDaoImpl;
        } else {
            synchronized(this) {
                if(offlineDaoImpl == null) {
                    offlineDaoImpl = new OfflineStatusDaoImpl(this);
                }
                return offlineDaoImpl;
            }
        }
    }
}
