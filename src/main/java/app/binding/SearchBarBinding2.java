/*
 * Abstract binding holder that exposes an EditText, a FrameLayout, an ImageView and four TextViews
 * of one layout as public final fields. A subclass fills these fields once through the protected
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  /**
   * Parameters bind by position. Four share the TextView type, so a swapped pair compiles but puts
   * the wrong text view in a field.
   */
  protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, FrameLayout container, ImageView icon, TextView titleText,
      TextView subtitleText, TextView hintText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.actionText = actionText;
  }
}
