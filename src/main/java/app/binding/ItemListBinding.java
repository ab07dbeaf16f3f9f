/*
 * Holds fourteen views of an item layout as public final fields, each set once by the constructor
 * from what a subclass passes; it has no bind helper and no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class ItemListBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView textUserName;
    @NonNull
    public final ConstraintLayout layoutFollower;
    @NonNull
    public final ConstraintLayout layoutFavourite;
    @NonNull
    public final ConstraintLayout layoutDistribute;
    @NonNull
    public final ImageView imageFollower;
    /**
     * Typed as LinearLayoutCompat, not ImageView, so callers cannot use ImageView methods on it.
     */
    @NonNull
    public final LinearLayoutCompat imageAddFollow;
    @NonNull
    public final ImageView imageFavourite;
    @NonNull
    public final ImageView imageDistribute;
    @NonNull
    public final TextView guiStart2;
    @NonNull
    public final TextView textFollowerTitle;
    @NonNull
    public final TextView textFavouriteTitle;
    @NonNull
    public final TextView textDistributeTitle;
    @NonNull
    public final TextView titleText;

    /**
     * Seven TextViews, three ConstraintLayouts and three ImageViews share types, so a subclass
     * that swaps two of them in the argument list still compiles but fills the wrong fields; keep
     * the order exactly as declared.
     */
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView textUserName, ConstraintLayout layoutFollower, ConstraintLayout layoutFavourite, ConstraintLayout layoutDistribute, ImageView imageFollower, LinearLayoutCompat imageAddFollow, ImageView imageFavourite, ImageView imageDistribute, TextView guiStart2, TextView textFollowerTitle, TextView textFavouriteTitle, TextView textDistributeTitle, TextView titleText) {
        // The parent receives the root and local field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.textUserName = textUserName;
        this.layoutFollower = layoutFollower;
        this.layoutFavourite = layoutFavourite;
        this.layoutDistribute = layoutDistribute;
        this.imageFollower = imageFollower;
        this.imageAddFollow = imageAddFollow;
        this.imageFavourite = imageFavourite;
        this.imageDistribute = imageDistribute;
        this.guiStart2 = guiStart2;
        this.textFollowerTitle = textFollowerTitle;
        this.textFavouriteTitle = textFavouriteTitle;
        this.textDistributeTitle = textDistributeTitle;
        // Every field is final, so these references cannot be reassigned after construction.
        this.titleText = titleText;
    }
}
