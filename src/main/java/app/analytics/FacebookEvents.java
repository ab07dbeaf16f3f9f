/*
 * Sends user profile data and purchase events to the Facebook App Events logger. setUserInfo
 * passes the user's ID, name, country and a gender label chosen by the gender code. logPurchase
 * reads the SDK config held by UserCenter and skips reporting when its af_status_off flag is set.
 * Otherwise it logs the price scaled by facebook_times, together with a bundle of parameters.
 * Exceptions inside the purchase logging block are caught and logged under TAG rather than thrown.
 */
package app.analytics;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.poly.lite.app.user.UserCenter;
import com.poly.lite.data.model.config.SdkConfig;
import com.poly.lite.data.model.user.User;

import app.session.AppSession;

import strings.StringDecryptor;

import logging.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class FacebookEvents {
    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final FacebookEvents INSTANCE = new FacebookEvents();

    private FacebookEvents() {
    }

    public final void setUserInfo(User user) {
        AppEventsLogger.Companion companion = AppEventsLogger.Companion;
        companion.setUserID(user.getUserId());
        // Gender code 2 selects one label, and any other value, including unknown codes, selects
        // the other.
        String gender = user.getGender() == 2 ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String userName = user.getUserName();
        String country = user.getCountry();
        // The user name goes into the first-name position, and empty strings fill every field not
        // set here.
        companion.setUserData("", userName, "", "", "", gender, "", "", "", country);
    }

    public final void logPurchase(String contentId, String orderId, String extra, double price, String currencyCode, String extraInfo) {
        double facebookTimes;
        boolean afStatusOff;
        SdkConfig.PurchasePostTimes purchasePostTimes;
        SdkConfig sdkConfig = UserCenter.Companion.getInstance().getSdkConfig();
        // Purchase reporting can be switched off by the SDK config.
        if (sdkConfig == null || (purchasePostTimes = sdkConfig.purchasePostTimes) == null || !purchasePostTimes.af_status_off) {
            // A missing config or missing purchasePostTimes counts as switched on, so reporting
            // happens by default.
            afStatusOff = false;
        } else {
            afStatusOff = true;
        }
        if (!afStatusOff) {
            // The reported amount is scaled by the configured Facebook multiplier.
            if (sdkConfig == null || (purchasePostTimes = sdkConfig.purchasePostTimes) == null) {
                // With no config the multiplier is 1.0, so the price is reported unchanged; with
                // facebook_times 2.0, a price of 4.99 becomes 9.98.
                facebookTimes = 1.0d;
            } else {
                facebookTimes = purchasePostTimes.facebook_times;
            }
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), contentId);
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), orderId);
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
                NumberFormat numberFormat = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DecimalFormatSymbols.getInstance(Locale.US));
                // US symbols keep the decimal separator a point, which the BigDecimal string
                // constructor needs, whatever the device locale.
                BigDecimal amount = new BigDecimal(numberFormat.format(facebookTimes * price));
                // An unknown currency code makes getInstance throw, so the catch below logs the
                // error and no event is sent.
                Currency currency = Currency.getInstance(currencyCode);
                AppEventsLogger.Companion.newLogger(AppSession.getAppContext()).logPurchase(amount, currency, bundle);
            } catch (Exception e) {
                Logger.log(TAG, e.getMessage());
            }
        }
    }
}
