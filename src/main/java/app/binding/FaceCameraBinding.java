/*
 * Abstract data-binding holder for a camera-style screen: an overlay view, an avatar, a face
 * layout, a video player, several images and texts, a card, a rounded frame and a divider. Two
 * fields hold nested bindings, CountdownOverlayBinding and ImagePreviewBinding, so the views of
 * those included layouts are reached through them rather than directly. A concrete subclass
 * resolves everything and passes it to the protected constructor, which only stores each reference
 * in a final public field. The class keeps no further state and runs no bindings.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.poly.lite.module.faceu.player.ShowVideoWrapPlayer;
import com.poly.lite.module.faceu.view.FaceLayout;
import com.poly.lite.widgets.RoundFrameLayout;

public abstract class FaceCameraBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * A nested binding, not a view. Its own views, such as the countdown labels, are reached through
   * this object.
   */
  @NonNull
  public final CountdownOverlayBinding countdownOverlay;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FaceLayout faceLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ImageView imageD;

  @NonNull
  public final ImageView imageE;

  @NonNull
  public final ShowVideoWrapPlayer videoPlayer;

  /**
   * Also a nested binding rather than a view. Its views are reached through it.
   */
  @NonNull
  public final ImagePreviewBinding bottomBarBinding;

  @NonNull
  public final ImageView imageF;

  @NonNull
  public final ImageView imageG;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final View dividerView;

  /**
   * Parameter order must match what the concrete subclass passes. Adjacent parameters of the same
   * type, such as the ImageViews, would be swapped silently if reordered.
   */
  protected FaceCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, RoundedImageView avatarImage, CountdownOverlayBinding countdownOverlay,
      ConstraintLayout contentLayout, FaceLayout faceLayout, Guideline guideline, ImageView imageA,
      ImageView imageB, ImageView imageC, ImageView imageD, ImageView imageE,
      ShowVideoWrapPlayer videoPlayer, ImagePreviewBinding bottomBarBinding, ImageView imageF,
      ImageView imageG, TextView textA, TextView textB, CardView cardContainer,
      RoundFrameLayout roundFrame, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.avatarImage = avatarImage;
    this.countdownOverlay = countdownOverlay;
    this.contentLayout = contentLayout;
    this.faceLayout = faceLayout;
    this.guideline = guideline;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.videoPlayer = videoPlayer;
    this.bottomBarBinding = bottomBarBinding;
    this.imageF = imageF;
    this.imageG = imageG;
    this.textA = textA;
    this.textB = textB;
    this.cardContainer = cardContainer;
    this.roundFrame = roundFrame;
    this.dividerView = dividerView;
  }
}
