package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class AvatarItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SimpleDraweeView ivBg;

    protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, SimpleDraweeView ivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.ivBg = ivBg;
    }
}
