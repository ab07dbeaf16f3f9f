/*
 * Abstract binding base that exposes a LottieAnimationView and four TextViews, which a concrete
 * subclass fills in after mapping its layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatsBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView captionText;
    /**
     * The parameter order differs from the field declaration order: the Lottie view comes first
     * and titleText precedes subtitleText, so a subclass must pass its views in this order.
     */
    protected LottieStatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieView
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

}
