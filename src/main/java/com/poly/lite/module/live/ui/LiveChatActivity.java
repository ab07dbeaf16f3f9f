/*
 * Full-screen call screen that shows one fragment per conversation state and swaps it as the state
 * moves on. LiveChatLauncher starts it with a ConverState under "conver_state" plus the user id,
 * user info and tracking data. onCreate sets up the window, inflates the container and calls
 * initFromIntent, which shows the first fragment and registers the activity with ConverHelper.
 * Later state changes arrive through onChanged and are rendered from the same launch extras.
 * onDestroy unregisters and reschedules the mock ring, and every exit goes through finish, which
 * plays the closing transition.
 */
package com.poly.lite.module.live.ui;

import com.poly.lite.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.poly.event.core.TrackParams;
import app.event.track.TrackParamsBundleKt;
import app.list.BaseFragment2;
import com.poly.lite.app.user.UserState;
import com.poly.lite.base.BaseActivity;
import com.poly.lite.data.model.anchor.AnchorInfo;
import com.poly.lite.helper.AIAHelper;
import conversation.ConverHelper;
import com.poly.lite.module.live.viewmodel.ConverState;
import conversation.ConverStateListener;

import java.io.Serializable;

public final class LiveChatActivity extends BaseActivity implements ConverStateListener {
    public static final LiveChatLauncher Companion = new LiveChatLauncher();

    /**
     * Needs the launch extras twice: the state picks the fragment and the whole bundle becomes its
     * arguments. A missing or non-ConverState value closes the screen before registration, so no
     * state updates are ever received for it.
     */
    private final void initFromIntent() {
        android.os.Bundle extras = getIntent().getExtras();
        Serializable serializable = null;
        android.os.Bundle extras2 = getIntent().getExtras();
        if (extras2 != null) {
            serializable = extras2.getSerializable("conver_state");
        }
        ConverState converState = serializable instanceof ConverState ? (ConverState) serializable : null;
        if (converState == null || extras == null) {
            finish();
            return;
        }
        showConverFragment(converState, extras);
        // Registered only after the first fragment is in place; onDestroy undoes it.
        ConverHelper.INSTANCE.register(this);
    }

    private final void showConverFragment(ConverState state, android.os.Bundle bundle) {
        BaseFragment2 baseFragment;
        // Every state builds its fragment from the same launch bundle, so extras set by the
        // launcher, such as "resource_url" for a mock ring, stay visible after later state
        // changes.
        switch (state) {
            case NORMAL_CALL:
                baseFragment = CallFragment.Companion.newInstance(bundle);
                break;
            case NORMAL_RING:
                baseFragment = RingFragment.Companion.newInstance(bundle);
                break;
            case AIB_RING:
                baseFragment = AibRingFragment.Companion.newInstance(bundle);
                break;
            case MOCK_RING:
                baseFragment = MockRingFragment.Companion.newInstance(bundle);
                break;
            case FACE_RING:
                baseFragment = FaceRingFragment.Companion.newInstance(bundle);
                break;
            case CONNECTING:
                baseFragment = ConnectingFragment.Companion.newInstance(bundle);
                break;
            case CONVERSATION:
                baseFragment = ConversationFragment.Companion.newInstance(bundle);
                break;
            case END:
                // The end screen depends on a balance check: when UserState.hasGems(60) is true
                // the user sees LiveEndFragment, otherwise EndRechargeFragment.
                baseFragment = UserState.INSTANCE.hasGems(60) ? LiveEndFragment.Companion.newInstance(bundle) : EndRechargeFragment.Companion.newInstance(bundle);
                break;
            // States not listed yield no fragment, and the activity closes.
            default:
                baseFragment = null;
                break;
        }
        if (baseFragment == null) {
            finish();
            return;
        }
        androidx.fragment.app.FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
        // Animations only apply to operations added after them.
        fragmentTransactionBeginTransaction.setCustomAnimations(baseFragment instanceof LiveEndFragment ? 2130772042 : 2130772020, baseFragment instanceof LiveEndFragment ? 2130772043 : 2130772021);
        fragmentTransactionBeginTransaction.replace(R.id.fragment_container, baseFragment, null);
        // Allowing state loss lets a state change that arrives after onSaveInstanceState still
        // swap the fragment instead of throwing; the swap can then be lost if the activity is
        // recreated.
        fragmentTransactionBeginTransaction.commitAllowingStateLoss();
    }

    /**
     * Back is swallowed so a ring or call cannot be left with the back key; the screen closes only
     * when code calls finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(8192, 8192);
        overridePendingTransition(2130772023, 2130772021);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (attributes != null) {
            // Show over the lock screen, keep the screen on and turn it on.
            attributes.flags |= 524416;
            attributes.flags |= 2097152;
        } else {
            attributes = null;
        }
        window.setAttributes(attributes);
        // The layout must exist before initFromIntent, because the fragment replace targets
        // R.id.fragment_container inside it.
        setContentView(R.layout.activity_live_chat);
        initFromIntent();
        setStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, even when initFromIntent finished early and never registered.
        ConverHelper.INSTANCE.unregister(this);
        // Each time the screen goes away, the next mock ring is scheduled and the current time is
        // stored as the ring time, so closing in any state resets that timing.
        LiveChatActivityKt.scheduleNextMockRing();
        LiveChatActivityKt.setRingTime(System.currentTimeMillis());
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void onChanged(ConverState converState) {
        // A new state reuses the original launch extras; if they are gone the screen closes
        // instead of showing a fragment without arguments.
        android.os.Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showConverFragment(converState, extras);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130772020, 2130772041);
    }

    public static final class LiveChatLauncher {
        private LiveChatLauncher() {
        }

        /**
         * Bit 4 of i defaults anchorInfo and bit 8 defaults trackParams to null, so a mask of 12
         * sends only the context and the id.
         */
        public static void startNormalCall$default(LiveChatLauncher liveChatLauncher, Context context, String str, AnchorInfo anchorInfo, TrackParams trackParams, int i, Object obj) {
            if ((i & 4) != 0) {
                anchorInfo = null;
            }
            if ((i & 8) != 0) {
                trackParams = null;
            }
            liveChatLauncher.startNormalCall(context, str, anchorInfo, trackParams);
        }

