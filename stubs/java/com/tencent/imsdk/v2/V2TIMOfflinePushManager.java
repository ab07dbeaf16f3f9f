package com.tencent.imsdk.v2;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMOfflinePushManager {
    private V2TIMOfflinePushConfig config;

    /** Offline push needs a push service, which is not rebuilt here: the config is kept and nothing is pushed. */
    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        if (callback != null) callback.onSuccess();
    }
}
