/*
 * Record of one past video chat as fastjson reads it. It holds start, end and create times, a
 * client-side duration and end time, ender details, a state code, two per-minute charges, creator
 * and target ids, an AnchorInfo, a call type and rkey. Every field is private and reached only
 * through a plain getter and setter. The JSONField names give the snake_case keys, so the Java
 * names can differ from the wire format.
 */
package com.poly.lite.data.model.chat;

import com.alibaba.fastjson.annotation.JSONField;
import com.poly.lite.data.model.anchor.AnchorInfo;

import java.io.Serializable;

public class VideoHistoryInfo implements Serializable {
    /**
     * Field named ID to match the JSON key, with getID and setID as its accessors.
     */
    @JSONField(name = "ID")
    private String ID;

    /**
     * The three chat times are plain long values taken as sent; nothing here converts or checks
     * them.
     */
    @JSONField(name = "chat_start_time")
    private long chatStartTime;

    @JSONField(name = "chat_end_time")
    private long chatEndTime;

    @JSONField(name = "create_time")
    private long createTime;

    /**
     * Read from client_ended_by_type and spelled clientndedEByType in the field, getter and setter
     * alike, so keep those three in step if any is renamed.
     */
    @JSONField(name = "client_ended_by_type")
    private String clientndedEByType;

    @JSONField(name = "first_ended_by_uid")
    private String firstEndedByUid;

    /**
     * clientDuration and clientEndTime are stored apart from the chat start and end times, and
     * neither is derived from the other here.
     */
    @JSONField(name = "client_duration")
    private long clientDuration;

    @JSONField(name = "client_end_time")
    private long clientEndTime;

    @JSONField(name = "state")
    private int state;

    /**
     * raise_type keeps snake_case in its field, getter and setter, unlike the other fields.
     */
    @JSONField(name = "raise_type")
    private String raise_type;

    /**
     * Both per-minute charges arrive as strings rather than numbers, so callers must parse them
     * before any arithmetic.
     */
    @JSONField(name = "charge_per_min_to_target")
    private String chargePerMinToTarget;

    @JSONField(name = "charge_per_min_to_creator")
    private String chargePerMinToCreator;

    @JSONField(name = "target_uid")
    private String targetUid;

    @JSONField(name = "creator_uid")
    private String creatorUid;

    /**
     * Nested object that fastjson parses into an AnchorInfo; it is null when the key is absent.
     */
    @JSONField(name = "call_user_info")
    private AnchorInfo callUserInfo;

    /**
     * call_type is kept as a String here, while state is an int.
     */
    @JSONField(name = "call_type")
    private String callType;

    @JSONField(name = "rkey")
    private String rkey;

    /**
     * Getters return fields as stored, with no defaults or conversion; an absent JSON key leaves 0
     * for numbers and null for strings and objects.
     */
    public String getID() {
        return ID;
    }

    public long getChatStartTime() {
        return chatStartTime;
    }

    public long getChatEndTime() {
        return chatEndTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getClientndedEByType() {
        return clientndedEByType;
    }

    public String getFirstEndedByUid() {
        return firstEndedByUid;
    }

    public long getClientDuration() {
        return clientDuration;
    }

    public long getClientEndTime() {
        return clientEndTime;
    }

    public int getState() {
        return state;
    }

    public String getRaise_type() {
        return raise_type;
    }

    public String getChargePerMinToTarget() {
        return chargePerMinToTarget;
    }

    public String getChargePerMinToCreator() {
        return chargePerMinToCreator;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public AnchorInfo getCallUserInfo() {
        return callUserInfo;
    }

    public String getCallType() {
        return callType;
    }

    public String getRkey() {
        return rkey;
    }

    /**
     * Setters assign without checks, so they accept nulls and negative values.
     */
    public void setID(String ID) {
        this.ID = ID;
    }


    public void setChatStartTime(long chatStartTime) {
        this.chatStartTime = chatStartTime;
    }

    public void setChatEndTime(long chatEndTime) {
        this.chatEndTime = chatEndTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setClientndedEByType(String clientndedEByType) {
        this.clientndedEByType = clientndedEByType;
    }

    public void setFirstEndedByUid(String firstEndedByUid) {
        this.firstEndedByUid = firstEndedByUid;
    }

    public void setClientDuration(long clientDuration) {
        this.clientDuration = clientDuration;
    }

    public void setClientEndTime(long clientEndTime) {
        this.clientEndTime = clientEndTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setRaise_type(String raise_type) {
        this.raise_type = raise_type;
    }

    public void setChargePerMinToTarget(String chargePerMinToTarget) {
        this.chargePerMinToTarget = chargePerMinToTarget;
    }

    public void setChargePerMinToCreator(String chargePerMinToCreator) {
        this.chargePerMinToCreator = chargePerMinToCreator;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setCallUserInfo(AnchorInfo callUserInfo) {
        this.callUserInfo = callUserInfo;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setRkey(String rkey) {
        this.rkey = rkey;
    }
}
