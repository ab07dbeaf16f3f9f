/*
 * Implements the AnyThink rewarded-video listener by logging every callback and doing nothing
 * else. Failure callbacks append the AdError's full error info to the message.
 * onRewardedVideoAdLoaded logs a fixed message, and the other callbacks append the ATAdInfo. The
 * class is not final, so a subclass can override single callbacks to act on rewards or errors.
 */
package app.analytics;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import strings.StringDecryptor;

import logging.Logger;

public class RewardVideoAdListener implements ATRewardVideoListener {

    @Override
    public void onReward(ATAdInfo adInfo) {
        // The reward is the only event logged at info level, so it stands apart from the
        // debug-level lifecycle logs.
        Logger.logInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adInfo);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        Logger.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adInfo);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        Logger.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Logger.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        Logger.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adInfo);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        Logger.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adInfo);
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        // Only the error details are logged, and the adInfo passed alongside is not used.
        Logger.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        Logger.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adInfo);
    }
}
