/*
 * Shows a one-button notice that disables both cancelling and closing on an outside touch, leaving
 * its button to close it.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.ButtonBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SingleButtonDialog2 extends BaseDialog {

    private final Function0<Unit> onClick;

    public SingleButtonDialog2(final Context context, final Function0<Unit> onClick) {
        super(context);
        this.onClick = onClick;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, final FrameLayout frameLayout) {
        final ButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_google_pay_failed, frameLayout, false);
        binding.button.setOnClickListener(this::onButtonClick);
        return binding.getRoot();
    }

    private void onButtonClick(final View view) {
        // Dismisses first, then runs the optional callback; a null onClick just closes the dialog.
        this.dismiss();
        if (this.onClick != null) {
            this.onClick.invoke();
        }
    }
}
