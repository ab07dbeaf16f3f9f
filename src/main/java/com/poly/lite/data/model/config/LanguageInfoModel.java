/*
 * Maps one language entry from JSON, holding a language code and its list of tabs, through plain
 * getters and setters.
 */
package com.poly.lite.data.model.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class LanguageInfoModel implements Serializable {
    @JSONField(name = "language")
    private String language;
    /**
     * This list is null, not empty, when the tabs key is missing.
     */
    @JSONField(name = "tabs")
    private List<TabInfo> tabs;

    public String getLanguage() {
        return language;
    }

    public List<TabInfo> getTabs() {
        return tabs;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTabs(List<TabInfo> tabs) {
        this.tabs = tabs;
    }

    /**
     * Declared static, so it can be built without a LanguageInfoModel instance. privilege is false
     * when its key is absent.
     */
    public static class TabInfo implements Serializable {
        @JSONField(name = "key")
        public String key;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "privilege")
        public boolean privilege;
    }
}
