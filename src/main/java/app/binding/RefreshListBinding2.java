/*
 * Exposes a SwipeRefreshLayout and a RecyclerView from one layout as final fields; the protected
 * constructor hands the component, root and local field count to ViewDataBinding and then stores
 * both views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }
}
