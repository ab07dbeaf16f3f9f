/*
 * Shows the text of an OfficialMsg in a dialog with a single confirm button. The constructor
 * requires the message. createContentView inflates the layout and keeps the binding in a field,
 * which it reads back before each use through a guard that throws if it is unset. The button only
 * dismisses the dialog. The message text is copied into the layout before the root view is
 * returned.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.module.chat.model.OfficialMsg;

import kotlin.jvm.internal.Intrinsics;

import app.binding.OfficialMsgBinding;

public final class OfficialMsgDialog2 extends BaseDialog {
    /**
     * This is assigned in createContentView; it stays null until then, and the guarded reads throw
     * in that case.
     */
    private OfficialMsgBinding binding;
    /**
     * This is required and checked non-null in the constructor, so getText can be called on it
     * without a guard.
     */
    private final OfficialMsg officialMsg;

    public OfficialMsgDialog2(Context context, OfficialMsg officialMsg) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(officialMsg, "officialMsg");
        this.officialMsg = officialMsg;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_payment_success, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…cess, frameLayout, false)");
        OfficialMsgBinding binding2 = (OfficialMsgBinding) inflate;
        this.binding = binding2;
        ViewDataBinding viewDataBinding = null;
        // throwUninitializedPropertyAccessException always throws, so the assignment that follows
        // never runs.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // No callback is attached; pressing confirm simply closes the dialog.
        binding2.confirmButton.setOnClickListener(view -> dismiss());
        OfficialMsgBinding officialMsgBinding = this.binding;
        if (officialMsgBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            officialMsgBinding = null;
        }
        // The text is read once, at the point the content view is built.
        officialMsgBinding.messageText.setText(this.officialMsg.getText());
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewDataBinding = viewDataBinding2;
        }
        // At this point viewDataBinding holds the stored binding; the null branch above would
        // already have thrown.
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
