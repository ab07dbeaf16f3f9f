/*
 * Shows a dialog that displays the text of a given OfficialMsg and has one confirm button.
 * Confirming runs the caller's callback first and then dismisses the dialog, so the callback runs
 * while the dialog is still showing.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.module.chat.model.OfficialMsg;

import app.binding.OfficialMsgBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OfficialMsgDialog extends BaseDialog {

    private final OfficialMsg officialMsg;
    private final Function0<Unit> callback;
    private OfficialMsgBinding binding;

    public OfficialMsgDialog(@NonNull Context context, @NonNull OfficialMsg officialMsg, @NonNull Function0<Unit> callback) {
        super(context);
        this.officialMsg = officialMsg;
        this.callback = callback;
    }

    private static final void onConfirmClick(OfficialMsgDialog this$0, View it) {
        // Callback before dismiss: the order is reversed from dismiss-then-callback, so a change
        // here alters what the callback can observe.
        this$0.callback.invoke();
        this$0.dismiss();
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        // The cast needs the layout's generated binding to be OfficialMsgBinding, or it throws
        // ClassCastException.
        ViewDataBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_payment_failed, frameLayout, false);
        binding = (OfficialMsgBinding) b;
        binding.confirmButton.setOnClickListener((View.OnClickListener)(view) -> onConfirmClick(this, view));
        // The message text is read once, when the content view is built.
        binding.messageText.setText(officialMsg.getText());
        View view = binding.getRoot();
        return view;
    }

}
