/*
 * Abstract binding base that keeps one non-null FrameLayout. Subclasses pass it to the constructor
 * after the standard ViewDataBinding arguments.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    protected FrameContainerBinding2(Object bindingComponent, View root, int localFieldCount
        , FrameLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
