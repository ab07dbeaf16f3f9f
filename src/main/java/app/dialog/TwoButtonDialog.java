/*
 * Shows a two-choice reminder dialog whose buttons each dismiss it and then run a callback. The
 * positive callback is required and the negative one may be null, in which case that choice only
 * closes the dialog. A second constructor takes a bit mask so callers can leave out clickNo and
 * get null.
 */
package app.dialog;

import com.poly.lite.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.FourTextBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

public final class TwoButtonDialog extends BaseDialog {

    private final Function0<Unit> clickYes;
    private final Function0<Unit> clickNo;

    private static final void onNegativeClick(TwoButtonDialog this$0, View it) {
        this$0.dismiss();
        // Guarded because clickNo is nullable; with null, this button just dismisses.
        if (this$0.clickNo != null) this$0.clickNo.invoke();
    }

    private static final void onPositiveClick(TwoButtonDialog this$0, View it) {
        this$0.dismiss();
        this$0.clickYes.invoke();
    }

    public TwoButtonDialog(@NonNull Context context, @NonNull Function0<Unit> clickYes, @Nullable Function0<Unit> clickNo) {
        super(context);
        this.clickYes = clickYes;
        this.clickNo = clickNo;
    }

    // Default-argument bridge: when bit 4 of the mask is set, clickNo defaults to null.
    public TwoButtonDialog(Context context, Function0 clickYes, Function0 clickNo, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 gives 4 & 4 = 4, so clickNo becomes null whatever was passed; mask 0
        // gives 0 and keeps the passed clickNo.
        this(context, clickYes, (mask & 4) != 0 ? null : clickNo);
    }

    @Override
    protected View createContentView(@NonNull LayoutInflater inflater, @NonNull FrameLayout frameLayout) {
        ViewDataBinding b = DataBindingUtil.inflate(inflater, R.layout.dialog_resub_reminder, frameLayout, false);
        FourTextBinding binding = (FourTextBinding)b;
        // textSecond is the negative choice and textFourth the positive one; no other texts get
        // listeners here.
        binding.textSecond.setOnClickListener((OnClickListener)(view) -> onNegativeClick(this,view));
        binding.textFourth.setOnClickListener((OnClickListener)(view) -> onPositiveClick(this,view));
        View view = binding.getRoot();
        return view;
    }
}
