package com.anythink.core.api;

/** Stand-in of the AnyThink (TopOn) ad SDK (not served; README, "Stand-ins"): ads are not rebuilt, every load fails with no fill. */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "] desc[" + desc + "]";
    }

    static AdError noFill(String placementId) {
        return new AdError("4001", "no fill: no ad network here for placement " + placementId);
    }
}
