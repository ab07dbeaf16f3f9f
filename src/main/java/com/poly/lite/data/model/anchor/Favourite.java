/*
 * A named, categorised entry with a description, parsed by fastjson; the JSON key value, a list of
 * strings, lands in the field values.
 */
package com.poly.lite.data.model.anchor;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class Favourite implements Serializable {

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "category")
    public String category;

    @JSONField(name = "value")
    public List<String> values;

    @JSONField(name = "description")
    public String description;
}
