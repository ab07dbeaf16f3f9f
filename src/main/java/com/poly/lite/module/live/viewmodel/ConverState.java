/*
 * Plain conversation states with no attached codes, told apart only by constant.
 */
package com.poly.lite.module.live.viewmodel;

public enum ConverState {
    NORMAL,
    MATCHING,
    FACE_RING,
    AIB_RING,
    NORMAL_CALL,
    MOCK_RING,
    NORMAL_RING,
    CONNECTING,
    CONVERSATION,
    END
}
