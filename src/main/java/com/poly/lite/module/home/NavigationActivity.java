/*
 * Opens one generic host screen that shows a different fragment depending on an integer kind
 * passed in its launch extras. Callers use the static start methods or the shared
 * NavigationLauncher. The launcher writes the kind under "host_type", attaches any TrackParams to
 * the Intent and starts the activity, either directly or through an ActivityResultLauncher. Once
 * running, createFragment reads "host_type" back and builds the matching fragment from the same
 * extras, and setStatusBarColor reads the optional "setStatusBar" flag.
 */
package com.poly.lite.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.poly.event.core.TrackParams;
import app.billing.ui.BillingDetailFragment;
import app.event.track.TrackParamsBundleKt;
import app.search.AnchorSearchFragment;
import app.textinput.TextInputFragment;
import app.video.VideoPhotoFragment;
import com.poly.lite.base.BaseActivity;
import com.poly.lite.module.billing.ui.vip.VipSubscriptionFragment;
import com.poly.lite.module.billing.ui.web.PaymentFragment;
import com.poly.lite.module.chat.chat.ChatFragment;
import com.poly.lite.module.detail.DetailFragment;
import com.poly.lite.module.discover.BrowseFragment;
import com.poly.lite.module.faceu.FaceFragment;
import friends.FriendsFragment;
import com.poly.lite.module.setting.AboutFragment;
import com.poly.lite.module.setting.AboutUsFragment;
import com.poly.lite.module.setting.SettingFragment;
import com.poly.lite.module.setting.UserListFragment;
import com.poly.lite.module.user.FreeCoinsFragment;
import com.poly.lite.module.user.info.UserInfoEditFragment;
import module.videohistory.VideoHistoryFragment;

import java.util.Objects;

public final class NavigationActivity extends BaseActivity {
    /**
     * Single shared launcher; the static methods below only forward to it, so either entry point
     * builds the same Intent.
     */
    public static final NavigationLauncher Companion = new NavigationLauncher();

    /**
     * Values written under "host_type". createFragment switches on the literal numbers 1 to 18,
     * not on these names, so a renumbered constant must be changed there too; any other value
     * falls back to the base class fragment.
     */
    public static final int EDIT_TYPE = 1;
    public static final int TEXT_EDIT_TYPE = 2;
    public static final int FREE_COINS = 3;
    public static final int BILLING_HISTORY_TYPE = 4;
    public static final int ANCHOR_DETAIL_TYPE = 5;
    public static final int SETTING_TYPE = 6;
    public static final int BLACKLIST_TYPE = 7;
    public static final int ABOUT_US_TYPE = 8;
    public static final int CONTACT_US_TYPE = 9;
    public static final int SEARCH_TYPE = 10;
    public static final int FRIENDS_TYPE = 11;
    public static final int BROWSE_TYPE = 12;
    public static final int CHAT_TYPE = 13;
    public static final int VIDEOS_PHOTOS_TYPE = 14;
    public static final int WEB_PAY_TYPE = 15;
    public static final int ON_CAM_TYPE = 16;
    public static final int VIP_SUBSCRIPTION_TYPE = 17;
    public static final int VIDEO_HISTORY_TYPE = 18;

    /**
     * These overloads pass null for the missing bundle and tracking arguments, and the launcher
     * then creates an empty bundle.
     */
    public static final void start(Context context, int type) {
        Companion.start(context, type, null, null);
    }

    public static final void start(Context context, int type, Bundle bundle) {
        Companion.start(context, type, bundle, null);
    }

    public static final void start(Context context, int type, Bundle bundle, TrackParams params) {
        Companion.start(context, type, bundle, params);
    }

    public static final void startForResult(Context context, ActivityResultLauncher<Intent> launcher, int type, Bundle bundle, TrackParams params) {
        Companion.startForResult(context, launcher, type, bundle, params);
    }

    public static final void startVipSubscription(Context context, String vipType) {
        Companion.startVipSubscription(context, vipType, null);
    }

    public static final void startVipSubscription(Context context, String vipType, TrackParams params) {
        Companion.startVipSubscription(context, vipType, params);
    }

    public static final class NavigationLauncher {
        private NavigationLauncher() {
        }

        /**
         * Fills defaults chosen by the bit mask i2: bit 4 stands for the bundle and bit 8 for the
         * tracking params, so a mask of 12 nulls both while a mask of 4 keeps params. Other bits
         * and obj play no part.
         */
        public static void start$default(NavigationLauncher navigationLauncher, Context context, int i, Bundle bundle, TrackParams params, int i2, Object obj) {
            if ((i2 & 4) != 0) {
                bundle = null;
            }
            if ((i2 & 8) != 0) {
                params = null;
            }
            navigationLauncher.start(context, i, bundle, params);
        }

