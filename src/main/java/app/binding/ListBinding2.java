/*
 * Abstract binding base that exposes a ConstraintLayout, three TextViews, an ImageView and a
 * RecyclerView as public final fields, so callers can reach every mapped view directly. A concrete
 * subclass maps its layout and passes the six views in the constructor's parameter order. The
 * first three constructor arguments go straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView headerText
        , ImageView iconView
        , TextView footerText
        , RecyclerView recyclerView
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.iconView = iconView;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
