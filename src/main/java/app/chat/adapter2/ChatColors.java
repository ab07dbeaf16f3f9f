/*
 * Holds the two text colors for chat bubbles, resolved once when the class loads: one for the
 * user's own messages, one for others'.
 */
package app.chat.adapter2;

import com.poly.lite.R;

import app.anim.ResourceUtils;

/**
 * Shared text colors for chat messages.
 */
public final class ChatColors {

    private static final int selfTextColor = ResourceUtils.getColor(R.color.color_1E1D58);
    private static final int otherTextColor = ResourceUtils.getColor(R.color.black);

    public static int getSelfTextColor() {
        return selfTextColor;
    }

    public static int getOtherTextColor() {
        return otherTextColor;
    }
}
