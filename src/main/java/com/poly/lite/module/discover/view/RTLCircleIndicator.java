/*
 * Draws a banner's page indicator as a row of circles, the current page taking the selected size
 * and colour, with the order mirrored in right-to-left layouts. onMeasure sizes the view and
 * caches the radii and vertical center that onDraw reads; config and mPaint come from
 * BaseIndicator.
 */
package com.poly.lite.module.discover.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

import app.anim.ActivityUtils;

public class RTLCircleIndicator extends BaseIndicator {

    private int normalRadius;
    private int selectedRadius;
    private int centerY;

    public RTLCircleIndicator(Context context) {
        this(context, null);
    }

    public RTLCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RTLCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starting radii; onMeasure recomputes them from the config before drawing.
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
    }

    // In right-to-left layouts the indicator order is mirrored.
    private int getCurrentPosition() {
        int currentPosition = config.getCurrentPosition();
        if (ActivityUtils.isRtl()) {
            // Example: with 5 indicators, page 1 in RTL becomes index 3, so the fourth circle from
            // the left is highlighted.
            currentPosition = config.getIndicatorSize() - currentPosition - 1;
        }
        return currentPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }

        float left = 0;
        for (int i = 0; i < indicatorSize; i++) {
            mPaint.setColor(getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());

            int itemWidth = getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            float circleRadius = getCurrentPosition() == i ? selectedRadius : normalRadius;

            canvas.drawCircle(left + circleRadius, centerY, circleRadius, mPaint);
            // Each left edge advances by that circle's own width plus the spacing, so the larger
            // selected circle shifts the ones after it.
            left += itemWidth + config.getIndicatorSpace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int indicatorSize = config.getIndicatorSize();
        if (indicatorSize <= 1) {
            return;
        }

        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        centerY = Math.max(normalRadius, selectedRadius);
        // Width is one selected circle, one normal circle per other page and one space between
        // each pair. Example: normal 10, selected 16, space 6 and 3 pages give 16 + 2*6 + 2*10 =
        // 48 wide and 16 high, with centerY 8.
        setMeasuredDimension(
                config.getSelectedWidth() + (indicatorSize - 1) * config.getIndicatorSpace() + config.getNormalWidth() * (indicatorSize - 1),
                Math.max(config.getNormalWidth(), config.getSelectedWidth())
        );
    }
}
