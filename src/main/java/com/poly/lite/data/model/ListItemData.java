/*
 * A generic page of results that fastjson fills from JSON. The items list sits beside four paging
 * counters: nowpage, pagesize, totalpage and totalsize. Each field is bound to the JSON key of the
 * same name. The counters are plain ints with no checks, so a missing key leaves them at 0.
 */
package com.poly.lite.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ListItemData<T> implements Serializable {

    @JSONField(name = "items")
    private List<T> items;

    @JSONField(name = "nowpage")
    private int nowpage;

    @JSONField(name = "pagesize")
    private int pagesize;

    @JSONField(name = "totalpage")
    private int totalpage;

    @JSONField(name = "totalsize")
    private int totalsize;

    public ListItemData() {
    }

    /**
     * Sets only the list, so the four counters stay at 0 until their setters run; do not read
     * paging values from an instance built here.
     */
    public ListItemData(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public int getNowpage() {
        return nowpage;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public int getTotalsize() {
        return totalsize;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setNowpage(int nowpage) {
        this.nowpage = nowpage;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public void setTotalsize(int totalsize) {
        this.totalsize = totalsize;
    }
}
