/*
 * Holds ad switches and reward settings mapped from JSON by fastjson key names. Each boolean is
 * false when its key is absent.
 */
package com.poly.lite.data.model.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AdConfig implements Serializable {
    @JSONField(name = "ad_reward_call_end_switch")
    public boolean enableRewardCallEnd; // 开启 video call 结束后弹广告奖励开关
    @JSONField(name = "ad_reward_message_list_switch")
    public boolean enableRewardMessageList; // 开启消息列表广告开关
    @JSONField(name = "ad_reward_profile_switch")
    public boolean enableRewardProfile; // 开启个人主页广告入口开关
    @JSONField(name = "ad_native_message_list_switch")
    public boolean enableNativeMessageList;  // 开启 消息列表原生广告开关
    @JSONField(name = "ad_native_chat_switch")
    public boolean enableNativeMessageDetail; // 开启 聊天界面原生广告开关
    /**
     * When the JSON lacks these keys, chances keeps 1 and rewardPerAd keeps 5 from their field
     * initializers.
     */
    @JSONField(name = "chances")
    public int chances = 1;
    @JSONField(name = "rewardperad")
    public int rewardPerAd = 5;

    //广告静音开关
    @JSONField(name = "ismute")
    public boolean isMute;
}
