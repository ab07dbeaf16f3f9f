/*
 * Abstract data-binding holder for a layout with a progress circle, an animated gradient image,
 * two icons, two constraint panels, a Lottie animation and four text labels. A concrete subclass
 * resolves each view and passes them all into the protected constructor. The constructor stores
 * them in final public fields, so callers reach the views directly without lookups. The class
 * holds no other state and runs no bindings of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.poly.lite.widgets.CircleScaleView;
import com.poly.lite.widgets.GradientAnimImageView;

public abstract class CountdownOverlayBinding extends ViewDataBinding {
  @NonNull
  public final CircleScaleView circleProgress;

  @NonNull
  public final GradientAnimImageView gradientImage;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout panelTop;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelCount;

  @NonNull
  public final TextView labelHint;

  /**
   * Arguments arrive in the order the subclass resolved them, and each is assigned to the field of
   * the same name. The first three arguments go to ViewDataBinding unchanged.
   */
  protected CountdownOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleScaleView circleProgress, GradientAnimImageView gradientImage, ImageView iconLeft,
      ImageView iconRight, ConstraintLayout panelTop, LottieAnimationView animationView,
      ConstraintLayout panelBottom, TextView labelTitle, TextView labelSubtitle,
      TextView labelCount, TextView labelHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.gradientImage = gradientImage;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.panelTop = panelTop;
    this.animationView = animationView;
    this.panelBottom = panelBottom;
    this.labelTitle = labelTitle;
    this.labelSubtitle = labelSubtitle;
    this.labelCount = labelCount;
    this.labelHint = labelHint;
  }
}
