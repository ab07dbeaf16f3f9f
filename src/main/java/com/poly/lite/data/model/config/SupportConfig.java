/*
 * Carries the official account uid used in the supportconfig block of MainInfoModel.
 */
package com.poly.lite.data.model.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SupportConfig implements Serializable {
    @JSONField(name = "uid")
    public String officialUid; // 官方号 uid。
}
