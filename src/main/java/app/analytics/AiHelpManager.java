/*
 * Drives the AIHelp customer-support SDK from a single static initialized flag. init starts the
 * SDK with keys from the remote SdkConfig when an aiHelpConfig is present, and built-in defaults
 * otherwise; the SDK's ready callback then begins unread-message polling, sets the flag and tells
 * the caller. Each polled count is logged and pushed into UnreadCountStore. showConversation and
 * showFaq first refresh user details from UserCenter, attaching a JSON blob of account fields and
 * the stored push token, then open the support screen. resetUserInfo clears the user the SDK
 * holds.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.account.UserAccount;
import com.poly.lite.data.model.config.SdkConfig;
import com.poly.lite.data.model.user.User;
import com.poly.lite.helper.PreferenceHelperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Set;

import logging.Logger;

import kotlin.reflect.KClass;

import event.UnreadCountStore;

import net.aihelp.config.ApiConfig;
import net.aihelp.config.ConversationConfig;
import net.aihelp.config.FaqConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.config.enums.ConversationIntent;
import net.aihelp.config.enums.PushPlatform;
import net.aihelp.config.enums.ShowConversationMoment;
import net.aihelp.init.AIHelpSupport;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;

import org.json.JSONObject;

import strings.StringDecryptor;

import kotlin.Unit;

public final class AiHelpManager {
    /**
     * Set only inside the SDK ready callbacks, never at the call to init itself, so init calls
     * made before the SDK reports ready go through AIHelpSupport.init again.
     */
    private static boolean initialized;
    private static final String logTag = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    private static final String defaultAppKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String defaultDomain = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String defaultAppId = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static final AiHelpManager INSTANCE = new AiHelpManager();

    private AiHelpManager() {}

    /**
     * Ready handler for the built-in keys path; the caller's callback, when given, always receives
     * TRUE, and no failure value is ever passed.
     */
    private static final void onDefaultInitialized(Function1<? super Boolean, Unit> onInitialized) {
        AIHelpSupport.startUnreadMessageCountPolling(unreadCount -> onUnreadCountPoll(unreadCount));
        initialized = true;
        if (onInitialized != null) {
            onInitialized.invoke(Boolean.TRUE);
        }
    }

    private static final void onUnreadCountUpdate(int unreadCount) {
        Logger.log(logTag,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + unreadCount);
        UnreadCountStore.INSTANCE.setUnreadCount(unreadCount);
    }

    private static final void onUnreadCountPoll(int unreadCount) {
        Logger.log(logTag,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + unreadCount);
        UnreadCountStore.INSTANCE.setUnreadCount(unreadCount);
    }

    // Entry point used when init is called without a callback
    public static void initWithDefaults(AiHelpManager manager, Context context,
            Function1<? super Boolean, Unit> onInitialized, int mask, Object unused) {
        // Bit 2 of mask drops the callback: mask 2 calls init with null, mask 0 passes
        // onInitialized through; other bits and the last argument are ignored.
        manager.init(context, (mask & 2) != 0 ? null : onInitialized);
    }

    /**
     * Returns null when no user is logged in or the account is missing, so callers hand null to
     * updateUserInfo in those cases. Otherwise it packs vip, grade, paid and gemsBalance into
     * custom data and prefixes the user name. As a side effect, it gives the stored push token to
     * the SDK as a Firebase token.
     */
    private static UserConfig buildUserConfig() {
        try {
            UserCenter.Companion userCenter = UserCenter.Companion;
            User user = userCenter.getInstance().getLoginUser();
            if (user == null) {
                return null;
            }
            UserAccount userAccount = userCenter.getInstance().getUserAccount();
            if (userAccount == null) {
                return null;
            }
            JSONObject customData = new JSONObject();
            customData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    userAccount.vip);
            customData.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), userAccount.grade);
            customData.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    userAccount.paid);
            customData.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), userAccount.gemsBalance);
            UserConfig.Builder builder = new UserConfig.Builder().setUserId(user.getUserId())
                    .setUserName(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}) + user.getUserName());
            // Reads the stored push token, dispatching on the requested value type
            SharedPreferences preferences = PreferenceHelperKt.getDefaultPrefs();
            String pushTokenKey = StringDecryptor.decrypt(new byte[]{},
                    new byte[]{});
            KClass valueType = Reflection.getOrCreateKotlinClass(String.class);
            String pushToken;
            // valueType is fixed to String just above, so the getString branch with its empty
            // default is the path taken; the other branches would read the same key as another
            // primitive type or a string set, or throw UnsupportedOperationException.
            if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(String.class))) {
                pushToken = preferences.getString(pushTokenKey, "");
            } else {
                Object value;
                if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(int.class))) {
                    Integer defaultInt = (Object) "" instanceof Integer ? (Integer) (Object) "" : null;
                    value = preferences.getInt(pushTokenKey, defaultInt != null ? defaultInt.intValue() : 0);
                } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(boolean.class))) {
                    Boolean defaultBoolean = (Object) "" instanceof Boolean ? (Boolean) (Object) "" : null;
                    value = preferences.getBoolean(pushTokenKey, defaultBoolean != null ? defaultBoolean.booleanValue() : false);
                } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(float.class))) {
                    Float defaultFloat = (Object) "" instanceof Float ? (Float) (Object) "" : null;
                    value = preferences.getFloat(pushTokenKey, defaultFloat != null ? defaultFloat.floatValue() : 0.0F);
                } else if (Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(long.class))) {
                    Long defaultLong = (Object) "" instanceof Long ? (Long) (Object) "" : null;
                    value = preferences.getLong(pushTokenKey, defaultLong != null ? defaultLong.longValue() : 0L);
                } else {
                    if (!Intrinsics.areEqual(valueType, Reflection.getOrCreateKotlinClass(Set.class))) {
                        throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                    @SuppressWarnings("unchecked")
                    Set<String> defaultSet = (Object) "" instanceof Set ? (Set<String>) (Object) "" : null;
                    value = preferences.getStringSet(pushTokenKey, defaultSet);
                }
                pushToken = (String) value;
            }
            AIHelpSupport.setPushTokenAndPlatform(pushToken, PushPlatform.FIREBASE);
            return builder.setCustomData(customData.toString()).build();
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException; routing it through sneakyThrow
            // means this method needs no throws clause, and callers see the original exception
            // type.
            throw sneakyThrow(throwable);
        }
    }

    private static final void onConfigInitialized(Function1<? super Boolean, Unit> onInitialized) {
        // Polling keeps calling onUnreadCountUpdate with each new count, which overwrites the
        // stored value rather than adding to it.
        AIHelpSupport.startUnreadMessageCountPolling(unreadCount -> onUnreadCountUpdate(unreadCount));
        initialized = true;
        if (onInitialized != null) {
            onInitialized.invoke(Boolean.TRUE);
        }
    }

    /**
     * User info is pushed before show so the support screen opens with the current account data.
     */
    public static void showConversation() {
        AIHelpSupport.updateUserInfo(buildUserConfig());
        ConversationConfig.Builder builder = new ConversationConfig.Builder();
        builder.setAlwaysShowHumanSupportButtonInBotPage(true);
        AIHelpSupport.show(new ApiConfig.Builder().build());
    }

    public static void resetUserInfo() {
        AIHelpSupport.resetUserInfo();
    }

    /**
     * Returns at once, reporting TRUE, once an earlier start has finished. It picks the remote
     * keys or the defaults purely on whether SdkConfig has an aiHelpConfig; a null SdkConfig also
     * means defaults. The chosen path decides which ready handler runs, and SDK logging is
     * switched off afterwards.
     */
    public static void init(Context context, Function1<? super Boolean, Unit> onInitialized) {
        if (initialized) {
            if (onInitialized != null) {
                onInitialized.invoke(Boolean.TRUE);
            }
            return;
        }
        SdkConfig config = UserCenter.Companion.getInstance().getSdkConfig();
        SdkConfig.AiHelpConfig aiHelpConfig;
        if (config != null) {
            aiHelpConfig = config.aiHelpConfig;
        } else {
            aiHelpConfig = null;
        }
        OnAIHelpInitializedCallback callback;
        if (aiHelpConfig != null) {
            AIHelpSupport.init(context, aiHelpConfig.appKey, aiHelpConfig.domain, aiHelpConfig.appId);
            callback = () -> onConfigInitialized(onInitialized);
        } else {
            AIHelpSupport.init(context, defaultAppKey, defaultDomain, defaultAppId);
            callback = () -> onDefaultInitialized(onInitialized);
        }
        AIHelpSupport.setOnAIHelpInitializedCallback(callback);
        AIHelpSupport.enableLogging(false);
    }

    /**
     * Refreshes user details the same way as showConversation before opening the support screen.
     */
    public static void showFaq() {
        AIHelpSupport.updateUserInfo(buildUserConfig());
        FaqConfig.Builder faqConfigBuilder = new FaqConfig.Builder();
        ConversationConfig.Builder conversationConfigBuilder = new ConversationConfig.Builder();
        faqConfigBuilder.setShowConversationMoment(ShowConversationMoment.ALWAYS);
        conversationConfigBuilder.setConversationIntent(ConversationIntent.HUMAN_SUPPORT);
        faqConfigBuilder.setConversationConfig(conversationConfigBuilder.build());
        AIHelpSupport.show(new ApiConfig.Builder().build());
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
