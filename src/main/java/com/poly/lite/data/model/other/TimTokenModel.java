/*
 * Holds a single signature string from the JSON key sig, exposed through getTimSig and setTimSig.
 */
package com.poly.lite.data.model.other;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TimTokenModel implements Serializable {

    @JSONField(name = "sig")
    private String timSig;

    public void setTimSig(String timSig) {
        this.timSig = timSig;
    }


    public String getTimSig() {
        return timSig;
    }
}
