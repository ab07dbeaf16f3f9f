/*
 * Pop-up that asks the viewer to recharge, showing a tip line with a price icon and a coloured
 * amount taken from the message. The send button's listener is set once in the constructor and
 * reads the current message on each tap, passing its product id to the callback from the latest
 * show. show stores the message and callback, makes the view visible and rebuilds the tip text,
 * which fades out after 12 seconds.
 */
package com.poly.lite.module.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.anim.AnimationHelper;
import app.anim.ResourceUtils;
import app.binding.ImageTextItemBindingBase;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.AskRechargeMsg;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class AskRechargeView extends ConstraintLayout {
    private Function1<? super String, Unit> onSendClick;
    private AskRechargeMsg askRechargeMsg;
    private final ImageTextItemBindingBase binding;
    private final Runnable hideRunnable;

    public AskRechargeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ask_recharge, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026ask_recharge, this, true)");
        this.binding = (ImageTextItemBindingBase) binding;
        // Starts GONE until show is called.
        setVisibility(View.GONE);
        final View tvSend = this.binding.tvSend;
        // Set once here rather than per bind, since it looks up the message and callback only when
        // tapped.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The button stays unclickable for 500 ms after a tap, whether or not a product id
                // was sent, to absorb double taps.
                tvSend.setClickable(false);
                AskRechargeMsg rechargeMsg = AskRechargeView.getRechargeMsg(AskRechargeView.this);
                // A tap with no message or no product id sends nothing.
                if (rechargeMsg != null) {
                    String productId = rechargeMsg.getProductId();
                    if (productId != null) {
                        Function1 onSendClick = AskRechargeView.getOnSendClick(AskRechargeView.this);
                        if (onSendClick != null) {
                            onSendClick.invoke(productId);
                        }
                    }
                }
                tvSend.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        tvSend.setClickable(true);
                    }
                }, 500L);
            }
        });
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                // Removing itself also drops any other queued copy.
                AnimationHelper.INSTANCE.setVisibilityAnimated(AskRechargeView.this, View.GONE);
                AskRechargeView.this.removeCallbacks(this);
            }
        };
    }

    private final void bindRechargeTips() {
        String count;
        // The old timer is cleared first, so if the message or its count is null the view stays
        // visible with its previous text and no auto-hide.
        removeCallbacks(this.hideRunnable);
        AskRechargeMsg askRechargeMsg = this.askRechargeMsg;
        if (askRechargeMsg == null || (count = askRechargeMsg.getCount()) == null) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        CharSequence text = getContext().getText(R.string.ask_recharge_live_tips);
        Intrinsics.checkNotNullExpressionValue(text, "context.getText(R.string.ask_recharge_live_tips)");
        // The template must contain a '%', which marks where the icon and amount go and is itself
        // dropped; without one indexOf yields -1 and subSequence throws.
        int indexOf$default = StringsKt.indexOf(text, '%', 0, false);
        CharSequence subSequence = text.subSequence(0, indexOf$default);
        CharSequence subSequence2 = text.subSequence(indexOf$default + 1, text.length());
        // For a template 'A%B' and count '50' the result reads 'A', a line break, the icon, a
        // coloured '+50', then 'B'.
        SpannableStringBuilder append = spannableStringBuilder.append(subSequence);
        Intrinsics.checkNotNullExpressionValue(append, "spannableBuilder.append(segmentBefore)");
        Intrinsics.checkNotNullExpressionValue(append.append('\n'), "append('\\n')");
        // The icon is scaled to a 14 dp square to sit in the text line, and the ImageSpan covers a
        // single space placeholder.
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_live_price);
        int dpToPx = ResourceUtils.dpToPx(14.0f);
        ImageSpan imageSpan = new ImageSpan(getContext(), Bitmap.createScaledBitmap(decodeResource, dpToPx, dpToPx, true));
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(imageSpan, 0, 1, 17);
        spannableStringBuilder.append(spannableString);
        // The count is shown as given, prefixed with a plus sign and coloured across its whole
        // length.
        String str = "+" + count;
        SpannableString spannableString2 = new SpannableString(str);
        spannableString2.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.order_price_color)), 0, str.length(), 17);
        spannableStringBuilder.append(spannableString2);
        spannableStringBuilder.append(subSequence2);
        this.binding.tvTips.setText(spannableStringBuilder);
        // Auto-hide after 12000 ms, restarted on every show.
        postDelayed(this.hideRunnable, TimeUnit.SECONDS.toMillis(12L));
    }

    public static final Function1 getOnSendClick(AskRechargeView view) {
        return view.onSendClick;
    }

    public static final AskRechargeMsg getRechargeMsg(AskRechargeView view) {
        return view.askRechargeMsg;
    }

    public final void show(AskRechargeMsg askRechargeMsg, Function1<? super String, Unit> onSendClick) {
        Intrinsics.checkNotNullParameter(askRechargeMsg, "askRechargeMsg");
        Intrinsics.checkNotNullParameter(onSendClick, "onSendClick");
        this.askRechargeMsg = askRechargeMsg;
        this.onSendClick = onSendClick;
        setVisibility(View.VISIBLE);
        bindRechargeTips();
    }

    public AskRechargeView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AskRechargeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Bit 2 of mask swaps attributeSet for null and bit 4 swaps defStyleAttr for 0; the 6 from the
     * one-argument constructor applies both.
     */
    public AskRechargeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
