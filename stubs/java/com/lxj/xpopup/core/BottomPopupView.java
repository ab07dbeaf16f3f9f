package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/** Stand-in of XPopup (not served; README, "Stand-ins"): a popup at the bottom of the screen. */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    void place(WindowManager.LayoutParams params, View atView) {
        params.gravity = Gravity.BOTTOM;
    }
}
