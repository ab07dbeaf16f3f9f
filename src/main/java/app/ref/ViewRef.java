package app.ref;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * View reference.
 * <p>
 * 视图 引用。
 */
public class ViewRef extends WeakReference<View> {
    /**
     * get returns null once the View has been collected, so callers must check.
     */
    public ViewRef(View referent) {
        super(referent);
    }
}
