/*
 * Abstract data-binding holder for a layout with one avatar image view and four text views,
 * exposed as public final fields so callers reach them without looking views up. A subclass
 * locates the views in the inflated layout and passes them to the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds an ivAvatar and four text views. All are set once through the constructor and are non-null.
 */
public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  /**
   * The constructor is protected, so instances come only from subclasses, which pass views they
   * have already found in the inflated layout.
   */
  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, TextView titleText, TextView subtitleText, TextView valueText,
      TextView hintText) {
    // In Java, super must run first. The base class gets the binding component, the root and the
    // count of observed fields before the final view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.hintText = hintText;
  }
}
