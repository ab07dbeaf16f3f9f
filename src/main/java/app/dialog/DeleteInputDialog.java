/*
 * Asks the user to type the word delete before running a destructive action, with a separate
 * cancel button.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.SearchInputBinding;

import kotlin.jvm.functions.Function0;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public final class DeleteInputDialog extends BaseDialog {

    private final Function0<Unit> onCancel;

    private final Function0<Unit> onDeleteConfirmed;

    private SearchInputBinding binding;

    /**
     * clickYes must not be null because confirmDelete invokes it without a check; onCancel may be
     * null.
     */
    public DeleteInputDialog(final Context context, final Function0<Unit> clickYes, final Function0<Unit> onCancel) {
        super(context);
        this.onDeleteConfirmed = clickYes;
        this.onCancel = onCancel;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_account_reminder, frameLayout, false);
        this.binding.hintText.setOnClickListener(this::onCancelClick);
        this.binding.actionText.setOnClickListener(this::onConfirmClick);
        return this.binding.getRoot();
    }

    private void confirmDelete() {

        // Trimming and lowercasing with Locale.US makes case and surrounding spaces irrelevant and
        // keeps the result independent of the device locale: "  DELETE " passes, "delet" doesn't.
        final String content = this.binding.inputField.getText().toString().trim().toLowerCase(Locale.US);

        // On a mismatch the dialog stays open and nothing else happens, so the user can correct
        // the text.
        if (!Objects.equals(content, "delete")) {
            return;
        }

        // Runs the action before dismissing, the reverse order of the cancel path.
        this.onDeleteConfirmed.invoke();
        this.dismiss();
    }

    private void onCancelClick(final View view) {
        this.dismiss();
        if (this.onCancel != null) {
            this.onCancel.invoke();
        }
    }

    private void onConfirmClick(final View view) {
        this.confirmDelete();
    }
}
