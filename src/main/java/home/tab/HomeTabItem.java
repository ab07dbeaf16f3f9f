/*
 * A home-screen tab entry with a fixed key, title and VIP flag and a mutable selected flag.
 * Equality and hashing use all four fields, so toggling selected changes the results of both.
 */
package home.tab;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabItem {
    private final String key;
    private final String title;
    private final boolean showVip;
    private boolean selected;

    public HomeTabItem(String key, String title, boolean showVip, boolean selected) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        this.key = key;
        this.title = title;
        this.showVip = showVip;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeTabItem)) {
            return false;
        }
        HomeTabItem homeTabItem = (HomeTabItem) other;
        // Keys and titles are compared by value; the two booleans must also match exactly.
        if (!Intrinsics.areEqual(this.key, homeTabItem.key) || !Intrinsics.areEqual(this.title, homeTabItem.title) || this.showVip != homeTabItem.showVip) {
            return false;
        }
        return this.selected == homeTabItem.selected;
    }

    @Override
    public int hashCode() {
        // This uses the usual multiply-by-31 chaining, with each boolean adding 1 when true and 0
        // when false. For example, if showVip and selected are both true, the result is
        // ((k·31+t)·31+1)·31+1, where k and t are the string hashes.
        int hashCode = ((this.key.hashCode() * 31) + this.title.hashCode()) * 31;
        int i2 = (hashCode + (this.showVip ? 1 : 0)) * 31;
        return i2 + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        // The text labels the VIP flag as showVIP.
        return "HomeTabItem(key=" + this.key + ", title=" + this.title + ", showVIP=" + this.showVip + ", selected=" + this.selected + ")";
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final boolean getShowVip() {
        return this.showVip;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final String getTitle() {
        return this.title;
    }
}
