/*
 * Abstract binding for a layout with an avatar, three icons, a Lottie animation and four text
 * views, all exposed as public final fields. It also offers static helpers. bind uses the default
 * DataBindingComponent and delegates to bindWithComponent, which asks ViewDataBinding for the
 * binding registered under R.layout.item_following and casts the result to this type.
 */
package app.binding;

import com.poly.lite.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  /**
   * Parameters are assigned by position; four of them are TextViews, so their order decides which
   * text view each field holds.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ImageView badgeIcon, ImageView extraIcon, ImageView actionIcon,
      LottieAnimationView animation, TextView titleText, TextView subtitleText,
      TextView valueText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badgeIcon = badgeIcon;
    this.extraIcon = extraIcon;
    this.actionIcon = actionIcon;
    this.animation = animation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  /**
   * Takes an already inflated view. The lookup goes by the item_following layout id, not by the
   * view's own class.
   */
  public static ProfileHeaderBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileHeaderBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding created for item_following extends
    // ProfileHeaderBinding; otherwise it throws ClassCastException.
    return (ProfileHeaderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_following);
  }
}
