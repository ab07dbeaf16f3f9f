/*
 * A mutable payment choice: the channel's id, icon and title, how the channel is opened, its price
 * as both a number and display text, reward coins and days, an order id, a description and an
 * availability flag. Id, icon and title are fixed when the object is built, and every other field
 * has a setter. Strings that must not be null are checked both in the constructor and in their
 * setters.
 */
package billing.pay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayOption {
    private final String channelId;
    private final String iconUrl;
    private final String title;
    /**
     * channelType, currency, priceString and desc must never be null; the constructor and each of
     * their setters throw if given null.
     */
    private String channelType;
    /**
     * channel, subChannel and orderId are the only strings that may hold null, since neither the
     * constructor nor their setters check them.
     */
    private String channel;
    private String subChannel;
    private String currency;
    /**
     * The numeric price is stored apart from priceString, and no setter keeps the two in step, so
     * callers must set both.
     */
    private double priceValue;
    private String priceString;
    private int rewardCoins;
    private int rewardDays;
    private String orderId;
    private String desc;
    private boolean available;

    /**
     * Every parameter is stored as given, with no trimming, range check or copying.
     */
    public PayOption(String channelId, String iconUrl, String title, String channelType, String channel, String subChannel, String currency, double priceValue, String priceString, int rewardCoins, int rewardDays, String orderId, String desc, boolean available) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(priceString, "priceString");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.channelId = channelId;
        this.iconUrl = iconUrl;
        this.title = title;
        this.channelType = channelType;
        this.channel = channel;
        this.subChannel = subChannel;
        this.currency = currency;
        this.priceValue = priceValue;
        this.priceString = priceString;
        this.rewardCoins = rewardCoins;
        this.rewardDays = rewardDays;
        this.orderId = orderId;
        this.desc = desc;
        this.available = available;
    }

    // Each set bit of i3 replaces the matching parameter after title with its default value.
    public PayOption(String str, String str2, String str3, String str4, String str5, String str6, String str7, double d, String str8, int i, int i2, String str9, String str10, boolean z, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 8 through 8192 are tested, so the first three arguments always pass through
        // unchanged. For example, a mask of 16376 sets all eleven of those bits: channelType "",
        // channel null, subChannel null, currency "", priceValue 0.0, priceString "", both rewards
        // 0, orderId null, desc "" and available false.
        this(str, str2, str3, (i3 & 8) != 0 ? "" : str4, (i3 & 16) != 0 ? null : str5, (i3 & 32) != 0 ? null : str6, (i3 & 64) != 0 ? "" : str7, (i3 & 128) != 0 ? 0.0d : d, (i3 & 256) != 0 ? "" : str8, (i3 & 512) != 0 ? 0 : i, (i3 & 1024) != 0 ? 0 : i2, (i3 & 2048) != 0 ? null : str9, (i3 & 4096) != 0 ? "" : str10, (i3 & 8192) != 0 ? false : z);
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setRewardDays(int i) {
        this.rewardDays = i;
    }

    public final void setAvailable(boolean z) {
        this.available = z;
    }

    public final void setDesc(String str) {
        // The "<set-?>" label only names the argument in the message thrown when str is null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.desc = str;
    }

    public final void setChannelType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.channelType = str;
    }

    public final int getRewardCoins() {
        return this.rewardCoins;
    }

    public final String getPriceString() {
        return this.priceString;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final void setPriceString(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.priceString = str;
    }

    public final void setSubChannel(String str) {
        this.subChannel = str;
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final int getRewardDays() {
        return this.rewardDays;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    /**
     * Any double is accepted here, including zero or negative values.
     */
    public final void setPriceValue(double priceValue) {
        this.priceValue = priceValue;
    }

    public final void setOrderId(String str) {
        this.orderId = str;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getSubChannel() {
        return this.subChannel;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final double getPriceValue() {
        return this.priceValue;
    }

    public final void setCurrency(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currency = str;
    }

    public final void setRewardCoins(int i) {
        this.rewardCoins = i;
    }
}
