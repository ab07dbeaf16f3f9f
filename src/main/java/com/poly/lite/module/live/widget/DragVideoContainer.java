/*
 * Lets the user drag this layout around the screen with a finger. It keeps the layout vertically
 * between the status bar and a margin above the bottom, and snaps it to the nearer side edge on
 * release. The touch offset recorded on ACTION_DOWN keeps the same point of the view under the
 * finger during each ACTION_MOVE.
 */
package com.poly.lite.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.anim.ActivityUtils;
import app.anim.ResourceUtils;

public final class DragVideoContainer extends ConstraintLayout {
    private float offsetX;
    private float offsetY;
    private float downRawX;
    private float downRawY;
    private final int topLimit;
    private final int screenHeight;

    public DragVideoContainer(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        this.topLimit = ActivityUtils.getStatusBarHeight(context);
        this.screenHeight = ActivityUtils.getScreenHeight(context);
    }

    /**
     * Picks the left edge when the view's left is left of screenWidth/2 - width/2, that is, when
     * its center is left of the screen center. With a 1080 screen and a 300 view, x 300 gives 0
     * and x 500 gives 780.
     */
    private final float snapToEdge(float xPos) {
        int centerScreen = ActivityUtils.getScreenWidth(getContext()) / 2;
        int centerView = this.getWidth() / 2;
        if (xPos < (centerScreen - centerView)) {
            return 0f;
        } else {
            return ActivityUtils.getScreenWidth(getContext()) - this.getWidth();
        }
    }

    @Override
    public boolean onTouchEvent (@NonNull MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.offsetX = motionEvent.getX();
                this.offsetY = motionEvent.getY();
                this.downRawX = motionEvent.getRawX();
                this.downRawY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int x = (int) (motionEvent.getRawX() - offsetX);
                int y = (int) (motionEvent.getRawY() - offsetY);
                // The bottom bound leaves the view's height plus 60dp free below it. x is not
                // bounded while moving.
                int bottomLimit = screenHeight - getHeight() - ResourceUtils.dpToPx(60f);

                if (y < topLimit){
                    y = topLimit;
                } else if (y > bottomLimit) {
                    y = bottomLimit;
                }

                this.setX(x);
                this.setY(y);
                break;
            }
            case MotionEvent.ACTION_UP: {
                float targetXPosition = snapToEdge(this.getX());
                this.setX(targetXPosition);
                break;
            }
        }

        // Returning true claims the gesture, so this view keeps receiving the MOVE and UP events.
        return true;
    }
}
