/*
 * Abstract data-binding holder that exposes fourteen views of one layout as public final fields:
 * containers, image and animation views, a list and several text fields. HomePageBindingImpl finds
 * these views in the inflated layout and passes them to the protected constructor in parameter
 * order. Nothing here holds binding logic, so the only changing state is the dirty flag kept in
 * the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.poly.lite.widgets.AppearLottieAnimationView;
import com.youth.banner.Banner;

public abstract class HomePageBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView avatarFrame;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppearLottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  /**
   * Parameter order must match the order of the casts in HomePageBindingImpl. Five parameters
   * share the TextView type, so two swapped arguments would still compile and put the wrong view
   * in a field.
   */
  protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView avatarFrame, Banner banner, ConstraintLayout leftContainer,
      ConstraintLayout rightContainer, Space spacer, SimpleDraweeView ivAvatar,
      AppCompatImageView arrowIcon, AppearLottieAnimationView loadingAnimation,
      RecyclerView recyclerView, TextView nameText, TextView descText, TextView timeText,
      TextView countText, TextView tagText) {
    // HomePageBindingImpl passes 0 as the local field count because this binding observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFrame = avatarFrame;
    this.banner = banner;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.spacer = spacer;
    this.ivAvatar = ivAvatar;
    this.arrowIcon = arrowIcon;
    this.loadingAnimation = loadingAnimation;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.descText = descText;
    this.timeText = timeText;
    this.countText = countText;
    this.tagText = tagText;
  }
}
