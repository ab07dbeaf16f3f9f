package com.tencent.imsdk.v2;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMMessageReceipt {
    private final String userID;
    private final long timestamp;

    V2TIMMessageReceipt(String userID, long timestamp) {
        this.userID = userID;
        this.timestamp = timestamp;
    }

    /** The peer who read this user's messages. */
    public String getUserID() {
        return userID;
    }

    /** When, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
