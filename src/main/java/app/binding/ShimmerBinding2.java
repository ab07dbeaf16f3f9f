/*
 * Abstract ViewDataBinding holding a placeholder ImageView and a ShimmerFrameLayout as final
 * public fields, set once in the protected constructor that a subclass calls with the views it
 * looked up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding2 extends ViewDataBinding {


    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView placeholderImage, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderImage = placeholderImage;
        this.shimmerLayout = shimmerLayout;
    }
}
