package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/** Stand-in of XPopup (not served; README, "Stand-ins"): a popup shown just above the view it is attached to. */
public abstract class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(WindowManager.LayoutParams params, View atView) {
        params.gravity = Gravity.TOP | Gravity.START;
        if (atView == null) {
            params.gravity = Gravity.CENTER;
            return;
        }
        int[] at = new int[2];
        atView.getLocationOnScreen(at);
        params.x = at[0];
        params.y = Math.max(0, at[1] - atView.getHeight());
    }
}
