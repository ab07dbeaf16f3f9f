/*
 * Shows a reminder dialog with one confirm action that dismisses the dialog and then runs the
 * caller's callback. Its own window animation style is applied on top of the base window setup.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poly.lite.R;

import binding.ImageTextBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SingleButtonDialog extends BaseDialog {

    private final Function0<Unit> confirmCallback;

    public SingleButtonDialog(@NonNull Context context, @NonNull Function0<Unit> confirmCallback) {
        super(context);
        this.confirmCallback = confirmCallback;
    }

    private static final void onConfirmClick(SingleButtonDialog this$0, View it) {
        this$0.dismiss();
        this$0.confirmCallback.invoke();
    }

    @Override
    protected void setupWindow(Window window) {
        super.setupWindow(window);
        // Set after super.setupWindow, so this style replaces any animation the base setup
        // assigned.
        window.setWindowAnimations(R.style.ErrorDialogAnimation);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        ViewDataBinding  b = DataBindingUtil.inflate(inflater, R.layout.dialog_disturb_reminder, frameLayout, false);
        // Kept local because nothing after this method needs the binding once the listener is
        // attached.
        ImageTextBinding binding = (ImageTextBinding) b;
        // The subtitle view serves as the confirm control; a tap dismisses first, then invokes the
        // callback.
        binding.subtitle.setOnClickListener((OnClickListener)(view) -> onConfirmClick(this, view));
        View view = binding.getRoot();
        return view;
    }
}
