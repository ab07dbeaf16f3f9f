/*
 * Renders a chat message that carries an anchor's profile as a card with avatar, name, about text
 * and age. The list calls createView to inflate the layout, then initView to store its binding,
 * then bind for each message. bind needs the binding field that initView sets. A message that is
 * not a custom message, or whose custom object is not an AnchorInfo, leaves the card untouched. A
 * tap on the avatar is forwarded to the listener.
 */
package app.chat.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.poly.lite.R;
import com.poly.lite.data.model.anchor.AnchorInfo;
import com.poly.lite.data.model.user.User;
import com.poly.lite.module.chat.model.CustomMessageInfo;
import com.poly.lite.module.chat.model.MessageInfo;

import listener.MessageActionListener;
import app.binding.AnchorCardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.list.BaseViewHolder;
import app.anim.DateUtils;
import app.anim.ViewExtensionsKt;

public final class AnchorCardDelegate implements BaseViewHolder<MessageInfo> {

    /**
     * May be null; the avatar click checks it before calling.
     */
    private final MessageActionListener listener;
    /**
     * Null until initView runs; any access in bind before then throws an uninitialized-property
     * exception.
     */
    private AnchorCardBinding binding;

    public AnchorCardDelegate(MessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        View view = inflater.inflate(R.layout.item_message_anchor_info, parentView, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…_info, parentView, false)");
        return view;
    }

    @Override
    public void bind(int position, MessageInfo model, int listPosition) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Non-custom messages return early, so a recycled card keeps whatever it showed for its
        // previous message.
        CustomMessageInfo info = model instanceof CustomMessageInfo ? (CustomMessageInfo) model : null;
        if (info == null) {
            return;
        }
        Object customObject = info.getCustomObject();
        User anchor = customObject instanceof AnchorInfo
                ? (AnchorInfo) customObject
                : null;
        if (anchor == null) {
            return;
        }
        // Each view access re-reads the field and throws if initView has not yet stored a binding.
        AnchorCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ViewExtensionsKt.loadImage(binding.avatarView, anchor.getAvatar());
        AnchorCardBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.nameView.setText(anchor.getUserName());
        AnchorCardBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.aboutView.setText(anchor.getAbout());
        int age = DateUtils.yearsSince(anchor.getBirthday());
        AnchorCardBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        // An age of zero or below shows an empty string rather than a number. For example, if
        // yearsSince returns 0, the age view is blank.
        binding4.ageView.setText(age > 0 ? String.valueOf(age) : "");
        AnchorCardBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        View avatarView = binding5.avatarView;
        Intrinsics.checkNotNullExpressionValue(avatarView, "binding.ivAvatar");
        // Disable the avatar for 500 ms after a click to ignore repeated taps
        avatarView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view1) {
                // Clickability is switched off before the listener runs, and the delayed runnable
                // restores it even when there is no listener.
                avatarView.setClickable(false);
                MessageActionListener listener = AnchorCardDelegate.this.listener;
                if (listener != null) {
                    listener.onAvatarClick();
                }
                avatarView.postDelayed(new Runnable() {
                    public final void run() {
                        avatarView.setClickable(true);
                    }
                }, 500L);
            }
        });
    }

    @Override
    public void initView(View viewContainer, int position) {
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
        AnchorCardBinding bound = AnchorCardBinding.bind(viewContainer);
        Intrinsics.checkNotNullExpressionValue(bound, "bind(viewContainer)");
        binding = bound;
    }
}
