/*
 * Wraps a nearby search result: a location string and the NearbyInfo list, which is null when
 * items is absent.
 */
package com.poly.lite.data.model.nearby;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class NearbyResponse implements Serializable {

    @JSONField(name = "location")
    public String location; // 国家地区
    // 检索出来的附近主播列表
    @JSONField(name = "items")
    public List<NearbyInfo> nearbyInfos;
}
