/*
 * Abstract binding base for a video loading view that keeps four non-null views: a mask image, a
 * frame layer, a progress bar and a video view. Subclasses pass them to the constructor in that
 * order. Each parameter has a different type, so a swapped argument fails to compile.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoLoadingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMask;
    @NonNull
    public final android.widget.FrameLayout layer;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.poly.lite.widgets.player.ExoVideoView videoView;

    protected VideoLoadingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivMask
        , android.widget.FrameLayout layer
        , android.widget.ProgressBar progressBar
        , com.poly.lite.widgets.player.ExoVideoView videoView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivMask = ivMask;
        this.layer = layer;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
}
