/*
 * Holds a loading indicator and a message TextView. A subclass supplies both through the protected
 * constructor, after which they are fixed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.wang.avi.AVLoadingIndicatorView loadingIndicator;
  @NonNull
  public final android.widget.TextView messageText;

  protected LoadingBinding(Object bindingComponent, View root, int localFieldCount
      , com.wang.avi.AVLoadingIndicatorView loadingIndicator
      , android.widget.TextView messageText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
  }

}
