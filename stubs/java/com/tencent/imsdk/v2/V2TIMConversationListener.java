package com.tencent.imsdk.v2;

import java.util.List;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public abstract class V2TIMConversationListener {
    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
