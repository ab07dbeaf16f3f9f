package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the layout binding: the views the code reads, in the order its generated subclass passes them.
 */
public abstract class PermissionDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnRequest;
    @NonNull
    public final RecyclerView recyclerView;

    protected PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView btnRequest, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnRequest = btnRequest;
        this.recyclerView = recyclerView;
    }
}
