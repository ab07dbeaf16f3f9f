/*
 * Abstract binding base that exposes two Space widgets, a FrameLayout, an ImageView, a
 * LinearLayout and two TextViews as public final fields. A concrete subclass maps its layout and
 * passes the seven views in the constructor's parameter order, which matches the field declaration
 * order here. The first three arguments go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class SpaceFrameBinding extends ViewDataBinding {

    @NonNull
    public final Space topSpacer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Space bottomSpacer;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Both Space parameters share a type, and so do the two TextViews, so swapping either pair
     * still compiles.
     */
    protected SpaceFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Space topSpacer
        , FrameLayout frameContainer
        , ImageView iconView
        , Space bottomSpacer
        , LinearLayout infoContainer
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpacer = topSpacer;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.bottomSpacer = bottomSpacer;
        this.infoContainer = infoContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
