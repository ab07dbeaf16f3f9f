/*
 * Abstract holder for nine views, four plain View dividers and five text views, which a concrete
 * subclass maps and passes to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ContentDetailBinding extends ViewDataBinding {
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvForward;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRecall;

    /**
     * Each View or TextView parameter can be swapped with another of the same type without a
     * compile error. The subclass must therefore pass them in exactly this order.
     */
    protected ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider1, View divider2, View divider3, View divider4, TextView tvCopy, TextView tvDelete, TextView tvForward, TextView tvMore, TextView tvRecall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.tvCopy = tvCopy;
        this.tvDelete = tvDelete;
        this.tvForward = tvForward;
        this.tvMore = tvMore;
        this.tvRecall = tvRecall;
    }
}
