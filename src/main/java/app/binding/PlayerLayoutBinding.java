/*
 * Holds typed references to the views of a player screen: a ConstraintLayout root, two Guidelines,
 * two Fresco SimpleDraweeViews, two ImageViews, two LinearLayouts, a scroll view, four TextViews
 * and an ExoVideoView. A subclass passes them once through the protected constructor. The public
 * final fields then let callers reach each view without a findViewById lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * ConstraintLayout guidelines. Moving one shifts every view constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineStart;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineEnd;
  /**
   * Fresco's SimpleDraweeView, which loads images through its own pipeline rather than
   * setImageBitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivBg;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivAvatar;
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final android.widget.LinearLayout topPanel;
  @NonNull
  public final android.widget.LinearLayout llHangup;
  /**
   * The scroll view's type comes from the app's widgets package, and its behaviour is defined
   * there.
   */
  @NonNull
  public final com.poly.lite.widgets.NoFocusScrollView svContainer;
  @NonNull
  public final android.widget.ImageView playIcon;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView timeText;
  @NonNull
  public final android.widget.TextView durationText;
  @NonNull
  public final android.widget.TextView speedText;
  @NonNull
  public final com.poly.lite.widgets.player.ExoVideoView videoView;

  /**
   * Fifteen views assigned in order. The four TextView parameters and the two ImageView parameters
   * can be swapped without a compile error, so order matters.
   */
  protected PlayerLayoutBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , androidx.constraintlayout.widget.Guideline guidelineStart
      , androidx.constraintlayout.widget.Guideline guidelineEnd
      , com.facebook.drawee.view.SimpleDraweeView ivBg
      , com.facebook.drawee.view.SimpleDraweeView ivAvatar
      , android.widget.ImageView closeButton
      , android.widget.LinearLayout topPanel
      , android.widget.LinearLayout llHangup
      , com.poly.lite.widgets.NoFocusScrollView svContainer
      , android.widget.ImageView playIcon
      , android.widget.TextView titleText
      , android.widget.TextView timeText
      , android.widget.TextView durationText
      , android.widget.TextView speedText
      , com.poly.lite.widgets.player.ExoVideoView videoView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.ivBg = ivBg;
    this.ivAvatar = ivAvatar;
    this.closeButton = closeButton;
    this.topPanel = topPanel;
    this.llHangup = llHangup;
    this.svContainer = svContainer;
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.videoView = videoView;
  }

}
