/*
 * Shows a confirmation dialog whose two callbacks are both required and checked in the
 * constructor. Its overrides report it as neither cancelable nor canceled by an outside touch,
 * which leaves the text views as the way to close it. createContentView wires the first text to
 * "no" and the third to "yes". Unlike the other choice dialogs, each listener invokes its callback
 * before dismissing.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.TripleTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends BaseDialog {
    private final Function0<Unit> clickNo;
    private final Function0<Unit> clickYes;

    public ConfirmDialog(Context context, Function0<Unit> callback, Function0<Unit> callback2) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "clickYes");
        // Both callbacks are checked here, so the listeners below need no null guards.
        Intrinsics.checkNotNullParameter(callback2, "clickNo");
        this.clickYes = callback;
        this.clickNo = callback2;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_hangup_reminder, frameLayout, false);
        // This throws if inflate returned null; the string is only the label for the error.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…nder, frameLayout, false)");
        TripleTextBinding itemThreeTextBinding = (TripleTextBinding) inflate;
        // The callback runs before dismiss, so if the callback throws, dismiss is never reached
        // and the dialog stays open.
        itemThreeTextBinding.firstText.setOnClickListener(view -> {
            clickNo.invoke();
            dismiss();
        });
        // The middle text view, secondText, gets no listener; only the first and third text views
        // react.
        itemThreeTextBinding.thirdText.setOnClickListener(view -> {
            clickYes.invoke();
            dismiss();
        });
        View root = itemThreeTextBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
