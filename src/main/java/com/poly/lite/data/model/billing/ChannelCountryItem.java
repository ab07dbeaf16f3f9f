/*
 * A country entry that fastjson fills from the JSON keys en and code, plus a selected flag that
 * has no JSON binding.
 */
package com.poly.lite.data.model.billing;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ChannelCountryItem implements Serializable {
    @JSONField(name = "en")
    public String countryName;

    @JSONField(name = "code")
    public String countryCode;

    public boolean selected;

    /**
     * Copies from its argument, not from this instance, and leaves selected false in the new item.
     */
    public ChannelCountryItem copy(ChannelCountryItem other) {
        ChannelCountryItem item = new ChannelCountryItem();
        item.countryCode = other.countryCode;
        item.countryName = other.countryName;
        return item;
    }
}
