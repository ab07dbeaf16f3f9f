/*
 * Builds the default loading view, filling its parent's width at a given pixel height. The method
 * is static, so callers do not need the singleton instance.
 */
package app.ui.common;

import android.content.Context;
import android.widget.FrameLayout;

import com.poly.lite.base.loading.DefaultLoadingView;
import com.poly.lite.base.loading.LoadingView;

/**
 * Creates default loading views.
 */
public final class LoadingViewFactory {

    public static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    private LoadingViewFactory() {
    }

    public static final LoadingView createLoadingView(Context context, int heightPx) {
        DefaultLoadingView view = new DefaultLoadingView(context, null, 2, null);
        view.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx
        ));
        return view;
    }
}
