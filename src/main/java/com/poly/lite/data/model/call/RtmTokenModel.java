/*
 * Fastjson model holding a single token string read from the key token.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RtmTokenModel implements Serializable {
    @JSONField(name = "token")
    public String token;
}
