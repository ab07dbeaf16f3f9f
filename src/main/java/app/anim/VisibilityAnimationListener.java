/*
 * Shows a Fresco drawee view when its animated drawable starts and hides it when the drawable
 * stops; the frame, repeat and reset events only check their argument.
 */
package app.anim;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VisibilityAnimationListener implements AnimationListener {
    /**
     * This is the view whose visibility follows the animation; it is held for as long as the
     * drawable keeps this listener.
     */
    final SimpleDraweeView view;

    VisibilityAnimationListener(SimpleDraweeView view) {
        this.view = view;
    }

    @Override
    public void onAnimationFrame(@NotNull AnimatedDrawable2 drawable, int frameNumber) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    @Override
    public void onAnimationRepeat(@NotNull AnimatedDrawable2 drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    @Override
    public void onAnimationReset(@NotNull AnimatedDrawable2 drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    @Override
    public void onAnimationStart(@NotNull AnimatedDrawable2 drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        view.setVisibility(0);
    }

    @Override
    public void onAnimationStop(@NotNull AnimatedDrawable2 drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // 8 is View.GONE, so the hidden view takes no layout space; with a single-loop backend
        // this runs after one pass.
        view.setVisibility(8);
    }
}