        public final void startNormalCall(Context context, String callerId, AnchorInfo anchorInfo, TrackParams params) {
            Intent intent = new android.content.Intent(context, LiveChatActivity.class);
            intent.putExtra("conver_state", ConverState.NORMAL_CALL);
            intent.putExtra("user_id", callerId);
            intent.putExtra("user_info", anchorInfo);
            TrackParamsBundleKt.setTrackParams(intent, params);
            // setFlags replaces rather than adds, so this is the only flag on the Intent; each
            // launcher except startFaceRing sets it.
            intent.setFlags(268435456);
            context.startActivity(intent);
        }

        public static void startNormalRing$default(LiveChatLauncher liveChatLauncher, Context context, String str, AnchorInfo anchorInfo, TrackParams trackParams, int i, Object obj) {
            if ((i & 4) != 0) {
                anchorInfo = null;
            }
            if ((i & 8) != 0) {
                trackParams = null;
            }
            liveChatLauncher.startNormalRing(context, str, anchorInfo, trackParams);
        }

        public final void startNormalRing(Context context, String calleeId, AnchorInfo anchorInfo, TrackParams params) {
            Intent intent = new android.content.Intent(context, LiveChatActivity.class);
            intent.putExtra("conver_state", ConverState.NORMAL_RING);
            intent.putExtra("user_id", calleeId);
            intent.putExtra("user_info", anchorInfo);
            TrackParamsBundleKt.setTrackParams(intent, params);
            intent.setFlags(268435456);
            context.startActivity(intent);
        }

        public static void startAibRing$default(LiveChatLauncher liveChatLauncher, Context context, String str, AnchorInfo anchorInfo, TrackParams trackParams, int i, Object obj) {
            if ((i & 4) != 0) {
                anchorInfo = null;
            }
            if ((i & 8) != 0) {
                trackParams = null;
            }
            liveChatLauncher.startAibRing(context, str, anchorInfo, trackParams);
        }

        public final void startAibRing(Context context, String calleeId, AnchorInfo anchorInfo, TrackParams params) {
            Intent intent = new android.content.Intent(context, LiveChatActivity.class);
            intent.putExtra("conver_state", ConverState.AIB_RING);
            intent.putExtra("user_id", calleeId);
            intent.putExtra("user_info", anchorInfo);
            TrackParamsBundleKt.setTrackParams(intent, params);
            intent.setFlags(268435456);
            context.startActivity(intent);
        }

        /**
         * Here the masks are 16 and 32 because anchorInfo and trackParams are the fifth and sixth
         * arguments; a mask of 48 defaults both.
         */
        public static void startMockRing$default(LiveChatLauncher liveChatLauncher, Context context, String str, String str2, boolean z, AnchorInfo anchorInfo, TrackParams trackParams, int i, Object obj) {
            if ((i & 16) != 0) {
                anchorInfo = null;
            }
            if ((i & 32) != 0) {
                trackParams = null;
            }
            liveChatLauncher.startMockRing(context, str, str2, z, anchorInfo, trackParams);
        }

        public final void startMockRing(Context context, String calleeId, String videoUrl, boolean z, AnchorInfo anchorInfo, TrackParams params) {
            Intent intent = new android.content.Intent(context, LiveChatActivity.class);
            intent.putExtra("conver_state", ConverState.MOCK_RING);
            intent.putExtra("user_id", calleeId);
            // Only the mock ring carries a resource URL and a mute state, which MockRingFragment
            // receives through the shared extras.
            intent.putExtra("resource_url", videoUrl);
            intent.putExtra("mute_state", z);
            intent.putExtra("user_info", anchorInfo);
            TrackParamsBundleKt.setTrackParams(intent, params);
            intent.setFlags(268435456);
            context.startActivity(intent);
        }

        public final void startFaceRing(Fragment fragment, String calleeId, boolean z, AnchorInfo anchorInfo, TrackParams trackParams) {
            Intent intent = new android.content.Intent(fragment.getContext(), LiveChatActivity.class);
            intent.putExtra("conver_state", ConverState.FACE_RING);
            intent.putExtra("user_id", calleeId);
            intent.putExtra("online_status", z);
            intent.putExtra("user_info", anchorInfo);
            TrackParamsBundleKt.setTrackParams(intent, trackParams);
            // Started for a result with request code 372 from the fragment, so the outcome comes
            // back to that fragment's onActivityResult; unlike the other launchers it sets no
            // Intent flag and needs a Fragment, not a Context.
            fragment.startActivityForResult(intent, 372);
        }
    }
}
