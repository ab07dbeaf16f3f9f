/*
 * Aggregates the main startup payload from JSON: account info, the removal flag, per-language tab
 * lists, prop categories, support and prompt dialog settings, and the payment mode.
 */
package com.poly.lite.data.model.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.poly.lite.data.model.account.UserAccount;
import com.poly.lite.data.model.chat.PropCategory;

import java.io.Serializable;
import java.util.List;

public class MainInfoModel implements Serializable {
    @JSONField(name = "accountinfo")
    public UserAccount userAccount; // 用户的账号信息。

    @JSONField(name = "is_app_removed")
    public boolean appRemoved; // app 是否已经下架

    /**
     * Holds one LanguageInfoModel per language. This list and propCategories stay null when their
     * keys are missing.
     */
    @JSONField(name = "languageinfo")
    public List<LanguageInfoModel> languageInfo;

    @JSONField(name = "propcategory")
    public List<PropCategory> propCategories;

    @JSONField(name = "supportconfig")
    public SupportConfig supportConfig; // 官方配置信息。

    @JSONField(name = "promptConfig")
    public PromptConfig promptConfig; // 弹窗配置信息

    @JSONField(name = "thirdpartypayment")
    public boolean thirdPartyPayment; // 是否支持第三方支付。false - 原生支付。
}
