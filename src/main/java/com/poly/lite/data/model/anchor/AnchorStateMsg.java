/*
 * An anchor state message that fastjson parses into public fields; unionCode alone has no
 * JSONField annotation, so it binds by its own field name.
 */
package com.poly.lite.data.model.anchor;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AnchorStateMsg implements Serializable {
    @JSONField(name = "uid")
    public String anchorId;

    @JSONField(name = "state")
    public int state;

    public String unionCode;

    @JSONField(name = "isWillMsg")
    public boolean willMsg;

    @JSONField(name = "timestamp")
    public String timestamp;

    @Override
    public String toString() {
        // Leaves out willMsg and timestamp, so the text shows only the id, state and union.
        return "AnchorStateMsg{" +
                "anchorId='" + anchorId + '\'' +
                ", state=" + state +
                ", unionCode='" + unionCode + '\'' +
                '}';
    }
}
