/*
 * Holds references to a ConstraintLayout root, three ImageViews, a LottieAnimationView, six
 * TextViews and an ExoVideoView. A subclass supplies them once through the protected constructor,
 * and the public final fields expose them unchanged after that.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LottieBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.ImageView imageOne;
  @NonNull
  public final android.widget.ImageView imageTwo;
  /**
   * Lottie's animation view. Callers load and play animations on it directly.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;
  @NonNull
  public final android.widget.TextView textOne;
  @NonNull
  public final android.widget.TextView textTwo;
  @NonNull
  public final android.widget.TextView textThree;
  @NonNull
  public final android.widget.TextView textFour;
  @NonNull
  public final android.widget.TextView textFive;
  @NonNull
  public final android.widget.TextView textSix;
  @NonNull
  public final android.widget.ImageView imageThree;
  /**
   * An app-specific video view type. Only its declared class is known here.
   */
  @NonNull
  public final com.poly.lite.widgets.player.ExoVideoView videoView;

  /**
   * The three ImageView and six TextView parameters are interchangeable to the compiler. Callers
   * must keep this exact order or the fields will hold the wrong views.
   */
  protected LottieBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , android.widget.ImageView imageOne
      , android.widget.ImageView imageTwo
      , com.airbnb.lottie.LottieAnimationView animationView
      , android.widget.TextView textOne
      , android.widget.TextView textTwo
      , android.widget.TextView textThree
      , android.widget.TextView textFour
      , android.widget.TextView textFive
      , android.widget.TextView textSix
      , android.widget.ImageView imageThree
      , com.poly.lite.widgets.player.ExoVideoView videoView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.animationView = animationView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.imageThree = imageThree;
    this.videoView = videoView;
  }

}
