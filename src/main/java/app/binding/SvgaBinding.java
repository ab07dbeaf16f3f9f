/*
 * Holds a Fresco SimpleDraweeView and an SVGAImageView, assigned once by a subclass through the
 * protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SvgaBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView iv;
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaAnimView;

  protected SvgaBinding(Object bindingComponent, View root, int localFieldCount
      , com.facebook.drawee.view.SimpleDraweeView iv
      , com.opensource.svgaplayer.SVGAImageView svgaAnimView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.iv = iv;
    this.svgaAnimView = svgaAnimView;
  }

}
