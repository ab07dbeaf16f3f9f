/*
 * Category of props as fastjson reads it: an id, a name and a list of VPBProp entries under
 * lowercase keys, reached through getters and setters. The list is returned and stored by
 * reference, so a change made through either side is seen by the other.
 */
package com.poly.lite.data.model.chat;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PropCategory implements Serializable {

    @JSONField(name = "categoryid")
    private int categoryId;
    @JSONField(name = "categoryname")
    private String categoryName;
    /**
     * Null if the JSON has no vpbprops key.
     */
    @JSONField(name = "vpbprops")
    private List<VPBProp> vpbProps;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<VPBProp> getVpbProps() {
        return vpbProps;
    }

    public void setVpbProps(List<VPBProp> vpbProps) {
        this.vpbProps = vpbProps;
    }

}
