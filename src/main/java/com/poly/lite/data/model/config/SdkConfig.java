/*
 * Groups third-party SDK settings under the JSON keys Login, AIHelp and AppsFlyer. These cover the
 * allowed login platforms with a visitor auto-login flag, AIHelp domain and credentials, and
 * purchase-reporting multipliers with an on/off flag.
 */
package com.poly.lite.data.model.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SdkConfig implements Serializable {
    @JSONField(name = "Login")
    public LoginPlatForms loginPlatForms;
    @JSONField(name = "AIHelp")
    public AiHelpConfig aiHelpConfig;
    @JSONField(name = "AppsFlyer")
    public PurchasePostTimes purchasePostTimes;

    public static class LoginPlatForms implements Serializable {
        /**
         * Platform identifiers as plain strings. The list is null when the key is absent.
         */
        @JSONField(name = "login_platforms")
        public List<String> platforms;
        @JSONField(name = "udid_is_auto_login")
        public boolean autoLoginVisitor; // 游客自动登录开关
    }

    public static class AiHelpConfig implements Serializable {
        @JSONField(name = "domainname")
        public String domain;
        @JSONField(name = "appid")
        public String appId;
        @JSONField(name = "apikey")
        public String appKey;
    }

    public static class PurchasePostTimes implements Serializable {
        @JSONField(name = "af_facebook_times")
        public double facebook_times; //Facebook appflyer 上报积分倍率
        @JSONField(name = "af_adjust_times")
        public double adjust_times; //Adjust appflyer 上报积分倍率
        /**
         * Stays true when the key is missing, unlike the other booleans here, which default to
         * false. The two multipliers default to 0.0.
         */
        @JSONField(name = "af_status_off")
        public boolean af_status_off = true; //上报积分开关,默认true
    }
}
