/*
 * Holds the lottie_row views by looking each one up by id from the inflated root. The inflate
 * method builds the root without attaching it and then adds it to the parent only when asked to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.poly.lite.R;
import com.poly.lite.widgets.AppearLottieAnimationView;

/** View binding of lottie_row, the count-down offer's animation, caption and close icon. */
public final class LottieRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppearLottieAnimationView animationView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ImageView iconView;

    private LottieRowBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, so these fields are
        // only as non-null as the layout makes them.
        this.animationView = rootView.findViewById(R.id.animationView);
        this.captionView = rootView.findViewById(R.id.captionView);
        this.iconView = rootView.findViewById(R.id.iconView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater uses the parent only to create layout params, leaving
        // attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.lottie_row, parent, false);
        // With attachToParent true but a null parent, the root is returned unattached rather than
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LottieRowBinding(root);
    }
}
