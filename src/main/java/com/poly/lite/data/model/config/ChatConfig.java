/*
 * Describes chat robot settings. The ai_mode integer selects one of the three mode constants. Two
 * nested blocks carry switches, per-call limits and interval strings for each robot kind.
 */
package com.poly.lite.data.model.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ChatConfig implements Serializable {
    /**
     * These are the allowed values for mode. mode stays PARALLEL when ai_mode is missing from the
     * JSON.
     */
    public static final int RANDOM = 0;
    public static final int PARALLEL = 1;
    public static final int SERIAL = 2;
    @JSONField(name = "aia_config")
    public AIAConfig aiaConfig;
    @JSONField(name = "aib_config")
    public AIBConfig aibConfig;
    @JSONField(name = "ai_mode")
    public int mode = PARALLEL;

    /**
     * This is a non-static inner class, so every instance is bound to an enclosing ChatConfig and
     * needs one to be created.
     */
    public class AIAConfig implements Serializable {
        @JSONField(name = "robot_switch")
        public boolean isOpen = true;
        @JSONField(name = "robot_2_speech_interval")
        public String interval = "60-75";
        @JSONField(name = "max_coins")
        public int maxCoins = 60; // 单场ROBOT_A最大消耗金币上限
    }

    public class AIBConfig implements Serializable {
        @JSONField(name = "switch")
        public boolean isOpen = true; // 是否开启AIB
        @JSONField(name = "maximum")
        public int maximum = 5; // 单场通话发起次数
        @JSONField(name = "hangup")
        public int hangup = 20; // 邀请发出后多少秒未应答后，触发挂断
        /**
         * The value is kept as a string because it may hold a single number such as 60 or a range
         * such as 60-75. Callers must parse it.
         */
        @JSONField(name = "interval")
        public String interval = "60"; // 单场触发多次时，触发时间间隔。支持单值或双值格式（双值代表区间），如：单值格式(60)，双值格式"60-75"。
        @JSONField(name = "min_coins")
        public int minCoins = 60; // 单场触发条件coins要大于的警戒值
    }
}
