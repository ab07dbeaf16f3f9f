package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoLoadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.FrameLayout overlayLayout;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final com.poly.lite.widgets.player.ExoVideoView videoView;

    /**
     * Holds a cover image, an overlay, a progress bar and the video view. Subclasses pass them in
     * this order.
     */
    protected VideoLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.FrameLayout overlayLayout
        , android.widget.ProgressBar loadingBar
        , com.poly.lite.widgets.player.ExoVideoView videoView
        ) {
        // The fields are final and set only here, so every view must already exist when the
        // constructor runs.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.overlayLayout = overlayLayout;
        this.loadingBar = loadingBar;
        this.videoView = videoView;
    }
}
