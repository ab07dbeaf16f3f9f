/*
 * Shows a simple progress-style dialog with an optional message line, letting the caller choose
 * the background and whether it can be cancelled.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.TitleBinding2;

public final class MessageDialog extends BaseDialog {

    private final boolean transparentBackground;

    private final boolean fullScreen;

    private final String message;

    public MessageDialog(final Context context, final boolean transparentBackground, final boolean fullScreen, final String message) {
        super(context);
        this.transparentBackground = transparentBackground;
        this.fullScreen = fullScreen;
        this.message = message;
    }

    @Override
    protected boolean isCancelable() {
        // Ties cancelability to the fullScreen flag, so false makes the dialog non-cancelable.
        return this.fullScreen;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, FrameLayout frameLayout) {
        final TitleBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.dialog_progress, frameLayout, false);

        // TextUtils.isEmpty treats null as empty, so a null or empty message hides the title
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(this.message)) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(this.message);
            binding.titleText.setVisibility(View.VISIBLE);
        }

        // Only the opaque case sets a background; a transparent dialog keeps whatever the inflated
        // layout provides.
        if (!this.transparentBackground) {
            binding.getRoot().setBackgroundResource(R.drawable.bg_white_dialog_base);
        }

        return binding.getRoot();
    }
}
