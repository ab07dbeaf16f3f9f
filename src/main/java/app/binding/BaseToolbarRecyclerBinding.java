/*
 * Typed holder for a layout with the app's Toolbar, a RecyclerView and two TextViews named
 * deleteAccountButton and logoutButton. Its generated subclass fills these final fields once, in
 * the constructor. No bind or inflate method is declared here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.poly.lite.widgets.Toolbar;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class BaseToolbarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteAccountButton;
    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Both buttons are TextViews and come first; swapping them would still compile but wire each
     * field to the other's view.
     */
    protected BaseToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deleteAccountButton, TextView logoutButton, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteAccountButton = deleteAccountButton;
        this.logoutButton = logoutButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
