/*
 * Wraps the account held by the UserCenter singleton, reading it afresh on every call and falling
 * back to a new default UserAccount when none is stored. Getters and checks read flags and
 * balances from that object. The two gem-changing methods also store the account back through
 * setUserAccount, while setDisturbed changes only the fetched object.
 */
package com.poly.lite.app.user;

import com.poly.lite.data.model.account.UserAccount;

public final class UserState {

    public static final UserState INSTANCE = new UserState();

    private UserState() {
    }

    public final boolean isVip() {
        return getAccount().vip;
    }

    public final boolean isPaid() {
        return getAccount().paid;
    }

    /**
     * A zero amount skips the store, and a negative amount lowers the balance.
     */
    public final void addGems(long amount) {
        if (amount != 0) {
            getAccount().gemsBalance += amount;
            UserCenter.Companion.getInstance().setUserAccount(getAccount(), null);
        }
    }

    public final void setDisturbed(boolean disturbed) {
        getAccount().disturbed = disturbed;
    }

    public final UserAccount getAccount() {
        UserAccount account = UserCenter.Companion.getInstance().getUserAccount();
        return account != null ? account : new UserAccount();
    }

    public final int getFreeMsgsCount() {
        return getAccount().freeMsgsCount;
    }



    /**
     * Paid accounts always get false whatever their balance; for an unpaid account with balance
     * 50, an amount of 30 gives true.
     */
    public final boolean canSpendGems(int amount) {
        return !getAccount().paid && getAccount().gemsBalance >= amount;
    }

    public final long getGemsBalance() {
        return getAccount().gemsBalance;
    }

    public final boolean hasGems(int amount) {
        // A negative balance fails even for a zero or negative amount.
        return getGemsBalance() >= 0 && getGemsBalance() >= amount;
    }

    public final void setGemsBalance(long gemsBalance) {
        // An unchanged balance returns early, so the account is not stored again.
        if (getAccount().gemsBalance == gemsBalance) {
            return;
        }

        getAccount().gemsBalance = gemsBalance;
        UserCenter.Companion.getInstance().setUserAccount(getAccount(), null);
    }

    public final long getTotalInactiveCoins() {
        return getAccount().totalInactiveCoins;
    }

    public final boolean isPaidOrVip() {
        return getAccount().paid || getAccount().vip;
    }

    public final boolean hasVipOverDay() {
        // Compares vipExpired against the current time in epoch seconds, since currentTimeMillis
        // is divided by 1000.
        return getAccount().vip && ((getAccount().vipExpired - (System.currentTimeMillis() / 1000)) > 86400000);
    }
}
