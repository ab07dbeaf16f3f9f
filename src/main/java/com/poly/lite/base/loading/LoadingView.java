/*
 * Abstract FrameLayout base for a view that shows loading, empty and failed states. Subclasses
 * decide how the action button, images, titles and fail text are shown. The base keeps a reference
 * to a main view and one ViewActionListener. Clicks on the view go to the listener's secondary
 * callback, and clicks on the empty view go to its primary callback.
 */
package com.poly.lite.base.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;

import app.ui.common.ViewActionListener;
import app.ui.common.Marker;
import app.ui.common.LoadStateListener;
import app.ui.common.ContentMarker;

public abstract class LoadingView extends FrameLayout implements LoadStateListener, Marker, ContentMarker {
    /**
     * Only stored and returned here, with no layout done on it, and null until setMainView is
     * called.
     */
    private View mainView;
    /**
     * Optional: while null, both click hooks do nothing.
     */
    private ViewActionListener clickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        // A null context throws NullPointerException before the FrameLayout constructor runs.
        super(Objects.requireNonNull(context), attrs);
    }

    public final View getMainView() {
        return this.mainView;
    }

    public abstract void setActionButton(String str, View.OnClickListener onClickListener);

    public abstract void setEmptyImage(int i);

    public abstract void setFailText(String str);

    public abstract void setFailedImage(int i);

    public final void setLoadingClickListener(ViewActionListener viewActionListener) {
        this.clickListener = viewActionListener;
    }

    public abstract void setMainEmptyTitle(String str);

    public final void setMainView(View view) {
        this.mainView = view;
    }

    public abstract void setViceEmptyTitle(String str);

    public void onViewClicked(View v) {
        // The field is read into a local once so that the null check and the call use the same
        // listener.
        ViewActionListener viewActionListener = this.clickListener;
        if (viewActionListener != null) {
            viewActionListener.onSecondaryClick(v);
        }
    }

    /**
     * Unlike onViewClicked, this routes to the primary callback.
     */
    public void onEmptyViewClicked(View emptyView) {
        ViewActionListener viewActionListener = this.clickListener;
        if (viewActionListener != null) {
            viewActionListener.onPrimaryClick(emptyView);
        }
    }
}
