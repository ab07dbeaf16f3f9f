package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class PhotoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layer;
    @NonNull
    public final SimpleDraweeView photoView;

    protected PhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layer, SimpleDraweeView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layer = layer;
        this.photoView = photoView;
    }
}
