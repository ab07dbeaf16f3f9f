/*
 * Draws a rounded outline whose stroke is painted with a left-to-right gradient through three
 * colors across the view's width. onDraw builds the LinearGradient on its first pass and reuses it
 * until setColors clears it. It then insets the rectangle by half the stroke width and draws the
 * outline. setStyle and setColors change the stroke, radius or colors and request a redraw.
 */
package com.poly.lite.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.anim.ResourceUtils;

import kotlin.Triple;

public final class GradientStrokeView extends View {
    private Paint paint = new Paint();
    private LinearGradient gradient;
    private RectF rect = new RectF();
    private float cornerRadius;
    private int strokeWidth;
    private Triple<Integer, Integer, Integer> colors;

    public GradientStrokeView(Context context) {
        this(context, null);
    }

    public GradientStrokeView(Context context, AttributeSet attrs)  {
        this(context, attrs, 0);
    }

   public GradientStrokeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The default stroke is 1 dp in pixels. setStyle replaces it with its argument, which is
        // used directly as pixels.
        this.strokeWidth = ResourceUtils.dpToPx(1.0F);

        this.paint.setAntiAlias(true);
        this.colors = new Triple<>(0xFFFDBC02, 0xFFAD2FB5, 0xFF02BDFD);
   }

    /**
     * Draw line in background border
     * */
    @Override
    public void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();

        if (this.gradient == null) {
            // The gradient spans the width measured at this first draw. A null positions array
            // spreads the three colors evenly.
            this.gradient = new LinearGradient(0, 0, width, 0, new int[]{colors.getFirst(), colors.getSecond(), colors.getThird()}, null, Shader.TileMode.REPEAT);
            this.paint.setShader(this.gradient);
        }

        // A stroke is centred on its path, so insetting by half the width keeps it inside the
        // view; a 4 px stroke insets by 2 px. Integer division drops the half pixel of an odd
        // width.
        int inset = this.strokeWidth / 2;
        this.rect.set(0 + inset, 0 + inset, width - inset, height - inset);
        if (this.cornerRadius == 0) {
            // A radius of 0 becomes half the height, which fully rounds the ends; a height of 40
            // gives 20. The value is stored, so later draws keep it.
            this.cornerRadius = height / 2.0f;
        }

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.paint);
    }

   public final void setStyle(int strokeWidth, int cornerRadius) {
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.invalidate();
   }

   public final void setColors(Triple<Integer, Integer, Integer> colors) {
        this.colors = colors;
        // rebuild the shader with the new colors on the next draw
        this.gradient = null;
        this.invalidate();
   }
}
