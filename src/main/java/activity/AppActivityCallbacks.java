/*
 * Logs the simple class name of each activity when it is created and when it is destroyed, under
 * one tag. The other lifecycle callbacks do nothing. It keeps no state, so a single registered
 * instance can serve every activity.
 */
package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import logging.Logger;

/**
 * The app's activity lifecycle callbacks, registered by CustomApplication: each screen's creation and
 * end is logged.
 */
public final class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppActivityCallbacks";

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getSimpleName drops the package, so two activities with the same class name in different
        // packages log the same text.
        Logger.log(TAG, "created: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log(TAG, "destroyed: " + activity.getClass().getSimpleName());
    }
}
