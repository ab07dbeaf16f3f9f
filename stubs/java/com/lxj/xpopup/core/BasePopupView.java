package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in of XPopup (not served; README, "Stand-ins"): a popup is this frame holding the layout of
 * getImplLayoutId() (bound through data binding when it is a binding layout), shown in a plain Dialog;
 * onCreate runs once, after the layout is inflated on the first show. Its lifecycle is resumed while
 * shown and back to created when dismissed.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private View atView;
    private View popupImplView;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** 0 leaves the height to the layout. */
    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public void setAtView(View view) {
        atView = view;
    }

    /** Where the window goes: gravity and, for attached popups, the offset of the view it is shown by. */
    void place(WindowManager.LayoutParams params, View atView) {
        params.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        if (dialog == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            try {
                DataBindingUtil.bind(popupImplView);
            } catch (IllegalArgumentException notABindingLayout) {
                // a plain layout: no binding to find
            }
            addView(popupImplView);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            onCreate();
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int maxHeight = getMaxHeight();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    maxHeight > 0 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            place(params, atView);
            window.setAttributes(params);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }
}
