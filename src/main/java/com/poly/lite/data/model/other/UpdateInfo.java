/*
 * Describes an available app update read from JSON: its name, package, version name and code,
 * changelog, force flag, download url and an internal-build flag. All fields are private and
 * reached through getters and setters. toString prints every field except internal.
 */
package com.poly.lite.data.model.other;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    @JSONField(name = "name")
    private String name; // app 名称
    @JSONField(name = "package")
    private String packageName; // app包名
    /**
     * A free-form string. Nothing here parses or checks the MAJOR.MINOR.PATCH form.
     */
    @JSONField(name = "versionName")
    private String versionName; // 版本名称（MAJOR.MINOR.PATCH）
    /**
     * A plain int that is 0 when the key is missing. The value is never compared or validated
     * here.
     */
    @JSONField(name = "versionCode")
    private int versionCode; // 版本id（1,2,3,...,10)
    @JSONField(name = "changelog")
    private String changelog; // 变更日志
    /**
     * The accessors isForce and setForce name the bean property force, while the field annotation
     * keeps the JSON key isForce. internal is false when its key is missing.
     */
    @JSONField(name = "isForce")
    private boolean isForce; // 是否强制升级
    @JSONField(name = "updateUrl")
    private String updateUrl; // 更新下载链接
    @JSONField(name = "internal")
    private boolean internal; // true = 内测包

    public String getChangelog() {
        return changelog;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForce() {
        return isForce;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Leaves out internal, so two infos that differ only in that flag print identically. Null
     * strings print as null inside the quotes.
     */
    @Override
    public String toString() {
        return "UpdateInfo{" +
                "name='" + name + '\'' +
                ", packageName='" + packageName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", changelog='" + changelog + '\'' +
                ", isForce=" + isForce +
                ", updateUrl='" + updateUrl + '\'' +
                '}';
    }
}
