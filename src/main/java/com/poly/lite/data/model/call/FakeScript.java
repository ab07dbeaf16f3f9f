/*
 * Fastjson model of a script: an id under the key ID and a list of text lines.
 */
package com.poly.lite.data.model.call;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class FakeScript implements Serializable {
    @JSONField(name = "ID")
    public String id;

    @JSONField(name = "text")
    public List<String> text;

    /**
     * Starts at -1, which is not a valid position in text.
     */
    public int index = -1;
}
