package io.agora.rtm;

/** Stand-in of the Agora RTM call-signalling SDK (not served; README, "Stand-ins"): carried by stubs/server. */
public class LocalInvitation {
    private final String calleeId;
    private String content = "";
    private String channelId = "";

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The call's channel (POST /chat/video/call): stubs/server meets the invitation with that call by it. */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
