package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class FrameContainerBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View scrim;

    protected FrameContainerBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View scrim) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.scrim = scrim;
    }
}
