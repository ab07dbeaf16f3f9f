package com.poly.lite.data.model.anchor;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An anchor's full profile (GET /users/{uid}): tags is a JSON array of {name, values} groups, languages a
 * comma-separated list.
 */
public class AnchorDetail extends AnchorInfo {

    @JSONField(name = "tags")
    private String tags;
    @JSONField(name = "languages")
    private String languages;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }
}
