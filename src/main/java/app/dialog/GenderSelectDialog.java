/*
 * Lets the user choose male or female in a dialog with a custom window animation.
 * createContentView stores the binding in a field and reads the field back before each use,
 * through a guard that throws if it is unset. The right layout runs the male callback and the left
 * layout runs the female one. Each listener invokes its callback and then dismisses.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.binding.SettingsRowBinding;

public final class GenderSelectDialog extends BaseDialog {
    /**
     * This is assigned only in createContentView. Each guarded read below throws if it is still
     * null.
     */
    private SettingsRowBinding binding;
    private final Function0<Unit> clickFemale;
    private final Function0<Unit> clickMale;

    public GenderSelectDialog(Context context, Function0<Unit> callback, Function0<Unit> callback2) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "clickMale");
        // Both callbacks are required, so the listeners call them without null checks.
        Intrinsics.checkNotNullParameter(callback2, "clickFemale");
        this.clickMale = callback;
        this.clickFemale = callback2;
    }

    @Override
    protected void setupWindow(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        super.setupWindow(window);
        // This uses the same animation resource id as UserOptionsDialog.setupWindow.
        window.setWindowAnimations(2132017454);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_gender_select, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…lect, frameLayout, false)");
        SettingsRowBinding binding2 = (SettingsRowBinding) inflate;
        this.binding = binding2;
        ViewDataBinding viewDataBinding = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never executes.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // rightLayout is mapped to male here and leftLayout to female below.
        binding2.rightLayout.setOnClickListener(view -> {
            // The callback runs first, so if it throws, dismiss is skipped and the dialog stays
            // visible.
            clickMale.invoke();
            dismiss();
        });
        SettingsRowBinding settingsRowBinding = this.binding;
        if (settingsRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsRowBinding = null;
        }
        settingsRowBinding.leftLayout.setOnClickListener(view -> {
            clickFemale.invoke();
            dismiss();
        });
        // The field is read as a ViewDataBinding because only getRoot is needed from here on.
        ViewDataBinding viewDataBinding2 = this.binding;
        if (viewDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewDataBinding = viewDataBinding2;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
