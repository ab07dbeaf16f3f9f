package com.anythink.core.api;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): no ad is ever shown, so no network served one. */
public class ATAdInfo {
    public String getAdNetworkType() {
        return "";
    }
}
