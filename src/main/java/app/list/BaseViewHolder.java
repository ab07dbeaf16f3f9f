package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a {@link BaseListAdapter}: creates the row's view once, sets it up once, then shows
 * each item the row is bound to.
 */
public interface BaseViewHolder<T> {
    View createView(LayoutInflater inflater, ViewGroup parentView);

    /** Called once, right after createView, with the row's view type. */
    default void initView(View viewContainer, int viewType) {
    }

    void bind(int position, T model, int viewType);
}