        public final void start(Context context, int type, Bundle bundle, TrackParams params) {
            Intent intent = new android.content.Intent(context, NavigationActivity.class);
            // A null bundle becomes a fresh one so "host_type" always has somewhere to go; a
            // bundle supplied by the caller is itself changed by the next line and keeps that key
            // afterwards.
            if (bundle == null) {
                bundle = new android.os.Bundle();
            }
            bundle.putInt("host_type", type);
            intent.putExtras(bundle);
            TrackParamsBundleKt.setTrackParams(intent, params);
            context.startActivity(intent);
        }

        /**
         * Only bit 16, the fifth argument, defaults here; the bundle is never defaulted, though a
         * null bundle is still replaced inside startForResult.
         */
        public static void startForResult$default(NavigationLauncher navigationLauncher, Context context, ActivityResultLauncher activityResultLauncher, int i, Bundle bundle, TrackParams params, int i2, Object obj) {
            if ((i2 & 16) != 0) {
                params = null;
            }
            navigationLauncher.startForResult(context, activityResultLauncher, i, bundle, params);
        }

        /**
         * Builds the same Intent as start, but launches it through the given launcher, so the
         * caller's registered callback receives the result this activity sets.
         */
        public final void startForResult(Context context, ActivityResultLauncher<Intent> launcher, int type, Bundle bundle, TrackParams params) {
            Intent intent = new android.content.Intent(context, NavigationActivity.class);
            if (bundle == null) {
                bundle = new android.os.Bundle();
            }
            bundle.putInt("host_type", type);
            intent.putExtras(bundle);
            TrackParamsBundleKt.setTrackParams(intent, params);
            launcher.launch(intent);
        }

        /**
         * Bit 4 of i marks the third argument, the tracking params, as defaulted to null.
         */
        public static void startVipSubscription$default(NavigationLauncher navigationLauncher, Context context, String str, TrackParams trackParams, int i, Object obj) {
            if ((i & 4) != 0) {
                trackParams = null;
            }
            navigationLauncher.startVipSubscription(context, str, trackParams);
        }

        public final void startVipSubscription(Context context, String vipType, TrackParams params) {
            Intent intent = new android.content.Intent(context, NavigationActivity.class);
            // The extras come from VipSubscriptionFragment.createArguments, so they carry what
            // that fragment reads, plus the host type 17 that routes createFragment to it.
            android.os.Bundle bundleNewArguments = VipSubscriptionFragment.Companion.createArguments(vipType);
            bundleNewArguments.putInt("host_type", NavigationActivity.VIP_SUBSCRIPTION_TYPE);
            intent.putExtras(bundleNewArguments);
            TrackParamsBundleKt.setTrackParams(intent, params);
            context.startActivity(intent);
            // The transition override needs an Activity; for any other Context the screen opens
            // with the default animation.
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).overridePendingTransition(2130772042, 2130772021);
            }
        }
    }

    // Picks the hosted fragment from the "host_type" extra.
    @Override
    public Fragment createFragment() {
        android.os.Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, which matches no case and reaches
            // the fallback below.
            switch (extras.getInt("host_type")) {
                case 1:
                    return UserInfoEditFragment.Companion.newInstance(extras);
                case 2:
                    return TextInputFragment.FACTORY.newInstance(extras);
                case 3:
                    return FreeCoinsFragment.FreeCoinsFragmentFactory.newInstance(extras);
                case 4:
                    return BillingDetailFragment.Companion.newInstance(extras);
                case 5:
                    return DetailFragment.Companion.newInstance(extras);
                case 6:
                    return SettingFragment.Factory.newInstance(extras);
                case 7:
                    return UserListFragment.Companion.newInstance(extras);
                case 8:
                    return AboutFragment.Companion.newInstance(extras);
                case 9:
                    return AboutUsFragment.Companion.newInstance(extras);
                case 10:
                    return AnchorSearchFragment.Companion.newInstance(extras);
                case 11:
                    // This case ignores the extras and builds the fragment with no arguments.
                    return FriendsFragment.Companion.newInstance();
                case 12:
                    return BrowseFragment.Companion.newInstance(extras);
                case 13:
                    return ChatFragment.Companion.newInstance(extras);
                case 14:
                    return VideoPhotoFragment.Companion.newInstance(extras);
                case 15:
                    return PaymentFragment.Companion.newInstance(extras);
                case 16:
                    return FaceFragment.Companion.newInstance(extras);
                case 17:
                    return VipSubscriptionFragment.Companion.newInstance(extras);
                case 18:
                    return VideoHistoryFragment.INSTANCE.newInstance(extras);
            }
        }
        return super.createFragment();
    }

    @Override
    public void setStatusBarColor() {
        android.os.Bundle extras = getIntent().getExtras();
        // The key defaults to true, so only an explicit false skips the base styling; but when the
        // Intent has no extras at all the comparison sees null and the base call is skipped as
        // well.
        if (Objects.equals(extras != null ? Boolean.valueOf(extras.getBoolean("setStatusBar", true)) : null, Boolean.TRUE)) {
            super.setStatusBarColor();
        }
    }
}
