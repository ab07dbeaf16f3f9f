package com.tencent.imsdk.v2;

/** Stand-in of the Tencent IM SDK (README, "Stand-ins"): its cloud is stubs/server; only the members the app calls. */
public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
