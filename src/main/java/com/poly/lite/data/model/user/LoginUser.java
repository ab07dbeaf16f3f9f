/*
 * Holds the logged-in user's session data on top of User, with fastjson mapping each field to the
 * JSON key named in its annotation. The "platform" key is stored in loginChanel. isBound reads the
 * sso object to tell whether a Google or Facebook entry is attached.
 */
package com.poly.lite.data.model.user;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class LoginUser extends User {

    /**
     * Platform names. The Google and Facebook values double as the keys isBound looks for inside
     * sso.
     */
    public static final String VISITOR_PLATFORM = "udid";
    public static final String FACEBOOK_PLATFORM = "facebook";
    public static final String GOOGLE_PLATFORM = "google";

    @JSONField(name = "platform")
    private String loginChanel;
    @JSONField(name = "timSig")
    private String timSig;
    @JSONField(name = "token")
    private String token;
    @JSONField(name = "rtmToken")
    private String rtmToken;
    @JSONField(name = "sso")
    private JSONObject sso;
    @JSONField(name = "password")
    private String password;

    public String getLoginChanel() {
        return loginChanel;
    }

    public String getTimSig() {
        return timSig;
    }

    public String getToken() {
        return token;
    }

    public String getRtmToken() {
        return rtmToken;
    }

    public JSONObject getSso() {
        return sso;
    }

    /**
     * True only when sso is present and contains a "google" or "facebook" key. A null sso, or one
     * holding only other keys, gives false.
     */
    public boolean isBound() {
        return sso != null && (sso.containsKey(GOOGLE_PLATFORM) || sso.containsKey(FACEBOOK_PLATFORM));
    }

    public void setLoginChanel(String loginChanel) {
        this.loginChanel = loginChanel;
    }

    public void setTimSig(String timSig) {
        this.timSig = timSig;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRtmToken(String rtmToken) {
        this.rtmToken = rtmToken;
    }

    public void setSso(JSONObject sso) {
        this.sso = sso;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
