/*
 * Draws a text label inside a bubble made of a rounded rectangle with a downward arrow at the
 * bottom centre, both filled with one colour. onSizeChanged rebuilds the shapes for the new size,
 * draw paints them before the text, and the text is lifted by half the arrow height so it is
 * centred in the body. The view starts invisible and 50 px lower, and any animator it holds is
 * cancelled when it leaves the window.
 */
package com.poly.lite.module.live.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.anim.ResourceUtils;

public final class PhoneLabelView extends AppCompatTextView {
    private final float arrowHeight = ResourceUtils.dpToPx(8.0f);
    private final float arrowWidth = ResourceUtils.dpToPx(16.0f);
    private Animator animator;
    private final float cornerRadius = ResourceUtils.dpToPx(28.0f);
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners and the arrow's diagonal
     * edges.
     */
    private final Paint paint = new Paint(1);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public PhoneLabelView(Context context) {
        this(context, null, 0);
    }

    public PhoneLabelView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhoneLabelView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint.setColor(Color.parseColor("#26FFFFFF"));
        this.paint.setStyle(Paint.Style.FILL);
        setAlpha(0.0f);
        setTranslationY(50.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas != null) {
            // The shapes are drawn before super.draw so that the text and background painted by
            // the superclass appear on top of them.
            canvas.drawPath(this.path, this.paint);
            RectF rectF = this.rect;
            float f = this.cornerRadius;
            canvas.drawRoundRect(rectF, f, f, this.paint);
            canvas.save();
            // Center the text inside the rounded body, above the arrow
            canvas.translate(0.0f, -this.arrowHeight / 2.0f);
            super.draw(canvas);
            // Restoring here keeps the text offset from carrying over to anything drawn on this
            // canvas later.
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Animator animator2 = this.animator;
        if (animator2 != null) {
            // Cancelling stops a running animation from keeping the detached view alive or
            // changing its properties after it is gone.
            animator2.cancel();
        }
        this.animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Downward arrow at the bottom center, below the rounded body
        this.path.reset();
        float width = (float) i;
        float centerX = width / 2.0f;
        float height = (float) i2;
        // With a 300 px width, a 48 px arrowWidth and a 24 px arrowHeight, the tip is at (150,
        // 118), the base runs from x 126 to 174 at y 94, and the closing edge ends at (150, 120).
        this.path.moveTo(centerX, height - 2.0f);
        float arrowLeft = (width - this.arrowWidth) / 2.0f;
        float arrowBaseY = height - this.arrowHeight - 2.0f;
        this.path.lineTo(arrowLeft, arrowBaseY);
        this.path.lineTo(width - arrowLeft, arrowBaseY);
        this.path.lineTo(centerX, height);
        this.path.close();
        // The body ends at height minus arrowHeight, 96 in that example, so the arrow's base at 94
        // overlaps the body by 2 px and leaves no gap between them.
        this.rect.set(0.0f, 0.0f, width, height - this.arrowHeight);
    }
}
