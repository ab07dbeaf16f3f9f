package com.tencent.imsdk.v2;

import java.util.List;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
