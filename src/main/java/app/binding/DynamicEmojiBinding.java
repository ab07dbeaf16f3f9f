package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class DynamicEmojiBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;

    protected DynamicEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
}
