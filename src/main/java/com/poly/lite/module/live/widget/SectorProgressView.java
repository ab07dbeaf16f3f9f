/*
 * Draws a pie-style progress indicator: a full oval in the background color, then a sector filled
 * with a vertical two-color gradient whose sweep follows percent. Colors, percent and start angle
 * come from XML attributes and can be changed later through setters. onSizeChanged computes the
 * padded bounds and builds the gradient, and onDraw uses both, so drawing relies on a size change
 * having happened first.
 */
package com.poly.lite.module.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.poly.lite.R;

public class SectorProgressView extends View {
    private RectF bounds;

    private Paint bgPaint;
    private Paint fgPaint;

    private int bgColor;
    private int fgColorStart;
    private int fgColorEnd;
    private LinearGradient gradient;

    private float percent;
    private float startAngle;

    public SectorProgressView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        // Each attribute falls back to a default when absent: the three colors share one default,
        // and percent and start angle default to 0. The TypedArray is recycled in finally even if
        // a read throws.
        final TypedArray attr = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.SectorProgressView, 0, 0);
        try{
            bgColor = attr.getColor(R.styleable.SectorProgressView_bgColor, 0xFFFF765C);
            fgColorStart = attr.getColor(R.styleable.SectorProgressView_fgColorStart, 0xFFFF765C);
            fgColorEnd = attr.getColor(R.styleable.SectorProgressView_fgColorEnd, 0xFFFF765C);
            percent = attr.getFloat(R.styleable.SectorProgressView_percent, 0f);
            startAngle = attr.getFloat(R.styleable.SectorProgressView_startAngle, 0f);
        }finally {
            attr.recycle();
        }
        initPaints();
    }
    private void initPaints(){
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);

        fgPaint = new Paint();
        fgPaint.setAntiAlias(true);
    }
    /**
     * invalidate schedules a repaint, and requestLayout also asks for a new measure and layout
     * pass.
     */
    private void redraw(){
        invalidate();
        requestLayout();
    }
    public int getBgColor(){
        return bgColor;
    }
    public int getFgColorStart(){
        return fgColorStart;
    }
    public float getPercent(){
        return percent;
    }
    public float getStartAngle(){
        return startAngle;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bgPaint.setColor(bgColor);
        // Sweeping 0 to 360 with useCenter fills the whole oval inside bounds, so the sector drawn
        // next sits on top of it.
        canvas.drawArc(bounds, 0, 360, true, bgPaint);

        // 渐变色
        fgPaint.setShader(gradient);
        // The sweep is -3.6 degrees per percent unit, so percent is on a 0 to 100 scale, and the
        // negative sign draws counterclockwise from startAngle; for example, percent 25 gives -90,
        // a quarter sector.
        canvas.drawArc(bounds, startAngle, -3.6f * percent, true, fgPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The content area is the size minus padding: with w 100 and left and right padding 10,
        // contentWidth is 80 and bounds span x 10 to 90. Unequal width and height give an oval.
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingBottom() - getPaddingTop();

        bounds = new RectF(
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingLeft() + contentWidth,
                getPaddingTop() + contentHeight
        );
        // The gradient runs from the top edge to the bottom edge of bounds, so the start color is
        // at the top; MIRROR only affects points outside that span.
        gradient = new LinearGradient(
                bounds.left,
                bounds.top,
                bounds.left,
                bounds.bottom,
                fgColorStart,
                fgColorEnd,
                Shader.TileMode.MIRROR
        );
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        redraw();
    }

    public void setFgColorStart(int fgColorStart) {
        this.fgColorStart = fgColorStart;
        // before the first layout the gradient is built in onSizeChanged
        if (bounds != null) {
            gradient = new LinearGradient(
                    bounds.left,
                    bounds.top,
                    bounds.left,
                    bounds.bottom,
                    fgColorStart,
                    fgColorEnd,
                    Shader.TileMode.MIRROR
            );
        }

        redraw();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
        requestLayout();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
        requestLayout();
    }
}
