/*
 * Exposes a layout whose only bound view is a FrameLayout, with static bind methods that attach a
 * binding to a view already inflated from R.layout.frame.
 */
package app.binding;

import com.poly.lite.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    protected FrameBinding2(Object dataBindingComponent, View view, int i,
            FrameLayout frameLayout) {
        super(dataBindingComponent, view, i);
        this.frameLayout = frameLayout;
    }

    /**
     * Passes the default DataBindingComponent, which may be null when none has been set.
     */
    public static FrameBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameBinding2 bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // ViewDataBinding.bind resolves the binding by the layout id R.layout.frame, and the cast
        // assumes that binding extends FrameBinding2.
        return (FrameBinding2) ViewDataBinding.bind(dataBindingComponent, view, R.layout.frame);
    }
}
