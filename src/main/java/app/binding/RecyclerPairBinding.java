/*
 * Holds an inner ConstraintLayout, an image, a title and two RecyclerViews for a subclass to
 * supply. It only stores the views given to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPairBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    /**
     * An inner layout, not the binding's root view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * The two RecyclerView parameters share a type, so swapping them at a call site still
     * compiles.
     */
    protected RecyclerPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ImageView imageView, RecyclerView firstRecyclerView,
            RecyclerView secondRecyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleView = titleView;
    }
}
