/*
 * Shows a two-choice dialog from a data-binding layout and connects its two text views to
 * callbacks supplied by the caller. The constructors store the callbacks. createContentView
 * inflates the layout and attaches listeners that dismiss the dialog first and then run the
 * matching callback. It returns the binding's root view.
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

import app.binding.FourTextBinding;

public final class ActionDialog extends BaseDialog {
    /**
     * This callback is optional; when it is null, the second text view only dismisses the dialog.
     */
    private final Function0<Unit> clickNo;
    private final Function0<Unit> clickYes;

    public ActionDialog(Context context, Function0<Unit> callback, Function0<Unit> callback2) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "clickYes");
        this.clickYes = callback;
        this.clickNo = callback2;
    }

    // Default-argument constructor: bit 4 of the mask leaves the "no" callback unset.
    public ActionDialog(Context context, Function0 callback, Function0 callback2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 6 (4|2) has bit 4 set, so null is stored, while a mask of 2 keeps
        // callback2.
        this(context, callback, (i & 4) != 0 ? null : callback2);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        // Passing false means the root is not attached to frameLayout here. The cast assumes the
        // layout's binding class is FourTextBinding.
        FourTextBinding inflate = (FourTextBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_vip_quit_reminder, frameLayout, false);
        // The dialog is dismissed before the callback runs, so a callback that opens another
        // dialog does so after this one has closed.
        inflate.textFirst.setOnClickListener(view -> {
            dismiss();
            clickYes.invoke();
        });
        inflate.textSecond.setOnClickListener(view -> {
            dismiss();
            // The guard is needed because clickNo may be null, unlike clickYes.
            if (clickNo != null) {
                clickNo.invoke();
            }
        });
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
