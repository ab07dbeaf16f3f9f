/*
 * Abstract data-binding holder for a panel with a title, a ConstraintLayout content area, start
 * and end icons and five more TextViews. A concrete subclass resolves these views, and the
 * protected constructor stores each in a final public field without adding binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListPanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textTertiary;

  @NonNull
  public final TextView textQuaternary;

  @NonNull
  public final TextView textQuinary;

  /**
   * Six of the parameters are TextViews, so only their position decides which field each one
   * fills.
   */
  protected ListPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout contentLayout, ImageView iconStart, ImageView iconEnd,
      TextView textPrimary, TextView textSecondary, TextView textTertiary, TextView textQuaternary,
      TextView textQuinary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textTertiary = textTertiary;
    this.textQuaternary = textQuaternary;
    this.textQuinary = textQuinary;
  }
}
