/*
 * Holds process-wide session state in static fields and exposes it through the single INSTANCE:
 * the application context, a channel-derived deviceId, the accountId, a start-once flag, and two
 * SingleLiveEvent channels that carry chat messages and official-message updates to observers.
 * init(Application) must run first, because getAppContext throws until it does, and it also
 * restores accountId from default preferences. startSession(Activity) later runs user-side setup a
 * single time per process: analytics identity, a preference-driven FAQ display, user and SDK
 * config fetches, the update check and ad SDK setup. The post methods only push values into the
 * LiveData channels that the getters return.
 */
package app.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.analytics.AiHelpManager;
import app.analytics.AnalyticsTracker;
import app.analytics.FacebookEvents;
import app.anim.AppUtils;
import app.upgrade.PreferenceStore;
import app.upgrade.UpgradeManager;

import com.poly.lite.app.event.SingleLiveEvent;
import com.poly.lite.app.sdks.FirebaseSdk;
import com.poly.lite.app.sdks.TopOnSdk;
import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.user.LoginUser;
import com.poly.lite.helper.PreferenceHelperKt;
import com.poly.lite.module.chat.model.MessageInfo;
import com.poly.lite.module.chat.model.OfficialMsg;

import strings.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import kotlin.reflect.KClass;

import kotlin.TuplesKt;

/**
 * AppSession
 *
 * 功能：统一管理用户级状态、应用级事件与服务初始化。
 *
 * 访问方式：
 * - 获取应用上下文：{@link #getAppContext()}；设备标识：{@link #getDeviceId()}。
 * - 官方消息：通过 {@link #postOfficialMsg(boolean, OfficialMsg)} 触发更新并广播，
 *   订阅 {@link #getOfficialMsgEvent()} 获取 {@code Pair<updated, OfficialMsg>}。
 * - 启动会话：{@link #startSession(Activity)} 幂等初始化用户侧服务与 SDK。
 * - 消息事件：订阅 {@link #getMessageEvent()} 接收新消息。
 */
@SuppressLint("StaticFieldLeak")
public final class AppSession {

    /**
     * The constructor is private and all state is static, so every caller goes through this one
     * instance and shares the same values.
     */
    public final static AppSession INSTANCE = new AppSession();

    private AppSession() {
    }

    /**
     * This stays null until init or setAccountId assigns it, and getAccountId turns null into ""
     * so callers never receive null.
     */
    private static String accountId = null;
    /**
     * The flag is flipped by startSession with getAndSet, which makes its work run at most once
     * per process, even when several threads race to start it.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    private final static SingleLiveEvent<MessageInfo> messageEvent = new SingleLiveEvent<>();
    /**
     * This holds the Application passed to init, which lives as long as the process, so keeping it
     * in a static field does not pin any Activity.
     */
    private static Context appContext;
    /**
     * This is filled with whatever AppUtils.getChannelName returns in init, and it reads as ""
     * before init runs.
     */
    private static String deviceId;
    /**
     * Each posted value pairs the updated flag with its OfficialMsg, so observers can tell whether
     * an account refresh was requested along with the message.
     */
    private final static SingleLiveEvent<Pair<Boolean, OfficialMsg>> officialMsgEvent = new SingleLiveEvent<>();

    /**
     * The id is kept in memory first and then persisted through PreferenceStore into the default
     * preferences, so it survives a process restart.
     */
    public static void setAccountId(String accountId0) {
        accountId = accountId0;
        PreferenceStore.INSTANCE.put(PreferenceHelperKt.getDefaultPrefs(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), accountId0);
    }

    public static String getAccountId() {
        return accountId == null ? "" : accountId;
    }

