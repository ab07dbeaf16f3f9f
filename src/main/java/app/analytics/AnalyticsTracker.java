package app.analytics;

import app.core.AnalyticsHelper;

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
        if (!AnalyticsHelper.isInitialized()) {
            AnalyticsHelper.start(application, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Analytics.class, Crashes.class);
        }
    }

    public final void setUserIdentity(User user) {
        AnalyticsHelper.setUserId(user.getUserId());
        AnalyticsHelper.setCountryCode(user.getCountryCode());
    }
}
