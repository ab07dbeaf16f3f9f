/*
 * Holds one chat message as an immutable value: content, title, an isSender flag, an optional
 * userId and a system flag. Equality, hashing and the string form all use the five fields, so
 * messages with equal values can stand in for each other in sets and maps.
 */
package chat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ChatMsg {
    private final String content;
    private final String title;
    private final boolean isSender;
    private final String userId;
    private final boolean system;

    public ChatMsg(String content,String title, boolean isSender, String userId, boolean system) {
        // Only content is null-checked. Title and userId may be null, and equals, hashCode and
        // toString accept null for both.
        Intrinsics.checkNotNullParameter(content, "content");
        
        this.content = content;
        this.title = title;
        this.isSender = isSender;
        this.userId = userId;
        this.system = system;
    }

    public ChatMsg(String content, String title, boolean isSender, String userId, boolean system, int mask, DefaultConstructorMarker marker) {
        // Bits in mask replace arguments: 4 sets isSender to false, 8 sets userId to null and 16
        // sets system to false. Content and title always pass through. For example, mask 12 keeps
        // system but clears isSender and userId.
        this(content, title, (mask & 4) != 0 ? false : isSender, (mask & 8) != 0 ? null : userId, (mask & 16) != 0 ? false : system);
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ChatMsg)) {
            return false;
        }
        ChatMsg chatMsg = (ChatMsg) obj;
        return Intrinsics.areEqual(this.content, chatMsg.content) && Intrinsics.areEqual(this.title, chatMsg.title) && this.isSender == chatMsg.isSender && Intrinsics.areEqual(this.userId, chatMsg.userId) && this.system == chatMsg.system;
    }

    public int hashCode() {
        // Runs a 31-multiplier chain over content, title, isSender, userId and system in that
        // order. Null counts as 0 and booleans as 1 or 0, which matches the fields compared in
        // equals.
        int result = (Objects.hashCode(this.title) + (this.content.hashCode() * 31)) * 31;
        int senderHash = this.isSender ? 1 : 0;
        result = (result + senderHash) * 31;
        result = (this.userId == null ? 0 : this.userId.hashCode()) + result;
        return result * 31 + (this.system ? 1 : 0);
    }

    public String toString() {
        String content = this.content;
        String title = this.title;
        boolean sender = this.isSender;
        String userId = this.userId;
        boolean isSystem = this.system;
        StringBuilder sb = new StringBuilder("ChatMsg(content=");
        sb.append(content);
        sb.append(", title=");
        sb.append(title);
        sb.append(", isSender=");
        sb.append(sender);
        sb.append(", userId=");
        sb.append(userId);
        sb.append(", system=");
        sb.append(isSystem);
        sb.append(")");
        return sb.toString();
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isSystem() {
        return this.system;
    }

    public final boolean isSender() {
        return this.isSender;
    }
}
