/*
 * Declares the view fields shared by the detail layout: four ConstraintLayouts, a divider View, an
 * ImageView and thirteen TextViews. It has no bind method of its own. DetailBinding builds it by
 * pulling each view from an indexed array and passing the views to the constructor in declaration
 * order, and the fields stay fixed after that.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
  /**
   * DetailBinding fills this field from bindings index 12, which its id table ties to
   * R.id.middleLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFacebook;
  /**
   * DetailBinding fills this field from bindings index 3, which its id table ties to
   * R.id.bottomLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGoogle;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sideLayout;
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.ImageView iconImage;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView subtitleText;
  @NonNull
  public final android.widget.TextView priceText;
  @NonNull
  public final android.widget.TextView countText;
  @NonNull
  public final android.widget.TextView timeText;
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.TextView descriptionText;
  @NonNull
  public final android.widget.TextView tagText;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final android.widget.TextView labelText;
  @NonNull
  public final android.widget.TextView valueText;
  @NonNull
  public final android.widget.TextView noteText;
  @NonNull
  public final android.widget.TextView actionText;

  /**
   * The parameter order must match the order in which DetailBinding passes array entries. Most
   * parameters are TextViews, so a reordering compiles silently and binds text to the wrong views.
   */
  protected DetailBaseBinding(Object bindingComponent, View root, int localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout topLayout
      , androidx.constraintlayout.widget.ConstraintLayout clFacebook
      , androidx.constraintlayout.widget.ConstraintLayout clGoogle
      , androidx.constraintlayout.widget.ConstraintLayout sideLayout
      , android.view.View divider
      , android.widget.ImageView iconImage
      , android.widget.TextView titleText
      , android.widget.TextView subtitleText
      , android.widget.TextView priceText
      , android.widget.TextView countText
      , android.widget.TextView timeText
      , android.widget.TextView nameText
      , android.widget.TextView descriptionText
      , android.widget.TextView tagText
      , android.widget.TextView statusText
      , android.widget.TextView labelText
      , android.widget.TextView valueText
      , android.widget.TextView noteText
      , android.widget.TextView actionText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.topLayout = topLayout;
    this.clFacebook = clFacebook;
    this.clGoogle = clGoogle;
    this.sideLayout = sideLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.actionText = actionText;
  }

}
