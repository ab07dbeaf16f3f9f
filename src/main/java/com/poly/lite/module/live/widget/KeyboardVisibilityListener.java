package com.poly.lite.module.live.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window a view sits in: when the soft keyboard opens or closes, the listener is told, with the
 * keyboard's height in pixels.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyboardListener {
        void onKeyboardChanged(boolean isVisible, int height);
    }

    private final View rootView;
    private KeyboardListener listener;
    private boolean visible;

    public KeyboardVisibilityListener(View view) {
        rootView = view.getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public View getRootView() {
        return rootView;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int height = rootView.getHeight() - frame.bottom;
        // A covered quarter of the window is a keyboard; less is a bar of the system.
        boolean nowVisible = height > rootView.getHeight() / 4;
        if (nowVisible != visible) {
            visible = nowVisible;
            if (listener != null) listener.onKeyboardChanged(nowVisible, height);
        }
    }
}
