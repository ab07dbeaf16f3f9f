package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for DeepLinkDispatch's Android delegate (its AAR is not served; deeplinkdispatch-base is): the first
 * registry entry that matches the activity's link gives the intent (a METHOD entry's static method called with the
 * activity, else the entry's activity), which is started with the link as its data and its parameters as extras.
 */
public class BaseDeepLinkDelegate {
    private final List<? extends BaseRegistry> registries;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this.registries = registries;
    }

    public void dispatchFrom(Activity activity) {
        Uri data = activity.getIntent().getData();
        if (data == null) {
            return;
        }
        DeepLinkUri uri = DeepLinkUri.parse(data.toString());
        for (BaseRegistry registry : registries) {
            DeepLinkEntry entry = registry.idxMatch(uri);
            if (entry == null) {
                continue;
            }
            Intent intent;
            try {
                intent = entry.getType() == DeepLinkEntry.Type.METHOD
                        ? (Intent) entry.getActivityClass().getMethod(entry.getMethod(), Context.class).invoke(null, activity)
                        : new Intent(activity, entry.getActivityClass());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Deep link method " + entry.getMethod() + " cannot be called", e);
            }
            for (Map.Entry<String, String> parameter : entry.getParameters(uri).entrySet()) {
                intent.putExtra(parameter.getKey(), parameter.getValue());
            }
            activity.startActivity(intent.setData(data));
            return;
        }
    }
}
