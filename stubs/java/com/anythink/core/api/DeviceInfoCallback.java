package com.anythink.core.api;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): ads are not rebuilt, every load fails with no fill. */
public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
