/*
 * Turns SKU data into display text, icons and resource names for the billing screens. Duration
 * helpers pick the largest whole unit among years, months, weeks and days, and switch to a
 * lifetime label above 1000 days. buildTitle combines these with coin and day rewards, and the
 * remaining helpers format prices, countdowns, discounts and level-based assets. All strings come
 * from ResourceUtils, so results follow the current localized resources.
 */
package app.vip.billing;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.anim.ResourceUtils;

import com.poly.lite.R;
import com.poly.lite.helper.CountDownHelper;
import com.poly.lite.module.billing.model.SkuItem;
import com.poly.lite.module.billing.model.SkuPlacement;
import com.poly.lite.module.billing.model.SkuType;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;

/**
 * Formatting helpers for SKU related texts.
 */
public final class SkuTextFormatter {

    /**
     * Shared instance, although every method is static and needs no instance.
     */
    public static final SkuTextFormatter INSTANCE = new SkuTextFormatter();

    private SkuTextFormatter() {
    }

    /**
     * Converts days to months by integer division with a fixed 30-day month. For example, 365 days
     * gives 12 months and "1 year", 60 days gives 2 months, 14 days gives "2 weeks", and 10 days
     * gives "10 days".
     */
    public static String formatDurationTitle(int days) {
        var months = days / 30;
        String formatted;
        if (months >= 12) {
            formatted = ResourceUtils.getQuantityString(R.plurals.time_years, months / 12);
        } else if (months >= 1) {
            formatted = ResourceUtils.getQuantityString(R.plurals.time_months, months);
        } else {
            var weeks = days / 7;
            // Weeks are used only for exact multiples of seven. For example, 14 days shows "2
            // weeks", while 10 or 0 days fall through to the day form.
            if (weeks > 0 && days % 7 == 0) {
                formatted = ResourceUtils.getQuantityString(R.plurals.time_weeks, weeks);
            } else {
                formatted = ResourceUtils.getQuantityString(R.plurals.time_days, days);
            }
        }
        return formatted;
    }

    /**
     * Unlike formatDurationTitle, this reads the SKU's own months field for the year and month
     * branches and uses days only when months is below 1. For example, months=24 gives "2 years"
     * whatever days holds.
     */
    public static String getDurationText(@NonNull SkuItem skuItem) {
        if (skuItem.days > 1000) {
            return ResourceUtils.getString(R.string.lifetime_vip);
        } else {
            var days = skuItem.days;
            if (skuItem.months >= 12) {
                var years = skuItem.months / 12;
                return ResourceUtils.getQuantityString(R.plurals.time_years, years);
            } else {
                if (skuItem.months >= 1) {
                    var months = skuItem.months;
                    return ResourceUtils.getQuantityString(R.plurals.time_months, months);
                } else {
                    var weeks = days / 7;
                    if (weeks > 0 && days % 7 == 0) {
                        return ResourceUtils.getQuantityString(R.plurals.time_weeks, weeks);
                    } else {
                        var timeCount = days;
                        return ResourceUtils.getQuantityString(R.plurals.time_days, timeCount);
                    }
                }
            }
        }
    }

