/*
 * Wraps a Fresco animation backend and forwards everything except the loop count, which is fixed
 * at one pass.
 */
package app.anim;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

public final class SingleLoopAnimationBackend extends AnimationBackendDelegate<AnimationBackend> {
    SingleLoopAnimationBackend(AnimationBackend backend) {
        super(backend);
    }

    // Plays the wrapped animation only once
    @Override
    public int getLoopCount() {
        return 1;
    }
}
