/*
 * Abstract binding base for R.layout.item_message_base. Besides the root, it holds two
 * SimpleDraweeViews, a status ImageView, a FrameLayout, a ProgressBar and a TextView. Each view
 * arrives through the constructor and is stored in a public final field. The static bind methods
 * attach a binding to a root of that layout that is already inflated, resolving the concrete class
 * by layout id.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds cover, ivSenderAvatar, badge, progress bar and title views. Unlike the private roots of the
 * concrete bindings, the root layout is public here.
 */
public abstract class ProgressDraweeBinding extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView ivSenderAvatar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final SimpleDraweeView ivReceiverAvatar;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final TextView titleText;

    /**
     * The cover comes before the ivSenderAvatar. Both are SimpleDraweeViews, so swapping them compiles and
     * misbinds.
     */
    protected ProgressDraweeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout flContainer
        , SimpleDraweeView ivReceiverAvatar
        , SimpleDraweeView ivSenderAvatar
        , ImageView ivStatus
        , ProgressBar pbProgress
        , TextView titleText
    ) {
        // Only the component, root and field count reach ViewDataBinding; the seven views are kept
        // only in this class's fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.flContainer = flContainer;
        this.ivReceiverAvatar = ivReceiverAvatar;
        this.ivSenderAvatar = ivSenderAvatar;
        this.ivStatus = ivStatus;
        this.pbProgress = pbProgress;
        this.titleText = titleText;
    }

    public static ProgressDraweeBinding bind(@NonNull View root) {
        // Delegates to the two-argument overload with the default DataBindingComponent, which is
        // null unless one has been set through DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressDraweeBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind resolves the binding for the item_message_base layout id, and the
        // result is cast to this type.
        return (ProgressDraweeBinding)bind(_bindingComponent, root, R.layout.item_message_base);
    }
}
