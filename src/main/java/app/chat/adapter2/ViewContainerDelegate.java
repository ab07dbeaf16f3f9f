/*
 * Hosts a prebuilt view, such as an ad banner, inside a chat list row. createView inflates a frame
 * layout, and initView binds it with data binding into the binding field. bind then moves the view
 * carried as the message's custom object into that frame. bind needs initView to have run, and it
 * skips messages that are not custom messages or whose custom object is not a View.
 */
package app.chat.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.poly.lite.R;
import com.poly.lite.module.chat.model.CustomMessageInfo;
import com.poly.lite.module.chat.model.MessageInfo;

import app.binding.FrameBinding;
import kotlin.jvm.internal.Intrinsics;
import app.list.BaseViewHolder;
import app.anim.ViewExtensionsKt;

public final class ViewContainerDelegate implements BaseViewHolder<MessageInfo> {

    private FrameBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parentView) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        View view = inflater.inflate(R.layout.item_message_native_ad, parentView, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ve_ad, parentView, false)");
        return view;
    }

    @Override
    public void bind(int position, MessageInfo message, int listPosition) {
        Intrinsics.checkNotNullParameter(message, "model");
        CustomMessageInfo info = message instanceof CustomMessageInfo customMessageInfo ? customMessageInfo : null;
        if (info == null) {
            return;
        }
        Object customObject = info.getCustomObject();
        View adBanner = customObject instanceof View
                ? (View) customObject
                : null;
        if (adBanner == null) {
            return;
        }
        FrameBinding frameBinding = binding;
        if (frameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frameBinding = null;
        }
        // Clears whatever a recycled row held before, so the frame holds only the current view.
        frameBinding.container.removeAllViews();
        // A View can have only one parent, and addView throws IllegalStateException for a view
        // still attached elsewhere, so it is detached first. If the view was already in this
        // container, removeAllViews has already released it.
        ViewExtensionsKt.detachFromParent(adBanner);
        FrameBinding frameBinding2 = binding;
        if (frameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            frameBinding2 = null;
        }
        frameBinding2.container.addView(adBanner);
    }

    @Override
    public void initView(View viewContainer, int position) {
        Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
        FrameBinding frameBinding = androidx.databinding.DataBindingUtil.bind(viewContainer);
        Intrinsics.checkNotNullExpressionValue(frameBinding, "bind(viewContainer)");
        binding = frameBinding;
    }
}
