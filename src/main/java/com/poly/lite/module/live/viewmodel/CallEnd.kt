package com.poly.lite.module.live.viewmodel

/**
 * Why a call ended: [code] is the reason POST /chat/video/end reports as its type, [msg] the toast the
 * call screens show (none for a normal hang-up).
 */
enum class CallEnd(val code: Int, val msg: String?) {
    SUCCESS_ACTIVE_QUIT(0, null),
    SUCCESS_PASSIVE_QUIT(1, "The call has ended"),
    ERR_CALL_FAILED(2, "Call failed, please try again"),
    ERR_JOIN_FAILED(3, "Could not join the call"),
    ERR_CONNECT_FAILED(4, "Connection failed"),
    ERR_CONNECT_TIMEOUT(5, "Connection timed out"),
    ERR_CALL_TIMEOUT(6, "No answer, please try again later"),
    ERR_RING_TIME_OUT(7, "Missed call"),
    ERR_CALL_CANCEL(8, null),
    ERR_RING_CANCEL(9, "The call was cancelled"),
    ERR_CALL_REJECT(10, "The call was declined"),
    ERR_RING_REJECT(11, null),
    ERR_NO_CONNECTION(12, "Network error, please check your connection"),
    ERR_INSUFFICIENT_MONEY(13, "Not enough coins"),
    ERR_USER_OFFLINE(14, "The user is offline"),
    ERR_USER_BUSY(15, "The user is busy"),
    ERR_USER_BLOCK(16, "You cannot call this user"),
    ERR_PERMISSION_DENY(17, "Camera and microphone permissions are needed for video calls"),
    ERR_PLAY_VIDEO_FAILED(18, "The video could not be played"),
}
