package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

import java.util.Map;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): ads are not rebuilt, every load fails with no fill. */
public class ATSDK {
    private static String appId;
    private static Map<String, Object> customMap;

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo(Build.MANUFACTURER + " " + Build.MODEL + " (no ad network)");
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap = map;
    }

    /** The no-fill error every load answers with. */
    public static AdError noFill(String placementId) {
        return AdError.noFill(placementId);
    }
}
