/*
 * Shows a blocking notice with an optional message and a single button that ends the process. The
 * overrides report it as not cancelable and not canceled by an outside touch. createContentView
 * inflates the layout and sets the message text only when it is non-null. It then attaches a
 * listener to the button that calls System.exit.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import app.binding.BaseButtonTextBinding;

public final class ExitDialog extends BaseDialog {
    /**
     * This may be null; the layout's own text is then left in place.
     */
    private final String message;

    public ExitDialog(Context context, String str) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.message = str;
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
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_account_ban, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…_ban, frameLayout, false)");
        BaseButtonTextBinding binding = (BaseButtonTextBinding) inflate;
        // The button terminates the whole process.
        binding.button.setOnClickListener(view -> {
            // Exit status 0 signals a normal exit. The throw after it runs only if System.exit
            // returns, which does not happen when the halt succeeds.
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        });
        String str = this.message;
        // A null message leaves messageText with whatever the layout defines.
        if (str != null) {
            binding.messageText.setText(str);
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
