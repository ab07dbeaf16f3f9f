/*
 * Shows a modal confirmation for paying to chat with a user: the user's gem balance, a per-minute
 * price line with an inline icon, and an optional countdown. show starts an inner CountDownTimer
 * that updates a progress view and a seconds label through the shared binding. The confirm button
 * dismisses the dialog and runs the callback. The cancel button and timer expiry both dismiss
 * without it. The timer is cancelled on each of these paths and in onDismiss.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.anim.ResourceUtils;
import app.binding.AbstractLiveProgressBinding;
import app.upgrade.ChatPriceHelper;

import com.poly.lite.app.user.UserState;
import com.poly.lite.data.model.user.User;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class ChatPayDialog extends BaseDialog {

    /**
     * Inflated in createContentView; show and every Countdown tick read it, so they rely on the
     * content view having been created first.
     */
    private AbstractLiveProgressBinding binding;

    private final User user;

    private final Function0<Unit> onTimeout;

    /**
     * Current countdown, or null once the dialog was closed through a button or expiry; each show
     * replaces it rather than reusing it.
     */
    private CountDownTimer timer;

    /**
     * Countdown length in seconds; zero or negative makes show skip the timer entirely.
     */
    private final long seconds;

    private boolean countdownEnabled;

    public ChatPayDialog(final Context context, final User user, final Function0<Unit> onTimeout, final long seconds) {
        super(context);
        this.user = user;
        this.onTimeout = onTimeout;
        this.seconds = seconds;
        this.countdownEnabled = true;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling here as well stops a dismissal made outside the buttons from leaving the
        // timer ticking against a dismissed view.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public void show(final Function0<Unit> onDismiss) {
        super.show(onDismiss);

        if (!this.countdownEnabled) {
            return;
        }

        if (this.seconds <= 0) {
            return;
        }

        // The full count is written at once, because a tick only rewrites the label after a whole
        // second has gone.
        this.binding.labelText.setText(String.valueOf(seconds));

        // Cancels a timer left from an earlier show so two timers never drive the same views.
        if (this.timer != null) {
            this.timer.cancel();
        }

        // Ticks every 100 ms so the progress bar moves smoothly; seconds = 10 gives a 10000 ms
        // timer.
        this.timer = new Countdown(TimeUnit.SECONDS.toMillis(seconds), 100);
        this.timer.start();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        this.binding = AbstractLiveProgressBinding.inflate(inflater, frameLayout, false);

        this.binding.timeText.setText(String.valueOf(UserState.INSTANCE.getGemsBalance()));
        this.binding.iconImage.setOnClickListener(this::onCancelClick);
        this.binding.valueText.setOnClickListener(this::onConfirmClick);
        final String formattedDiamond = ResourceUtils.getFormattedString(R.string.gems_per_minute, ChatPriceHelper.INSTANCE.getChatPrice(this.user.getUserId()));

        // "@" 문자를 ImageSpan으로 교체
        final String text = ResourceUtils.getFormattedString(R.string.chat_pay_confirm, formattedDiamond);

        final SpannableStringBuilder builder = new SpannableStringBuilder(text);

        // The formatted confirm string must contain "@" and the price text, since indexOf returns
        // -1 otherwise and setSpan rejects a negative range.
        final int atIndex = text.indexOf("@");
        final ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.ic_price_label_small);
        builder.setSpan(imageSpan, atIndex, atIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 가격 부분에 대해 색상 변경
        final int diamondIndex = text.indexOf(formattedDiamond);
        final ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.chat_pay_price));
        builder.setSpan(redSpan, diamondIndex, diamondIndex + formattedDiamond.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.binding.statusText.setText(builder);
        this.binding.timeText.setText(String.valueOf(UserState.INSTANCE.getGemsBalance()));

        return this.binding.getRoot();
    }

    /**
     * Reached only from the confirm button: closes the dialog, drops the timer, then runs
     * onTimeout if one was given.
     */
    private void confirm() {

        this.dismiss();

        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = null;

        if (this.onTimeout != null) {
            this.onTimeout.invoke();
        }
    }

    /**
     * Closes without running the callback; used by the cancel icon and, through performClick, by
     * timer expiry.
     */
    private void stopTimer() {

        this.dismiss();

        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = null;
    }

    private void onCancelClick(final View view) {
        this.stopTimer();
    }

    private void onConfirmClick(final View view) {
        this.confirm();
    }

    public final class Countdown extends CountDownTimer {

        private final long totalMillis;

        /**
         * Last whole second written to the label; starts at the full count, matching what show
         * already displayed.
         */
        private long remainingSeconds;

        public Countdown(final long millis, final long interval) {
            super(millis, interval);
            this.totalMillis = millis;
            this.remainingSeconds = millis / 1000;
        }

        @Override
        public void onTick(final long millisUntilFinished) {

            // Casts before dividing so the fraction isn't truncated; 2500 ms left of 10000 gives
            // 25.0.
            final float percent = (float) millisUntilFinished / this.totalMillis * 100;
            binding.progressView.setPercent(percent);

            final long seconds = millisUntilFinished / 1000;

            // With 100 ms ticks, the label changes only when the whole second drops: 9950 ms gives
            // 9, which replaces 10 once.
            if (seconds == this.remainingSeconds) {
                return;
            }

            this.remainingSeconds = seconds;
            binding.labelText.setText(String.valueOf(seconds));
        }

        @Override
        public void onFinish() {
            // Simulates a tap on the cancel icon, so expiry runs stopTimer and does not invoke
            // onTimeout; the following dismiss and null assignment repeat what stopTimer did.
            binding.iconImage.performClick();
            dismiss();
            timer = null;
        }
    }
}
