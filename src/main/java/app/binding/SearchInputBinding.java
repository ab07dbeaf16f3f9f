/*
 * Abstract data-binding holder for a title, an EditText input, a hint text and an action text. A
 * concrete subclass resolves them, and the protected constructor stores each one in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText inputField, TextView hintText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputField = inputField;
    this.hintText = hintText;
    this.actionText = actionText;
  }
}
