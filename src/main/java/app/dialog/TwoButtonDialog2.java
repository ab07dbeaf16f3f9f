/*
 * Shows a two-choice dialog from its own layout and connects two of its text views to caller
 * callbacks. "yes" is required and "no" is optional. createContentView wires secondText to "no"
 * and fourthText to "yes". Each listener dismisses the dialog before invoking its callback, and
 * the method returns the binding's root view.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.TextGroupBinding2;

public final class TwoButtonDialog2 extends BaseDialog {
    /**
     * This may be null, in which case secondText only dismisses.
     */
    private final Function0<Unit> clickNo;
    private final Function0<Unit> clickYes;

    public TwoButtonDialog2(Context context, Function0<Unit> callback, Function0<Unit> callback2) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "clickYes");
        this.clickYes = callback;
        this.clickNo = callback2;
    }

    // Default-argument constructor: bit 4 of the mask leaves the "no" callback unset.
    public TwoButtonDialog2(Context context, Function0 callback, Function0 callback2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 4 stores null for the "no" callback, while a mask of 0 keeps
        // callback2.
        this(context, callback, (i & 4) != 0 ? null : callback2);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        // The cast assumes this layout's binding class is TextGroupBinding2. With false, the root
        // is not attached to frameLayout.
        TextGroupBinding2 inflate = (TextGroupBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_clear_msg_reminder, frameLayout, false);
        // Only secondText and fourthText get listeners here.
        inflate.secondText.setOnClickListener(view -> {
            // The dialog is dismissed before the callback, and the null guard covers the optional
            // "no" callback.
            dismiss();
            if (clickNo != null) {
                clickNo.invoke();
            }
        });
        inflate.fourthText.setOnClickListener(view -> {
            dismiss();
            clickYes.invoke();
        });
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
