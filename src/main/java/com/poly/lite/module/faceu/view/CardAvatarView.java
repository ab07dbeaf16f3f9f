/*
 * Builds a FrameLayout's set of circular avatar image views, one per row of a static table of
 * screen fractions and dp diameters. The constructor turns each row into pixel margins and a
 * radius, keeps them in an immutable AvatarConfig, and applies them as layout params and as the
 * view's tag. Each view starts hidden with a placeholder image, a one-dp white circular border and
 * a random low alpha, and is appended to avatarViews in table order.
 */
package com.poly.lite.module.faceu.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.poly.lite.R;

import app.anim.ActivityUtils;
import app.anim.RandomUtils;
import app.anim.ResourceUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Pair;

public final class CardAvatarView extends FrameLayout {
    public static final Companion Companion = new Companion(null);

    // Each entry: horizontal position as a fraction of screen width, vertical position as a
    // fraction of screen height, and avatar diameter in dp.
    private static float[][] avatarLayouts = new float[][]{new float[]{0.17f, 0.16f, 28f}, new float[]{0.33f, 0.13f, 46f},
            new float[]{0.5f, 0.17f, 66f}, new float[]{0.82f, 0.16f, 46f}, new float[]{0f, 0.25f, 88f},
            new float[]{0.27f, 0.26f, 28f}, new float[]{0.73f, 0.26f, 46f}, new float[]{0.71f, 0.34f, 28f},
            new float[]{0.84f, 0.3f, 62f}, new float[]{0.04f, 0.45f, 28f}, new float[]{0.17f, 0.47f, 28f},
            new float[]{0.82f, 0.44f, 28f}, new float[]{0.02f, 0.6f, 46f}, new float[]{0.22f, 0.56f, 46f},
            new float[]{0.39f, 0.6f, 80f}, new float[]{0.58f, 0.55f, 46f}, new float[]{0.67f, 0.51f, 28f},
            new float[]{0.82f, 0.53f, 46f}, new float[]{0.78f, 0.63f, 28f}};

    /**
     * Index i here corresponds to row i of avatarLayouts, since views are appended in table order.
     */
    private ArrayList<SimpleDraweeView> avatarViews = new ArrayList<>();
    private ArrayList<String> avatarUrls = new ArrayList<>();
    private ArrayList<Animator> animators = new ArrayList<>();
    private final ArrayList<Pair<SimpleDraweeView, String>> viewUrlPairs = new ArrayList<>();

    /**
     * Pixel placement and opacity for one avatar; value equality covers all four fields.
     */
    public static final class AvatarConfig {
        private final int startMargin;

        private final int topMargin;

        private final int radius;

        private final float alpha;

        public AvatarConfig() {
            // Mask 15 sets all four bits, so every field takes its default: zero margins, zero
            // radius and alpha 0.0.
            this(0, 0, 0, 0.0f, 15, null);
        }

        public AvatarConfig(int startMargin, int topMargin, int radius, float alpha) {
            this.startMargin = startMargin;
            this.topMargin = topMargin;
            this.radius = radius;
            this.alpha = alpha;
        }

        // Default-arguments constructor: each set bit in mask selects the default for that parameter.
        public AvatarConfig(int startMargin, int topMargin, int radius, float alpha, int mask, DefaultConstructorMarker marker) {
            // Example: mask 5 (bits 1 and 4) zeroes startMargin and radius but keeps the given
            // topMargin and alpha.
            this((mask & 1) != 0 ? 0 : startMargin, (mask & 2) != 0 ? 0 : topMargin, (mask & 4) != 0 ? 0 : radius, (mask & 8) != 0 ? 0.0f : alpha);
        }

        @Override
        public String toString() {
            return "Config(startMargin=" + this.startMargin + ", topMargin=" + this.topMargin + ", radius=" + this.radius + ", alpha=" + this.alpha + ')';
        }

