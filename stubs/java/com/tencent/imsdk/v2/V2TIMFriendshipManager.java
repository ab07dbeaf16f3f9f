package com.tencent.imsdk.v2;

import java.util.List;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMFriendshipManager {
    /** Blocked users can no longer message this user, nor this user them (stubs/server's blacklist). */
    public void addToBlackList(List<String> userIDList, V2TIMCallback callback) {
        V2TIMManager.getInstance().request(V2TIMManager.done(callback), "POST", "/im/blacklist",
                "ids", String.join(",", userIDList), "add", true);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMCallback callback) {
        V2TIMManager.getInstance().request(V2TIMManager.done(callback), "POST", "/im/blacklist",
                "ids", String.join(",", userIDList), "add", false);
    }
}
