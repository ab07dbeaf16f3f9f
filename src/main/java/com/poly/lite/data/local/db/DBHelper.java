/*
 * Runs database reads and writes for block-list entries, official messages and orders through one
 * lazily created shared helper. Each public method gets the UserDatabase instance, calls a DAO
 * method that returns an RxJava source, does the work on the io scheduler and delivers results on
 * the Android main thread. Writes report only through the log, except createBlockUser, which also
 * tells an optional callback true or false. Reads pass the found record or list to the caller's
 * listener, and pass null when the query fails.
 */
package com.poly.lite.data.local.db;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.async.Callback;

import app.msg.BlockUser;
import app.msg.OfficialMsgRecord;
import app.msg.OrderRecord;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DBHelper {
    /**
     * Static companion object, so Java code can reach get() through DBHelper.Companion as well as
     * through DBHelper.get().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Null until the first Companion.get(). The public setInstance can also replace it.
     */
    private static DBHelper instance;

    /** The shared helper, created on first use. */
    public static DBHelper get() {
        return Companion.get();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the outer static field calls this constructor. The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Double-checked lazy creation, guarded by the database class lock.
        public final DBHelper get() {
            // This unlocked check skips taking the lock on every call once the helper exists.
            if (DBHelper.getInstance() == null) {
                // Locks on UserDatabase.class, the same monitor that any other code synchronizing
                // on that class uses.
                synchronized (UserDatabase.class) {
                    // Second check under the lock, so two threads that both saw null still create
                    // only one helper.
                    if (DBHelper.getInstance() == null) {
                        DBHelper.setInstance(new DBHelper());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            DBHelper instance = DBHelper.getInstance();
            // Throws if the field is null at this point, so get() never returns null to callers.
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    /**
     * Success path of createBlockUser. It runs on the main thread after the save completes.
     */
    private static final void onCreateBlockUserSuccess(Callback<Boolean> callback, BlockUser blockUser) {
        Intrinsics.checkNotNullParameter(blockUser, "$blockUser");

        // A null callback is allowed. The save still happens and is logged.
        if (callback != null) {
            callback.accept(Boolean.TRUE);
        }
        Logger.info("DBHelper", "createBlockUser success:" + blockUser.getUserId());
    }

    private static final void onDeleteBlockUserSuccess() {
        Logger.info("DBHelper", "deleteBlockUser success");
    }

    private static final void onCreateOrderSuccess(OrderRecord order) {
        Intrinsics.checkNotNullParameter(order, "$order");

        Logger.info("DBHelper", "createOrder success:" + order);
    }

    private static final void onCreateOfficialMsgSuccess() {
        Logger.info("DBHelper", "createOfficialMsg success");
    }

    public static final DBHelper getInstance() {
        return instance;
    }

    public static final void setInstance(DBHelper dBHelper) {
        instance = dBHelper;
    }

    /**
     * Saves a block-list entry through messageDao. blockUser must be non-null, while callback may
     * be null. The callback gets TRUE when the save completes and FALSE when it errors, in both
     * cases on the main thread.
     */
    public final void createBlockUser(final BlockUser blockUser, final Callback<Boolean> callback) {
        Intrinsics.checkNotNullParameter(blockUser, "blockUser");

        // subscribeOn keeps the disk work off the caller's thread, and observeOn moves both
        // handlers to the main thread so callbacks can touch the UI.
        UserDatabase.Companion.getInstance().messageDao().saveRecord(blockUser)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    onCreateBlockUserSuccess(callback, blockUser);
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        Callback<Boolean> resultCallback = callback;
                        if (resultCallback != null) {
                            resultCallback.accept(Boolean.FALSE);
                        }
                        Logger.error("DBHelper", "createBlockUser error:" + th.getMessage());
                    }
                });
    }

    /**
     * Saves an official message through userDao with no result for the caller. A failure is logged
     * at info level, without the throwable's message.
     */
    public final void createOfficialMsg(OfficialMsgRecord officialMsgRecord) {
        Intrinsics.checkNotNullParameter(officialMsgRecord, "officialMsg");
        UserDatabase.Companion.getInstance().userDao().save(officialMsgRecord)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    onCreateOfficialMsgSuccess();
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        Logger.info("DBHelper", "createOfficialMsg error");
                    }
                });
    }

    /**
     * Inserts an order through callDao. On success the log line uses the order's toString, read
     * from the captured orderRecord.
     */
    public final void createOrder(final OrderRecord orderRecord) {
        Intrinsics.checkNotNullParameter(orderRecord, "order");
        UserDatabase.Companion.getInstance().callDao().insert(orderRecord)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    onCreateOrderSuccess(orderRecord);
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        Logger.error("DBHelper", "createOrder error:" + th.getMessage() + " ");
                    }
                });
    }

    /**
     * Deletes the block-list entry for the given user id through messageDao. The caller gets no
     * result.
     */
    public final void deleteBlockUser(String str) {
        Intrinsics.checkNotNullParameter(str, "userId");
        UserDatabase.Companion.getInstance().messageDao().deleteById(str)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    onDeleteBlockUserSuccess();
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        Logger.error("DBHelper", "deleteBlockUser error");
                    }
                });
    }

    /**
     * Both arguments must be non-null. The listener runs on the main thread once for each record
     * the source emits, or once with null if the source errors.
     */
    public final void getOfficialMessage(String str, final Callback<OfficialMsgRecord> callback) {
        Intrinsics.checkNotNullParameter(str, "msgId");
        Intrinsics.checkNotNullParameter(callback, "listener");

        UserDatabase.Companion.getInstance().userDao().observeByUserId(str)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OfficialMsgRecord>() {
                    public final void accept(OfficialMsgRecord officialMsgRecord) {
                        Intrinsics.checkNotNullParameter(officialMsgRecord, "it");

                        callback.accept(officialMsgRecord);
                        Logger.info("DBHelper", "getOfficialMessage success:" + officialMsgRecord + " ");
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        // Null is how this method signals failure, so the listener must handle a
                        // null record.
                        callback.accept(null);
                        Logger.error("DBHelper", "getOfficialMessage error:" + th.getMessage() + " ");
                    }
                });
    }

    /**
     * Looks up one order by id. The callback gets the order or, on error, null, always on the main
     * thread.
     */
    public final void getOrder(String str, final Function1<? super OrderRecord, Unit> function1) {
        Intrinsics.checkNotNullParameter(str, "orderId");
        Intrinsics.checkNotNullParameter(function1, "callback");
        UserDatabase.Companion.getInstance().callDao().findOrderById(str)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrderRecord>() {
                    public final void accept(OrderRecord orderRecord) {
                        Intrinsics.checkNotNullParameter(orderRecord, "it");

                        function1.invoke(orderRecord);
                        Logger.info("DBHelper", "getOrder success:" + orderRecord);
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        function1.invoke(null);
                        Logger.error("DBHelper", "getOrder error:" + th.getMessage());
                    }
                });
    }

    /**
     * Queries callDao.queryOrders with a fixed first argument of 0 and the given recordType. The
     * callback gets the list, or null if the query errors.
     */
    public final void queryAllUnPayOrders(String str, final Function1<? super List<OrderRecord>, Unit> function1) {
        Intrinsics.checkNotNullParameter(str, "recordType");
        Intrinsics.checkNotNullParameter(function1, "callback");
        UserDatabase.Companion.getInstance().callDao().queryOrders(0, str)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OrderRecord>>() {
                    public final void accept(List<OrderRecord> list) {
                        Intrinsics.checkNotNullParameter(list, "it");

                        // The list is passed on as emitted. An empty result reaches the callback
                        // as an empty list, which is distinct from the null sent on error.
                        function1.invoke(list);
                        // Logs only the count. For example, three orders logs "queryAllUnPayOrders
                        // success:3".
                        Logger.info("DBHelper", "queryAllUnPayOrders success:" + list.size());
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        function1.invoke(null);
                        Logger.error("DBHelper", "queryAllUnPayOrders error:" + th.getMessage() + " ");
                    }
                });
    }

    /**
     * Updates an existing order through callDao. The caller gets no result; the integer the update
     * emits and any error message only reach the log.
     */
    public final void updateOrder(OrderRecord orderRecord) {
        Intrinsics.checkNotNullParameter(orderRecord, "order");
        UserDatabase.Companion.getInstance().callDao().update(orderRecord)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    public final void accept(Integer i) {
                        Logger.info("DBHelper", "updateOrder success:" + i.intValue());
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable th) {
                        Intrinsics.checkNotNullParameter(th, "it");

                        Logger.error("DBHelper", "updateOrder error:" + th.getMessage());
                    }
                });
    }
}
