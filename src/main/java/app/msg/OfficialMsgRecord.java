/*
 * A mutable record of one message row: a numeric row id, a message id and a success flag, set and
 * read through accessors.
 */
package app.msg;

public final class OfficialMsgRecord {
    /**
     * Row id
     * 消息行Id
     */
    private long recordId;

    /**
     * Msg id
     * MsgId
     */
    private String msgId;

    /**
     * Is success or not
     * 是否成功
     */
    private boolean success;

    /**
     * RoomOfficialMsgRecordDao binds this as column id and stores 0 as NULL.
     */
    public final long getRecordId() {
        return this.recordId;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public final void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
