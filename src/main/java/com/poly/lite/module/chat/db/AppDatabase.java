/*
 * Keeps one process-wide Room database that is built lazily from a stored Context. Callers must
 * run init before getDatabase; init keeps only the first context it receives. getDatabase then
 * builds the "live_im_db" database once under the class lock and caches it in a volatile field. If
 * init has not run, getDatabase throws IllegalArgumentException. The three abstract DAO accessors
 * are implemented by Room's generated subclass.
 */
package com.poly.lite.module.chat.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.chat.dao.ConversationDao;
import app.chat.dao.OfflineStatusDao;
import app.chat.dao.TranslateMsgDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.Room;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Context handed to Room when the instance is built; it stays null until init runs, and
     * getDatabase checks it before doing anything else.
     */
    private static Context appContext;

    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so that a thread reading a non-null value outside the lock in getDatabase sees a
     * fully built database.
     */
    private static volatile AppDatabase instance;

    /**
     * Implemented by the generated subclass, which returns a TranslateMsgDaoImpl here.
     */
    public abstract TranslateMsgDao conversationDao();

    public abstract ConversationDao translateMsgDao();

    public abstract OfflineStatusDao offlineDao();

    /**
     * Static bridge, so Java callers need not go through the Companion field.
     */
    public static void init(Context context) {
        Companion.init(context);
    }

    /** The shared database, built on first use; AppDatabase.Companion.init must have run first. */
    public static AppDatabase getDatabase() {
        return Companion.getDatabase();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void init(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A second call is ignored even when it passes a different context, so the first
            // context stays the one used to build the database.
            if (getAppContext() != null) {
                return;
            }
            setAppContext(context);
        }

        public final AppDatabase getDatabase() {
            if (getAppContext() != null) {
                AppDatabase instance = getInstance();
                if (instance == null) {
                    // Double-checked locking so that only one database instance is built
                    synchronized (AppDatabase.class) {
                        instance = getInstance();
                        if (instance == null) {
                            Context appContext = getAppContext();
                            Intrinsics.checkNotNull(appContext);
                            // With destructive fallback and no migrations added, opening a file
                            // whose schema version differs from the current one drops and
                            // recreates every table.
                            instance = (AppDatabase) Room.databaseBuilder(appContext, AppDatabase.class, "live_im_db").fallbackToDestructiveMigration().build();
                            setInstance(instance);
                        }
                    }
                }
                return instance;
            }
            throw new IllegalArgumentException("AppDatabase Not Init");
        }
    }

    /**
     * Public setter that bypasses init's first-call-wins check.
     */
    public static final void setAppContext(Context context) {
        appContext = context;
    }

    public static final AppDatabase getInstance() {
        return instance;
    }

    public static final Context getAppContext() {
        return appContext;
    }

    /**
     * Storing null here makes the next getDatabase build a fresh instance.
     */
    public static final void setInstance(AppDatabase appDatabase) {
        instance = appDatabase;
    }
}
