/*
 * Holds three free-balance counters read from JSON. Each is 0 when its key is absent.
 */
package com.poly.lite.data.model.faceu;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Balance implements Serializable {
    @JSONField(name = "free_show_balance")
    public int freeShowBalance;
    @JSONField(name = "free_oncam_balance")
    public int freeOncamBalance;
    @JSONField(name = "free_astro_balance")
    public int freeAstroBalance;
}
