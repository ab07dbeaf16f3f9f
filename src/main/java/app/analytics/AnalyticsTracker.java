/*
 * Starts the App Center SDK with its Analytics and Crashes services for an application and tags
 * later reports with a user's ID and country code, through one shared instance whose constructor
 * is private.
 */
package app.analytics;

import com.microsoft.appcenter.AppCenter;

import android.app.Application;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.poly.lite.data.model.user.User;

import strings.StringDecryptor;

public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public final void initAppCenter(Application application) {
        // The isConfigured check makes a repeated call a no-op, so start does not run a second
        // time.
        if (!AppCenter.isConfigured()) {
            AppCenter.start(application, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Analytics.class, Crashes.class);
        }
    }

    public final void setUserIdentity(User user) {
        AppCenter.setUserId(user.getUserId());
        AppCenter.setCountryCode(user.getCountryCode());
    }
}
