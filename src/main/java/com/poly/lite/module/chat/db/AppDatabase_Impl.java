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

import ua593ua5c4.ua58b_2;
import ua593ua5c4.ua5a5_2;

import ua598ua5b1.ua5d4_2;

import ua5caua5b9.ua59f_2;
import ua5caua5b9.ua5ad_2;

/**
 * Concrete database with four tables; each DAO accessor creates its implementation lazily, at most
 * once per database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile TranslateMsgDao conversationDaoImpl;
    private volatile ConversationDao translateMsgDaoImpl;
    private volatile OfflineStatusDao offlineDaoImpl;

    @Override
    protected ua58b_2 ꗄ() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // These four names must match the tables created below; both maps are empty, so no shadow
        // or view tables are listed.
        return new ua58b_2(this,
                _shadowTablesMap,
                _viewTables,
                "tb_conversation",
                "tb_translate_msg",
                "tb_offline_asread",
                "tb_offline_isPinned");
    }

    @Override
    protected ua5ad_2 ꗕ(final ua593ua5c4.ua5ab_2 configuration) {
        final ua5a5_2 _openCallback =
                new ua5a5_2(configuration, new ua5a5_2.ua5ac_2(8) {
                    @Override
                    public void ꖤ(final ua59f_2 _db) {
                        // IF NOT EXISTS lets these statements run against a file that already
                        // holds the tables. Every column here must match the expected columns in
                        // the check method below, or that check reports a mismatch.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_conversation` (`id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `lastMsgContent` TEXT NOT NULL, `userID` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `draftText` TEXT, `selfSignature` TEXT, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_translate_msg` (`msgID` TEXT NOT NULL, `userID` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourceText` TEXT NOT NULL, `source` TEXT NOT NULL, `target` TEXT NOT NULL, PRIMARY KEY(`msgID`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_offline_asread` (`userId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_offline_isPinned` (`conversationID` TEXT NOT NULL, `isPinned` INTEGER NOT NULL, PRIMARY KEY(`conversationID`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // This string must equal the first string passed after the callback;
                        // INSERT OR REPLACE with the fixed id 42 keeps the table at a single row.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f9bac2b6adf168bb824efd661032415')");
                    }

                    @Override
                    public void ꖫ(final ua59f_2 _db) {
                        ua598ua5b1.ua5ac_2.ꖬ(_db);
                    }

                    @Override
                    public void ꖬ(final ua59f_2 _db) {
                        // Drops all four tables, so their rows are lost; registered callbacks in ꗕ
                        // run afterwards, only when the list is non-null.
                        _db.execSQL("DROP TABLE IF EXISTS `tb_conversation`");
                        _db.execSQL("DROP TABLE IF EXISTS `tb_translate_msg`");
                        _db.execSQL("DROP TABLE IF EXISTS `tb_offline_asread`");
                        _db.execSQL("DROP TABLE IF EXISTS `tb_offline_isPinned`");
                        if (ꗕ != null) {
                            for (int _i = 0, _size = ꗕ.size(); _i < _size; _i++) {
                                ꗕ.get(_i).ꖬ(_db);
                            }
                        }
                    }

                    @Override
                    public void ꖱ(final ua59f_2 _db) {
                        // Only forwards to the registered callbacks; no tables are touched here.
                        if (ꗕ != null) {
                            for (int _i = 0, _size = ꗕ.size(); _i < _size; _i++) {
                                ꗕ.get(_i).ꖤ(_db);
                            }
                        }
                    }

                    // Intentionally empty; nothing runs at this step.
                    @Override
                    public void ꗎ(final ua59f_2 _db) {

                    }

                    @Override
                    public void ꗔ(final ua59f_2 _db) {
                        // The field is set before ꖔ and the registered callbacks run, so both see
                        // the stored database.
                        AppDatabase_Impl.this.ꖤ = _db;
                        AppDatabase_Impl.this.ꖔ(_db);
                        if (ꗕ != null) {
                            for (int _i = 0, _size = ꗕ.size(); _i < _size; _i++) {
                                ꗕ.get(_i).ꖱ(_db);
                            }
                        }
                    }

                    // Compares the expected schema of every table with the one found on disk
                    @Override
                    public ua5a5_2.ua5b1_2 ꗄ(final ua59f_2 _db) {
                        // In each entry the third argument is true for NOT NULL columns, so it is
                        // false only for draftText and selfSignature. The fourth is 1 only on the
                        // PRIMARY KEY column, for example id here and msgID below.
                        final HashMap<String, ua5d4_2.ua5a4_2> _columnsTbConversation = new HashMap<String, ua5d4_2.ua5a4_2>(11);
                        _columnsTbConversation.put("id", new ua5d4_2.ua5a4_2("id", "TEXT", true, 1, null, 1));
                        _columnsTbConversation.put("nickname", new ua5d4_2.ua5a4_2("nickname", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("lastMsgContent", new ua5d4_2.ua5a4_2("lastMsgContent", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("userID", new ua5d4_2.ua5a4_2("userID", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("timestamp", new ua5d4_2.ua5a4_2("timestamp", "INTEGER", true, 0, null, 1));
                        _columnsTbConversation.put("avatar", new ua5d4_2.ua5a4_2("avatar", "TEXT", true, 0, null, 1));
                        _columnsTbConversation.put("unreadCount", new ua5d4_2.ua5a4_2("unreadCount", "INTEGER", true, 0, null, 1));
                        _columnsTbConversation.put("isPinned", new ua5d4_2.ua5a4_2("isPinned", "INTEGER", true, 0, null, 1));
                        _columnsTbConversation.put("draftText", new ua5d4_2.ua5a4_2("draftText", "TEXT", false, 0, null, 1));
                        _columnsTbConversation.put("selfSignature", new ua5d4_2.ua5a4_2("selfSignature", "TEXT", false, 0, null, 1));
                        _columnsTbConversation.put("state", new ua5d4_2.ua5a4_2("state", "INTEGER", true, 0, null, 1));
                        // No table declares foreign keys or indices, so all these sets stay empty;
                        // adding an index to a CREATE statement needs a matching entry in the set.
                        final HashSet<ua5d4_2.ua5b1_2> _foreignKeysTbConversation = new HashSet<ua5d4_2.ua5b1_2>(0);
                        final HashSet<ua5d4_2.ua5ce_2> _indicesTbConversation = new HashSet<ua5d4_2.ua5ce_2>(0);
                        final ua5d4_2 _infoTbConversation = new ua5d4_2("tb_conversation", _columnsTbConversation, _foreignKeysTbConversation, _indicesTbConversation);
                        final ua5d4_2 _existingTbConversation = ua5d4_2.ꖤ(_db, "tb_conversation");
                        // Tables are compared in order, and the first mismatch returns false with
                        // an Expected/Found message; later tables are then not checked.
                        if (!_infoTbConversation.equals(_existingTbConversation)) {
                            return new ua5a5_2.ua5b1_2(false, "tb_conversation(com.poly.lite.module.chat.db.entity.ConversationModel).\n"
                                    + " Expected:\n" + _infoTbConversation + "\n"
                                    + " Found:\n" + _existingTbConversation);
                        }
                        final HashMap<String, ua5d4_2.ua5a4_2> _columnsTbTranslateMsg = new HashMap<String, ua5d4_2.ua5a4_2>(6);
                        _columnsTbTranslateMsg.put("msgID", new ua5d4_2.ua5a4_2("msgID", "TEXT", true, 1, null, 1));
                        _columnsTbTranslateMsg.put("userID", new ua5d4_2.ua5a4_2("userID", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("targetText", new ua5d4_2.ua5a4_2("targetText", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("sourceText", new ua5d4_2.ua5a4_2("sourceText", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("source", new ua5d4_2.ua5a4_2("source", "TEXT", true, 0, null, 1));
                        _columnsTbTranslateMsg.put("target", new ua5d4_2.ua5a4_2("target", "TEXT", true, 0, null, 1));
                        final HashSet<ua5d4_2.ua5b1_2> _foreignKeysTbTranslateMsg = new HashSet<ua5d4_2.ua5b1_2>(0);
                        final HashSet<ua5d4_2.ua5ce_2> _indicesTbTranslateMsg = new HashSet<ua5d4_2.ua5ce_2>(0);
                        final ua5d4_2 _infoTbTranslateMsg = new ua5d4_2("tb_translate_msg", _columnsTbTranslateMsg, _foreignKeysTbTranslateMsg, _indicesTbTranslateMsg);
                        final ua5d4_2 _existingTbTranslateMsg = ua5d4_2.ꖤ(_db, "tb_translate_msg");
                        if (!_infoTbTranslateMsg.equals(_existingTbTranslateMsg)) {
                            return new ua5a5_2.ua5b1_2(false, "tb_translate_msg(com.poly.lite.module.chat.db.entity.TranslateMsgModel).\n"
                                    + " Expected:\n" + _infoTbTranslateMsg + "\n"
                                    + " Found:\n" + _existingTbTranslateMsg);
                        }
                        final HashMap<String, ua5d4_2.ua5a4_2> _columnsTbOfflineAsread = new HashMap<String, ua5d4_2.ua5a4_2>(2);
                        _columnsTbOfflineAsread.put("userId", new ua5d4_2.ua5a4_2("userId", "TEXT", true, 1, null, 1));
                        _columnsTbOfflineAsread.put("unreadCount", new ua5d4_2.ua5a4_2("unreadCount", "INTEGER", true, 0, null, 1));
                        final HashSet<ua5d4_2.ua5b1_2> _foreignKeysTbOfflineAsread = new HashSet<ua5d4_2.ua5b1_2>(0);
                        final HashSet<ua5d4_2.ua5ce_2> _indicesTbOfflineAsread = new HashSet<ua5d4_2.ua5ce_2>(0);
                        final ua5d4_2 _infoTbOfflineAsread = new ua5d4_2("tb_offline_asread", _columnsTbOfflineAsread, _foreignKeysTbOfflineAsread, _indicesTbOfflineAsread);
                        final ua5d4_2 _existingTbOfflineAsread = ua5d4_2.ꖤ(_db, "tb_offline_asread");
                        if (!_infoTbOfflineAsread.equals(_existingTbOfflineAsread)) {
                            return new ua5a5_2.ua5b1_2(false, "tb_offline_asread(com.poly.lite.module.chat.db.entity.OfflineAsReadModel).\n"
                                    + " Expected:\n" + _infoTbOfflineAsread + "\n"
                                    + " Found:\n" + _existingTbOfflineAsread);
                        }
                        final HashMap<String, ua5d4_2.ua5a4_2> _columnsTbOfflineIsPinned = new HashMap<String, ua5d4_2.ua5a4_2>(2);
                        _columnsTbOfflineIsPinned.put("conversationID", new ua5d4_2.ua5a4_2("conversationID", "TEXT", true, 1, null, 1));
                        _columnsTbOfflineIsPinned.put("isPinned", new ua5d4_2.ua5a4_2("isPinned", "INTEGER", true, 0, null, 1));
                        final HashSet<ua5d4_2.ua5b1_2> _foreignKeysTbOfflineIsPinned = new HashSet<ua5d4_2.ua5b1_2>(0);
                        final HashSet<ua5d4_2.ua5ce_2> _indicesTbOfflineIsPinned = new HashSet<ua5d4_2.ua5ce_2>(0);
                        final ua5d4_2 _infoTbOfflineIsPinned = new ua5d4_2("tb_offline_isPinned", _columnsTbOfflineIsPinned, _foreignKeysTbOfflineIsPinned, _indicesTbOfflineIsPinned);
                        final ua5d4_2 _existingTbOfflineIsPinned = ua5d4_2.ꖤ(_db, "tb_offline_isPinned");
                        if (!_infoTbOfflineIsPinned.equals(_existingTbOfflineIsPinned)) {
                            return new ua5a5_2.ua5b1_2(false, "tb_offline_isPinned(com.poly.lite.module.chat.db.entity.OfflineIsPinnedModel).\n"
                                    + " Expected:\n" + _infoTbOfflineIsPinned + "\n"
                                    + " Found:\n" + _existingTbOfflineIsPinned);
                        }
                        // Reached only when all four tables match.
                        return new ua5a5_2.ua5b1_2(true, null);
                    }
                }, "8f9bac2b6adf168bb824efd661032415", "2fe2d56d9c15d597a6d34a0249a35bcf");
        // _openCallback goes into the helper configuration here, next to two values taken from
        // configuration.
        final ua5ad_2.ua5ac_2 _helperConfiguration = ua5ad_2.ua5ac_2.ꖤ(configuration.ꖤ)
                .ꗔ(configuration.ꖬ)
                .ꖱ(_openCallback)
                .ꖬ();
        return configuration.ꖱ.ꖤ(_helperConfiguration);
    }

    @Override
    public List<ua5adua595.ua5ac_2> ꖟ(@NonNull final Map<Class<? extends ua5adua595.ua5a4_2>, ua5adua595.ua5a4_2> autoMigrationSpecs) {
        // Ignores the given map and always returns an empty list.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends ua5adua595.ua5a4_2>> ꖿ() {
        // A new empty set is returned on every call.
        final HashSet<Class<? extends ua5adua595.ua5a4_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends ua5adua595.ua5a4_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> ꗘ() {
        // Each DAO interface maps to the converters its implementation reports; a new DAO needs
        // its own entry here.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ConversationDao.class, ConversationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TranslateMsgDao.class, TranslateMsgDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(OfflineStatusDao.class, OfflineStatusDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * The volatile field plus the lock on this ensure only one implementation is created, even
     * when threads race. This accessor builds a TranslateMsgDaoImpl, while translateMsgDao below
     * builds a ConversationDaoImpl.
     */
    @Override
    public TranslateMsgDao conversationDao() {
        if (conversationDaoImpl != null) {
            return conversationDaoImpl;
        } else {
            synchronized(this) {
                if(conversationDaoImpl == null) {
                    conversationDaoImpl = new TranslateMsgDaoImpl(this);
                }
                return conversationDaoImpl;
            }
        }
    }

    /**
     * Same lazy pattern; it returns a ConversationDaoImpl through the ConversationDao type.
     */
    @Override
    public ConversationDao translateMsgDao() {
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

    /**
     * Same lazy pattern for the OfflineStatusDao implementation.
     */
    @Override
    public OfflineStatusDao offlineDao() {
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
