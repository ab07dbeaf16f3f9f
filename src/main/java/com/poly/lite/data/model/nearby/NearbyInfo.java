/*
 * Pairs one anchor's details with its distance, kept as the raw string from the distance key.
 */
package com.poly.lite.data.model.nearby;

import com.alibaba.fastjson.annotation.JSONField;
import com.poly.lite.data.model.anchor.AnchorInfo;

import java.io.Serializable;

public class NearbyInfo implements Serializable {

    @JSONField(name = "anchor")
    public AnchorInfo anchorInfo; // 主播信息
    @JSONField(name = "distance")
    public String distance; // 距离
}
