/*
 * Helpers that take a view as their first argument; they load images and animations into it, set
 * compound drawables, detach views and turn underlined text into click targets. Image loading
 * builds a Fresco request and installs a controller that reuses the view's old one. The Lottie and
 * SVGA helpers hand the source to those libraries and start playback once it is decoded. A local
 * animated file makes the view visible, plays one pass through SingleLoopAnimationBackend and is
 * hidden again by VisibilityAnimationListener.
 */
package app.anim;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;

public final class ViewExtensionsKt {
    /**
     * returns "sufficient" if duration >= 60L, else "insufficient".
     */
    public static final String describeDuration(long seconds) {
        return (seconds >= 60L) ? "sufficient" : "insufficient";
    }

    /**
     * returns "yes" if flag == true, else "no".
     */
    public static final String yesNo(boolean flag) {
        return (flag) ? "yes" : "no";
    }

    /**
     * Set left drawable resource id
     *
     * @param resId
     */
    public static final void setLeftDrawableRes(@NotNull TextView textView, int resId) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the intrinsic
            // size; the other three sides are cleared. A null lookup leaves the view untouched.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

    }

    /**
     * Remove either “this” view from its parent view (if possible) and return the former parent view.
     *
     * @return View's old parent
     */

    @Nullable
    public static final ViewGroup detachFromParent(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent != null) {
            group = (ViewGroup) parent;
            group.removeView(view);
            return group;
        } else {
            return null;
        }
    }

    /**
     * Load a blurred image set to this view.
     *
     * @param url        The image URL
     * @param blurRadius The blur radius (increase value to increase the blurriness)
     */

    public static final void loadBlurredImage(@NotNull SimpleDraweeView view, String url, int blurRadius, int iterations) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A null or empty URL leaves the current image in place.
        if (url == null || url.length() == 0) return;
        // Fresco's Java box blur: its native one (IterativeBoxBlurPostProcessor, libnative-filters) does not load under
        // the host, and every blurred picture was dropped
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                // Blurs the decoded bitmap in place; a larger radius or more passes blur more and
                // take longer.
                IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, iterations, blurRadius);
            }
        });
        // An unmeasured view has size 0, so the image is decoded at full size; once laid out it is
        // downsampled to the view, which also makes the blur cheaper.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            requestBuilder.setResizeOptions(new ResizeOptions(view.getWidth(), view.getHeight()));
        }

        ImageRequest request = requestBuilder.build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(view.getController()).build();
        view.setController(controller);
    }

    /**
     * Bit 2 of the mask sets the radius to 25 and bit 4 sets the iterations to 5; mask 6 loads
     * with both defaults.
     */
    public static void loadBlurredImageDefaults(SimpleDraweeView view, String url, int blurRadius, int iterations, int mask, Object marker) {
        if ((mask & 2) != 0) {
            blurRadius = 25;
        }

        if ((mask & 4) != 0) {
            iterations = 5;
        }

        loadBlurredImage(view, url, blurRadius, iterations);
    }

    /**
     * Load and play a Lottie animation set to this view.
     *
     * @param url The Json URL
     */

    public static final void loadLottie(@NotNull LottieAnimationView view, @NotNull String url) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        if (StringsKt.startsWith(url, "file:///android_asset/", false)) {
            view.setAnimation(StringsKt.removePrefix(url, "file:///android_asset/"));
        } else {
            view.setAnimationFromUrl(url);
        }

        view.playAnimation();
    }

    /**
     * Load an image set to this view with resize options.
     *
     * @param url
     * @param resizeOptions
     */

    public static final void loadResizedImage(@NotNull SimpleDraweeView view, String url, ResizeOptions resizeOptions) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (url == null) {
            // A null URL becomes an empty Uri, so the old request is still replaced rather than
            // kept.
            url = "";
        }

        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, so transparent parts of
        // the source lose their transparency.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(resizeOptions).setImageDecodeOptions(ImageDecodeOptions.newBuilder().setBitmapConfig(Bitmap.Config.RGB_565).build()).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setImageRequest(request).build();
        view.setController(controller);
    }

    /**
     * Set drawable to the left of a text view.
     *
     * @param drawable
     */

    public static final void setLeftDrawable(@NotNull TextView textView, @Nullable Drawable drawable) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        // Unlike setLeftDrawableRes, a null drawable is applied too and removes the left drawable.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Load a SVGA animation set to this view.
     *
     * @param assetFileName asset file name
     */

    public static final void loadSvgaAsset(@NotNull SVGAImageView view, @NotNull String assetFileName) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(assetFileName, "assetFileName");
        // Decoding is asynchronous; the drawable is set and started in onComplete, and a failed
        // decode leaves the view unchanged.
        SVGAParser.Companion.shareParser().decodeFromAssets(assetFileName, new SVGAParser.ParseCompletion() {


            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                Intrinsics.checkNotNullParameter(videoItem, "videoItem");
                view.setImageDrawable(new SVGADrawable(videoItem));
                view.startAnimation();
            }


            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * Load a GIF, or animated WebP image from local file to this view.
     *
     * @param file
     */

    public static final void loadAnimatedFile(@NotNull SimpleDraweeView view, File file) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (file != null) {
            // A null file, a missing path or a directory leaves the view as it was.
            if (!file.exists() || !file.isFile()) {
                return;
            }

            // 0 is View.VISIBLE, so the view is shown before loading and can display the first
            // frame.
            view.setVisibility(0);
            ControllerListener<ImageInfo> control = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(@NotNull String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    Intrinsics.checkNotNullParameter(id, "id");
                    // Only an AnimatedDrawable2 gets single-pass playback with hiding; other
                    // results are only displayed. A drawable that is already running is left alone
                    // rather than restarted.
                    if (animatable instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 animatableAd = (AnimatedDrawable2) animatable;
                        if (animatableAd.isRunning()) {
                            return;
                        }

                        animatableAd.setAnimationListener(new VisibilityAnimationListener(view));
                        AnimationBackend backend = animatableAd.getAnimationBackend();
                        // The wrapped backend keeps its frames but reports one loop, so the
                        // drawable stops after one pass and the stop callback hides the view.
                        animatableAd.setAnimationBackend(new SingleLoopAnimationBackend(backend));
                        animatableAd.start();
                    }

                }


            };
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(view.getController()).setUri(Uri.fromFile(file)).setControllerListener(control).setAutoPlayAnimations(true).build();
            view.setController(controller);
        }

    }

    /**
     * Clear pending animations that is in progress or pending start.
     *
     */

    public static final void clearAnimations(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Animation animation = view.getAnimation();
        if (animation != null) {
            // The listener is removed before cancel because cancelling reports the animation's end
            // to its listener, which would otherwise run end-of-animation code.
            animation.setAnimationListener(null);
            animation.cancel();
        }

        view.clearAnimation();
        Animation animation2 = view.getAnimation();
        if (animation2 != null) {
            animation2.setAnimationListener(null);
        }

    }

    /**
     * Load an image set to this view.
     *
     * @param url
     */

    public static final void loadImage(@NotNull SimpleDraweeView view, String url) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ResizeOptions resizeOptions = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            resizeOptions = new ResizeOptions(view.getWidth(), view.getHeight());
        }

        loadResizedImage(view, url, resizeOptions);
    }

    /**
     * Load a SVGA animation set to this view from local file.
     *
     * @param file
     */

    public static final void loadSvgaFile(@NotNull SVGAImageView view, File file) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (file != null) {
            // A null file, a missing path or a directory does nothing; opening the stream can
            // still throw FileNotFoundException, for example for an unreadable file.
            if (!file.exists() || !file.isFile()) {
                return;
            }

            SVGAParser.Companion.shareParser().decodeFromInputStream(new FileInputStream(file), file.getName(), new SVGAParser.ParseCompletion() {


                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    Intrinsics.checkNotNullParameter(videoItem, "videoItem");
                    // The view may have been hidden by an earlier run's onFinished, so it is shown
                    // again before playing.
                    view.setVisibility(0);
                    view.setVideoItem(videoItem);
                    view.startAnimation();
                }


                @Override
                public void onError() {
                }
            }, true, null, null);
            // 8 is View.GONE, so the view disappears when playback finishes; pause and step events
            // are ignored.
            view.setCallback(new SVGACallback() {

                @Override
                public void onPause() {
                }

                @Override
                public void onStep(int frame, double percentage) {
                }
                @Override
                public void onFinished() {
                    view.setVisibility(8);
                }
            });
        }

    }

    /**
     * Makes every underlined span of the text clickable.
     * @param origin Source spannable text
     * @param listener Click callback by underline index
     */

    @NotNull
    public static final SpannableString underlineToClickable(
            @NotNull Spanned origin, @NotNull Function1<? super Integer, Unit> listener
    ) {
        Intrinsics.checkNotNullParameter(origin, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        SpannableString spannable = new SpannableString(origin);
        int length = origin.length();
        // Each UnderlineSpan in the copy gets a ClickableSpan over the same range. The listener
        // receives that span's position in the array from getSpans, starting at 0, so clicking the
        // second underlined word reports 1.
        UnderlineSpan[] spans = spannable.getSpans(0, length, UnderlineSpan.class);
        if (spans != null) {
            int index = 0;

            for (int count = spans.length; index < count; ++index) {
                UnderlineSpan span = spans[index];
                // A per-iteration copy, so each anonymous span captures its own index.
                int spanIndex = index;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NotNull View widget) {
                        Intrinsics.checkNotNullParameter(widget, "widget");
                        listener.invoke(spanIndex);
                    }

                    @Override
                    public void updateDrawState(@NotNull TextPaint ds) {
                        Intrinsics.checkNotNullParameter(ds, "ds");
                        ds.setUnderlineText(true);
                    }
                }, spannable.getSpanStart(span), spannable.getSpanEnd(span), 33);
            }
        }

        // Clicks reach the spans only in a TextView that has a movement method such as
        // LinkMovementMethod.
        return spannable;
    }
}
