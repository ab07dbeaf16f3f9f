/*
 * Abstract data-binding holder that exposes a single Button view, which a concrete subclass passes
 * in and the constructor stores once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
