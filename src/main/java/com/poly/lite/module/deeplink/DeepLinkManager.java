/*
 * Turns links in the polylite scheme into intents that open MainActivity, with one static method
 * per link path. The DeepLinkDispatch library reads each @DeepLink annotation, calls the matching
 * method with a Context when a link with that path arrives, and starts the Intent that comes back.
 * Each method builds the same explicit intent to MainActivity and attaches one action string,
 * setting nothing else on it. All those strings come from StringDecryptor.decrypt calls made once
 * during class initialization, which the JVM finishes before any of these static methods can run.
 */
package com.poly.lite.module.deeplink;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.poly.lite.module.home.MainActivity;

import strings.StringDecryptor;

/**
 * Final with a private constructor, so no subclass or outside instance can exist. The routing
 * needs no object, because every route is a static method.
 */
public final class DeepLinkManager {
    /**
     * Built first during static initialization, before the string fields below are assigned. The
     * constructor is empty, so it never sees those fields while they are still null.
     */
    public static final DeepLinkManager INSTANCE = new DeepLinkManager();

    public static final String SCHEME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Each ACTION_ value is passed to Intent.setAction by exactly one method below, so whatever
     * decrypt returns here is the action the receiving activity sees. Fields are assigned in
     * textual order. If decrypt throws for any field, class initialization fails, and every later
     * use of DeepLinkManager raises NoClassDefFoundError.
     */
    public static final String ACTION_CHECK_UPDATE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_OPEN_APP = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_SEARCH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_LOGIN = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_LOGOUT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_CLOSE_APP = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_VIEW_ANCHOR_DETAIL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_VIEW_DISCOVER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_MESSAGE_CHAT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_VIEW_MESSAGES = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_RECEIVE_CALL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_AUTO_CALL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_MAKE_CALL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_RECEIVE_MOCK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_BROWSER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_RECHARGE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_DIRECT_RECHARGE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_FIRST_RECHARGE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_REWARD = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_SUBSCRIPTION = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_CUSTOMER_SERVICE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_OPEN_THIRD_PART = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_SHARE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_RECHARGE_SUCCESS = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String ACTION_RECHARGE_FAILED = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Built the same way as the action fields. Routing is fixed by the annotation literals on the
     * methods, not by these fields, so changing a URI_ value leaves every route as it is.
     */
    public static final String URI_CHECK_FOR_UPDATE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_OPEN_THIRD_PART = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_OPEN_APP = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_SEARCH = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_LOGIN = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_LOGOUT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_CLOSE_APP = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_VIEW_ANCHOR_DETAIL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_VIEW_DISCOVER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_RECEIVE_CALL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_MAKE_CALL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_AUTO_CALL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_RECEIVE_MOCK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_BROWSER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_REWARD = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_RECHARGE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_DIRECT_RECHARGE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_FIRST_RECHARGE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_SUBSCRIPTION = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_DO_TASK = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_TRANSFER = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_CUSTOMER_SERVICE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_SHARE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_RECHARGE_SUCCESS = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_RECHARGE_FAILED = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_MESSAGE_CHAT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String URI_VIEW_MESSAGES = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * The Context only supplies the package for the explicit component. The system therefore
     * delivers the intent to MainActivity whatever action it carries, and every method below
     * follows this same two-step pattern.
     */
    @DeepLink("polylite://open")
    public static final android.content.Intent openApp(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_OPEN_APP);
        return intent;
    }

    /**
     * A new link needs a new annotated static method of this shape plus its own action constant.
     * The annotation processor finds it at build time, with no registry to edit by hand.
     */
    @DeepLink("polylite://check_update")
    public static final android.content.Intent checkUpdate(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_CHECK_UPDATE);
        return intent;
    }

    @DeepLink("polylite://search")
    public static final android.content.Intent search(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_SEARCH);
        return intent;
    }

    @DeepLink("polylite://login")
    public static final android.content.Intent login(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_LOGIN);
        return intent;
    }

    @DeepLink("polylite://logout")
    public static final android.content.Intent logout(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_LOGOUT);
        return intent;
    }

    /**
     * The link path is exit, while the method and action use close-app names, so a link must say
     * exit to reach ACTION_CLOSE_APP.
     */
    @DeepLink("polylite://exit")
    public static final android.content.Intent closeApp(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_CLOSE_APP);
        return intent;
    }

    /**
     * The path view_anchor_detail is handled by viewAnchorInfo. Only the action string, not the
     * method name, travels in the intent to MainActivity.
     */
    @DeepLink("polylite://view_anchor_detail")
    public static final android.content.Intent viewAnchorInfo(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_VIEW_ANCHOR_DETAIL);
        return intent;
    }

    @DeepLink("polylite://view_discover")
    public static final android.content.Intent viewDiscover(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_VIEW_DISCOVER);
        return intent;
    }

    /**
     * The conversation path maps to ACTION_MESSAGE_CHAT, and conversationlist in the next method
     * maps to ACTION_VIEW_MESSAGES. The two paths are matched as separate literals even though one
     * starts with the other.
     */
    @DeepLink("polylite://conversation")
    public static final android.content.Intent messageChat(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_MESSAGE_CHAT);
        return intent;
    }

    @DeepLink("polylite://conversationlist")
    public static final android.content.Intent viewMessages(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_VIEW_MESSAGES);
        return intent;
    }

    /**
     * The receive_call, auto_call and make_call routes differ only in their action. MainActivity
     * gets nothing from these methods that would tell them apart other than that string.
     */
    @DeepLink("polylite://receive_call")
    public static final android.content.Intent receiveCall(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_RECEIVE_CALL);
        return intent;
    }

    @DeepLink("polylite://auto_call")
    public static final android.content.Intent autoCall(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_AUTO_CALL);
        return intent;
    }

    @DeepLink("polylite://make_call")
    public static final android.content.Intent makeCall(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_MAKE_CALL);
        return intent;
    }

    /**
     * Like every route here, this one is a plain explicit intent whose only payload from this
     * method is ACTION_RECEIVE_MOCK.
     */
    @DeepLink("polylite://receive_mock")
    public static final android.content.Intent receiveMock(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_RECEIVE_MOCK);
        return intent;
    }

    /**
     * Despite the name, this builds an explicit intent to MainActivity, not a generic view intent,
     * so no external browser is chosen here. Handling the action is left to the activity.
     */
    @DeepLink("polylite://browser")
    public static final android.content.Intent openBrowser(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_BROWSER);
        return intent;
    }

    /**
     * The recharge, direct_recharge and first_recharge routes all open the same activity, each
     * with its own action constant, so the three entry points stay distinguishable.
     */
    @DeepLink("polylite://recharge")
    public static final android.content.Intent openRecharge(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_RECHARGE);
        return intent;
    }

    @DeepLink("polylite://direct_recharge")
    public static final android.content.Intent directRecharge(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_DIRECT_RECHARGE);
        return intent;
    }

    @DeepLink("polylite://first_recharge")
    public static final android.content.Intent openFirstRecharge(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_FIRST_RECHARGE);
        return intent;
    }

    /**
     * The reward and subscription routes below follow the same one-action-per-path rule, so adding
     * or renaming one affects no other route.
     */
    @DeepLink("polylite://reward")
    public static final android.content.Intent openReward(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_REWARD);
        return intent;
    }

    @DeepLink("polylite://subscription")
    public static final android.content.Intent openSubscription(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_SUBSCRIPTION);
        return intent;
    }

    @DeepLink("polylite://customer_service")
    public static final android.content.Intent openCustomerService(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_CUSTOMER_SERVICE);
        return intent;
    }

    /**
     * The path open_third_part maps to ACTION_OPEN_THIRD_PART. Any target to open is not taken
     * from the link by this method.
     */
    @DeepLink("polylite://open_third_part")
    public static final android.content.Intent openThirdPart(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_OPEN_THIRD_PART);
        return intent;
    }

    /**
     * Sharing is only signalled by the action. The intent built here carries no content to share.
     */
    @DeepLink("polylite://share")
    public static final android.content.Intent share(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_SHARE);
        return intent;
    }

    /**
     * The path recharge_result maps to the success action, while a failure has its own
     * recharge_failed path below. A failed payment must therefore use that second path to reach
     * ACTION_RECHARGE_FAILED.
     */
    @DeepLink("polylite://recharge_result")
    public static final android.content.Intent openRechargeSuccess(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_RECHARGE_SUCCESS);
        return intent;
    }

    /**
     * The last route. Its action constant is the final ACTION_ field assigned during class
     * initialization.
     */
    @DeepLink("polylite://recharge_failed")
    public static final android.content.Intent openRechargeFailed(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent(context, MainActivity.class).setAction(ACTION_RECHARGE_FAILED);
        return intent;
    }

    /**
     * Private, so INSTANCE stays the only object of this class. The empty body keeps construction
     * free of side effects during static initialization.
     */
    private DeepLinkManager() {
    }
}
