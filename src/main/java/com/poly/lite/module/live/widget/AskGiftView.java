/*
 * Pop-up that asks the viewer to send a gift named in an incoming message. show stores the message
 * and send callback, makes the view visible and binds the first matching prop from the gift
 * catalogue: its icon, a send button and a 12-second timer that fades the view out. A later show
 * re-binds and restarts the timer, while hide drops the view at once without animation.
 */
package com.poly.lite.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.anim.AnimationHelper;
import app.anim.ViewExtensionsKt;
import app.binding.AskGiftBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;
import com.poly.lite.data.model.chat.VPBProp;
import com.poly.lite.helper.gift.GiftDownloadHelper;
import com.poly.lite.module.chat.model.AskGiftMsg;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class AskGiftView extends ConstraintLayout {
    /**
     * Read at click time through getOnSendClick, so the callback from the latest show is the one
     * invoked.
     */
    private Function1<? super VPBProp, Unit> onSendClick;
    private AskGiftMsg askGiftMsg;
    private final AskGiftBinding binding;
    /**
     * Animated auto-hide posted after a successful bind; removed on rebind and by hide, so at most
     * one is pending.
     */
    private final Runnable hideRunnable;

    public AskGiftView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ask_gift, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026iew_ask_gift, this, true)");
        this.binding = (AskGiftBinding) binding;
        // The view starts GONE; only show makes it visible.
        setVisibility(View.GONE);
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                // Removing itself also clears any other queued copy of this runnable.
                AnimationHelper.INSTANCE.setVisibilityAnimated(AskGiftView.this, View.GONE);
                AskGiftView.this.removeCallbacks(this);
            }
        };
    }

    private final void bindGift() {
        // The first prop whose title occurs, case-sensitively, inside the message's gift name
        // wins. If no prop matches, nothing is bound and the view is hidden again.
        for (final VPBProp prop : GiftDownloadHelper.INSTANCE.getAllProps()) {
            AskGiftMsg askGiftMsg = this.askGiftMsg;
            if (StringsKt.contains(askGiftMsg != null ? askGiftMsg.getGiftName() : null, prop.title, false)) {
                // Clearing the previous timer first keeps repeated shows from stacking hides; the
                // 12-second countdown restarts below.
                removeCallbacks(this.hideRunnable);
                this.binding.getRoot().setVisibility(View.VISIBLE);
                SimpleDraweeView simpleDraweeView = this.binding.ivIcon;
                Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "binding.ivIcon");
                ViewExtensionsKt.loadImage(simpleDraweeView, prop.iconUrl);
                final View sendView = this.binding.tvSend;
                Intrinsics.checkNotNullExpressionValue(sendView, "binding.tvSend");
                // The listener is replaced on every bind, so a tap sends the prop from the latest
                // match.
                sendView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Clicks are disabled for 500 ms after each tap so a quick double tap
                        // sends the gift only once.
                        sendView.setClickable(false);
                        Function1 onSendClick = AskGiftView.getOnSendClick(AskGiftView.this);
                        if (onSendClick != null) {
                            onSendClick.invoke(prop);
                        }
                        sendView.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                sendView.setClickable(true);
                            }
                        }, 500L);
                    }
                });
                postDelayed(this.hideRunnable, TimeUnit.SECONDS.toMillis(12L));
                return;
            } else {
                continue;
            }
        }
        hide();
    }

    /**
     * Static accessor the click listener uses to read the private field.
     */
    public static final Function1 getOnSendClick(AskGiftView view) {
        return view.onSendClick;
    }

    /**
     * Unlike the timer's animated fade, this hides immediately and cancels any pending timer.
     */
    public final void hide() {
        setVisibility(View.GONE);
        removeCallbacks(this.hideRunnable);
    }

    public final void show(AskGiftMsg askGiftMessage, Function1<? super VPBProp, Unit> onSendClick) {
        Intrinsics.checkNotNullParameter(askGiftMessage, "askGiftMessage");
        Intrinsics.checkNotNullParameter(onSendClick, "onSendClick");
        this.askGiftMsg = askGiftMessage;
        this.onSendClick = onSendClick;
        setVisibility(View.VISIBLE);
        bindGift();
    }

    public AskGiftView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AskGiftView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Fills defaults by bit mask: bit 2 replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0. The one-argument constructor passes 6, so both become defaults; the
     * two-argument one passes 4, keeping attributeSet.
     */
    public AskGiftView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
