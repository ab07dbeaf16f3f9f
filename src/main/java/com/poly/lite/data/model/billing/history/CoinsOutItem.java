/*
 * Coin history grouped by date and parsed by fastjson. Each CoinsOutItem pairs a date string with
 * a list of ItemsBean entries. Each entry records the sending and receiving user ids, a coin
 * count, a time, a message and a type code. All fields are private and are reached only through
 * getters and setters.
 */
package com.poly.lite.data.model.billing.history;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CoinsOutItem implements Serializable {

    /**
     * Kept as the raw JSON string; this class does no date parsing.
     */
    @JSONField(name = "date")
    private String date;
    @JSONField(name = "items")
    private List<ItemsBean> items;

    public String getDate() {
        return date;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable{

        @JSONField(name = "to_uid")
        private String toUid;
        /**
         * Bound to the short JSON key t rather than type.
         */
        @JSONField(name = "t")
        private int type;
        @JSONField(name = "from_uid")
        private String fromUid;
        /**
         * Held as an int, whereas UserAccount keeps its coin totals as longs.
         */
        @JSONField(name = "coins")
        private int coins;
        @JSONField(name = "time")
        private long time;
        @JSONField(name = "msg")
        private String msg;

        public String getToUid() {
            return toUid;
        }

        public int getType() {
            return type;
        }

        public String getFromUid() {
            return fromUid;
        }

        public int getCoins() {
            return coins;
        }

        public long getTime() {
            return time;
        }

        public String getMsg() {
            return msg;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
