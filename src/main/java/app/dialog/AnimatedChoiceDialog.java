/*
 * Builds the same two-callback choice dialog from a different layout and gives it its own window
 * animation. setupWindow runs the base window setup and then sets a fixed animation style
 * resource. createContentView wires the primary button to the optional "no" callback and the
 * secondary button to the required "yes" callback. Each listener dismisses before it invokes.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding.DualButtonBinding;

public final class AnimatedChoiceDialog extends BaseDialog {
    /**
     * This may be null; the primary button then only dismisses.
     */
    private final Function0<Unit> clickNo;
    private final Function0<Unit> clickYes;

    public AnimatedChoiceDialog(Context context, Function0<Unit> callback, Function0<Unit> callback2) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "clickYes");
        this.clickYes = callback;
        this.clickNo = callback2;
    }

    // Default-argument constructor: bit 4 of the mask leaves the "no" callback unset.
    public AnimatedChoiceDialog(Context context, Function0 callback, Function0 callback2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For a mask of 4 or 5, callback2 is dropped and null is stored; for 0 or 1 it is kept.
        this(context, callback, (i & 4) != 0 ? null : callback2);
    }

    @Override
    protected void setupWindow(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        // The base setup runs first, so the animation style set on the next line is the last one
        // applied in this method.
        super.setupWindow(window);
        window.setWindowAnimations(2132017453);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        DualButtonBinding inflate = (DualButtonBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_live_quit_reminder, frameLayout, false);
        // The mapping is reversed compared with ActionDialog: here the primary button is the
        // null-guarded "no" path and the secondary button is the required "yes".
        inflate.primaryButton.setOnClickListener(view -> {
            dismiss();
            if (clickNo != null) {
                clickNo.invoke();
            }
        });
        inflate.secondaryButton.setOnClickListener(view -> {
            dismiss();
            clickYes.invoke();
        });
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