    /**
     * This requires init to have run first; otherwise Kotlin's
     * UninitializedPropertyAccessException is thrown instead of returning null.
     */
    public static Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        // 尚未调用 init 时抛出异常
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // This line is never reached, because the call before it always throws; it exists only so
        // the method has a return path.
        return null;
    }

    public static String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    /**
     * 发布官方消息更新。
     *
     * @param updated 为 true 时先刷新用户账户信息
     * @param msg     官方消息
     */
    public void postOfficialMsg(boolean updated, OfficialMsg msg) {
        // Kotlin's parameter check throws a NullPointerException if msg is null, before any fetch
        // starts or any event is posted.
        Intrinsics.checkNotNullParameter(msg, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // When updated is true, the account fetch is only started here, and the event is posted
        // right after it without waiting for the fetch to finish.
        if (updated) {
            UserCenter userCenter = UserCenter.Companion.getInstance();
            userCenter.fetchUserAccount();
        }
        officialMsgEvent.postValue(TuplesKt.to(updated, msg));
    }

    /**
     * 发布会话消息事件。
     *
     * @param msgInfo 最新的消息详情
     */
    public void postMessage(MessageInfo msgInfo) {
        Intrinsics.checkNotNullParameter(msgInfo, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        messageEvent.postValue(msgInfo);
    }

    public void clearMessages() {
        messageEvent.clearValue();
    }

    public LiveData<MessageInfo> getMessageEvent() {
        return messageEvent;
    }

    public void startSession(Activity context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // getAndSet returns the previous value, so only the first call sees false and proceeds.
        // The flag is set before the work below runs, so an exception partway through is not
        // retried by later calls.
        if (initialized.getAndSet(true)) {
            return;
        }
        UserCenter.Companion me = UserCenter.Companion;
        LoginUser user = UserCenter.getCurrentLoginUser();
        // With no logged-in user, the Facebook and analytics identity setup and FirebaseSdk.init
        // are skipped entirely, while the rest of the startup still runs.
        if (user != null) {
            FacebookEvents.INSTANCE.setUserInfo(user);
            AnalyticsTracker.INSTANCE.setUserIdentity(user);
            FirebaseSdk.init();
        }
        SharedPreferences preferences = PreferenceHelperKt.getDefaultPrefs();
        String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Boolean defaultValue = Boolean.FALSE;
        // 按值类型选择对应的读取方法
        KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
        Object stored;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            String defaultString;
            if ((Object) defaultValue instanceof String) {
                defaultString = (String) (Object) defaultValue;
            } else {
                defaultString = null;
            }
            stored = preferences.getString(key, defaultString == null ? "" : defaultString);
            if (stored == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            Integer defaultInt;
            if ((Object) defaultValue instanceof Integer) {
                defaultInt = (Integer) (Object) defaultValue;
            } else {
                defaultInt = null;
            }
            stored = preferences.getInt(key, defaultInt != null ? defaultInt.intValue() : 0);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            // Only this branch yields a Boolean, which the cast at 196 requires; its hard-coded
            // false matches the FALSE default above.
            stored = preferences.getBoolean(key, false);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            Float defaultFloat;
            if ((Object) defaultValue instanceof Float) {
                defaultFloat = (Float) (Object) defaultValue;
            } else {
                defaultFloat = null;
            }
            stored = preferences.getFloat(key, defaultFloat != null ? defaultFloat.floatValue() : 0.0F);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
            Long defaultLong;
            if ((Object) defaultValue instanceof Long) {
                defaultLong = (Long) (Object) defaultValue;
            } else {
                defaultLong = null;
            }
            stored = preferences.getLong(key, defaultLong != null ? defaultLong.longValue() : 0L);
        } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            Set<String> defaultSet;
            if ((Object) defaultValue instanceof Set) {
                defaultSet = (Set<String>) (Object) defaultValue;
            } else {
                defaultSet = null;
            }
            stored = preferences.getStringSet(key, defaultSet == null ? null : defaultSet);
            if (stored == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // When the stored flag is true, the AiHelp FAQ is shown once during startup.
        Boolean isClosedAfterLogin = (Boolean) stored;
        if (isClosedAfterLogin) {
            AiHelpManager.INSTANCE.showFaq();
        }
        //更新用户信息、配置信息
        me.getInstance().fetchMainInfo(null);
        me.getInstance().fetchSdkConfig(null);
        // The upgrade check receives the Activity itself, while TopOn is given the application
        // context so that the SDK does not hold on to the Activity.
        UpgradeManager.INSTANCE.checkUpdate(context);
        TopOnSdk.INSTANCE.initSdk(context.getApplicationContext());
    }

    public LiveData<Pair<Boolean, OfficialMsg>> getOfficialMsgEvent() {
        return officialMsgEvent;
    }

    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        appContext = (Context) application;
        // The value stored as deviceId is the channel name reported by AppUtils for this
        // application.
        deviceId = AppUtils.INSTANCE.getChannelName((Context) application);
        SharedPreferences preferences = PreferenceHelperKt.getDefaultPrefs();
        String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // 按值类型选择对应的读取方法
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        Object stored;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            // A missing key yields "", so on first launch accountId becomes "" rather than null.
            stored = preferences.getString(key, "");
            if (stored == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            stored = preferences.getInt(key, 0);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            stored = preferences.getBoolean(key, false);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            stored = preferences.getFloat(key, 0.0F);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
            stored = preferences.getLong(key, 0L);
        } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Set.class))) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            stored = preferences.getStringSet(key, null);
            if (stored == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        // The type was fixed to String above, so stored always comes from the getString branch and
        // this cast cannot fail.
        accountId = (String) stored;
    }
}
