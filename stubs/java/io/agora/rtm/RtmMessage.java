package io.agora.rtm;

/** Stand-in of the Agora RTM call-signalling SDK (not served; README, "Stand-ins"): carried by stubs/server. */
public class RtmMessage {
    public static final int MESSAGE_TYPE_TEXT = 1;
    private String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public int getMessageType() {
        return MESSAGE_TYPE_TEXT;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
