/*
 * Holds a user ID paired with a reported flag, with value equality over both fields. The
 * constructor rejects a null user ID, so equals, hashCode and toString can use it without null
 * checks. Both fields are private and exposed only through getters.
 */
package app.msg;

import kotlin.jvm.internal.Intrinsics;

public final class BlockUser {
    /**
     * UserId
     * 被拉黑的用户 ID
     */
    private String userId;
    /**
     * Is reported or not
     * 是否举报
     */
    private boolean reported;

    public BlockUser(String userId, boolean reported) {
        // A null userId throws here, before any field is set, so no instance ever carries a null
        // user ID.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.reported = reported;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlockUser)) {
            return false;
        } else {
            BlockUser that = (BlockUser) other;
            // Instances are equal only when both the user ID and the reported flag match; the same
            // ID with a different flag is a different value.
            if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else {
                return this.reported == that.reported;
            }
        }
    }


    @Override
    public int hashCode() {
        byte defaultValue = 0;
        // The hash is userId.hashCode() * 31 plus 1 when reported, else 0; for example, userId "a"
        // (hash 97) gives 3007, or 3008 when reported.
        int hash = this.userId.hashCode() * 31;
        boolean reportedFlag = this.reported;
        int reportedHash = defaultValue;
        if (reportedFlag)
            reportedHash = 1;
        reportedHash += hash;
        return reportedHash;
    }


    @Override
    public String toString() {
        return "BlockUser(userId=" + this.userId + ", reported=" + this.reported + ")";
    }


    public final boolean isReported() {
        return this.reported;
    }


    public final String getUserId() {
        return this.userId;
    }
}
