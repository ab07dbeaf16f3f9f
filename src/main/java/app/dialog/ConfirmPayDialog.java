/*
 * Shows a non-cancelable two-button payment confirmation and hands the choice back through two
 * optional callbacks.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.QuadTextBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConfirmPayDialog extends BaseDialog {

    private final Function0<Unit> onConfirm;

    private final Function0<Unit> onCancel;

    public ConfirmPayDialog(final Context context, final Function0<Unit> onConfirm, final Function0<Unit> onCancel) {
        super(context);
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    protected boolean isCancelable() {
        // Not cancelable, so the dialog expects a decision through one of its two buttons.
        return false;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout layout) {
        final QuadTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_pay, layout, false);
        // textOne is the cancel button and textFour the confirm button.
        binding.textOne.setOnClickListener(this::onCancelClick);
        binding.textFour.setOnClickListener(this::onConfirmClick);
        return binding.getRoot();
    }

    private void onCancelClick(final View view) {
        // Dismisses before running the callback; a null callback means the click only closes the
        // dialog.
        this.dismiss();
        if (this.onCancel != null) {
            this.onCancel.invoke();
        }
    }

    private void onConfirmClick(final View view) {
        this.dismiss();
        if (this.onConfirm != null) {
            this.onConfirm.invoke();
        }
    }
}