    /**
     * Builds a user friendly title for the provided SKU and any extra rewards.
     *
     * @param skuItem       the source SKU
     * @param extraDay      additional reward days
     * @param extraGemCount additional reward coins
     * @return formatted title string or an empty string for other placements
     */
    public static String buildTitle(@NonNull SkuItem skuItem, int extraDay, int extraGemCount) {
        // Only SUBSCRIBE, COINS_STORE, FIRST_RECHARGE and VIP_IN_APP_TYPE placements produce text.
        // Each reward total joins the SKU's own reward with the caller's extra and is appended as
        // " +X ", so rewardCounts 50 plus extraGemCount 10 adds the n_coins text for 60.
        if (skuItem.skuPlacement == SkuPlacement.SUBSCRIBE.getValue()) {
            var vipDesc = new StringBuilder(getVipTitle(skuItem));

            var totalRewardCounts = skuItem.rewardCounts + extraGemCount;
            if (totalRewardCounts > 0) {
                vipDesc.append(" +")
                        .append(ResourceUtils.getFormattedString(R.string.n_coins, totalRewardCounts))
                        .append(" ");
            }

            var totalRewardDays = skuItem.rewardDays + extraDay;
            if (totalRewardDays > 0) {
                vipDesc.append(" +")
                        .append(formatVipTitleByDays(totalRewardDays))
                        .append(" ");
            }

            return vipDesc.toString();
        } else if (skuItem.skuPlacement == SkuPlacement.COINS_STORE.getValue() ||
                skuItem.skuPlacement == SkuPlacement.FIRST_RECHARGE.getValue()) {
            // Coin placements start from the coin count instead of a VIP duration title.
            var vipDesc = new StringBuilder(ResourceUtils.getFormattedString(R.string.n_coins, skuItem.counts));
            var totalRewardCounts = skuItem.rewardCounts + extraGemCount;
            if (totalRewardCounts > 0) {
                vipDesc.append(" +")
                        .append(ResourceUtils.getFormattedString(R.string.n_coins, totalRewardCounts))
                        .append(" ");
            }

            var totalRewardDays = skuItem.rewardDays + extraDay;
            if (totalRewardDays > 0) {
                vipDesc.append(" +")
                        .append(formatVipTitleByDays(totalRewardDays))
                        .append(" ");
            }

            return vipDesc.toString();
        } else if (skuItem.skuPlacement == SkuPlacement.VIP_IN_APP_TYPE.getValue()) {
            var vipDesc = new StringBuilder(getVipTitle(skuItem));
            var totalRewardCounts = skuItem.rewardCounts + extraGemCount;
            if (totalRewardCounts > 0) {
                vipDesc.append(" +")
                        .append(ResourceUtils.getFormattedString(R.string.n_coins, totalRewardCounts))
                        .append(" ");
            }

            var totalRewardDays = skuItem.rewardDays + extraDay;
            if (totalRewardDays > 0) {
                vipDesc.append(" +")
                        .append(formatVipTitleByDays(totalRewardDays))
                        .append(" ");
            }

            return vipDesc.toString();
        } else {
            return "";
        }
    }

    @NonNull
    public static String getVipTitle(@NonNull SkuItem skuItem) {
        String durationText;
        if (skuItem.days > 1000) {
            durationText = ResourceUtils.getString(R.string.lifetime_vip);
        } else {
            // The format call uses the default locale and passes the array as the varargs list.
            durationText = String.format("%s VIP", new Object[]{getDurationText(skuItem)});
        }

        return durationText;
    }

    /**
     * Formats a duration in seconds as a localized countdown, showing hours only when there are any.
     *
     * @param seconds the remaining duration in seconds
     * @return a localized countdown string
     */
    public static String formatCountdown(long seconds) {
        // Hours are not wrapped at 24. Minutes come from (seconds / 60) % 60 and seconds from
        // seconds % 60. For example, 3725 gives "01", "02" and "05" with the hours template, and
        // 59 gives "00" and "59" with the minutes-only template.
        long hours = seconds / 3600;
        String format;

        format = "%02d";
        Object[] args = new Object[]{hours};
        // Digits are formatted with the system language's locale, not the app locale.
        var hoursString = String.format(com.blankj.utilcode.util.LanguageUtils.getSystemLanguage(), format, Arrays.copyOf(args, args.length));
        int secondsPerMinute = 60;
        String forMinutes = String.format(com.blankj.utilcode.util.LanguageUtils.getSystemLanguage(), "%02d",
                new Object[]{((seconds / (long) secondsPerMinute) % (long) secondsPerMinute)});

        format = "%02d";
        args = new Object[]{seconds % (long) secondsPerMinute};
        String secondsString = String.format(com.blankj.utilcode.util.LanguageUtils.getSystemLanguage(), format, Arrays.copyOf(args, args.length));
        if (hours <= 0) {
            return ResourceUtils.getFormattedString(R.string.countdowns_min_s, forMinutes, secondsString);
        } else {
            return ResourceUtils.getFormattedString(R.string.countdowns_h_min_s, hoursString, forMinutes, secondsString);
        }
    }