        @Override
        public int hashCode() {
            // Alpha is hashed by its bit pattern, consistent with Float.compare in equals, so
            // equal configs always hash alike.
            return ((this.startMargin * 31 + this.topMargin) * 31 + this.radius) * 31 + Float.floatToIntBits(this.alpha);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AvatarConfig)) {
                return false;
            }
            AvatarConfig avatarConfig = (AvatarConfig) obj;
            if (this.startMargin != avatarConfig.startMargin) {
                return false;
            }
            if (this.topMargin != avatarConfig.topMargin) {
                return false;
            }
            if (this.radius != avatarConfig.radius) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, matching
            // floatToIntBits in hashCode.
            return Float.compare(this.alpha, avatarConfig.alpha) == 0;
        }

        public final float getAlpha() {
            return this.alpha;
        }

        public final int getRadius() {
            return this.radius;
        }

        public final int getStartMargin() {
            return this.startMargin;
        }

        public final int getTopMargin() {
            return this.topMargin;
        }
    }

    public CardAvatarView(Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public CardAvatarView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr, to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public CardAvatarView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Positions scale with the screen, not this view's own size, so the table places avatars
        // the same way wherever the view sits.
        float screenWidth = ActivityUtils.getScreenWidth(context);
        final float screenHeight = ActivityUtils.getScreenHeight(context);
        for (float[] layout : avatarLayouts) {
            final float xRatio = layout[0];
            final float yRatio = layout[1];
            final float sizeDp = layout[2];
            final int nextIntRange = RandomUtils.nextIntRange(0, 4);
            // Alpha is the random integer in tenths; for example 3 gives 0.3.
            final float alpha = nextIntRange / 10.0f;
            // Example: row {0.5, 0.17, 66} on a 1080x1920 screen gives startMargin 540 and
            // topMargin (int) 326.4 = 326; if dpToPx(66) returns 198, radius is 99. Integer
            // division drops half a pixel on odd diameters.
            final AvatarConfig avatarConfig = new AvatarConfig((int) (xRatio * screenWidth), (int) (yRatio * screenHeight), ResourceUtils.dpToPx(sizeDp) / 2, alpha);
            final int padding = ResourceUtils.dpToPx(1.2f);
            SimpleDraweeView avatarView = new SimpleDraweeView(context);
            // 8 is View.GONE, so hidden avatars take no layout space until made visible.
            avatarView.setVisibility(8);
            avatarView.getHierarchy().setPlaceholderImage(R.drawable.avatar_place_holder);
            GenericDraweeHierarchy hierarchy = avatarView.getHierarchy();
            RoundingParams roundingParams = new RoundingParams();
            // -1 as an ARGB int is opaque white; the border is one dp wide.
            roundingParams.setBorder(-1, ResourceUtils.dpToPx(1.0f));
            roundingParams.setRoundAsCircle(true);
            hierarchy.setRoundingParams(roundingParams);
            avatarView.setAlpha(avatarConfig.getAlpha());
            // Padding of 1.2 dp insets the image inside the border.
            avatarView.setPadding(padding, padding, padding, padding);
            // The tag lets later code read this avatar's placement without recomputing it from the
            // table.
            avatarView.setTag(avatarConfig);
            // Width and height are twice the rounded-down radius, so the final diameter can be one
            // pixel under dpToPx(sizeDp).
            LayoutParams layoutParams = new LayoutParams(avatarConfig.getRadius() * 2, avatarConfig.getRadius() * 2);
            layoutParams.setMarginStart(avatarConfig.getStartMargin());
            layoutParams.topMargin = avatarConfig.getTopMargin();
            avatarView.setLayoutParams(layoutParams);
            this.avatarViews.add(avatarView);
        }
    }

    // Default-arguments constructor: each set bit in mask selects the default for that parameter.
    public CardAvatarView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 selects a null attributeSet and bit 4 a zero defStyleAttr; bit 1 is not checked,
        // so context is always passed through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
