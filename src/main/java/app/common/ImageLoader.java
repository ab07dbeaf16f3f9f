/*
 * Loads an image from a URI string into a Fresco SimpleDraweeView, passing the view's current
 * controller as the old one so Fresco can reuse it, with tap-to-retry and animation autoplay
 * turned on. A null string leaves the view unchanged.
 */
package app.common;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static final void load(SimpleDraweeView simpleDraweeView, String str) {
        AbstractDraweeControllerBuilder abstractDraweeControllerBuilder;
        Intrinsics.checkNotNullParameter(simpleDraweeView, "imageView");
        if (str != null) {
            // Before layout the view reports zero size, so the image is requested without
            // resizing; once laid out, the request carries the view's pixel size so Fresco decodes
            // a smaller bitmap.
            if (simpleDraweeView.getWidth() <= 0 || simpleDraweeView.getHeight() <= 0) {
                abstractDraweeControllerBuilder = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true).setAutoPlayAnimations(true).setOldController(simpleDraweeView.getController()).setUri(str);
            } else {
                abstractDraweeControllerBuilder = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true).setAutoPlayAnimations(true).setOldController(simpleDraweeView.getController()).setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(str)).setResizeOptions(new ResizeOptions(simpleDraweeView.getWidth(), simpleDraweeView.getHeight())).build());
            }
            // Replacing the controller starts the new load and drops the previous request.
            simpleDraweeView.setController(abstractDraweeControllerBuilder.build());
        }
    }
}
