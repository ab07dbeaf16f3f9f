/*
 * Offers two actions on a user, each of which opens a follow-up dialog: titleText opens
 * BlockUserDialog and valueText opens ReportUserDialog. The constructor requires the user and a
 * source string; the default-argument constructor can supply an empty string instead.
 * createContentView keeps the binding in a field, reads it back through guards that throw if it is
 * unset, and uses a slide-style window animation set in setupWindow. Each listener shows its
 * follow-up dialog and then dismisses this one.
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

import app.binding.ItemTextBinding;

import com.poly.lite.data.model.user.User;
import com.poly.lite.module.dialog.BlockUserDialog;
import com.poly.lite.module.dialog.ReportUserDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserOptionsDialog extends BaseDialog {
    /**
     * This is assigned in createContentView. The guarded reads below throw if it is still null.
     */
    private ItemTextBinding binding;
    /**
     * The source string is forwarded only to ReportUserDialog; the block path ignores it.
     */
    private final String source;
    private final User user;

    /**
     * All three parameters are checked non-null, so source is never null once it is stored.
     */
    public UserOptionsDialog(Context context, User user, String str) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(str, "source");
        this.user = user;
        this.source = str;
    }

    // Default-argument constructor: bit 4 of the mask leaves the source empty.
    public UserOptionsDialog(Context context, User user, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For a mask of 4 or 6 the source becomes an empty string; otherwise str is kept, and the
        // other constructor rejects it if it is null.
        this(context, user, (i & 4) != 0 ? "" : str);
    }

    @Override
    protected void setupWindow(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        super.setupWindow(window);
        // This is the same fixed animation resource id as the one GenderSelectDialog uses.
        window.setWindowAnimations(2132017454);
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_more_options, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…ions, frameLayout, false)");
        ItemTextBinding binding2 = (ItemTextBinding) inflate;
        this.binding = binding2;
        ViewDataBinding itemTextBinding = null;
        if (binding2 == null) {
            // throwUninitializedPropertyAccessException always throws, so execution never reaches
            // the null assignment below it.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.titleText.setOnClickListener(view -> {
            // The follow-up dialog uses getContext() and is shown before this dialog is
            // dismissed.
            new BlockUserDialog(getContext(), user).show();
            dismiss();
        });
        ItemTextBinding itemTextBinding2 = this.binding;
        if (itemTextBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            itemTextBinding2 = null;
        }
        // Unlike the block path, the report dialog also receives source.
        itemTextBinding2.valueText.setOnClickListener(view -> {
            // The report dialog is shown before this one is dismissed, in the same order as the
            // block path.
            new ReportUserDialog(getContext(), user, source).show();
            dismiss();
        });
        // The binding is read as a ViewDataBinding because only getRoot is needed; the guard
        // throws if it is null.
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            itemTextBinding = viewDataBinding;
        }
        View root = itemTextBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
