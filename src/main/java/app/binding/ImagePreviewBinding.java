/*
 * Holds the seven views of an image preview layout for a subclass to supply. It stores what it is
 * given and does no work of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.makeramen.roundedimageview.RoundedImageView;
import com.poly.lite.widgets.RoundFrameLayout;

public abstract class ImagePreviewBinding extends ViewDataBinding {
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RoundFrameLayout roundFrame;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final Space spacer;
    @NonNull
    public final Guideline startGuideline;

    /**
     * Parameters come in a different order from the field declarations. The two Guidelines sit
     * side by side and share a type, so swapping them at a call site would still compile.
     * PhotoPreviewBinding2 passes the views with ids startGuideline and guideline here.
     */
    protected ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline startGuideline, Guideline endGuideline, Space spacer, ImageView image, RoundedImageView roundedImage, RoundFrameLayout roundFrame, FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.spacer = spacer;
        this.image = image;
        this.roundedImage = roundedImage;
        this.roundFrame = roundFrame;
        this.frameContainer = frameContainer;
    }
}
