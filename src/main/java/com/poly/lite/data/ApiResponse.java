/*
 * Generic envelope for server replies, filled by fastjson from the JSON keys status, msg, data and
 * error. Constructors build either a success carrying data with code 200, or a failure carrying
 * only a message. Callers check isError or isSuccess, read getCode against the listed constants,
 * and use isEmpty to tell a successful reply with no content from one with content.
 */
package com.poly.lite.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.android.gms.common.util.CollectionUtils;
import com.poly.lite.data.model.ListItemData;

import java.io.Serializable;
import java.util.List;

public class ApiResponse<T> implements Serializable {
    /**
     * Only SUCCESS_CODE is compared against inside this class, and the other codes are for callers
     * reading getCode.
     */
    public static final int SUCCESS_CODE = 200;
    public static final int NORMAL_ERR = 100;
    public static final int UNKNOW_ERROR = 99;
    public static final int INVALID_TOKEN = 101;
    public static final int USER_BANED = 102;
    public static final int INSUFFICIENT_COINS = 1000;
    public static final int CALL_USER_OFFLINE = 1001;
    public static final int CALL_USER_BUSY_NOW = 1002;
    public static final int CALL_USER_BLOCKED = 1003;

    @JSONField(name = "status")
    private int code;
    @JSONField(name = "msg")
    private String msg;
    @JSONField(name = "data")
    private T data;
    @JSONField(name = "error")
    private boolean error = true;

    public ApiResponse() {

    }

    public ApiResponse(T data) {
        this.data = data;
        code = 200;
        error = false;
    }

    /**
     * The code stays 0 here, so isSuccess gives false as well.
     */
    public ApiResponse(String msg) {
        error = true;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isEmpty() {
        if (isError()) {
            // 错误情况下 数据非空
            return false;
        }

        // Only checked once the error flag is false, so a successful reply with no data counts as
        // empty.
        if (data == null) {
            return true;
        }

        if (data instanceof List) {
            return ((List) data).isEmpty();
        }

        // CollectionUtils.isEmpty is true for a null item list as well as an empty one. Data of
        // any other type counts as not empty.
        if (data instanceof ListItemData) {
            return CollectionUtils.isEmpty(((ListItemData) data).getItems());
        }
        return false;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Depends only on the code and not on the error flag, so the two can disagree. For example,
     * status 200 with error true gives isSuccess true and isError true.
     */
    public Boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