    /**
     * Returns the icon drawable matching the SKU type.
     *
     * @param skuType the SKU type
     * @return the drawable resource for the SKU
     */
    @NonNull
    public static Drawable getSkuIcon(@NonNull SkuType skuType) {
        int skuImageRes;
        // INAPP maps to the coin icon, and every other type maps to the crown.
        if (skuType == SkuType.INAPP) {
            skuImageRes = R.drawable.ic_recharge_coin;
        } else {
            skuImageRes = R.drawable.ic_vip_crown;
        }

        return ResourceUtils.getDrawable(skuImageRes);
    }

    /**
     * Formats a currency amount into a localized price string.
     *
     * @param currencyCode the ISO currency code
     * @param amount       numeric amount to format
     * @return formatted price or null when formatting fails
     */
    public static String formatPrice(String currencyCode, double amount) {
        // Null or empty codes return null before any formatting is attempted.
        if (currencyCode == null || currencyCode.length() == 0) {
            return null;
        }
        try {
            // Uses the default locale's currency style but forces exactly two fraction digits for
            // every currency. An unknown code makes Currency.getInstance throw, and the catch
            // turns that into null.
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
            numberFormat.setMinimumFractionDigits(2);
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setCurrency(Currency.getInstance(currencyCode));

            return numberFormat.format(amount);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Level 0 maps to bronze, 1 to perkin, and anything else to gold.
     */
    public static String getAvatarFrameName(int level) {
        switch (level) {
            case 0:
                return "bg_avatar_frame_bronze.svga";
            case 1:
                return "bg_avatar_frame_perkin.svga";
            default:
                return "bg_avatar_frame_gold.svga";
        }
    }

    /**
     * Shifted by one from getAvatarFrameName: level 1 is bronze, 2 is perkin, and all other
     * values, including 0, give gold.
     */
    public static String getAvatarFrameFileName(int level) {
        switch (level) {
            case 1:
                return "bg_avatar_frame_bronze.svga";
            case 2:
                return "bg_avatar_frame_perkin.svga";
            default:
                return "bg_avatar_frame_gold.svga";
        }
    }

    public static double toCurrencyAmount(long micros) {
        // Divides by one million in floating point. For example, 4_990_000 micros gives 4.99.
        return micros / 1_000_000.0;
    }

    @NonNull
    public static String formatVipTitleByDays(int days) {
        String durationText;
        if (days > 1000) {
            durationText = ResourceUtils.getString(R.string.lifetime_vip);
        } else {
            durationText = String.format("%s VIP", new Object[]{formatDurationTitle(days)});
        }
        return durationText;
    }

    /**
     * While the countdown helper is running, the level shifts down by one, so level 3 shows
     * ic_coin_label_3. Any result outside 1 to 5 falls back to ic_coin_label_1.
     */
    public static int getLevelIconRes(int level) {
        // Reads the running state on every call, so the same level can map to a different icon
        // while the countdown is active.
        var offset = level - (CountDownHelper.Companion.getInstance().isRunning() ? 1 : 0);
        switch (offset) {
            case 1:
                return R.drawable.ic_coin_label_2;
            case 2:
                return R.drawable.ic_coin_label_3;
            case 3:
                return R.drawable.ic_coin_label_4;
            case 4:
                return R.drawable.ic_coin_label_5;
            case 5:
                return R.drawable.ic_coin_label_6;
            default:
                return R.drawable.ic_coin_label_1;
        }
    }

    /**
     * Formats the discount value with the matching unit.
     *
     * @param discount discount rate, or -1 / -2 for the hot and value labels
     * @return formatted discount text
     */
    public static String formatDiscount(float discount) {
        // Exact float comparisons: 0 gives an empty string, and the -1 and -2 sentinels give fixed
        // labels.
        if (discount == 0f) {
            return "";
        }

        if (discount == -1f) {
            return ResourceUtils.getString(R.string.coin_hot);
        }

        if (discount == -2f) {
            return ResourceUtils.getString(R.string.coin_value);
        }

        // The rate is scaled to a percentage and truncated by the int cast. For example, 0.25
        // gives 25 and 0.255 gives 25.
        return ResourceUtils.getFormattedString(R.string.coin_discount, (int) (discount * 100f));
    }
}
