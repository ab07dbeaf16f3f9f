package io.agora.rtm;

/** Stand-in of the Agora RTM call-signalling SDK (not served; README, "Stand-ins"): carried by stubs/server. */
public class RemoteInvitation {
    private final String callerId;
    private final String channelId;
    private final String content;

    RemoteInvitation(String callerId, String channelId, String content) {
        this.callerId = callerId;
        this.channelId = channelId;
        this.content = content;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }
}
