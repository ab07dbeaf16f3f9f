/*
 * Immutable value that pairs a success flag with a channel string and compares equal only when
 * both fields match. PaymentViewModel builds it from a selection callback's back flag and type.
 */
package app.vip.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class PurchaseResult {

    private final boolean success;

    public final String getChannel() {
        return this.channel;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    private final String channel;

    public PurchaseResult(boolean success, String channel) {
        this.success = success;
        this.channel = channel;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseResult)) {
            return false;
        }

        PurchaseResult other = (PurchaseResult) o;
        if (this.success != other.success) {
            return false;
        }

        // Objects.equals also treats two null channels as equal.
        if (!Objects.equals(this.channel, other.channel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag contributes 1 or 0 and is multiplied by 31 before the channel hash is added.
        // For example, success=true with a channel hash of 5 gives 36.
        int i = this.success ? 1 : 0;
        i = i * 31 + this.channel.hashCode();
        return i;
    }

    @NonNull
    @Override
    public String toString() {
        return "PurchaseResult(success=" + this.success + ", channel=" + this.channel + ')';
    }

}
