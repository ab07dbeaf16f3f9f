/*
 * Contract for a pluggable app module that also receives activity lifecycle callbacks and app
 * state changes. A module is started with a context, config, API, channel and debug flag. It can
 * be switched on or off, exposes an optional service map, accepts string properties, and takes
 * part in purchases through a ModuleHandler.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfig;
import app.model.ServiceInfo;
import app.util.AppStateTracker;

import java.util.Map;

public interface AppModule extends Application.ActivityLifecycleCallbacks, AppStateTracker.AppStateListener {

    void start(@NonNull Context context, @NonNull AppConfig appConfig, String api, String channel, boolean debug);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isStarted();

    /**
     * May return null, so callers must check before iterating.
     */
    @Nullable
    Map<String, ServiceInfo> getServices();

    void setProperty(String k, String v);

    void onPurchase(@NonNull final ModuleHandler handler);

    String getSource();
}
